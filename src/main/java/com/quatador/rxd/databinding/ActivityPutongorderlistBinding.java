/*
 * Binds the activity_putongorderlist layout into one object that holds its fourteen required
 * children. Twelve are plain views. The other two are included sub-layouts, which are stored as
 * their own binding objects, LayoutWeiboFoorBinding and LayoutWeiboHeaderBinding; this class
 * creates those by calling their bind on the view it found. Control runs from either inflate
 * overload through bind to the private constructor. The first missing id ends bind with a
 * NullPointerException that names it.
 */
package com.quatador.rxd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityPutongorderlistBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind, so a layout with a different root class
   * fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView putongJiageimg;

  @NonNull
  public final LinearLayout putongJiagelin;

  @NonNull
  public final TextView putongJiagetv;

  @NonNull
  public final LinearLayout putongQuanbulin;

  @NonNull
  public final TextView putongQuanbutv;

  @NonNull
  public final ImageView putongXiaoliangimg;

  @NonNull
  public final LinearLayout putongXiaolianglin;

  @NonNull
  public final TextView putongXiaoliangtv;

  /**
   * Holds a nested binding rather than a View, so code reaches the children of the included footer
   * through this object.
   */
  @NonNull
  public final LayoutWeiboFoorBinding swipeLoadMoreFooter;

  @NonNull
  public final LayoutWeiboHeaderBinding swipeRefreshHeader;

  @NonNull
  public final MyScrollView swipeTarget;

  @NonNull
  public final ImageView tuangouBack;

  @NonNull
  public final RecyclerView tuangouRecycle;

  @NonNull
  public final SwipeToLoadLayout tuangouRefullLayout;

  /**
   * Private, so bind is the only way in. It receives already-built nested bindings for the header
   * and footer, not their raw views.
   */
  private ActivityPutongorderlistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView putongJiageimg, @NonNull LinearLayout putongJiagelin,
      @NonNull TextView putongJiagetv, @NonNull LinearLayout putongQuanbulin,
      @NonNull TextView putongQuanbutv, @NonNull ImageView putongXiaoliangimg,
      @NonNull LinearLayout putongXiaolianglin, @NonNull TextView putongXiaoliangtv,
      @NonNull LayoutWeiboFoorBinding swipeLoadMoreFooter,
      @NonNull LayoutWeiboHeaderBinding swipeRefreshHeader, @NonNull MyScrollView swipeTarget,
      @NonNull ImageView tuangouBack, @NonNull RecyclerView tuangouRecycle,
      @NonNull SwipeToLoadLayout tuangouRefullLayout) {
    this.rootView = rootView;
    this.putongJiageimg = putongJiageimg;
    this.putongJiagelin = putongJiagelin;
    this.putongJiagetv = putongJiagetv;
    this.putongQuanbulin = putongQuanbulin;
    this.putongQuanbutv = putongQuanbutv;
    this.putongXiaoliangimg = putongXiaoliangimg;
    this.putongXiaolianglin = putongXiaolianglin;
    this.putongXiaoliangtv = putongXiaoliangtv;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.tuangouBack = tuangouBack;
    this.tuangouRecycle = tuangouRecycle;
    this.tuangouRefullLayout = tuangouRefullLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPutongorderlistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPutongorderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is kept false so the inflater returns the layout root itself, which is
    // what bind needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_putongorderlist, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException before any
    // binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPutongorderlistBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block, which jumps past the constructor call to the
    // exception code below.
    missingId: {
      // Lookups follow field order and stop at the first miss. For example, if putong_jiageimg and
      // putong_jiagelin exist but putong_jiagetv does not, id holds R.id.putong_jiagetv when the
      // block exits.
      id = R.id.putong_jiageimg;
      ImageView putongJiageimg = ViewBindings.findChildViewById(rootView, id);
      if (putongJiageimg == null) {
        break missingId;
      }

      id = R.id.putong_jiagelin;
      LinearLayout putongJiagelin = ViewBindings.findChildViewById(rootView, id);
      if (putongJiagelin == null) {
        break missingId;
      }

      id = R.id.putong_jiagetv;
      TextView putongJiagetv = ViewBindings.findChildViewById(rootView, id);
      if (putongJiagetv == null) {
        break missingId;
      }

      id = R.id.putong_quanbulin;
      LinearLayout putongQuanbulin = ViewBindings.findChildViewById(rootView, id);
      if (putongQuanbulin == null) {
        break missingId;
      }

      id = R.id.putong_quanbutv;
      TextView putongQuanbutv = ViewBindings.findChildViewById(rootView, id);
      if (putongQuanbutv == null) {
        break missingId;
      }

      id = R.id.putong_xiaoliangimg;
      ImageView putongXiaoliangimg = ViewBindings.findChildViewById(rootView, id);
      if (putongXiaoliangimg == null) {
        break missingId;
      }

      id = R.id.putong_xiaolianglin;
      LinearLayout putongXiaolianglin = ViewBindings.findChildViewById(rootView, id);
      if (putongXiaolianglin == null) {
        break missingId;
      }

      id = R.id.putong_xiaoliangtv;
      TextView putongXiaoliangtv = ViewBindings.findChildViewById(rootView, id);
      if (putongXiaoliangtv == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      // Found as a plain View because only the footer's binding class knows its children. The null
      // check comes first so that the nested bind always receives a view. Any exception thrown by
      // that nested bind passes straight out of this method, since nothing here catches it, and so
      // bypasses the message below.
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
      // Same two-step pattern for the header. id is reassigned for the next lookup only after this
      // nested bind returns.
      LayoutWeiboHeaderBinding binding_swipeRefreshHeader = LayoutWeiboHeaderBinding.bind(swipeRefreshHeader);

      id = R.id.swipe_target;
      MyScrollView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.tuangou_back;
      ImageView tuangouBack = ViewBindings.findChildViewById(rootView, id);
      if (tuangouBack == null) {
        break missingId;
      }

      id = R.id.tuangou_recycle;
      RecyclerView tuangouRecycle = ViewBindings.findChildViewById(rootView, id);
      if (tuangouRecycle == null) {
        break missingId;
      }

      id = R.id.tuangou_refullLayout;
      // The generic lookup takes its type from the assignment, so a view of another class under
      // this id fails with a ClassCastException instead of counting as missing.
      SwipeToLoadLayout tuangouRefullLayout = ViewBindings.findChildViewById(rootView, id);
      if (tuangouRefullLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups and both nested binds succeeded.
      return new ActivityPutongorderlistBinding((RelativeLayout) rootView, putongJiageimg,
          putongJiagelin, putongJiagetv, putongQuanbulin, putongQuanbutv, putongXiaoliangimg,
          putongXiaolianglin, putongXiaoliangtv, binding_swipeLoadMoreFooter,
          binding_swipeRefreshHeader, swipeTarget, tuangouBack, tuangouRecycle, tuangouRefullLayout);
    }
    // Turns the id of the first missing view into its resource name. This runs only on the failure
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown out of bind and, through it, out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
