/*
 * Concrete binding that turns the inflated tree into a 17-slot array and hands slots 1 to 16 to
 * the parent in a fixed order. It keeps slot 0, the LinearLayout root, for itself. There are no
 * variables or observed fields: dirtyFlags only records whether a pass is pending. invalidateAll
 * sets the flag and asks for a rebind, and executeBindings clears it without touching any view.
 */
package com.zalderex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.custom.textviews.PoppinsBoldTextView;
import com.zalderex.custom.textviews.PoppinsMediumTextView;
import com.zalderex.custom.textviews.PoppinsRegularTextView;
import com.zalderex.custom.textviews.PoppinsSemiBoldTextView;

public class ParcelSummaryBindingImpl extends ParcelSummaryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    // Fifteen ids fill slots 2 to 16. Slot 1 (dateRow) and slot 0 (root) have no entry here, so
    // mapBindings finds them by their tags.
    viewIdMap.put(2131298839, 2);
    viewIdMap.put(2131296368, 3);
    viewIdMap.put(2131296370, 4);
    viewIdMap.put(2131298671, 5);
    viewIdMap.put(2131298672, 6);
    viewIdMap.put(2131298670, 7);
    viewIdMap.put(2131298908, 8);
    viewIdMap.put(2131298791, 9);
    viewIdMap.put(2131298792, 10);
    viewIdMap.put(2131298790, 11);
    viewIdMap.put(2131298915, 12);
    viewIdMap.put(2131298914, 13);
    viewIdMap.put(2131298650, 14);
    viewIdMap.put(2131298651, 15);
    viewIdMap.put(2131298831, 16);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags;

  public ParcelSummaryBindingImpl(@Nullable DataBindingComponent eventConverter,
      @NonNull final View root) {
    // 17 is the array length, covering slots 0 through 16.
    this(eventConverter, root, ViewDataBinding.mapBindings(eventConverter, root, 17, includedLayouts, viewIdMap));
  }

  private ParcelSummaryBindingImpl(DataBindingComponent eventConverter,
      final View root, Object[] eventConverter1) {
    // Field assignment follows argument position, not slot index. For example, slot 3 becomes
    // headerText, slot 1 becomes dateRow, slot 2 becomes totalValue and slot 16 becomes
    // priceValue.
    super(eventConverter, root, 0
        , (PoppinsSemiBoldTextView) eventConverter1[3]
        , (PoppinsMediumTextView) eventConverter1[4]
        , (PoppinsRegularTextView) eventConverter1[14]
        , (RecyclerView) eventConverter1[15]
        , (PoppinsMediumTextView) eventConverter1[7]
        , (LinearLayout) eventConverter1[5]
        , (PoppinsMediumTextView) eventConverter1[6]
        , (LinearLayout) eventConverter1[1]
        , (PoppinsMediumTextView) eventConverter1[11]
        , (LinearLayout) eventConverter1[9]
        , (PoppinsMediumTextView) eventConverter1[10]
        , (PoppinsBoldTextView) eventConverter1[16]
        , (PoppinsBoldTextView) eventConverter1[2]
        , (PoppinsMediumTextView) eventConverter1[8]
        , (PoppinsRegularTextView) eventConverter1[13]
        , (PoppinsSemiBoldTextView) eventConverter1[12]
    );

      // Setting -1 marks the binding dirty until invalidateAll at the end sets the flags to 1.
      this.dirtyFlags = -1L;
      this.rootLayout = (LinearLayout) eventConverter1[0];
      this.rootLayout.setTag((java.lang.Object)null);
      // dateRow, like the root, was found through its tag and not its id, so its tag is cleared
      // too.
      this.dateRow.setTag((java.lang.Object)null);

    setRootTag(root);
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
        this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId,
       @Nullable final Object listener) {
      // Accepts any id without storing anything, since there are no variable fields.
      return true;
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
    synchronized(this) {
      // A pass only clears the pending flag; all view content is left to whoever holds the public
      // fields.
      this.dirtyFlags = 0;
    }
  }
}
