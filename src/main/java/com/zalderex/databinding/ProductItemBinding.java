/*
 * Exposes typed references to 22 views of a product item layout and declares no bindable
 * variables. The views are frames and relative containers, image views, two plain views and custom
 * text views in bold, semibold and regular styles. Instances come only from the static inflate and
 * bind factories, which delegate to ViewDataBinding with one shared layout id. A subclass supplies
 * every view once through the constructor.
 */
package com.zalderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalderex.custom.textviews.PoppinsBoldTextView;
import com.zalderex.custom.textviews.PoppinsRegularTextView;
import com.zalderex.custom.textviews.PoppinsSemiBoldTextView;

public abstract class ProductItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * With no layout variables, these final view fields and the static factories make up the whole
     * public surface of the type.
     */
    @androidx.annotation.NonNull
    public final FrameLayout rootFrame;

    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final View overlay;

    @androidx.annotation.NonNull
    public final ImageView icon;

    @androidx.annotation.NonNull
    public final PoppinsBoldTextView titleText;

    @androidx.annotation.NonNull
    public final RelativeLayout priceContainer;

    @androidx.annotation.NonNull
    public final PoppinsRegularTextView priceText;

    @androidx.annotation.NonNull
    public final ImageView badgeIcon;

    @androidx.annotation.NonNull
    public final PoppinsRegularTextView subtitleText;

    @androidx.annotation.NonNull
    public final PoppinsSemiBoldTextView ratingText;

    @androidx.annotation.NonNull
    public final PoppinsSemiBoldTextView reviewText;

    @androidx.annotation.NonNull
    public final RelativeLayout actionContainer;

    @androidx.annotation.NonNull
    public final PoppinsRegularTextView actionText;

    @androidx.annotation.NonNull
    public final PoppinsRegularTextView detailText;

    @androidx.annotation.NonNull
    public final PoppinsSemiBoldTextView detailLabel;

    @androidx.annotation.NonNull
    public final ImageView arrowIcon;

    @androidx.annotation.NonNull
    public final RelativeLayout footerContainer;

    @androidx.annotation.NonNull
    public final PoppinsRegularTextView footerText;

    @androidx.annotation.NonNull
    public final PoppinsRegularTextView footerSubtext;

    @androidx.annotation.NonNull
    public final PoppinsSemiBoldTextView footerLabel;

    @androidx.annotation.NonNull
    public final ImageView footerIcon;

    @androidx.annotation.NonNull
    public final PoppinsSemiBoldTextView footerBadgeText;

    /**
     * Takes the views in a fixed parameter order that the subclass must follow exactly, since
     * several parameters share a type and a swap would still compile.
     */
    protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout rootFrame,
            View divider,
            View overlay,
            ImageView icon,
            PoppinsBoldTextView titleText,
            RelativeLayout priceContainer,
            PoppinsRegularTextView priceText,
            ImageView badgeIcon,
            PoppinsRegularTextView subtitleText,
            PoppinsSemiBoldTextView ratingText,
            PoppinsSemiBoldTextView reviewText,
            RelativeLayout actionContainer,
            PoppinsRegularTextView actionText,
            PoppinsRegularTextView detailText,
            PoppinsSemiBoldTextView detailLabel,
            ImageView arrowIcon,
            RelativeLayout footerContainer,
            PoppinsRegularTextView footerText,
            PoppinsRegularTextView footerSubtext,
            PoppinsSemiBoldTextView footerLabel,
            ImageView footerIcon,
            PoppinsSemiBoldTextView footerBadgeText) {
        // _localFieldCount is forwarded so the superclass can size its tracking of observed fields
        // before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.divider = divider;
        this.overlay = overlay;
        this.icon = icon;
        this.titleText = titleText;
        this.priceContainer = priceContainer;
        this.priceText = priceText;
        this.badgeIcon = badgeIcon;
        this.subtitleText = subtitleText;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.actionContainer = actionContainer;
        this.actionText = actionText;
        this.detailText = detailText;
        this.detailLabel = detailLabel;
        this.arrowIcon = arrowIcon;
        this.footerContainer = footerContainer;
        this.footerText = footerText;
        this.footerSubtext = footerSubtext;
        this.footerLabel = footerLabel;
        this.footerIcon = footerIcon;
        this.footerBadgeText = footerBadgeText;
    }

    @androidx.annotation.NonNull
    public static ProductItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component and inflates with no parent view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ProductItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and goes through the four-argument overload below.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ProductItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // The cast holds because the library builds the binding class registered for this layout
        // id; with a null root, attachToRoot has no effect.
        return (ProductItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492892, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ProductItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Same as passing a null parent and attachToRoot false, so the returned root is detached
        // and the caller must add it to a container.
        return (ProductItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492892, null, false, component);
    }

    public static ProductItemBinding bind(@androidx.annotation.NonNull View view) {
        // Binds an existing view tree instead of inflating, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductItemBinding bind(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object component) {
        // The view passed in is treated as the root of this layout; the library builds the
        // matching binding over it by layout id.
        return (ProductItemBinding)androidx.databinding.ViewDataBinding.bind(component, view, 2131492892);
    }
}
