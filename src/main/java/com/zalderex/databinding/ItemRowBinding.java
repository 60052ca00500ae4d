/*
 * Gives typed, final access to the views of a row layout: seven labels in two text styles and two
 * LinearLayout containers. No data variables are declared, so the binding only locates views, and
 * callers set content through the public fields. Every inflate and bind overload reaches
 * ViewDataBinding with one shared integer, and the shorter forms take the default binding
 * component from DataBindingUtil.
 */
package com.zalderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalderex.custom.textviews.PoppinsMediumTextView;
import com.zalderex.custom.textviews.PoppinsSemiBoldTextView;

public abstract class ItemRowBinding extends ViewDataBinding {
  @NonNull
  public final PoppinsSemiBoldTextView headerLabel;

  @NonNull
  public final PoppinsSemiBoldTextView nameLabel;

  @NonNull
  public final PoppinsSemiBoldTextView priceLabel;

  @NonNull
  public final PoppinsSemiBoldTextView statusLabel;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final PoppinsSemiBoldTextView valueLabel;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final PoppinsMediumTextView countLabel;

  @NonNull
  public final PoppinsMediumTextView dateLabel;

  @NonNull
  public final PoppinsSemiBoldTextView totalLabel;

  /**
   * Each view is stored by parameter position. Seven parameters are text views and six of those
   * share one type, so a reordering in the subclass would compile but point fields at the wrong
   * labels.
   */
  protected ItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PoppinsSemiBoldTextView headerLabel, PoppinsSemiBoldTextView nameLabel,
      PoppinsSemiBoldTextView priceLabel, PoppinsSemiBoldTextView statusLabel,
      LinearLayout detailsContainer, PoppinsSemiBoldTextView valueLabel,
      LinearLayout actionsContainer, PoppinsMediumTextView countLabel,
      PoppinsMediumTextView dateLabel, PoppinsSemiBoldTextView totalLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLabel = headerLabel;
    this.nameLabel = nameLabel;
    this.priceLabel = priceLabel;
    this.statusLabel = statusLabel;
    this.detailsContainer = detailsContainer;
    this.valueLabel = valueLabel;
    this.actionsContainer = actionsContainer;
    this.countLabel = countLabel;
    this.dateLabel = dateLabel;
    this.totalLabel = totalLabel;
  }

  @NonNull
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving a row with no parent that is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached tree whose layout parameters come from no
    // parent; the integer must match the other overloads.
    return ViewDataBinding.<ItemRowBinding>inflateInternal(inflater, 2131492984, null, false, component);
  }

  @NonNull
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root; otherwise root only shapes its layout
    // parameters.
    return ViewDataBinding.<ItemRowBinding>inflateInternal(inflater, 2131492984, root, attachToRoot, component);
  }

  public static ItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast assumes it came from the layout with this same
    // integer.
    return (ItemRowBinding)bind(component, view, 2131492984);
  }
}
