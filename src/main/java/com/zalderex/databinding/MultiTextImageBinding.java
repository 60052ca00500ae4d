/*
 * Gives typed access to the views of one layout: eight public final fields hold its custom text
 * views and its image view, and the static methods either inflate that layout or attach to an
 * already inflated view, casting the result to this type. Overloads without a component argument
 * pass the default binding component on to the deprecated ones, which call into ViewDataBinding
 * with a fixed layout id. The fields are set once, in the constructor, which the Impl subclass
 * calls with views it has already looked up.
 */
package com.zalderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalderex.custom.textviews.PoppinsBoldTextView;
import com.zalderex.custom.textviews.PoppinsMediumTextView;
import com.zalderex.custom.textviews.PoppinsRegularTextView;
import com.zalderex.custom.textviews.PoppinsSemiBoldTextView;

public abstract class MultiTextImageBinding extends ViewDataBinding {
  @NonNull
  public final PoppinsBoldTextView boldTitle;

  @NonNull
  public final PoppinsRegularTextView regularBody;

  @NonNull
  public final PoppinsSemiBoldTextView semiBoldLabel;

  @NonNull
  public final PoppinsMediumTextView mediumText1;

  @NonNull
  public final PoppinsMediumTextView mediumText2;

  @NonNull
  public final PoppinsMediumTextView mediumText3;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PoppinsBoldTextView boldCaption;

  /**
   * Takes the views in field order; the subclass decides which mapped slot feeds each parameter,
   * so the two lists must be changed together.
   */
  protected MultiTextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PoppinsBoldTextView boldTitle, PoppinsRegularTextView regularBody,
      PoppinsSemiBoldTextView semiBoldLabel, PoppinsMediumTextView mediumText1,
      PoppinsMediumTextView mediumText2, PoppinsMediumTextView mediumText3, ImageView imageView,
      PoppinsBoldTextView boldCaption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boldTitle = boldTitle;
    this.regularBody = regularBody;
    this.semiBoldLabel = semiBoldLabel;
    this.mediumText1 = mediumText1;
    this.mediumText2 = mediumText2;
    this.mediumText3 = mediumText3;
    this.imageView = imageView;
    this.boldCaption = boldCaption;
  }

  @NonNull
  public static MultiTextImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultiTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Every inflate and bind overload passes this same layout id, so a change of layout has to be
    // made in all three places; a null parent with false leaves the inflated root unattached.
    return (MultiTextImageBinding)ViewDataBinding.inflateInternal(inflater, 2131492959, null, false, bindingComponent);
  }

  @NonNull
  public static MultiTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultiTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (MultiTextImageBinding)ViewDataBinding.inflateInternal(inflater, 2131492959, parent, attachToParent, bindingComponent);
  }

  public static MultiTextImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiTextImageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Used when the view already exists: the layout id tells the binding lookup which layout the
    // view must come from before the result is cast to this type.
    return (MultiTextImageBinding)ViewDataBinding.bind(bindingComponent, view, 2131492959);
  }
}
