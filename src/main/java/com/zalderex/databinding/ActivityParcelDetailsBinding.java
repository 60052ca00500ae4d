/*
 * Abstract binding for a layout with two PoppinsRegularEditText fields, a LinearLayout container
 * and a bold title, plus one bindable ParcelDetailsActivity variable. The static inflate and bind
 * factories all go through ViewDataBinding with the same fixed id and cast the result to this
 * type. The overloads without a component fill in DataBindingUtil.getDefaultComponent(). The
 * concrete subclass passes the located views to the protected constructor and implements
 * setActivity, which drives rebinding.
 */
package com.zalderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalderex.custom.edittexts.PoppinsRegularEditText;
import com.zalderex.custom.textviews.PoppinsBoldTextView;
import com.zalderex.ui.ecom.express.ParcelDetailsActivity;

public abstract class ActivityParcelDetailsBinding extends ViewDataBinding {

  @NonNull
  public final PoppinsRegularEditText firstEditText;

  @NonNull
  public final PoppinsRegularEditText secondEditText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PoppinsBoldTextView titleText;

  /**
   * This is the variable the subclass's executeBindings reads. It stays null until setActivity is
   * called, and it can be set back to null.
   */
  @Bindable
  protected ParcelDetailsActivity activity;

  protected ActivityParcelDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PoppinsRegularEditText firstEditText, PoppinsRegularEditText secondEditText,
      LinearLayout container, PoppinsBoldTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.container = container;
    this.titleText = titleText;
  }

  /**
   * The subclass implementation marks the binding dirty and schedules a rebind. Assigning the
   * field directly would skip both steps, so no views would update.
   */
  public abstract void setActivity(@Nullable ParcelDetailsActivity activity);

  @Nullable
  public ParcelDetailsActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityParcelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityParcelDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast holds only if inflateInternal builds this binding type for the given id. The same
    // constant appears in every factory here, so inflate and bind must be kept in step.
    return (ActivityParcelDetailsBinding)ViewDataBinding.inflateInternal(inflater, 2131492909, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityParcelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityParcelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityParcelDetailsBinding)ViewDataBinding.inflateInternal(inflater, 2131492909, null, false, component);
  }

  public static ActivityParcelDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParcelDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new tree. It still relies on
    // the same id as the inflate overloads.
    return (ActivityParcelDetailsBinding)ViewDataBinding.bind(component, view, 2131492909);
  }
}
