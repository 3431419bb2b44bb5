/*
 * Binds the activity_tuangoulist layout (the group-buy goods list): the back text, the
 * SwipeToLoadLayout with its scroll target and RecyclerView, and the included refresh header and
 * load-more footer as their own bindings. bind resolves every id or throws naming the first missing one.
 */
package com.quatador.rxd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Wraps the group-buy goods list layout in typed, final fields. inflate inflates
 * R.layout.activity_tuangoulist, may add it to a parent, and calls bind. bind finds the two
 * include roots first and turns them into LayoutWeiboFoorBinding and LayoutWeiboHeaderBinding,
 * then finds the remaining four views. Only when all six are present does it build the binding.
 * getRoot returns the LinearLayout that bind cast from its argument.
 */
public final class ActivityTuangoulistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included footer; its inner views are reached through it, not through
   * fields of this class.
   */
  @NonNull
  public final LayoutWeiboFoorBinding swipeLoadMoreFooter;

  @NonNull
  public final LayoutWeiboHeaderBinding swipeRefreshHeader;

  @NonNull
  public final MyScrollView swipeTarget;

  @NonNull
  public final TextView tuangouBack;

  @NonNull
  public final RecyclerView tuangouRecycle;

  @NonNull
  public final SwipeToLoadLayout tuangouRefullLayout;

  private ActivityTuangoulistBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutWeiboFoorBinding swipeLoadMoreFooter,
      @NonNull LayoutWeiboHeaderBinding swipeRefreshHeader, @NonNull MyScrollView swipeTarget,
      @NonNull TextView tuangouBack, @NonNull RecyclerView tuangouRecycle,
      @NonNull SwipeToLoadLayout tuangouRefullLayout) {
    this.rootView = rootView;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.tuangouBack = tuangouBack;
    this.tuangouRecycle = tuangouRecycle;
    this.tuangouRefullLayout = tuangouRefullLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuangoulistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuangoulistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView does it instead when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tuangoulist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuangoulistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The includes come first in this order, so their nested bind calls run before tuangou_back
      // and the rest are checked.
      id = R.id.swipe_load_more_footer;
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

      // A view with this id that is not a TextView raises ClassCastException at this assignment
      // instead of reaching the null check.
      id = R.id.tuangou_back;
      TextView tuangouBack = ViewBindings.findChildViewById(rootView, id);
      if (tuangouBack == null) {
        break missingId;
      }

      id = R.id.tuangou_recycle;
      RecyclerView tuangouRecycle = ViewBindings.findChildViewById(rootView, id);
      if (tuangouRecycle == null) {
        break missingId;
      }

      id = R.id.tuangou_refullLayout;
      SwipeToLoadLayout tuangouRefullLayout = ViewBindings.findChildViewById(rootView, id);
      if (tuangouRefullLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a LinearLayout still fails
      // at this cast.
      return new ActivityTuangoulistBinding((LinearLayout) rootView, binding_swipeLoadMoreFooter,
          binding_swipeRefreshHeader, swipeTarget, tuangouBack, tuangouRecycle,
          tuangouRefullLayout);
    }
    // Only reached through a break. The message ends with the full resource name, e.g.
    // ":id/tuangou_recycle" when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
