/*
 * Binds fragment_layout_quyutong, which has the same list, header, footer and scroll views as
 * fragment_layout plus the button btn_tuangoudingdan. inflate builds the tree and passes it to
 * bind. bind resolves the button first, then the remaining views in field order, wrapping the
 * included header and footer views in nested bindings. An instance exists only when every lookup
 * succeeded, so each field is non-null; otherwise bind throws a NullPointerException naming the
 * first id it could not find.
 */
package com.quatador.rxd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatador.rxd.R;
import com.quatador.rxd.view.MyScrollView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public final class FragmentLayoutQuyutongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTuangoudingdan;

  @NonNull
  public final ImageView layEmpty;

  @NonNull
  public final RecyclerView myorderRecycle;

  @NonNull
  public final SwipeToLoadLayout mzhiRefullLayout;

  @NonNull
  public final LayoutWeiboFoorBinding swipeLoadMoreFooter;

  @NonNull
  public final LayoutWeiboHeaderBinding swipeRefreshHeader;

  @NonNull
  public final MyScrollView swipeTarget;

  private FragmentLayoutQuyutongBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTuangoudingdan, @NonNull ImageView layEmpty,
      @NonNull RecyclerView myorderRecycle, @NonNull SwipeToLoadLayout mzhiRefullLayout,
      @NonNull LayoutWeiboFoorBinding swipeLoadMoreFooter,
      @NonNull LayoutWeiboHeaderBinding swipeRefreshHeader, @NonNull MyScrollView swipeTarget) {
    this.rootView = rootView;
    this.btnTuangoudingdan = btnTuangoudingdan;
    this.layEmpty = layEmpty;
    this.myorderRecycle = myorderRecycle;
    this.mzhiRefullLayout = mzhiRefullLayout;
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
  public static FragmentLayoutQuyutongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutQuyutongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root instead of parent. The
    // addView below attaches it when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_layout_quyutong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutQuyutongBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order written and the break happens at the first null. So if both
    // btn_tuangoudingdan and lay_empty are absent, only btn_tuangoudingdan is named.
    missingId: {
      id = R.id.btn_tuangoudingdan;
      // The generic lookup result is cast to Button at assignment, so a view of another class with
      // this id throws ClassCastException instead of taking the missing-id path.
      Button btnTuangoudingdan = ViewBindings.findChildViewById(rootView, id);
      if (btnTuangoudingdan == null) {
        break missingId;
      }

      id = R.id.lay_empty;
      ImageView layEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layEmpty == null) {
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
      // The header gets the same treatment as the footer: it is found as a plain View, then bound
      // by its own binding, whose checks may throw first.
      LayoutWeiboHeaderBinding binding_swipeRefreshHeader = LayoutWeiboHeaderBinding.bind(swipeRefreshHeader);

      id = R.id.swipe_target;
      MyScrollView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      // The RelativeLayout cast is only valid when rootView is the top of this layout; any other
      // root throws ClassCastException.
      return new FragmentLayoutQuyutongBinding((RelativeLayout) rootView, btnTuangoudingdan,
          layEmpty, myorderRecycle, mzhiRefullLayout, binding_swipeLoadMoreFooter,
          binding_swipeRefreshHeader, swipeTarget);
    }
    // getResourceName gives the package:type/entry form, so the message ends in, for example,
    // "id/btn_tuangoudingdan".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
