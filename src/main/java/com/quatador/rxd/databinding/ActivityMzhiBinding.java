/*
 * Binds the activity_mzhi layout (daily sign-in): the back text, the sign-in button, the six day
 * slots (an ImageView and a TextView each), the SwipeToLoadLayout with its scroll target and the
 * records' RecyclerView, and the included refresh header and load-more footer as their own
 * bindings. bind throws on the first missing id.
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
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quatador.rxd.view.MyScrollView;

/**
 * Gives the sign-in screen typed access to its views. Both inflate overloads inflate
 * R.layout.activity_mzhi and pass the root to bind, which resolves nineteen ids in a fixed order.
 * bind turns the two included layouts into nested bindings and only then calls the private
 * constructor, so every public field of a returned instance is non-null. All fields are final, and
 * getRoot returns the same LinearLayout that bind was given.
 */
public final class ActivityMzhiBinding implements ViewBinding {
  /**
   * Must be the very view handed to bind; the cast in bind requires a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnQiandao;

  @NonNull
  public final TextView mzhiBack;

  @NonNull
  public final RecyclerView mzhiRecycle;

  /**
   * The group order list layout uses the same id name, mzhi_refullLayout. Each bind searches only
   * beneath its own root, so the two never resolve to each other's view.
   */
  @NonNull
  public final SwipeToLoadLayout mzhiRefullLayout;

  /**
   * qiaodaoImg1 to 6 and qiaodaoTv1 to 6 are independent fields with matching suffixes. The
   * binding links no image to a text, so code that treats slot n as a pair must take the same
   * number from both sets.
   */
  @NonNull
  public final ImageView qiaodaoImg1;

  @NonNull
  public final ImageView qiaodaoImg2;

  @NonNull
  public final ImageView qiaodaoImg3;

  @NonNull
  public final ImageView qiaodaoImg4;

  @NonNull
  public final ImageView qiaodaoImg5;

  @NonNull
  public final ImageView qiaodaoImg6;

  @NonNull
  public final TextView qiaodaoTv1;

  @NonNull
  public final TextView qiaodaoTv2;

  @NonNull
  public final TextView qiaodaoTv3;

  @NonNull
  public final TextView qiaodaoTv4;

  @NonNull
  public final TextView qiaodaoTv5;

  @NonNull
  public final TextView qiaodaoTv6;

  /**
   * Stored as the nested binding built in bind, not as the raw footer View.
   */
  @NonNull
  public final LayoutWeiboFoorBinding swipeLoadMoreFooter;

  @NonNull
  public final LayoutWeiboHeaderBinding swipeRefreshHeader;

  @NonNull
  public final MyScrollView swipeTarget;

  private ActivityMzhiBinding(@NonNull LinearLayout rootView, @NonNull TextView btnQiandao,
      @NonNull TextView mzhiBack, @NonNull RecyclerView mzhiRecycle,
      @NonNull SwipeToLoadLayout mzhiRefullLayout, @NonNull ImageView qiaodaoImg1,
      @NonNull ImageView qiaodaoImg2, @NonNull ImageView qiaodaoImg3,
      @NonNull ImageView qiaodaoImg4, @NonNull ImageView qiaodaoImg5,
      @NonNull ImageView qiaodaoImg6, @NonNull TextView qiaodaoTv1, @NonNull TextView qiaodaoTv2,
      @NonNull TextView qiaodaoTv3, @NonNull TextView qiaodaoTv4, @NonNull TextView qiaodaoTv5,
      @NonNull TextView qiaodaoTv6, @NonNull LayoutWeiboFoorBinding swipeLoadMoreFooter,
      @NonNull LayoutWeiboHeaderBinding swipeRefreshHeader, @NonNull MyScrollView swipeTarget) {
    this.rootView = rootView;
    this.btnQiandao = btnQiandao;
    this.mzhiBack = mzhiBack;
    this.mzhiRecycle = mzhiRecycle;
    this.mzhiRefullLayout = mzhiRefullLayout;
    this.qiaodaoImg1 = qiaodaoImg1;
    this.qiaodaoImg2 = qiaodaoImg2;
    this.qiaodaoImg3 = qiaodaoImg3;
    this.qiaodaoImg4 = qiaodaoImg4;
    this.qiaodaoImg5 = qiaodaoImg5;
    this.qiaodaoImg6 = qiaodaoImg6;
    this.qiaodaoTv1 = qiaodaoTv1;
    this.qiaodaoTv2 = qiaodaoTv2;
    this.qiaodaoTv3 = qiaodaoTv3;
    this.qiaodaoTv4 = qiaodaoTv4;
    this.qiaodaoTv5 = qiaodaoTv5;
    this.qiaodaoTv6 = qiaodaoTv6;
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
  public static ActivityMzhiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the root's layout params stay unset until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMzhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the root is added afterwards, so
    // parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_mzhi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMzhiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the nineteen steps is a lookup and a null check. Reordering them changes which id an
    // error names when several are missing, but not the result when all are present.
    missingId: {
      id = R.id.btn_qiandao;
      TextView btnQiandao = ViewBindings.findChildViewById(rootView, id);
      if (btnQiandao == null) {
        break missingId;
      }

      id = R.id.mzhi_back;
      TextView mzhiBack = ViewBindings.findChildViewById(rootView, id);
      if (mzhiBack == null) {
        break missingId;
      }

      id = R.id.mzhi_recycle;
      RecyclerView mzhiRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mzhiRecycle == null) {
        break missingId;
      }

      id = R.id.mzhi_refullLayout;
      SwipeToLoadLayout mzhiRefullLayout = ViewBindings.findChildViewById(rootView, id);
      if (mzhiRefullLayout == null) {
        break missingId;
      }

      // All six images are checked before any of the six texts. So a layout lacking both
      // qiaodao_img4 and qiaodao_tv2 reports qiaodao_img4.
      id = R.id.qiaodao_img1;
      ImageView qiaodaoImg1 = ViewBindings.findChildViewById(rootView, id);
      if (qiaodaoImg1 == null) {
        break missingId;
      }

      id = R.id.qiaodao_img2;
      ImageView qiaodaoImg2 = ViewBindings.findChildViewById(rootView, id);
      if (qiaodaoImg2 == null) {
        break missingId;
      }

      id = R.id.qiaodao_img3;
      ImageView qiaodaoImg3 = ViewBindings.findChildViewById(rootView, id);
      if (qiaodaoImg3 == null) {
        break missingId;
      }

      id = R.id.qiaodao_img4;
      ImageView qiaodaoImg4 = ViewBindings.findChildViewById(rootView, id);
      if (qiaodaoImg4 == null) {
        break missingId;
      }

      id = R.id.qiaodao_img5;
      ImageView qiaodaoImg5 = ViewBindings.findChildViewById(rootView, id);
      if (qiaodaoImg5 == null) {
        break missingId;
      }

      id = R.id.qiaodao_img6;
      ImageView qiaodaoImg6 = ViewBindings.findChildViewById(rootView, id);
      if (qiaodaoImg6 == null) {
        break missingId;
      }

      id = R.id.qiaodao_tv1;
      TextView qiaodaoTv1 = ViewBindings.findChildViewById(rootView, id);
      if (qiaodaoTv1 == null) {
        break missingId;
      }

      id = R.id.qiaodao_tv2;
      TextView qiaodaoTv2 = ViewBindings.findChildViewById(rootView, id);
      if (qiaodaoTv2 == null) {
        break missingId;
      }

      id = R.id.qiaodao_tv3;
      TextView qiaodaoTv3 = ViewBindings.findChildViewById(rootView, id);
      if (qiaodaoTv3 == null) {
        break missingId;
      }

      id = R.id.qiaodao_tv4;
      TextView qiaodaoTv4 = ViewBindings.findChildViewById(rootView, id);
      if (qiaodaoTv4 == null) {
        break missingId;
      }

      id = R.id.qiaodao_tv5;
      TextView qiaodaoTv5 = ViewBindings.findChildViewById(rootView, id);
      if (qiaodaoTv5 == null) {
        break missingId;
      }

      id = R.id.qiaodao_tv6;
      TextView qiaodaoTv6 = ViewBindings.findChildViewById(rootView, id);
      if (qiaodaoTv6 == null) {
        break missingId;
      }

      // The included footer is found as a plain View. It is immediately passed to
      // LayoutWeiboFoorBinding.bind, before the header and swipe_target are looked up.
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

      // The found view is assigned to a MyScrollView variable, so a view with this id of any other
      // type fails with ClassCastException rather than a null.
      id = R.id.swipe_target;
      MyScrollView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Many neighbours are same-typed
      // TextViews or ImageViews, so swapping two would still compile but bind the wrong views.
      return new ActivityMzhiBinding((LinearLayout) rootView, btnQiandao, mzhiBack, mzhiRecycle,
          mzhiRefullLayout, qiaodaoImg1, qiaodaoImg2, qiaodaoImg3, qiaodaoImg4, qiaodaoImg5,
          qiaodaoImg6, qiaodaoTv1, qiaodaoTv2, qiaodaoTv3, qiaodaoTv4, qiaodaoTv5, qiaodaoTv6,
          binding_swipeLoadMoreFooter, binding_swipeRefreshHeader, swipeTarget);
    }
    // Only reached after a break, with id naming the missing view; a layout without qiaodao_tv3,
    // for example, gives a name ending in ":id/qiaodao_tv3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
