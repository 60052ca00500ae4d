/*
 * Concrete TabbedLayoutBinding for an eleven-slot layout. One included binding of type
 * PriceBinding sits in slot 2, inside the view in slot 1. It declares one observed local field,
 * index 0, for that include: when the include reports field id 0 changed, dirty bit 0x1 is set and
 * a rebind follows. executeBindings only clears the flags and runs the include's bindings. The
 * remaining overrides forward invalidation, pending checks and the lifecycle owner to the include.
 */
package com.zalderex.databinding;

import android.view.View;

public class PudoDashboardTabBinding extends com.zalderex.databinding.TabbedLayoutBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots; the include from R.layout.layout_pudo_dashboard lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            1, new String[] {"layout_pudo_dashboard"},
            new int[] {2}, new int[] {com.zalderex.R.layout.layout_pudo_dashboard});
        // Slots 3 to 10 come from view ids. Slots 0 and 1 are the two layouts kept in this class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalderex.R.id.tabLayout, 3);
        sViewsWithIds.put(com.zalderex.R.id.inputEditText, 4);
        sViewsWithIds.put(com.zalderex.R.id.headerText, 5);
        sViewsWithIds.put(com.zalderex.R.id.subtitleText, 6);
        sViewsWithIds.put(com.zalderex.R.id.resultsList, 7);
        sViewsWithIds.put(com.zalderex.R.id.progressBar, 8);
        sViewsWithIds.put(com.zalderex.R.id.actionText, 9);
        sViewsWithIds.put(com.zalderex.R.id.frameContainer, 10);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout topLayout;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout bottomLayout;

    public PudoDashboardTabBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings must run before super, so its array is handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PudoDashboardTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the base class room to watch one observed field, which
        // onFieldChange receives as index 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.zalderex.custom.textviews.PoppinsRegularTextView) bindings[5]
            , (com.zalderex.custom.textviews.PoppinsMediumTextView) bindings[6]
            , (com.zalderex.databinding.PriceBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (com.zalderex.custom.textviews.PoppinsBoldTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (com.zalderex.custom.edittexts.PoppinsRegularEditText) bindings[4]
            );
        // super has already stored the include as pudoDashboard. Registering it here as contained
        // routes its rebind requests through this binding.
        setContainedBinding(this.pudoDashboard);
        this.topLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find this layout, and does the same for the bottom
        // layout below.
        this.topLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is full invalidation; bit 0x1 is reserved for changes reported by the
                // include.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated along with this binding.
        pudoDashboard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include keeps this binding pending even when its own bits are clear.
        if (pudoDashboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // No variables are declared: nothing is stored and every id returns true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pudoDashboard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is known; any other index returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onPudoDashboardChanged((com.zalderex.databinding.PriceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPudoDashboardChanged(com.zalderex.databinding.PriceBinding PudoDashboard, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true, which makes the runtime request a rebind. Any
        // other field id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Neither bit updates any view here, so clearing both is enough before the include
            // runs.
            mDirtyFlags = 0;
        }
        executeBindingsOn(pudoDashboard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pudoDashboard
        flag 1 (0x2L): null
    flag mapping end*/
}
