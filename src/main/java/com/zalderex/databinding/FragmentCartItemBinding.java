/*
 * Abstract view binding for one layout that holds ten views: image views, relative layouts, a
 * linear layout and three text views. Each view is exposed as a public final field and assigned
 * once in the constructor. The binding declares no bindable variables. Its inflate and bind
 * overloads reach ViewDataBinding with one fixed layout id. When the caller gives no component,
 * DataBindingUtil's default component is used, and the result is cast to this type.
 */
package com.zalderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalderex.custom.textviews.PoppinsBoldTextView;
import com.zalderex.custom.textviews.PoppinsRegularTextView;

public abstract class FragmentCartItemBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final ImageView backIcon;

  @androidx.annotation.NonNull
  public final ImageView menuIcon;

  @androidx.annotation.NonNull
  public final RelativeLayout toolbar;

  @androidx.annotation.NonNull
  public final PoppinsRegularTextView titleText;

  @androidx.annotation.NonNull
  public final LinearLayout contentLayout;

  @androidx.annotation.NonNull
  public final PoppinsRegularTextView subtitleText;

  @androidx.annotation.NonNull
  public final ImageView avatarImage;

  @androidx.annotation.NonNull
  public final RelativeLayout footerLayout;

  @androidx.annotation.NonNull
  public final ImageView arrowIcon;

  @androidx.annotation.NonNull
  public final PoppinsBoldTextView priceText;

  /**
   * Parameters are assigned to fields in declaration order. A subclass must pass each array slot
   * in the position whose type matches.
   */
  protected FragmentCartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView menuIcon, RelativeLayout toolbar,
      PoppinsRegularTextView titleText, LinearLayout contentLayout,
      PoppinsRegularTextView subtitleText, ImageView avatarImage, RelativeLayout footerLayout,
      ImageView arrowIcon, PoppinsBoldTextView priceText) {
    // The local field count is the number of observable slots the subclass reports. The subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.menuIcon = menuIcon;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.avatarImage = avatarImage;
    this.footerLayout = footerLayout;
    this.arrowIcon = arrowIcon;
    this.priceText = priceText;
  }

  @androidx.annotation.NonNull
  public static FragmentCartItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Uses the default component and the no-parent overload, so the returned root is detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FragmentCartItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FragmentCartItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Inflates the fixed layout id under root, attaching it only when attachToRoot is true, and
    // returns its binding.
    return (FragmentCartItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492996, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FragmentCartItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must place the root view itself.
    return (FragmentCartItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492996, null, false, component);
  }

  public static FragmentCartItemBinding bind(@androidx.annotation.NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCartItemBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Returns the binding for view, resolved against the same fixed layout id used by the inflate
    // overloads.
    return (FragmentCartItemBinding)androidx.databinding.ViewDataBinding.bind(component, view, 2131492996);
  }
}
