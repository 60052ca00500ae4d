/*
 * Concrete binding with no variables or observed fields. It maps the view tree and passes slot 2
 * to the parent as recyclerView and slot 1 as titleText. It keeps a dirtyFlags word only so the
 * rebind cycle knows whether a pass is pending. invalidateAll sets the flag and requests a rebind,
 * while executeBindings only clears it, so no view is changed after construction.
 */
package com.zalderex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.custom.textviews.PoppinsBoldTextView;

public class ListWithTitleBindingImpl extends ListWithTitleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    // Both children are located by id. Slot 0 is left for the root, which mapBindings finds by its
    // tag.
    viewIdMap.put(2131298901, 1);
    viewIdMap.put(2131298644, 2);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags;

  public ListWithTitleBindingImpl(@Nullable DataBindingComponent eventConverter,
      @NonNull final View root) {
    // An array length of 3 holds the root plus the two mapped children.
    this(eventConverter, root, ViewDataBinding.mapBindings(eventConverter, root, 3, includedLayouts, viewIdMap));
  }

  private ListWithTitleBindingImpl(DataBindingComponent eventConverter,
      final View root, Object[] eventConverter1) {
    super(eventConverter, root, 0
        , (RecyclerView) eventConverter1[2]
        , (PoppinsBoldTextView) eventConverter1[1]
    );

      // Setting -1 marks the binding dirty until invalidateAll below sets the flags to 1.
      this.dirtyFlags = -1L;
      this.rootLayout = (LinearLayout) eventConverter1[0];
      this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (this.dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId,
       @Nullable final Object listener) {
      // Reports every id as handled, but there are no variable fields to store the value in.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId,
       java.lang.Object object, int fieldId) {
    switch (localFieldId) {
        default : 
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, so hasPendingBindings returns false afterwards.
      this.dirtyFlags = 0;
    }
  }
}
