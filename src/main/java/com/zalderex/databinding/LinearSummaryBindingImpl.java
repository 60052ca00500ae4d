/*
 * Locates the six views of a layout that has no variables and fills the LinearSummaryBinding
 * fields from a six-slot array. The id table puts five views into slots 1 to 5, and the root sits
 * in slot 0. After construction the dirty flag only makes hasPendingBindings true until the first
 * executeBindings pass, which clears it.
 */
package com.zalderex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalderex.custom.textviews.PoppinsMediumTextView;
import com.zalderex.custom.textviews.PoppinsRegularTextView;

public class LinearSummaryBindingImpl extends LinearSummaryBinding  {

    @androidx.annotation.Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final  SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the indices the private constructor reads: 1 is rowTwo, 2
        // summaryLabel, 3 noteText, 4 rowOne and 5 summaryValue.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297371, 1);
        sViewsWithIds.put(2131296395, 2);
        sViewsWithIds.put(2131298768, 3);
        sViewsWithIds.put(2131297369, 4);
        sViewsWithIds.put(2131298660, 5);
    }
    private long mDirtyFlags = -1L;

    public LinearSummaryBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots cover the root at 0 plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LinearSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, consistent with onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (PoppinsMediumTextView) bindings[2]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (PoppinsMediumTextView) bindings[5]
            , (PoppinsRegularTextView) bindings[3]
            , (LinearLayout) bindings[0]
            );
        // Only the root's tag is cleared; the other five views come from the id table.
        this.footerRow.setTag(null);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Accepts any variableId and returns true without storing the value.
        boolean variableSet = true;
    return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
