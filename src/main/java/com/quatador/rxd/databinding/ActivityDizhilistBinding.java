/*
 * Binds the activity_dizhilist layout (the address list screen) into one object holding its
 * required children: the back and manage/done texts, the add button, the SwipeToLoadLayout with its
 * scroll target and RecyclerView, and the included refresh header and load-more footer as their own
 * bindings. Control runs from either inflate overload through bind to the private constructor; the
 * first missing id ends bind with a NullPointerException that names it.
 */
package com.quatador.rxd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
 * Every public field is final and is set once by the private constructor. Only bind reaches that
 * constructor, so a binding exists only when all eight child views were found.
 */
public final class ActivityDizhilistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAddDizhi;

  @NonNull
  public final RecyclerView dizhiRecycle;

  @NonNull
  public final TextView dizhiWancheng;

  @NonNull
  public final TextView dizhilistBack;

  @NonNull
  public final SwipeToLoadLayout mzhiRefullLayout;

  /**
   * This field holds the binding of the included footer, not the raw view, so the footer's own
   * children are reached through it.
   */
  @NonNull
  public final LayoutWeiboFoorBinding swipeLoadMoreFooter;

  /**
   * Like the footer, the included header is held as its binding rather than as a View.
   */
  @NonNull
  public final LayoutWeiboHeaderBinding swipeRefreshHeader;

  @NonNull
  public final MyScrollView swipeTarget;

  private ActivityDizhilistBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAddDizhi,
      @NonNull RecyclerView dizhiRecycle, @NonNull TextView dizhiWancheng,
      @NonNull TextView dizhilistBack, @NonNull SwipeToLoadLayout mzhiRefullLayout,
      @NonNull LayoutWeiboFoorBinding swipeLoadMoreFooter,
      @NonNull LayoutWeiboHeaderBinding swipeRefreshHeader, @NonNull MyScrollView swipeTarget) {
    this.rootView = rootView;
    this.btnAddDizhi = btnAddDizhi;
    this.dizhiRecycle = dizhiRecycle;
    this.dizhiWancheng = dizhiWancheng;
    this.dizhilistBack = dizhilistBack;
    this.mzhiRefullLayout = mzhiRefullLayout;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
  }

  /**
   * getRoot returns the same view bind was given, typed as the RelativeLayout it was cast to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDizhilistBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as passing a null parent and not attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDizhilistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, because LayoutInflater
    // would otherwise return the parent rather than the layout's root, and bind needs that root.
    // The parent is still passed so it can supply layout params. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_dizhilist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing id throws with the root already placed in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDizhilistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field-name order and stop at the first null. For example, with both
    // dizhi_recycle and swipe_target absent, the exception names dizhi_recycle. A break jumps past
    // the return straight to the throw below.
    missingId: {
      id = R.id.btn_add_dizhi;
      TextView btnAddDizhi = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDizhi == null) {
        break missingId;
      }

      id = R.id.dizhi_recycle;
      RecyclerView dizhiRecycle = ViewBindings.findChildViewById(rootView, id);
      if (dizhiRecycle == null) {
        break missingId;
      }

      id = R.id.dizhi_wancheng;
      TextView dizhiWancheng = ViewBindings.findChildViewById(rootView, id);
      if (dizhiWancheng == null) {
        break missingId;
      }

      id = R.id.dizhilist_back;
      TextView dizhilistBack = ViewBindings.findChildViewById(rootView, id);
      if (dizhilistBack == null) {
        break missingId;
      }

      id = R.id.mzhi_refullLayout;
      SwipeToLoadLayout mzhiRefullLayout = ViewBindings.findChildViewById(rootView, id);
      if (mzhiRefullLayout == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      // The footer is looked up as a plain View because it is an included layout; the next step
      // wraps it in its own binding.
      View swipeLoadMoreFooter = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }
      LayoutWeiboFoorBinding binding_swipeLoadMoreFooter = LayoutWeiboFoorBinding.bind(swipeLoadMoreFooter);

      id = R.id.swipe_refresh_header;
      // The header gets the same treatment as the footer: it is found as a View, then bound.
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

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityDizhilistBinding((RelativeLayout) rootView, btnAddDizhi, dizhiRecycle,
          dizhiWancheng, dizhilistBack, mzhiRefullLayout, binding_swipeLoadMoreFooter,
          binding_swipeRefreshHeader, swipeTarget);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the message ends
    // in something like id/dizhi_recycle rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
