/*
 * Abstract binding base with nine public references: a tab layout, two text views, a bold action
 * text, a results list, a progress bar, a frame container, an edit text, and a nested PriceBinding
 * stored as pudoDashboard. Its constructor stores what a subclass passes in.
 * PudoDashboardTabBinding also registers the nested binding as a contained child and observes it
 * as local field 0. Static factories inflate one fixed layout id or bind an existing view, using
 * the default component when none is given.
 */
package com.zalderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class TabbedLayoutBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @androidx.annotation.NonNull
    public final com.zalderex.custom.textviews.PoppinsRegularTextView subtitleText;
    @androidx.annotation.NonNull
    public final com.zalderex.custom.textviews.PoppinsMediumTextView headerText;
    @androidx.annotation.NonNull
    public final com.zalderex.databinding.PriceBinding pudoDashboard;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView resultsList;
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar progressBar;
    @androidx.annotation.NonNull
    public final com.zalderex.custom.textviews.PoppinsBoldTextView actionText;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frameContainer;
    @androidx.annotation.NonNull
    public final com.zalderex.custom.edittexts.PoppinsRegularEditText inputEditText;
    /**
     * Parameter order has to match the subclass call: PudoDashboardTabBinding passes bindings[3],
     * [5], [6], [2], [7], [8], [10], [9] and [4] in this sequence.
     */
    protected TabbedLayoutBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , com.zalderex.custom.textviews.PoppinsRegularTextView subtitleText
        , com.zalderex.custom.textviews.PoppinsMediumTextView headerText
        , com.zalderex.databinding.PriceBinding pudoDashboard
        , androidx.recyclerview.widget.RecyclerView resultsList
        , android.widget.ProgressBar progressBar
        , com.zalderex.custom.textviews.PoppinsBoldTextView actionText
        , android.widget.FrameLayout frameContainer
        , com.zalderex.custom.edittexts.PoppinsRegularEditText inputEditText
    ) {
        // The local field count goes straight to ViewDataBinding. PudoDashboardTabBinding passes 1
        // so that it can observe the nested binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.subtitleText = subtitleText;
        this.headerText = headerText;
        this.pudoDashboard = pudoDashboard;
        this.resultsList = resultsList;
        this.progressBar = progressBar;
        this.actionText = actionText;
        this.frameContainer = frameContainer;
        this.inputEditText = inputEditText;
    }
    @androidx.annotation.NonNull
    public static TabbedLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static TabbedLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                              @androidx.annotation.Nullable Object bindingComponent) {
        // Generic inflateInternal returns this type without a cast. attachToRoot decides whether
        // the new view is added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492901, root, attachToRoot, bindingComponent);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static TabbedLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable Object bindingComponent) {
        // A null parent means the view is never attached and takes no container layout parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492901, null, false, bindingComponent);
    }
    @androidx.annotation.NonNull
    public static TabbedLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Gives the same result as inflate(inflater, null, false).
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TabbedLayoutBinding bind(@androidx.annotation.NonNull View view) {
        // Attaches to an already inflated view, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabbedLayoutBinding bind(@androidx.annotation.NonNull View view,
                                           @androidx.annotation.Nullable Object bindingComponent) {
        // ViewDataBinding.bind creates the binding for this view and layout id, and the result is
        // cast to this class.
        return (TabbedLayoutBinding)bind(bindingComponent, view, 2131492901);
    }
}
