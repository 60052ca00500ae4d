/*
 * Binds a DetailsActivity to the form by copying the activity's item-selected listener and text
 * watcher onto three spinners and three edit texts, through DetailsActivity's static helpers.
 * State lives in mDirtyFlags, guarded by synchronizing on this. setActivity and invalidateAll set
 * bits and request a rebind, and executeBindings takes and clears those bits in one locked step
 * before touching any view. Bits 0x4 and 0x8 are set only on the local copy during a pass, to
 * record whether the activity was null.
 */
package com.zalderex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalderex.ui.ecom.express.DetailsActivity;

public class ExpressDetailsBindingImpl extends ExpressDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the single view found by id rather than by binding tag to slot 7 of the bindings
        // array; that slot becomes titleLabel.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296354, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ExpressDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 is the root LinearLayout, slots 1 to 6 are the tagged input views
        // and slot 7 is the id-mapped label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ExpressDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array is reordered to the superclass parameter order. For example, slot 2 becomes
        // nameInput, slot 1 cityInput and slot 3 typeSpinner. Wrong indices would attach listeners
        // to the wrong views.
        super(bindingComponent, root, 0
            , (com.zalderex.custom.edittexts.PoppinsRegularEditText) bindings[2]
            , (com.zalderex.custom.textviews.PoppinsSemiBoldTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (com.zalderex.custom.edittexts.PoppinsRegularEditText) bindings[1]
            , (com.zalderex.custom.edittexts.PoppinsRegularEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            );
        // Binding tags are cleared on the six tagged inputs and the root container; titleLabel was
        // matched by id and is left alone.
        this.nameInput.setTag(null);
        this.countrySpinner.setTag(null);
        this.stateSpinner.setTag(null);
        this.cityInput.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.zipInput.setTag(null);
        this.typeSpinner.setTag(null);
        // setRootTag records this binding on the root view so the library can find it later, and
        // invalidateAll then queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. It replaces the all-ones start value with 0x2,
                // so the next pass takes the 0x3 branches even if no activity was ever set.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 2 is routed to setActivity, and it is the same id that setActivity
        // passes to notifyPropertyChanged. Any other id returns false so the caller can tell it
        // was ignored.
        if (2 == variableId) {
            setActivity((com.zalderex.ui.ecom.express.DetailsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.zalderex.ui.ecom.express.DetailsActivity Activity) {
        // Bit 0x1 marks the activity as changed; notifyPropertyChanged informs observers and
        // requestRebind schedules a later executeBindings.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are copied and zeroed under the lock, a setActivity arriving mid-pass
        // sets fresh bits and earns its own pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalderex.ui.ecom.express.DetailsActivity activity = mActivity;
        android.widget.AdapterView.OnItemSelectedListener activityItemSelectedListener = null;
        boolean activityNotNull = false;
        android.text.TextWatcher activityTextWatcher = null;
        android.text.TextWatcher activityNotNullActivityTextWatcher = null;

        // 0x3 covers both the activity bit and the invalidate-all bit. Example: after setActivity
        // with a non-null activity the flags are 0x1, so this branch runs, 0x8 is added to give
        // 0x9, and both the listener and the watcher are read. With a null activity, 0x4 is added
        // instead and both stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            activityNotNull = activity != null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (activityNotNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if (activity != null) {
                activityItemSelectedListener = activity.getItemSelectedListener();
            }
        }
        // the text watcher is only read while an activity is bound
        if ((dirtyFlags & 0x8L) != 0) {
            if (activity != null) {
                activityTextWatcher = activity.getTextWatcher();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Picks null whenever the activity was null at the start of this pass.
            activityNotNullActivityTextWatcher = activityNotNull ? activityTextWatcher : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every pass that sees 0x1 or 0x2 hands all six views the current values. That
            // includes null after the activity has been cleared; what happens with null depends on
            // the DetailsActivity helpers.
            DetailsActivity.bindTextChangedListener(this.nameInput, activityNotNullActivityTextWatcher);
            DetailsActivity.bindItemSelectedListener(this.countrySpinner, activityItemSelectedListener);
            DetailsActivity.bindItemSelectedListener(this.stateSpinner, activityItemSelectedListener);
            DetailsActivity.bindTextChangedListener(this.cityInput, activityNotNullActivityTextWatcher);
            DetailsActivity.bindTextChangedListener(this.zipInput, activityNotNullActivityTextWatcher);
            DetailsActivity.bindItemSelectedListener(this.typeSpinner, activityItemSelectedListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
        flag 2 (0x4L): activity != null ? activity.getTextWatcher() : null, activity is null
        flag 3 (0x8L): activity != null ? activity.getTextWatcher() : null, activity is not null
    flag mapping end*/
}
