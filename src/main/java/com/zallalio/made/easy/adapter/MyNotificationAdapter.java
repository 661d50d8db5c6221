/*
 * Lists notifications with a plain-text title from getBody and an HTML body in a WebView, and lets
 * the user delete one. A delete goes two ways: the id is sent to the server through
 * deleteNotification and, without waiting for the reply, the row is removed from the list and the
 * whole list is redrawn. The list passed in is the one changed, so the caller's reference sees the
 * removal too.
 */
package com.zallalio.made.easy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.made.easy.R;
import com.zallalio.made.easy.modal.NotificationData;
import com.zallalio.made.easy.modal.NotificationDataModal;
import com.zallalio.made.easy.remote.ApiClient;
import com.zallalio.made.easy.remote.ApiInterface;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyNotificationAdapter extends RecyclerView.Adapter<MyNotificationAdapter.MyViewHolder> {
    private List<NotificationDataModal> userdata;
    private Context mContext;
    /**
     * Retrofit service built once per adapter by ApiClient and reused for every delete request.
     */
    private final ApiInterface mApiInterface;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView image,delete;
        public TextView title;
        public WebView description;

        public MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.title);
            description = view.findViewById(R.id.description);
            delete = view.findViewById(R.id.delete);

        }
    }


    public MyNotificationAdapter(Context mContext, List<NotificationDataModal> notificationlist) {
        this.mContext = mContext;
        this.userdata = notificationlist;
        mApiInterface = ApiClient.getClient(ApiInterface.class);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.title.setText(userdata.get(position).getBody());
        // The message is loaded as UTF-8 HTML as it is, so non-ASCII text, '#' and '%' render correctly.
        holder.description.loadDataWithBaseURL(null, userdata.get(position).getMessage(), "text/html", "UTF-8", null);
        // The listener captures the position this row was bound at; after a removal
        // notifyDataSetChanged rebinds every row, so each delete button gets its new index.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteApi(userdata.get(position).getId());
                userdata.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends the id as notification_id in a map body; Retrofit runs the call on a background thread
     * and delivers the callbacks on the main thread, where the Toast is shown.
     */
    private void deleteApi(String id) {
        HashMap<String,Object> hashmap = new HashMap<>();
        hashmap.put("notification_id",id);
        mApiInterface.deleteNotification(hashmap).enqueue(new Callback<NotificationData>() {
            @Override
            public void onResponse(Call<NotificationData> call, Response<NotificationData> response) {
                // Only an HTTP 200 reply shows Deleted; any other status or a failed call shows
                // nothing, and the row stays removed locally either way.
                if(response.code() == HttpURLConnection.HTTP_OK){
                    Toast.makeText(mContext, "Deleted", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<NotificationData> call, Throwable t) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return userdata.size();
    }
}
