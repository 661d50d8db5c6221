/*
 * Shows cart rows, each with its package name and its price prefixed by "₹ ", and reports a tap on
 * a row's remove control to the listener given at construction. The adapter reads the caller's
 * list directly and never edits it. After the list changes, the owner must notify this adapter or
 * set a new one.
 */
package com.zallalio.made.easy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.made.easy.R;
import com.zallalio.made.easy.modal.CartModalData;

import java.util.List;

public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.ViewHolder> {
    private Context context;
    private List<CartModalData> list;
    private OnPaperSelected mListener;

    public CartListAdapter(Context context, List<CartModalData> list, OnPaperSelected listener) {
        this.context = context;
        this.list = list;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cart_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.packageName.setText(list.get(position).getPackageName());
        // The server's price string gets a rupee prefix and no number formatting, e.g. "2999"
        // becomes "₹ 2999".
        holder.price.setText("₹ " + list.get(position).getPrice());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView packageName, price, remove;

        public ViewHolder(View itemView) {
            super(itemView);
            packageName = itemView.findViewById(R.id.cart_package_name);
            price = itemView.findViewById(R.id.cart_price);
            remove = itemView.findViewById(R.id.cart_remove);
            // The listener is set once per holder and looks up the row at click time, so a
            // recycled holder reports whichever item it is bound to at that moment.
            remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CartModalData item = list.get(getAdapterPosition());
                    // Hands over the row's flag and temp order id; removing the row from the list
                    // is left to the listener.
                    mListener.Selected(item.getFlag(), item.getTempOrderId());
                }
            });
        }
    }

    /**
     * Callback for a remove tap, receiving the tapped row's flag and temp order id as the strings
     * CartModalData holds.
     */
    public interface OnPaperSelected {
        void Selected(String flag, String tempOrderId);
    }
}
