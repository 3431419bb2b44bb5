/*
 * The backend's calls: each is POST api/<name> with the signed form fields that the screen builds,
 * answered by a MyEvents envelope whose data is the bean named here.
 */
package com.quatador.rxd.network.api;

import com.google.gson.JsonObject;
import com.quatador.rxd.bean.AccountBean;
import com.quatador.rxd.bean.AdsBean;
import com.quatador.rxd.bean.AdsShunXuBean;
import com.quatador.rxd.bean.DiZhiListBean;
import com.quatador.rxd.bean.DingDanBean;
import com.quatador.rxd.bean.DingDanQueRenBean;
import com.quatador.rxd.bean.HomeBean;
import com.quatador.rxd.bean.HomeShopBean;
import com.quatador.rxd.bean.InforBean;
import com.quatador.rxd.bean.LoginBean;
import com.quatador.rxd.bean.MyOrderListBean;
import com.quatador.rxd.bean.NoticesDetails;
import com.quatador.rxd.bean.NoticesList;
import com.quatador.rxd.bean.OrderDetails;
import com.quatador.rxd.bean.OrdercreatBean;
import com.quatador.rxd.bean.PassBean;
import com.quatador.rxd.bean.PayBean;
import com.quatador.rxd.bean.PuCheckSales;
import com.quatador.rxd.bean.PuTongGuiGe;
import com.quatador.rxd.bean.PuTongOrderBean;
import com.quatador.rxd.bean.PuTongOrderListBean;
import com.quatador.rxd.bean.QuYuCheckSales;
import com.quatador.rxd.bean.QuYuOrderBean;
import com.quatador.rxd.bean.ShangPinChangDuBean;
import com.quatador.rxd.bean.TuanDeNewBean;
import com.quatador.rxd.bean.TuanGouBean;
import com.quatador.rxd.bean.TuanGouData;
import com.quatador.rxd.bean.TuanGouListBean;
import com.quatador.rxd.bean.TuanNewBean;
import com.quatador.rxd.bean.TuiKuanBean;
import com.quatador.rxd.bean.WenZhangDetails;
import com.quatador.rxd.bean.WenZhangList;
import com.quatador.rxd.bean.WuLiuBean;
import com.quatador.rxd.network.MyEvents;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation of this interface; every method returns a Call that sends
 * nothing until execute or enqueue, and a Call runs only once, so a retry needs clone().
 */
public interface GlobalService {

    /**
     * FormUrlEncoded with FieldMap sends the map's entries as an application/x-www-form-urlencoded
     * body; Retrofit rejects a null key or value in the map with IllegalArgumentException when
     * building the request. The path has no leading slash, so it resolves against the base URL's
     * path, which must end in "/".
     */
    @FormUrlEncoded
    @POST("api/IndependentMallgoodsOrders")
    Call<MyEvents<TuanGouData>> IndependentMallgoodsOrders(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/ManageOrderComment")
    Call<MyEvents<PassBean>> ManageOrderComment(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/ManageOrderLists")
    Call<MyEvents<TuanNewBean>> ManageOrderLists(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/ManageOrderorderDetail")
    Call<MyEvents<TuanDeNewBean>> ManageOrderorderDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/WalnutOrdercreate")
    Call<MyEvents<OrdercreatBean>> WalnutOrdercreate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/accountPage")
    Call<MyEvents<AccountBean>> accountPage(@FieldMap Map<String, String> params);

    /**
     * Paths keep their exact letter case, as in assiGnment and WalnutOrdercreate; renaming the
     * Java method is harmless, but changing the string changes the endpoint called.
     */
    @FormUrlEncoded
    @POST("api/assiGnment")
    Call<MyEvents<PassBean>> assiGnment(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/checkSalesOthers")
    Call<MyEvents<PuCheckSales>> checkSalesOthers(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getAdvertiser")
    Call<MyEvents<AdsShunXuBean>> getAdvertiser(@FieldMap Map<String, String> params);

    /**
     * data here is a JSON array, read as ArrayList<AdsBean>, unlike the single-object replies of
     * the other calls.
     */
    @FormUrlEncoded
    @POST("api/getAssignmentList")
    Call<MyEvents<ArrayList<AdsBean>>> getAssignmentList(@FieldMap Map<String, String> params);

    /**
     * getCaptcha and getUpdateUrl keep data as a JsonObject tree, so callers read its fields by
     * name rather than through a bean.
     */
    @FormUrlEncoded
    @POST("api/getCaptcha")
    Call<MyEvents<JsonObject>> getCaptcha(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getDiscover")
    Call<MyEvents<WenZhangList>> getDiscover(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getDiscoverInfo")
    Call<MyEvents<WenZhangDetails>> getDiscoverInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getGoodsCount")
    Call<MyEvents<ShangPinChangDuBean>> getGoodsCount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getGoodsskuDetail")
    Call<MyEvents<TuanGouBean>> getGoodsskuDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getHomeInfo")
    Call<MyEvents<HomeBean>> getHomeInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getHomePage")
    Call<MyEvents<HomeShopBean>> getHomePage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getNotices")
    Call<MyEvents<NoticesDetails>> getNotices(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getNoticesList")
    Call<MyEvents<NoticesList>> getNoticesList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getOrdercreatecalculateApp")
    Call<MyEvents<DingDanQueRenBean>> getOrdercreatecalculateApp(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getOrdercreatecreate")
    Call<MyEvents<DingDanBean>> getOrdercreatecreate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getPuTongGoodsskuDetail")
    Call<MyEvents<PuTongOrderBean>> getPuTongGoodsskuDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getPuTonggoodsList")
    Call<MyEvents<PuTongOrderListBean>> getPuTonggoodsList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getUpdateUrl")
    Call<MyEvents<JsonObject>> getUpdateUrl(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getgoodsList")
    Call<MyEvents<TuanGouListBean>> getgoodsList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getmemberaddressList")
    Call<MyEvents<DiZhiListBean>> getmemberaddressList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/goodsskuinfo")
    Call<MyEvents<PuTongGuiGe>> goodsskuinfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/infoData")
    Call<MyEvents<InforBean>> infoData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/memberGroupBuyLevel")
    Call<MyEvents<QuYuCheckSales>> memberGroupBuyLevel(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/memberaddressAdd")
    Call<MyEvents<PassBean>> memberaddressAdd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/memberaddressDelete")
    Call<MyEvents<PassBean>> memberaddressDelete(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/memberaddressEdit")
    Call<MyEvents<PassBean>> memberaddressEdit(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/memberaddresssetdefault")
    Call<MyEvents<PassBean>> memberaddresssetdefault(@FieldMap Map<String, String> params);

    /**
     * orderClose, orderTakeDelivery, orderExtendTakeDelivery, orderRefundCancel and the address
     * and refund actions all share PassBean as their data type, so one reply type serves these
     * actions.
     */
    @FormUrlEncoded
    @POST("api/orderClose")
    Call<MyEvents<PassBean>> orderClose(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/orderExtendTakeDelivery")
    Call<MyEvents<PassBean>> orderExtendTakeDelivery(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/orderRefundCancel")
    Call<MyEvents<PassBean>> orderRefundCancel(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/orderTakeDelivery")
    Call<MyEvents<PassBean>> orderTakeDelivery(@FieldMap Map<String, String> params);

    /**
     * orderPay is the only call whose data is a PayBean.
     */
    @FormUrlEncoded
    @POST("api/orderPay")
    Call<MyEvents<PayBean>> orderPay(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/orderdetail")
    Call<MyEvents<OrderDetails>> orderdetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/orderlists")
    Call<MyEvents<MyOrderListBean>> orderlists(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/orderlogistics")
    Call<MyEvents<WuLiuBean>> orderlogistics(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/orderrefunddelivery")
    Call<MyEvents<PassBean>> orderrefunddelivery(@FieldMap Map<String, String> params);

    /**
     * Returns the nested TuiKuanBean.ListBean class rather than a bean of its own, the class
     * nested inside the orderrefundlists reply type.
     */
    @FormUrlEncoded
    @POST("api/orderrefunddetail")
    Call<MyEvents<TuiKuanBean.ListBean>> orderrefunddetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/orderrefundlists")
    Call<MyEvents<TuiKuanBean>> orderrefundlists(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/orderrefundrefund")
    Call<MyEvents<PassBean>> orderrefundrefund(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/orderregionlists")
    Call<MyEvents<QuYuOrderBean>> orderregionlists(@FieldMap Map<String, String> params);

    /**
     * register and resetPassword type data as Object, so no bean shape is imposed on it; only the
     * envelope's code and message have fixed types.
     */
    @FormUrlEncoded
    @POST("api/register")
    Call<MyEvents<Object>> register(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/resetPassword")
    Call<MyEvents<Object>> resetPassword(@FieldMap Map<String, String> params);

    /**
     * userSignIn is the only call whose data is a LoginBean.
     */
    @FormUrlEncoded
    @POST("api/userSignIn")
    Call<MyEvents<LoginBean>> userSignIn(@FieldMap Map<String, String> params);
}
