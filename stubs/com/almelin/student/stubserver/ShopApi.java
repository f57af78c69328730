// Stand-in for the app's server: takeaway shops (types, shops, area, goods, favourites) and the merchant-account gate.
package com.almelin.student.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.almelin.student.stubserver.StubServer.Access;
import com.almelin.student.stubserver.StubServer.Call;
import com.almelin.student.stubserver.StubServer.Failure;

import java.math.BigDecimal;

/**
 * 外卖首页和店铺的接口。用户的收藏店铺记在 users 表的 collectShops（店铺号数组），
 * 所在区域记在 areaIds（省、市、区、镇的 areaid），绑定的商城账号在 accountBindOne / accountBindTwo。
 * 店主是 shops 表 ownerPhone 对应的用户，站长是 users 里 stationMaster 为 true 的用户。
 */
class ShopApi {
    private final StubServer mServer;
    private final Store mStore;

    ShopApi(StubServer server) {
        mServer = server;
        mStore = server.store();
    }

    void register() {
        mServer.route("/wm/homepage/api/getHomePageType.do", Access.OPEN, this::shopTypes);
        mServer.route("/wm/homepage/api/getShopsByType.do", Access.OPEN, this::shopsByType);
        mServer.route("/wm/homepage/api/getJptjGoodsByShopNo.do", Access.OPEN, this::recommendedGoods);
        mServer.route("/apiController/queryUserAreaInfo.do", Access.USER, this::userArea);
        mServer.route("/apiController/queryAreaByParentId.do", Access.OPEN, this::areas);
        mServer.route("/apiController/saveUserArea.do", Access.USER, this::saveUserArea);
        mServer.route("/wm/shop/api/isShop.do", Access.USER, this::isShop);
        mServer.route("/wm/shop/api/hasNewOrder.do", Access.USER, this::hasNewOrder);
        mServer.route("/wm/shop/api/addMyCollectionShop.do", Access.USER, c -> collect(c, true));
        mServer.route("/wm/shop/api/removeMyCollectionShop.do", Access.USER, c -> collect(c, false));
        mServer.route("/wm/shop/api/getMyCollectionShop.do", Access.USER, this::collections);
        mServer.route("/wm/shop/api/shopQualify.do", Access.OPEN, this::qualifications);
        mServer.route("/wm/shop/api/getGoodsTypeByShopNo.do", Access.USER, this::goodsTypes);
        mServer.route("/wm/shop/api/getGoodsByType.do", Access.USER, this::goodsByType);
        mServer.route("/wm/shop/api/getGoodDetailById.do", Access.OPEN, this::goodDetail);
        mServer.route("/wm/shop/api/hasBindShop.do", Access.USER, this::boundAccounts);
        mServer.route("/wm/shop/api/modifyAccountBindSendSms.do", Access.USER, this::bindSms);
        mServer.route("/wm/shop/api/modifyAccountBind.do", Access.USER, this::bindAccount);
        mServer.route("/account/getWeChatToken.do", Access.USER, this::merchantToken);
        mServer.route("/account/queryBaseInfoDetail.do", Access.USER, this::merchantInfo);
        mServer.route("/wm/shop/api/checkUserHasShopCenterAuth.do", Access.USER, this::shopCenterAuth);
    }

    /** Tablebeen(id, typeName)：分类名取自 shopTypes 的 name */
    private Object shopTypes(Call c) {
        JSONArray out = new JSONArray();
        for (Object o : mStore.table("shopTypes")) {
            JSONObject b = mServer.view((JSONObject) o);
            b.put("typeName", b.getString("name"));
            out.add(b);
        }
        return out;
    }

    /** GoodBeen(name, img 加密)：店铺上架且标为精品推荐（isJptj 为 "1"）的商品 */
    private Object recommendedGoods(Call c) {
        String shopNo = shop(c.required("shopNo")).getString("shopNo");
        JSONArray out = new JSONArray();
        for (Object o : mStore.filter("goods", "shopNo", shopNo)) {
            JSONObject g = (JSONObject) o;
            if ("1".equals(g.getString("status")) && "1".equals(g.getString("isJptj"))) {
                JSONObject b = new JSONObject(true);
                b.put("name", g.getString("name"));
                b.put("img", mServer.url(g.getString("img")));
                out.add(mServer.view(b, "name", "img"));
            }
        }
        return out;
    }

    /** 用户收藏的店铺号 */
    static JSONArray collected(JSONObject user) {
        JSONArray list = user == null ? null : user.getJSONArray("collectShops");
        if (list == null) {
            list = new JSONArray();
            if (user != null) {
                user.put("collectShops", list);
            }
        }
        return list;
    }

    /** MainBusinessBeen：shopName 加密；collection 按当前用户的收藏 */
    JSONObject shopBean(JSONObject shop, JSONObject user) {
        JSONObject b = new JSONObject(true);
        b.put("shopNo", shop.getString("shopNo"));
        b.put("shopName", StubServer.enc(shop.getString("shopName")));
        b.put("shopIcon", mServer.url(shop.getString("shopIcon")));
        b.put("psf", shop.getString("psf"));
        b.put("qsf", shop.getString("qsf"));
        b.put("openStatus", shop.getString("openStatus"));
        b.put("collection", collected(user).contains(shop.getString("shopNo")));
        return b;
    }

    /** 某类的店铺，按页 */
    private Object shopsByType(Call c) {
        JSONArray all = mStore.filter("shops", "shopType", c.required("shopType"));
        JSONArray out = new JSONArray();
        JSONObject user = c.userOrNull();
        for (Object o : c.page(all, 10)) {
            out.add(shopBean((JSONObject) o, user));
        }
        return out;
    }

    /** 用户所在区域的文字（省市区镇的名字连起来），没设过时为种子里的默认区域 */
    private Object userArea(Call c) {
        JSONArray ids = c.user().getJSONArray("areaIds");
        if (ids == null) {
            ids = mStore.app().getJSONArray("defaultAreaIds");
        }
        StringBuilder sb = new StringBuilder();
        for (Object id : ids) {
            JSONObject area = mStore.find("areas", "areaid", id);
            if (area == null) {
                throw new Failure("区域不存在");
            }
            sb.append(area.getString("areaname"));
        }
        return sb.toString();
    }

    /** CityBeen(areaid, areaname)：areaId 为空时是各省，否则是它下辖的区域 */
    private Object areas(Call c) {
        String parent = c.param("areaId") == null ? "" : c.param("areaId");
        JSONArray out = new JSONArray();
        for (Object o : mStore.filter("areas", "parentId", parent)) {
            JSONObject a = (JSONObject) o;
            JSONObject b = new JSONObject(true);
            b.put("areaid", a.getIntValue("areaid"));
            b.put("areaname", a.getString("areaname"));
            out.add(b);
        }
        return out;
    }

    /** 省市区必填，镇可缺；下一级须属上一级 */
    private Object saveUserArea(Call c) {
        JSONArray ids = new JSONArray();
        String parent = "";
        for (String name : new String[]{"proId", "cityId", "regionId", "townId"}) {
            String id = c.param(name);
            if (id == null && "townId".equals(name)) {
                break;
            }
            JSONObject area = mStore.find("areas", "areaid", id);
            if (area == null || !parent.equals(area.getString("parentId"))) {
                throw new Failure("请选择正确的区域");
            }
            ids.add(id);
            parent = id;
        }
        // The chosen area is kept only on the in-memory user row, so it does not survive a restart
        // of the stub server.
        c.user().put("areaIds", ids);
        return null;
    }

    /** 用户名下的店铺（shops 表 ownerPhone） */
    private JSONArray ownShops(Call c) {
        return mStore.filter("shops", "ownerPhone", c.user().getString("phone"));
    }

    /** IsShopBeen{isShop, exeFir 轮询秒数} */
    private Object isShop(Call c) {
        JSONObject out = new JSONObject(true);
        out.put("isShop", ownShops(c).isEmpty() ? "false" : "true");
        out.put("exeFir", mStore.app().getString("newOrderPollSeconds"));
        return out;
    }

    /** IsShopBeen{hasNewOrder}：自家店铺有没提醒过的已付订单（或商家试听的提醒）时为 "true"，答过就不再提醒 */
    private Object hasNewOrder(Call c) {
        boolean any = false;
        for (Object s : ownShops(c)) {
            if (((JSONObject) s).getBooleanValue("voiceTest")) {
                ((JSONObject) s).remove("voiceTest");
                any = true;
            }
            for (Object o : mStore.filter("wmOrders", "shopNo", ((JSONObject) s).getString("shopNo"))) {
                JSONObject order = (JSONObject) o;
                if (order.getBooleanValue("paid") && !order.getBooleanValue("notified")) {
                    // The notified flag lives on the in-memory order row, and rows are reloaded
                    // from the seed on each start, so it is not kept across restarts.
                    order.put("notified", true);
                    any = true;
                }
            }
        }
        JSONObject out = new JSONObject();
        out.put("hasNewOrder", any ? "true" : "false");
        return out;
    }

    private JSONObject shop(String shopNo) {
        JSONObject shop = mStore.find("shops", "shopNo", shopNo);
        if (shop == null) {
            throw new Failure("店铺不存在");
        }
        return shop;
    }

    private Object collect(Call c, boolean add) {
        String shopNo = shop(c.required("shopNo")).getString("shopNo");
        JSONArray list = collected(c.user());
        if (add && !list.contains(shopNo)) {
            list.add(shopNo);
        } else if (!add) {
            list.remove(shopNo);
        }
        return null;
    }

    private Object collections(Call c) {
        JSONObject user = c.user();
        JSONArray out = new JSONArray();
        for (Object no : collected(user)) {
            out.add(shopBean(shop((String) no), user));
        }
        return out;
    }

    /** TalentBean(typeName, imgUrl)：店铺的资质图 */
    private Object qualifications(Call c) {
        JSONArray list = shop(c.required("shopNo")).getJSONArray("qualifications");
        JSONArray out = new JSONArray();
        if (list != null) {
            for (Object o : list) {
                out.add(mServer.view((JSONObject) o));
            }
        }
        return out;
    }

    /** 购物车：cart 表每行 phone、goodId、goodNum */
    JSONArray cartOf(JSONObject user) {
        return mStore.filter("cart", "phone", user.getString("phone"));
    }

    int cartNum(JSONObject user, String goodId) {
        for (Object o : cartOf(user)) {
            if (goodId.equals(((JSONObject) o).getString("goodId"))) {
                return ((JSONObject) o).getIntValue("goodNum");
            }
        }
        return 0;
    }

    JSONObject good(String goodId) {
        JSONObject good = mStore.find("goods", "id", goodId);
        if (good == null) {
            throw new Failure("商品不存在");
        }
        return good;
    }

    /** ClassTwoBeen{list<ClassBeen(typeId, typeName)>, cartTotalAmount 加密}：店铺启用的分类（typeStatus "0"，与商家分类页一致）和本店购物车金额 */
    private Object goodsTypes(Call c) {
        JSONObject shop = shop(c.required("shopNo"));
        JSONArray list = new JSONArray();
        for (Object o : mStore.filter("goodsTypes", "shopNo", shop.getString("shopNo"))) {
            JSONObject t = (JSONObject) o;
            if ("0".equals(t.getString("typeStatus"))) {
                JSONObject b = new JSONObject(true);
                b.put("typeId", t.getString("id"));
                b.put("typeName", t.getString("typeName"));
                list.add(b);
            }
        }
        BigDecimal total = BigDecimal.ZERO;
        for (Object o : cartOf(c.user())) {
            JSONObject line = (JSONObject) o;
            JSONObject good = good(line.getString("goodId"));
            if (shop.getString("shopNo").equals(good.getString("shopNo"))) {
                total = total.add(good.getBigDecimal("priceLs").multiply(BigDecimal.valueOf(line.getIntValue("goodNum"))));
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("list", list);
        out.put("cartTotalAmount", StubServer.enc(total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()));
        return out;
    }

    /** GoodsListBeen：某分类上架的商品，id、name、img、priceLs、monthSales、cartGoodsNum 都加密 */
    private Object goodsByType(Call c) {
        JSONObject user = c.user();
        JSONArray out = new JSONArray();
        for (Object o : mStore.filter("goods", "type", c.required("goodsType"))) {
            JSONObject g = (JSONObject) o;
            if ("1".equals(g.getString("status"))) {
                JSONObject b = new JSONObject(true);
                b.put("id", g.getString("id"));
                b.put("name", g.getString("name"));
                b.put("img", mServer.url(g.getString("img")));
                b.put("priceLs", g.getString("priceLs"));
                b.put("monthSales", g.getString("monthSales"));
                b.put("cartGoodsNum", String.valueOf(cartNum(user, g.getString("id"))));
                out.add(mServer.view(b, "id", "name", "img", "priceLs", "monthSales", "cartGoodsNum"));
            }
        }
        return out;
    }

    /** 应用送来的商品 id 是加密的 */
    static String goodIdParam(Call c, String name) {
        String id = c.decoded(name);
        if (id == null || id.isEmpty()) {
            throw new Failure("缺少参数 " + name);
        }
        return id;
    }

    /** DetailsBeen(name, img, priceLs, introduce) 都加密 */
    private Object goodDetail(Call c) {
        JSONObject g = good(goodIdParam(c, "goodId"));
        JSONObject b = new JSONObject(true);
        b.put("name", g.getString("name"));
        b.put("img", mServer.url(g.getString("img")));
        b.put("priceLs", g.getString("priceLs"));
        b.put("introduce", g.getString("introduce"));
        return mServer.view(b, "name", "img", "priceLs", "introduce");
    }

    /** BindShopBean{accountBindOne, accountBindTwo}：绑定的两套商城账号（手机号），没绑时为 "未绑定" */
    private Object boundAccounts(Call c) {
        JSONObject user = c.user();
        JSONObject out = new JSONObject(true);
        out.put("accountBindOne", user.getString("accountBindOne") == null ? "未绑定" : user.getString("accountBindOne"));
        out.put("accountBindTwo", user.getString("accountBindTwo") == null ? "未绑定" : user.getString("accountBindTwo"));
        return out;
    }

    /** 给要绑定的手机号（明文）发验证码：绑定对话框的验证码框是 6 格，发 6 位的码 */
    private Object bindSms(Call c) {
        String phone = c.required("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Failure("请输入正确的手机号");
        }
        // No SMS is actually sent: the code is only stored in memory and printed to the console,
        // and a test reads it back through lastSmsCode.
        mServer.issueSmsCode(phone, 6);
        return null;
    }

    /** phone、smsCode 明文，modifyAccountType 1 / 2 是第一套 / 第二套账号 */
    private Object bindAccount(Call c) {
        String phone = c.required("phone");
        if (!mServer.checkSmsCode(phone, c.param("smsCode"))) {
            throw new Failure("验证码错误");
        }
        String type = c.required("modifyAccountType");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new Failure("modifyAccountType 不对");
        }
        c.user().put("1".equals(type) ? "accountBindOne" : "accountBindTwo", phone);
        return null;
    }

    /**
     * 商家后台的登录：username 须是当前登录用户的手机号且名下有店铺（应用送来的密码、验证码是写死的占位值，不核对）；
     * WxManageBean{access_token} 就是这个用户当前的 token，之后商家接口用它认人。
     */
    private Object merchantToken(Call c) {
        JSONObject user = c.user();
        if (!user.getString("phone").equals(c.param("username")) || ownShops(c).isEmpty()) {
            throw new Failure("该账号未关联商家");
        }
        JSONObject out = new JSONObject();
        out.put("access_token", mServer.tokenOf(user.getString("phone")));
        return out;
    }

    /** 商家的店铺信息（ClassTwoBeen 读不到字段，有答就算有商户权限）；不是店主时失败 */
    private Object merchantInfo(Call c) {
        JSONArray shops = ownShops(c);
        if (shops.isEmpty()) {
            throw new Failure("暂无关联商家");
        }
        JSONObject shop = shops.getJSONObject(0);
        JSONObject out = new JSONObject(true);
        out.put("shopNo", shop.getString("shopNo"));
        out.put("shopName", shop.getString("shopName"));
        return out;
    }

    /** shopCenterType 1 商家订单、2 店铺管理、3 商家财务须是店主，4 站长订单须是站长（users 的 stationMaster） */
    private Object shopCenterAuth(Call c) {
        String type = c.required("shopCenterType");
        boolean ok = "4".equals(type) ? c.user().getBooleanValue("stationMaster") : !ownShops(c).isEmpty();
        if (!ok) {
            throw new Failure("暂无权限");
        }
        return null;
    }
}
