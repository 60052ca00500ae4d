/*
 * Exposes six views of one layout as final typed fields: two ImageViews, two RelativeLayouts and
 * two text views. It has no data variable. Every inflate and bind overload reaches ViewDataBinding
 * with one fixed numeric layout identifier and casts the result to this type. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent first.
 */
package com.zalderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalderex.custom.textviews.PoppinsBoldTextView;
import com.zalderex.custom.textviews.PoppinsRegularTextView;

public abstract class RelativeItemBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView leftIcon;

  @androidx.annotation.NonNull
  public final PoppinsRegularTextView titleText;

  @androidx.annotation.NonNull
  public final ImageView rightIcon;

  @androidx.annotation.NonNull
  public final RelativeLayout leftContainer;

  @androidx.annotation.NonNull
  public final RelativeLayout rightContainer;

  @androidx.annotation.NonNull
  public final PoppinsBoldTextView subtitleText;

  /**
   * Two same-type pairs (leftIcon/rightIcon and leftContainer/rightContainer) mean a swapped
   * argument compiles but binds the wrong view, so the order must match the subclass's call.
   */
  protected RelativeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, PoppinsRegularTextView titleText, ImageView rightIcon,
      RelativeLayout leftContainer, RelativeLayout rightContainer,
      PoppinsBoldTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.titleText = titleText;
    this.rightIcon = rightIcon;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.subtitleText = subtitleText;
  }

  @androidx.annotation.NonNull
  public static RelativeItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Uses the default component and the component overload, so the result is not attached to any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static RelativeItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return (RelativeItemBinding) ViewDataBinding.inflateInternal(inflater, 2131492997, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static RelativeItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Lets callers give a parent for layout parameters without naming a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static RelativeItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (RelativeItemBinding) ViewDataBinding.inflateInternal(inflater, 2131492997, null, false, component);
  }

  public static RelativeItemBinding bind(@androidx.annotation.NonNull View view) {
    // Binds an already inflated hierarchy using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelativeItemBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Uses the same identifier as inflate, so both paths produce the same binding class.
    return (RelativeItemBinding)ViewDataBinding.bind(component, view, 2131492997);
  }
}
