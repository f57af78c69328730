/*
 * Builds and sends the app's HTTP requests for the home, shopping, delivery, store-management,
 * agriculture-post, homework, news and message screens. Each method packs its arguments into form
 * fields, posts them to one UrlConstants endpoint, and hands the outcome to the callback the
 * caller passes in. The class holds no state, so methods can be called in any order on any
 * instance. Most methods post a HashMap through OkGoUtil.post. The management goods, category and
 * permission calls instead build an OkGo request that carries Const.access_token and pass it to
 * OkGoWebUtil.post. Some fields are encoded before sending: with TripesDesUtils.des3Encode on app
 * endpoints, and with des3WebEncode on the management goods and category calls.
 */
package com.almelin.student.model;

import android.app.Activity;
import android.text.TextUtils;

import com.almelin.student.RecommendTypesBean;
import com.almelin.student.UIApplication;
import com.almelin.student.bean.CourseVedioBean;
import com.almelin.student.bean.GradeClassBean;
import com.almelin.student.bean.HeadLineBean;
import com.almelin.student.bean.MsgBean;
import com.almelin.student.bean.NewsInfoBean;
import com.almelin.student.bean.PpBannerBean;
import com.almelin.student.bean.RecommendArticleBean;
import com.almelin.student.bean.RecommendBean;
import com.almelin.student.other.Utils.UserInfoNewUtil;
import com.almelin.student.other.Utils.system.AppUtil;
import com.almelin.student.other.constants.UrlConstants;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.okgo.OkGoUtil;
import com.almelin.student.other.sdk.okgo.ResponseCallback;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.test.json.bean.BannerBean;
import com.almelin.student.test.json.bean.VersionUpdateBean;
import com.almelin.student.view.newpage.activity.MyOrderListBeen;
import com.almelin.student.view.newpage.activity.been.AdressListBean;
import com.almelin.student.view.newpage.activity.been.BindShopBean;
import com.almelin.student.view.newpage.activity.been.CartListBeenTwo;
import com.almelin.student.view.newpage.activity.been.CityBeen;
import com.almelin.student.view.newpage.activity.been.ClassTwoBeen;
import com.almelin.student.view.newpage.activity.been.CoponBeen;
import com.almelin.student.view.newpage.activity.been.CoponDetailsBeen;
import com.almelin.student.view.newpage.activity.been.DetailsBeen;
import com.almelin.student.view.newpage.activity.been.GoodsListBeen;
import com.almelin.student.view.newpage.activity.been.MangeClassBean;
import com.almelin.student.view.newpage.activity.been.OrderSuccess;
import com.almelin.student.view.newpage.activity.been.PeiSongBeen;
import com.almelin.student.view.newpage.activity.been.ShoopingTypeBean;
import com.almelin.student.view.newpage.activity.been.TalentBean;
import com.almelin.student.view.newpage.activity.been.WxManageBean;
import com.almelin.student.view.newpage.activity.business.bean.FinanceBean;
import com.almelin.student.view.newpage.activity.business.bean.FinanceOrderBean;
import com.almelin.student.view.newpage.activity.business.bean.ManagesShoopingBean;
import com.almelin.student.view.newpage.activity.business.bean.ShopManageBean;
import com.almelin.student.view.newpage.activity.business.bean.StationBean;
import com.almelin.student.view.newpage.agricu.bean.AgricuBean;
import com.almelin.student.view.newpage.agricu.bean.NongYeBean;
import com.almelin.student.view.newpage.agricu.bean.NongYeDetailsBean;
import com.almelin.student.view.newpage.been.Const;
import com.almelin.student.view.newpage.been.GoodBeen;
import com.almelin.student.view.newpage.been.IsShopBeen;
import com.almelin.student.view.newpage.been.MainBusinessBeen;
import com.almelin.student.view.newpage.been.MapBean;
import com.almelin.student.view.newpage.been.Tablebeen;
import com.almelin.student.view.newpage.utils.OkGoWebUtil;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

public class HomeCourseModel {


    //获取更新版本信息
    public void getUpdateVersion(DataResponseCallback<VersionUpdateBean> callback) {
        // The version field is the running app's integer version code from AppUtil. It is read
        // through the application context, so no Activity is needed. It is turned into text by
        // concatenating it with an empty string.
        Map<String, String> params = new HashMap<>();
        params.put("version", "" + AppUtil.getVersionCode(UIApplication.getInstance().getApplicationContext()));
        params.put("platform", "0");
        // The sign is encoded on each call with TripesDesUtils.des3Encode, the same encoder used
        // below for ids sent to app endpoints.
        params.put("appSign", TripesDesUtils.des3Encode("YOUR_APP_SIGN".getBytes()));
        params.put("channel", "1");
        OkGoUtil.post(UrlConstants.UPDATE_VERSION, params, callback);
    }

    //获取首页Banner数据
    public void getBannerData(DataListResponseCallback<BannerBean> callback) {
        // type "0" separates this banner set from getPpBannerData, which sends the same channel
        // with type "-1" to a different endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("type", "0");
        params.put("channel", "1");
        OkGoUtil.post(UrlConstants.GET_BANNERS, params, callback);
    }


    //获取桌牌数据
    public void getMainTable(DataListResponseCallback<Tablebeen> callback) {
        // No fields are sent. An empty map is passed here, whereas getGradeLists and getTypesLists
        // pass null.
        Map<String, String> params = new HashMap<>();
        OkGoUtil.post(UrlConstants.GET_table, params, callback);
    }

    public void isShop(DataResponseCallback<IsShopBeen> callback) {
        Map<String, String> params = new HashMap<>();
        OkGoUtil.post(UrlConstants.isShop, params, callback);

    }

    /**
     * The reply is parsed into IsShopBeen, the same bean isShop uses, although the request goes to
     * the hasNewOrder endpoint.
     */
    public void getIsHasNewOrder(DataResponseCallback<IsShopBeen> callback) {
        Map<String, String> params = new HashMap<>();
        OkGoUtil.post(UrlConstants.hasNewOrder, params, callback);

    }

    public void getCity(DataListResponseCallback<CityBeen> callback, int id) {
        Map<String, String> params = new HashMap<>();
        // -1 means "no parent area" and sends an empty areaId rather than "-1". Any other id is
        // sent as its decimal text, so 12 goes as "12".
        if (id == -1) {
            params.put("areaId", "");
        } else {
            params.put("areaId", String.valueOf(id));
        }
        OkGoUtil.post(UrlConstants.queryAreaByParentId, params, callback);

    }

    public void getOrderList(DataListResponseCallback<MyOrderListBeen> callback, int staus, int page) {
        Map<String, String> params = new HashMap<>();
        // staus -1 means all statuses and is sent as an empty psStatus. Any other value is sent as
        // its number. The page goes as given, with the page size fixed at 5.
        if (staus == -1) {
            params.put("psStatus", "");
        } else {
            params.put("psStatus", String.valueOf(staus));
        }
        params.put("currentPage", String.valueOf(page));
        params.put("pageSize", String.valueOf(5));

        OkGoUtil.post(UrlConstants.getMyOrderList, params, callback);
    }

    public void getConponList(DataListResponseCallback<CoponBeen> callback, int staus, int page) {
        Map<String, String> params = new HashMap<>();
        // -1 sends an empty useStatus, and 0 and 1 each send a fixed pre-encoded value. Any other
        // status, such as 2, leaves useStatus out of the request entirely.
        if (staus == -1) {
            params.put("useStatus", "");
        } else if (staus == 0) {
            params.put("useStatus", "lkdBKi85EOc=");
        } else if (staus == 1) {
            params.put("useStatus", "//TUUYFkgkI=");
        }
        params.put("currentPage", String.valueOf(page));
        params.put("pageSize", String.valueOf(5));
        OkGoUtil.post(UrlConstants.couponCenterList, params, callback);

    }


    public void getFinanceOrderList(DataListResponseCallback<FinanceOrderBean> callback, String shopDayOrderId) {
        Map<String, String> params = new HashMap<>();
        // The day-order id is sent unencoded as the key for that day's detail list.
        params.put("shopDayOrderId", shopDayOrderId);
        OkGoUtil.post(UrlConstants.shopDayOrderDetail, params, callback);
    }

    public void getRiderOrderList(DataListResponseCallback<MyOrderListBeen> callback, int staus, int page) {
        Map<String, String> params = new HashMap<>();
        // Uses the same status and paging rules as getOrderList (-1 gives an empty psStatus, 5 per
        // page), but posts to the rider list endpoint.
        if (staus == -1) {
            params.put("psStatus", "");
        } else {
            params.put("psStatus", String.valueOf(staus));
        }
        params.put("currentPage", String.valueOf(page));
        params.put("pageSize", String.valueOf(5));

        OkGoUtil.post(UrlConstants.qishouList, params, callback);
    }

    public void getAdressList(DataListResponseCallback<AdressListBean> callback) {
        Map<String, String> params = new HashMap<>();
        OkGoUtil.post(UrlConstants.getMyAddress, params, callback);
    }

    //地图界面

    public void getMapList(String id, DataListResponseCallback<MapBean> callback) {
        Map<String, String> params = new HashMap<>();
        // The argument is sent as orderNo, so callers pass an order number.
        params.put("orderNo", id);
        OkGoUtil.post(UrlConstants.getOrderMaps, params, callback);
    }

    //商圈配送订单详情
    public void getShangJiaOrderList(DataListResponseCallback<MyOrderListBeen> callback, int staus, int page, String timeStart, String timeEnd) {
        Map<String, String> params = new HashMap<>();
        // Uses the status and paging rules of getOrderList. startTime and endTime are forwarded as
        // given, with no check for empty or null values.
        if (staus == -1) {
            params.put("psStatus", "");
        } else {
            params.put("psStatus", String.valueOf(staus));
        }
        params.put("currentPage", String.valueOf(page));
        params.put("pageSize", String.valueOf(5));
        params.put("startTime", timeStart);
        params.put("endTime", timeEnd);
        OkGoUtil.post(UrlConstants.shangjiaList, params, callback);
    }

    //农业发布
    public void getNongYeFaBuList(DataListResponseCallback<NongYeBean> callback, String startTime, String endTime) {
        Map<String, String> params = new HashMap<>();
        // Both times are forwarded unchanged, and no paging fields are sent.
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        OkGoUtil.post(UrlConstants.getMyCompositionList, params, callback);
    }

    //发布条目详情
    public void getNongYeDetails(DataResponseCallback<NongYeDetailsBean> listDataResponseCallback, String id) {
        Map<String, String> params = new HashMap<>();
        // The id is des3Encode'd before sending, unlike getRecommendDetail, which sends its id as
        // plain text.
        params.put("id", TripesDesUtils.des3Encode(id.getBytes()));
        OkGoUtil.post(UrlConstants.getDetail, params, listDataResponseCallback);
    }


    //驿站配送
    public void getStationOrderList(DataListResponseCallback<StationBean> callback, int staus, int page, String timeStart, String timeEnd) {
        Map<String, String> params = new HashMap<>();
        // Sends the same fields as getShangJiaOrderList, but the reply is parsed as a StationBean
        // list from the stationlist endpoint.
        if (staus == -1) {
            params.put("psStatus", "");
        } else {
            params.put("psStatus", String.valueOf(staus));
        }
        params.put("currentPage", String.valueOf(page));
        params.put("pageSize", String.valueOf(5));
        params.put("startTime", timeStart);
        params.put("endTime", timeEnd);
        OkGoUtil.post(UrlConstants.stationlist, params, callback);
    }

    //骑手取单

    public void getQiShouQuDan(DataResponseCallback<ClassTwoBeen> callback, String orderNo) {
        Map<String, String> params = new HashMap<>();
        // The order number is sent unencoded. The reply uses ClassTwoBeen, which several action
        // calls in this class share as their response type.
        params.put("orderNo", orderNo);
        OkGoUtil.post(UrlConstants.qishouqudan, params, callback);
    }

    //保存区域
    public void saveUserArea(DataListResponseCallback<CityBeen> callback, String proId, String cityId, String regionId, String townId) {
        Map<String, String> map = new HashMap<>();
        map.put("proId", proId);
        map.put("cityId", cityId);
        map.put("regionId", regionId);
        // townId must be numeric text, because Integer.parseInt throws NumberFormatException
        // otherwise. A value of "-1" leaves townId out, so the area is saved with only province,
        // city and region. Any other value is sent as the original string, so "0305" stays "0305"
        // and is not shortened to "305".
        if (Integer.parseInt(townId) != -1)
            map.put("townId", townId);

        OkGoUtil.post(UrlConstants.saveUserArea, map, callback);

    }

    //添加用户地址
    public void saveUserAdress(DataListResponseCallback<CityBeen> callback, String lxrName, String lxrPhone, String detailAdress, String latitude, String longitude, String houseNumber) {
        Map<String, String> map = new HashMap<>();
        // The keys here are lower-case lxrname and lxrphone, while wmPay uses lxrName and
        // lxrPhone. Keep each spelling as written, since they go to different endpoints.
        map.put("lxrname", lxrName);
        map.put("lxrphone", lxrPhone);
        map.put("specificAddress", detailAdress);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("houseNumber", houseNumber);
        OkGoUtil.post(UrlConstants.insertAddress, map, callback);

    }

    //修改用户地址
    public void updateUserAdress(DataListResponseCallback<CityBeen> callback, String id, String lxrName, String lxrPhone, String detailAdress, String latitude, String longitude, String houseNumber) {
        // Sends the same fields as saveUserAdress plus the id of the address being changed, posted
        // to updateAddress.
        Map<String, String> map = new HashMap<>();
        map.put("lxrname", lxrName);
        map.put("lxrphone", lxrPhone);
        map.put("specificAddress", detailAdress);
        map.put("id", id);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("houseNumber", houseNumber);
        OkGoUtil.post(UrlConstants.updateAddress, map, callback);
    }

    //删除用户地址
    public void delUserAdress(DataListResponseCallback<CityBeen> callback, String id) {
        Map<String, String> map = new HashMap<>();
        // Only the address id is sent. The reply is typed as a CityBeen list, like the other
        // address calls.
        map.put("id", id);
        OkGoUtil.post(UrlConstants.deleteAddress, map, callback);
    }

    //获取农业种类
    public void getAgricuTypeList(DataListResponseCallback<AgricuBean> callback) {
        Map<String, String> params = new HashMap<>();
        // No fields are sent; the endpoint returns every agriculture type.
        OkGoUtil.post(UrlConstants.getAllTypes, params, callback);
    }

    //我要配送提交

    public void wmPay(DataResponseCallback<OrderSuccess> callback, String string, String strings, String strings1, String type, String strings2, String arrayList, String couponId, String addressId) {
        // The parameter names do not follow the keys: string is the address, strings the contact
        // name, strings1 the phone, strings2 the order remark, and arrayList the goods, already in
        // String form. couponId and addressId are sent unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("specificAddress", string);
        params.put("lxrName", strings);
        params.put("lxrPhone", strings1);
        params.put("wmGoods", arrayList);
        params.put("payType", type);
        params.put("orderRemark", strings2);
        params.put("couponId", couponId);
        params.put("addressId", addressId);
        OkGoUtil.post(UrlConstants.wmPay, params, callback);
    }

    /**
     * 获取商品信息
     */

    public void getDetails(DataResponseCallback<DetailsBeen> callback, String goodId) {
        Map<String, String> params = new HashMap<>();
        // The goods id is sent unencoded.
        params.put("goodId", goodId);
        OkGoUtil.post(UrlConstants.getGoodDetailById, params, callback);
    }


    //商铺收藏

    public void setColloct(ResponseCallback callback, String shopNo) {
        // setColloct and delColloct send the same single shopNo field and differ only in endpoint.
        // Both report through a plain ResponseCallback.
        Map<String, String> params = new HashMap<>();
        params.put("shopNo", shopNo);
        OkGoUtil.post(UrlConstants.addMyCollectionShop, params, callback);
    }

    //商铺取消收藏

    public void delColloct(ResponseCallback callback, String shopNo) {
        Map<String, String> params = new HashMap<>();
        params.put("shopNo", shopNo);
        OkGoUtil.post(UrlConstants.removeMyCollectionShop, params, callback);
    }

    //用户查询区域信息
    public void queryUserArea(ResponseCallback callback) {
        // No fields are sent; the reply goes to a plain ResponseCallback.
        Map<String, String> params = new HashMap<>();
        OkGoUtil.post(UrlConstants.queryUserAreaInfo, params, callback);
    }

    //我要购物分类

    public void getClassTable(String shopNo,DataResponseCallback<ClassTwoBeen> listDataResponseCallback) {
        // The callback comes last here, unlike most methods in this class, which take it first.
        Map<String, String> params = new HashMap<>();
        params.put("shopNo", shopNo);
        OkGoUtil.post(UrlConstants.GET_CLASS_list, params, listDataResponseCallback);
    }

    //管理端分类列表

    public void getManageClassTable(DataListResponseCallback<MangeClassBean> listDataResponseCallback) {
        Map<String, String> params = new HashMap<>();
        // No fields are sent. The reply is parsed as a MangeClassBean list, the type the
        // category-edit calls also use.
        OkGoUtil.post(UrlConstants.getwebGoodsTypeList, params, listDataResponseCallback);
    }


    //管理端分类编辑
    public void updateGoodsType(String id, String className, String classStatus, String number, DataListResponseCallback<MangeClassBean> listDataResponseCallback) {

        // opt is "1" for an empty or null id and "0" otherwise. id.getBytes() runs below whatever
        // opt is, so an add must pass "" rather than null.
        String opt = TextUtils.isEmpty(id) ? "1" : "0";//0编辑1add

        Map<String, String> params = new HashMap<>();
        // The name, status, sort number and id are each run through des3WebEncode, while opt stays
        // plain. Every text argument must be non-null, because getBytes is called on each.
        params.put("typeName", TripesDesUtils.des3WebEncode(className.getBytes()));
        params.put("typeStatus", TripesDesUtils.des3WebEncode(classStatus.getBytes()));
        params.put("sort", TripesDesUtils.des3WebEncode(number.getBytes()));
        params.put("opt", opt);
        params.put("id", TripesDesUtils.des3WebEncode(id.getBytes()));
        OkGoUtil.post(UrlConstants.updateGoodsType, params, listDataResponseCallback);
    }

    public void addMangeGoods(boolean isModify, String goodsId, String imgs, String typeId, int isOnSale,
                              int isPlatformRecommend, String name, String price, String oldPrice,
                              String unitName, String kcStock, String sortNum, String desc,
                              DataListResponseCallback<MangeClassBean> listDataResponseCallback) {
        // An empty goodsId forces opt to "1" and isModify to true, so every add takes the first
        // branch. An edit keeps opt "0" and lets the caller's isModify choose the branch. For
        // example, goodsId "" with isModify false is sent as an add that includes img, while
        // goodsId "17" with isModify false is sent as an edit without img.
        String opt = "0";//是修改还是增加：0修改,1增加
        if (TextUtils.isEmpty(goodsId)) {
            opt = "1";
            isModify = true;
        }

        // only this branch sends the image
        if (isModify) {
            // The request is built with OkGo directly, not through OkGoUtil, so it can carry
            // Const.access_token as read at call time. Its tag is the URL, which lets OkGo cancel
            // pending requests of this kind by that tag. Every field except opt and access_token
            // is des3WebEncode'd, and the int flags are turned into decimal text first.
            OkGoWebUtil.post(OkGo.post(UrlConstants.updateGoods).tag(UrlConstants.updateGoods)
                    .params("id", TripesDesUtils.des3WebEncode(goodsId.getBytes()))
                    .params("type", TripesDesUtils.des3WebEncode(typeId.getBytes()))
                    .params("img", TripesDesUtils.des3WebEncode(imgs.getBytes()))
                    .params("name", TripesDesUtils.des3WebEncode(name.getBytes()))
                    .params("priceLs", TripesDesUtils.des3WebEncode(price.getBytes()))
                    .params("priceJ", TripesDesUtils.des3WebEncode(oldPrice.getBytes()))
                    .params("unit", TripesDesUtils.des3WebEncode(unitName.getBytes()))
                    .params("stock", TripesDesUtils.des3WebEncode(kcStock.getBytes()))
                    .params("status", TripesDesUtils.des3WebEncode(String.valueOf(isOnSale).getBytes()))
                    .params("isJptj", TripesDesUtils.des3WebEncode(String.valueOf(isPlatformRecommend).getBytes()))
                    .params("sort", TripesDesUtils.des3WebEncode(sortNum.getBytes()))
                    .params("introduce", TripesDesUtils.des3WebEncode(desc.getBytes()))
                    .params("opt", opt)
                    .params("access_token", Const.access_token)
                    , listDataResponseCallback);
        } else {
            // This chain sends the same fields as the one above minus img. A field added to or
            // renamed in one chain must also be changed in the other.
            OkGoWebUtil.post(OkGo.post(UrlConstants.updateGoods).tag(UrlConstants.updateGoods)
                    .params("id", TripesDesUtils.des3WebEncode(goodsId.getBytes()))
                    .params("type", TripesDesUtils.des3WebEncode(typeId.getBytes()))
                    .params("name", TripesDesUtils.des3WebEncode(name.getBytes()))
                    .params("priceLs", TripesDesUtils.des3WebEncode(price.getBytes()))
                    .params("priceJ", TripesDesUtils.des3WebEncode(oldPrice.getBytes()))
                    .params("unit", TripesDesUtils.des3WebEncode(unitName.getBytes()))
                    .params("stock", TripesDesUtils.des3WebEncode(kcStock.getBytes()))
                    .params("status", TripesDesUtils.des3WebEncode(String.valueOf(isOnSale).getBytes()))
                    .params("isJptj", TripesDesUtils.des3WebEncode(String.valueOf(isPlatformRecommend).getBytes()))
                    .params("sort", TripesDesUtils.des3WebEncode(sortNum.getBytes()))
                    .params("introduce", TripesDesUtils.des3WebEncode(desc.getBytes()))
                    .params("opt", opt)
                    .params("access_token", Const.access_token)
                    , listDataResponseCallback);
        }

    }


    //添加农吧发布

    public void addNongFaBu(String title, int type, int secType, String author, int provinceId, int cityId, int regionId, int townId, String phone, String content, int boutique, String imageIds, DataListResponseCallback<MangeClassBean> listDataResponseCallback) {
        Map<String, String> params = new HashMap<>();
        // String.valueOf with a String argument calls valueOf(Object), so a null title, author or
        // phone is sent as the text "null". content and imgs are put in raw and stay null. The int
        // fields go as decimal text, so townId 7 is sent as "7".
        params.put("title", String.valueOf(title));
        params.put("typeid", String.valueOf(type));
        params.put("secType", String.valueOf(secType));
        params.put("author", String.valueOf(author));
        params.put("provinceId", String.valueOf(provinceId));
        params.put("cityId", String.valueOf(cityId));
        params.put("regionId", String.valueOf(regionId));
        params.put("townId", String.valueOf(townId));
        params.put("phone", String.valueOf(phone));
        params.put("content", content);
        params.put("boutique", String.valueOf(boutique));
        params.put("imgs", imageIds);//图片
        OkGoUtil.post(UrlConstants.newComposition, params, listDataResponseCallback);
    }

    //给作业反馈
    public void addHomeWork(String id, String content, String time, String ids, DataListResponseCallback<MangeClassBean> listDataResponseCallback) {
        Map<String, String> params = new HashMap<>();
        // The id is sent as studentNo and the content as title. The date and image ids pass
        // through unchanged.
        params.put("studentNo", String.valueOf(id));
        params.put("title", String.valueOf(content));
        params.put("date", String.valueOf(time));
        params.put("imgs", ids);
        OkGoUtil.post(UrlConstants.addHomeWork, params, listDataResponseCallback);
    }


    //编辑作业反馈
    public void updateFeenBack(int id, String content, String date, String ids, DataListResponseCallback<MangeClassBean> listDataResponseCallback) {
        Map<String, String> params = new HashMap<>();
        // The int id becomes the homeWorkId text, so 42 is sent as "42". The other fields match
        // addHomeWork.
        params.put("homeWorkId", String.valueOf(id));
        params.put("title", String.valueOf(content));
        params.put("date", String.valueOf(date));
        params.put("imgs", ids);
        OkGoUtil.post(UrlConstants.updateStudentHomeWork, params, listDataResponseCallback);
    }


    //修改农吧发布

    public void addUpdtateNongFaBu(String id, String title, int type, int secType, String author, int provinceId, int cityId, int regionId, int townId, String phone, String content, int boutique, String imageIds, DataListResponseCallback<MangeClassBean> listDataResponseCallback) {
        // Sends the same twelve fields as addNongFaBu, with the same null-to-"null" behaviour,
        // plus the raw id, posted to modifyComposition.
        Map<String, String> params = new HashMap<>();
        params.put("title", String.valueOf(title));
        params.put("typeid", String.valueOf(type));
        params.put("secType", String.valueOf(secType));
        params.put("author", String.valueOf(author));
        params.put("provinceId", String.valueOf(provinceId));
        params.put("cityId", String.valueOf(cityId));
        params.put("regionId", String.valueOf(regionId));
        params.put("townId", String.valueOf(townId));
        params.put("phone", String.valueOf(phone));
        params.put("content", content);
        params.put("boutique", String.valueOf(boutique));
        params.put("imgs", imageIds);//图片
        params.put("id", id);
        OkGoUtil.post(UrlConstants.modifyComposition, params, listDataResponseCallback);
    }


    //删除管理端商品

    public void delMangeGoods(String id, DataListResponseCallback<MangeClassBean> listDataResponseCallback) {
        // This is a token-bearing web request like addMangeGoods, tagged with its URL. Only the id
        // is encoded.
        OkGoWebUtil.post(OkGo.post(UrlConstants.delGoods).tag(UrlConstants.delGoods)
                .params("id", TripesDesUtils.des3WebEncode(id.getBytes()))
                .params("access_token", Const.access_token)
                , listDataResponseCallback);
    }


    //删除管理端分类

    public void delGoodsClass(String id, DataListResponseCallback<MangeClassBean> listDataResponseCallback) {
        // Follows the same pattern as delMangeGoods, applied to a category id and the delGoodsType
        // endpoint.
        OkGoWebUtil.post(OkGo.post(UrlConstants.delGoodsType).tag(UrlConstants.delGoodsType)
                .params("id", TripesDesUtils.des3WebEncode(id.getBytes()))
                .params("access_token", Const.access_token)
                , listDataResponseCallback);
    }

    //管理端分类商品列表

    public void getManageAllShooping(String id, String mPage, DataListResponseCallback<ManagesShoopingBean> callback) {

        Map<String, String> params = new HashMap<>();
        // id "0" means all categories and leaves type out. id must be non-null, because equals is
        // called on it. page passes through as given, and limit is fixed at 200.
        if (!id.equals("0")) {
            params.put("type", id);
        }
        params.put("page", mPage);
        params.put("limit","200");
        OkGoUtil.post(UrlConstants.getAllGoods, params, callback);
    }

    //分类列表

    public void getGoodsTypeList(DataListResponseCallback<ShoopingTypeBean> shoopingBeanDataListResponseCallback) {
        Map<String, String> params = new HashMap<>();
        // No fields are sent; the reply is parsed as a ShoopingTypeBean list.
        OkGoUtil.post(UrlConstants.getGoodsTypeList, params, shoopingBeanDataListResponseCallback);
    }

    //管理端账单列表


    public void getManageFinanceList(String start, String end, DataListResponseCallback<FinanceBean> callback2) {
        Map<String, String> params = new HashMap<>();
        // The keys are checkStartTime and checkEndDate. Their naming differs, but both must stay
        // as written for this endpoint.
        params.put("checkStartTime", start);
        params.put("checkEndDate", end);
        OkGoUtil.post(UrlConstants.shopDayOrderToalList, params, callback2);
    }

    //管理端我的信息


    public void getShopManaage(DataResponseCallback<ShopManageBean> callback) {
        Map<String, String> params = new HashMap<>();
        // No fields are sent; the reply fills one ShopManageBean.
        OkGoUtil.post(UrlConstants.wxUserQueryShopInfo, params, callback);
    }

    //更新管理端信息

    public void udpateManageMessage(ShopManageBean shopBeen, DataResponseCallback<ShopManageBean> callback) {
        Map<String, String> params = new HashMap<>();
        // Each of the ten fields is read from the bean's getters when this method runs. Changing
        // the bean afterwards has no effect on a request already built.
        params.put("shopNo", shopBeen.getShopNo());
        params.put("openStatus", shopBeen.getOpenStatus());
        params.put("openStartTime", shopBeen.getOpenStartTime());
        params.put("openEndTime", shopBeen.getOpenEndTime());
        params.put("shopType", shopBeen.getShopType());
        params.put("qsf", shopBeen.getQsf());
        params.put("bankAccountName", shopBeen.getBankAccountName());
        params.put("bankCardNo", shopBeen.getBankCardNo());
        params.put("bankName", shopBeen.getBankName());
        params.put("dbf", shopBeen.getDbf());
        OkGoUtil.post(UrlConstants.wxUserUpdateShopInfo, params, callback);
    }

    //提现

    public void getTxManage(String num, DataResponseCallback<ShopManageBean> callback) {
        Map<String, String> params = new HashMap<>();
        // The argument is sent as txId.
        params.put("txId", num);
        OkGoUtil.post(UrlConstants.tx, params, callback);
    }

    //是否有店铺

    public void getHasBindShop(DataResponseCallback<BindShopBean> callback) {
        Map<String, String> params = new HashMap<>();
        // No fields are sent; the reply says through BindShopBean whether a shop is bound.
        OkGoUtil.post(UrlConstants.hasBindShop, params, callback);
    }

    //获取web端token
    public void getWxChatToken(DataResponseCallback<WxManageBean> callback, Activity activity) {
        Map<String, String> params = new HashMap<>();
        // The username is the user's phone number, read through UserInfoNewUtil with the given
        // Activity. The other three fields are fixed form values.
        params.put("username", UserInfoNewUtil.getUserPhone(activity));
        params.put("password", "YOUR_PASSWORD");
        params.put("remember", "on");
        params.put("vercode", "YOUR_VERCODE");
        OkGoUtil.post(UrlConstants.getWeChatToken, params, callback);
    }

    //获取管理端权限

    public void getManageQuanXian(DataResponseCallback<ClassTwoBeen> callback) {
        // Sends only the access token, tagged with the endpoint URL. The reply is parsed as
        // ClassTwoBeen.
        OkGoWebUtil.post(OkGo.post(UrlConstants.queryBaseInfoDetail).tag(UrlConstants.queryBaseInfoDetail)
                .params("access_token", Const.access_token)
                , callback);
    }

    //获取店铺权限

    public void getCheckUserHasShopCenterAuth(String type, DataResponseCallback<ClassTwoBeen> callback) {
        Map<String, String> params = new HashMap<>();
        // The type argument is sent unchanged as shopCenterType.
        params.put("shopCenterType", type);
        OkGoUtil.post(UrlConstants.checkUserHasShopCenterAuth, params, callback);
    }

    //增加删除购物车


    public void addCart(String id, String num, DataResponseCallback<ClassTwoBeen> callback) {
        // One endpoint, updateCart, serves both adding and removing. This method only forwards
        // goodId and goodNum, with no sign or bounds check on num.
        Map<String, String> params = new HashMap<>();
        params.put("goodId", id);
        params.put("goodNum", num);
        OkGoUtil.post(UrlConstants.updateCart, params, callback);
    }


    //二维码确认订单
    public void affirmOrder(String code, String type, DataResponseCallback<ClassTwoBeen> callback) {
        Map<String, String> params = new HashMap<>();
        // code is sent as orderNo and type as pickCode, whatever the parameter names suggest.
        params.put("orderNo", code);
        params.put("pickCode", type);
        OkGoUtil.post(UrlConstants.orderHx, params, callback);
    }

    //退单


    public void postChargeBack(String s, String context, DataResponseCallback<ClassTwoBeen> callback) {
        Map<String, String> params = new HashMap<>();
        // s is sent as orderNo and context as the refund remark.
        params.put("orderNo", s);
        params.put("refundRemark", context);
        OkGoUtil.post(UrlConstants.CHARGE_BACK, params, callback);
    }

    //资质


    public void getshopQualify(String shopNo, DataListResponseCallback<TalentBean> callback) {
        Map<String, String> params = new HashMap<>();
        // Only the shop number is sent; the reply is a TalentBean list.
        params.put("shopNo", shopNo);
        OkGoUtil.post(UrlConstants.shopQualify, params, callback);
    }

    //查询购物车


    public void cartList( DataListResponseCallback<CartListBeenTwo> callback) {
        Map<String, String> params = new HashMap<>();
        // No fields are sent; the reply is a CartListBeenTwo list.
        OkGoUtil.post(UrlConstants.queryMyCart, params, callback);
    }

    //配送费用
    public void getPeiSong(DataResponseCallback<PeiSongBeen> callback, String shopNo, String addressId) {
        Map<String, String> params = new HashMap<>();
        // Both the shop and the address id are needed, and both are sent unencoded.
        params.put("shopNo", shopNo);
        params.put("addressId", addressId);
        OkGoUtil.post(UrlConstants.getFeeByShopNo, params, callback);
    }

    //获取可用的优惠劵
    public void getCoponPrice(DataResponseCallback<CoponDetailsBeen> callback, String shopNo) {
        Map<String, String> params = new HashMap<>();
        // Only the shop number is sent; the reply is parsed into CoponDetailsBeen.
        params.put("shopNo", shopNo);
        OkGoUtil.post(UrlConstants.calculateDiscount, params, callback);
    }

    //领取优惠劵
    public void getCopon(DataResponseCallback<CoponDetailsBeen> callback, String couponId) {
        Map<String, String> params = new HashMap<>();
        // Only the coupon id is sent, and the reply uses the same CoponDetailsBeen type as
        // getCoponPrice.
        params.put("couponId", couponId);
        OkGoUtil.post(UrlConstants.couponReceive, params, callback);
    }

    //订单支付语音提示
    public void getOrderVoiceTest(DataResponseCallback<CoponDetailsBeen> callback) {
        Map<String, String> params = new HashMap<>();
        // No fields are sent; the reply type is CoponDetailsBeen, shared with the coupon calls.
        OkGoUtil.post(UrlConstants.orderVoiceTest, params, callback);
    }

    //获取驿站分类

    public void getClassShooping(String id, DataListResponseCallback<GoodsListBeen> callback) {
        Map<String, String> params = new HashMap<>();
        // The id is sent as goodsType.
        params.put("goodsType", id);
        OkGoUtil.post(UrlConstants.GET_CLASS_SHOOPING_list, params, callback);
    }

    //获取驿站首页商品

    public void getShoopingByList(String shopNo, DataListResponseCallback<GoodBeen> callback) {
        Map<String, String> params = new HashMap<>();
        // Only the shop number is sent, to the GET_SHOOPING_jptlist endpoint.
        params.put("shopNo", shopNo);
        OkGoUtil.post(UrlConstants.GET_SHOOPING_jptlist, params, callback);
    }

    //商圈配送和驿站配送页面

    public void getShoopingList(String type, String index, DataListResponseCallback<MainBusinessBeen> callback) {
        Map<String, String> params = new HashMap<>();
        // index goes as currentPage. The page size is fixed at 10, unlike the 5 used by the order
        // lists.
        params.put("shopType", type);
        params.put("currentPage", index);
        params.put("pageSize", "10");
        OkGoUtil.post(UrlConstants.GET_SHOOPING_list, params, callback);
    }

    //收藏的店铺列表

    public void getShoopingCollectList(DataListResponseCallback<MainBusinessBeen> callback) {
        Map<String, String> params = new HashMap<>();
        // No fields are sent; the reply reuses the MainBusinessBeen type of getShoopingList.
        OkGoUtil.post(UrlConstants.getMyCollectionShop, params, callback);
    }

    //获取驿站Banner数据
    public void getPpBannerData(DataListResponseCallback<PpBannerBean> dataListResponseCallback) {
        Map<String, String> params = new HashMap<>();
        // type "-1" separates these banners from getBannerData's type "0". Both send channel "1".
        params.put("type", "-1");
        params.put("channel", "1");
        OkGoUtil.post(UrlConstants.GET_PPBANNERS, params, dataListResponseCallback);
    }

    //获取课程列表数据
    public void getCourseLists(String longitude, String latitude, String grade, String type, String entrytype, String id, String pageSize, DataListResponseCallback<CourseVedioBean> dataListResponseCallback) {
        Map<String, String> params = new HashMap<>();
        // The address field carries the current time in milliseconds, so it changes on every call.
        // id is the page number, sent as currentPage.
        params.put("address", "" + System.currentTimeMillis());
        params.put("channel", "1");
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("grade", grade);
        params.put("type", type);
        params.put("entrytype", entrytype);
        params.put("currentPage", id);
        params.put("pageSize", pageSize);
        OkGoUtil.post(UrlConstants.GET_COURSE_LISTS, params, dataListResponseCallback);
    }

    //获取课程推荐数据
    public void getCourseRecomannd(String longitude, String latitude, String grade, String id, String pageSize, DataListResponseCallback<CourseVedioBean> dataListResponseCallback) {
        Map<String, String> params = new HashMap<>();
        // type and entrytype are fixed to "2" and "4". The other fields match getCourseLists,
        // minus address and channel.
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("grade", grade);
        params.put("type", "2");
        params.put("entrytype", "4");
        params.put("currentPage", id);
        params.put("pageSize", pageSize);
        OkGoUtil.post(UrlConstants.GET_COURSE_RECOMANND, params, dataListResponseCallback);
    }

    //获取头条新闻列表数据
    public void getHeadLineLists(String pageIndex, String pageSize, DataListResponseCallback<HeadLineBean> dataListResponseCallback) {
        Map<String, String> params = new HashMap<>();

        // This overload sends model "2" with a page chosen by the caller. getNewsIndex and the
        // two-argument overload send model "1".
        params.put("currentPage", pageIndex);
        params.put("model", "2");
        params.put("pageSize", pageSize);
        OkGoUtil.post(UrlConstants.HeadLine, params, dataListResponseCallback);
    }

    //获取新闻数据
    public void getNewsIndex(DataListResponseCallback<HeadLineBean> dataListResponseCallback) {
        Map<String, String> params = new HashMap<>();

        // Always asks for the first page of five with model "1", the same request as
        // getHeadLineLists("5", callback).
        params.put("currentPage", "1");
        params.put("model", "1");
        params.put("pageSize", "5");
        OkGoUtil.post(UrlConstants.HeadLine, params, dataListResponseCallback);
    }

    //获取新闻详情 des
    public void getNewsDetail(String id, DataResponseCallback<NewsInfoBean> dataListResponseCallback) {
        Map<String, String> params = new HashMap<>();

        // The news id is des3Encode'd, as the getNewsDetail comment marks.
        params.put("id", TripesDesUtils.des3Encode(id.getBytes()));
        OkGoUtil.post(UrlConstants.NewsInfo, params, dataListResponseCallback);
    }

    //获取头条新闻列表数据
    public void getHeadLineLists(String pageSize, DataListResponseCallback<HeadLineBean> dataListResponseCallback) {
        Map<String, String> params = new HashMap<>();

        // This overload pins the page to "1" and model to "1", so only the page size varies.
        params.put("currentPage", "1");
        params.put("model", "1");
        params.put("pageSize", pageSize);
        OkGoUtil.post(UrlConstants.HeadLine, params, dataListResponseCallback);
    }

    //获取用户消息
    public void getUserMsgs(DataListResponseCallback<MsgBean> msgCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("channel", "1");
        // lastUpdateTime is set to the current time in milliseconds, so each call sends a new
        // value.
        params.put("lastUpdateTime", "" + System.currentTimeMillis());
        OkGoUtil.post(UrlConstants.QUERY_NOTICES, params, msgCallback);
    }

    //消息阅读 des
    public void getReadMsgs(String id, DataResponseCallback<String> msgCallback) {
        Map<String, String> params = new HashMap<>();
        // The message id is encoded, and the reply is parsed as a plain String.
        params.put("nId", TripesDesUtils.des3Encode(id.getBytes()));
        OkGoUtil.post(UrlConstants.REPLY_NOTICES_READ, params, msgCallback);
    }

    //消息回复 des
    public void getReply(String id, String s, DataListResponseCallback<MsgBean> msgCallback) {
        Map<String, String> params = new HashMap<>();
        // Both the message id and the reply status are encoded.
        params.put("nId", TripesDesUtils.des3Encode(id.getBytes()));
        params.put("status", TripesDesUtils.des3Encode(s.getBytes()));
        OkGoUtil.post(UrlConstants.REPLY_NOTICES_REPLY, params, msgCallback);
    }

    //获取年级列表
    public void getGradeLists(DataResponseCallback<GradeClassBean> dataListResponseCallback) {
        // No fields are sent. null is passed where other no-field calls pass an empty HashMap.
        OkGoUtil.post(UrlConstants.GETGRADE_LISTS, null, dataListResponseCallback);
    }


    //获取推荐主题
    public void getRecommendLists(String info, String type, String id, String provinceCode, String cityCode, String regionCode, String townCode, DataResponseCallback<RecommendBean> dataListResponseCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);

        // Reads Const from view.newpage.utils, a different class from the imported
        // view.newpage.been.Const. isTown "1" is added only when adressnongye is non-empty.
        if (!TextUtils.isEmpty(com.almelin.student.view.newpage.utils.Const.adressnongye)) {
            params.put("isTown", "1");
        }

        // provinceCode "0" leaves out all four area ids. Any other value sends all four, even if
        // city or town is "0". provinceCode must be non-null.
        if (!provinceCode.equals("0")) {
            params.put("provinceId", provinceCode);
            params.put("cityId", cityCode);
            params.put("regionId", regionCode);
            params.put("townId", townCode);
        }
        // theme is sent as plain text, while grade is built from id and encoded.
        params.put("theme", info);

        params.put("grade", TripesDesUtils.des3Encode(id.getBytes()));
        OkGoUtil.post(UrlConstants.RECOMMEND_LISTS, params, dataListResponseCallback);
    }

    //获取推荐类别列表
    public void getTypesLists(DataListResponseCallback<RecommendTypesBean> dataListResponseCallback) {
        OkGoUtil.post(UrlConstants.RECOMMEND_TYPES_LISTS, null, dataListResponseCallback);
    }

    //获取更多列表
    public void getMoreLists(String boutique, String type, String number, String id, String pageSize, DataListResponseCallback<RecommendArticleBean> dataListResponseCallback) {
        Map<String, String> params = new HashMap<>();

        // The id is the page number, sent as currentPage, and boutique is sent as plain text.
        params.put("currentPage", id);
        params.put("pageSize", pageSize);
        params.put("boutique", boutique);

        // This is the same isTown rule as getRecommendLists, read from the same utils Const.
        if (!TextUtils.isEmpty(com.almelin.student.view.newpage.utils.Const.adressnongye)) {
            params.put("isTown", "1");
        }

        // type and the grade number are des3Encode'd, whereas getRecommendLists sends its type
        // plain.
        params.put("type", TripesDesUtils.des3Encode(type.getBytes()));
        params.put("grade", TripesDesUtils.des3Encode(number.getBytes()));
        OkGoUtil.post(UrlConstants.RECOMMEND_MORE_LISTS, params, dataListResponseCallback);
    }

    //获取帖子详情
    public void getRecommendDetail(String id, DataResponseCallback<RecommendArticleBean> dataListResponseCallback) {
        Map<String, String> params = new HashMap<>();
        // The post id is sent unencoded, unlike getNewsDetail.
        params.put("id", id);
        OkGoUtil.post(UrlConstants.DETAIL_LISTS, params, dataListResponseCallback);
    }

    //浏览记录
    public void getAddNumber(String id, String module, String url, DataResponseCallback<RecommendArticleBean> dataListResponseCallback) {
        Map<String, String> params = new HashMap<>();
        // module is sent as model and url as ak. The reply reuses RecommendArticleBean.
        params.put("id", id);
        params.put("model", module);
        params.put("ak", url);
        OkGoUtil.post(UrlConstants.NUMBER_REPORT, params, dataListResponseCallback);
    }

}
