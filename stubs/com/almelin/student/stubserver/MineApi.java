// Stand-in for the app's server: the 我的 tab's referral endpoints (distributions, bounty, promoters, share link, app share).
package com.almelin.student.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.almelin.student.stubserver.StubServer.Access;
import com.almelin.student.stubserver.StubServer.Call;
import com.almelin.student.stubserver.StubServer.Failure;

import java.math.BigDecimal;
import java.util.Comparator;

/**
 * “我的”里的分销专区和推荐有奖：分销活动在 distributions 表（课程、推广费、status "1" 为进行中），
 * 经分享链接加入的推广人员在 distributionAgents 表，用户的赏金在 distributionAwards 表，
 * 生成的分享链接记在 distributionLinks 表；推荐有奖的规则在 appShareRule 表，
 * 已推荐的人数是 users 里 inviter 为当前用户 userId 的人数，每次取分享信息记在 appShares 表。
 */
class MineApi {
    private final StubServer mServer;
    private final Store mStore;

    MineApi(StubServer server) {
        mServer = server;
        mStore = server.store();
    }

    void register() {
        mServer.route("/activies/getNormalDistributions.do", Access.USER, this::normalDistributions);
        mServer.route("/activies/getMyDistributions.do", Access.USER, this::myDistributions);
        mServer.route("/activies/getDistributionsPer.do", Access.USER, this::distributionsPer);
        mServer.route("/activies/generateDistributions.do", Access.USER, this::generateDistributions);
        mServer.route("/appshare/getShare.do", Access.USER, this::appShare);
    }

    private JSONObject distribution(String id) {
        JSONObject d = mStore.find("distributions", "id", id);
        if (d == null || !"1".equals(d.getString("status"))) {
            throw new Failure("该分销活动已结束");
        }
        return d;
    }

    /**
     * DistributionsBean 列表：进行中的分销活动和它的课程、老师，按页；teacherId 只取这位老师的课程；
     * order 为排序字段名加 1（从大到小）或 0（从小到大），如 awardMoney1
     */
    private Object normalDistributions(Call c) {
        String teacherId = c.param("teacherId");
        JSONArray all = new JSONArray();
        for (Object o : mStore.filter("distributions", "status", "1")) {
            JSONObject d = (JSONObject) o;
            JSONObject k = mStore.find("courses", "courseNo", d.getString("courseNo"));
            if (teacherId != null && !teacherId.isEmpty() && !teacherId.equals(k.getString("courseTeacherNo"))) {
                continue;
            }
            JSONObject t = mStore.find("teachers", "teacherId", k.getString("courseTeacherNo"));
            JSONObject b = new JSONObject(true);
            b.put("id", d.getString("id"));
            b.put("awardMoney", d.getString("awardMoney"));
            b.put("courseNo", k.getString("courseNo"));
            b.put("courseText", k.getString("courseText"));
            b.put("courseCover", mServer.url(k.getString("courseCover")));
            b.put("courseDes", k.getString("courseDes"));
            b.put("coursePrice", HomeApi.money(k.get("coursePrice")));
            b.put("courseNum", k.getString("courseNum"));
            b.put("courseGradeLevelText", k.getString("gradeLevelText"));
            b.put("courseProjectTypeText", k.getString("projectTypeText"));
            b.put("courseProjectEditionText", k.getString("projectEditionText"));
            b.put("freeVideoNum", String.valueOf(freeVideos(k)));
            b.put("createTime", d.getString("createTime"));
            b.put("endTime", d.getString("endTime"));
            b.put("status", d.getString("status"));
            b.put("totalConsume", d.getString("totalConsume"));
            b.put("currentConsume", d.getString("currentConsume"));
            b.put("userNo", t.getString("teacherId"));
            b.put("userName", t.getString("teacherName"));
            b.put("userIcon", mServer.url(t.getString("teacherHead")));
            b.put("institutionFlag", "1".equals(k.getString("institutionFlag")));
            all.add(b);
        }
        String order = c.param("order");
        if (order != null && order.length() > 1) {
            final String field = order.substring(0, order.length() - 1);
            Comparator<JSONObject> by = Comparator.comparing((JSONObject b) -> toDecimal(b.getString(field)));
            all = HomeApi.sorted(all, order.endsWith("1") ? by.reversed() : by);
        }
        return c.page(all, 20);
    }

    private static int freeVideos(JSONObject course) {
        int n = 0;
        for (Object v : course.getJSONArray("videos")) {
            if (((JSONObject) v).getBooleanValue("trial")) {
                n++;
            }
        }
        return n;
    }

    private static BigDecimal toDecimal(String text) {
        try {
            return new BigDecimal(text);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    /** MyDistributionsBean(courseText, inDate 毫秒, money)：当前用户的赏金，新的在前，按页 */
    private Object myDistributions(Call c) {
        JSONArray rows = HomeApi.sorted(mStore.filter("distributionAwards", "phone", c.user().getString("phone")),
                Comparator.comparingLong((JSONObject a) -> a.getLongValue("inDate")).reversed());
        JSONArray all = new JSONArray();
        for (Object o : rows) {
            JSONObject a = (JSONObject) o;
            JSONObject d = mStore.find("distributions", "id", a.getString("distributId"));
            JSONObject k = mStore.find("courses", "courseNo", d.getString("courseNo"));
            JSONObject b = new JSONObject(true);
            b.put("courseText", k.getString("courseText"));
            b.put("inDate", a.getString("inDate"));
            b.put("money", a.getString("money"));
            all.add(b);
        }
        return c.page(all, 20);
    }

    /** DistributionsPerBean(agentName, agentCover, inTime 毫秒)：经 distributId 这个活动加入的推广人员，先来的在前，按页 */
    private Object distributionsPer(Call c) {
        String id = distribution(c.required("distributId")).getString("id");
        JSONArray rows = HomeApi.sorted(mStore.filter("distributionAgents", "distributId", id),
                Comparator.comparingLong((JSONObject a) -> a.getLongValue("inTime")));
        JSONArray all = new JSONArray();
        for (Object o : rows) {
            JSONObject a = (JSONObject) o;
            JSONObject b = new JSONObject(true);
            b.put("agentName", a.getString("agentName"));
            b.put("agentCover", mServer.url(a.getString("agentCover")));
            b.put("inTime", a.getString("inTime"));
            all.add(b);
        }
        return c.page(all, 20);
    }

    /**
     * DistributionsUrlBean(url, timeStamp)：courseNo、mId（分销活动 id）加密；给当前用户生成这门课的分享链接，
     * 链接的 bk 是记下的链接编号（买课时带回来）
     */
    private Object generateDistributions(Call c) {
        JSONObject d = distribution(c.decoded("mId"));
        String courseNo = c.decoded("courseNo");
        if (!d.getString("courseNo").equals(courseNo)) {
            throw new Failure("课程不在该分销活动中");
        }
        JSONObject link = new JSONObject(true);
        link.put("bk", mStore.nextNo());
        link.put("phone", c.user().getString("phone"));
        link.put("distributId", d.getString("id"));
        link.put("courseNo", courseNo);
        link.put("timeStamp", String.valueOf(System.currentTimeMillis()));
        mStore.table("distributionLinks").add(link);
        JSONObject out = new JSONObject(true);
        out.put("url", mServer.url("/static/fxbuy.html") + "?type=fxbuy&courseNo=" + courseNo + "&bk=" + link.getString("bk"));
        out.put("timeStamp", link.getString("timeStamp"));
        return out;
    }

    /** 经分享链接（bk）买的课付清了：链接的主人得这个活动的赏金，买家成为它的推广人员 */
    static void award(Store store, String bk, JSONObject buyer) {
        JSONObject link = store.find("distributionLinks", "bk", bk);
        if (link == null) {
            return;
        }
        JSONObject d = store.find("distributions", "id", link.getString("distributId"));
        String now = String.valueOf(System.currentTimeMillis());
        JSONObject award = new JSONObject(true);
        award.put("phone", link.getString("phone"));
        award.put("distributId", d.getString("id"));
        award.put("money", d.getString("awardMoney"));
        award.put("inDate", now);
        store.table("distributionAwards").add(award);
        JSONObject agent = new JSONObject(true);
        agent.put("distributId", d.getString("id"));
        agent.put("agentName", buyer.getString("userName"));
        agent.put("agentCover", buyer.getString("userIcon"));
        agent.put("inTime", now);
        store.table("distributionAgents").add(agent);
    }

    /**
     * FenxiangBean：分享页地址 content，ak 为用户 userId，nk 为昵称，已推荐人数和目标人数，
     * timeStamp，sn 为这次分享的编号（记在 appShares 表）
     */
    private Object appShare(Call c) {
        JSONObject user = c.user();
        JSONObject rule = mStore.table("appShareRule").getJSONObject(0);
        JSONObject share = new JSONObject(true);
        share.put("sn", mStore.nextNo());
        share.put("phone", user.getString("phone"));
        share.put("timeStamp", String.valueOf(System.currentTimeMillis()));
        mStore.table("appShares").add(share);
        JSONObject out = new JSONObject(true);
        out.put("content", mServer.url(rule.getString("content")));
        out.put("ak", user.getString("userId"));
        out.put("nk", user.getString("userName"));
        out.put("rewardSharedCount", String.valueOf(mStore.filter("users", "inviter", user.getString("userId")).size()));
        out.put("rewardTargetCount", rule.getString("rewardTargetCount"));
        out.put("timeStamp", share.getString("timeStamp"));
        out.put("sn", share.getString("sn"));
        return out;
    }
}
