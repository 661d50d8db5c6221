/*
 * Lists coupons by label and code and passes a tapped coupon's code to the hosting context. The
 * context given at construction serves both to inflate rows and as the click target, so it must
 * implement OnItemClick.
 */
package com.zallalio.made.easy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.made.easy.R;
import com.zallalio.made.easy.modal.GetCoupanDataModalValue;

import java.util.List;

public class CupanAdapter extends RecyclerView.Adapter<CupanAdapter.ViewHolder> {
    private Context context;
    private List<GetCoupanDataModalValue> list;

    public CupanAdapter(Context context, List<GetCoupanDataModalValue> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.coupon_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.label.setText(list.get(position).getCouponLebel());
        holder.code.setText(list.get(position).getCouponCode());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView label, code;

        public ViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.coupon_label);
            code = itemView.findViewById(R.id.coupon_code);
            // The whole row is clickable. The cast throws ClassCastException if the constructing
            // context does not implement OnItemClick.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((OnItemClick) context).onClick(list.get(getAdapterPosition()).getCouponCode());
                }
            });
        }
    }

    /**
     * Receives the tapped row's coupon code, e.g. "SAVE100".
     */
    public interface OnItemClick {
        void onClick(String code);
    }
}
