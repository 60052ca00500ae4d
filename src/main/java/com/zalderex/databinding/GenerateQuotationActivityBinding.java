/*
 * Concrete GenerateQuotationBinding that fills twelve view slots through mapBindings. Part of them
 * go up to the superclass, two layouts stay here, and one included binding sits inside the view in
 * slot 1. The one variable, the activity with id 1, is stored by setActivity, which sets dirty bit
 * 0x1 and requests a rebind. executeBindings snapshots and clears the bits under the lock. When
 * bit 0x1 or 0x2 was set, it reads the activity's spinner listener and passes it to
 * DetailsActivity.bindItemSelectedListener for three spinners. Each pass ends by running the
 * include's bindings.
 */
package com.zalderex.databinding;

import android.view.View;
import android.widget.AdapterView;

import com.zalderex.ui.ecom.express.DetailsActivity;

public class GenerateQuotationActivityBinding extends com.zalderex.databinding.GenerateQuotationBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all; the include inside the view in slot 1 puts its binding into slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(
            1, new String[] {"wallet_summary"},
            new int[] {5}, new int[] {com.zalderex.R.layout.wallet_summary});
        // Slots 6 to 11 come from view ids. Slots 0 to 4 are not listed and are found by
        // mapBindings through view tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalderex.R.id.headerLayout, 6);
        sViewsWithIds.put(com.zalderex.R.id.footerLayout, 7);
        sViewsWithIds.put(com.zalderex.R.id.summaryLayout, 8);
        sViewsWithIds.put(com.zalderex.R.id.separator, 9);
        sViewsWithIds.put(com.zalderex.R.id.separater, 10);
        sViewsWithIds.put(com.zalderex.R.id.titleText, 11);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout headerLayout;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout footerLayout;
    @androidx.annotation.Nullable
    private final com.zalderex.databinding.LinearSummaryBinding walletSummary;

    public GenerateQuotationActivityBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings must run before super, so the array is built here and passed to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GenerateQuotationActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalderex.custom.textviews.PoppinsMediumTextView) bindings[7]
            , (com.zalderex.custom.textviews.PoppinsBoldTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
            , (com.zalderex.custom.textviews.PoppinsBoldTextView) bindings[11]
            , (com.zalderex.custom.textviews.PoppinsRegularTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            );
        // The spinner fields belong to the superclass and are already assigned by super, so their
        // tags can be cleared here.
        this.categorySpinner.setTag(null);
        this.unitSpinner.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        this.walletSummary = (com.zalderex.databinding.LinearSummaryBinding) bindings[5];
        // Makes the include a contained child, so its rebind requests go through this binding.
        setContainedBinding(this.walletSummary);
        this.taxSpinner.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidation. executeBindings tests mask 0x3, so a full
                // invalidation rebinds the spinner listeners just as a new activity would.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated along with this binding.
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
        // Pending work in the include keeps this binding pending even when its own bits are clear.
        if (walletSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable. The cast accepts null, but any other type throws
        // ClassCastException.
        if (1 == variableId) {
            setActivity((com.zalderex.ui.ecom.express.GenerateQuotationActivity) variable);
        }
        else {
            // An unknown id returns false, telling the caller this layout does not declare it.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        walletSummary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The activity is a plain variable rather than an observed field, so no field change ever
        // marks this binding dirty.
        return false;
    }

    @Override
    public void setActivity(@androidx.annotation.Nullable com.zalderex.ui.ecom.express.GenerateQuotationActivity Activity) {
        // The new activity is not compared with the old one, so every call sets bit 0x1 and
        // schedules a rebind.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks registered on this binding that variable id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside one lock, so a bit set by a concurrent setter
        // after this point survives for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalderex.ui.ecom.express.GenerateQuotationActivity activity = mActivity;
        AdapterView.OnItemSelectedListener activityGetSpinnerListener = null;

        // For example, after setActivity dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the listener
        // is read. After invalidateAll it is 0x2, which also passes the mask.
        if ((dirtyFlags & 0x3L) != 0) {
                // read activity != null
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // A null activity leaves the listener null instead of throwing.
                    activityGetSpinnerListener = activity.getSpinnerListener();
                }
        }
        // Same mask as above, so all three spinners get the listener together; when the activity
        // is null, each of them receives null.
        if ((dirtyFlags & 0x3L) != 0) {
            DetailsActivity.bindItemSelectedListener(this.categorySpinner, activityGetSpinnerListener);
            DetailsActivity.bindItemSelectedListener(this.unitSpinner, activityGetSpinnerListener);
            DetailsActivity.bindItemSelectedListener(this.taxSpinner, activityGetSpinnerListener);
        }
        // The include runs its pending bindings at the end of every pass, whatever the flags held.
        executeBindingsOn(walletSummary);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
