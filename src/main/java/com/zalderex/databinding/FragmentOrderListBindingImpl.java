/*
 * Concrete binding with no includes and no variables. mapBindings fills twelve slots. Ten views
 * are found by id, slot 0 is the root LinearLayout kept here, and slot 1, which is absent from the
 * id table, becomes container. Dirty tracking is the single bit 0x1: invalidateAll sets it, and
 * executeBindings clears it without writing to any view.
 */
package com.zalderex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class FragmentOrderListBindingImpl extends FragmentOrderListBinding {

  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These ten ids fill slots 2 to 11. Slot 0 and slot 1 are not listed.
    sViewsWithIds.put(2131298901, 2);
    sViewsWithIds.put(2131298863, 3);
    sViewsWithIds.put(2131298661, 4);
    sViewsWithIds.put(2131298777, 5);
    sViewsWithIds.put(2131298781, 6);
    sViewsWithIds.put(2131298778, 7);
    sViewsWithIds.put(2131298779, 8);
    sViewsWithIds.put(2131298780, 9);
    sViewsWithIds.put(2131298832, 10);
    sViewsWithIds.put(2131298833, 11);
  }

  @androidx.annotation.NonNull
  private final LinearLayout mboundView0;

  public FragmentOrderListBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // With a local field count of 0, nothing is observed, so onFieldChange always returns false.
    // The casts follow the superclass parameter order: slot 1 goes to container and slot 2 goes to
    // actionText.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[5]
        , (com.zalderex.custom.textviews.PoppinsRegularTextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[10]
        , (com.zalderex.custom.textviews.PoppinsBoldTextView) bindings[11]
        , (com.zalderex.custom.textviews.PoppinsRegularTextView) bindings[3]
        , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[2]
        );
    // container (slot 1) and the root (slot 0) are the two views without an id entry. Both have
    // their tags cleared after mapping.
    this.container.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Swaps the all-ones initial mask for 0x1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any earlier mask value is overwritten with 0x1.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
      // Accepts every id as set while storing nothing.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    // With no observed slots, no change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass only clears the mask, so hasPendingBindings returns false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // pending-rebind flags; all bits set until the first binding pass
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
