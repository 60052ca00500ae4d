package com.zalderex.adapters.eservices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.utils.RecyclerArrayAdapter;

import java.util.ArrayList;

import app.orders.PaymentOrder;

/**
 * Incoming packages: one row per order, with the merchant name over the order id.
 */
public class OrdersAdapter extends RecyclerArrayAdapter<PaymentOrder, OrdersAdapter.OrderViewHolder> {

    /**
     * capacity only sizes the backing list up front.
     */
    public OrdersAdapter(int capacity) {
        items = new ArrayList<>(capacity);
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderViewHolder(LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.item_pending_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        PaymentOrder item = getItem(position);
        holder.titleText.setText(item.getMerchantName());
        holder.subtitleText.setText(item.getOrderId());
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleText;
        private final TextView subtitleText;

        OrderViewHolder(@NonNull View view) {
            super(view);
            titleText = view.findViewById(R.id.orderTitle);
            subtitleText = view.findViewById(R.id.orderSubtitle);
        }
    }
}
