/*
 * Holds typed references to the three views of the fra_main_two layout: a StatusBarView, a
 * Material TabLayout and a ViewPager2. Inflate builds the layout and bind wraps an existing one;
 * both go through ViewDataBinding, which sets the fields via the protected constructor. Tabs are
 * not paired with pages here; the binding only exposes both views.
 */
package com.jalderel.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.viterbi.common.widget.view.StatusBarView;
import com.jalderel.audio.R;

public abstract class FraMainTwoBinding extends ViewDataBinding {
  @NonNull
  public final StatusBarView statusBarView4;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The order must be status bar, tab layout, then pager, matching the field declarations; each
   * field is set once and never reassigned.
   */
  protected FraMainTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusBarView statusBarView4, TabLayout tabLayout, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarView4 = statusBarView4;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the returned root stays
   * detached.
   */
  @NonNull
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraMainTwoBinding>inflateInternal(inflater, R.layout.fra_main_two, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the returned root is detached until the caller adds it to a container.
   */
  @NonNull
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FraMainTwoBinding>inflateInternal(inflater, R.layout.fra_main_two, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from fra_main_two.
   */
  public static FraMainTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMainTwoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FraMainTwoBinding)bind(component, view, R.layout.fra_main_two);
  }
}
