/*
 * Builds the activity_splicing binding by walking the inflated tree into an 18-slot array and
 * casting each slot to its base-class field. It treats the toolbar's binding as its one local
 * field. Bit 0 of the dirty flags marks a change reported by the toolbar and bit 1 a full
 * invalidation. Invalidation, pending checks, the lifecycle owner and rebinds are each passed on
 * to the toolbar binding, so the two act as one, and a rebind only clears the flags and runs the
 * toolbar's bindings.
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

public class ActivitySplicingBindingImpl extends ActivitySplicingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 18 slots: root at 0, include at 1, views at 2 to 17.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    // Under root slot 0, the view_toolbar include gets slot 1 and R.layout.view_toolbar, so
    // mapBindings puts a binding in that slot rather than a plain view.
    sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_toolbar});
    sViewsWithIds = new SparseIntArray();
    // Each index here must match a bindings[] cast in the private constructor; a wrong index
    // yields the wrong view or a ClassCastException.
    sViewsWithIds.put(R.id.info, 2);
    sViewsWithIds.put(R.id.wavesfv, 3);
    sViewsWithIds.put(R.id.hlv_scroll, 4);
    sViewsWithIds.put(R.id.ll_wave_content, 5);
    sViewsWithIds.put(R.id.ll_time_counter1, 6);
    sViewsWithIds.put(R.id.waveview, 7);
    sViewsWithIds.put(R.id.iv_add, 8);
    sViewsWithIds.put(R.id.tv_01, 9);
    sViewsWithIds.put(R.id.info02, 10);
    sViewsWithIds.put(R.id.wavesfv02, 11);
    sViewsWithIds.put(R.id.hlv_scroll02, 12);
    sViewsWithIds.put(R.id.ll_wave_content02, 13);
    sViewsWithIds.put(R.id.ll_time_counter02, 14);
    sViewsWithIds.put(R.id.waveview02, 15);
    sViewsWithIds.put(R.id.iv_add02, 16);
    sViewsWithIds.put(R.id.tv_02, 17);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivitySplicingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ActivitySplicingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one local field, numbered 0, which onFieldChange maps to the toolbar binding.
    super(bindingComponent, root, 1
      , (com.v.audio.view.ObservableScrollView) bindings[4]
      , (com.v.audio.view.ObservableScrollView) bindings[12]
      , (com.viterbi.common.databinding.ViewToolbarBinding) bindings[1]
      , (android.widget.RelativeLayout) bindings[2]
      , (android.widget.RelativeLayout) bindings[10]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.LinearLayout) bindings[14]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[13]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[17]
      , (com.v.audio.view.WaveSurfaceView) bindings[3]
      , (com.v.audio.view.WaveSurfaceView) bindings[11]
      , (com.v.audio.view.WaveformView_1) bindings[7]
      , (com.v.audio.view.WaveformView_1) bindings[15]
      );
    // Makes this binding the toolbar binding's container, so the two are linked when rebinds are
    // requested.
    setContainedBinding(this.include);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The toolbar is invalidated as well, so one rebind refreshes both; 0x2 is the
    // full-invalidation bit, distinct from the 0x1 set by onChangeInclude.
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
    // This binding's own flags are checked first, and the toolbar's pending state counts too, so a
    // change only inside the toolbar still reports true.
    if (include.hasPendingBindings()) {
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
    // Only a change to all of the toolbar's properties (BR._all) sets bit 0; a single-property
    // change returns false and is not tracked here.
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
    // The flags are cleared before this call, so a change signalled while the toolbar rebinds sets
    // fresh flags instead of being wiped.
    executeBindingsOn(include);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include
      flag 1 (0x2L): null
    flag mapping end*/
}
