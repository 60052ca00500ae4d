/*
 * Concrete binding for the web content layout that only resolves views. The constructor maps five
 * slots, passes slots 2 to 4 to the superclass, keeps slots 0 and 1 as private LinearLayouts and
 * requests a bind. executeBindings only clears the dirty bit, so a binding pass changes no view.
 */
package com.zalderex.databinding;

import android.view.View;

public class WebContentBindingImpl extends WebContentBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 to 4 come from view ids; slots 0 and 1 are the two LinearLayouts found by
        // binding tag.
        sViewsWithIds.put(2131298901, 2);
        sViewsWithIds.put(2131299325, 3);
        sViewsWithIds.put(2131298831, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;

    public WebContentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 5 slots: two found by tag and three mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WebContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here is 4, 2, 3, not the id map order, so each cast must follow the slot
        // its view occupies.
        super(bindingComponent, root, 0
            , (com.zalderex.custom.textviews.PoppinsBoldTextView) bindings[4]
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The second LinearLayout is found by tag, so its binding tag is cleared just like the
        // root's.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Raises the dirty bit so the first pass is scheduled and hasPendingBindings returns true
        // until it runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables to track.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag under the lock makes the binding report no
            // pending work.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
