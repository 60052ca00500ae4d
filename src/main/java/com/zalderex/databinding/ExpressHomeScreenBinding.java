/*
 * Exposes four views of one layout as final typed fields and carries an ExpressHomeScreenActivity
 * as its only data variable. Every static inflate and bind overload ends in ViewDataBinding with
 * one fixed numeric layout identifier and casts the result back to this type. The overloads
 * without a component argument first supply DataBindingUtil.getDefaultComponent. setActivity is
 * abstract because storing the activity must also mark the binding dirty and schedule a rebind in
 * the subclass, while getActivity only returns the stored field.
 */
package com.zalderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalderex.ui.ecom.express.ExpressHomeScreenActivity;

public abstract class ExpressHomeScreenBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Written by the subclass's setActivity and returned unchanged by getActivity; may be null.
   */
  @androidx.databinding.Bindable
  protected ExpressHomeScreenActivity mActivity;

  @androidx.annotation.NonNull
  public final View divider;

  @androidx.annotation.NonNull
  public final LinearLayout leftPanel;

  @androidx.annotation.NonNull
  public final LinearLayout rightPanel;

  @androidx.annotation.NonNull
  public final FrameLayout bottomPanel;

  /**
   * The views arrive already located by the subclass, and _localFieldCount tells the base class
   * how many observable fields the subclass may register listeners for.
   */
  protected ExpressHomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LinearLayout leftPanel, LinearLayout rightPanel, FrameLayout bottomPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.bottomPanel = bottomPanel;
  }

  public abstract void setActivity(@androidx.annotation.Nullable ExpressHomeScreenActivity activity);

  @androidx.annotation.Nullable
  public ExpressHomeScreenActivity getActivity() {
    return mActivity;
  }

  @androidx.annotation.NonNull
  public static ExpressHomeScreenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates to the component overload, so the inflated root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ExpressHomeScreenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return (ExpressHomeScreenBinding) ViewDataBinding.inflateInternal(inflater, 2131492896, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static ExpressHomeScreenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ExpressHomeScreenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (ExpressHomeScreenBinding) ViewDataBinding.inflateInternal(inflater, 2131492896, null, false, component);
  }

  public static ExpressHomeScreenBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpressHomeScreenBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Attaches a binding to an existing hierarchy instead of inflating one, using the same
    // identifier as inflate, so both paths yield the same binding class.
    return (ExpressHomeScreenBinding)ViewDataBinding.bind(component, view, 2131492896);
  }
}
