/*
 * Concrete binding for the stub layout: mapBindings fills four slots, the stub slot is wrapped in
 * a new ViewStubProxy, and the proxy is told which binding contains it. Besides the usual dirty
 * flag, executeBindings forwards to the stub's own binding once the stub has been inflated, so
 * that nested layout is refreshed together with this one.
 */
package com.zalderex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.zalderex.custom.textviews.PoppinsBoldTextView;
import com.zalderex.custom.textviews.PoppinsRegularTextView;

public class ViewStubTextBindingImpl extends ViewStubTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // view ids mapped to their binding slots
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the stub, 2 the regular text and 3 the bold text, all below the count of 4
        // passed to mapBindings; slot 0 is the root LinearLayout.
        sViewsWithIds.put(2131299310, 1);
        sViewsWithIds.put(2131296365, 2);
        sViewsWithIds.put(2131298831, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public ViewStubTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private ViewStubTextBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0
                , (PoppinsRegularTextView) bindings[2]
                , (PoppinsBoldTextView) bindings[3]
                , new ViewStubProxy((ViewStub) bindings[1])
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the proxy tie the stub's later binding to this one; it has to follow super(), which
        // is where the viewStub field is set.
        this.viewStub.setContainedBinding(this);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // the inflated stub layout has its own binding to run
        if (viewStub.getBinding() != null) {
            executeBindingsOn(viewStub.getBinding());
        }
    }
}
