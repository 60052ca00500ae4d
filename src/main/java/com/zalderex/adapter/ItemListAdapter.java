/*
 * Binds Question rows for a form-style list. Each row shows the question's title, a filled or
 * unfilled marker, its description or given answer, and an optional logo and hint. For "id" and
 * "signature" questions it also shows a thumbnail of the captured image. Taps on a row's footer
 * layout go to the ItemClickListener passed to the constructor, with the Question at the tapped
 * position.
 */
package com.zalderex.adapter;

import app.model.IdCardDocument;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fullstory.FS;
import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.databinding.FragmentCartItemBinding;
import com.zalderex.db.Question;
import com.zalderex.utils.RecyclerArrayAdapter;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ItemListAdapter extends RecyclerArrayAdapter<Question, ItemListAdapter.ItemViewHolder> {

    private final ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(Question item);
    }


    public ItemListAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemListAdapter.ItemViewHolder holder, int position) {

        Question item = getItem(position);
        // Title text is made visible up front because signature rows hide it and holders are
        // reused across positions.
        holder.binding.titleText.setVisibility(View.VISIBLE);
        if (item.getTitle() != null) {
            holder.binding.priceText.setText(item.getTitle());

            // The filled icon and the unfilled background are mutually exclusive: each branch
            // clears the other, so a reused marker never shows both.
            if (item.isFilled()) {
                FS.Resources_setImageResource(holder.binding.menuIcon, R.drawable.ic_item_filled);
                holder.binding.menuIcon.setBackgroundResource(0);
            } else {
                holder.binding.menuIcon.setVisibility(View.VISIBLE);
                FS.Resources_setImageResource(holder.binding.menuIcon, 0);
                holder.binding.menuIcon.setBackgroundResource(R.drawable.bg_item_unfilled);
            }
        }

        if (item.getDescription() != null) {
            holder.binding.titleText.setText(item.getDescription());
            // For a filled question the answer replaces the description, except for "id" and
            // "signature" questions, whose answer is a file path handled further down; getType()
            // must be non-null for filled questions with a description.
            if (item.isFilled() && (!item.getType().equals("id")) && (!item.getType().equals("signature"))) {
                holder.binding.titleText.setText(item.getAnswer());
            }
        }

        // A logo of 0 means no drawable, and the avatar is left as it was.
        if (item.getLogo() != 0) {
            FS.Resources_setImageResource(holder.binding.avatarImage, item.getLogo());
        }

        if (item.getHint() != null) {
            holder.binding.subtitleText.setText(item.getHint());
        }


        // For "id" and "signature" questions the answer is the path of a captured image file
        if (item.getAnswer() != null && (item.getType().equals("id") || item.getType().equals("signature"))) {
            File photoFile = new File(item.getAnswer());

            // The thumbnail is loaded only when the file is present on disk; otherwise the image
            // is cleared but its visibility is not changed here.
            if (photoFile.exists()) {
                Picasso.get().load(photoFile).into(holder.binding.arrowIcon);
                holder.binding.arrowIcon.setVisibility(View.VISIBLE);
            } else {
                holder.binding.arrowIcon.setImageBitmap(null);
            }

            if (item.getType().equals("id")) {
                // For an "id" question the answer object must be an IdCardDocument; its holder
                // name overwrites the title text set above.
                holder.binding.titleText.setText(((IdCardDocument) item.getAnswerObject()).getHolderName());
            } else {
                holder.binding.titleText.setVisibility(View.GONE);
            }
        } else {
            holder.binding.arrowIcon.setImageBitmap(null);
            holder.binding.arrowIcon.setVisibility(View.GONE);
        }
    }


    @Override
    @NonNull
    public ItemListAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FragmentCartItemBinding binding = FragmentCartItemBinding.inflate(LayoutInflater.from(MainApplication.getAppContext()));
        return new ItemListAdapter.ItemViewHolder(binding);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        FragmentCartItemBinding binding;

        ItemViewHolder(FragmentCartItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.footerLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // Taps are ignored while the holder has no adapter position, as during removal
            // animations.
            if (view.getId() == R.id.footerLayout && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(getItem(position));
            }
        }
    }
}
