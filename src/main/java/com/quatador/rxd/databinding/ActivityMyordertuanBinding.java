/*
 * Binds the activity_myordertuan layout (my group orders): the back text, the status TabLayout
 * and the ViewPager of pages. bind resolves every id or throws naming the first missing one.
 */
package com.quatador.rxd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quatador.rxd.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the root and three views found beneath it; only bind calls the private constructor, so all
 * three fields are non-null once an instance exists.
 */
public final class ActivityMyordertuanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myorderBack;

  /**
   * The view under this id must be a material TabLayout or subclass, and order_viewpager an
   * androidx ViewPager, or the assignments in bind throw ClassCastException.
   */
  @NonNull
  public final TabLayout orderTablayout;

  @NonNull
  public final ViewPager orderViewpager;

  private ActivityMyordertuanBinding(@NonNull LinearLayout rootView, @NonNull TextView myorderBack,
      @NonNull TabLayout orderTablayout, @NonNull ViewPager orderViewpager) {
    this.rootView = rootView;
    this.myorderBack = myorderBack;
    this.orderTablayout = orderTablayout;
    this.orderViewpager = orderViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyordertuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyordertuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; addView below attaches the tree when asked.
    View root = inflater.inflate(R.layout.activity_myordertuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyordertuanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These three ids are the same ones ActivityMyorderBinding looks up; bind searches only the
      // tree it is given, so either layout's root could pass if its views have matching types.
      id = R.id.myorder_back;
      TextView myorderBack = ViewBindings.findChildViewById(rootView, id);
      if (myorderBack == null) {
        break missingId;
      }

      id = R.id.order_tablayout;
      TabLayout orderTablayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTablayout == null) {
        break missingId;
      }

      id = R.id.order_viewpager;
      ViewPager orderViewpager = ViewBindings.findChildViewById(rootView, id);
      if (orderViewpager == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMyordertuanBinding((LinearLayout) rootView, myorderBack, orderTablayout,
          orderViewpager);
    }
    // Example: with only order_viewpager absent, id holds R.id.order_viewpager and the message
    // ends in id/order_viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
