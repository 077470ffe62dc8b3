/*
 * Exposes typed, final references to the views of the activity_cover layout: nine ConstraintLayout
 * containers, two ImageViews, labelled TextViews and the included toolbar's ViewToolbarBinding.
 * The inflate overloads go to ViewDataBinding.inflateInternal with R.layout.activity_cover, and
 * the bind overloads wrap a view that already exists. A subclass looks up the views and supplies
 * them through the protected constructor.
 */
package com.jalderel.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.databinding.ViewToolbarBinding;
import com.jalderel.audio.R;

/**
 * Abstract, so inflate and bind always return a subclass instance whose fields were filled by that
 * subclass.
 */
public abstract class ActivityCoverBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conAlbum;

  @NonNull
  public final ConstraintLayout conBit;

  @NonNull
  public final ConstraintLayout conClass;

  @NonNull
  public final ConstraintLayout conFormat;

  @NonNull
  public final ConstraintLayout conRate;

  @NonNull
  public final ConstraintLayout conSinger;

  @NonNull
  public final ConstraintLayout conTime;

  @NonNull
  public final ConstraintLayout conTitle;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView5;

  /**
   * The toolbar include is held as its nested binding; reach the toolbar's views through it rather
   * than through this class.
   */
  @NonNull
  public final ViewToolbarBinding include3;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvBit;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSinger;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * After the three base arguments come 29 views in alphabetical field order, so textView10
   * precedes textView7. Most share the TextView or ConstraintLayout type, so a subclass passing
   * them out of order would compile but bind the wrong view.
   */
  protected ActivityCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conAlbum, ConstraintLayout conBit, ConstraintLayout conClass,
      ConstraintLayout conFormat, ConstraintLayout conRate, ConstraintLayout conSinger,
      ConstraintLayout conTime, ConstraintLayout conTitle, ConstraintLayout constraintLayout2,
      ImageView imageView5, ViewToolbarBinding include3, ImageView ivHead, TextView textView10,
      TextView textView11, TextView textView12, TextView textView13, TextView textView14,
      TextView textView7, TextView textView8, TextView textView9, TextView tvAlbum, TextView tvBit,
      TextView tvClass, TextView tvFormat, TextView tvRate, TextView tvSinger, TextView tvStart,
      TextView tvTime, TextView tvTitle) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass decides how
    // many it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.conAlbum = conAlbum;
    this.conBit = conBit;
    this.conClass = conClass;
    this.conFormat = conFormat;
    this.conRate = conRate;
    this.conSinger = conSinger;
    this.conTime = conTime;
    this.conTitle = conTitle;
    this.constraintLayout2 = constraintLayout2;
    this.imageView5 = imageView5;
    this.include3 = include3;
    this.ivHead = ivHead;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvAlbum = tvAlbum;
    this.tvBit = tvBit;
    this.tvClass = tvClass;
    this.tvFormat = tvFormat;
    this.tvRate = tvRate;
    this.tvSinger = tvSinger;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates with the default component; attachToRoot decides whether the tree is added to root.
   */
  @NonNull
  public static ActivityCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both root-taking paths end here; inflateInternal inflates R.layout.activity_cover and returns
   * the binding built for it.
   */
  @Deprecated
  @NonNull
  public static ActivityCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCoverBinding>inflateInternal(inflater, R.layout.activity_cover, root, attachToRoot, component);
  }

  /**
   * Detached inflation with the default component.
   */
  @NonNull
  public static ActivityCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attach mean the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<ActivityCoverBinding>inflateInternal(inflater, R.layout.activity_cover, null, false, component);
  }

  /**
   * Used for a view already inflated from activity_cover, for example by setContentView.
   */
  public static ActivityCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.activity_cover; the cast assumes the view was inflated from
    // that layout.
    return (ActivityCoverBinding)bind(component, view, R.layout.activity_cover);
  }
}
