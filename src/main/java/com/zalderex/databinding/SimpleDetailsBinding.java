/*
 * Concrete DetailsBinding for a ten-slot layout with no includes, no variables and no observed
 * fields. mapBindings fills slot 0 with the root layout and slots 1 to 9 from view ids, and the
 * private constructor passes those nine views up to DetailsBinding. With nothing to observe or
 * set, a binding pass only clears its single dirty bit.
 */
package com.zalderex.databinding;

import android.view.View;

public class SimpleDetailsBinding extends com.zalderex.databinding.DetailsBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so mapBindings receives null for them.
        sIncludes = null;
        // Raw integer ids and R.id constants both map into slots 1 to 9. The slot index, not the
        // id, decides which superclass parameter each view fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298907, 1);
        sViewsWithIds.put(2131297536, 2);
        sViewsWithIds.put(com.zalderex.R.id.firstBadgeText, 3);
        sViewsWithIds.put(com.zalderex.R.id.secondBadgeText, 4);
        sViewsWithIds.put(2131298836, 5);
        sViewsWithIds.put(com.zalderex.R.id.iconImage, 6);
        sViewsWithIds.put(com.zalderex.R.id.labelText, 7);
        sViewsWithIds.put(com.zalderex.R.id.valueText, 8);
        sViewsWithIds.put(com.zalderex.R.id.recyclerView, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public SimpleDetailsBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings must run before super, so the array is computed here and passed to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SimpleDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow DetailsBinding's parameter order and are cast to those parameter types.
        // A view of another class would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.zalderex.custom.textviews.PoppinsRegularTextView) bindings[7]
            , (com.zalderex.custom.textviews.PoppinsBoldTextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (com.zalderex.custom.textviews.PoppinsMediumTextView) bindings[8]
            , (com.zalderex.custom.textviews.PoppinsRegularTextView) bindings[4]
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[3]
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[5]
            , (com.zalderex.custom.textviews.PoppinsBoldTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root layout once the view has been found.
        this.rootLayout.setTag(null);
        // Stores this binding on root, so DataBindingUtil lookups on that view return it.
        setRootTag(root);
        // Sets the only dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit, and it replaces the all-ones starting value.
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
        // Nothing is included, so only this binding's own flag counts.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // No variables are declared: the value is ignored and every id returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is set from an expression, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
