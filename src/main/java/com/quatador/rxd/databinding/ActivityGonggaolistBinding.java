/*
 * Binds the activity_gonggaolist layout (the notice list screen): the back text, the
 * SwipeToLoadLayout with its scroll target and the notice RecyclerView, and the included refresh
 * header and load-more footer as their own bindings. bind throws on the first missing id.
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
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quatador.rxd.view.MyScrollView;

/**
 * Six children are held, two of them as bindings of included layouts rather than as views. All are
 * final and set only through bind.
 */
public final class ActivityGonggaolistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView gongaoRecycle;

  @NonNull
  public final TextView gonggaoBack;

  @NonNull
  public final SwipeToLoadLayout mzhiRefullLayout;

  /**
   * This field holds the binding of the included footer, so the footer's children are reached
   * through it and not through this class.
   */
  @NonNull
  public final LayoutWeiboFoorBinding swipeLoadMoreFooter;

  /**
   * The included header is likewise held as its binding.
   */
  @NonNull
  public final LayoutWeiboHeaderBinding swipeRefreshHeader;

  @NonNull
  public final MyScrollView swipeTarget;

  private ActivityGonggaolistBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gongaoRecycle, @NonNull TextView gonggaoBack,
      @NonNull SwipeToLoadLayout mzhiRefullLayout,
      @NonNull LayoutWeiboFoorBinding swipeLoadMoreFooter,
      @NonNull LayoutWeiboHeaderBinding swipeRefreshHeader, @NonNull MyScrollView swipeTarget) {
    this.rootView = rootView;
    this.gongaoRecycle = gongaoRecycle;
    this.gonggaoBack = gonggaoBack;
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
  public static ActivityGonggaolistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGonggaolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes attachToRoot false so LayoutInflater returns the layout's own root.
    // attachToParent true then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gonggaolist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id throws after any addView, so the root can already sit in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGonggaolistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in field-name order, so gongao_recycle is checked before gonggao_back. A notice
    // list layout missing both reports gongao_recycle.
    missingId: {
      id = R.id.gongao_recycle;
      RecyclerView gongaoRecycle = ViewBindings.findChildViewById(rootView, id);
      if (gongaoRecycle == null) {
        break missingId;
      }

      id = R.id.gonggao_back;
      TextView gonggaoBack = ViewBindings.findChildViewById(rootView, id);
      if (gonggaoBack == null) {
        break missingId;
      }

      id = R.id.mzhi_refullLayout;
      SwipeToLoadLayout mzhiRefullLayout = ViewBindings.findChildViewById(rootView, id);
      if (mzhiRefullLayout == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      // The footer is found as a plain View because it is an included layout; the next line wraps
      // it in its own binding.
      View swipeLoadMoreFooter = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }
      // The binding returned here, not the raw View, is what the footer field stores.
      LayoutWeiboFoorBinding binding_swipeLoadMoreFooter = LayoutWeiboFoorBinding.bind(swipeLoadMoreFooter);

      id = R.id.swipe_refresh_header;
      // The header follows the same pattern: it is found as a View, then bound.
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

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityGonggaolistBinding((LinearLayout) rootView, gongaoRecycle, gonggaoBack,
          mzhiRefullLayout, binding_swipeLoadMoreFooter, binding_swipeRefreshHeader, swipeTarget);
    }
    // This line is reached only by a break, with id on the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
