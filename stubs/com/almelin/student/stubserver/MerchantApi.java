// Stand-in for the app's server: the merchant back office (orders, refunds, goods and categories, shop settings, finance) and the station master's orders.
package com.almelin.student.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.almelin.student.stubserver.StubServer.Access;
import com.almelin.student.stubserver.StubServer.Call;
import com.almelin.student.stubserver.StubServer.Failure;

import java.math.BigDecimal;

/**
 * 商家后台的接口。商家是 shops 表 ownerPhone 对应的用户，管的是自己名下的第一家店；
 * 订单在 wmOrders 表（外卖下单时写入，psStatusCode 0 未配送、1 取单中、2 配送中、3 已完成，
 * refunded 为已退款），经过的驿站是订单的 zzTel，站长是 users 里 stationMaster 为 true、手机号等于 zzTel 的用户。
 * 日结账单在 shopDayOrders 表（shopNo、tjDate、orderNos、dkStatus：0 未操作、1 正在处理、2 打款成功、-1 打款失败）。
 * 商家后台（CKSMSAPI）送来的商品和分类字段是 des3WebEncode 加密的。
 */
class MerchantApi {
    private static final String[] PS_TEXT = {"未配送", "取单中", "配送中", "已完成"};

    private final StubServer mServer;
    private final Store mStore;

    MerchantApi(StubServer server) {
        mServer = server;
        mStore = server.store();
    }

    void register() {
        mServer.route("/wm/shop/api/getMyOrderList.do", Access.USER, this::shopOrders);
        mServer.route("/wm/shop/api/qsqd.do", Access.USER, this::pickedUp);
        mServer.route("/wm/order/api/refundOrder.do", Access.USER, this::refund);
        mServer.route("/wm/order/api/orderVoiceTest.do", Access.USER, this::voiceTest);
        mServer.route("/wm/goodstype/getGoodsTypeList.do", Access.USER, this::goodsTypes);
        mServer.route("/wm/goodstype/updateGoodsType.do", Access.USER, this::saveGoodsType);
        mServer.route("/wm/goodstype/delGoodsType.do", Access.USER, this::deleteGoodsType);
        mServer.route("/wm/goods/getAllGoods.do", Access.USER, this::allGoods);
        mServer.route("/wm/goods/updateGoods.do", Access.USER, this::saveGoods);
        mServer.route("/wm/goods/delGoods.do", Access.USER, this::deleteGoods);
        mServer.route("/wm/shop/api/wxUserQueryShopInfo.do", Access.USER, this::shopInfo);
        mServer.route("/wm/shop/api/wxUserUpdateShopInfo.do", Access.USER, this::saveShopInfo);
        mServer.route("/wm/shop/api/shopDayOrderToalList.do", Access.USER, this::dayStatements);
        mServer.route("/wm/shop/api/shopDayOrderDetail.do", Access.USER, this::dayOrders);
        mServer.route("/wm/shop/api/tx.do", Access.USER, this::withdraw);
        mServer.route("/wm/zz/api/getMyOrderList.do", Access.USER, this::stationOrders);
    }

    /** 当前用户名下的店铺；不是店主时失败 */
    private JSONObject myShop(Call c) {
        JSONObject shop = mStore.find("shops", "ownerPhone", c.user().getString("phone"));
        if (shop == null) {
            throw new Failure("暂无关联商家");
        }
        return shop;
    }

    /** 自家店铺的订单 */
    private JSONObject myOrder(Call c) {
        JSONObject order = mStore.find("wmOrders", "orderNo", c.required("orderNo"));
        if (order == null || !myShop(c).getString("shopNo").equals(order.getString("shopNo"))) {
            throw new Failure("订单不存在");
        }
        return order;
    }

    /** 下单日期（orderCreateTime 的日期部分）在 startTime / endTime（yyyy-MM-dd，空为不限）之内 */
    private static boolean inRange(String dateTime, String start, String end) {
        String day = dateTime == null ? "" : dateTime.substring(0, Math.min(10, dateTime.length()));
        return (start == null || start.isEmpty() || day.compareTo(start) >= 0)
                && (end == null || end.isEmpty() || day.compareTo(end) <= 0);
    }

    /** 已付（或已退款）的订单按配送状态（空为全部）和下单日期筛选，新的在前，按页 */
    private JSONArray orderPage(Call c, JSONArray orders, boolean forShop) {
        String ps = c.param("psStatus");
        JSONArray all = new JSONArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JSONObject order = orders.getJSONObject(i);
            if (order.getBooleanValue("paid") && (ps == null || ps.isEmpty() || ps.equals(order.getString("psStatusCode")))
                    && inRange(order.getString("orderCreateTime"), c.param("startTime"), c.param("endTime"))) {
                all.add(forShop ? shopOrderBean(order) : stationBean(order));
            }
        }
        return c.page(all, 5);
    }

    /**
     * MyOrderListBeen：payStatus 为"已支付"/"已退款"，isQsqd 在取单中时为 "true"；
     * 佣金按店铺的 commissionRate 从商品金额里抽，本单收入 = 商品金额 + 打包费 - 优惠 - 佣金
     */
    private JSONObject shopOrderBean(JSONObject order) {
        JSONObject b = (JSONObject) order.clone();
        int ps = order.getIntValue("psStatusCode");
        b.put("psStatus", PS_TEXT[ps]);
        b.put("payStatus", order.getBooleanValue("refunded") ? "已退款" : "已支付");
        b.put("isQsqd", ps == 1 ? "true" : "false");
        JSONObject shop = mStore.find("shops", "shopNo", order.getString("shopNo"));
        BigDecimal rate = shop.getBigDecimal("commissionRate") == null ? BigDecimal.ZERO : shop.getBigDecimal("commissionRate");
        BigDecimal goods = order.getBigDecimal("goodsAmount");
        BigDecimal commission = goods.multiply(rate);
        b.put("commissionAmount", OrderApi.money(commission));
        b.put("bdsrAmount", OrderApi.money(goods.add(order.getBigDecimal("dbf")).subtract(order.getBigDecimal("disAmount")).subtract(commission)));
        b.remove("phone");
        b.remove("paid");
        b.remove("notified");
        b.remove("refunded");
        b.put("orderGoodList", goodsLines(order));
        return mServer.view(b);
    }

    /** 订单的商品：goodId 和别处答的商品 id 一样是加密的（详情页拿它去问 getGoodDetailById） */
    private JSONArray goodsLines(JSONObject order) {
        JSONArray out = new JSONArray();
        for (Object o : order.getJSONArray("orderGoodList")) {
            out.add(mServer.view((JSONObject) o, "goodId"));
        }
        return out;
    }

    /** 商家订单：psStatus、currentPage、pageSize、startTime、endTime */
    private Object shopOrders(Call c) {
        return orderPage(c, mStore.filter("wmOrders", "shopNo", myShop(c).getString("shopNo")), true);
    }

    /** 骑手取单：取单中的订单转为配送中 */
    private Object pickedUp(Call c) {
        JSONObject order = myOrder(c);
        if (order.getIntValue("psStatusCode") != 1) {
            throw new Failure("骑手还未到店取单");
        }
        order.put("psStatusCode", 2);
        return null;
    }

    /** 退单：只退未配送、未退款的订单，记下退款说明 */
    private Object refund(Call c) {
        JSONObject order = myOrder(c);
        if (order.getIntValue("psStatusCode") != 0 || order.getBooleanValue("refunded")) {
            throw new Failure("该订单不能退款");
        }
        order.put("refunded", true);
        order.put("refundRemark", c.param("refundRemark"));
        return null;
    }

    /** 语音提醒测试：店铺记下一次待响的提醒，外卖页下次问 hasNewOrder 时答 "true" */
    private Object voiceTest(Call c) {
        myShop(c).put("voiceTest", true);
        return null;
    }

    // ---------------------------------------------------------------- 分类和商品

    /** MangeClassBean / ShoopingTypeBean(id, typeName, sort, typeStatus)：自家店铺的分类，按 sort */
    private Object goodsTypes(Call c) {
        JSONArray types = mStore.filter("goodsTypes", "shopNo", myShop(c).getString("shopNo"));
        types.sort((a, b) -> Integer.compare(((JSONObject) a).getIntValue("sort"), ((JSONObject) b).getIntValue("sort")));
        JSONArray out = new JSONArray();
        for (Object o : types) {
            JSONObject t = (JSONObject) o;
            JSONObject b = new JSONObject(true);
            b.put("id", t.getString("id"));
            b.put("typeName", t.getString("typeName"));
            b.put("sort", t.getString("sort"));
            b.put("typeStatus", t.getString("typeStatus"));
            out.add(b);
        }
        return out;
    }

    private JSONObject myGoodsType(Call c, String id) {
        JSONObject type = mStore.find("goodsTypes", "id", id);
        if (type == null || !myShop(c).getString("shopNo").equals(type.getString("shopNo"))) {
            throw new Failure("分类不存在");
        }
        return type;
    }

    /** opt 1 新增、0 修改（id）；typeName、typeStatus、sort、id 加密；名称必填 */
    private Object saveGoodsType(Call c) {
        String name = c.decoded("typeName");
        if (name == null || name.trim().isEmpty()) {
            throw new Failure("请输入分类名称");
        }
        JSONObject type;
        if ("1".equals(c.param("opt"))) {
            type = new JSONObject(true);
            type.put("id", mStore.nextNo());
            type.put("shopNo", myShop(c).getString("shopNo"));
            mStore.table("goodsTypes").add(type);
        } else {
            type = myGoodsType(c, c.decoded("id"));
        }
        type.put("typeName", name.trim());
        type.put("sort", String.valueOf(c.intDecoded("sort", 0)));
        type.put("typeStatus", c.decoded("typeStatus"));
        return new JSONArray();
    }

    /** 删分类：分类下还有商品时不删 */
    private Object deleteGoodsType(Call c) {
        JSONObject type = myGoodsType(c, c.decoded("id"));
        if (!mStore.filter("goods", "type", type.getString("id")).isEmpty()) {
            throw new Failure("该分类下还有商品，不能删除");
        }
        mStore.table("goodsTypes").remove(type);
        return new JSONArray();
    }

    /** ManagesShoopingBean：自家店铺的商品，type 为分类（不带为全部），按 page / limit 分页 */
    private Object allGoods(Call c) {
        String shopNo = myShop(c).getString("shopNo");
        String type = c.param("type");
        JSONArray all = new JSONArray();
        for (Object o : mStore.filter("goods", "shopNo", shopNo)) {
            JSONObject g = (JSONObject) o;
            if (type == null || type.equals(g.getString("type"))) {
                JSONObject b = new JSONObject(true);
                for (String f : new String[]{"id", "name", "img", "priceLs", "status", "type", "priceJ", "unit", "stock", "sort", "introduce", "isJptj"}) {
                    b.put(f, g.getString(f));
                }
                all.add(mServer.view(b));
            }
        }
        int page = Math.max(1, c.intParam("page", 1));
        int limit = Math.max(1, c.intParam("limit", 200));
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * limit; i < all.size() && i < page * limit; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private JSONObject myGoods(Call c) {
        JSONObject good = mStore.find("goods", "id", c.decoded("id"));
        if (good == null || !myShop(c).getString("shopNo").equals(good.getString("shopNo"))) {
            throw new Failure("商品不存在");
        }
        return good;
    }

    /** opt 1 新增、0 修改（id）；字段都加密；名称、售价、分类须有，分类须是自家的 */
    private Object saveGoods(Call c) {
        String name = c.decoded("name");
        String price = c.decoded("priceLs");
        if (name == null || name.trim().isEmpty() || price == null || price.isEmpty()) {
            throw new Failure("请填写商品名称和售价");
        }
        try {
            new BigDecimal(price);
        } catch (NumberFormatException e) {
            throw new Failure("售价不对");
        }
        String type = myGoodsType(c, c.decoded("type")).getString("id");
        JSONObject good;
        if ("1".equals(c.param("opt"))) {
            good = new JSONObject(true);
            good.put("id", mStore.nextNo());
            good.put("shopNo", myShop(c).getString("shopNo"));
            good.put("monthSales", "0");
            mStore.table("goods").add(good);
        } else {
            good = myGoods(c);
        }
        good.put("type", type);
        good.put("name", name.trim());
        good.put("priceLs", price);
        for (String f : new String[]{"img", "priceJ", "unit", "stock", "status", "isJptj", "sort", "introduce"}) {
            if (c.param(f) != null) {
                good.put(f, c.decoded(f));
            }
        }
        return new JSONArray();
    }

    private Object deleteGoods(Call c) {
        mStore.table("goods").remove(myGoods(c));
        return new JSONArray();
    }

    // ---------------------------------------------------------------- 店铺设置

    /** ShopManageBean：店铺的营业状态、时间、费用、类型、收款账户，clientIndexTypes 为可选的店铺类型 */
    private Object shopInfo(Call c) {
        JSONObject shop = myShop(c);
        JSONObject out = new JSONObject(true);
        for (String f : new String[]{"shopNo", "openStatus", "openStartTime", "openEndTime", "shopType", "qsf", "dbf",
                "bankAccountName", "bankCardNo", "bankName"}) {
            out.put(f, shop.getString(f));
        }
        JSONArray types = new JSONArray();
        for (Object o : mStore.table("shopTypes")) {
            JSONObject t = new JSONObject(true);
            t.put("id", ((JSONObject) o).getString("id"));
            t.put("typeName", ((JSONObject) o).getString("name"));
            types.add(t);
        }
        out.put("clientIndexTypes", types);
        return out;
    }

    /** 存店铺设置：shopNo 须是自家店铺，起送费不低于 1，店铺类型须存在，营业状态为 0 / 1 */
    private Object saveShopInfo(Call c) {
        JSONObject shop = myShop(c);
        if (!shop.getString("shopNo").equals(c.param("shopNo"))) {
            throw new Failure("店铺不存在");
        }
        BigDecimal qsf;
        BigDecimal dbf;
        try {
            qsf = new BigDecimal(c.required("qsf"));
            dbf = new BigDecimal(c.param("dbf") == null || c.param("dbf").isEmpty() ? "0" : c.param("dbf"));
        } catch (NumberFormatException e) {
            throw new Failure("费用不对");
        }
        if (qsf.compareTo(BigDecimal.ONE) < 0) {
            throw new Failure("起送费不能低于1元");
        }
        if (mStore.find("shopTypes", "id", c.param("shopType")) == null) {
            throw new Failure("请选择店铺类型");
        }
        String open = c.required("openStatus");
        if (!"0".equals(open) && !"1".equals(open)) {
            throw new Failure("营业状态不对");
        }
        shop.put("openStatus", open);
        shop.put("openStartTime", c.param("openStartTime"));
        shop.put("openEndTime", c.param("openEndTime"));
        shop.put("shopType", c.param("shopType"));
        shop.put("qsf", qsf.toPlainString());
        shop.put("dbf", dbf.toPlainString());
        shop.put("bankAccountName", c.param("bankAccountName"));
        shop.put("bankCardNo", c.param("bankCardNo"));
        shop.put("bankName", c.param("bankName"));
        return null;
    }

    // ---------------------------------------------------------------- 财务

    private JSONObject myStatement(Call c, String id) {
        JSONObject day = mStore.find("shopDayOrders", "id", id);
        if (day == null || !myShop(c).getString("shopNo").equals(day.getString("shopNo"))) {
            throw new Failure("账单不存在");
        }
        return day;
    }

    /** 账单里未退款的订单 */
    private JSONArray statementOrders(JSONObject day) {
        JSONArray out = new JSONArray();
        for (Object no : day.getJSONArray("orderNos")) {
            JSONObject order = mStore.find("wmOrders", "orderNo", no);
            if (order != null && !order.getBooleanValue("refunded")) {
                out.add(order);
            }
        }
        return out;
    }

    /** FinanceBean：checkStartTime 到 checkEndDate（yyyy-MM-dd，空为不限）的日结账单，新的在前；合计为当日订单金额之和 */
    private Object dayStatements(Call c) {
        JSONObject shop = myShop(c);
        JSONArray out = new JSONArray();
        JSONArray days = mStore.filter("shopDayOrders", "shopNo", shop.getString("shopNo"));
        for (int i = days.size() - 1; i >= 0; i--) {
            JSONObject day = days.getJSONObject(i);
            if (!inRange(day.getString("tjDate"), c.param("checkStartTime"), c.param("checkEndDate"))) {
                continue;
            }
            BigDecimal total = BigDecimal.ZERO;
            for (Object o : statementOrders(day)) {
                total = total.add(((JSONObject) o).getBigDecimal("orderAmount"));
            }
            JSONObject b = new JSONObject(true);
            b.put("id", day.getString("id"));
            b.put("tjDate", day.getString("tjDate"));
            b.put("totalAmount", OrderApi.money(total));
            b.put("dkStatus", day.getString("dkStatus"));
            b.put("bankAccountName", shop.getString("bankAccountName"));
            b.put("bankCardNo", shop.getString("bankCardNo"));
            b.put("bankName", shop.getString("bankName"));
            out.add(b);
        }
        return out;
    }

    /** FinanceOrderBean(orderNo, orderCreateTime, orderAmount)：一天账单里的订单 */
    private Object dayOrders(Call c) {
        JSONArray out = new JSONArray();
        for (Object o : statementOrders(myStatement(c, c.required("shopDayOrderId")))) {
            JSONObject order = (JSONObject) o;
            JSONObject b = new JSONObject(true);
            b.put("orderNo", order.getString("orderNo"));
            b.put("orderCreateTime", order.getString("orderCreateTime"));
            b.put("orderAmount", order.getString("orderAmount"));
            out.add(b);
        }
        return out;
    }

    /** 提现：未操作（0）或打款失败（-1）的账单转为正在处理（1） */
    private Object withdraw(Call c) {
        JSONObject day = myStatement(c, c.required("txId"));
        if (!"0".equals(day.getString("dkStatus")) && !"-1".equals(day.getString("dkStatus"))) {
            throw new Failure("该账单已申请提现");
        }
        day.put("dkStatus", "1");
        return null;
    }

    // ---------------------------------------------------------------- 站长

    /** StationBean：经过本驿站（订单的 zzTel 为站长的手机号）的订单 */
    private JSONObject stationBean(JSONObject order) {
        JSONObject b = new JSONObject(true);
        for (String f : new String[]{"shopName", "shopImg", "shopTel", "orderRemark", "orderAddress", "orderCreateTime",
                "orderPayTime", "pickCode", "orderAmount", "userTel", "zzTel", "orderGoodList"}) {
            b.put(f, order.get(f));
        }
        b.put("psStatus", PS_TEXT[order.getIntValue("psStatusCode")]);
        b.put("orderGoodList", goodsLines(order));
        return mServer.view(b);
    }

    /** 站长订单：psStatus、currentPage、pageSize、startTime、endTime；不是站长时失败 */
    private Object stationOrders(Call c) {
        JSONObject user = c.user();
        if (!user.getBooleanValue("stationMaster")) {
            throw new Failure("暂无权限");
        }
        return orderPage(c, mStore.filter("wmOrders", "zzTel", user.getString("phone")), false);
    }
}
