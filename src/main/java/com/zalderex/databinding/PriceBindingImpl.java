/*
 * Finds the four price labels by id and passes them to PriceBinding, then runs an empty binding
 * pass. The root LinearLayout is the only tagged view, at slot 0 of a five-slot array, and the
 * labels fill slots 1 to 4. With no variables, mDirtyFlags only records that the first pass is
 * still outstanding.
 */
package com.zalderex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PriceBindingImpl extends PriceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 is the highest, so mapBindings below needs at least five slots.
        sViewsWithIds.put(2131298629, 1);
        sViewsWithIds.put(2131298626, 2);
        sViewsWithIds.put(2131296553, 3);
        sViewsWithIds.put(2131297533, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are remapped rather than passed in order: firstLabel gets slot 3 and fourthLabel
        // slot 1.
        super(bindingComponent, root, 0
            , (com.zalderex.custom.textviews.PoppinsBoldTextView) bindings[3]
            , (com.zalderex.custom.textviews.PoppinsBoldTextView) bindings[4]
            , (com.zalderex.custom.textviews.PoppinsBoldTextView) bindings[2]
            , (com.zalderex.custom.textviews.PoppinsBoldTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a binding tag to clear; setRootTag then records this binding on
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit, so hasPendingBindings is true until executeBindings
                // clears it.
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
        // With no variables, every id returns true and nothing is kept.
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
            // The pass touches no views; it only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
