/*
 * Lists UserProfile entries as selectable payment-method rows, each with a name, a country line,
 * an icon and a radio button. A tap on either the row container or the radio button reports the
 * item and its position to the OnPaymentClickListener. Checked state is never stored by the
 * adapter; it comes only from the item on each bind.
 */
package com.zalderex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fullstory.FS;
import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.db.UserProfile;
import com.zalderex.utils.OnPaymentClickListener;
import com.zalderex.utils.RecyclerArrayAdapter;

public class PaymentMethodAdapter extends RecyclerArrayAdapter<UserProfile, PaymentMethodAdapter.PaymentMethodViewHolder> {
    private final OnPaymentClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull PaymentMethodAdapter.PaymentMethodViewHolder holder, int position) {
        UserProfile item = getItem(position);

        holder.name.setText(item.getLastName());
        holder.description.setText(item.getCountry());
        // getAge() is passed straight in as the drawable resource id for the icon.
        FS.Resources_setImageResource(holder.icon, item.getAge());

        // Checked state is rewritten from isVerified() on every bind, so the visual effect of
        // tapping the radio lasts only until the row is bound again.
        holder.radioButton.setChecked(item.isVerified());
    }

    @NonNull
    @Override
    public PaymentMethodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MainApplication.getAppContext())
                .inflate(R.layout.item_payment_method, parent, false);
        return new PaymentMethodViewHolder(view);

    }

    public PaymentMethodAdapter(OnPaymentClickListener listener) {
        this.listener = listener;
    }
    class PaymentMethodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView name;
        TextView description;
        ImageView icon;
        RadioButton radioButton;
        RelativeLayout container;

        PaymentMethodViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.nameText);
            description = itemView.findViewById(R.id.countryText);
            icon = itemView.findViewById(R.id.imageView);
            radioButton = itemView.findViewById(R.id.radioButton);
            container = itemView.findViewById(R.id.footerLayout);

            container.setOnClickListener(this);
            radioButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Both clickable views share this handler, and taps while the holder has no adapter
            // position are dropped.
            if((v == radioButton || v == container) && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onPaymentSelected(getItem(getAdapterPosition()), getAdapterPosition());
            }
        }
    }
}
