/*
 * Holds typed references to a form's three edit texts, three spinners and one semi-bold label,
 * plus a DetailsActivity variable that the subclass uses to attach listeners. Every static inflate
 * and bind overload funnels into the library's inflateInternal or bind with one fixed integer, so
 * that value has to stay the same in all three places. The single-argument forms fill in
 * DataBindingUtil's default component. The view fields are final and set once by the constructor.
 * setActivity is abstract because the subclass's version both stores the activity and marks a
 * rebind.
 */
package com.zalderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalderex.custom.edittexts.PoppinsRegularEditText;
import com.zalderex.custom.textviews.PoppinsSemiBoldTextView;
import com.zalderex.ui.ecom.express.DetailsActivity;

public abstract class ExpressDetailsBinding extends ViewDataBinding {
  @NonNull
  public final PoppinsRegularEditText nameInput;

  @NonNull
  public final PoppinsSemiBoldTextView titleLabel;

  @NonNull
  public final AppCompatSpinner countrySpinner;

  @NonNull
  public final AppCompatSpinner stateSpinner;

  @NonNull
  public final PoppinsRegularEditText cityInput;

  @NonNull
  public final PoppinsRegularEditText zipInput;

  @NonNull
  public final AppCompatSpinner typeSpinner;

  /**
   * Read by getActivity and by the subclass's binding pass; it stays null until setActivity is
   * first called.
   */
  @Bindable
  protected DetailsActivity mActivity;

  /**
   * The _localFieldCount goes to ViewDataBinding untouched. The seven views are stored by
   * parameter position, so the subclass must pass them in exactly this order; three share the
   * EditText type and three the spinner type, so a swap would still compile.
   */
  protected ExpressDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PoppinsRegularEditText nameInput, PoppinsSemiBoldTextView titleLabel,
      AppCompatSpinner countrySpinner, AppCompatSpinner stateSpinner,
      PoppinsRegularEditText cityInput, PoppinsRegularEditText zipInput,
      AppCompatSpinner typeSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.titleLabel = titleLabel;
    this.countrySpinner = countrySpinner;
    this.stateSpinner = stateSpinner;
    this.cityInput = cityInput;
    this.zipInput = zipInput;
    this.typeSpinner = typeSpinner;
  }

  /**
   * The shown subclass stores the value, sets a dirty bit and requests a rebind, so calling this
   * is what makes the listeners reach the views.
   */
  public abstract void setActivity(@Nullable DetailsActivity activity);

  @Nullable
  public DetailsActivity getActivity() {
    // Returns the stored activity as is, which is null before any setActivity call.
    return mActivity;
  }

  @NonNull
  public static ExpressDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached tree whose layout parameters come from no
    // parent.
    return ViewDataBinding.<ExpressDetailsBinding>inflateInternal(inflater, 2131492980, null, false, component);
  }

  @NonNull
  public static ExpressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated form is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ExpressDetailsBinding>inflateInternal(inflater, 2131492980, root, attachToRoot, component);
  }

  public static ExpressDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpressDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the layout identified by this same integer.
    return (ExpressDetailsBinding)bind(component, view, 2131492980);
  }
}
