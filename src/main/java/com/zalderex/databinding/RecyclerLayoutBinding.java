/*
 * Abstract binding base with two public view references, a recycler view and a bold title text,
 * which subclasses such as DetailsRecyclerBinding pass up after their lookup. Static factories
 * inflate one fixed layout id or bind an existing view. Each overload without a component argument
 * supplies DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that
 * takes one.
 */
package com.zalderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class RecyclerLayoutBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final com.zalderex.custom.textviews.PoppinsBoldTextView titleText;
    /**
     * Protected, so only subclasses build it. They pass their count of observed local fields
     * through to ViewDataBinding; DetailsRecyclerBinding passes 0.
     */
    protected RecyclerLayoutBinding(Object _bindingComponent, View _root,
                                    int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.zalderex.custom.textviews.PoppinsBoldTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
    @androidx.annotation.NonNull
    public static RecyclerLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Shortcut that supplies the default component to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static RecyclerLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                                @androidx.annotation.Nullable Object bindingComponent) {
        // inflateInternal is generic, so its result takes this return type without a cast.
        // attachToRoot decides whether the new view is added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492898, root, attachToRoot, bindingComponent);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static RecyclerLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                @androidx.annotation.Nullable Object bindingComponent) {
        // No parent is given, so the view is never attached and takes no layout parameters from a
        // container.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492898, null, false, bindingComponent);
    }
    @androidx.annotation.NonNull
    public static RecyclerLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Gives the same result as inflate(inflater, null, false).
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerLayoutBinding bind(@androidx.annotation.NonNull View view) {
        // Attaches to an existing view instead of inflating, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerLayoutBinding bind(@androidx.annotation.NonNull View view,
                                             @androidx.annotation.Nullable Object bindingComponent) {
        // ViewDataBinding.bind builds the binding for this view and layout id, and the result is
        // cast to this class.
        return (RecyclerLayoutBinding)bind(bindingComponent, view, 2131492898);
    }
}
