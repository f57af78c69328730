// Stand-in for the app's server: payments (WeChat pay answered unpaid, 园丁币 wallet), wallet history, AI-course licence.
package com.almelin.student.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.almelin.student.stubserver.StubServer.Access;
import com.almelin.student.stubserver.StubServer.Call;
import com.almelin.student.stubserver.StubServer.Failure;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * 支付和钱包。微信支付只建一张未付的订单，答一份预支付参数（code 1001），订单一直未付，
 * 只有测试调 StubServer.markPaid 才记为已付（到那时课程才算买下、充值才入账）。
 * 园丁币支付（payChannel 1088）是服务端自己的钱包：余额够就扣、记一笔消费、订单即付（code 1002）。
 * 用户的余额在 users 表的 balance，流水在 walletLogs 表，订单在 payOrders 表。
 * AI 课程的授权接口一律拒绝。
 */
class PayApi {
    static final String CHANNEL_WECHAT = "1012";
    static final String CHANNEL_BALANCE = "1088";
    /** payType：1001 充值，1003 买课程 */
    static final String PAY_RECHARGE = "1001";

    private final StubServer mServer;
    private final Store mStore;

    PayApi(StubServer server) {
        mServer = server;
        mStore = server.store();
    }

    void register() {
        mServer.route("/wx/pay.do", Access.USER, c -> pay(c, null));
        mServer.route("/wx/shareH5Pay.do", Access.USER, c -> pay(c, c.required("bk")));
        mServer.route("/wallet/getWalletBalance.do", Access.USER, this::balance);
        mServer.route("/wallet/getWalletList.do", Access.USER, this::walletList);
        mServer.route("/game/gameAuth.do", Access.USER, c -> {
            throw new Failure("授权码无效，请联系机构获取");
        });
        mServer.route("/game/getAuth.do", Access.USER, c -> {
            throw new Failure("暂无授权记录");
        });
    }

    /** 买课程（goodsId 加密的课程号）或充值（amount） */
    private Object pay(Call c, String bk) {
        JSONObject user = c.user();
        String channel = c.required("payChannel");
        JSONObject order = new JSONObject(true);
        order.put("orderNo", mStore.nextNo());
        order.put("phone", user.getString("phone"));
        order.put("payChannel", channel);
        order.put("createTime", System.currentTimeMillis());
        order.put("paid", false);
        if (PAY_RECHARGE.equals(c.param("payType"))) {
            BigDecimal amount = money(c.required("amount"));
            if (amount.signum() <= 0 || !CHANNEL_WECHAT.equals(channel)) {
                throw new Failure("充值金额或方式不对");
            }
            order.put("kind", "recharge");
            order.put("amount", amount);
            order.put("title", "园丁币充值");
        } else {
            String courseNo = c.decoded("goodsId");
            JSONObject course = mStore.find("courses", "courseNo", courseNo);
            if (course == null) {
                throw new Failure("课程不存在");
            }
            if (boughtCourses(user).contains(courseNo)) {
                throw new Failure("您已购买过该课程");
            }
            order.put("kind", "course");
            order.put("goodsId", courseNo);
            order.put("goodsType", c.param("goodsType"));
            order.put("amount", course.getBigDecimal("coursePrice"));
            order.put("title", course.getString("courseText"));
            if (bk != null) {
                order.put("bk", bk);
            }
        }
        JSONObject answer = new JSONObject(true);
        if (CHANNEL_BALANCE.equals(channel)) {
            chargeBalance(mStore, user, order.getBigDecimal("amount"), order.getString("title"), order.getString("goodsType"));
            order.put("payChannel", CHANNEL_BALANCE);
            settle(mStore, order);
            mStore.table("payOrders").add(order);
            answer.put("code", 1002);
            answer.put("message", "支付成功");
        } else if (CHANNEL_WECHAT.equals(channel)) {
            mStore.table("payOrders").add(order);
            answer.put("code", 1001);
            answer.put("message", "待支付");
            answer.put("responseData", prepay(mStore, order.getString("orderNo")));
        } else {
            throw new Failure("不支持的支付方式");
        }
        return answer;
    }

    /** 微信的预支付参数；prepayid 带着订单号，测试凭它 markPaid */
    static JSONObject prepay(Store store, String orderNo) {
        JSONObject r = new JSONObject(true);
        r.put("appid", store.app().getString("wechatAppId"));
        r.put("partnerid", store.app().getString("wechatPartnerId"));
        r.put("prepayid", "wx" + orderNo);
        r.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        r.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign is the encrypted order number with every character other than letters and
        // digits removed. A WeChat Pay sign is a digest of the other payment fields made with the
        // merchant key, so this value would not pass WeChat's check.
        r.put("sign", StubServer.enc(orderNo).replaceAll("[^A-Za-z0-9]", ""));
        return r;
    }

    /** 余额付：不够就失败；够就扣款、记一笔消费流水 */
    static void chargeBalance(Store store, JSONObject user, BigDecimal amount, String title, String goodsType) {
        BigDecimal balance = user.getBigDecimal("balance") == null ? BigDecimal.ZERO : user.getBigDecimal("balance");
        if (balance.compareTo(amount) < 0) {
            throw new Failure("园丁币余额不足");
        }
        user.put("balance", balance.subtract(amount));
        addWalletLog(store, user, "4", CHANNEL_BALANCE, amount, title, goodsType);
    }

    /** 订单付清后的效果：课程归用户（经分享链接买的，链接的主人得赏金），充值入账 */
    private static void settle(Store store, JSONObject order) {
        order.put("paid", true);
        order.put("payTime", System.currentTimeMillis());
        JSONObject user = store.user(order.getString("phone"));
        String kind = order.getString("kind");
        if ("course".equals(kind)) {
            boughtCourses(user).add(order.getString("goodsId"));
            JSONObject course = store.find("courses", "courseNo", order.getString("goodsId"));
            course.put("buyCount", course.getIntValue("buyCount") + 1);
            if (order.getString("bk") != null) {
                MineApi.award(store, order.getString("bk"), user);
            }
        } else if ("recharge".equals(kind)) {
            BigDecimal balance = user.getBigDecimal("balance") == null ? BigDecimal.ZERO : user.getBigDecimal("balance");
            user.put("balance", balance.add(order.getBigDecimal("amount")));
            addWalletLog(store, user, "3", order.getString("payChannel"), order.getBigDecimal("amount"), "园丁币充值", null);
        }
    }

    /** StubServer.markPaid：在 payOrders 或外卖订单 wmOrders 里找未付的订单记为已付 */
    static boolean markPaid(Store store, String orderNo) {
        String no = orderNo != null && orderNo.startsWith("wx") ? orderNo.substring(2) : orderNo;
        JSONObject order = store.find("payOrders", "orderNo", no);
        if (order != null && !order.getBooleanValue("paid")) {
            settle(store, order);
            return true;
        }
        JSONObject wm = store.find("wmOrders", "orderNo", no);
        if (wm != null && !wm.getBooleanValue("paid")) {
            OrderApi.settle(store, wm);
            return true;
        }
        return false;
    }

    static JSONArray boughtCourses(JSONObject user) {
        JSONArray list = user.getJSONArray("boughtCourses");
        if (list == null) {
            list = new JSONArray();
            user.put("boughtCourses", list);
        }
        return list;
    }

    /** 用户有一张付清的单买这个视频的订单（kind video） */
    static boolean boughtVideo(Store store, JSONObject user, String videoId) {
        for (Object o : store.filter("payOrders", "phone", user.getString("phone"))) {
            JSONObject order = (JSONObject) o;
            if ("video".equals(order.getString("kind")) && videoId.equals(order.getString("goodsId"))
                    && order.getBooleanValue("paid")) {
                return true;
            }
        }
        return false;
    }

    /** orderPayType：3 充值，4 消费 */
    static void addWalletLog(Store store, JSONObject user, String orderPayType, String channel, BigDecimal amount,
                             String des, String goodsType) {
        Date now = new Date();
        JSONObject log = new JSONObject(true);
        log.put("phone", user.getString("phone"));
        log.put("orderPayType", orderPayType);
        log.put("orderYearh", new SimpleDateFormat("yyyy-MM-dd").format(now));
        log.put("orderTimes", new SimpleDateFormat("HH:mm").format(now));
        log.put("orderAmount", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        log.put("orderChannelCode", channel);
        log.put("orderDes", des);
        if (goodsType != null) {
            log.put("orderGoodsType", StubServer.toInt(goodsType, 0));
        }
        // 新的在前
        store.table("walletLogs").add(0, log);
    }

    static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            throw new Failure("金额不对");
        }
    }

    /** BalanceBean{walletBalance} */
    private Object balance(Call c) {
        BigDecimal balance = c.user().getBigDecimal("balance");
        JSONObject out = new JSONObject();
        out.put("walletBalance", (balance == null ? BigDecimal.ZERO : balance).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        return out;
    }

    /** WalletListBean 列表：当前用户 orderPayType（3 充值 / 4 消费）的流水，按页 */
    private Object walletList(Call c) {
        String phone = c.user().getString("phone");
        String type = c.required("orderPayType");
        JSONArray all = new JSONArray();
        for (Object o : mStore.filter("walletLogs", "phone", phone)) {
            if (type.equals(((JSONObject) o).getString("orderPayType"))) {
                JSONObject b = (JSONObject) ((JSONObject) o).clone();
                b.remove("phone");
                all.add(b);
            }
        }
        return c.page(all, 20);
    }
}
