/*
 * Binds the activity_myordertuannew layout (the group order manage list): the back text, the
 * SwipeToLoadLayout with its scroll target and RecyclerView, the included refresh header and
 * load-more footer as their own bindings, and the empty picture. bind resolves every id or throws
 * naming the first missing one.
 */
package com.quatador.rxd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatador.rxd.R;
import com.quatador.rxd.view.MyScrollView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Gives typed, final references to the required views of one inflated tree, so callers skip
 * findViewById. Both inflate overloads inflate R.layout.activity_myordertuannew, optionally add
 * the result to a parent, and hand the root to bind. bind looks up each id in a fixed order and
 * wraps the two included layouts in LayoutWeiboFoorBinding and LayoutWeiboHeaderBinding. Only then
 * does it call the private constructor, so a returned instance has every field non-null. getRoot
 * hands back the same LinearLayout that bind received.
 */
public final class ActivityMyordertuannewBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts whatever view it is given to LinearLayout, so the layout's
   * top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView layEmpty;

  @NonNull
  public final TextView myorderBack;

  @NonNull
  public final RecyclerView myorderRecycle;

  @NonNull
  public final SwipeToLoadLayout mzhiRefullLayout;

  /**
   * Holds the nested binding, not the raw included view, so the footer's own children are reached
   * through this object.
   */
  @NonNull
  public final LayoutWeiboFoorBinding swipeLoadMoreFooter;

  @NonNull
  public final LayoutWeiboHeaderBinding swipeRefreshHeader;

  @NonNull
  public final MyScrollView swipeTarget;

  private ActivityMyordertuannewBinding(@NonNull LinearLayout rootView, @NonNull ImageView layEmpty,
      @NonNull TextView myorderBack, @NonNull RecyclerView myorderRecycle,
      @NonNull SwipeToLoadLayout mzhiRefullLayout,
      @NonNull LayoutWeiboFoorBinding swipeLoadMoreFooter,
      @NonNull LayoutWeiboHeaderBinding swipeRefreshHeader, @NonNull MyScrollView swipeTarget) {
    this.rootView = rootView;
    this.layEmpty = layEmpty;
    this.myorderBack = myorderBack;
    this.myorderRecycle = myorderRecycle;
    this.mzhiRefullLayout = mzhiRefullLayout;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyordertuannewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyordertuannewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; passing parent only lets it build layout params for
    // the root. When attachToParent is true, the root is added afterwards, so parent must then be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_myordertuannew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyordertuannewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends only by the return or by a break; every break skips the constructor
    // and falls through to the throw below.
    missingId: {
      id = R.id.lay_empty;
      ImageView layEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layEmpty == null) {
        break missingId;
      }

      id = R.id.myorder_back;
      TextView myorderBack = ViewBindings.findChildViewById(rootView, id);
      if (myorderBack == null) {
        break missingId;
      }

      id = R.id.myorder_recycle;
      RecyclerView myorderRecycle = ViewBindings.findChildViewById(rootView, id);
      if (myorderRecycle == null) {
        break missingId;
      }

      id = R.id.mzhi_refullLayout;
      SwipeToLoadLayout mzhiRefullLayout = ViewBindings.findChildViewById(rootView, id);
      if (mzhiRefullLayout == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      // The include is found as a plain View and bound at once, so its nested bind runs before the
      // later ids here are checked.
      View swipeLoadMoreFooter = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }
      LayoutWeiboFoorBinding binding_swipeLoadMoreFooter = LayoutWeiboFoorBinding.bind(swipeLoadMoreFooter);

      id = R.id.swipe_refresh_header;
      View swipeRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }
      LayoutWeiboHeaderBinding binding_swipeRefreshHeader = LayoutWeiboHeaderBinding.bind(swipeRefreshHeader);

      id = R.id.swipe_target;
      MyScrollView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      // Every id was found by this point, but the cast still fails with ClassCastException if the
      // root passed to bind is not a LinearLayout.
      return new ActivityMyordertuannewBinding((LinearLayout) rootView, layEmpty, myorderBack,
          myorderRecycle, mzhiRefullLayout, binding_swipeLoadMoreFooter, binding_swipeRefreshHeader,
          swipeTarget);
    }
    // Reached only via a break. getResourceName turns the numeric id into its full
    // package:type/entry name; for example, a layout without lay_empty yields a message ending in
    // ":id/lay_empty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
