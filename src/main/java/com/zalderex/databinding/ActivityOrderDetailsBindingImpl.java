/*
 * Concrete binding that maps the view tree into six slots and registers the two included layouts
 * as child bindings. Pending work is tracked in the bit mask mDirtyFlags. Bit 0x1 or 0x2 is set
 * when the first or second child reports field 0 changed, and invalidateAll sets 0x10.
 * executeBindings clears the mask, then runs any pending bindings on both children. It copies
 * nothing from the model or activity into views. The lifecycle owner, invalidation and pending
 * checks are all forwarded to both children.
 */
package com.zalderex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zalderex.ui.ecom.express.DetailsActivity;
import app.model.PersonInfo;

public class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding {

  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized 6 to match the six slots that mapBindings fills.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    // Both includes sit inside the view at slot 1 and land in slots 2 and 3, which the constructor
    // casts to layoutContact and layoutAddress.
    sIncludes.setIncludes(1, new String[] {"layout_receiver_info", "layout_extra_user_info"}, new int[] {2, 3}, new int[] {com.zalderex.R.layout.layout_receiver_info,  com.zalderex.R.layout.layout_extra_user_info});
    sViewsWithIds = new SparseIntArray();
    // Views with these ids land in slots 4 and 5. Slot 5 becomes titleText and slot 4 becomes
    // subtitleText, which is the reverse of the slot order.
    sViewsWithIds.put(2131298901, 4);
    sViewsWithIds.put(2131298829, 5);
  }

  @androidx.annotation.NonNull
  private final LinearLayout mboundView0;
  @androidx.annotation.NonNull
  private final LinearLayout mboundView1;

  public ActivityOrderDetailsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // mapBindings walks root once and fills an array of six, placed by sIncludes and
    // sViewsWithIds.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 2 means index 0 watches layoutContact and index 1
    // layoutAddress, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (DetailsActivityBinding) bindings[2]
        , (ExpressDetailsBinding) bindings[3]
        , (com.zalderex.custom.textviews.PoppinsBoldTextView) bindings[5]
        , (com.zalderex.custom.textviews.PoppinsBoldTextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Slot 0 is the root LinearLayout and slot 1 is the LinearLayout holding the includes. Their
    // tags are cleared once mapping has used them.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Links each child to this binding so that rebinds of the child go through this binding.
    setContainedBinding(this.layoutContact);
    setContainedBinding(this.layoutAddress);
    setRootTag(root);
    // Replaces the all-ones starting mask with 0x10 and schedules the first binding pass.
    invalidateAll();
  }
  /**
   * Only field id 0 sets bit 0x1 and returns true. Every other id is ignored.
   */
  private boolean onChangeLayoutReceiverInfo(DetailsActivityBinding LayoutReceiverInfo, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  /**
   * Mirror of the method above for the second child, setting bit 0x2.
   */
  private boolean onChangeLayoutExtraUserInfo(ExpressDetailsBinding LayoutExtraUserInfo, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutContact.setLifecycleOwner(lifecycleOwner);
    layoutAddress.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean hasPendingBindings() {
    // The lock covers only the read of this binding's own mask. The children are asked afterwards,
    // outside the lock.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (layoutContact.hasPendingBindings()) {
      return true;
    }
    if (layoutAddress.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment rather than OR. A mask of 0x3 becomes 0x10, which is still non-zero, so a pass
      // stays pending.
      mDirtyFlags = 0x10L;
    }
    layoutContact.invalidateAll();
    layoutAddress.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    // Id 1 stores the model and id 2 the activity, each through a cast. Any other id leaves both
    // alone and returns false.
    boolean variableSet = true;
      if (1 == variableId) {
        setModel((PersonInfo) variable);
      }
      else if (2 == variableId) {
        setActivity((DetailsActivity) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    // Slot 0 watches layoutContact and slot 1 watches layoutAddress.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutReceiverInfo((DetailsActivityBinding) object, fieldId);
      case 1 :
        return onChangeLayoutExtraUserInfo((ExpressDetailsBinding) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The mask is cleared before the children run. A change flagged during their pass is
      // therefore kept for the next pass.
      mDirtyFlags = 0;
    }
    androidx.databinding.ViewDataBinding.executeBindingsOn(layoutContact);
    androidx.databinding.ViewDataBinding.executeBindingsOn(layoutAddress);
  }

  @Override
  public void setModel(@androidx.annotation.Nullable PersonInfo model) {
    // Only stores the reference. No dirty bit is set, so views are not refreshed by this call.
    this.mModel = model;
  }

  @Override
  public void setActivity(@androidx.annotation.Nullable DetailsActivity activity) {
    this.mActivity = activity;
  }
  // pending-rebind flags; all bits set until the first binding pass
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
