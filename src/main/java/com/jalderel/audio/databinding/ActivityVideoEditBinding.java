/*
 * Holds typed, non-null references to the 24 bound views of the activity_video_edit layout. These
 * include a GL video view, a CutView, a RecyclerView, a HorizontalScrollView, a BubbleSeekBar, a
 * status bar view and several LinearLayout and plain View children. The static inflate overloads
 * create the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view
 * already inflated from it. Any overload without a component argument uses
 * DataBindingUtil.getDefaultComponent(). The concrete subclass passes the views to the protected
 * constructor, which stores each one under its field.
 */
package com.jalderel.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.marvhong.videoeffect.GlVideoView;
import com.viterbi.common.widget.view.StatusBarView;
import com.jalderel.audio.R;
import com.jalderel.audio.ui.mime.video.view.CutView;
import com.xw.repo.BubbleSeekBar;

public abstract class ActivityVideoEditBinding extends ViewDataBinding {
  @NonNull
  public final GlVideoView glsurfaceview;

  @NonNull
  public final HorizontalScrollView hsvEffect;

  @NonNull
  public final LinearLayout idSeekBarLayout;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final LinearLayout llCutTab;

  @NonNull
  public final LinearLayout llEffectContainer;

  @NonNull
  public final LinearLayout llEffectTab;

  @NonNull
  public final LinearLayout llSpeedContainer;

  @NonNull
  public final LinearLayout llSpeedTab;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTrimContainer;

  @NonNull
  public final LinearLayout llTrimTab;

  @NonNull
  public final ImageView positionIcon;

  /**
   * Typed as the library's BubbleSeekBar, not android.widget.SeekBar, so only that class's API is
   * available through this field.
   */
  @NonNull
  public final BubbleSeekBar seekBar;

  @NonNull
  public final StatusBarView statusBarView;

  /**
   * Typed as a plain View, unlike the included toolbar bindings in the other layouts here, so
   * widgets inside it must be looked up from this view.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView videoShootTip;

  @NonNull
  public final RecyclerView videoThumbListview;

  @NonNull
  public final CutView viewCut;

  /**
   * The four indicator fields are plain Views with no narrower type.
   */
  @NonNull
  public final View viewCutIndicator;

  @NonNull
  public final View viewEffectIndicator;

  @NonNull
  public final View viewSpeedIndicator;

  @NonNull
  public final View viewTrimIndicator;

  /**
   * The 24 views follow the binding arguments, and the subclass must pass them in exactly this
   * order. Many share the type LinearLayout or View, so a swapped pair would still compile and
   * bind the wrong view.
   */
  protected ActivityVideoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlVideoView glsurfaceview, HorizontalScrollView hsvEffect, LinearLayout idSeekBarLayout,
      LinearLayout layout, RelativeLayout layoutSurfaceView, LinearLayout llCutTab,
      LinearLayout llEffectContainer, LinearLayout llEffectTab, LinearLayout llSpeedContainer,
      LinearLayout llSpeedTab, LinearLayout llTab, LinearLayout llTrimContainer,
      LinearLayout llTrimTab, ImageView positionIcon, BubbleSeekBar seekBar,
      StatusBarView statusBarView, View toolbar, TextView videoShootTip,
      RecyclerView videoThumbListview, CutView viewCut, View viewCutIndicator,
      View viewEffectIndicator, View viewSpeedIndicator, View viewTrimIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glsurfaceview = glsurfaceview;
    this.hsvEffect = hsvEffect;
    this.idSeekBarLayout = idSeekBarLayout;
    this.layout = layout;
    this.layoutSurfaceView = layoutSurfaceView;
    this.llCutTab = llCutTab;
    this.llEffectContainer = llEffectContainer;
    this.llEffectTab = llEffectTab;
    this.llSpeedContainer = llSpeedContainer;
    this.llSpeedTab = llSpeedTab;
    this.llTab = llTab;
    this.llTrimContainer = llTrimContainer;
    this.llTrimTab = llTrimTab;
    this.positionIcon = positionIcon;
    this.seekBar = seekBar;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
    this.videoShootTip = videoShootTip;
    this.videoThumbListview = videoThumbListview;
    this.viewCut = viewCut;
    this.viewCutIndicator = viewCutIndicator;
    this.viewEffectIndicator = viewEffectIndicator;
    this.viewSpeedIndicator = viewSpeedIndicator;
    this.viewTrimIndicator = viewTrimIndicator;
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the root is added to parent. When it is false, parent only
    // supplies the root's layout params.
    return ViewDataBinding.<ActivityVideoEditBinding>inflateInternal(inflater, R.layout.activity_video_edit, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root detached and without layout params from any container.
    return ViewDataBinding.<ActivityVideoEditBinding>inflateInternal(inflater, R.layout.activity_video_edit, null, false, component);
  }

  public static ActivityVideoEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the binding class, so the view must have been inflated
    // from activity_video_edit for this cast to hold.
    return (ActivityVideoEditBinding)bind(component, view, R.layout.activity_video_edit);
  }
}
