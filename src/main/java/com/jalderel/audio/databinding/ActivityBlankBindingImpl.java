/*
 * Creates the concrete binding for activity_blank by mapping nine view slots from the inflated
 * tree and passing them to ActivityBlankBinding. Refresh state is a two-bit mask under this
 * object's lock: 0x1 when the toolbar binding reports a full change, 0x2 for invalidateAll.
 * executeBindings clears the mask and re-runs only the included toolbar's bindings, since nothing
 * else is bound here.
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

public class ActivityBlankBindingImpl extends ActivityBlankBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are nine slots: the root at 0, the toolbar include at 1, and seven ids at 2 to 8.
    // mapBindings is given the same count.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_toolbar});
    // Slot numbers must match the indices the private constructor casts; for example, minute_pv at
    // 4 becomes minutePv and second_pv at 6 becomes secondPv.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView7, 2);
    sViewsWithIds.put(R.id.ll_time, 3);
    sViewsWithIds.put(R.id.minute_pv, 4);
    sViewsWithIds.put(R.id.minute_tv, 5);
    sViewsWithIds.put(R.id.second_pv, 6);
    sViewsWithIds.put(R.id.second_tv, 7);
    sViewsWithIds.put(R.id.tv_start, 8);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityBlankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The view tree is walked once here, and the filled array feeds the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityBlankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 is the toolbar's observer slot, handled as case 0 in onFieldChange.
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[2]
      , (com.viterbi.common.databinding.ViewToolbarBinding) bindings[1]
      , (android.widget.LinearLayout) bindings[3]
      , (com.jalderel.audio.widget.view.PickerView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (com.jalderel.audio.widget.view.PickerView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      );
    // Makes this binding the container of the toolbar binding, so the toolbar's rebind requests
    // pass through this one.
    setContainedBinding(this.include6);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the root tag mapBindings used, then setRootTag stores this binding on the root for
    // later bind calls.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the initial bind with the refresh bit set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    include6.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (include6.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar binding gets the same lifecycle owner as this one.
    include6.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInclude6((com.viterbi.common.databinding.ViewToolbarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only BR._all sets 0x1; the toolbar's other field ids return false.
   */
  private boolean onChangeInclude6(com.viterbi.common.databinding.ViewToolbarBinding Include6, int fieldId) {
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
        mDirtyFlags = 0;
    }
    executeBindingsOn(include6);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include6
      flag 1 (0x2L): null
    flag mapping end*/
}
