// Stand-in for the app's server: the home tab's endpoints (version check, banners, headlines, grades, courses).
package com.almelin.student.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.almelin.student.stubserver.StubServer.Access;
import com.almelin.student.stubserver.StubServer.Call;
import com.almelin.student.stubserver.StubServer.Failure;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 首页、视频页用的接口：版本检查、轮播图、教育头条、年级、课程列表。
 */
class HomeApi {
    private final StubServer mServer;
    private final Store mStore;

    HomeApi(StubServer server) {
        mServer = server;
        mStore = server.store();
    }

    void register() {
        mServer.route("/apiController/updateVersion.do", Access.OPEN, this::updateVersion);
        mServer.route("/apiController/getBanners.do", Access.OPEN, this::banners);
        mServer.route("/apiController/getTeacherBanners.do", Access.OPEN, this::teacherBanners);
        mServer.route("/apiController/getGradeLists.do", Access.OPEN, this::gradeLists);
        mServer.route("/news/getNews.do", Access.OPEN, this::news);
        mServer.route("/news/getDetail.do", Access.OPEN, this::newsDetail);
        mServer.route("/course/getRecomanndLists.do", Access.OPEN, this::recommendCourses);
        mServer.route("/course/getCourseLists.do", Access.OPEN, this::courseLists);
    }

    /** VersionUpdateBean：没有更新的版本时 des 为空，应用就不提示 */
    private Object updateVersion(Call c) {
        JSONObject latest = mStore.app().getJSONObject("version");
        JSONObject out = new JSONObject(true);
        if (c.intParam("version", 0) < latest.getIntValue("versionCode")) {
            out.put("des", latest.getString("des"));
            out.put("newVersion", latest.getString("newVersion"));
            out.put("url", mServer.url(latest.getString("url")));
            out.put("md5", latest.getString("md5"));
            out.put("updateFlag", latest.getString("updateFlag"));
        } else {
            out.put("des", "");
            out.put("newVersion", latest.getString("newVersion"));
        }
        return out;
    }

    /** BannerBean(bannerUrl, targetUrl)，按 type 取 */
    private Object banners(Call c) {
        JSONArray out = new JSONArray();
        for (Object o : mStore.filter("banners", "type", c.intParam("type", 0))) {
            JSONObject row = (JSONObject) o;
            JSONObject b = new JSONObject(true);
            b.put("bannerUrl", mServer.url(row.getString("bannerUrl")));
            b.put("targetUrl", mServer.url(row.getString("targetUrl")));
            out.add(b);
        }
        return out;
    }

    /** PpBannerBean(bannerUrl, teacherId)：有轮播图的老师 */
    private Object teacherBanners(Call c) {
        JSONArray out = new JSONArray();
        for (Object o : mStore.table("teachers")) {
            JSONObject t = (JSONObject) o;
            if (t.getString("bannerUrl") != null) {
                JSONObject b = new JSONObject(true);
                b.put("bannerUrl", mServer.url(t.getString("bannerUrl")));
                b.put("teacherId", t.getString("teacherId"));
                out.add(b);
            }
        }
        return out;
    }

    /** GradeClassBean：small / half / high 三组 GradeBean(gradeId, gradeText) */
    private Object gradeLists(Call c) {
        JSONObject out = new JSONObject(true);
        for (String group : new String[]{"small", "half", "high"}) {
            JSONArray list = new JSONArray();
            for (Object o : mStore.filter("grades", "group", group)) {
                JSONObject g = (JSONObject) o;
                JSONObject b = new JSONObject(true);
                b.put("gradeId", g.getIntValue("gradeId"));
                b.put("gradeText", g.getString("gradeText"));
                list.add(b);
            }
            out.put(group, list);
        }
        return out;
    }

    /** HeadLineBean(id, title, date 毫秒, clicknum)：新的在前，按页取；model 1 是首页的几条，2 是列表，取法相同 */
    private Object news(Call c) {
        JSONArray all = sorted(mStore.table("news"), Comparator.comparingLong((JSONObject n) -> n.getLongValue("date")).reversed());
        JSONArray out = new JSONArray();
        for (Object o : c.page(all, 10)) {
            JSONObject n = (JSONObject) o;
            JSONObject b = new JSONObject(true);
            b.put("id", n.getString("id"));
            b.put("title", n.getString("title"));
            b.put("date", n.getString("date"));
            b.put("clicknum", n.getString("clicknum"));
            out.add(b);
        }
        return out;
    }

    /** NewsInfoBean：id 加密；每看一次阅读量加一 */
    private Object newsDetail(Call c) {
        JSONObject n = mStore.find("news", "id", c.decoded("id"));
        if (n == null) {
            throw new Failure("新闻不存在");
        }
        n.put("clicknum", n.getIntValue("clicknum") + 1);
        JSONObject out = new JSONObject(true);
        out.put("id", n.getString("id"));
        out.put("title", n.getString("title"));
        out.put("date", n.getString("date"));
        out.put("clicknum", n.getString("clicknum"));
        out.put("content", n.getString("content"));
        return out;
    }

    /** 课程的年级为 0 时各年级通用 */
    private static boolean forGrade(JSONObject course, int grade) {
        int g = course.getIntValue("gradeLevel");
        return grade <= 0 || g == 0 || g == grade;
    }

    /** CourseVedioBean 列表：推荐的课程，按年级，按页 */
    private Object recommendCourses(Call c) {
        int grade = c.intParam("grade", 0);
        JSONArray all = new JSONArray();
        for (Object o : mStore.table("courses")) {
            JSONObject course = (JSONObject) o;
            if (course.getBooleanValue("recommend") && forGrade(course, grade)) {
                all.add(course);
            }
        }
        return courseBeans(c.page(all, 4));
    }

    /** 视频页：type 1 最新，2 离 longitude/latitude 最近，3 播放最多；按年级，按页 */
    private Object courseLists(Call c) {
        int grade = c.intParam("grade", 0);
        JSONArray all = new JSONArray();
        for (Object o : mStore.table("courses")) {
            if (forGrade((JSONObject) o, grade)) {
                all.add(o);
            }
        }
        Comparator<JSONObject> order;
        String type = c.param("type");
        if ("2".equals(type)) {
            double lng = toDouble(c.param("longitude"));
            double lat = toDouble(c.param("latitude"));
            order = Comparator.comparingDouble((JSONObject k) -> {
                double dx = k.getDoubleValue("longitude") - lng;
                double dy = k.getDoubleValue("latitude") - lat;
                return dx * dx + dy * dy;
            });
        } else if ("3".equals(type)) {
            order = Comparator.comparingInt((JSONObject k) -> k.getIntValue("playCount")).reversed();
        } else {
            order = Comparator.comparingLong((JSONObject k) -> k.getLongValue("courseCreateDate")).reversed();
        }
        return courseBeans(c.page(sorted(all, order), 20));
    }

    /** CourseVedioBean：课程表里除位置、推荐标记之外的字段 */
    JSONArray courseBeans(JSONArray courses) {
        JSONArray out = new JSONArray();
        for (Object o : courses) {
            JSONObject b = mServer.view((JSONObject) o);
            b.remove("recommend");
            b.remove("longitude");
            b.remove("latitude");
            b.remove("videos");
            out.add(b);
        }
        return out;
    }

    static double toDouble(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static JSONArray sorted(JSONArray rows, Comparator<JSONObject> order) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : rows) {
            list.add((JSONObject) o);
        }
        list.sort(order);
        return new JSONArray(new ArrayList<Object>(list));
    }
}
