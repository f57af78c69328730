// Stand-in for the app's server: takeaway cart, delivery addresses, coupons and orders.
package com.almelin.student.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.almelin.student.stubserver.StubServer.Access;
import com.almelin.student.stubserver.StubServer.Call;
import com.almelin.student.stubserver.StubServer.Failure;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Random;

/**
 * 外卖的购物车（cart 表）、收货地址（addresses 表）、优惠券（coupons 表是券，users 的 coupons 是领到的券及状态
 * "0" 未使用 / "1" 已使用）和订单（wmOrders 表；psyTel 是派单的骑手，maps 是订单的图片）。
 * 下单时按 payType：1 微信（订单未付，等 markPaid），2 园丁币余额（当场扣款、订单已付）。
 * 配送状态 psStatusCode：0 未配送，1 取单中（付清时派给骑手），2 配送中，3 已完成。
 */
class OrderApi {
    private static final String[] PS_TEXT = {"未配送", "取单中", "配送中", "已完成"};

    private final StubServer mServer;
    private final Store mStore;
    private final ShopApi mShops;
    private final Random mRandom = new Random();

    OrderApi(StubServer server, ShopApi shops) {
        mServer = server;
        mStore = server.store();
        mShops = shops;
    }

    void register() {
        mServer.route("/wm/cart/api/updateCart.do", Access.USER, this::updateCart);
        mServer.route("/wm/cart/api/queryMyCart.do", Access.USER, this::myCart);
        mServer.route("/wm/address/getMyAddress.do", Access.USER, this::addresses);
        mServer.route("/wm/address/insertAddress.do", Access.USER, c -> saveAddress(c, null));
        mServer.route("/wm/address/updateAddress.do", Access.USER, c -> saveAddress(c, address(c)));
        mServer.route("/wm/address/deleteAddress.do", Access.USER, this::deleteAddress);
        mServer.route("/wm/shop/api/getFeeByShopNo.do", Access.USER, this::fee);
        mServer.route("/wm/coupon/api/couponCenterList.do", Access.USER, this::couponList);
        mServer.route("/wm/coupon/api/couponReceive.do", Access.USER, this::receiveCoupon);
        mServer.route("/wm/coupon/api/calculateDiscount.do", Access.USER, this::discount);
        mServer.route("/wx/wmPay.do", Access.USER, this::wmPay);
        mServer.route("/wm/order/api/getMyOrderList.do", Access.USER, this::myOrders);
        mServer.route("/wm/psyOrder/api/getMyOrderList.do", Access.USER, this::riderOrders);
        mServer.route("/wm/psyOrder/api/orderHx.do", Access.USER, this::deliver);
        mServer.route("/wm/psyOrder/api/getOrderMaps.do", Access.USER, this::orderMaps);
    }

    // ---------------------------------------------------------------- 购物车

    /** goodNum 是购物车里这件商品的新数量，0 为移出 */
    private Object updateCart(Call c) {
        JSONObject user = c.user();
        String goodId = mShops.good(ShopApi.goodIdParam(c, "goodId")).getString("id");
        int num = c.intParam("goodNum", -1);
        if (num < 0) {
            throw new Failure("数量不对");
        }
        JSONArray cart = mStore.table("cart");
        for (Iterator<Object> it = cart.iterator(); it.hasNext(); ) {
            JSONObject line = (JSONObject) it.next();
            if (user.getString("phone").equals(line.getString("phone")) && goodId.equals(line.getString("goodId"))) {
                it.remove();
            }
        }
        if (num > 0) {
            JSONObject line = new JSONObject(true);
            line.put("phone", user.getString("phone"));
            line.put("goodId", goodId);
            line.put("goodNum", num);
            cart.add(line);
        }
        return null;
    }

    /** CartListBeenTwo{shopName 加密, goodsList<CartShoopingBeen>}：按店铺分组 */
    private Object myCart(Call c) {
        JSONObject byShop = new JSONObject(true);
        for (Object o : mShops.cartOf(c.user())) {
            JSONObject line = (JSONObject) o;
            JSONObject good = mShops.good(line.getString("goodId"));
            String shopNo = good.getString("shopNo");
            JSONObject group = byShop.getJSONObject(shopNo);
            if (group == null) {
                group = new JSONObject(true);
                group.put("shopName", StubServer.enc(mStore.find("shops", "shopNo", shopNo).getString("shopName")));
                group.put("goodsList", new JSONArray());
                byShop.put(shopNo, group);
            }
            JSONObject b = new JSONObject(true);
            b.put("goodId", good.getString("id"));
            b.put("goodName", good.getString("name"));
            b.put("goodImg", mServer.url(good.getString("img")));
            b.put("goodPriceLs", good.getString("priceLs"));
            b.put("goodNum", line.getString("goodNum"));
            JSONObject v = mServer.view(b, "goodId", "goodName", "goodImg", "goodPriceLs", "goodNum");
            v.put("shopNo", shopNo);
            group.getJSONArray("goodsList").add(v);
        }
        return new JSONArray(new java.util.ArrayList<Object>(byShop.values()));
    }

    // ---------------------------------------------------------------- 地址

    private Object addresses(Call c) {
        JSONArray out = new JSONArray();
        for (Object o : mStore.filter("addresses", "phone", c.user().getString("phone"))) {
            JSONObject b = (JSONObject) ((JSONObject) o).clone();
            b.remove("phone");
            out.add(b);
        }
        return out;
    }

    /** 当前用户的地址，id 取自参数 */
    private JSONObject address(Call c) {
        JSONObject a = mStore.find("addresses", "id", c.required("id"));
        if (a == null || !c.user().getString("phone").equals(a.getString("phone"))) {
            throw new Failure("地址不存在");
        }
        return a;
    }

    private Object saveAddress(Call c, JSONObject a) {
        if (a == null) {
            a = new JSONObject(true);
            a.put("id", Integer.parseInt(mStore.nextNo()));
            a.put("phone", c.user().getString("phone"));
            mStore.table("addresses").add(a);
        }
        a.put("lxrname", c.required("lxrname"));
        a.put("lxrphone", c.required("lxrphone"));
        a.put("specificAddress", c.required("specificAddress"));
        a.put("houseNumber", c.param("houseNumber"));
        a.put("latitude", c.param("latitude"));
        a.put("longitude", c.param("longitude"));
        return null;
    }

    private Object deleteAddress(Call c) {
        mStore.table("addresses").remove(address(c));
        return null;
    }

    /** PeiSongBeen{qsf, psf, dbf}：收货地址须是本人的，离店铺不超过 app.deliveryKm 公里 */
    private Object fee(Call c) {
        JSONObject shop = mStore.find("shops", "shopNo", c.required("shopNo"));
        JSONObject a = mStore.find("addresses", "id", c.param("addressId"));
        if (shop == null || a == null || !c.user().getString("phone").equals(a.getString("phone"))
                || distanceKm(shop, a) > mStore.app().getDoubleValue("deliveryKm")) {
            throw new Failure("超出配送范围");
        }
        JSONObject out = new JSONObject(true);
        out.put("qsf", shop.getString("qsf"));
        out.put("psf", shop.getString("psf"));
        out.put("dbf", shop.getString("dbf"));
        return out;
    }

    /** 店铺和收货地址（latitude、longitude）之间的球面距离；地址的经纬度读不出时为无穷远 */
    private static double distanceKm(JSONObject shop, JSONObject address) {
        double lat1;
        double lng1;
        try {
            lat1 = Math.toRadians(Double.parseDouble(address.getString("latitude")));
            lng1 = Math.toRadians(Double.parseDouble(address.getString("longitude")));
        } catch (RuntimeException e) {
            return Double.POSITIVE_INFINITY;
        }
        double lat2 = Math.toRadians(shop.getDoubleValue("latitude"));
        double lng2 = Math.toRadians(shop.getDoubleValue("longitude"));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    // ---------------------------------------------------------------- 优惠券

    /** 用户领到的券：{id, status} */
    private static JSONArray myCoupons(JSONObject user) {
        JSONArray list = user.getJSONArray("coupons");
        if (list == null) {
            list = new JSONArray();
            user.put("coupons", list);
        }
        return list;
    }

    private static JSONObject myCoupon(JSONObject user, String couponId) {
        for (Object o : myCoupons(user)) {
            if (couponId.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /**
     * CoponBeen 列表：useStatus "0" 已领未使用，"1" 已使用，"2" 可领取；couponEncodeId 是加密的券 id。
     * 参数 useStatus 为空时是全部；应用的另两个标签页送来写死的预加密值，这里读不懂它们，答失败并说明。
     */
    private Object couponList(Call c) {
        JSONObject user = c.user();
        String param = c.param("useStatus");
        if (param != null && !param.isEmpty()) {
            throw new Failure("服务端替身读不懂 useStatus 的值：" + param);
        }
        JSONArray all = new JSONArray();
        for (Object o : mStore.table("coupons")) {
            JSONObject coupon = (JSONObject) o;
            JSONObject mine = myCoupon(user, coupon.getString("id"));
            String status = mine == null ? "2" : mine.getString("status");
            JSONObject b = mServer.view(coupon);
            b.remove("id");
            b.put("couponEncodeId", StubServer.enc(coupon.getString("id")));
            b.put("useStatus", status);
            all.add(b);
        }
        return c.page(all, 5);
    }

    private JSONObject detailsBean(JSONObject coupon) {
        JSONObject out = new JSONObject(true);
        out.put("id", coupon.getIntValue("id"));
        out.put("name", coupon.getString("name"));
        out.put("price", coupon.getDoubleValue("price"));
        return out;
    }

    /** 领券：couponId 为加密的券 id；答 CoponDetailsBeen */
    private Object receiveCoupon(Call c) {
        JSONObject coupon = mStore.find("coupons", "id", c.decoded("couponId"));
        if (coupon == null) {
            throw new Failure("优惠券不存在");
        }
        JSONObject user = c.user();
        if (myCoupon(user, coupon.getString("id")) != null) {
            throw new Failure("您已领取过该优惠券");
        }
        JSONObject mine = new JSONObject(true);
        mine.put("id", coupon.getString("id"));
        mine.put("status", "0");
        myCoupons(user).add(mine);
        return detailsBean(coupon);
    }

    /** 本店购物车的商品金额 */
    private BigDecimal cartAmount(JSONObject user, String shopNo) {
        BigDecimal total = BigDecimal.ZERO;
        for (Object o : mShops.cartOf(user)) {
            JSONObject line = (JSONObject) o;
            JSONObject good = mShops.good(line.getString("goodId"));
            if (shopNo.equals(good.getString("shopNo"))) {
                total = total.add(good.getBigDecimal("priceLs").multiply(BigDecimal.valueOf(line.getIntValue("goodNum"))));
            }
        }
        return total;
    }

    /** 能用在这家店、这笔金额上的一张未使用的券（抵扣最多的），没有时 null */
    private JSONObject bestCoupon(JSONObject user, String shopNo, BigDecimal amount) {
        JSONObject best = null;
        for (Object o : myCoupons(user)) {
            JSONObject mine = (JSONObject) o;
            JSONObject coupon = mStore.find("coupons", "id", mine.getString("id"));
            String only = coupon.getString("shopNo");
            if ("0".equals(mine.getString("status")) && (only == null || only.equals(shopNo))
                    && amount.compareTo(coupon.getBigDecimal("minAmount")) >= 0
                    && (best == null || coupon.getDoubleValue("price") > best.getDoubleValue("price"))) {
                best = coupon;
            }
        }
        return best;
    }

    /** CoponDetailsBeen：自动选用的券；没有可用的券时 data 为 null */
    private Object discount(Call c) {
        JSONObject user = c.user();
        String shopNo = c.required("shopNo");
        JSONObject best = bestCoupon(user, shopNo, cartAmount(user, shopNo));
        return best == null ? null : detailsBean(best);
    }

    // ---------------------------------------------------------------- 下单和订单

    /**
     * 下单：wmGoods 是 [{goodId 加密, goodNum}]，须是同一家营业中的店，商品金额不低于起送费 qsf；
     * couponId 为空或是能用的券。下单的商品移出购物车。答 OrderSuccess{responseData 微信参数}。
     */
    private Object wmPay(Call c) {
        JSONObject user = c.user();
        JSONObject address = mStore.find("addresses", "id", c.param("addressId"));
        if (address == null || !user.getString("phone").equals(address.getString("phone"))) {
            throw new Failure("请选择收货地址");
        }
        JSONArray wanted;
        try {
            wanted = JSON.parseArray(c.required("wmGoods"));
        } catch (RuntimeException e) {
            throw new Failure("商品不对");
        }
        if (wanted.isEmpty()) {
            throw new Failure("请选择商品");
        }
        String shopNo = null;
        BigDecimal goodsAmount = BigDecimal.ZERO;
        JSONArray lines = new JSONArray();
        for (Object o : wanted) {
            JSONObject w = (JSONObject) o;
            String id;
            try {
                id = com.almelin.student.test.des.TripesDesUtils.decode3Des(w.getString("goodId"));
            } catch (RuntimeException e) {
                throw new Failure("商品不对");
            }
            JSONObject good = mShops.good(id);
            int num = StubServer.toInt(w.getString("goodNum"), 0);
            if (num <= 0 || !"1".equals(good.getString("status"))) {
                throw new Failure("商品" + good.getString("name") + "已下架或数量不对");
            }
            if (shopNo != null && !shopNo.equals(good.getString("shopNo"))) {
                throw new Failure("一次只能在一家店下单");
            }
            shopNo = good.getString("shopNo");
            goodsAmount = goodsAmount.add(good.getBigDecimal("priceLs").multiply(BigDecimal.valueOf(num)));
            JSONObject line = new JSONObject(true);
            line.put("goodId", good.getString("id"));
            line.put("goodImg", mServer.url(good.getString("img")));
            line.put("goodName", good.getString("name"));
            line.put("goodNum", num);
            line.put("goodPrice", good.getString("priceLs"));
            lines.add(line);
        }
        JSONObject shop = mStore.find("shops", "shopNo", shopNo);
        if (!"1".equals(shop.getString("openStatus"))) {
            throw new Failure("店铺休息中");
        }
        if (goodsAmount.compareTo(shop.getBigDecimal("qsf")) < 0) {
            throw new Failure("未达到起送价￥" + shop.getString("qsf"));
        }
        BigDecimal disAmount = BigDecimal.ZERO;
        String couponId = c.param("couponId");
        if (couponId != null && !couponId.isEmpty()) {
            JSONObject mine = myCoupon(user, couponId);
            JSONObject coupon = mStore.find("coupons", "id", couponId);
            if (mine == null || !"0".equals(mine.getString("status")) || coupon.getString("shopNo") != null
                    && !coupon.getString("shopNo").equals(shopNo) || goodsAmount.compareTo(coupon.getBigDecimal("minAmount")) < 0) {
                throw new Failure("优惠券不可用");
            }
            disAmount = coupon.getBigDecimal("price");
        }
        BigDecimal psAmount = shop.getBigDecimal("psf");
        BigDecimal dbf = shop.getBigDecimal("dbf");
        BigDecimal orderAmount = goodsAmount.add(psAmount).add(dbf).subtract(disAmount).max(BigDecimal.ZERO);

        String payType = c.param("payType");
        if (!"1".equals(payType) && !"2".equals(payType)) {
            throw new Failure("请选择支付方式");
        }
        if ("2".equals(payType)) {
            PayApi.chargeBalance(mStore, user, orderAmount, "外卖订单-" + shop.getString("shopName"), null);
        }
        JSONObject order = new JSONObject(true);
        Date now = new Date();
        order.put("orderNo", mStore.nextNo());
        order.put("dayOrderNo", String.valueOf(mStore.filter("wmOrders", "shopNo", shopNo).size() + 1));
        order.put("phone", user.getString("phone"));
        order.put("userTel", user.getString("phone"));
        order.put("shopNo", shopNo);
        order.put("shopName", shop.getString("shopName"));
        order.put("shopImg", mServer.url(shop.getString("shopIcon")));
        order.put("shopTel", shop.getString("shopTel"));
        order.put("psStatusCode", 0);
        order.put("payStatus", "0");
        order.put("paid", false);
        order.put("pickCode", String.valueOf(1000 + mRandom.nextInt(9000)));
        order.put("orderCreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        order.put("orderAddress", c.param("specificAddress"));
        order.put("lxrName", c.param("lxrName"));
        order.put("shrTel", c.param("lxrPhone"));
        order.put("orderRemark", c.param("orderRemark"));
        order.put("goodsAmount", money(goodsAmount));
        order.put("disAmount", money(disAmount));
        order.put("psAmount", money(psAmount));
        order.put("dbf", money(dbf));
        order.put("orderAmount", money(orderAmount));
        order.put("couponId", disAmount.signum() > 0 ? couponId : null);
        order.put("orderGoodList", lines);
        mStore.table("wmOrders").add(order);
        if (disAmount.signum() > 0) {
            myCoupon(user, couponId).put("status", "1");
        }
        for (Object o : lines) {
            String goodId = ((JSONObject) o).getString("goodId");
            mStore.table("cart").removeIf(x -> user.getString("phone").equals(((JSONObject) x).getString("phone"))
                    && goodId.equals(((JSONObject) x).getString("goodId")));
        }
        JSONObject out = new JSONObject(true);
        if ("2".equals(payType)) {
            settle(mStore, order);
        } else {
            out.put("responseData", PayApi.prepay(mStore, order.getString("orderNo")));
        }
        out.put("orderNo", order.getString("orderNo"));
        return out;
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** 订单付清，派给骑手（users 里 rider 为 true 的人）去店里取单 */
    static void settle(Store store, JSONObject order) {
        order.put("paid", true);
        order.put("payStatus", "1");
        order.put("orderPayTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.put("psyTel", store.find("users", "rider", true).getString("phone"));
        order.put("psStatusCode", 1);
    }

    /** MyOrderListBeen：psStatus 为配送状态的文字；商品 id 像别处一样加密（应用拿它去查商品详情） */
    JSONObject orderBean(JSONObject order) {
        JSONObject b = mServer.view(order);
        b.put("psStatus", PS_TEXT[order.getIntValue("psStatusCode")]);
        JSONArray goods = new JSONArray();
        for (Object o : order.getJSONArray("orderGoodList")) {
            goods.add(mServer.view((JSONObject) o, "goodId"));
        }
        b.put("orderGoodList", goods);
        b.remove("phone");
        b.remove("paid");
        b.remove("notified");
        b.remove("maps");
        return b;
    }

    /** 按配送状态（空为全部）筛选、新的在前、按页 */
    JSONArray orderPage(Call c, JSONArray orders) {
        String ps = c.param("psStatus");
        JSONArray all = new JSONArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JSONObject order = orders.getJSONObject(i);
            if (ps == null || ps.isEmpty() || ps.equals(order.getString("psStatusCode"))) {
                all.add(orderBean(order));
            }
        }
        return c.page(all, 5);
    }

    private Object myOrders(Call c) {
        return orderPage(c, mStore.filter("wmOrders", "phone", c.user().getString("phone")));
    }

    // ---------------------------------------------------------------- 骑手

    /** 派给当前用户（订单的 psyTel 是他的手机号）配送的订单 */
    private Object riderOrders(Call c) {
        return orderPage(c, mStore.filter("wmOrders", "psyTel", c.user().getString("phone")));
    }

    /** 派给当前用户配送的订单，orderNo 取自参数 */
    private JSONObject riderOrder(Call c) {
        JSONObject order = mStore.find("wmOrders", "orderNo", c.required("orderNo"));
        if (order == null || !c.user().getString("phone").equals(order.getString("psyTel"))) {
            throw new Failure("订单不存在");
        }
        return order;
    }

    /** 确认送达：pickCode 须是买家的收货码，之后订单为已完成 */
    private Object deliver(Call c) {
        JSONObject order = riderOrder(c);
        if (order.getIntValue("psStatusCode") == 3) {
            throw new Failure("订单已送达");
        }
        if (!order.getString("pickCode").equals(c.param("pickCode"))) {
            throw new Failure("收货码错误");
        }
        order.put("psStatusCode", 3);
        return null;
    }

    /** MapBean(img)：订单的图片（订单的 maps） */
    private Object orderMaps(Call c) {
        JSONArray out = new JSONArray();
        JSONArray maps = riderOrder(c).getJSONArray("maps");
        if (maps != null) {
            for (Object img : maps) {
                JSONObject b = new JSONObject();
                b.put("img", mServer.url((String) img));
                out.add(b);
            }
        }
        return out;
    }
}
