/*
 * Concrete binding for fra_recording. It finds the 15 identified views and the root
 * ConstraintLayout in one pass over the view tree and hands them to FraRecordingBinding. The
 * public constructor calls mapBindings, and the private one unpacks the resulting slot array by
 * index. The layout has no variables or expressions, so the rebind cycle only tracks a dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it, all under the instance lock.
 */
package com.jalderel.audio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalderel.audio.R;

public class FraRecordingBindingImpl extends FraRecordingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ll_all, 1);
    sViewsWithIds.put(R.id.tv_record_time, 2);
    sViewsWithIds.put(R.id.tv_record_setting_show, 3);
    sViewsWithIds.put(R.id.time_coder, 4);
    sViewsWithIds.put(R.id.wavesfv, 5);
    sViewsWithIds.put(R.id.waveview, 6);
    sViewsWithIds.put(R.id.hlv_scroll, 7);
    sViewsWithIds.put(R.id.ll_content, 8);
    sViewsWithIds.put(R.id.audio_progress, 9);
    sViewsWithIds.put(R.id.rl_bottom, 10);
    sViewsWithIds.put(R.id.iv_record_mark, 11);
    sViewsWithIds.put(R.id.iv_record, 12);
    sViewsWithIds.put(R.id.iv_record_off, 13);
    sViewsWithIds.put(R.id.iv_record_on, 14);
    sViewsWithIds.put(R.id.iv_record_control, 15);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FraRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the slot count, the root plus the 15 ids above, so adding an id to sViewsWithIds needs
    // this count raised too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FraRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read by the index set in sViewsWithIds, e.g. audioProgress is bindings[9] because
    // R.id.audio_progress maps to 9. The argument order follows the superclass constructor, not
    // the slot order. Passing 0 local fields matches onFieldChange never reacting.
    super(bindingComponent, root, 0
      , (com.v.audio.view.ProgressView_audio) bindings[9]
      , (com.v.audio.view.ObservableScrollView) bindings[7]
      , (android.widget.RelativeLayout) bindings[12]
      , (android.widget.ImageView) bindings[15]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.ImageView) bindings[13]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.RelativeLayout) bindings[10]
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (com.v.audio.view.WaveSurfaceView) bindings[5]
      , (com.v.audio.view.WaveformView) bindings[6]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag on the root; setRootTag then stores this binding on the root view so a later
    // bind of the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that the first rebind runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag, since there are no variables to track separately.
        mDirtyFlags = 0x1L;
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
    // Returns true for every variable id without storing the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to bind, clearing the flag is the whole step; after it, hasPendingBindings
      // returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
