/*
 * Declares the view fields of the activity_volume_adjust layout and the static entry points that
 * inflate or bind that layout. The fields are a toolbar binding, a play ImageView, a SeekBar, a
 * BubbleSeekBar and three TextViews. Each inflate or bind overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which calls the ViewDataBinding
 * helper with R.layout.activity_volume_adjust. The concrete subclass supplies the views through
 * the protected constructor.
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
import com.xw.repo.BubbleSeekBar;
import com.jalderel.audio.R;

/**
 * Binding for activity_volume_adjust: player row plus the volume seek bar.
 */
public abstract class ActivityVolumeAdjustBinding extends ViewDataBinding {
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final BubbleSeekBar seekVolume;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvStart;

  /**
   * The fields are final and set once here; subclasses pass views already cast from their slots,
   * and _localFieldCount tells the parent how many observed fields to track.
   */
  protected ActivityVolumeAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewToolbarBinding include, ImageView ivPlay, SeekBar seekBar, BubbleSeekBar seekVolume,
      TextView tvCurrent, TextView tvDuration, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivPlay = ivPlay;
    this.seekBar = seekBar;
    this.seekVolume = seekVolume;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvStart = tvStart;
  }

  @NonNull
  public static ActivityVolumeAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVolumeAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated root is not
    // added to it.
    return ViewDataBinding.<ActivityVolumeAdjustBinding>inflateInternal(inflater, R.layout.activity_volume_adjust, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVolumeAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVolumeAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated without a container's layout parameters and is
    // returned unattached.
    return ViewDataBinding.<ActivityVolumeAdjustBinding>inflateInternal(inflater, R.layout.activity_volume_adjust, null, false, component);
  }

  public static ActivityVolumeAdjustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVolumeAdjustBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_volume_adjust layout.
    return (ActivityVolumeAdjustBinding)bind(component, view, R.layout.activity_volume_adjust);
  }
}
