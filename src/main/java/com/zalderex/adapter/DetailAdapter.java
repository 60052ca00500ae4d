/*
 * Shows a list of arbitrary objects in which only Merchant entries get bound, each row showing the
 * merchant's subtitle, a logo fetched with Picasso and its name. Rows are inflated from the
 * application context. A tap on a row's right container hands the item at the tapped position to
 * the ObjectClickListener given at construction.
 */
package com.zalderex.adapter;

import merchant.Merchant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.MainApplication;
import com.zalderex.databinding.RelativeItemBinding;
import com.zalderex.utils.RecyclerArrayAdapter;
import com.squareup.picasso.Picasso;

public class DetailAdapter extends RecyclerArrayAdapter<Object, DetailAdapter.DetailViewHolder> {

    /**
     * Receives every row tap; it is supplied once through the constructor and never replaced.
     */
    private final ObjectClickListener listener;

    public interface ObjectClickListener {
        void onObjectClick(Object item);
    }


    public DetailAdapter(ObjectClickListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RelativeItemBinding binding = RelativeItemBinding.inflate(LayoutInflater.from(MainApplication.getAppContext()));
        return new DetailViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailAdapter.DetailViewHolder holder, int position) {
        // Entries that are not Merchant instances are skipped, so their row keeps whatever the
        // reused holder last showed.
        if (getItem(position) instanceof Merchant) {
            Merchant item = ((Merchant) getItem(position));
            if (item.getSubtitle() != null) {

                holder.binding.subtitleText.setText(item.getSubtitle());
            } else {
                holder.binding.subtitleText.setText("");
            }

            // Any pending load for this reused ImageView is cancelled and the image cleared first,
            // so a slow request for an earlier row cannot land here and a merchant without a logo
            // shows no old picture.
            Picasso.get().cancelRequest(holder.binding.rightIcon);
            holder.binding.rightIcon.setImageDrawable(null);
            if (item.getLogoUrl() != null && !item.getLogoUrl().isEmpty()) {
                Picasso.get().load(item.getLogoUrl()).into(holder.binding.rightIcon);
            }

            // An empty name blanks the title.
            if (item.getName() != null && !item.getName().isEmpty()) {
                holder.binding.titleText.setText(item.getName());
            } else {
                holder.binding.titleText.setText("");
            }
        }
    }

    class DetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeItemBinding binding;
        DetailViewHolder(RelativeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the right container is wired, so taps elsewhere on the row are not reported.
            binding.rightContainer.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            listener.onObjectClick(getItem(getAdapterPosition()));

        }
    }
}
