/*
 * Exposes typed, non-null references to the views of the fra_recording layout, plus the static
 * ways to obtain them. A caller either inflates the layout fresh (the inflate overloads) or wraps
 * a view that already holds it (the bind overloads). Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its deprecated twin, which calls ViewDataBinding
 * with the fixed R.layout.fra_recording. The fields are assigned once, in the protected
 * constructor, which FraRecordingBindingImpl calls with the views it found in the inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;

import com.v.audio.view.ObservableScrollView;
import com.v.audio.view.ProgressView_audio;
import com.v.audio.view.WaveSurfaceView;
import com.v.audio.view.WaveformView;
import com.jalderel.audio.R;

/**
 * Abstract so that finding the views is left to FraRecordingBindingImpl; every field is final and
 * set only in the constructor, so the references stay fixed for the life of the binding.
 */
public abstract class FraRecordingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressView_audio audioProgress;

  @NonNull
  public final ObservableScrollView hlvScroll;

  @NonNull
  public final RelativeLayout ivRecord;

  @NonNull
  public final ImageView ivRecordControl;

  @NonNull
  public final ImageView ivRecordMark;

  @NonNull
  public final ImageView ivRecordOff;

  @NonNull
  public final ImageView ivRecordOn;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView timeCoder;

  @NonNull
  public final TextView tvRecordSettingShow;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final WaveSurfaceView wavesfv;

  @NonNull
  public final WaveformView waveview;

  /**
   * Takes each view as its own argument, in field order, and a subclass must keep exactly this
   * order: swapping two ImageView or two TextView arguments still compiles but binds the wrong
   * widget. _localFieldCount is the number of observed fields handed to ViewDataBinding.
   */
  protected FraRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressView_audio audioProgress, ObservableScrollView hlvScroll, RelativeLayout ivRecord,
      ImageView ivRecordControl, ImageView ivRecordMark, ImageView ivRecordOff,
      ImageView ivRecordOn, LinearLayout llAll, LinearLayout llContent, RelativeLayout rlBottom,
      RecyclerView timeCoder, TextView tvRecordSettingShow, TextView tvRecordTime,
      WaveSurfaceView wavesfv, WaveformView waveview) {
    // The base class is set up first, so root and component are stored before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioProgress = audioProgress;
    this.hlvScroll = hlvScroll;
    this.ivRecord = ivRecord;
    this.ivRecordControl = ivRecordControl;
    this.ivRecordMark = ivRecordMark;
    this.ivRecordOff = ivRecordOff;
    this.ivRecordOn = ivRecordOn;
    this.llAll = llAll;
    this.llContent = llContent;
    this.rlBottom = rlBottom;
    this.timeCoder = timeCoder;
    this.tvRecordSettingShow = tvRecordSettingShow;
    this.tvRecordTime = tvRecordTime;
    this.wavesfv = wavesfv;
    this.waveview = waveview;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static FraRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the fixed layout id, so the returned binding always
    // matches fra_recording.
    return ViewDataBinding.<FraRecordingBinding>inflateInternal(inflater, R.layout.fra_recording, root, attachToRoot, component);
  }

  @NonNull
  public static FraRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated tree comes back detached and
    // gets no layout parameters from a parent.
    return ViewDataBinding.<FraRecordingBinding>inflateInternal(inflater, R.layout.fra_recording, null, false, component);
  }

  /**
   * For a view that already holds the fra_recording layout, such as one inflated without data
   * binding.
   */
  @NonNull
  public static FraRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraRecordingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from R.layout.fra_recording; the layout id is
    // passed so the base class can pick the matching binding.
    return (FraRecordingBinding)bind(component, view, R.layout.fra_recording);
  }
}
