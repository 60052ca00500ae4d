/*
 * Concrete binding that maps the inflated tree into an array, passes the child slots to the
 * parent, and keeps a dirtyFlags bitmask guarded by synchronized(this). setActivity and
 * invalidateAll set bits and request a rebind. executeBindings later takes the flags and clears
 * them under the lock. If bit 0x1 or 0x2 was set, it asks the activity for its TextWatcher and
 * hands it to ParcelDetailsActivity.bindTextWatcher for both edit texts.
 */
package com.zalderex.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalderex.custom.edittexts.PoppinsRegularEditText;
import com.zalderex.custom.textviews.PoppinsBoldTextView;
import com.zalderex.ui.ecom.express.ParcelDetailsActivity;

public class ActivityParcelDetailsBindingImpl extends ActivityParcelDetailsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    // The two ids listed here put the container and titleText into slots 3 and 4. Slots 0 to 2
    // have no entry, so mapBindings fills them from the views' binding tags, and the constructor
    // clears those tags afterwards.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131298729, 3);
    viewIdMap.put(2131298829, 4);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags;

  public ActivityParcelDetailsBindingImpl(@Nullable DataBindingComponent eventConverter,
      @NonNull final View root) {
    // The array length of 5 covers slots 0 through 4.
    this(eventConverter, root, ViewDataBinding.mapBindings(eventConverter, root, 5, includedLayouts, viewIdMap));
  }

  private ActivityParcelDetailsBindingImpl(DataBindingComponent eventConverter,
      final View root, Object[] eventConverter1) {
    // Argument order, not slot number, decides which field each view lands in. Slot 2 becomes
    // firstEditText and slot 1 becomes secondEditText.
    super(eventConverter, root, 0
        , (PoppinsRegularEditText) eventConverter1[2]
        , (PoppinsRegularEditText) eventConverter1[1]
        , (LinearLayout) eventConverter1[3]
        , (PoppinsBoldTextView) eventConverter1[4]
    );
      this.firstEditText.setTag(null);
      // Setting -1 marks every bit dirty during construction. invalidateAll below then resets the
      // flags to 2.
      this.dirtyFlags = -1L;
      this.rootLayout = (LinearLayout) eventConverter1[0];
      this.rootLayout.setTag(null);
      this.secondEditText.setTag(null);

    setRootTag(root);
    // Leaves the flags at 2, and 2 & 0x3 is nonzero, so the first pass always runs the watcher
    // branch. If no activity has been set by then, null is bound.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (this.dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId,
       @Nullable final Object listener) {
    // Only variable id 1 is handled. Any other id returns false so the caller can tell the
    // variable was not accepted.
    if (1 == variableId) {
        setActivity((ParcelDetailsActivity) listener);
        return true;
    }
    else {
        return false;
    }
  }

  @Override
  public void setActivity(@Nullable ParcelDetailsActivity Activity) {
    this.activity = Activity;
    synchronized(this) {
        // OR-ing in 0x1 keeps a pending 0x2 invalidate bit rather than overwriting it.
        this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId,
       java.lang.Object object, int fieldId) {
    switch (localFieldId) {
        default : 
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    long callbackFlags = 0;
    synchronized(this) {
      // Reading and clearing the flags under one lock means a bit set by another thread afterwards
      // triggers a new pass instead of being lost.
      callbackFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    ParcelDetailsActivity activity = this.activity;
    TextWatcher textWatcher = null;
    if ((callbackFlags & 0x3L) != 0) {
        // read textWatcher
        textWatcher = (((callbackFlags & 0x3L) != 0)&&(activity != null)) ? activity.getTextWatcher() : null;
    }
    if ((callbackFlags & 0x3L) != 0) {
        // Both edit texts receive the same watcher instance from a single getTextWatcher call.
        ParcelDetailsActivity.bindTextWatcher(this.firstEditText, textWatcher);
        ParcelDetailsActivity.bindTextWatcher(this.secondEditText, textWatcher);
    }
  }
  /* flag mapping
      flag 0 (0x1L): activity
      flag 1 (0x2L): null
    flag mapping end*/
}
