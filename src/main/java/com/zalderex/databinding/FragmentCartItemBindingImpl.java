/*
 * Concrete binding for a layout with no includes and no variables. mapBindings fills ten slots:
 * the root at slot 0, plus nine views found by id. Each slot is cast into a field of the abstract
 * class. Dirty tracking is the single bit 0x1, which invalidateAll sets and executeBindings
 * clears. No view is updated during a pass.
 */
package com.zalderex.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class FragmentCartItemBindingImpl extends FragmentCartItemBinding {

  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These nine ids fill slots 1 to 9. Slot 0 is the root, which is not listed here.
    sViewsWithIds.put(2131296520, 1);
    sViewsWithIds.put(2131296477, 2);
    sViewsWithIds.put(2131297536, 3);
    sViewsWithIds.put(2131298907, 4);
    sViewsWithIds.put(2131296556, 5);
    sViewsWithIds.put(2131297389, 6);
    sViewsWithIds.put(2131298657, 7);
    sViewsWithIds.put(2131297390, 8);
    sViewsWithIds.put(2131296382, 9);
  }

  public FragmentCartItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentCartItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange always
    // returns false. Slot 0, the root, becomes footerLayout, and slot 1 becomes toolbar.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (com.zalderex.custom.textviews.PoppinsRegularTextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (com.zalderex.custom.textviews.PoppinsRegularTextView) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[7]
        , (com.zalderex.custom.textviews.PoppinsBoldTextView) bindings[4]
        );
    // footerLayout is the root view, so this clears the root's tag once mapping is finished.
    this.footerLayout.setTag(null);
    setRootTag(root);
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
      // Replaces the all-ones starting mask with 0x1 and asks for a pass.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
      // Every id reports success, but nothing is stored.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    // There are no observed slots, so no field change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the mask is the whole pass. After this, hasPendingBindings returns false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // pending-rebind flags; all bits set until the first binding pass
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
