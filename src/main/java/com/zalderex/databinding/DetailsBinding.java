/*
 * Declares the abstract base for one layout's binding. It holds nine final view references, which
 * a concrete subclass such as SimpleDetailsBinding looks up and passes to the constructor. Static
 * factories either inflate that layout or attach to an already inflated view. Every factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same fixed layout id. The
 * overloads without a component argument fill one in from DataBindingUtil.getDefaultComponent().
 */
package com.zalderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class DetailsBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final com.zalderex.custom.textviews.PoppinsRegularTextView subtitleText;
    @androidx.annotation.NonNull
    public final com.zalderex.custom.textviews.PoppinsBoldTextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.ImageView iconImage;
    @androidx.annotation.NonNull
    public final com.zalderex.custom.textviews.PoppinsMediumTextView labelText;
    @androidx.annotation.NonNull
    public final com.zalderex.custom.textviews.PoppinsRegularTextView valueText;
    @androidx.annotation.NonNull
    public final com.zalderex.custom.textviews.PoppinsSemiBoldTextView firstBadgeText;
    @androidx.annotation.NonNull
    public final com.zalderex.custom.textviews.PoppinsSemiBoldTextView secondBadgeText;
    @androidx.annotation.NonNull
    public final com.zalderex.custom.textviews.PoppinsBoldTextView actionText;

    /**
     * The constructor is protected, so only subclasses build it. localFieldCount goes straight to
     * ViewDataBinding, which sizes its observed-field tracking by it; SimpleDetailsBinding passes
     * 0.
     */
    protected DetailsBinding(Object _bindingComponent, View _root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.zalderex.custom.textviews.PoppinsRegularTextView subtitleText
        , com.zalderex.custom.textviews.PoppinsBoldTextView titleText
        , android.widget.ImageView iconImage
        , com.zalderex.custom.textviews.PoppinsMediumTextView labelText
        , com.zalderex.custom.textviews.PoppinsRegularTextView valueText
        , com.zalderex.custom.textviews.PoppinsSemiBoldTextView firstBadgeText
        , com.zalderex.custom.textviews.PoppinsSemiBoldTextView secondBadgeText
        , com.zalderex.custom.textviews.PoppinsBoldTextView actionText
    ) {
        // Java allows no statement before super. Subclasses therefore compute their bindings array
        // in a separate constructor and pass the views in here.
        super(_bindingComponent, _root, localFieldCount);
            this.recyclerView = recyclerView;
            this.subtitleText = subtitleText;
            this.titleText = titleText;
            this.iconImage = iconImage;
            this.labelText = labelText;
            this.valueText = valueText;
            this.firstBadgeText = firstBadgeText;
            this.secondBadgeText = secondBadgeText;
            this.actionText = actionText;
    }

    @androidx.annotation.NonNull
    public static DetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which is null unless one was installed through
        // DataBindingUtil.setDefaultComponent.
        return  inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static DetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast turns the generic result into this type. When attachToRoot is false, root still
        // supplies layout parameters but the new view is not added to it.
        return (DetailsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492902, root, attachToRoot, bindingComponent);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static DetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // A null parent means the inflated view is never attached and takes no layout parameters
        // from a container.
        return (DetailsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492902, null, false, bindingComponent);
    }

    @androidx.annotation.NonNull
    public static DetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Chains to the two-argument overload with the default component, so the result matches
        // inflate(inflater, null, false).
        return  inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DetailsBinding bind(@androidx.annotation.NonNull View view) {
        // Attaches to a view that is already inflated instead of creating a new one, again with
        // the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailsBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // ViewDataBinding.bind builds the binding for the view and this layout id, and the result
        // is cast to DetailsBinding.
        return (DetailsBinding)bind(bindingComponent, view, 2131492902);
    }

}
