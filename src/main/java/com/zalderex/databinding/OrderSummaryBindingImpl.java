/*
 * Locates the summary's views in an inflated tree and hands them to OrderSummaryBinding in the
 * superclass parameter order. Fourteen views are found by id via sViewsWithIds and placed into
 * slots 2 to 15 of a sixteen-slot array. Slots 0 and 1 hold the tagged root and inner
 * LinearLayouts. There are no variables or expressions, so the dirty flag only tracks whether the
 * first pass has run, and executeBindings merely clears it.
 */
package com.zalderex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class OrderSummaryBindingImpl extends OrderSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry pairs a view id with its bindings slot; slots must be unique and below the
        // size passed to mapBindings.
        sViewsWithIds.put(2131296394, 2);
        sViewsWithIds.put(2131296364, 3);
        sViewsWithIds.put(2131296369, 4);
        sViewsWithIds.put(2131296367, 5);
        sViewsWithIds.put(2131296368, 6);
        sViewsWithIds.put(2131298512, 7);
        sViewsWithIds.put(2131298510, 8);
        sViewsWithIds.put(2131298791, 9);
        sViewsWithIds.put(2131298790, 10);
        sViewsWithIds.put(2131298701, 11);
        sViewsWithIds.put(2131299326, 12);
        sViewsWithIds.put(2131297451, 13);
        sViewsWithIds.put(2131296591, 14);
        sViewsWithIds.put(2131298914, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public OrderSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one more than the highest slot, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private OrderSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order: quantityLabel takes slot 2, primaryLabel slot 3 and
        // hintLabel slot 12. Any change to the id map must be mirrored here.
        super(bindingComponent, root, 0
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[3]
            , (com.zalderex.custom.textviews.PoppinsMediumTextView) bindings[5]
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[2]
            , (com.zalderex.custom.textviews.PoppinsMediumTextView) bindings[14]
            , (com.zalderex.custom.textviews.PoppinsMediumTextView) bindings[13]
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[8]
            , (com.zalderex.custom.textviews.PoppinsMediumTextView) bindings[7]
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[11]
            , (com.zalderex.custom.textviews.PoppinsMediumTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[15]
            , (com.zalderex.custom.textviews.PoppinsRegularTextView) bindings[12]
            );
        // The two containers are typed only here rather than exposed through the superclass, and
        // their binding tags are cleared once mapped.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // setRootTag records this binding on the root so the library can look it up from the view,
        // and invalidateAll then queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit, and it replaces the all-ones initial value.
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
        // No variables are declared, so nothing is stored and every id reports true.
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
            // Nothing is read or written to views; the pass only resets the flag so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
