/*
 * Renders TransactionRecord entries as parcel rows. Each row has a tracking line, an optional
 * remote image, a driver line that depends on order status, a service icon and title picked by
 * invoice title, and an optional drop-off place. Tapping a row's footer opens the PUDO package
 * info screen through Navigator, with the row's tracking value and image URL in a Bundle. String
 * lookups and navigation use the application context.
 */
package com.zalderex.adapter.ecom;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.TransactionRecord;

import com.fullstory.FS;
import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.utils.Navigator;
import com.zalderex.utils.RecyclerArrayAdapter;
import com.squareup.picasso.Picasso;

public class ParcelAdapter extends RecyclerArrayAdapter<TransactionRecord, ParcelAdapter.ParcelViewHolder> {

    /**
     * Application context taken at construction and used for the driver-line format strings.
     */
    private final Context context;

    public ParcelAdapter() {
        this.context = MainApplication.getAppContext();
    }

    @Override
    public void onBindViewHolder(ParcelViewHolder holder, int position) {

        TransactionRecord item = getItem(position);

        // getCancelReason() is what this row shows as its tracking text, and it is also what the
        // click handler sends as "tracking_id".
        if (item.getCancelReason() != null) {
            holder.trackingText.setText(item.getCancelReason());
        } else {
            holder.trackingText.setText("");
        }

        // getPaymentMethod() is used as the image URL for Picasso and as "image_url" on click;
        // when it is null the image view is hidden.
        if (item.getPaymentMethod() != null) {
            holder.imageView.setVisibility(View.VISIBLE);
            Picasso.get().load(item.getPaymentMethod()).into(holder.imageView);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }

        // Driver text needs both the status and the driver name. INBOUND uses one format, OUTBOUND
        // and RETURN share another, and any other status leaves the text empty.
        holder.amountText.setText("");
        // The null check on the status also guards the switch, which would throw on a null String.
        if (item.getOrderStatus() != null && item.getDriverName() != null) {
            switch (item.getOrderStatus()) {
                case "INBOUND" : {
                    // getString fills the resource's format with the driver name.
                    holder.amountText.setText(context.getString(R.string.inbound_driver, item.getDriverName()));
                    break;
                }

                case "OUTBOUND" :
                case "RETURN" : {
                    holder.amountText.setText(context.getString(R.string.outbound_driver, item.getDriverName()));
                    break;
                }
            }
        }

        // Only an exact, case-sensitive match on the "Supersari Padala" title picks that icon and
        // title; any other value, including null, falls back to the express icon and title.
        if (item.getInvoiceTitle() != null && item.getInvoiceTitle().equals("Supersari Padala")) {
            FS.Resources_setImageResource(holder.statusIcon, R.drawable.ic_supersari_padala);
            holder.titleText.setText(MainApplication.getAppContext().getString(R.string.title_supersari_padala));
        } else {
            FS.Resources_setImageResource(holder.statusIcon, R.drawable.ic_express);
            holder.titleText.setText(MainApplication.getAppContext().getString(R.string.title_express));
        }

        // An empty drop-off place is treated like null and hides the subtitle.
        if (item.getDropoffPlace() != null && !item.getDropoffPlace().isEmpty()) {
            holder.subtitleText.setText(item.getDropoffPlace());
            holder.subtitleText.setVisibility(View.VISIBLE);
        } else {
            holder.subtitleText.setVisibility(View.GONE);
        }
    }

    @Override
    public ParcelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.item_parcel, parent, false);
        return new ParcelViewHolder(view);
    }

    class ParcelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView statusIcon;
        private final TextView titleText;
        private final TextView subtitleText;
        private final ImageView imageView;
        private final LinearLayout container;
        private final TextView trackingText;
        private final TextView amountText;

        ParcelViewHolder(View view) {
            super(view);

            statusIcon = view.findViewById(R.id.statusIcon);
            titleText = view.findViewById(R.id.titleText);
            subtitleText = view.findViewById(R.id.subtitleText);
            imageView = view.findViewById(R.id.imageView);
            container = view.findViewById(R.id.footerLayout);
            trackingText = view.findViewById(R.id.homeServiceText);
            amountText = view.findViewById(R.id.amountText);

            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.footerLayout) {
                int position = getAdapterPosition();
                // A holder with no adapter position, such as one being removed, ignores the tap.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                TransactionRecord item = getItem(position);

                Bundle b = new Bundle();
                b.putString("tracking_id", item.getCancelReason());
                b.putString("image_url", item.getPaymentMethod());
                // A new Navigator is built on each tap from the application context.
                new Navigator(MainApplication.getAppContext()).goToPUDOPackageInfoActivity(b);
            }
        }
    }
}
