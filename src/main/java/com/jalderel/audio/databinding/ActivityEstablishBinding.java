/*
 * Exposes three views of activity_establish as final public fields, filled once by the subclass
 * constructor. It also offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Every factory ends in the data binding library with
 * R.layout.activity_establish, and the library builds the concrete subclass.
 */
package com.jalderel.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalderel.audio.R;

/**
 * Binding for activity_establish: back button, tab strip and the pager of the create screen.
 */
public abstract class ActivityEstablishBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * ActivityEstablishBindingImpl passes 0.
   */
  protected ActivityEstablishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TabLayout tabLayout, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityEstablishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEstablishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
    // returns the binding made for it.
    return ViewDataBinding.<ActivityEstablishBinding>inflateInternal(inflater, R.layout.activity_establish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEstablishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEstablishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is not attached and gets no layout params from a container; the
    // caller places it, for example with setContentView.
    return ViewDataBinding.<ActivityEstablishBinding>inflateInternal(inflater, R.layout.activity_establish, null, false, component);
  }

  /**
   * The view should be the root of an activity_establish layout, since the library checks the
   * layout id.
   */
  public static ActivityEstablishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEstablishBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEstablishBinding)bind(component, view, R.layout.activity_establish);
  }
}
