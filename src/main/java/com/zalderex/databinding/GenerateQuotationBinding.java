/*
 * Exposes nine views of one layout as final typed fields, plus a GenerateQuotationActivity as its
 * data variable. Every inflate and bind overload passes one fixed numeric layout identifier to
 * ViewDataBinding and casts the result back to this type. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent before delegating. setActivity is abstract,
 * so a concrete subclass decides how storing the activity marks the binding dirty and schedules a
 * rebind, while getActivity only returns the stored field.
 */
package com.zalderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalderex.custom.textviews.PoppinsBoldTextView;
import com.zalderex.custom.textviews.PoppinsMediumTextView;
import com.zalderex.custom.textviews.PoppinsRegularTextView;
import com.zalderex.ui.ecom.express.GenerateQuotationActivity;

public abstract class GenerateQuotationBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Set by the subclass's setActivity and may be null; getActivity returns it unchanged.
   */
  @androidx.databinding.Bindable
  protected GenerateQuotationActivity mActivity;

  @androidx.annotation.NonNull
  public final PoppinsMediumTextView titleLabel;

  @androidx.annotation.NonNull
  public final PoppinsBoldTextView headerText;

  @androidx.annotation.NonNull
  public final AppCompatSpinner categorySpinner;

  @androidx.annotation.NonNull
  public final ImageView iconImage;

  @androidx.annotation.NonNull
  public final AppCompatSpinner unitSpinner;

  @androidx.annotation.NonNull
  public final AppCompatSpinner taxSpinner;

  @androidx.annotation.NonNull
  public final PoppinsBoldTextView totalText;

  @androidx.annotation.NonNull
  public final PoppinsRegularTextView noteText;

  @androidx.annotation.NonNull
  public final LinearLayout formContainer;

  /**
   * Argument order must match the subclass's call. Several parameters share a type (three
   * AppCompatSpinner, two PoppinsBoldTextView), so a swapped pair would compile but bind the wrong
   * view to a field.
   */
  protected GenerateQuotationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PoppinsMediumTextView titleLabel, PoppinsBoldTextView headerText,
      AppCompatSpinner categorySpinner, ImageView iconImage, AppCompatSpinner unitSpinner,
      AppCompatSpinner taxSpinner, PoppinsBoldTextView totalText, PoppinsRegularTextView noteText,
      LinearLayout formContainer) {
    // _localFieldCount tells the base class how many observable fields the subclass may register
    // listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLabel = titleLabel;
    this.headerText = headerText;
    this.categorySpinner = categorySpinner;
    this.iconImage = iconImage;
    this.unitSpinner = unitSpinner;
    this.taxSpinner = taxSpinner;
    this.totalText = totalText;
    this.noteText = noteText;
    this.formContainer = formContainer;
  }

  public abstract void setActivity(@androidx.annotation.Nullable GenerateQuotationActivity activity);

  @androidx.annotation.Nullable
  public GenerateQuotationActivity getActivity() {
    return mActivity;
  }

  @androidx.annotation.NonNull
  public static GenerateQuotationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which passes a null root and attachToRoot false, so the
    // inflated root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static GenerateQuotationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast succeeds only when the component returns a binding of this type for the identifier.
    return (GenerateQuotationBinding) ViewDataBinding.inflateInternal(inflater, 2131492897, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static GenerateQuotationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload when a parent is needed for layout parameters; it inserts the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static GenerateQuotationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (GenerateQuotationBinding) ViewDataBinding.inflateInternal(inflater, 2131492897, null, false, component);
  }

  public static GenerateQuotationBinding bind(@androidx.annotation.NonNull View view) {
    // Binds views that already exist instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenerateQuotationBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Uses the same identifier as the inflate overloads, so both paths yield the same binding
    // class.
    return (GenerateQuotationBinding)ViewDataBinding.bind(component, view, 2131492897);
  }
}
