/*
 * Connects the inflated introduction layout to ActivityIntroductionBinding through a three-slot
 * array. mapBindings fills that array, with the toolbar include becoming a nested binding in slot
 * 1, and the constructor passes slots 1 and 2 to the parent. A dirty-flag word tracks a pending
 * refresh or a whole-object toolbar change. Each pass clears the word and rebinds the toolbar.
 */
package com.jalderel.audio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalderel.audio.BR;
import com.jalderel.audio.R;

public class ActivityIntroductionBindingImpl extends ActivityIntroductionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 3 slots: root at 0, include at 1, views at 2 to 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The include is declared on the root, index 0, and its layout is named so that mapBindings
    // can build the toolbar's own binding.
    sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_toolbar});
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView takes slot 2 and is cast back from bindings[2] in the private constructor.
    sViewsWithIds.put(R.id.recycler, 2);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityIntroductionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityIntroductionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one observed local field, the toolbar, which onFieldChange receives as localFieldId
    // 0.
    super(bindingComponent, root, 1
      , (com.viterbi.common.databinding.ViewToolbarBinding) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
    setContainedBinding(this.include);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with flag 0x2, so the first frame runs executeBindings and rebinds the toolbar.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value is overwritten rather than ORed, folding any pending 0x1 toolbar change into
        // the full refresh.
        mDirtyFlags = 0x2L;
    }
    include.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending toolbar work counts as pending here; this check runs outside the lock.
    if (include.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is stored: any id returns true.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInclude((com.viterbi.common.databinding.ViewToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(com.viterbi.common.databinding.ViewToolbarBinding Include, int fieldId) {
    // Only BR._all marks bit 0x1; any narrower property change returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing before the toolbar pass lets a change raised during it set a fresh flag.
        mDirtyFlags = 0;
    }
    executeBindingsOn(include);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include
      flag 1 (0x2L): null
    flag mapping end*/
}
