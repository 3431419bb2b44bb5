/*
 * Builds one object that holds typed references to the views of the activity_putongorder layout,
 * so callers can reach each widget without doing their own lookups. Either inflate overload
 * creates the view tree from the layout resource and passes its root to bind. bind finds every
 * required child by id, in a fixed order, and hands them all to the private constructor. Every
 * field is final and set once. If any required child is absent, bind stops at the first gap and
 * throws a NullPointerException naming that id, so it never returns a partly filled binding.
 */
package com.quatador.rxd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quatador.rxd.R;
import com.quatador.rxd.view.MaxHeightRecyclerView;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class ActivityPutongorderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its RelativeLayout type matches the cast in bind, so
   * a layout whose root is some other view type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView gouwucheAdd;

  @NonNull
  public final LinearLayout guigeLin;

  @NonNull
  public final LinearLayout orderHome;

  @NonNull
  public final LinearLayout orderShop;

  @NonNull
  public final TextView pageIndex;

  @NonNull
  public final TextView ptorderBaoyou;

  @NonNull
  public final TextView ptorderFahuoTv;

  @NonNull
  public final TextView ptorderGuigeTv;

  @NonNull
  public final TextView ptorderKuidiTv;

  @NonNull
  public final TextView ptorderName;

  @NonNull
  public final TextView ptorderPrice;

  @NonNull
  public final TextView ptorderShixiaoTv;

  @NonNull
  public final TextView ptorderTitle;

  @NonNull
  public final TextView ptorderYishoutv;

  @NonNull
  public final WebView putongContext;

  @NonNull
  public final TextView putongGoumai;

  @NonNull
  public final ImageView tuangouBack;

  @NonNull
  public final ImageView tuangouFenxiang;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final MaxHeightRecyclerView youhuiGoods;

  private ActivityPutongorderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView gouwucheAdd, @NonNull LinearLayout guigeLin,
      @NonNull LinearLayout orderHome, @NonNull LinearLayout orderShop,
      @NonNull TextView pageIndex, @NonNull TextView ptorderBaoyou,
      @NonNull TextView ptorderFahuoTv, @NonNull TextView ptorderGuigeTv,
      @NonNull TextView ptorderKuidiTv, @NonNull TextView ptorderName,
      @NonNull TextView ptorderPrice, @NonNull TextView ptorderShixiaoTv,
      @NonNull TextView ptorderTitle, @NonNull TextView ptorderYishoutv,
      @NonNull WebView putongContext, @NonNull TextView putongGoumai, @NonNull ImageView tuangouBack,
      @NonNull ImageView tuangouFenxiang, @NonNull ViewPager viewPager,
      @NonNull MaxHeightRecyclerView youhuiGoods) {
    this.rootView = rootView;
    this.gouwucheAdd = gouwucheAdd;
    this.guigeLin = guigeLin;
    this.orderHome = orderHome;
    this.orderShop = orderShop;
    this.pageIndex = pageIndex;
    this.ptorderBaoyou = ptorderBaoyou;
    this.ptorderFahuoTv = ptorderFahuoTv;
    this.ptorderGuigeTv = ptorderGuigeTv;
    this.ptorderKuidiTv = ptorderKuidiTv;
    this.ptorderName = ptorderName;
    this.ptorderPrice = ptorderPrice;
    this.ptorderShixiaoTv = ptorderShixiaoTv;
    this.ptorderTitle = ptorderTitle;
    this.ptorderYishoutv = ptorderYishoutv;
    this.putongContext = putongContext;
    this.putongGoumai = putongGoumai;
    this.tuangouBack = tuangouBack;
    this.tuangouFenxiang = tuangouFenxiang;
    this.viewPager = viewPager;
    this.youhuiGoods = youhuiGoods;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root reference that was given to bind, so the widget fields and this root
    // belong to one view tree.
    return rootView;
  }

  @NonNull
  public static ActivityPutongorderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is attached nowhere and gets no layout params from a
    // parent. The caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPutongorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here and attaching is done separately below. This is
    // because inflating with true would return the parent rather than the layout root, and bind
    // needs the root. With a non-null parent, the inflater still uses it to build layout params
    // for the root.
    View root = inflater.inflate(R.layout.activity_putongorder, parent, false);
    // attachToParent set to true needs a non-null parent, otherwise addView is called on null and
    // throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a root that was inflated elsewhere, as long as every required
   * id is found beneath it.
   */
  @NonNull
  public static ActivityPutongorderBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // The labeled block gives all failures one exit. Each null check breaks out of it, which skips
    // the constructor call and falls through to the exception code after the block.
    missingId: {
      // Lookups run in field order and stop at the first miss, so only that id is reported. For
      // example, if gouwuche_add is found but guige_lin is not, id still holds R.id.guige_lin at
      // the break and the message names that resource.
      id = R.id.gouwuche_add;
      TextView gouwucheAdd = ViewBindings.findChildViewById(rootView, id);
      if (gouwucheAdd == null) {
        break missingId;
      }

      id = R.id.guige_lin;
      LinearLayout guigeLin = ViewBindings.findChildViewById(rootView, id);
      if (guigeLin == null) {
        break missingId;
      }

      id = R.id.order_home;
      LinearLayout orderHome = ViewBindings.findChildViewById(rootView, id);
      if (orderHome == null) {
        break missingId;
      }

      id = R.id.order_shop;
      LinearLayout orderShop = ViewBindings.findChildViewById(rootView, id);
      if (orderShop == null) {
        break missingId;
      }

      id = R.id.page_index;
      TextView pageIndex = ViewBindings.findChildViewById(rootView, id);
      if (pageIndex == null) {
        break missingId;
      }

      id = R.id.ptorder_baoyou;
      TextView ptorderBaoyou = ViewBindings.findChildViewById(rootView, id);
      if (ptorderBaoyou == null) {
        break missingId;
      }

      id = R.id.ptorder_fahuo_tv;
      TextView ptorderFahuoTv = ViewBindings.findChildViewById(rootView, id);
      if (ptorderFahuoTv == null) {
        break missingId;
      }

      id = R.id.ptorder_guige_tv;
      TextView ptorderGuigeTv = ViewBindings.findChildViewById(rootView, id);
      if (ptorderGuigeTv == null) {
        break missingId;
      }

      id = R.id.ptorder_kuidi_tv;
      TextView ptorderKuidiTv = ViewBindings.findChildViewById(rootView, id);
      if (ptorderKuidiTv == null) {
        break missingId;
      }

      id = R.id.ptorder_name;
      TextView ptorderName = ViewBindings.findChildViewById(rootView, id);
      if (ptorderName == null) {
        break missingId;
      }

      id = R.id.ptorder_price;
      TextView ptorderPrice = ViewBindings.findChildViewById(rootView, id);
      if (ptorderPrice == null) {
        break missingId;
      }

      id = R.id.ptorder_shixiao_tv;
      TextView ptorderShixiaoTv = ViewBindings.findChildViewById(rootView, id);
      if (ptorderShixiaoTv == null) {
        break missingId;
      }

      id = R.id.ptorder_title;
      TextView ptorderTitle = ViewBindings.findChildViewById(rootView, id);
      if (ptorderTitle == null) {
        break missingId;
      }

      id = R.id.ptorder_yishoutv;
      TextView ptorderYishoutv = ViewBindings.findChildViewById(rootView, id);
      if (ptorderYishoutv == null) {
        break missingId;
      }

      id = R.id.putong_context;
      WebView putongContext = ViewBindings.findChildViewById(rootView, id);
      if (putongContext == null) {
        break missingId;
      }

      id = R.id.putong_goumai;
      TextView putongGoumai = ViewBindings.findChildViewById(rootView, id);
      if (putongGoumai == null) {
        break missingId;
      }

      id = R.id.tuangou_back;
      ImageView tuangouBack = ViewBindings.findChildViewById(rootView, id);
      if (tuangouBack == null) {
        break missingId;
      }

      id = R.id.tuangou_fenxiang;
      ImageView tuangouFenxiang = ViewBindings.findChildViewById(rootView, id);
      if (tuangouFenxiang == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.youhui_goods;
      // The lookup is generic and takes its type from the assignment. A view of a different class
      // under this id therefore fails with a ClassCastException here rather than being treated as
      // missing.
      MaxHeightRecyclerView youhuiGoods = ViewBindings.findChildViewById(rootView, id);
      if (youhuiGoods == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast assumes the layout root is a
      // RelativeLayout.
      return new ActivityPutongorderBinding((RelativeLayout) rootView, gouwucheAdd, guigeLin,
          orderHome, orderShop, pageIndex, ptorderBaoyou, ptorderFahuoTv, ptorderGuigeTv,
          ptorderKuidiTv, ptorderName, ptorderPrice, ptorderShixiaoTv, ptorderTitle, ptorderYishoutv,
          putongContext, putongGoumai, tuangouBack, tuangouFenxiang, viewPager, youhuiGoods);
    }
    // Converts the numeric id into its full resource name for the message. This runs only on the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it also leaves both inflate overloads and no binding
    // object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
