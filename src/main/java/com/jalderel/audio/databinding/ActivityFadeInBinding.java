/*
 * Holds the views of activity_fade_in as final public fields, with the included toolbar exposed as
 * its own nested binding. It offers static factories that inflate the layout or attach to an
 * existing view. Each factory hands R.layout.activity_fade_in to the data binding library, which
 * builds the concrete subclass that fills these fields through the protected constructor.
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
 * Binding for activity_fade_in: player row plus the fade-in and fade-out seek bars.
 */
public abstract class ActivityFadeInBinding extends ViewDataBinding {
  /**
   * The included toolbar is a binding object rather than a View, so its views are reached through
   * this field.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final ImageView ivPlay;

  /**
   * seek01 and seek02 are BubbleSeekBar controls, while seekBar below is the platform SeekBar.
   */
  @NonNull
  public final BubbleSeekBar seek01;

  @NonNull
  public final BubbleSeekBar seek02;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvStart;

  /**
   * Parameters come in alphabetical order of field name, and ActivityFadeInBindingImpl passes its
   * slots by that position.
   */
  protected ActivityFadeInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewToolbarBinding include, ImageView ivPlay, BubbleSeekBar seek01, BubbleSeekBar seek02,
      SeekBar seekBar, TextView tvCurrent, TextView tvDuration, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivPlay = ivPlay;
    this.seek01 = seek01;
    this.seek02 = seek02;
    this.seekBar = seekBar;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvStart = tvStart;
  }

  @NonNull
  public static ActivityFadeInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFadeInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit component; the non-deprecated forms pass the
    // default one.
    return ViewDataBinding.<ActivityFadeInBinding>inflateInternal(inflater, R.layout.activity_fade_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFadeInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFadeInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root view.
    return ViewDataBinding.<ActivityFadeInBinding>inflateInternal(inflater, R.layout.activity_fade_in, null, false, component);
  }

  public static ActivityFadeInBinding bind(@NonNull View view) {
    // Expects the root of an activity_fade_in layout, since the library checks the layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFadeInBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFadeInBinding)bind(component, view, R.layout.activity_fade_in);
  }
}
