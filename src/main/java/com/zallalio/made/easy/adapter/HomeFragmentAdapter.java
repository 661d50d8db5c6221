/*
 * Shows the courses held in a MenuUserdata as image-and-name tiles and opens CourseListActivity
 * for the tapped course. The item count, each bound tile and the click lookup all read straight
 * from mData.getCourses(), so that list must not change without the adapter being notified. The
 * constructor also reads the login JSON stored under loginObject in the private MDSPref
 * preferences and maps it onto LoginData with Gson.
 */
package com.zallalio.made.easy.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zallalio.made.easy.R;
import com.zallalio.made.easy.activity.CourseListActivity;
import com.zallalio.made.easy.modal.LoginData;
import com.zallalio.made.easy.modal.MenuUserdata;

public class HomeFragmentAdapter extends RecyclerView.Adapter<HomeFragmentAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private MenuUserdata mData;
    private Context context;
    private final LoginData loginData;
    public HomeFragmentAdapter(Context context, MenuUserdata mData) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = mData;
        this.context = context;
        SharedPreferences pref = context.getSharedPreferences("MDSPref", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = pref.getString("loginObject", "");
        loginData= gson.fromJson(json, LoginData.class);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.home_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide loads the course image asynchronously into the recycled ImageView, replacing any
        // load left from the row it showed before.
        Glide.with(context)
                .load(mData.getCourses().get(position).getImage())
                .into(holder.myView);
        holder.myText.setText(mData.getCourses().get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mData.getCourses().size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView myView;
        TextView myText;

        /**
         * Registers the holder itself as the row's click listener, so onClick runs for taps
         * anywhere on the tile.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            myView = itemView.findViewById(R.id.iv_sub_menu);
            myText = itemView.findViewById(R.id.tv_sub_menu_title);
            itemView.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            // Looks the course up by getAdapterPosition at tap time rather than by a bind-time
            // index, so the Name and course_id extras match the row as it now stands.
            Intent i=new Intent(context, CourseListActivity.class);
            i.putExtra("Name",mData.getCourses().get(getAdapterPosition()).getName());
            i.putExtra("course_id",mData.getCourses().get(getAdapterPosition()).getId());
            context.startActivity(i);

        }
    }
}
