/*
 * Holds typed, non-null references to the fourteen bound views of the activity_video_synthesis
 * layout. They include the included toolbar binding, a player library's VideoView, an
 * ObservableScrollView and two waveform views. The static inflate overloads create the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated
 * from it. Any overload without a component uses DataBindingUtil.getDefaultComponent(). The
 * protected constructor only stores what the concrete subclass hands it.
 */
package com.jalderel.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dueeeke.videoplayer.player.VideoView;
import com.v.audio.view.ObservableScrollView;
import com.v.audio.view.WaveSurfaceView;
import com.v.audio.view.WaveformView_1;
import com.viterbi.common.databinding.ViewToolbarBinding;
import com.jalderel.audio.R;

public abstract class ActivityVideoSynthesisBinding extends ViewDataBinding {
  @NonNull
  public final ObservableScrollView hlvScroll02;

  /**
   * The included toolbar's binding object, through which its child views are reached.
   */
  @NonNull
  public final ViewToolbarBinding include2;

  @NonNull
  public final RelativeLayout info02;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final View line02;

  @NonNull
  public final LinearLayout llTimeCounter02;

  @NonNull
  public final LinearLayout llWaveContent02;

  /**
   * This is com.dueeeke.videoplayer.player.VideoView, not android.widget.VideoView, so only that
   * player library's API is available through this field.
   */
  @NonNull
  public final VideoView player;

  @NonNull
  public final RelativeLayout rlTimeShow02;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final WaveSurfaceView wavesfv02;

  /**
   * WaveformView_1 and wavesfv02's WaveSurfaceView are separate classes, so the two waveform
   * fields are not interchangeable.
   */
  @NonNull
  public final WaveformView_1 waveview02;

  /**
   * The subclass must pass the fourteen views in this order. Several share a type, such as
   * RelativeLayout, LinearLayout or TextView, so a swap would still compile.
   */
  protected ActivityVideoSynthesisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ObservableScrollView hlvScroll02, ViewToolbarBinding include2,
      RelativeLayout info02, ImageView ivAdd, ImageView ivSwitch, View line02,
      LinearLayout llTimeCounter02, LinearLayout llWaveContent02, VideoView player,
      RelativeLayout rlTimeShow02, TextView textView15, TextView tv01, WaveSurfaceView wavesfv02,
      WaveformView_1 waveview02) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hlvScroll02 = hlvScroll02;
    this.include2 = include2;
    this.info02 = info02;
    this.ivAdd = ivAdd;
    this.ivSwitch = ivSwitch;
    this.line02 = line02;
    this.llTimeCounter02 = llTimeCounter02;
    this.llWaveContent02 = llWaveContent02;
    this.player = player;
    this.rlTimeShow02 = rlTimeShow02;
    this.textView15 = textView15;
    this.tv01 = tv01;
    this.wavesfv02 = wavesfv02;
    this.waveview02 = waveview02;
  }

  @NonNull
  public static ActivityVideoSynthesisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoSynthesisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the root is added to parent. When it is false, parent only
    // supplies the root's layout params.
    return ViewDataBinding.<ActivityVideoSynthesisBinding>inflateInternal(inflater, R.layout.activity_video_synthesis, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityVideoSynthesisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoSynthesisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root detached and without layout params from any container.
    return ViewDataBinding.<ActivityVideoSynthesisBinding>inflateInternal(inflater, R.layout.activity_video_synthesis, null, false, component);
  }

  public static ActivityVideoSynthesisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoSynthesisBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here selects the binding class, so the view must have been inflated from
    // activity_video_synthesis for the cast to hold.
    return (ActivityVideoSynthesisBinding)bind(component, view, R.layout.activity_video_synthesis);
  }
}
