/*
 * Abstract view binding for one layout. It exposes two included sub-bindings and two bold text
 * views as public final fields, and holds two bindable values: a PersonInfo and a DetailsActivity.
 * Storing those values is left to a subclass, and the getters return whatever the subclass last
 * stored. The inflate and bind overloads all reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id, and cast the result to this type. When the caller
 * gives no component, DataBindingUtil's default component is passed.
 */
package com.zalderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalderex.custom.textviews.PoppinsBoldTextView;
import com.zalderex.ui.ecom.express.DetailsActivity;
import app.model.PersonInfo;

public abstract class ActivityOrderDetailsBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Starts as null and stays null until a subclass setter stores a value. getModel returns this
   * reference as it is.
   */
  @androidx.databinding.Bindable
  protected PersonInfo mModel;

  /**
   * Same pattern as mModel: it is null until setActivity in a subclass assigns it.
   */
  @androidx.databinding.Bindable
  protected DetailsActivity mActivity;

  @androidx.annotation.NonNull
  public final DetailsActivityBinding layoutContact;

  @androidx.annotation.NonNull
  public final ExpressDetailsBinding layoutAddress;

  @androidx.annotation.NonNull
  public final PoppinsBoldTextView titleText;

  @androidx.annotation.NonNull
  public final PoppinsBoldTextView subtitleText;

  /**
   * layoutContact is typed DetailsActivityBinding and layoutAddress
   * ExpressDetailsBinding. Subclasses must cast their slots to match this order.
   */
  protected ActivityOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DetailsActivityBinding layoutContact, ExpressDetailsBinding layoutAddress,
      PoppinsBoldTextView titleText, PoppinsBoldTextView subtitleText) {
    // The local field count tells the base class how many observable slots the subclass will
    // report through onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContact = layoutContact;
    this.layoutAddress = layoutAddress;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * In the implementation shown, this only assigns mModel. It sets no dirty bit and requests no
   * rebind.
   */
  public abstract void setModel(@androidx.annotation.Nullable PersonInfo model);

  @androidx.annotation.Nullable
  public PersonInfo getModel() {
    return mModel;
  }

  public abstract void setActivity(@androidx.annotation.Nullable DetailsActivity activity);

  @androidx.annotation.Nullable
  public DetailsActivity getActivity() {
    return mActivity;
  }

  @androidx.annotation.NonNull
  public static ActivityOrderDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes the default component to the two-argument overload, which inflates with no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ActivityOrderDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ActivityOrderDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates the fixed layout id under root, attaching it only if attachToRoot
    // is true, and returns the binding created for that layout.
    return (ActivityOrderDetailsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492894, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ActivityOrderDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // The view is inflated with a null parent and is not attached, so the caller must add the root
    // view to a hierarchy.
    return (ActivityOrderDetailsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492894, null, false, component);
  }

  public static ActivityOrderDetailsBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailsBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Binds a view that was already inflated from the same layout id, instead of inflating a new
    // one.
    return (ActivityOrderDetailsBinding)androidx.databinding.ViewDataBinding.bind(component, view, 2131492894);
  }
}
