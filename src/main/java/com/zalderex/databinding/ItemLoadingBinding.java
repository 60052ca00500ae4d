/*
 * Abstract view binding for a layout whose only exposed view is a FrameLayout, rootLayout, set
 * once by the constructor. The static inflate and bind overloads reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with one fixed layout id. When no
 * component is given, DataBindingUtil's default component is used, and the result is cast to this
 * type.
 */
package com.zalderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class ItemLoadingBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final FrameLayout rootLayout;

  /**
   * The subclass supplies rootLayout from its mapped views, and the count of observable slots goes
   * to the base class.
   */
  protected ItemLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @androidx.annotation.NonNull
  public static ItemLoadingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent, so the root is returned detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemLoadingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ItemLoadingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return (ItemLoadingBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492895, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ItemLoadingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the view to a
    // hierarchy.
    return (ItemLoadingBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492895, null, false, component);
  }

  public static ItemLoadingBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoadingBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Resolves the binding for an existing view against the same fixed layout id as the inflate
    // overloads.
    return (ItemLoadingBinding)androidx.databinding.ViewDataBinding.bind(component, view, 2131492895);
  }
}
