/*
 * Fills the ItemRowBinding fields from the views of an inflated row and runs an empty binding
 * pass. Ten views are found by id through sViewsWithIds, and two LinearLayouts through their
 * binding tags. The twelve-slot array is then redistributed into the superclass parameters.
 * Because there are no variables, the dirty flag only records that a first pass is pending;
 * executeBindings clears it and writes to no view.
 */
package com.zalderex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemRowBindingImpl extends ItemRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 11 are filled by id, and slots 0 and 1 are left for the tagged root and inner
        // containers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296396, 2);
        sViewsWithIds.put(2131296367, 3);
        sViewsWithIds.put(2131296364, 4);
        sViewsWithIds.put(2131298507, 5);
        sViewsWithIds.put(2131298513, 6);
        sViewsWithIds.put(2131298506, 7);
        sViewsWithIds.put(2131298511, 8);
        sViewsWithIds.put(2131298512, 9);
        sViewsWithIds.put(2131298510, 10);
        sViewsWithIds.put(2131298701, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ItemRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one more than the highest slot used, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is not the slot order: headerLabel takes slot 4, nameLabel slot 3 and
        // totalLabel slot 11. A change to sViewsWithIds therefore needs the matching change here.
        super(bindingComponent, root, 0
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[4]
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[3]
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[2]
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (com.zalderex.custom.textviews.PoppinsMediumTextView) bindings[9]
            , (com.zalderex.custom.textviews.PoppinsMediumTextView) bindings[6]
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared only on the two tagged containers, which are kept privately and not
        // exposed by the superclass.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only bit, 0x1, replacing the all-ones start value, so
                // hasPendingBindings reports true until a pass runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and every id returns true.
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
            // Clearing the flags is the pass's only effect. Afterwards hasPendingBindings returns
            // false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
