/*
 * Binds the activity_goodsmakeorder_tuan layout (group-buy order confirmation): the back text,
 * the address block and its tip, the SmartRefreshLayout around the goods list, and the totals bar
 * with the submit text. bind resolves every id or throws naming the first missing one.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the root and eleven views found beneath it; the constructor is private and only bind calls
 * it, so an instance exists only after every lookup has succeeded.
 */
public final class ActivityGoodsmakeorderTuanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTip;

  @NonNull
  public final TextView dingweiAdress;

  @NonNull
  public final TextView dingweiMoble;

  @NonNull
  public final TextView dingweiName;

  @NonNull
  public final LinearLayout orderDingweiLin;

  @NonNull
  public final TextView orderGoumai;

  @NonNull
  public final TextView orderMoney;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final RecyclerView orderRecycle;

  @NonNull
  public final TextView ordermakeBack;

  /**
   * Typed as the SmartRefreshLayout library class, so the view under R.id.refresh must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Stores the arguments without checking them; the non-null promise on each field comes from bind
   * testing every view before this call.
   */
  private ActivityGoodsmakeorderTuanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTip, @NonNull TextView dingweiAdress, @NonNull TextView dingweiMoble,
      @NonNull TextView dingweiName, @NonNull LinearLayout orderDingweiLin,
      @NonNull TextView orderGoumai, @NonNull TextView orderMoney, @NonNull TextView orderNum,
      @NonNull RecyclerView orderRecycle, @NonNull TextView ordermakeBack,
      @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.addressTip = addressTip;
    this.dingweiAdress = dingweiAdress;
    this.dingweiMoble = dingweiMoble;
    this.dingweiName = dingweiName;
    this.orderDingweiLin = orderDingweiLin;
    this.orderGoumai = orderGoumai;
    this.orderMoney = orderMoney;
    this.orderNum = orderNum;
    this.orderRecycle = orderRecycle;
    this.ordermakeBack = ordermakeBack;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsmakeorderTuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsmakeorderTuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true: parent is still given so the root's
    // LayoutParams are built from it, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_goodsmakeorder_tuan, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind throws, the new tree has already been added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsmakeorderTuanBinding bind(@NonNull View rootView) {
    int id;
    // The block ends in a return, so control reaches the lines after it only through a break, that
    // is, only when a lookup found nothing.
    missingId: {
      // Lookups run in this fixed order; if address_tip and refresh are both absent, only
      // address_tip is reported.
      id = R.id.address_tip;
      // The result is assigned to the declared view type, so a view with this id but an unrelated
      // class throws ClassCastException here instead of giving null.
      TextView addressTip = ViewBindings.findChildViewById(rootView, id);
      if (addressTip == null) {
        break missingId;
      }

      id = R.id.dingwei_adress;
      TextView dingweiAdress = ViewBindings.findChildViewById(rootView, id);
      if (dingweiAdress == null) {
        break missingId;
      }

      id = R.id.dingwei_moble;
      TextView dingweiMoble = ViewBindings.findChildViewById(rootView, id);
      if (dingweiMoble == null) {
        break missingId;
      }

      id = R.id.dingwei_name;
      TextView dingweiName = ViewBindings.findChildViewById(rootView, id);
      if (dingweiName == null) {
        break missingId;
      }

      id = R.id.order_dingwei_lin;
      LinearLayout orderDingweiLin = ViewBindings.findChildViewById(rootView, id);
      if (orderDingweiLin == null) {
        break missingId;
      }

      id = R.id.order_goumai;
      TextView orderGoumai = ViewBindings.findChildViewById(rootView, id);
      if (orderGoumai == null) {
        break missingId;
      }

      id = R.id.order_money;
      TextView orderMoney = ViewBindings.findChildViewById(rootView, id);
      if (orderMoney == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.order_recycle;
      RecyclerView orderRecycle = ViewBindings.findChildViewById(rootView, id);
      if (orderRecycle == null) {
        break missingId;
      }

      id = R.id.ordermake_back;
      TextView ordermakeBack = ViewBindings.findChildViewById(rootView, id);
      if (ordermakeBack == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException, even though all
      // eleven lookups have already succeeded.
      return new ActivityGoodsmakeorderTuanBinding((LinearLayout) rootView, addressTip,
          dingweiAdress, dingweiMoble, dingweiName, orderDingweiLin, orderGoumai, orderMoney,
          orderNum, orderRecycle, ordermakeBack, refresh);
    }
    // Example: if ordermake_back is absent while the nine ids before it are found, id still holds
    // R.id.ordermake_back here, and getResourceName turns it into a name of the form
    // package:id/ordermake_back.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; the message is the fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
