/*
 * Holds typed references to the views of a details form: a container, a title, and three input
 * fields, each paired with a label. It also holds one bindable DetailsActivity variable. The
 * static inflate and bind factories create an instance through ViewDataBinding, and every path
 * passes the same layout id, so each entry point yields this binding type. setActivity is
 * abstract, so a subclass decides how storing the activity triggers a rebind, while getActivity
 * reads the protected field directly.
 */
package com.zalderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalderex.custom.edittexts.PoppinsRegularEditText;
import com.zalderex.custom.textviews.PoppinsRegularTextView;
import com.zalderex.custom.textviews.PoppinsSemiBoldTextView;
import com.zalderex.ui.ecom.express.DetailsActivity;

public abstract class DetailsActivityBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final LinearLayout container;

    @androidx.annotation.NonNull
    public final PoppinsRegularTextView titleText;

    @androidx.annotation.NonNull
    public final PoppinsRegularEditText nameInput;

    @androidx.annotation.NonNull
    public final PoppinsSemiBoldTextView nameLabel;

    @androidx.annotation.NonNull
    public final PoppinsRegularEditText emailInput;

    @androidx.annotation.NonNull
    public final PoppinsSemiBoldTextView emailLabel;

    @androidx.annotation.NonNull
    public final PoppinsRegularEditText phoneInput;

    @androidx.annotation.NonNull
    public final PoppinsSemiBoldTextView phoneLabel;

    /**
     * Marked Bindable so change notifications can be raised for it; it stays null until
     * setActivity is called, so getActivity returns null before then.
     */
    @androidx.databinding.Bindable
    protected DetailsActivity activity;

    /**
     * The superclass records the component, the root and the count of observed fields first, then
     * each view reference is stored once in a final field for the life of the binding.
     */
    protected DetailsActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            LinearLayout container,
            PoppinsRegularTextView titleText,
            PoppinsRegularEditText nameInput,
            PoppinsSemiBoldTextView nameLabel,
            PoppinsRegularEditText emailInput,
            PoppinsSemiBoldTextView emailLabel,
            PoppinsRegularEditText phoneInput,
            PoppinsSemiBoldTextView phoneLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.emailInput = emailInput;
        this.emailLabel = emailLabel;
        this.phoneInput = phoneInput;
        this.phoneLabel = phoneLabel;
    }

    /**
     * Null is accepted and clears the variable; the implementing class stores the value and
     * schedules a rebind.
     */
    public abstract void setActivity(
        @androidx.annotation.Nullable DetailsActivity activity);

    @androidx.annotation.Nullable
    public DetailsActivity getActivity() {
        return activity;
    }

    @androidx.annotation.NonNull
    public static DetailsActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Supplies DataBindingUtil's default component and goes through the overload that inflates
        // with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static DetailsActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, but with the default component filled in.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DetailsActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // The cast holds because the library builds the binding class registered for this layout
        // id; with a null root, LayoutInflater ignores attachToRoot.
        return (DetailsActivityBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492991, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DetailsActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Equivalent to the four-argument form with a null parent and attachToRoot false, so the
        // inflated root is not added to any ViewGroup.
        return (DetailsActivityBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492991, null, false, component);
    }

    public static DetailsActivityBinding bind(@androidx.annotation.NonNull View view) {
        // Wraps a view that is already inflated instead of inflating a new one, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailsActivityBinding bind(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object component) {
        // The library looks up the binding for this layout id and builds it over the given root
        // view.
        return (DetailsActivityBinding)androidx.databinding.ViewDataBinding.bind(component, view, 2131492991);
    }
}
