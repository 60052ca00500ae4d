/*
 * Abstract view binding for one layout. It exposes eleven views as public final fields: two linear
 * layouts, a RecyclerView, an image view, a frame layout and six text views. Each field is
 * assigned once by the constructor, and the binding has no bindable variables. The inflate and
 * bind overloads reach ViewDataBinding with one fixed layout id. They fall back to
 * DataBindingUtil's default component when none is given, and cast the result to this type.
 */
package com.zalderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.custom.textviews.PoppinsBoldTextView;
import com.zalderex.custom.textviews.PoppinsRegularTextView;
import com.zalderex.custom.textviews.PoppinsSemiBoldTextView;

public abstract class FragmentOrderListBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final LinearLayout container;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final PoppinsSemiBoldTextView titleText;

  @androidx.annotation.NonNull
  public final PoppinsRegularTextView subtitleText;

  @androidx.annotation.NonNull
  public final ImageView icon;

  @androidx.annotation.NonNull
  public final TextView emptyText;

  @androidx.annotation.NonNull
  public final LinearLayout contentLayout;

  @androidx.annotation.NonNull
  public final FrameLayout loadingFrame;

  @androidx.annotation.NonNull
  public final PoppinsBoldTextView headerText;

  @androidx.annotation.NonNull
  public final PoppinsRegularTextView footerText;

  @androidx.annotation.NonNull
  public final PoppinsSemiBoldTextView actionText;

  /**
   * Fields are assigned in parameter order. The subclass shown passes slots 1, 4, 5, 7, 8, 9, 6,
   * 10, 11, 3, 2, so each slot must match the type of its position.
   */
  protected FragmentOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView recyclerView, PoppinsSemiBoldTextView titleText,
      PoppinsRegularTextView subtitleText, ImageView icon, TextView emptyText,
      LinearLayout contentLayout, FrameLayout loadingFrame, PoppinsBoldTextView headerText,
      PoppinsRegularTextView footerText, PoppinsSemiBoldTextView actionText) {
    // The local field count tells the base class how many observable slots exist. The subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.icon = icon;
    this.emptyText = emptyText;
    this.contentLayout = contentLayout;
    this.loadingFrame = loadingFrame;
    this.headerText = headerText;
    this.footerText = footerText;
    this.actionText = actionText;
  }

  @androidx.annotation.NonNull
  public static FragmentOrderListBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the returned root is not attached
    // anywhere.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FragmentOrderListBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // Three-argument form; only the component is filled in before delegating.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FragmentOrderListBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // Inflates the fixed layout id, attaching it to root only when attachToRoot is true, and
    // returns the binding made for it.
    return (FragmentOrderListBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492994, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FragmentOrderListBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Uses a null parent and no attachment, leaving placement of the root view to the caller.
    return (FragmentOrderListBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492994, null, false, component);
  }

  public static FragmentOrderListBinding bind(@androidx.annotation.NonNull View view) {
    // For a view already inflated from this layout; the default component is supplied.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderListBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Looks up the binding for view against the same fixed layout id used by the inflate
    // overloads.
    return (FragmentOrderListBinding)androidx.databinding.ViewDataBinding.bind(component, view, 2131492994);
  }
}
