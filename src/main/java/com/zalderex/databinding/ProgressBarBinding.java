/*
 * Holds typed references to five views of one layout, among them a BootstrapProgressBar and the
 * RelativeLayout that contains it, and offers static inflate and bind methods that pass through to
 * ViewDataBinding with a single fixed layout id. The short overloads fill in the default binding
 * component and forward to the deprecated ones, then cast the result to this type. The constructor
 * only stores the five views it is given; finding them is left to the Impl subclass.
 */
package com.zalderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beardedhen.androidbootstrap.BootstrapProgressBar;
import com.zalderex.custom.textviews.PoppinsMediumTextView;
import com.zalderex.custom.textviews.PoppinsRegularTextView;

public abstract class ProgressBarBinding extends ViewDataBinding {
  @NonNull
  public final PoppinsRegularTextView titleText;

  /**
   * Unlike the other bindings here, the layout's root is exposed as a field, so callers reach the
   * container directly instead of through getRoot.
   */
  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final PoppinsMediumTextView mediumText;

  @NonNull
  public final BootstrapProgressBar progressBar;

  @NonNull
  public final PoppinsRegularTextView statusText;

  /**
   * Parameters follow field order, which differs from the slot order the subclass maps the views
   * from.
   */
  protected ProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PoppinsRegularTextView titleText, RelativeLayout progressContainer,
      PoppinsMediumTextView mediumText, BootstrapProgressBar progressBar,
      PoppinsRegularTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.progressContainer = progressContainer;
    this.mediumText = mediumText;
    this.progressBar = progressBar;
    this.statusText = statusText;
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToParent false returns the inflated root unattached; the layout id
    // is shared by all three entry points and must stay identical.
    return (ProgressBarBinding)ViewDataBinding.inflateInternal(inflater, 2131492956, null, false, bindingComponent);
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (ProgressBarBinding)ViewDataBinding.inflateInternal(inflater, 2131492956, parent, attachToParent, bindingComponent);
  }

  public static ProgressBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressBarBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Builds the binding over a view that is already inflated, using the same layout id as the
    // inflate methods.
    return (ProgressBarBinding)ViewDataBinding.bind(bindingComponent, view, 2131492956);
  }
}
