/*
 * Binds the activity_myorderdetails tree to typed fields: the back label and title, the order's
 * address, shop, money, number and time rows (the optional time rows with their containers), the
 * goods list and the action list. bind resolves every id before the private constructor runs and
 * throws if any is absent, so each public field is non-null.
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

/**
 * Holds the root and fifteen views found beneath it; only bind calls the private constructor, so
 * every field is non-null once an instance exists.
 */
public final class ActivityMyorderdetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * heightGoods and rvGoods are separate RecyclerViews with their own ids; bind locates both and
   * sets an adapter on neither.
   */
  @NonNull
  public final RecyclerView heightGoods;

  @NonNull
  public final TextView myorderBack;

  @NonNull
  public final TextView myorderTitle;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvStoreBianhao;

  /**
   * Each of the three time texts has its own LinearLayout field as well, so the container and its
   * text can be changed separately, for example hiding the whole row.
   */
  @NonNull
  public final TextView tvStoreChengjiaotime;

  @NonNull
  public final LinearLayout tvStoreChengjiaotimeLin;

  @NonNull
  public final TextView tvStoreCreattime;

  @NonNull
  public final TextView tvStoreDizhi;

  @NonNull
  public final TextView tvStoreFahuotime;

  @NonNull
  public final LinearLayout tvStoreFahuotimeLin;

  @NonNull
  public final TextView tvStoreFukuantime;

  @NonNull
  public final LinearLayout tvStoreFukuantimeLin;

  @NonNull
  public final TextView tvStoreMoney;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Ten parameters are TextViews, four are LinearLayouts counting rootView, and two are
   * RecyclerViews, so the call in bind must keep this order; swapping two of one type would
   * compile and bind views to the wrong fields.
   */
  private ActivityMyorderdetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView heightGoods, @NonNull TextView myorderBack,
      @NonNull TextView myorderTitle, @NonNull RecyclerView rvGoods,
      @NonNull TextView tvStoreBianhao, @NonNull TextView tvStoreChengjiaotime,
      @NonNull LinearLayout tvStoreChengjiaotimeLin, @NonNull TextView tvStoreCreattime,
      @NonNull TextView tvStoreDizhi, @NonNull TextView tvStoreFahuotime,
      @NonNull LinearLayout tvStoreFahuotimeLin, @NonNull TextView tvStoreFukuantime,
      @NonNull LinearLayout tvStoreFukuantimeLin, @NonNull TextView tvStoreMoney,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.heightGoods = heightGoods;
    this.myorderBack = myorderBack;
    this.myorderTitle = myorderTitle;
    this.rvGoods = rvGoods;
    this.tvStoreBianhao = tvStoreBianhao;
    this.tvStoreChengjiaotime = tvStoreChengjiaotime;
    this.tvStoreChengjiaotimeLin = tvStoreChengjiaotimeLin;
    this.tvStoreCreattime = tvStoreCreattime;
    this.tvStoreDizhi = tvStoreDizhi;
    this.tvStoreFahuotime = tvStoreFahuotime;
    this.tvStoreFahuotimeLin = tvStoreFahuotimeLin;
    this.tvStoreFukuantime = tvStoreFukuantime;
    this.tvStoreFukuantimeLin = tvStoreFukuantimeLin;
    this.tvStoreMoney = tvStoreMoney;
    this.tvStoreName = tvStoreName;
  }

  /**
   * Returns the same LinearLayout that bind received, on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyorderdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build the root's LayoutParams from, and the
    // tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyorderdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching; parent still supplies LayoutParams, and addView
    // below attaches only when asked.
    View root = inflater.inflate(R.layout.activity_myorderdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyorderdetailsBinding bind(@NonNull View rootView) {
    // Each lookup writes id first, so a break leaves id naming the view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, starting with height_goods; when several views are absent, only
      // the first in this order is named.
      id = R.id.height_goods;
      RecyclerView heightGoods = ViewBindings.findChildViewById(rootView, id);
      if (heightGoods == null) {
        break missingId;
      }

      // myorder_back is also an id in other layouts of this app; the lookup searches only the tree
      // under rootView, so a view from another screen is never picked up.
      id = R.id.myorder_back;
      TextView myorderBack = ViewBindings.findChildViewById(rootView, id);
      if (myorderBack == null) {
        break missingId;
      }

      id = R.id.myorder_title;
      TextView myorderTitle = ViewBindings.findChildViewById(rootView, id);
      if (myorderTitle == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tv_store_bianhao;
      TextView tvStoreBianhao = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreBianhao == null) {
        break missingId;
      }

      id = R.id.tv_store_chengjiaotime;
      TextView tvStoreChengjiaotime = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreChengjiaotime == null) {
        break missingId;
      }

      id = R.id.tv_store_chengjiaotime_lin;
      // A row's container and its text are checked separately, so either can be the one reported;
      // the text being found says nothing about its container.
      LinearLayout tvStoreChengjiaotimeLin = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreChengjiaotimeLin == null) {
        break missingId;
      }

      id = R.id.tv_store_creattime;
      TextView tvStoreCreattime = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCreattime == null) {
        break missingId;
      }

      id = R.id.tv_store_dizhi;
      TextView tvStoreDizhi = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDizhi == null) {
        break missingId;
      }

      id = R.id.tv_store_fahuotime;
      TextView tvStoreFahuotime = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreFahuotime == null) {
        break missingId;
      }

      id = R.id.tv_store_fahuotime_lin;
      // Like the other two _lin lookups, this requires a LinearLayout or subclass under the id.
      LinearLayout tvStoreFahuotimeLin = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreFahuotimeLin == null) {
        break missingId;
      }

      id = R.id.tv_store_fukuantime;
      TextView tvStoreFukuantime = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreFukuantime == null) {
        break missingId;
      }

      id = R.id.tv_store_fukuantime_lin;
      LinearLayout tvStoreFukuantimeLin = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreFukuantimeLin == null) {
        break missingId;
      }

      id = R.id.tv_store_money;
      TextView tvStoreMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreMoney == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException; the arguments
      // follow the constructor's order exactly.
      return new ActivityMyorderdetailsBinding((LinearLayout) rootView, heightGoods, myorderBack,
          myorderTitle, rvGoods, tvStoreBianhao, tvStoreChengjiaotime, tvStoreChengjiaotimeLin,
          tvStoreCreattime, tvStoreDizhi, tvStoreFahuotime, tvStoreFahuotimeLin, tvStoreFukuantime,
          tvStoreFukuantimeLin, tvStoreMoney, tvStoreName);
    }
    // Example: if tv_store_fahuotime is found but tv_store_fahuotime_lin is not, id holds
    // R.id.tv_store_fahuotime_lin and the message ends in id/tv_store_fahuotime_lin.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception; it leaves through inflate too when bind is reached from there, after
    // any addView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
