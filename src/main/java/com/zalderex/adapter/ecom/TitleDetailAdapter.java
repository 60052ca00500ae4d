/*
 * Binds key/value pairs into title and detail text rows, shrinking long values so they fit.
 * onCreateViewHolder inflates the field layout and the holder caches its two text views.
 * onBindViewHolder then writes the key and value into them through the holder's static accessors.
 */
package com.zalderex.adapter.ecom;

import app.model.NamePair;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.utils.RecyclerArrayAdapter;

public class TitleDetailAdapter extends RecyclerArrayAdapter<NamePair, TitleDetailAdapter.TitleDetailHolder> {
    @Override
    public void onBindViewHolder(@NonNull TitleDetailHolder holder, int position) {
        NamePair model = getItem(position);
        // A null item binds nothing, so a recycled holder keeps whatever text it showed before.
        if (model != null) {
            // An empty key or value clears that view's text.
            if (!model.getKey().isEmpty()) TitleDetailHolder.getTitleText(holder).setText(model.getKey());
            else TitleDetailHolder.getTitleText(holder).setText("");
            if (!model.getValue().isEmpty()) {
                String productName = model.getValue();
                // Values longer than 20 characters get a span over the whole string at 0.9 times
                // the normal size; a 25-character name renders smaller, while a 20-character one
                // keeps the default size.
                if (productName.length() > 20) {
                    SpannableString spanString = new SpannableString(productName);
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is inserted at
                    // either end.
                    spanString.setSpan(new RelativeSizeSpan(0.9f), 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    TitleDetailHolder.getDetailText(holder).setText(spanString);
                } else {
                    TitleDetailHolder.getDetailText(holder).setText(productName);
                }
            } else {
                TitleDetailHolder.getDetailText(holder).setText("");
            }
        }
    }

    @NonNull
    @Override
    public TitleDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.order_details_field_item, parent, false);
        return new TitleDetailHolder(view);
    }

    /**
     * Both text views are looked up once here, so binding does not repeat findViewById.
     */
    class TitleDetailHolder extends RecyclerView.ViewHolder {
        private final TextView titleText;
        private final TextView detailText;

        public TitleDetailHolder(@NonNull View itemView) {
            super(itemView);
            this.titleText = itemView.findViewById(R.id.title_text);
            this.detailText = itemView.findViewById(R.id.detail_text);
        }

        static TextView getDetailText(TitleDetailAdapter.TitleDetailHolder holder) {
            return holder.detailText;
        }

        static TextView getTitleText(TitleDetailAdapter.TitleDetailHolder holder) {
            return holder.titleText;
        }


    }
}
