/*
 * Declares typed references to ten text and image views of a summary layout, plus summaryLayout,
 * the binding for a nested included layout; it has no bindable variables. The static factories
 * delegate to ViewDataBinding with one shared layout id. The constructor stores each reference
 * once in a final field after the superclass has recorded the component, the root and the count of
 * observed fields.
 */
package com.zalderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalderex.custom.textviews.PoppinsBoldTextView;
import com.zalderex.custom.textviews.PoppinsRegularTextView;
import com.zalderex.custom.textviews.PoppinsSemiBoldTextView;

public abstract class SummaryBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final PoppinsRegularTextView titleText;

    @androidx.annotation.NonNull
    public final ImageView icon;

    @androidx.annotation.NonNull
    public final FrameLayout container;

    @androidx.annotation.NonNull
    public final PoppinsSemiBoldTextView labelText;

    @androidx.annotation.NonNull
    public final PoppinsBoldTextView valueText;

    @androidx.annotation.NonNull
    public final PoppinsSemiBoldTextView unitText;

    @androidx.annotation.NonNull
    public final PoppinsRegularTextView noteText;

    @androidx.annotation.NonNull
    public final PoppinsSemiBoldTextView statusText;

    @androidx.annotation.NonNull
    public final PoppinsSemiBoldTextView actionText;

    @androidx.annotation.NonNull
    public final PoppinsSemiBoldTextView footerText;

    /**
     * This holds a binding object rather than a view, so the nested layout's own views are reached
     * through its fields.
     */
    @androidx.annotation.NonNull
    public final LinearSummaryBinding summaryLayout;

    /**
     * Several parameters share a type, so an implementing class must pass views in exactly this
     * order; a swap would compile but wire the wrong view to a field.
     */
    protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PoppinsRegularTextView titleText,
            ImageView icon,
            FrameLayout container,
            PoppinsSemiBoldTextView labelText,
            PoppinsBoldTextView valueText,
            PoppinsSemiBoldTextView unitText,
            PoppinsRegularTextView noteText,
            PoppinsSemiBoldTextView statusText,
            PoppinsSemiBoldTextView actionText,
            PoppinsSemiBoldTextView footerText,
            LinearSummaryBinding summaryLayout) {
        // The superclass constructor runs before any field is assigned, as Java requires, and
        // receives the count of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.icon = icon;
        this.container = container;
        this.labelText = labelText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.noteText = noteText;
        this.statusText = statusText;
        this.actionText = actionText;
        this.footerText = footerText;
        this.summaryLayout = summaryLayout;
    }

    @androidx.annotation.NonNull
    public static SummaryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Uses the default component and inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static SummaryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SummaryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // The cast holds because the library builds the binding registered for this layout id;
        // with a null root, attachToRoot is ignored.
        return (SummaryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492893, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SummaryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Inflates detached from any parent, as with a null root and attachToRoot false.
        return (SummaryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492893, null, false, component);
    }

    public static SummaryBinding bind(@androidx.annotation.NonNull View view) {
        // Binds an already-inflated view with the default component instead of inflating a new
        // tree.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SummaryBinding bind(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object component) {
        // The given view is taken as this layout's root and bound by layout id.
        return (SummaryBinding)androidx.databinding.ViewDataBinding.bind(component, view, 2131492893);
    }
}
