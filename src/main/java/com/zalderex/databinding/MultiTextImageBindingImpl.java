/*
 * Concrete binding for the multi-text layout: its constructor lets mapBindings walk the root view
 * and sort views into nine slots by id, casts each slot into the parent's typed fields, and marks
 * everything dirty. The dirty flag is the only state, written under a lock by invalidateAll and
 * cleared by executeBindings; since the layout has no variables or observed fields, a rebind does
 * nothing else.
 */
package com.zalderex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalderex.custom.textviews.PoppinsBoldTextView;
import com.zalderex.custom.textviews.PoppinsMediumTextView;
import com.zalderex.custom.textviews.PoppinsRegularTextView;
import com.zalderex.custom.textviews.PoppinsSemiBoldTextView;

public class MultiTextImageBindingImpl extends MultiTextImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // view ids mapped to their binding slots
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so listed slots start at 1, and each value is an index into the
        // array mapBindings returns and must stay below the count of 9 passed in the constructor.
        sViewsWithIds.put(2131298820, 1);
        sViewsWithIds.put(2131298821, 2);
        sViewsWithIds.put(2131298575, 3);
        sViewsWithIds.put(2131298669, 4);
        sViewsWithIds.put(2131298668, 5);
        sViewsWithIds.put(2131298625, 6);
        sViewsWithIds.put(2131296556, 7);
        sViewsWithIds.put(2131296439, 8);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts at -1 so the binding counts as pending even before invalidateAll runs; any non-zero
     * value means pending.
     */
    private long mDirtyFlags = -1;

    public MultiTextImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    private MultiTextImageBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Slots do not follow field order: the view whose id is put at slot 1 becomes imageView
        // and slot 8 becomes boldTitle, so editing the table without this list swaps fields or
        // fails a cast.
        super(bindingComponent, root, 0
                , (PoppinsBoldTextView) bindings[8]
                , (PoppinsRegularTextView) bindings[7]
                , (PoppinsSemiBoldTextView) bindings[3]
                , (PoppinsMediumTextView) bindings[6]
                , (PoppinsMediumTextView) bindings[5]
                , (PoppinsMediumTextView) bindings[4]
                , (ImageView) bindings[1]
                , (PoppinsBoldTextView) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then links this binding
        // to the root view so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so the value is ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, running bindings only clears the flag, so
        // hasPendingBindings reports false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
