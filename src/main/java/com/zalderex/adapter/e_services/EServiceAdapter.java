/*
 * Binds each ServiceInfo into a row inflated through its view binding, setting the label text and
 * an icon chosen from the item.
 */
package com.zalderex.adapter.e_services;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fullstory.FS;
import com.zalderex.MainApplication;
import com.zalderex.databinding.EServiceItemBinding;
import com.zalderex.db.e_services.ServiceInfo;
import com.zalderex.utils.RecyclerArrayAdapter;

/**
 * One label and one icon per ServiceInfo. Rows have no click handling.
 */
public class EServiceAdapter extends RecyclerArrayAdapter<ServiceInfo, EServiceAdapter.EServiceViewHolder> {

    @NonNull
    @Override
    public EServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToParent false lets the binding's root take the
        // RecyclerView's layout params.
        EServiceItemBinding binding = EServiceItemBinding.inflate(LayoutInflater.from(MainApplication.getAppContext()), parent, false);
        return new EServiceAdapter.EServiceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull EServiceViewHolder holder, int position) {
        ServiceInfo item = getItem(position);
        holder.binding.label.setText(item.getLabel());
        // getId() is used directly as the drawable resource id, so each ServiceInfo id must name a
        // valid drawable.
        FS.Resources_setImageResource(holder.binding.icon, item.getId());
    }

    /**
     * Holds the binding so the bind step reaches the label and icon without view lookups.
     */
    static class EServiceViewHolder extends RecyclerView.ViewHolder {
        private final EServiceItemBinding binding;

        public EServiceViewHolder(@NonNull EServiceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
