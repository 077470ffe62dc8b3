/*
 * Holds typed references to the six views of the fra_main_three layout: a FrameLayout container, a
 * RecyclerView, a SwipeRefreshLayout, a StatusBarView and two TextViews. Static inflate builds the
 * layout from R.layout.fra_main_three, and bind wraps a hierarchy already built from it. Both go
 * through ViewDataBinding, which sets every field via the protected constructor.
 */
package com.jalderel.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.viterbi.common.widget.view.StatusBarView;
import com.jalderel.audio.R;

public abstract class FraMainThreeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The pull-to-refresh gesture and its spinner state live on this SwipeRefreshLayout; the binding
   * only exposes it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final StatusBarView statusBarView3;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView tvWarn;

  /**
   * Arguments follow the field declaration order. The two TextViews share a type, so swapping
   * textView17 and tvWarn would compile but attach each field to the other view.
   */
  protected FraMainThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RecyclerView recycler, SwipeRefreshLayout refreshLayout,
      StatusBarView statusBarView3, TextView textView17, TextView tvWarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.statusBarView3 = statusBarView3;
    this.textView17 = textView17;
    this.tvWarn = tvWarn;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the new hierarchy is added to
   * root or root only lends layout parameters.
   */
  @NonNull
  public static FraMainThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraMainThreeBinding>inflateInternal(inflater, R.layout.fra_main_three, root, attachToRoot, component);
  }

  /**
   * The parentless form passes null and false, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static FraMainThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FraMainThreeBinding>inflateInternal(inflater, R.layout.fra_main_three, null, false, component);
  }

  /**
   * Valid only for the root view of a hierarchy inflated from fra_main_three.
   */
  public static FraMainThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMainThreeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FraMainThreeBinding)bind(component, view, R.layout.fra_main_three);
  }
}
