/*
 * Abstract binding for a summary layout made of header, label and value text views, three
 * LinearLayout rows, a RecyclerView and an action text, with no bindable variables. The concrete
 * subclass locates each view and passes all of them to the protected constructor, which stores
 * each one in a final public field. The static inflate and bind factories use one fixed id through
 * ViewDataBinding, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.custom.textviews.PoppinsBoldTextView;
import com.zalderex.custom.textviews.PoppinsMediumTextView;
import com.zalderex.custom.textviews.PoppinsRegularTextView;
import com.zalderex.custom.textviews.PoppinsSemiBoldTextView;

public abstract class ParcelSummaryBinding extends ViewDataBinding {

  /**
   * Each of the sixteen view fields is final and fixed at construction. Which inflated view fills
   * which field is decided solely by the argument order in the subclass's super call.
   */
  @NonNull
  public final PoppinsSemiBoldTextView headerText;

  @NonNull
  public final PoppinsMediumTextView subtitleText;

  @NonNull
  public final PoppinsRegularTextView footerText;

  /**
   * The only list view in this layout. Callers reach it here to attach an adapter, since no
   * binding expression sets one.
   */
  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final PoppinsMediumTextView amountLabel;

  @NonNull
  public final LinearLayout amountRow;

  @NonNull
  public final PoppinsMediumTextView dateLabel;

  @NonNull
  public final LinearLayout dateRow;

  @NonNull
  public final PoppinsMediumTextView weightLabel;

  @NonNull
  public final LinearLayout weightRow;

  @NonNull
  public final PoppinsMediumTextView priceLabel;

  @NonNull
  public final PoppinsBoldTextView priceValue;

  @NonNull
  public final PoppinsBoldTextView totalValue;

  @NonNull
  public final PoppinsMediumTextView statusLabel;

  @NonNull
  public final PoppinsRegularTextView statusText;

  @NonNull
  public final PoppinsSemiBoldTextView actionText;

  /**
   * The parameter order must match the subclass's super call exactly. The compiler cannot catch a
   * swap between arguments of the same type, such as the six PoppinsMediumTextView parameters or
   * the three LinearLayout rows.
   */
  protected ParcelSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PoppinsSemiBoldTextView headerText, PoppinsMediumTextView subtitleText,
      PoppinsRegularTextView footerText, RecyclerView itemsList, PoppinsMediumTextView amountLabel,
      LinearLayout amountRow, PoppinsMediumTextView dateLabel, LinearLayout dateRow,
      PoppinsMediumTextView weightLabel, LinearLayout weightRow, PoppinsMediumTextView priceLabel,
      PoppinsBoldTextView priceValue, PoppinsBoldTextView totalValue,
      PoppinsMediumTextView statusLabel, PoppinsRegularTextView statusText,
      PoppinsSemiBoldTextView actionText) {
    // The subclass passes 0 local fields, because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.itemsList = itemsList;
    this.amountLabel = amountLabel;
    this.amountRow = amountRow;
    this.dateLabel = dateLabel;
    this.dateRow = dateRow;
    this.weightLabel = weightLabel;
    this.weightRow = weightRow;
    this.priceLabel = priceLabel;
    this.priceValue = priceValue;
    this.totalValue = totalValue;
    this.statusLabel = statusLabel;
    this.statusText = statusText;
    this.actionText = actionText;
  }

  @NonNull
  public static ParcelSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ParcelSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The same constant appears in all four factories. Inflating with one id and binding with
    // another would fail at the cast.
    return (ParcelSummaryBinding)ViewDataBinding.inflateInternal(inflater, 2131492911, root, attachToRoot, component);
  }

  @NonNull
  public static ParcelSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ParcelSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return (ParcelSummaryBinding)ViewDataBinding.inflateInternal(inflater, 2131492911, null, false, component);
  }

  public static ParcelSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParcelSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of creating a new one.
    return (ParcelSummaryBinding)ViewDataBinding.bind(component, view, 2131492911);
  }
}
