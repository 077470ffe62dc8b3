/*
 * Gives typed access to the activity_stereo layout: the toolbar's nested binding and a few
 * controls, including a SeekBar. Its static inflate and bind helpers all resolve to
 * R.layout.activity_stereo and fall back to DataBindingUtil's default component when none is
 * passed.
 */
package com.jalderel.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.databinding.ViewToolbarBinding;
import com.jalderel.audio.R;

/**
 * Binding for activity_stereo, shared by the stereo and the reverse screens.
 */
public abstract class ActivityStereoBinding extends ViewDataBinding {
  /**
   * The nested toolbar binding; the Impl forwards invalidation, the lifecycle owner and rebinds to
   * it.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvStart;

  /**
   * Arguments follow field-name order. The Impl fills tvCurrent from slot 3 and seekBar from slot
   * 4, so slot order and this order differ.
   */
  protected ActivityStereoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewToolbarBinding include, ImageView ivPlay, SeekBar seekBar, TextView tvCurrent,
      TextView tvDuration, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivPlay = ivPlay;
    this.seekBar = seekBar;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvStart = tvStart;
  }

  @NonNull
  public static ActivityStereoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStereoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated variant does the inflating; the non-deprecated overload above only supplies
    // the default component.
    return ViewDataBinding.<ActivityStereoBinding>inflateInternal(inflater, R.layout.activity_stereo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStereoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStereoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is unattached and its layout_* attributes
    // are ignored.
    return ViewDataBinding.<ActivityStereoBinding>inflateInternal(inflater, R.layout.activity_stereo, null, false, component);
  }

  public static ActivityStereoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStereoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind; view should be an activity_stereo root.
    return (ActivityStereoBinding)bind(component, view, R.layout.activity_stereo);
  }
}
