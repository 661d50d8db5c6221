/*
 * Shows a PDF downloaded over HTTP in a screen whose contents cannot be captured. onCreate reads a
 * title and an address from the launching intent, shows the title and starts LOADURL with the
 * address. Its background step returns a buffered stream only on a 200 response. Its UI-thread
 * step then either hands that stream to the PDF viewer or shows a toast, and hides the progress
 * bar in both cases.
 */
package com.zallalio.made.easy.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.zallalio.made.easy.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PdfActivity extends AppCompatActivity {
    @BindView(R.id.back_arrow)
    ImageView backArrow;
    @BindView(R.id.web)
    PDFView pdfView;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.name)
    TextView name;
    private ProgressDialog progressDialog;
    private String mPdfName;
    private String mPdfUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.pdf_activity);
        // Binding has to follow setContentView so that the annotated views exist when they are
        // looked up by id.
        ButterKnife.bind(this);
        if (getIntent() != null){
            mPdfName = getIntent().getStringExtra("TITLE");
            mPdfUrl = getIntent().getStringExtra("URI");
        }
        name.setText(mPdfName);
        // The address goes in as the task's only parameter and is read back as params[0].
        new LOADURL().execute(mPdfUrl);
    }

    public class LOADURL extends AsyncTask<String, Void, InputStream> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected InputStream doInBackground(String... params) {
            InputStream input = null;
            try {
                java.net.URL url = new URL(params[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                // Asking for the response code makes the connection, and any status other than 200
                // leaves input null, which onPostExecute handles like a failure.
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    input = new BufferedInputStream(urlConnection.getInputStream());
                }
            } catch (IOException e) {
                // Connection and read errors also end as a null result instead of propagating out
                // of the task.
                return null;
            }
            return input;
        }

        @Override
        protected void onPostExecute(InputStream in) {
            // Runs on the UI thread, so the views can be updated here. Without a stream a toast
            // says so; the progress bar hides either way.
            if (in == null) {
                Toast.makeText(PdfActivity.this, "Server not responding !", Toast.LENGTH_SHORT).show();
            } else {
                // The viewer reads the open stream itself, with double-tap zoom turned on.
                pdfView.fromStream(in).enableDoubletap(true).load();
            }
            progressBar.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.back_arrow)
    public void onViewClicked() {
        finish();
    }
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
}
