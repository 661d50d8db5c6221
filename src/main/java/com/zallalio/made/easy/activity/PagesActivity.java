/*
 * Shows one content page, chosen by the "slug" extra, in a WebView. onCreate reads the title and
 * slug from the extras, then callApi shows a dialog and requests the page. On success, the
 * server's title replaces the one from the extras and the HTML body is loaded into the WebView.
 * The back icon finishes the activity.
 */
package com.zallalio.made.easy.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallalio.made.easy.R;
import com.zallalio.made.easy.modal.PagesData;
import com.zallalio.made.easy.remote.ApiClient;
import com.zallalio.made.easy.remote.ApiInterface;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PagesActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.content)
    WebView content;


    ProgressDialog pd;
    String slug;
    ApiInterface mApiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pages);
        ButterKnife.bind(this);
        mApiInterface = ApiClient.getClient(ApiInterface.class);
        // Created once here and reused by callApi, which shows it for the length of the request.
        pd = new ProgressDialog(this);
        pd.setMessage("please wait ...");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The title from the extras is shown at once and stays until the server's title
            // replaces it. Without extras, slug stays null.
            tvTitle.setText(extras.getString("title"));
            slug = extras.getString("slug");
        }

        callApi();

    }

    private void callApi() {

        pd.show();
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("slug", slug);
        mApiInterface.getPages(mHashMap).enqueue(new Callback<PagesData>() {
            @Override
            public void onResponse(Call<PagesData> call, Response<PagesData> response) {
                PagesData obj = response.body();
                if (obj != null && obj.getStatus() == 1) {

                    // getTitle and getContent must both be non-null here, because toString is
                    // called on them.
                    tvTitle.setText(obj.getContent().getTitle().toString());
                    // The page body is loaded as UTF-8 HTML as it is, so a '#' or '%' in it stays text.
                    content.loadDataWithBaseURL(null, obj.getContent().getContent().toString(), "text/html", "UTF-8", null);

                    pd.cancel();
                } else {
                    // A null body or a status other than 1 closes the dialog and shows a short toast.
                    pd.cancel();
                    Toast.makeText(getApplicationContext(), "Server not responding !", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PagesData> call, Throwable t) {
                pd.cancel();
                Toast.makeText(getApplicationContext(), "Server not responding !", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
