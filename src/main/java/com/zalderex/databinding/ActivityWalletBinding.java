/*
 * Concrete binding that maps a 12-slot view tree, passes eleven of those slots to the
 * SummaryBinding constructor, and keeps the root LinearLayout for itself. The layout included at
 * slot 1 becomes summaryLayout and is registered as a child binding. Change reports, lifecycle
 * owner, invalidation and execution all pass through to that child. The dirty mask uses 0x1 for a
 * change reported by the child and 0x2 for a full invalidation. executeBindings clears the mask,
 * then runs the child's pending bindings. No variables are stored.
 */
package com.zalderex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ActivityWalletBinding extends SummaryBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots, the same count passed to mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The single include hangs off the root at slot 0, and its binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[] {"wallet_summary"}, new int[] {1}, new int[] {com.zalderex.R.layout.wallet_summary});
        sViewsWithIds = new SparseIntArray();
        // Ten view ids fill slots 2 through 11, one slot each.
        sViewsWithIds.put(2131296411, 2);
        sViewsWithIds.put(2131298684, 3);
        sViewsWithIds.put(2131298907, 4);
        sViewsWithIds.put(2131298902, 5);
        sViewsWithIds.put(2131298522, 6);
        sViewsWithIds.put(2131298903, 7);
        sViewsWithIds.put(2131298756, 8);
        sViewsWithIds.put(2131296366, 9);
        sViewsWithIds.put(2131296433, 10);
        sViewsWithIds.put(2131298572, 11);
    }
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;

    public ActivityWalletBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityWalletBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means slot 0 watches the included summary binding, matching
        // case 0 in onFieldChange. The casts follow the superclass parameter order, not slot
        // order. For example, bindings[9] is passed first and bindings[1] last.
        super(bindingComponent, root, 1
            , (com.zalderex.custom.textviews.PoppinsRegularTextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[6]
            , (com.zalderex.custom.textviews.PoppinsBoldTextView) bindings[11]
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[3]
            , (com.zalderex.custom.textviews.PoppinsRegularTextView) bindings[8]
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[5]
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[7]
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[4]
            , (LinearSummaryBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // summaryLayout was assigned by the superclass from bindings[1]. Registering it here
        // routes the child's rebinds through this binding.
        setContainedBinding(this.summaryLayout);
        setRootTag(root);
        // Overwrites the all-ones initial mask with 0x2 and schedules the first pass.
        invalidateAll();
    }
    /**
     * Marks bit 0x1 only for field id 0. Any other id returns false without touching the mask.
     */
    private boolean onChangeWalletSummary(LinearSummaryBinding WalletSummary, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        summaryLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this mask is non-zero or if the included binding still has work. Only the
        // mask read is locked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (summaryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 discards any 0x1 bit, but the mask stays non-zero, so a pass is still
            // pending.
            mDirtyFlags = 0x2L;
        }
        summaryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true for every id without storing the value or checking its type.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // Any slot other than 0 is not observed and yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeWalletSummary((LinearSummaryBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first means a change the child reports during its own pass is recorded for
            // the next round.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(summaryLayout);
    }
    // pending-rebind flags; all bits set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
