/*
 * Concrete RecyclerLayoutBinding for a four-slot layout: a root LinearLayout, one included summary
 * binding, and the recycler view and title text that go to the superclass. It declares no
 * variables and observes no fields. Its binding pass only clears its own dirty bit and then runs
 * the include's bindings. Invalidation, pending checks and the lifecycle owner are all forwarded
 * to the include as well.
 */
package com.zalderex.databinding;

import android.view.View;

public class DetailsRecyclerBinding extends com.zalderex.databinding.RecyclerLayoutBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view in slot 0 contains the single include, whose binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0, new String[] {"wallet_summary"},
            new int[] {1}, new int[] {com.zalderex.R.layout.wallet_summary});
        // Maps view ids to slots 2 and 3, which the private constructor hands up as the recycler
        // view and the title text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296562, 2);
        sViewsWithIds.put(com.zalderex.R.id.titleText, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.Nullable
    private final com.zalderex.databinding.LinearSummaryBinding walletSummary;

    public DetailsRecyclerBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings has to run before super, so its result is computed here and passed into the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DetailsRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.zalderex.custom.textviews.PoppinsBoldTextView) bindings[3]
            );
        // Registering the include as a contained binding routes its rebind requests through this
        // binding.
        this.walletSummary = (com.zalderex.databinding.LinearSummaryBinding) bindings[1];
        setContainedBinding(this.walletSummary);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root layout, now that the view has been
        // found.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil lookups on root return it.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit. Assigning it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // The include is invalidated as well, because this binding drives its refresh.
        walletSummary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts even when this binding's own flag is clear.
        if (walletSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // No variables are declared: the value is not stored and every id returns true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        walletSummary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is this binding's entire pass; afterwards the include runs its own
            // pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(walletSummary);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
