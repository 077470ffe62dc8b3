/*
 * Builds the concrete binding for activity_audio_to_text. A static table maps each view id to a
 * slot, mapBindings walks the inflated tree to fill a 20-slot array, and the private constructor
 * casts those slots into the parent's fields. No binding variable is read here, so the only state
 * is a two-bit dirty mask guarded by this object's lock: 0x1 when the included toolbar reports a
 * full change, 0x2 for a full refresh. invalidateAll sets the refresh bit and schedules a rebind,
 * and executeBindings clears the mask and re-runs only the toolbar's bindings.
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

public class ActivityAudioToTextBindingImpl extends ActivityAudioToTextBinding {

  /**
   * Describes the one include: the root at slot 0 contains view_toolbar, whose binding is placed
   * in slot 1.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are 20 slots: the root at 0, the toolbar include at 1, and 18 id-bearing views at 2 to
    // 19. This count must equal the size given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_toolbar});
    // Each id gets a fixed slot, and the private constructor reads the same numbers. Renumbering
    // one side without the other makes a cast fail or point at the wrong view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nestedScrollView, 2);
    sViewsWithIds.put(R.id.textView, 3);
    sViewsWithIds.put(R.id.tv_from, 4);
    sViewsWithIds.put(R.id.textView2, 5);
    sViewsWithIds.put(R.id.tv_to, 6);
    sViewsWithIds.put(R.id.iv_copy_one, 7);
    sViewsWithIds.put(R.id.iv_copy_two, 8);
    sViewsWithIds.put(R.id.con_se, 9);
    sViewsWithIds.put(R.id.imageView2, 10);
    sViewsWithIds.put(R.id.imageView, 11);
    sViewsWithIds.put(R.id.tv_name, 12);
    sViewsWithIds.put(R.id.con_play, 13);
    sViewsWithIds.put(R.id.iv_play, 14);
    sViewsWithIds.put(R.id.lv_seekBar, 15);
    sViewsWithIds.put(R.id.tv_current, 16);
    sViewsWithIds.put(R.id.seekBar, 17);
    sViewsWithIds.put(R.id.tv_duration, 18);
    sViewsWithIds.put(R.id.tv_start, 19);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * mapBindings walks the root's view tree once, filling the array from sIncludes and
   * sViewsWithIds, before the private constructor consumes it.
   */
  public ActivityAudioToTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ActivityAudioToTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 reserves observer slot 0 for the toolbar, matching case 0 in
    // onFieldChange. The casts follow the parent constructor's parameter order; for example, slot
    // 13 (con_play) becomes conPlay and slot 9 (con_se) becomes conSe.
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.ImageView) bindings[10]
      , (com.viterbi.common.databinding.ViewToolbarBinding) bindings[1]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.LinearLayout) bindings[15]
      , (androidx.core.widget.NestedScrollView) bindings[2]
      , (android.widget.SeekBar) bindings[17]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[6]
      );
    // Makes this binding the container of the toolbar binding, so the toolbar's rebind requests
    // are routed through this one.
    setContainedBinding(this.include7);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that marked the root for mapBindings. setRootTag then attaches this binding
    // to root, so a later bind on the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, with the mask set to 0x2.
    invalidateAll();
  }

  /**
   * The mask is replaced with 0x2 rather than ORed, which drops a pending 0x1; the toolbar is
   * invalidated as well, so it is rebound anyway. requestRebind schedules executeBindings instead
   * of running it immediately.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    include7.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (include7.hasPendingBindings()) {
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
    include7.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInclude7((com.viterbi.common.databinding.ViewToolbarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only a BR._all notification sets 0x1 and returns true; finer field ids from the toolbar return
   * false.
   */
  private boolean onChangeInclude7(com.viterbi.common.databinding.ViewToolbarBinding Include7, int fieldId) {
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
    executeBindingsOn(include7);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include7
      flag 1 (0x2L): null
    flag mapping end*/
}
