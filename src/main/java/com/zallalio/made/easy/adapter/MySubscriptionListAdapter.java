/*
 * Lists the user's paid subscriptions with course name, amount and validity, and gives each row
 * two actions: view the report in InvoiceActivity, or download the receipt PDF. The download runs
 * in DownloadFileFromURL, an AsyncTask that shows a progress dialog on the main thread, copies the
 * file in the background into the public Downloads folder, then reports success or failure
 * depending on whether the background step returned the URL or null. Both click listeners look the
 * row up by getAdapterPosition when tapped.
 */
package com.zallalio.made.easy.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.made.easy.R;
import com.zallalio.made.easy.activity.InvoiceActivity;
import com.zallalio.made.easy.activity.MySubscriptionListActivity;
import com.zallalio.made.easy.modal.MySubscriptionListDataValue;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class MySubscriptionListAdapter extends RecyclerView.Adapter<MySubscriptionListAdapter.ViewHolder> {
    List<MySubscriptionListDataValue> data;
    private Context context;


    /**
     * Takes the activity itself as the context because the progress dialog and the startActivity
     * calls need an Activity context.
     */
    public MySubscriptionListAdapter(MySubscriptionListActivity mySubscriptionListActivity, List<MySubscriptionListDataValue> datum) {

    this.context=mySubscriptionListActivity;
    this.data=datum;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mysubscription_list_item, parent, false);
        return new ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.course_name.setText(data.get(position).getCourseName());
        // getTotal is shown as it comes, with no currency formatting.
        holder.paid_amount3.setText(data.get(position).getTotal());
        // The validity text carries HTML markup, so it is parsed into styled text before display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // for 24 api and more
            holder.subscription_validity3.setText(Html.fromHtml(data.get(position).getSubscriptionValidity(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            // or for older api
            holder.subscription_validity3.setText(Html.fromHtml(data.get(position).getSubscriptionValidity()));
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (data!=null){
            return data.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView course_name,paid_amount3,subscription_validity3,download_reciept,view_report;

        public ViewHolder(View itemView) {
            super(itemView);
            course_name=itemView.findViewById(R.id.course_name);
            paid_amount3=itemView.findViewById(R.id.paid_amount3);
            subscription_validity3=itemView.findViewById(R.id.subscription_validity3);
            download_reciept=itemView.findViewById(R.id.download_reciept);
            view_report=itemView.findViewById(R.id.view_report);
            view_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent  i=new Intent(context, InvoiceActivity.class);
                    i.putExtra("URL",data.get(getAdapterPosition()).getView_report());
                    context.startActivity(i);
                }
            });
            download_reciept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DownloadFileFromURL().execute(data.get(getAdapterPosition()).getDownload_report());
                }
            });
        }
    }
    /**
     * Input is a single URL; the result is that same URL on success or null on any error, which
     * onPostExecute uses to pick the message.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        ProgressDialog progressDoalog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Built here because onPreExecute runs on the main thread before doInBackground
            // starts.
            progressDoalog = new ProgressDialog(context);
            progressDoalog.setMax(100);
            progressDoalog.setMessage("Please wait....");
            // Show progressbar
            progressDoalog.show();
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {
                // Opens one connection to learn the content length, then a second stream from the
                // same URL for the bytes, which are written to the public Downloads directory
                // under a name made from the current time in milliseconds plus .pdf, so separate
                // downloads get separate files.
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // getting file length
                int lenghtOfFile = connection.getContentLength();
                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream to write file
                OutputStream output = new FileOutputStream(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +"/"+ System.currentTimeMillis()+".pdf"));

                byte data[] = new byte[1024];

                long total = 0;

                // Each chunk adds to total and publishes a percentage: with 4096 of 8192 bytes
                // read, 4096*100/8192 gives "50". total is a long, so total*100 does not overflow
                // for large files; an unknown length (-1) gives negative values, and a zero length
                // throws ArithmeticException, which the catch turns into a null result.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();
                return f_url[0];
            } catch (Exception e) {
                // Any URL or I/O error ends the copy here, and the method returns null.
                Log.e("Error: ", "" + e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            // The dialog is dismissed before either message, so it closes on success and on
            // failure alike.
            progressDoalog.dismiss();
            if (file_url == null) {
                Toast.makeText(context, " Document could not be downloaded", Toast.LENGTH_LONG).show();
                return;
            }
            Toast.makeText(context, " Document downloaded successfully in your Download folder", Toast.LENGTH_LONG).show();
        }

    }
}
