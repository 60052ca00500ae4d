/*
 * Concrete binding for the progress layout: mapBindings collects five slots, slot 0 being the root
 * container, and the constructor hands them to the parent's typed fields before marking the
 * binding dirty. A single dirty flag, guarded by synchronized blocks, is set by invalidateAll and
 * cleared by executeBindings; with no variables or observed fields there is nothing else to
 * update.
 */
package com.zalderex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beardedhen.androidbootstrap.BootstrapProgressBar;
import com.zalderex.custom.textviews.PoppinsMediumTextView;
import com.zalderex.custom.textviews.PoppinsRegularTextView;

public class ProgressBarBindingImpl extends ProgressBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // view ids mapped to their binding slots
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is taken by the root, so the listed indexes run from 1 to 4, below the count of 5
        // given to mapBindings.
        sViewsWithIds.put(2131298907, 1);
        sViewsWithIds.put(2131298675, 2);
        sViewsWithIds.put(2131298673, 3);
        sViewsWithIds.put(2131296556, 4);
    }

    /**
     * -1 marks the binding as pending from the start; invalidateAll narrows it to the single bit 1
     * and executeBindings drops it to 0.
     */
    private long mDirtyFlags = -1;

    public ProgressBarBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private ProgressBarBindingImpl(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // The root goes to progressContainer and the rest run backwards: slot 4 becomes titleText,
        // 3 mediumText, 2 progressBar and 1 statusText.
        super(bindingComponent, root, 0
                , (PoppinsRegularTextView) bindings[4]
                , (RelativeLayout) bindings[0]
                , (PoppinsMediumTextView) bindings[3]
                , (BootstrapProgressBar) bindings[2]
                , (PoppinsRegularTextView) bindings[1]
        );
        // The container is the root here, so its tag is the one cleared before setRootTag ties
        // this binding to it.
        this.progressContainer.setTag(null);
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
        // Nothing in the layout needs updating, so clearing the flag is all a rebind does.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
