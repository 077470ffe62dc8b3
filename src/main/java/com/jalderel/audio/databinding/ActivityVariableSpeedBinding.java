/*
 * Holds typed, non-null references to the views of the activity_variable_speed layout, so an
 * activity can reach them without looking them up by id. The static inflate overloads create that
 * layout through ViewDataBinding.inflateInternal. The bind overloads wrap a view that was already
 * inflated from it. Every overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass hands the views to the protected
 * constructor, which only stores them.
 */
package com.jalderel.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.databinding.ViewToolbarBinding;
import com.jalderel.audio.R;
import com.xw.repo.BubbleSeekBar;

public abstract class ActivityVariableSpeedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView7;

  /**
   * Binding object of the included toolbar layout rather than a plain view, so the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final ViewToolbarBinding include6;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout lvSeekBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final BubbleSeekBar seekSpeed;

  @NonNull
  public final BubbleSeekBar seekVolume;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvStart;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it. The view arguments are stored in the order given, so callers must keep that order.
   */
  protected ActivityVariableSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView7, ViewToolbarBinding include6, ImageView ivPlay, LinearLayout linearLayout6,
      LinearLayout lvSeekBar, SeekBar seekBar, BubbleSeekBar seekSpeed, BubbleSeekBar seekVolume,
      TextView tvCurrent, TextView tvDuration, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView7 = imageView7;
    this.include6 = include6;
    this.ivPlay = ivPlay;
    this.linearLayout6 = linearLayout6;
    this.lvSeekBar = lvSeekBar;
    this.seekBar = seekBar;
    this.seekSpeed = seekSpeed;
    this.seekVolume = seekVolume;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvStart = tvStart;
  }

  @NonNull
  public static ActivityVariableSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVariableSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the inflated root is added to parent. When it is false, parent
    // still supplies the root's layout params.
    return ViewDataBinding.<ActivityVariableSpeedBinding>inflateInternal(inflater, R.layout.activity_variable_speed, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityVariableSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVariableSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root stays detached and gets no layout params from any container.
    return ViewDataBinding.<ActivityVariableSpeedBinding>inflateInternal(inflater, R.layout.activity_variable_speed, null, false, component);
  }

  public static ActivityVariableSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVariableSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here picks the binding class, so the view must have been inflated from
    // activity_variable_speed for this cast to hold.
    return (ActivityVariableSpeedBinding)bind(component, view, R.layout.activity_variable_speed);
  }
}
