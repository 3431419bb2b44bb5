/*
 * Gives typed, non-null access to the required views of the fragment_home layout. Callers either
 * use an inflate overload, which builds the view tree from that layout and passes it to bind, or
 * call bind on a tree they inflated themselves. bind finds each view by id in a fixed order and
 * wraps the included header and footer roots in their own binding objects. Only then does it call
 * the private constructor, so no instance ever holds a missing view. Any id that cannot be found
 * ends the call with a NullPointerException naming it.
 */
package com.quatador.rxd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatador.rxd.R;
import com.quatador.rxd.view.AutoTextView;
import com.quatador.rxd.view.MyScrollView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoTextView autoTextView;

  @NonNull
  public final LinearLayout homeGonggao;

  @NonNull
  public final RoundedImageView homeLingshou;

  @NonNull
  public final RecyclerView homeRecycle;

  @NonNull
  public final SwipeToLoadLayout homeRefullLayout;

  @NonNull
  public final RoundedImageView homeShengtai;

  @NonNull
  public final ImageView homeTop;

  @NonNull
  public final LayoutWeiboFoorBinding swipeLoadMoreFooter;

  @NonNull
  public final LayoutWeiboHeaderBinding swipeRefreshHeader;

  @NonNull
  public final MyScrollView swipeTarget;

  /**
   * Private, so bind is the only way to build one, and bind reaches this call only after every
   * argument has passed its null check.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull AutoTextView autoTextView,
      @NonNull LinearLayout homeGonggao, @NonNull RoundedImageView homeLingshou,
      @NonNull RecyclerView homeRecycle, @NonNull SwipeToLoadLayout homeRefullLayout,
      @NonNull RoundedImageView homeShengtai, @NonNull ImageView homeTop,
      @NonNull LayoutWeiboFoorBinding swipeLoadMoreFooter,
      @NonNull LayoutWeiboHeaderBinding swipeRefreshHeader, @NonNull MyScrollView swipeTarget) {
    this.rootView = rootView;
    this.autoTextView = autoTextView;
    this.homeGonggao = homeGonggao;
    this.homeLingshou = homeLingshou;
    this.homeRecycle = homeRecycle;
    this.homeRefullLayout = homeRefullLayout;
    this.homeShengtai = homeShengtai;
    this.homeTop = homeTop;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when the caller wants the root attached. Passing parent still
    // gives the root layout params generated for that container. A true flag would instead make
    // inflate return the parent itself, which bind would then search and cast in place of the
    // layout's own root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves this block by break with id still set to the id just searched, so the
    // message below names that view. The checks run in field order, so only the first missing one,
    // starting with autoTextView, is reported.
    missingId: {
      id = R.id.autoTextView;
      AutoTextView autoTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoTextView == null) {
        break missingId;
      }

      id = R.id.home_gonggao;
      LinearLayout homeGonggao = ViewBindings.findChildViewById(rootView, id);
      if (homeGonggao == null) {
        break missingId;
      }

      id = R.id.home_lingshou;
      RoundedImageView homeLingshou = ViewBindings.findChildViewById(rootView, id);
      if (homeLingshou == null) {
        break missingId;
      }

      id = R.id.home_recycle;
      RecyclerView homeRecycle = ViewBindings.findChildViewById(rootView, id);
      if (homeRecycle == null) {
        break missingId;
      }

      id = R.id.home_refullLayout;
      SwipeToLoadLayout homeRefullLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeRefullLayout == null) {
        break missingId;
      }

      id = R.id.home_shengtai;
      RoundedImageView homeShengtai = ViewBindings.findChildViewById(rootView, id);
      if (homeShengtai == null) {
        break missingId;
      }

      id = R.id.home_top;
      ImageView homeTop = ViewBindings.findChildViewById(rootView, id);
      if (homeTop == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      View swipeLoadMoreFooter = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }
      // The footer is found as a plain View and bound by its own binding class, whose bind checks
      // that included layout's children and can throw before this method returns.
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

      // The cast assumes the layout's top view is a RelativeLayout; any other root gets past every
      // lookup and then throws ClassCastException here.
      return new FragmentHomeBinding((RelativeLayout) rootView, autoTextView, homeGonggao,
          homeLingshou, homeRecycle, homeRefullLayout, homeShengtai, homeTop,
          binding_swipeLoadMoreFooter, binding_swipeRefreshHeader, swipeTarget);
    }
    // Turns the numeric id into its package:type/entry name, so a missing swipe_target yields a
    // message ending in "id/swipe_target".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
