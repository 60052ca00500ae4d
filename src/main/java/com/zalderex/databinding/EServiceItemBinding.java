package com.zalderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderex.R;

/**
 * Direct references to the label and icon of one e-service row (layout e_service_item).
 */
public final class EServiceItemBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView icon;

    private EServiceItemBinding(@NonNull View rootView, @NonNull TextView label, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.label = label;
        this.icon = icon;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EServiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.e_service_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EServiceItemBinding bind(@NonNull View rootView) {
        return new EServiceItemBinding(rootView, rootView.findViewById(R.id.serviceLabel), rootView.findViewById(R.id.serviceIcon));
    }
}
