/*
 * Draws a row of step indicator dots from a list of Booleans, with an active icon for true and an
 * inactive one for false; there is no click handling.
 */
package com.zalderex.adapter.e_services;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fullstory.FS;
import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.utils.RecyclerArrayAdapter;

public class BooleanIconAdapter extends RecyclerArrayAdapter<Boolean, BooleanIconAdapter.IconViewHolder> {

    @NonNull
    @Override
    public IconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MainApplication.getAppContext())
                .inflate(R.layout.item_step_dot, parent, false);
        return new BooleanIconAdapter.IconViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BooleanIconAdapter.IconViewHolder holder, int position) {
        // Each entry is unboxed here, so the list must not hold null.
        if (getItem(position)) {
            FS.Resources_setImageResource(holder.icon, R.drawable.ic_step_active);
        } else {
            FS.Resources_setImageResource(holder.icon, R.drawable.ic_step_inactive);
        }
    }

    /**
     * Static because it needs nothing from the adapter instance; it only caches the icon view.
     */
    static class IconViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;

        public IconViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.boolIcon);
        }
    }

}
