/*
 * Renders TransactionRecord entries as transaction rows. Each row has an order id line, a status
 * badge recoloured from the item's colour code, a completion date, a signed Growcoins amount
 * styled by styleAmount, a logo, a sender line and a service title. Most fields show their view
 * when the value is non-null and non-empty and hide it otherwise, which keeps reused rows from
 * showing old values. A tap on the footer opens the same PUDO package info screen as
 * ParcelAdapter, but fills the Bundle from the order id and logo URL.
 */
package com.zalderex.adapter.ecom;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.utils.DateUtil;
import com.zalderex.utils.Navigator;
import com.zalderex.utils.RecyclerArrayAdapter;
import com.zalderex.utils.StringUtil;
import com.squareup.picasso.Picasso;

import java.util.Locale;

import model.TransactionRecord;

public class TransactionAdapter extends RecyclerArrayAdapter<TransactionRecord, TransactionAdapter.TransactionViewHolder> {

    /**
     * Returns fullText with its first amount.length() characters coloured and shrunk to 90%, so
     * amount must be a prefix of fullText; positive amounts get the fixed positive colour and
     * others red. For 12.5 the caller passes "+12.50" and "+12.50\nGrowcoins", so the spans cover
     * the six characters of "+12.50" and the Growcoins line keeps the default style.
     */
    private SpannableString styleAmount(String amount, String fullText, boolean isPositive) {
        SpannableString spannable = new SpannableString(fullText);
        if (isPositive) {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#00d6c7")), 0, amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannable.setSpan(new ForegroundColorSpan(Color.RED), 0, amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannable.setSpan(new RelativeSizeSpan(0.9f), 0, amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public void onBindViewHolder(TransactionAdapter.TransactionViewHolder holder, int position) {
        TransactionRecord item = getItem(position);

        if (item.getOrderId() != null && !item.getOrderId().isEmpty()) {
            holder.statusText.setText(item.getOrderId());
            holder.statusText.setVisibility(View.VISIBLE);
        } else {
            holder.statusText.setVisibility(View.GONE);
        }

        if (item.getStatus() != null && !item.getStatus().isEmpty()) {
            // The overdue check ignores case, so "Overdue" and "OVERDUE" also pick the overdue
            // badge; the badge label is the status in title case.
            if (item.getStatus().equalsIgnoreCase("overdue")) {
                holder.badgeText.setBackgroundResource(R.drawable.bg_badge_overdue);
            } else {
                holder.badgeText.setBackgroundResource(R.drawable.bg_badge);
            }
            holder.badgeText.setText(StringUtil.getTitleCase(item.getStatus()));
            holder.badgeText.setVisibility(View.VISIBLE);
        } else {
            holder.badgeText.setVisibility(View.GONE);
        }

        if (item.getCreatedAt() != null && !item.getCreatedAt().isEmpty()) {
            // The label text is fixed English, and DateUtil turns createdAt into words.
            holder.completedText.setText(String.format("Date Completed: %s", DateUtil.getDateInWords(item.getCreatedAt())));
            holder.completedText.setVisibility(View.VISIBLE);
        } else {
            holder.completedText.setVisibility(View.GONE);
        }

        // A zero amount hides the Growcoins text. Non-zero amounts are formatted to two decimals
        // in the default locale, with an explicit "+" for positive values; negative values get
        // their minus sign from the format.
        if ((item.getTransactionAmount() > 0) || (item.getTransactionAmount() < 0)) {
            holder.growcoinsText.setVisibility(View.VISIBLE);
            if (item.getTransactionAmount() > 0) {
                holder.growcoinsText.setText(styleAmount(String.format(Locale.getDefault(), "+%.2f", item.getTransactionAmount()),
                        String.format(Locale.getDefault(), "+%.2f\nGrowcoins", item.getTransactionAmount()), true));
            } else if (item.getTransactionAmount() < 0){
                holder.growcoinsText.setText(styleAmount(String.format(Locale.getDefault(), "%.2f", item.getTransactionAmount()),
                        String.format(Locale.getDefault(), "%.2f\nGrowcoins", item.getTransactionAmount()), false));
            } else {
                holder.growcoinsText.setVisibility(View.GONE);
            }
        } else {
            holder.growcoinsText.setVisibility(View.GONE);
        }

        if (item.getLogoUrl() != null && !item.getLogoUrl().isEmpty()) {
            holder.imageView.setVisibility(View.VISIBLE);
            Picasso.get().load(item.getLogoUrl()).into(holder.imageView);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }

        // mutate() gives this view its own copy of the background, so recolouring one badge does
        // not recolour others sharing the same drawable state; the cast requires the badge
        // background, set above or by the layout, to be a GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) holder.badgeText.getBackground().mutate();

        // Any failure parsing the item's colour code, including a null or badly formatted one,
        // falls back to the fixed colour below.
        try {
            drawable.setColor(Color.parseColor(item.getColorCode()));
        } catch (Exception e) {
            e.printStackTrace();
            drawable.setColor(Color.parseColor("#646464"));
        }

        // Reassigning the mutated drawable makes sure the badge shows the recoloured instance.
        holder.badgeText.setBackground(drawable);

        if (item.getSenderName() != null && !item.getSenderName().isEmpty()) {
            holder.dateText.setText(item.getSenderName());
            holder.dateText.setVisibility(View.VISIBLE);
        } else {
            holder.dateText.setVisibility(View.GONE);
        }

        // As with ParcelAdapter's invoice title, only an exact match on "Supersari Padala" selects
        // that title; anything else, including null, shows the express title.
        if (item.getMerchantType() != null && item.getMerchantType().equals("Supersari Padala")) {
            holder.amountLabel.setText(R.string.title_supersari_padala);
        } else {
            holder.amountLabel.setText(R.string.title_express);
        }
    }

    @Override
    public TransactionAdapter.TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.item_transaction, parent, false);
        return new TransactionAdapter.TransactionViewHolder(view);
    }

    class TransactionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView statusText;
        private final TextView dateText;
        private final TextView amountLabel;
        private final ImageView imageView;
        private final LinearLayout container;
        private final TextView badgeText;
        private final TextView growcoinsText;
        private final TextView completedText;

        TransactionViewHolder(View view) {
            super(view);

            dateText = view.findViewById(R.id.subtitleText);
            amountLabel = view.findViewById(R.id.titleText);
            container = view.findViewById(R.id.footerLayout);
            imageView = view.findViewById(R.id.imageView);
            growcoinsText = view.findViewById(R.id.growcoinsText);
            statusText = view.findViewById(R.id.homeServiceText);
            badgeText = view.findViewById(R.id.badgeText);
            completedText = view.findViewById(R.id.completedText);

            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.footerLayout) {
                int position = getAdapterPosition();
                // Taps on a holder with no adapter position are ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                TransactionRecord item = getItem(position);

                Bundle b = new Bundle();
                // Unlike ParcelAdapter, the tracking id here is the order id and the image URL is
                // the logo URL.
                b.putString("tracking_id", item.getOrderId());
                b.putString("image_url", item.getLogoUrl());
                new Navigator(MainApplication.getAppContext()).goToPUDOPackageInfoActivity(b);
            }
        }
    }
}
