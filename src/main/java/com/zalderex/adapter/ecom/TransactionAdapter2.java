/*
 * Lists transaction records in one of two row styles, chosen once by the sale type passed to the
 * constructor. getItemViewType ignores the position and returns the header type for "INBOUND" and
 * the item type otherwise, so every row in one adapter shares a layout. onCreateViewHolder
 * inflates the matching layout. onBindViewHolder fills in either the reason and surcharge price,
 * or the reason with an icon and an optional formatted date. One holder class serves both layouts,
 * looking up the same view ids in each.
 */
package com.zalderex.adapter.ecom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.TransactionRecord;

import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.utils.DateUtil;
import com.zalderex.utils.RecyclerArrayAdapter;
import com.zalderex.utils.StringUtil;

public class TransactionAdapter2 extends RecyclerArrayAdapter<TransactionRecord, TransactionAdapter2.TransactionHolder> {
    private final int headerType = 0;
    private final int itemType = 1;
    private final String transactionType;
    /**
     * Application context captured at construction, used to format string resources while binding.
     */
    private final Context context;

    /**
     * saleType must not be null, because getItemViewType calls equals on it for every row.
     */
    public TransactionAdapter2(String saleType) {
        this.transactionType = saleType;
        this.context = MainApplication.getAppContext();
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionAdapter2.TransactionHolder holder, int position) {
        TransactionRecord model = getItem(position);
        if (getItemViewType(position) == headerType) {
            TransactionHolder.getTitleText(holder).setText(model.getCancelReason());
            // The surcharge is formatted to 2 decimal places and inserted into the payment_price
            // string resource.
            TransactionHolder.getAmountText(holder).setText(context.getString(R.string.payment_price, StringUtil.getFormattedPrice(model.getSurcharge(), 2)));
        } else {
            // The icon is set on every bind, so a recycled row never keeps the other record's
            // icon.
            if (model.isInsured()) {
                TransactionHolder.getTitleText(holder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.shield_2_, 0, 0, 0);
            } else {
                TransactionHolder.getTitleText(holder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_surcharge, 0, 0, 0);
            }
            TransactionHolder.getTitleText(holder).setText(model.getCancelReason());
            TransactionHolder.getLabelText(holder).setText(context.getString(R.string.type_label, "INBOUND"));
            // The label and the date appear only together, and only when the route note is
            // non-null and non-empty; the note is passed through DateUtil.getFormattedString to
            // produce the shown text.
            if ((model.getRouteNote() != null) && !model.getRouteNote().isEmpty()) {
                TransactionHolder.getLabelText(holder).setVisibility(View.VISIBLE);
                TransactionHolder.getDateText(holder).setVisibility(View.VISIBLE);
                TransactionHolder.getDateText(holder).setText(DateUtil.getFormattedString(model.getRouteNote()));
            } else {
                TransactionHolder.getLabelText(holder).setVisibility(View.GONE);
                TransactionHolder.getDateText(holder).setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public TransactionAdapter2.TransactionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == headerType) {
            view = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.compensation_description_item, parent, false);
        } else {
            view = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.group_tracking_item, parent, false);
        }
        return new TransactionAdapter2.TransactionHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // The comparison is case-sensitive, so "inbound" falls through to the item type.
        if (transactionType.equals("INBOUND")) {
            return headerType;
        } else {
            return itemType;
        }
    }

    /**
     * findViewById returns null for ids absent from the inflated layout, so each bind branch must
     * touch only the views its layout holds; the header branch uses just the title and amount
     * views.
     */
    class TransactionHolder extends RecyclerView.ViewHolder {
        private final TextView titleText;
        private final TextView amountText;
        private final TextView dateText;
        private final TextView labelText;
        private final TextView extraText;

        TransactionHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tracking_status_text);
            amountText = view.findViewById(R.id.group_tracking_text);
            dateText = view.findViewById(R.id.subtitle_text);
            labelText = view.findViewById(R.id.label_text);
            extraText = view.findViewById(R.id.status_text);
        }

        static TextView getDateText(TransactionAdapter2.TransactionHolder holder) {
            return holder.dateText;
        }

        static TextView getLabelText(TransactionAdapter2.TransactionHolder holder) {
            return holder.labelText;
        }

        static TextView getAmountText(TransactionAdapter2.TransactionHolder holder) {
            return holder.amountText;
        }

        static TextView getTitleText(TransactionAdapter2.TransactionHolder holder) {
            return holder.titleText;
        }
    }
}
