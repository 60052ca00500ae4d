/*
 * Gives typed access to a layout with a regular and a bold text view and a ViewStub, the stub held
 * through a ViewStubProxy so the view that replaces it, and any binding for that view, can be
 * reached after inflation. Static inflate and bind methods fill in the default binding component
 * and call ViewDataBinding with one fixed layout id, casting the result to this type.
 */
package com.zalderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.zalderex.custom.textviews.PoppinsBoldTextView;
import com.zalderex.custom.textviews.PoppinsRegularTextView;

public abstract class ViewStubTextBinding extends ViewDataBinding {
  @NonNull
  public final PoppinsRegularTextView regularText;

  @NonNull
  public final PoppinsBoldTextView boldText;

  /**
   * Held as a proxy because a ViewStub takes itself out of the hierarchy once it inflates; the
   * proxy keeps track of the view that replaced it.
   */
  @NonNull
  public final ViewStubProxy viewStub;

  protected ViewStubTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PoppinsRegularTextView regularText, PoppinsBoldTextView boldText, ViewStubProxy viewStub
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.regularText = regularText;
    this.boldText = boldText;
    this.viewStub = viewStub;
  }

  @NonNull
  public static ViewStubTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStubTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same layout id as the other overloads; a null parent and false leave the inflated root
    // unattached.
    return (ViewStubTextBinding)ViewDataBinding.inflateInternal(inflater, 2131492912, null, false, bindingComponent);
  }

  @NonNull
  public static ViewStubTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStubTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (ViewStubTextBinding)ViewDataBinding.inflateInternal(inflater, 2131492912, parent, attachToParent, bindingComponent);
  }

  public static ViewStubTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStubTextBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Attaches to a view that is already inflated, using the layout id shared with inflate.
    return (ViewStubTextBinding)ViewDataBinding.bind(bindingComponent, view, 2131492912);
  }
}
