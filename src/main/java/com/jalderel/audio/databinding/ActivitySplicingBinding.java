/*
 * Holds typed handles for the id'd views of activity_splicing plus the nested toolbar binding. It
 * offers the same inflate and bind entry points as the other bindings, all resolving to
 * R.layout.activity_splicing. The views form two parallel sets. In the Impl's slot table the
 * unsuffixed or 1/01 ids take slots 2 to 9 and the 02 ids take slots 10 to 17, so each field has a
 * twin for the other block.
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

import com.v.audio.view.ObservableScrollView;
import com.v.audio.view.WaveSurfaceView;
import com.v.audio.view.WaveformView_1;
import com.viterbi.common.databinding.ViewToolbarBinding;
import com.jalderel.audio.R;

/**
 * Binding for activity_splicing: two waveform blocks, each with its add button and action.
 */
public abstract class ActivitySplicingBinding extends ViewDataBinding {
  @NonNull
  public final ObservableScrollView hlvScroll;

  @NonNull
  public final ObservableScrollView hlvScroll02;

  /**
   * This is the binding of the included toolbar layout, not a view. Reach the toolbar's views
   * through it; the Impl forwards its invalidation, lifecycle owner and rebinds.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final RelativeLayout info;

  @NonNull
  public final RelativeLayout info02;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAdd02;

  /**
   * llTimeCounter02 comes before llTimeCounter1 only because fields follow name order, where '0'
   * sorts before '1'; by slot it belongs to the second block.
   */
  @NonNull
  public final LinearLayout llTimeCounter02;

  @NonNull
  public final LinearLayout llTimeCounter1;

  @NonNull
  public final LinearLayout llWaveContent;

  @NonNull
  public final LinearLayout llWaveContent02;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final WaveSurfaceView wavesfv;

  @NonNull
  public final WaveSurfaceView wavesfv02;

  @NonNull
  public final WaveformView_1 waveview;

  @NonNull
  public final WaveformView_1 waveview02;

  /**
   * Parameters follow field-name order, while the Impl passes them by slot, for example hlvScroll
   * from slot 4 and hlvScroll02 from slot 12. Adding a view means updating both the order here and
   * the casts there.
   */
  protected ActivitySplicingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ObservableScrollView hlvScroll, ObservableScrollView hlvScroll02, ViewToolbarBinding include,
      RelativeLayout info, RelativeLayout info02, ImageView ivAdd, ImageView ivAdd02,
      LinearLayout llTimeCounter02, LinearLayout llTimeCounter1, LinearLayout llWaveContent,
      LinearLayout llWaveContent02, TextView tv01, TextView tv02, WaveSurfaceView wavesfv,
      WaveSurfaceView wavesfv02, WaveformView_1 waveview, WaveformView_1 waveview02) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hlvScroll = hlvScroll;
    this.hlvScroll02 = hlvScroll02;
    this.include = include;
    this.info = info;
    this.info02 = info02;
    this.ivAdd = ivAdd;
    this.ivAdd02 = ivAdd02;
    this.llTimeCounter02 = llTimeCounter02;
    this.llTimeCounter1 = llTimeCounter1;
    this.llWaveContent = llWaveContent;
    this.llWaveContent02 = llWaveContent02;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.wavesfv = wavesfv;
    this.wavesfv02 = wavesfv02;
    this.waveview = waveview;
    this.waveview02 = waveview02;
  }

  @NonNull
  public static ActivitySplicingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplicingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplicingBinding>inflateInternal(inflater, R.layout.activity_splicing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplicingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplicingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_* attributes are not turned into layout params
    // and the caller must attach the view.
    return ViewDataBinding.<ActivitySplicingBinding>inflateInternal(inflater, R.layout.activity_splicing, null, false, component);
  }

  public static ActivitySplicingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplicingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_splicing tree.
    return (ActivitySplicingBinding)bind(component, view, R.layout.activity_splicing);
  }
}
