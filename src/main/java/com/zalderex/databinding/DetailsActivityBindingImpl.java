/*
 * Concrete binding for the details form. The constructor maps the inflated tree into a nine-slot
 * array, takes the typed views out by slot, clears their binding tags and requests a first bind.
 * Setting the activity marks the binding dirty and schedules executeBindings, which reads the
 * activity's TextWatcher and attaches it to the three inputs through
 * DetailsActivity.bindTextChangedListener. The setters, invalidateAll, hasPendingBindings and
 * executeBindings all share one long of dirty bits, guarded by synchronizing on this.
 */
package com.zalderex.databinding;

import android.view.View;

public class DetailsActivityBindingImpl extends DetailsActivityBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views are found by resource id and placed in slots 4 through 8; slot 0 is the root
        // and slots 1 to 3 are the three inputs, which mapBindings finds by their binding tags
        // instead.
        sViewsWithIds.put(2131297332, 4);
        sViewsWithIds.put(2131297494, 5);
        sViewsWithIds.put(2131296466, 6);
        sViewsWithIds.put(2131296412, 7);
        sViewsWithIds.put(2131296413, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.ScrollView mboundView0;

    public DetailsActivityBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 9 is the slot count, covering indexes 0 through 8, which matches the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order differs from parameter order: nameInput comes from slot 3 and emailInput from
     * slot 1. Every cast must therefore match the slot that mapBindings fills for that view.
     */
    private DetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (com.zalderex.custom.textviews.PoppinsRegularTextView) bindings[8]
            , (com.zalderex.custom.edittexts.PoppinsRegularEditText) bindings[3]
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[6]
            , (com.zalderex.custom.edittexts.PoppinsRegularEditText) bindings[1]
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[4]
            , (com.zalderex.custom.edittexts.PoppinsRegularEditText) bindings[2]
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[5]
            );
        // Removes the binding tags that mapBindings used to locate these views, so the inputs keep
        // no leftover tag.
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the root view to this binding so the library can find the binding again from the
        // view.
        setRootTag(root);
        // Forces a first executeBindings pass even if setActivity is never called; with a null
        // activity, every input then receives a null watcher.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // True from any call that sets dirty bits until the next executeBindings resets
                // them to zero; the initial all-ones value also counts as pending.
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which falls inside the 0x3 mask tested by executeBindings, so
                // a full invalidation re-applies the watchers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the binding id of the activity variable
        if (2 == variableId) {
            setActivity((com.zalderex.ui.ecom.express.DetailsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setActivity(@androidx.annotation.Nullable com.zalderex.ui.ecom.express.DetailsActivity Activity) {
        // The field is assigned before the dirty bit is raised, so the executeBindings pass that
        // reads this.activity sees the new value.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks under id 2, the same id setVariable routes here, and then
        // schedules the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and resets under the lock, so a setter that runs during binding sets
        // fresh bits that a later pass picks up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalderex.ui.ecom.express.DetailsActivity Activity = this.activity;
        // read activity.textWatcher
        android.text.TextWatcher CurrentActivityTextWatcher = null;
        android.text.TextWatcher activityNotNullTextWatcher = null;
        boolean dirtyFlagsCurrentActivityNotNull = false;

        // Only bit 0x1 (activity set) or bit 0x2 (invalidate all) leads to work; if neither is
        // set, the method ends without touching the inputs.
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlagsCurrentActivityNotNull = (Activity) != (null);

            if((dirtyFlags & 0x3L) != 0) {
                if(dirtyFlagsCurrentActivityNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // The watcher is read only from a non-null activity; after setActivity(null) it
                // stays null.
                if (Activity != null) {
                    CurrentActivityTextWatcher = Activity.getTextWatcher();
                }
        }

        // Copies the watcher only when the activity is non-null, so both locals end up holding the
        // same value in every case.
        if ((dirtyFlags & 0x3L) != 0 && dirtyFlagsCurrentActivityNotNull) {
            activityNotNullTextWatcher = CurrentActivityTextWatcher;
        }

        // Calls the static helper once per input, so all three fields get the activity's current
        // watcher, or null when there is no activity.
        if ((dirtyFlags & 0x3L) != 0) {
            com.zalderex.ui.ecom.express.DetailsActivity.bindTextChangedListener(this.nameInput, CurrentActivityTextWatcher);
            com.zalderex.ui.ecom.express.DetailsActivity.bindTextChangedListener(this.emailInput, activityNotNullTextWatcher);
            com.zalderex.ui.ecom.express.DetailsActivity.bindTextChangedListener(this.phoneInput, activityNotNullTextWatcher);
        }
    }

    // dirty flags: 0x1 activity set, 0x2 invalidate all, 0x4 / 0x8 activity null / not null
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
