/*
 * Concrete SearchListBinding whose layout includes a nested layout declared through
 * IncludedLayouts. The nested binding lands in slot 1, typed as PriceBinding, and the code reaches
 * it as pudoDashboard. setLifecycleOwner, hasPendingBindings, invalidateAll and executeBindings
 * each forward to pudoDashboard so parent and child refresh together. The constructor declares one
 * observed local field; onFieldChange routes field 0 to onDashboardChanged, which sets bit 0x1 of
 * dirtyFlags when fieldId is 0.
 */
package com.zalderex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.custom.edittexts.PoppinsRegularEditText;
import com.zalderex.custom.textviews.PoppinsRegularTextView;

public class PudoDashboardBinding extends SearchListBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // Sized to 6 to match the array length passed to mapBindings.
    includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(
        6);
    // Declares one include under slot 0 (the root), tagged "layout_pudo_dashboard". Its binding
    // goes into slot 1, and the last array carries the id used to build that nested binding.
    includedLayouts.setIncludes(0, new String[] {"layout_pudo_dashboard"}, new int[] {1}, new int[] {2131492985});
    viewIdMap = new SparseIntArray();
    // Four more children are found by id and placed in slots 2 to 5.
    viewIdMap.put(2131298746, 2);
    viewIdMap.put(2131297329, 3);
    viewIdMap.put(2131298920, 4);
    viewIdMap.put(2131298675, 5);
  }

  public PudoDashboardBinding(@Nullable DataBindingComponent eventConverter, @NonNull final View root) {
    this(eventConverter, root, androidx.databinding.ViewDataBinding.mapBindings(eventConverter, root, 6, includedLayouts, viewIdMap));
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags;

  private PudoDashboardBinding(final DataBindingComponent eventConverter, final View root,
      final Object[] eventConverter1) {
    // The 1 declares a single observed local field, which onFieldChange handles as case 0.
    super(eventConverter, root, 1
        , (PriceBinding) eventConverter1[1]
        , (PoppinsRegularTextView) eventConverter1[3]
        , (ProgressBar) eventConverter1[5]
        , (PoppinsRegularEditText) eventConverter1[2]
        , (RecyclerView) eventConverter1[4]
    );
      this.dirtyFlags = -1L;

      // Links the child to this binding, so a rebind requested by the child is routed through this
      // one.
      setContainedBinding(pudoDashboard);

      this.rootLayout = (LinearLayout) eventConverter1[0];
      this.rootLayout.setTag((java.lang.Object)null);

    setRootTag(root);
    invalidateAll();
  }

  /**
   * Set the lifecycle owner.
   *
   * @param lifecycleOwner LifecycleOwner to use to listen to the lifecycle of this Binding instance
   */
  @Override
  public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner down so the included layout follows the same lifecycle as this
    // binding.
    this.pudoDashboard.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (this.dirtyFlags != 0) {
            return true;
        }
    }
    // A pending pass in the child counts as pending here, even when this binding's own flags are
    // clear.
    if(this.pudoDashboard.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the whole-binding invalidate bit in the flag mapping below.
        this.dirtyFlags = 2L;
    }
    // Invalidating the child here makes a full refresh rebind the included layout as well.
    this.pudoDashboard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId,
       @Nullable final Object listener) {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId,
       java.lang.Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onDashboardChanged((PriceBinding) object, fieldId);
    }
    return false;
  }

  private boolean onDashboardChanged(PriceBinding Dashboard, int fieldId) {
    // Only fieldId 0 sets the bit. Any other field id returns false and leaves the flags
    // unchanged.
    if (fieldId == 0) {
      synchronized(this) {
              this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Clears this binding's flags, then runs the child's pending bindings at once so it is current
    // after the same pass.
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.pudoDashboard);
  }
  /* flag mapping
      flag 0 (0x1L): dashboard
      flag 1 (0x2L): null
    flag mapping end*/
}
