/*
 * Holds direct references to the views of the activity_audio_edit layout and offers static ways to
 * create them. Callers either inflate the layout through an inflate overload or wrap an already
 * inflated view with bind. Both paths end in the data binding library, which builds the concrete
 * subclass and fills these fields through the protected constructor. The fields are final, so an
 * instance keeps the same view objects for its whole life. Two parallel sets of waveform, scroll,
 * time-counter and info views sit side by side, told apart only by the 1 suffix.
 */
package com.jalderel.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.v.audio.view.WaveformView_2;
import com.viterbi.common.widget.view.StatusBarView;
import com.jalderel.audio.R;

/**
 * Being abstract, it cannot be created directly. Instances come from inflate or bind, which return
 * the subclass that maps each view id in the layout to one of the fields below.
 */
public abstract class ActivityAudioEditBinding extends ViewDataBinding {
  /**
   * Each view field is final, marked non-null, and assigned exactly once in the constructor, in
   * the same order as the constructor's parameters.
   */
  @NonNull
  public final ImageButton audioPlay;

  @NonNull
  public final ImageButton ffwd;

  @NonNull
  public final ObservableScrollView hlvScroll;

  @NonNull
  public final ObservableScrollView hlvScroll1;

  @NonNull
  public final ImageButton ibWavDel;

  @NonNull
  public final RelativeLayout info;

  @NonNull
  public final RelativeLayout info1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTimeCounter;

  @NonNull
  public final LinearLayout llTimeCounter1;

  @NonNull
  public final LinearLayout llWaveContent;

  @NonNull
  public final LinearLayout llWaveContent1;

  @NonNull
  public final RelativeLayout rlControlPlay;

  @NonNull
  public final RelativeLayout rlTimeShow;

  @NonNull
  public final RelativeLayout rlTimeShow1;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ImageView save;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvRecordTitle;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * wavesfv and wavesfv1 share the WaveSurfaceView type, so only the subclass's slot choice
   * decides which laid-out view goes into which field.
   */
  @NonNull
  public final WaveSurfaceView wavesfv;

  @NonNull
  public final WaveSurfaceView wavesfv1;

  /**
   * waveview and waveview1 use different classes, WaveformView_1 and WaveformView_2, so code
   * written against one field cannot be pointed at the other without a type change.
   */
  @NonNull
  public final WaveformView_1 waveview;

  @NonNull
  public final WaveformView_2 waveview1;

  /**
   * The first three arguments go to the base class: the binding component, the root view and the
   * count of observed local fields. After them comes one argument per view, matched by position. A
   * swap between two parameters of the same type, such as hlvScroll and hlvScroll1, would still
   * compile and would silently exchange those two views.
   */
  protected ActivityAudioEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton audioPlay, ImageButton ffwd, ObservableScrollView hlvScroll,
      ObservableScrollView hlvScroll1, ImageButton ibWavDel, RelativeLayout info,
      RelativeLayout info1, ImageView ivBack, ImageView ivPause, ImageView ivPlay, View line,
      View line1, LinearLayout llBottom, LinearLayout llTimeCounter, LinearLayout llTimeCounter1,
      LinearLayout llWaveContent, LinearLayout llWaveContent1, RelativeLayout rlControlPlay,
      RelativeLayout rlTimeShow, RelativeLayout rlTimeShow1, RelativeLayout rlTop, ImageView save,
      StatusBarView statusBarView, TextView tvCurrentTime, TextView tvRecordTitle,
      TextView tvTotalTime, WaveSurfaceView wavesfv, WaveSurfaceView wavesfv1, WaveformView_1 waveview,
      WaveformView_2 waveview1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlay = audioPlay;
    this.ffwd = ffwd;
    this.hlvScroll = hlvScroll;
    this.hlvScroll1 = hlvScroll1;
    this.ibWavDel = ibWavDel;
    this.info = info;
    this.info1 = info1;
    this.ivBack = ivBack;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.line = line;
    this.line1 = line1;
    this.llBottom = llBottom;
    this.llTimeCounter = llTimeCounter;
    this.llTimeCounter1 = llTimeCounter1;
    this.llWaveContent = llWaveContent;
    this.llWaveContent1 = llWaveContent1;
    this.rlControlPlay = rlControlPlay;
    this.rlTimeShow = rlTimeShow;
    this.rlTimeShow1 = rlTimeShow1;
    this.rlTop = rlTop;
    this.save = save;
    this.statusBarView = statusBarView;
    this.tvCurrentTime = tvCurrentTime;
    this.tvRecordTitle = tvRecordTitle;
    this.tvTotalTime = tvTotalTime;
    this.wavesfv = wavesfv;
    this.wavesfv1 = wavesfv1;
    this.waveview = waveview;
    this.waveview1 = waveview1;
  }

  @NonNull
  public static ActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_audio_edit into root only when attachToRoot is true, otherwise uses root
    // just for layout parameters. The explicit type argument fixes the return type to this class.
    return ViewDataBinding.<ActivityAudioEditBinding>inflateInternal(inflater, R.layout.activity_audio_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater) {
    // This short form has no parent at all, so it goes through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is left detached and takes no
    // layout parameters from a parent.
    return ViewDataBinding.<ActivityAudioEditBinding>inflateInternal(inflater, R.layout.activity_audio_edit, null, false, component);
  }

  public static ActivityAudioEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of this layout id on a view that is already inflated. The
    // cast relies on the layout id selecting this binding class.
    return (ActivityAudioEditBinding)bind(component, view, R.layout.activity_audio_edit);
  }
}
