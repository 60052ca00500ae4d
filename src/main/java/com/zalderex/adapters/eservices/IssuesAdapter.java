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

import app.penalty.PenaltyOrder;

/**
 * Pending issues: one row per order, with the order id over its issue status.
 */
public class IssuesAdapter extends RecyclerArrayAdapter<PenaltyOrder, IssuesAdapter.IssueViewHolder> {

    /**
     * capacity only sizes the backing list up front.
     */
    public IssuesAdapter(int capacity) {
        items = new ArrayList<>(capacity);
    }

    @NonNull
    @Override
    public IssueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IssueViewHolder(LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.item_pending_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IssueViewHolder holder, int position) {
        PenaltyOrder item = getItem(position);
        holder.titleText.setText(item.getOrderId());
        holder.subtitleText.setText(item.getIssueStatus());
    }

    static class IssueViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleText;
        private final TextView subtitleText;

        IssueViewHolder(@NonNull View view) {
            super(view);
            titleText = view.findViewById(R.id.orderTitle);
            subtitleText = view.findViewById(R.id.orderSubtitle);
        }
    }
}
