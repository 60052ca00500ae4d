/*
 * Abstract binding base with five public references: a nested binding of type PriceBinding stored
 * as pudoDashboard, a status text, a progress bar, a search edit text and a results list. Its
 * constructor only stores what a subclass passes in. Static factories inflate one fixed layout id
 * or bind an existing view, filling in DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package com.zalderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class SearchListBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final com.zalderex.databinding.PriceBinding pudoDashboard;
    @androidx.annotation.NonNull
    public final com.zalderex.custom.textviews.PoppinsRegularTextView statusText;
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar progressBar;
    @androidx.annotation.NonNull
    public final com.zalderex.custom.edittexts.PoppinsRegularEditText searchEditText;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView resultsList;
    /**
     * Protected so only subclasses construct it. The local field count goes straight to
     * ViewDataBinding, and the five references are stored exactly as passed.
     */
    protected SearchListBinding(Object _bindingComponent, View _root,
                                int _localFieldCount
        , com.zalderex.databinding.PriceBinding pudoDashboard
        , com.zalderex.custom.textviews.PoppinsRegularTextView statusText
        , android.widget.ProgressBar progressBar
        , com.zalderex.custom.edittexts.PoppinsRegularEditText searchEditText
        , androidx.recyclerview.widget.RecyclerView resultsList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pudoDashboard = pudoDashboard;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.searchEditText = searchEditText;
        this.resultsList = resultsList;
    }
    @androidx.annotation.NonNull
    public static SearchListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static SearchListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                            @androidx.annotation.Nullable Object bindingComponent) {
        // Generic inflateInternal returns this type directly. attachToRoot controls whether the
        // inflated view is added to root or only takes root's layout parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492908, root, attachToRoot, bindingComponent);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static SearchListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                            @androidx.annotation.Nullable Object bindingComponent) {
        // With a null parent, the inflated view is never attached and takes no layout parameters
        // from a container.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492908, null, false, bindingComponent);
    }
    @androidx.annotation.NonNull
    public static SearchListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Gives the same result as inflate(inflater, null, false).
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SearchListBinding bind(@androidx.annotation.NonNull View view) {
        // Attaches to a view that is already inflated rather than creating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchListBinding bind(@androidx.annotation.NonNull View view,
                                         @androidx.annotation.Nullable Object bindingComponent) {
        // ViewDataBinding.bind builds the binding for this view and the same layout id, and the
        // result is cast to this class.
        return (SearchListBinding)bind(bindingComponent, view, 2131492908);
    }
}
