package com.zalderex.adapters;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A row of icons with their titles (same order), each a quarter of the screen width.
 */
public class EducationalIconsAdapter extends RecyclerView.Adapter<EducationalIconsAdapter.IconHolder> {
    private final DisplayMetrics displayMetrics;
    private final ArrayList<String> titles;
    private final ArrayList<Integer> icons = new ArrayList<>();

    public EducationalIconsAdapter(DisplayMetrics displayMetrics, ArrayList<String> titles) {
        this.displayMetrics = displayMetrics;
        this.titles = titles;
    }

    public void addAll(ArrayList<Integer> items) {
        int start = icons.size();
        icons.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @NonNull
    @Override
    public IconHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(parent.getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setLayoutParams(new RecyclerView.LayoutParams(displayMetrics.widthPixels / 4, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView icon = new ImageView(parent.getContext());
        TextView title = new TextView(parent.getContext());
        title.setGravity(Gravity.CENTER);
        item.addView(icon);
        item.addView(title);
        return new IconHolder(item, icon, title);
    }

    @Override
    public void onBindViewHolder(@NonNull IconHolder holder, int position) {
        holder.icon.setImageResource(icons.get(position));
        holder.title.setText(position < titles.size() ? titles.get(position) : "");
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    static class IconHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        IconHolder(LinearLayout item, ImageView icon, TextView title) {
            super(item);
            this.icon = icon;
            this.title = title;
        }
    }
}
