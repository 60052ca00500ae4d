/*
 * Shows a list of order transactions as stacked cards, each with a status title, a creation-time
 * subtitle and a nested list holding one logo-and-text row. getItemViewType tags the first row,
 * the last row and every other row with distinct types. onBindViewHolder reads those types to pick
 * the card background and to hide the separator under the last card. The holder caches its child
 * views once at creation, and its static accessors are how the adapter reaches them.
 */
package com.zalderex.adapter.ecom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.HighlightedText;
import app.model.order.OrderTransaction;

import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.utils.RecyclerArrayAdapter;

public class SectionAdapter extends RecyclerArrayAdapter<OrderTransaction, SectionAdapter.SectionHolder> {
    /**
     * View-type codes returned by getItemViewType; middle rows use the literal 2, so the three
     * codes stay distinct.
     */
    private final int lastViewType = 0;
    private final int firstViewType = 1;

    @Override
    public void onBindViewHolder(@NonNull SectionAdapter.SectionHolder holder, int position) {
        OrderTransaction orderTransaction = getItem(position);
        // For 3 items, positions 0, 1 and 2 map to types 1, 2 and 0, so only position 0 gets the
        // bottom-rounded background and only position 2 loses its separator.
        if (getItemViewType(position) == firstViewType) {
            SectionHolder.getBackground(holder).setBackgroundResource(R.drawable.bottomround_filled_white);
        } else {
            SectionHolder.getBackground(holder).setBackgroundResource(R.drawable.card_white_bordered);
        }
        if (getItemViewType(position) == lastViewType) {
            SectionHolder.getSeparator(holder).setVisibility(View.GONE);
        } else {
            SectionHolder.getSeparator(holder).setVisibility(View.VISIBLE);
        }
        SectionHolder.getTitleText(holder).setText(orderTransaction.getStatus());
        SectionHolder.getSubtitleText(holder).setText(orderTransaction.getCreatedAt());
        bindNestedAdapter(holder,orderTransaction);
    }

    private void bindNestedAdapter(@NonNull SectionAdapter.SectionHolder holder, OrderTransaction orderTransaction) {
        // A fresh nested adapter is built on every bind, so a recycled holder never shows the
        // previous transaction's row, and the nested list always holds exactly one item.
        RecyclerArrayAdapter<HighlightedText, ImageTextAdapter.ImageTextViewHolder> nestedAdapter = new ImageTextAdapter();
        SectionHolder.getNestedList(holder).setAdapter(nestedAdapter);
        nestedAdapter.add(new HighlightedText(orderTransaction.getLogText(),orderTransaction.getLogoUrl()));
    }

    @NonNull
    @Override
    public SectionAdapter.SectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the application context from MainApplication rather than the parent's
        // context, passing false so RecyclerView attaches the view itself.
        View view = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.order_section_item, parent, false);
        return new SectionHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is checked first, so it counts as the first row even when it is also the
        // last.
        if (position == 0) {
            return firstViewType;
        } else if (position == getItemCount() - 1) {
            return lastViewType;
        } else {
            return 2;
        }
    }

    class SectionHolder extends RecyclerView.ViewHolder {
        private final View background;
        private final View separator;
        private final TextView titleText;
        private final TextView subtitleText;
        private final RecyclerView nestedList;

        SectionHolder(View view) {

            super(view);
            this.background = view.findViewById(R.id.background);
            this.separator = view.findViewById(R.id.separator);
            this.titleText = view.findViewById(R.id.section_title_text);
            this.subtitleText = view.findViewById(R.id.subtitle_text);
            this.nestedList = view.findViewById(R.id.nested_list);
        }

        static TextView getSubtitleText(SectionAdapter.SectionHolder holder) {
            return holder.subtitleText;
        }

        static View getBackground(SectionAdapter.SectionHolder holder) {
            return holder.background;
        }

        static RecyclerView getNestedList(SectionAdapter.SectionHolder holder) {
            return holder.nestedList;
        }

        static View getSeparator(SectionAdapter.SectionHolder holder) {
            return holder.separator;
        }

        static TextView getTitleText(SectionAdapter.SectionHolder holder) {
            return holder.titleText;
        }

    }
}
