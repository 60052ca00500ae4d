package com.zalderex.adapters.rewards;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.data.rewards.models.Coupon;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's coupons: brand logo, brand name, title and validity. A tap reports the row position.
 */
public class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.CouponHolder> {
    private final Context context;
    private final List<Coupon> items;
    private final CouponClickListener listener;

    public interface CouponClickListener {
        void onItemClick(int position);
    }

    public CouponsAdapter(Context context, List<Coupon> items, CouponClickListener listener) {
        this.context = context;
        this.items = new ArrayList<>(items);
        this.listener = listener;
    }

    public void updateItems(List<Coupon> coupons) {
        items.clear();
        items.addAll(coupons);
        notifyDataSetChanged();
    }

    public void removeAll(List<Coupon> coupons) {
        items.removeAll(coupons);
        notifyDataSetChanged();
    }

    public void addAll(List<Coupon> coupons) {
        items.addAll(coupons);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CouponHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(24, 24, 24, 24);
        ImageView logo = new ImageView(context);
        row.addView(logo, new LinearLayout.LayoutParams(96, 96));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(24, 0, 0, 0);
        TextView brand = new TextView(context);
        TextView title = new TextView(context);
        TextView validity = new TextView(context);
        texts.addView(brand);
        texts.addView(title);
        texts.addView(validity);
        row.addView(texts);
        return new CouponHolder(row, logo, brand, title, validity);
    }

    @Override
    public void onBindViewHolder(@NonNull final CouponHolder holder, int position) {
        Coupon coupon = items.get(position);
        if (coupon.getBrandLogo() != 0) {
            holder.logo.setImageResource(coupon.getBrandLogo());
        } else {
            holder.logo.setImageDrawable(null);
        }
        holder.brand.setText(coupon.getBrandName());
        holder.title.setText(coupon.getTitle() != null ? coupon.getTitle() : coupon.getDescription());
        holder.validity.setText(coupon.getDateTo() != null ? coupon.getDateTo().split("T")[0] : "");
        holder.itemView.setOnClickListener(v -> {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class CouponHolder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView brand;
        final TextView title;
        final TextView validity;

        CouponHolder(LinearLayout row, ImageView logo, TextView brand, TextView title, TextView validity) {
            super(row);
            this.logo = logo;
            this.brand = brand;
            this.title = title;
            this.validity = validity;
        }
    }
}
