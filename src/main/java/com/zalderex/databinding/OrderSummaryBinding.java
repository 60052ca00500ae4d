/*
 * Exposes fourteen views of a summary layout as public final fields: labels in semi-bold, medium
 * and regular text styles, and two LinearLayout containers. No data variables are declared, so the
 * binding only finds views and leaves their content to the caller. Every inflate and bind overload
 * reaches ViewDataBinding with one shared integer, and the overloads without a component argument
 * pass DataBindingUtil's default component.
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
import com.zalderex.custom.textviews.PoppinsRegularTextView;
import com.zalderex.custom.textviews.PoppinsSemiBoldTextView;

public abstract class OrderSummaryBinding extends ViewDataBinding {
  @NonNull
  public final PoppinsSemiBoldTextView primaryLabel;

  @NonNull
  public final PoppinsMediumTextView secondaryLabel;

  @NonNull
  public final PoppinsSemiBoldTextView tertiaryLabel;

  @NonNull
  public final LinearLayout rowContainer;

  @NonNull
  public final PoppinsSemiBoldTextView quantityLabel;

  @NonNull
  public final PoppinsMediumTextView unitPriceLabel;

  @NonNull
  public final PoppinsMediumTextView totalLabel;

  @NonNull
  public final PoppinsSemiBoldTextView titleLabel;

  @NonNull
  public final PoppinsMediumTextView subtitleLabel;

  @NonNull
  public final PoppinsSemiBoldTextView amountLabel;

  @NonNull
  public final PoppinsMediumTextView noteLabel;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final PoppinsSemiBoldTextView codeLabel;

  @NonNull
  public final PoppinsRegularTextView hintLabel;

  /**
   * The fourteen views go to fields by parameter position. Many share a type; for example, five
   * are PoppinsMediumTextView and six are PoppinsSemiBoldTextView. A reordering here or in the
   * subclass would still compile but put content on the wrong labels.
   */
  protected OrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PoppinsSemiBoldTextView primaryLabel, PoppinsMediumTextView secondaryLabel,
      PoppinsSemiBoldTextView tertiaryLabel, LinearLayout rowContainer,
      PoppinsSemiBoldTextView quantityLabel, PoppinsMediumTextView unitPriceLabel,
      PoppinsMediumTextView totalLabel, PoppinsSemiBoldTextView titleLabel,
      PoppinsMediumTextView subtitleLabel, PoppinsSemiBoldTextView amountLabel,
      PoppinsMediumTextView noteLabel, LinearLayout footerContainer,
      PoppinsSemiBoldTextView codeLabel, PoppinsRegularTextView hintLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.tertiaryLabel = tertiaryLabel;
    this.rowContainer = rowContainer;
    this.quantityLabel = quantityLabel;
    this.unitPriceLabel = unitPriceLabel;
    this.totalLabel = totalLabel;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.amountLabel = amountLabel;
    this.noteLabel = noteLabel;
    this.footerContainer = footerContainer;
    this.codeLabel = codeLabel;
    this.hintLabel = hintLabel;
  }

  @NonNull
  public static OrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the shortest form: no parent, no attach and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached. The integer is shared with every other overload here and must be kept in
    // step.
    return ViewDataBinding.<OrderSummaryBinding>inflateInternal(inflater, 2131492983, null, false, component);
  }

  @NonNull
  public static OrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the summary is added to root; otherwise root only supplies its
    // layout parameters.
    return ViewDataBinding.<OrderSummaryBinding>inflateInternal(inflater, 2131492983, root, attachToRoot, component);
  }

  public static OrderSummaryBinding bind(@NonNull View view) {
    // For a view inflated elsewhere; binds it with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from the layout identified by this same integer.
    return (OrderSummaryBinding)bind(component, view, 2131492983);
  }
}
