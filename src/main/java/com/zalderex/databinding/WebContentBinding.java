/*
 * Gives typed access to a layout with two styled text views and a WebView, with no bindable
 * variables. The static inflate and bind factories all reach ViewDataBinding with the same layout
 * id, and the constructor stores the three references once.
 */
package com.zalderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zalderex.custom.textviews.PoppinsBoldTextView;
import com.zalderex.custom.textviews.PoppinsSemiBoldTextView;

public abstract class WebContentBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final PoppinsBoldTextView titleText;

    @androidx.annotation.NonNull
    public final PoppinsSemiBoldTextView subtitleText;

    /**
     * Exposed directly, so callers configure and load content on the WebView themselves through
     * this field.
     */
    @androidx.annotation.NonNull
    public final WebView webView;

    /**
     * The text views arrive as bold, then semibold, then the WebView; the subclass must keep this
     * order.
     */
    protected WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PoppinsBoldTextView titleText,
            PoppinsSemiBoldTextView subtitleText,
            WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.webView = webView;
    }

    @androidx.annotation.NonNull
    public static WebContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Uses the default component with no parent view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static WebContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static WebContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // The cast holds because the library builds the binding for this layout id; a null root
        // means attachToRoot is ignored.
        return (WebContentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492993, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static WebContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Equivalent to a null parent and attachToRoot false, so the root comes back detached.
        return (WebContentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492993, null, false, component);
    }

    public static WebContentBinding bind(@androidx.annotation.NonNull View view) {
        // Binds an existing root view instead of inflating one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebContentBinding bind(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object component) {
        // The view is taken as the root of this layout and bound through the library by layout id.
        return (WebContentBinding)androidx.databinding.ViewDataBinding.bind(component, view, 2131492993);
    }
}
