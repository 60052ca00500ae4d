/*
 * Shows HighlightedText items as rows of a title and an image, where the image comes from a
 * drawable resource, a remote load through Picasso, or both.
 */
package com.zalderex.adapter.ecom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.HighlightedText;

import com.fullstory.FS;
import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.utils.RecyclerArrayAdapter;
import com.squareup.picasso.Picasso;

public class ImageTextAdapter extends RecyclerArrayAdapter<HighlightedText, ImageTextAdapter.ImageTextViewHolder> {

    @Override
    public void onBindViewHolder(ImageTextViewHolder holder, int position) {
        HighlightedText item = getItem(position);

        if (item.getLabel() != null) {
            holder.titleText.setText(item.getLabel());
        } else {
            // A null label clears the title so a reused row shows no old text.
            holder.titleText.setText(null);
        }

        // Cancelling and clearing first keeps an earlier request or image of a reused row from
        // showing under this item.
        Picasso.get().cancelRequest(holder.imageView);
        holder.imageView.setImageDrawable(null);

        if (item.getPosition() > 0) {
            // getPosition() doubles as a drawable resource id; values of 0 or below mean no
            // drawable.
            FS.Resources_setImageResource(holder.imageView, item.getPosition());
        }

        if (item.getHint() != null) {
            // getHint() is the image source handed to Picasso; when present, the loaded image
            // takes over the view once it arrives, even over a resource set just above.
            Picasso.get().load(item.getHint()).into(holder.imageView);
        }
    }

    @Override
    public ImageTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageTextViewHolder(LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.item_image_text, parent, false));
    }

    class ImageTextViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleText;
        private final ImageView imageView;

        ImageTextViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.itemTitle);
            imageView = itemView.findViewById(R.id.itemImage);
        }
    }
}
