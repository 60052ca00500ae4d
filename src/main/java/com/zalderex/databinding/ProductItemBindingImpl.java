/*
 * Concrete binding for the product item layout; it only resolves views and has no expressions to
 * evaluate. The constructor maps the tree into 23 slots, casts slots 1 to 22 into the superclass
 * fields and slot 0 into the root LinearLayout, then requests a bind. executeBindings only clears
 * the single dirty bit, so hasPendingBindings becomes false after the first pass.
 */
package com.zalderex.databinding;

import android.view.View;

public class ProductItemBindingImpl extends ProductItemBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 through 22 are filled by view id, and slot 0 holds the tagged root.
        sViewsWithIds.put(2131298567, 1);
        sViewsWithIds.put(2131298684, 2);
        sViewsWithIds.put(2131298907, 3);
        sViewsWithIds.put(2131298758, 4);
        sViewsWithIds.put(2131298762, 5);
        sViewsWithIds.put(2131298761, 6);
        sViewsWithIds.put(2131298760, 7);
        sViewsWithIds.put(2131298759, 8);
        sViewsWithIds.put(2131296578, 9);
        sViewsWithIds.put(2131298691, 10);
        sViewsWithIds.put(2131298695, 11);
        sViewsWithIds.put(2131298694, 12);
        sViewsWithIds.put(2131298693, 13);
        sViewsWithIds.put(2131298692, 14);
        sViewsWithIds.put(2131296577, 15);
        sViewsWithIds.put(2131298634, 16);
        sViewsWithIds.put(2131298636, 17);
        sViewsWithIds.put(2131298638, 18);
        sViewsWithIds.put(2131298637, 19);
        sViewsWithIds.put(2131298635, 20);
        sViewsWithIds.put(2131296433, 21);
        sViewsWithIds.put(2131298572, 22);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public ProductItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 23 slots: one for the root plus the 22 views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the slot its id was mapped to; for example, rootFrame takes slot 21 and
     * icon takes slot 1. A mismatch fails with ClassCastException during construction.
     */
    private ProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[21]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.zalderex.custom.textviews.PoppinsBoldTextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.zalderex.custom.textviews.PoppinsRegularTextView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (com.zalderex.custom.textviews.PoppinsRegularTextView) bindings[19]
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[18]
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.zalderex.custom.textviews.PoppinsRegularTextView) bindings[14]
            , (com.zalderex.custom.textviews.PoppinsRegularTextView) bindings[13]
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.zalderex.custom.textviews.PoppinsRegularTextView) bindings[8]
            , (com.zalderex.custom.textviews.PoppinsRegularTextView) bindings[7]
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's binding tag is cleared, because no other view in this layout is found by
        // tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit, so hasPendingBindings reports true until the scheduled
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Reads the flag under the same lock that executeBindings uses to clear it.
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables exist to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observable fields are
        // registered and there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views take bound values, so resetting the flag under the lock is the whole
            // binding pass.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
