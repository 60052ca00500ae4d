/*
 * Keeps the visibility of four views in step with four ObservableField<Integer> values held by the
 * bound ExpressHomeScreenActivity. A 64-bit dirty mask records what changed. setActivity,
 * invalidateAll and the four onChange handlers only set bits and request a rebind. executeBindings
 * later takes and clears the mask under the lock, re-reads only the affected fields, re-registers
 * listeners on them and writes the values to the views. Bits 0x1, 0x2, 0x4 and 0x8 stand for local
 * field ids 0 to 3, 0x10 for the activity variable and 0x20 for a full invalidation.
 */
package com.zalderex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zalderex.ui.ecom.express.ExpressHomeScreenActivity;

public class ExpressHomeScreenBindingImpl extends ExpressHomeScreenBinding  {

    @androidx.annotation.Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final  SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only one view is listed by id, going into slot 5 of the six-slot bindings array;
        // mapBindings fills the other slots from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296576, 5);
    }
    /**
     * Starts with every bit set, so the binding reports pending work from the moment it exists;
     * the constructor then narrows the mask to 0x20 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final LinearLayout mboundView2;

    public ExpressHomeScreenBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots cover indices 0 to 5, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ExpressHomeScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four cases in onFieldChange. Slots map to divider
        // 5, leftPanel 3, rightPanel 4 and bottomPanel 1.
        super(bindingComponent, root, 4
            , (View) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (FrameLayout) bindings[1]
            );
        // Tags used during mapping are cleared from the bound views, and setRootTag marks the root
        // so the binding can later be looked up from it.
        this.leftPanel.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rightPanel.setTag(null);
        this.bottomPanel.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so every panel gets a visibility before any field changes.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because every branch mask in executeBindings includes
            // 0x20, so this bit alone refreshes all four views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // variable id 1 is the activity
        if (1 == variableId) {
            setActivity((ExpressHomeScreenActivity) variable);
        }
        else {
            // Any other id is rejected; for example, setVariable(2, x) stores nothing and returns
            // false.
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setActivity(@androidx.annotation.Nullable ExpressHomeScreenActivity Activity) {
        // Only the dirty bit is set under the lock. notifyPropertyChanged(1) informs observers of
        // the activity property, and requestRebind schedules executeBindings.
        this.mActivity = Activity;
        synchronized(this) {
            // 0x10 is part of all four branch masks, so a new activity, including null, refreshes
            // every panel and moves the listeners to the new activity's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 is emptyStateVisibility, 1
        // padalaVisibility, 2 quotationVisibility and 3 pudoVisibility. Any other id returns false
        // and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityU((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeActivityR((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeActivityT((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeActivityS((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityU(ObservableField<Integer> ActivityU, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true, which lets the base class request a
        // rebind; other fieldIds are ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeActivityR(ObservableField<Integer> ActivityR, int fieldId) {
        // Same pattern, marking bit 0x2 for padalaVisibility.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeActivityT(ObservableField<Integer> ActivityT, int fieldId) {
        // Same pattern, marking bit 0x4 for quotationVisibility.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeActivityS(ObservableField<Integer> ActivityS, int fieldId) {
        // Same pattern, marking bit 0x8 for pudoVisibility.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask together means a change that arrives while the views are
            // being written sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.zalderex.ui.ecom.express.ExpressHomeScreenActivity.emptyStateVisibility
        ObservableField<Integer> ActivityU = null;
        // field com.zalderex.ui.ecom.express.ExpressHomeScreenActivity.padalaVisibility
        ObservableField<Integer> ActivityR = null;
        // read Activity.S.get()
        Integer ActivitySActivityViewVISIBLEActivityViewGONE = null;
        int AndroidxDatabindingViewDataBindingSafeUnboxActivitySActivityViewVISIBLEActivityViewGONE = 0;
        // read Activity.R.get()
        Integer ActivityRActivityViewVISIBLEActivityViewGONE = null;
        // field com.zalderex.ui.ecom.express.ExpressHomeScreenActivity.pudoVisibility
        ObservableField<Integer> ActivityS1 = null;
        // field com.zalderex.ui.ecom.express.ExpressHomeScreenActivity.quotationVisibility
        ObservableField<Integer> ActivityT = null;
        // read Activity.U.get()
        Integer ActivityUActivityViewVISIBLEActivityViewGONE = null;
        ExpressHomeScreenActivity activity = mActivity;
        // read Activity.T.get()
        Integer ActivityTActivityViewVISIBLEActivityViewGONE = null;
        int AndroidxDatabindingViewDataBindingSafeUnboxActivityTActivityViewVISIBLEActivityViewGONE = 0;
        int AndroidxDatabindingViewDataBindingSafeUnboxActivityUActivityViewVISIBLEActivityViewGONE = 0;
        int AndroidxDatabindingViewDataBindingSafeUnboxActivityRActivityViewVISIBLEActivityViewGONE = 0;

        // 0x3f covers all six bits, so any set bit enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is 0x20 (full invalidation), 0x10 (new activity) or 0x1 (emptyStateVisibility
            // changed). A change to padalaVisibility alone (0x2) skips this branch.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (activity != null) {
                        ActivityU = activity.emptyStateVisibility;
                    }
                    // Registers under local id 0 even when the field is null, replacing any
                    // listener left on an earlier activity's field, so later changes arrive
                    // through onChangeActivityU.
                    updateRegistration(0, ActivityU);


                    if (ActivityU != null) {
                        ActivityUActivityViewVISIBLEActivityViewGONE = ActivityU.get();
                    }

                // safeUnbox turns a null Integer into 0. A null activity, null field or null value
                // therefore gives visibility 0, which is View.VISIBLE.
                AndroidxDatabindingViewDataBindingSafeUnboxActivityUActivityViewVISIBLEActivityViewGONE = ViewDataBinding.safeUnbox(ActivityUActivityViewVISIBLEActivityViewGONE);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (activity != null) {
                        ActivityR = activity.padalaVisibility;
                    }
                    updateRegistration(1, ActivityR);


                    if (ActivityR != null) {
                        ActivityRActivityViewVISIBLEActivityViewGONE = ActivityR.get();
                    }

                AndroidxDatabindingViewDataBindingSafeUnboxActivityRActivityViewVISIBLEActivityViewGONE = ViewDataBinding.safeUnbox(ActivityRActivityViewVISIBLEActivityViewGONE);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (activity != null) {
                        ActivityT = activity.quotationVisibility;
                    }
                    updateRegistration(2, ActivityT);


                    if (ActivityT != null) {
                        ActivityTActivityViewVISIBLEActivityViewGONE = ActivityT.get();
                    }

                AndroidxDatabindingViewDataBindingSafeUnboxActivityTActivityViewVISIBLEActivityViewGONE = ViewDataBinding.safeUnbox(ActivityTActivityViewVISIBLEActivityViewGONE);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (activity != null) {
                        ActivityS1 = activity.pudoVisibility;
                    }
                    updateRegistration(3, ActivityS1);


                    if (ActivityS1 != null) {
                        ActivitySActivityViewVISIBLEActivityViewGONE = ActivityS1.get();
                    }

                AndroidxDatabindingViewDataBindingSafeUnboxActivitySActivityViewVISIBLEActivityViewGONE = ViewDataBinding.safeUnbox(ActivitySActivityViewVISIBLEActivityViewGONE);
            }
        }
        // Writes follow all reads and use the same masks. For example, padalaVisibility.set(8)
        // sets 0x2, only 0x32 matches, and only leftPanel.setVisibility(8) runs.
        if ((dirtyFlags & 0x31L) != 0) {

            this.divider.setVisibility(AndroidxDatabindingViewDataBindingSafeUnboxActivityUActivityViewVISIBLEActivityViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.leftPanel.setVisibility(AndroidxDatabindingViewDataBindingSafeUnboxActivityRActivityViewVISIBLEActivityViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.rightPanel.setVisibility(AndroidxDatabindingViewDataBindingSafeUnboxActivityTActivityViewVISIBLEActivityViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.bottomPanel.setVisibility(AndroidxDatabindingViewDataBindingSafeUnboxActivitySActivityViewVISIBLEActivityViewGONE);
        }
    }
}
