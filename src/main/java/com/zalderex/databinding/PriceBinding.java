/*
 * Wraps a price layout as four bold labels held in public final fields, with no data variables.
 * Every inflate and bind overload reaches ViewDataBinding with one fixed integer, so that value
 * must stay equal across them. The overloads without a component argument use DataBindingUtil's
 * default one.
 */
package com.zalderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalderex.custom.textviews.PoppinsBoldTextView;

public abstract class PriceBinding extends ViewDataBinding {
  @NonNull
  public final PoppinsBoldTextView firstLabel;

  @NonNull
  public final PoppinsBoldTextView secondLabel;

  @NonNull
  public final PoppinsBoldTextView thirdLabel;

  @NonNull
  public final PoppinsBoldTextView fourthLabel;

  /**
   * Fields are filled by parameter position. All four labels share one type, so an ordering
   * mistake in the subclass would compile but swap labels.
   */
  protected PriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PoppinsBoldTextView firstLabel, PoppinsBoldTextView secondLabel,
      PoppinsBoldTextView thirdLabel, PoppinsBoldTextView fourthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
  }

  @NonNull
  public static PriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving an unattached view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and no attach.
    return ViewDataBinding.<PriceBinding>inflateInternal(inflater, 2131492985, null, false, component);
  }

  @NonNull
  public static PriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot pass straight through: true adds the view to root, while false uses
    // root only for layout parameters.
    return ViewDataBinding.<PriceBinding>inflateInternal(inflater, 2131492985, root, attachToRoot, component);
  }

  public static PriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PriceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast depends on that view coming from the layout with this
    // integer.
    return (PriceBinding)bind(component, view, 2131492985);
  }
}
