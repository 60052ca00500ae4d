/*
 * Holds six views of one layout as final typed fields and has no data variable, so there is no
 * setter or getter beyond those ViewDataBinding provides. Every inflate and bind overload ends in
 * ViewDataBinding with one fixed numeric layout identifier. The overloads without a component
 * argument first supply DataBindingUtil.getDefaultComponent and then delegate.
 */
package com.zalderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalderex.custom.textviews.PoppinsMediumTextView;
import com.zalderex.custom.textviews.PoppinsRegularTextView;

public abstract class LinearSummaryBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final PoppinsMediumTextView summaryLabel;

  @androidx.annotation.NonNull
  public final LinearLayout rowOne;

  @androidx.annotation.NonNull
  public final LinearLayout rowTwo;

  @androidx.annotation.NonNull
  public final PoppinsMediumTextView summaryValue;

  @androidx.annotation.NonNull
  public final PoppinsRegularTextView noteText;

  @androidx.annotation.NonNull
  public final LinearLayout footerRow;

  /**
   * Argument order matters: summaryLabel and summaryValue share PoppinsMediumTextView and three
   * parameters are LinearLayout, so a swapped pair compiles but binds the wrong view.
   */
  protected LinearSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PoppinsMediumTextView summaryLabel, LinearLayout rowOne, LinearLayout rowTwo,
      PoppinsMediumTextView summaryValue, PoppinsRegularTextView noteText,
      LinearLayout footerRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryLabel = summaryLabel;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.summaryValue = summaryValue;
    this.noteText = noteText;
    this.footerRow = footerRow;
  }

  @androidx.annotation.NonNull
  public static LinearSummaryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates to the component overload, giving a binding whose root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static LinearSummaryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return (LinearSummaryBinding) ViewDataBinding.inflateInternal(inflater, 2131493178, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static LinearSummaryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static LinearSummaryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (LinearSummaryBinding) ViewDataBinding.inflateInternal(inflater, 2131493178, null, false, component);
  }

  public static LinearSummaryBinding bind(@androidx.annotation.NonNull View view) {
    // Binds an existing hierarchy using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinearSummaryBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Uses the same identifier as inflate, so both paths produce the same binding class.
    return (LinearSummaryBinding)ViewDataBinding.bind(component, view, 2131493178);
  }
}
