/*
 * Locates the six views of a layout that has no variables and passes them to the
 * RelativeItemBinding constructor from a six-slot array. The id table places five views in slots 1
 * to 5, and the root fills slot 0. The dirty flag is only set by invalidateAll and cleared by
 * executeBindings, so hasPendingBindings is true until that first pass.
 */
package com.zalderex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalderex.custom.textviews.PoppinsBoldTextView;
import com.zalderex.custom.textviews.PoppinsRegularTextView;

public class RelativeItemBindingImpl extends RelativeItemBinding  {

    @androidx.annotation.Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final  SparseIntArray sViewsWithIds;
    static {
        // Slots must line up with the constructor's casts: 1 is leftContainer, 2 rightIcon, 3
        // subtitleText, 4 titleText and 5 leftIcon. The root, rightContainer, is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298639, 1);
        sViewsWithIds.put(2131297536, 2);
        sViewsWithIds.put(2131298907, 3);
        sViewsWithIds.put(2131296556, 4);
        sViewsWithIds.put(2131296382, 5);
    }
    private long mDirtyFlags = -1L;

    public RelativeItemBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots cover the root plus the five listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RelativeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (PoppinsRegularTextView) bindings[4]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            , (PoppinsBoldTextView) bindings[3]
            );
        // Only the root's tag is cleared; the other views come from the id table.
        this.rightContainer.setTag(null);
        setRootTag(root);
        // Leaves 0x1 set, so the binding reports pending work until executeBindings runs.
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
        // Returns true for any variableId and ignores the value.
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
