/*
 * Abstract binding for a layout with a RecyclerView and a bold title text; it has no bindable
 * variables. Its static factories inflate or bind through ViewDataBinding with one fixed id and
 * cast the result. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * subclass finds the views and hands them to the protected constructor.
 */
package com.zalderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.custom.textviews.PoppinsBoldTextView;

public abstract class ListWithTitleBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PoppinsBoldTextView titleText;

  protected ListWithTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, PoppinsBoldTextView titleText) {
    // _localFieldCount is the number of observed local fields the subclass tracks.
    // ListWithTitleBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static ListWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListWithTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Uses the same constant as the other overload and bind. Changing only one would make the cast
    // or the view lookup disagree.
    return (ListWithTitleBinding)ViewDataBinding.inflateInternal(inflater, 2131492910, root, attachToRoot, component);
  }

  @NonNull
  public static ListWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListWithTitleBinding)ViewDataBinding.inflateInternal(inflater, 2131492910, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one, using the default component.
   */
  public static ListWithTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListWithTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListWithTitleBinding)ViewDataBinding.bind(component, view, 2131492910);
  }
}
