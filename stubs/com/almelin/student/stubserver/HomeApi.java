// Stand-in for the app's server: home and course endpoints (version, banners, news, grades, courses, videos, teachers, notices).
package com.almelin.student.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.almelin.student.stubserver.StubServer.Access;
import com.almelin.student.stubserver.StubServer.Call;
import com.almelin.student.stubserver.StubServer.Failure;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 首页、视频页和“我的”里的课程类接口：版本检查、轮播图、教育头条、年级、课程列表和详情、搜索、
 * 老师和关注（users 的 collectTeachers）、课程订单、点击统计（events 表）、通知（users 的 noticeStates）、
 * 课程视频的地址和随堂练习（videoSubjects 表）。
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
        mServer.route("/search/searchCourses.do", Access.OPEN, this::search);
        mServer.route("/teacher/getTeacherAndCourseInfo.do", Access.OPEN, this::teacherInfo);
        mServer.route("/collect/addCollectTeacher.do", Access.USER, c -> follow(c, true));
        mServer.route("/collect/delCollectTeacher.do", Access.USER, c -> follow(c, false));
        mServer.route("/collect/getCollectTeacher.do", Access.USER, this::followedTeachers);
        mServer.route("/course/getCourseDetailsLists.do", Access.OPEN, this::courseDetail);
        mServer.route("/statistics/eventVideoSubmit.do", Access.OPEN, this::event);
        mServer.route("/course/getVideoLists.do", Access.OPEN, this::videoLists);
        mServer.route("/video/getVideoCourseInfo.do", Access.OPEN, this::videoCourse);
        mServer.route("/video/getVideoInfo.do", Access.OPEN, this::videoInfo);
        mServer.route("/subject/getSubjectInfo.do", Access.OPEN, this::videoSubjects);
        mServer.route("/feedback/addFeedBack.do", Access.USER, this::feedback);
        mServer.route("/order/getOrderLists.do", Access.USER, this::courseOrders);
        mServer.route("/apiController/queryNotices.do", Access.USER, this::notices);
        mServer.route("/apiController/readNotice.do", Access.USER, this::readNotice);
        mServer.route("/apiController/reply.do", Access.USER, this::replyNotice);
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
            out.put("updateFlag", "0");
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

    static String money(Object amount) {
        return new java.math.BigDecimal(String.valueOf(amount)).setScale(2, java.math.BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** NewSearchBean：课程名、简介、科目里含 keyword（加密）的课程，按页；courseNo1 为课程号；除简介外都加密 */
    private Object search(Call c) {
        String keyword = c.decoded("keyword");
        if (keyword == null || keyword.trim().isEmpty()) {
            throw new Failure("请输入搜索内容");
        }
        keyword = keyword.trim();
        JSONArray all = new JSONArray();
        for (Object o : mStore.table("courses")) {
            JSONObject k = (JSONObject) o;
            if (k.getString("courseText").contains(keyword) || k.getString("courseDes").contains(keyword)
                    || k.getString("projectTypeText").contains(keyword)) {
                JSONObject b = new JSONObject(true);
                b.put("courseNo1", k.getString("courseNo"));
                b.put("courseText", k.getString("courseText"));
                b.put("courseCover", mServer.url(k.getString("courseCover")));
                b.put("courseDes", k.getString("courseDes"));
                b.put("projectTypeText", k.getString("projectTypeText"));
                b.put("gradeLevelText", k.getString("gradeLevelText"));
                all.add(mServer.view(b, "courseNo1", "courseText", "courseCover", "projectTypeText", "gradeLevelText"));
            }
        }
        return c.page(all, 10);
    }

    private JSONObject teacher(String teacherId) {
        JSONObject t = mStore.find("teachers", "teacherId", teacherId);
        if (t == null) {
            throw new Failure("老师不存在");
        }
        return t;
    }

    static JSONArray followed(JSONObject user) {
        JSONArray list = user.getJSONArray("collectTeachers");
        if (list == null) {
            list = new JSONArray();
            user.put("collectTeachers", list);
        }
        return list;
    }

    /** TeacherInfoBean：teacherId 加密；姓名、头像、等级、简介、isCollection 和课程的 id、title、cover、price 加密 */
    private Object teacherInfo(Call c) {
        JSONObject t = teacher(c.decoded("teacherId"));
        JSONObject user = c.userOrNull();
        JSONObject out = new JSONObject(true);
        out.put("teacherName", t.getString("teacherName"));
        out.put("teacherHead", mServer.url(t.getString("teacherHead")));
        out.put("teacherRank", t.getString("teacherRank"));
        out.put("teacherSynopsis", t.getString("teacherSynopsis"));
        out.put("isCollection", user != null && followed(user).contains(t.getString("teacherId")) ? "1" : "0");
        out = mServer.view(out, "teacherName", "teacherHead", "teacherRank", "teacherSynopsis", "isCollection");
        out.put("wxAccount", t.getString("wxAccount"));
        out.put("contact", t.getString("contact"));
        JSONArray courses = new JSONArray();
        for (Object o : mStore.filter("courses", "courseTeacherNo", t.getString("teacherId"))) {
            JSONObject k = (JSONObject) o;
            JSONObject b = new JSONObject(true);
            b.put("id", k.getString("courseNo"));
            b.put("title", k.getString("courseText"));
            b.put("cover", mServer.url(k.getString("courseCover")));
            b.put("price", money(k.get("coursePrice")));
            courses.add(mServer.view(b, "id", "title", "cover", "price"));
        }
        out.put("courseLists", courses);
        return out;
    }

    private Object follow(Call c, boolean add) {
        String id = teacher(c.decoded("teacherId")).getString("teacherId");
        JSONArray list = followed(c.user());
        if (add && !list.contains(id)) {
            list.add(id);
        } else if (!add) {
            list.remove(id);
        }
        return null;
    }

    /** Teacher 列表：userNo、userName、userRealNameFirst、userIcon、userDes 都加密 */
    private Object followedTeachers(Call c) {
        JSONArray all = new JSONArray();
        for (Object id : followed(c.user())) {
            JSONObject t = teacher((String) id);
            JSONObject b = new JSONObject(true);
            b.put("userNo", t.getString("teacherId"));
            b.put("userName", t.getString("teacherName"));
            b.put("userRealNameFirst", t.getString("teacherName").substring(0, 1));
            b.put("userIcon", mServer.url(t.getString("teacherHead")));
            b.put("userDes", t.getString("teacherSynopsis"));
            all.add(mServer.view(b, "userNo", "userName", "userRealNameFirst", "userIcon", "userDes"));
        }
        return c.page(all, 20);
    }

    JSONObject course(String courseNo) {
        JSONObject k = mStore.find("courses", "courseNo", courseNo);
        if (k == null) {
            throw new Failure("课程不存在");
        }
        return k;
    }

    /** VideoClassDesBean：id 为加密的课程号；buyFlag 按当前用户买没买；每看一次点击数加一 */
    private Object courseDetail(Call c) {
        JSONObject k = course(c.decoded("id"));
        k.put("clickCount", k.getIntValue("clickCount") + 1);
        JSONObject user = c.userOrNull();
        boolean bought = user != null && PayApi.boughtCourses(user).contains(k.getString("courseNo"));
        JSONObject teacher = mStore.find("teachers", "teacherId", k.getString("courseTeacherNo"));
        JSONArray videos = k.getJSONArray("videos");
        JSONObject out = new JSONObject(true);
        out.put("title", k.getString("courseText"));
        out.put("cover", mServer.url(k.getString("courseCover")));
        out.put("remarks", k.getString("courseDes"));
        out.put("priceNum", money(k.get("coursePrice")));
        out.put("price", money(k.getDoubleValue("coursePrice") / Math.max(1, videos.size())));
        out.put("buyFlag", bought ? "1" : "0");
        out.put("buyNum", k.getString("buyCount"));
        out.put("playNum", k.getString("playCount"));
        out.put("classNum", String.valueOf(videos.size()));
        out.put("teacherId", k.getString("courseTeacherNo"));
        out.put("teacherName", teacher.getString("teacherName"));
        out.put("teacherHead", mServer.url(teacher.getString("teacherHead")));
        out.put("teacherSynopsis", teacher.getString("teacherSynopsis"));
        out.put("videoList", videoBeans(k, bought));
        return out;
    }

    /** VideoListBean 列表：课程的各个视频；试看的视频和免费课程的价格为 0 */
    private JSONArray videoBeans(JSONObject k, boolean bought) {
        JSONArray videos = k.getJSONArray("videos");
        boolean free = k.getDoubleValue("coursePrice") <= 0;
        String price = money(k.getDoubleValue("coursePrice") / Math.max(1, videos.size()));
        JSONArray list = new JSONArray();
        for (Object o : videos) {
            JSONObject v = (JSONObject) o;
            JSONObject b = new JSONObject(true);
            b.put("id", v.getString("id"));
            b.put("title", v.getString("title"));
            b.put("cover", mServer.url(k.getString("courseCover")));
            b.put("remarks", k.getString("courseText") + " " + v.getString("title"));
            b.put("price", v.getBooleanValue("trial") || free ? "0.00" : price);
            b.put("type", v.getString("type"));
            b.put("buyFlag", bought ? "1" : "0");
            b.put("buyNum", k.getString("buyCount"));
            b.put("playNum", v.getString("playNum"));
            list.add(b);
        }
        return list;
    }

    /** 视频所在的课程；没有时失败 */
    private JSONObject courseOfVideo(String videoId) {
        for (Object o : mStore.table("courses")) {
            JSONObject k = (JSONObject) o;
            for (Object v : k.getJSONArray("videos")) {
                if (((JSONObject) v).getString("id").equals(videoId)) {
                    return k;
                }
            }
        }
        throw new Failure("视频不存在");
    }

    private static JSONObject video(JSONObject course, String videoId) {
        for (Object v : course.getJSONArray("videos")) {
            if (((JSONObject) v).getString("id").equals(videoId)) {
                return (JSONObject) v;
            }
        }
        throw new Failure("视频不存在");
    }

    /** 视频页的其他视频：courseNo 加密 */
    private Object videoLists(Call c) {
        JSONObject k = course(c.decoded("courseNo"));
        JSONObject user = c.userOrNull();
        return videoBeans(k, user != null && PayApi.boughtCourses(user).contains(k.getString("courseNo")));
    }

    /** VideoInfoBean：videoId 加密，id 为视频所在课程的课程号 */
    private Object videoCourse(Call c) {
        JSONObject out = new JSONObject(true);
        out.put("id", courseOfVideo(c.decoded("videoId")).getString("courseNo"));
        return out;
    }

    /** VideoInfoBean：id（视频）、courseId 加密；url 加密。试看的、免费课程的、买下的课程的和单买下的视频才给地址，每取一次播放数加一 */
    private Object videoInfo(Call c) {
        JSONObject k = course(c.decoded("courseId"));
        JSONObject v = video(k, c.decoded("id"));
        JSONObject user = c.userOrNull();
        boolean bought = user != null && (PayApi.boughtCourses(user).contains(k.getString("courseNo"))
                || PayApi.boughtVideo(mStore, user, v.getString("id")));
        if (!v.getBooleanValue("trial") && k.getDoubleValue("coursePrice") > 0 && !bought) {
            throw new Failure("购买课程后才能观看");
        }
        v.put("playNum", String.valueOf(v.getIntValue("playNum") + 1));
        k.put("playCount", k.getIntValue("playCount") + 1);
        JSONObject out = new JSONObject(true);
        out.put("id", v.getString("id"));
        out.put("url", mServer.url(v.getString("url")));
        return mServer.view(out, "url");
    }

    /** AnswerBean 列表：videoId 加密，videoSubjects 表里这个视频的题；type、text、image、option、answer、analysis 加密 */
    private Object videoSubjects(Call c) {
        JSONObject row = mStore.find("videoSubjects", "videoId", c.decoded("videoId"));
        JSONArray out = new JSONArray();
        if (row == null) {
            return out;
        }
        for (Object no : row.getJSONArray("subjects")) {
            JSONObject s = mStore.find("subjects", "subjectNo", no);
            JSONObject b = new JSONObject(true);
            b.put("id", s.getString("subjectNo"));
            b.put("type", s.getString("subjectType"));
            b.put("text", s.getString("subjectTitle"));
            b.put("diff", s.getString("diff"));
            b.put("image", mServer.url(s.getString("image") == null ? "" : s.getString("image")));
            b.put("option", JSON.toJSONString(s.getJSONArray("options") == null ? new JSONArray() : s.getJSONArray("options")));
            b.put("answer", StudyApi.answerText(s));
            b.put("analysis", s.getString("analysis"));
            b.put("mistakeAnswer", "");
            out.add(mServer.view(b, "type", "text", "image", "option", "answer", "analysis"));
        }
        return out;
    }

    /** 课程、视频的点击统计：记一笔 */
    private Object event(Call c) {
        JSONObject e = new JSONObject(true);
        e.put("type", c.param("type"));
        e.put("courseNo", c.decoded("courseNo"));
        e.put("videoNo", c.decoded("videoNo"));
        e.put("grade", c.param("grade"));
        e.put("phone", c.phone());
        mStore.table("events").add(e);
        return null;
    }

    /** 举报、反馈和意见反馈都存进 feedbacks 表 */
    private Object feedback(Call c) {
        JSONObject f = new JSONObject(true);
        f.put("contentText", c.required("contentText"));
        f.put("contentType", c.param("contentType"));
        f.put("eventType", c.param("eventType"));
        f.put("sourcesNo", c.param("sourcesNo"));
        f.put("phone", c.phone());
        mStore.table("feedbacks").add(f);
        return null;
    }

    /** 单买的视频（订单的 goodsId 为视频 id）所在的课程 */
    /**
     * OrderBean：当前用户付清的课程订单（goodsType 3002）和单买的视频订单，新的在前；
     * orderGoodsId、orderTitle、orderAmount、orderTime（毫秒）、snapshots 加密
     */
    private Object courseOrders(Call c) {
        JSONArray all = new JSONArray();
        JSONArray orders = mStore.filter("payOrders", "phone", c.user().getString("phone"));
        for (int i = orders.size() - 1; i >= 0; i--) {
            JSONObject o = orders.getJSONObject(i);
            String kind = o.getString("kind");
            if (o.getBooleanValue("paid") && ("course".equals(kind) || "video".equals(kind))) {
                JSONObject k = "video".equals(kind) ? courseOfVideo(o.getString("goodsId")) : course(o.getString("goodsId"));
                JSONObject b = new JSONObject(true);
                b.put("orderId", o.getString("orderNo"));
                b.put("orderGoodsType", o.getString("goodsType"));
                b.put("orderGoodsId", o.getString("goodsId"));
                b.put("orderTitle", o.getString("title"));
                b.put("orderAmount", money(o.get("amount")));
                b.put("orderDes", k.getString("courseDes"));
                b.put("snapshots", mServer.url(k.getString("courseCover")));
                b.put("orderbuyCount", "1");
                b.put("orderTime", o.getString("payTime"));
                b.put("teacherName", k.getString("courseTeacherRealName"));
                all.add(mServer.view(b, "orderGoodsId", "orderTitle", "orderAmount", "orderTime", "snapshots"));
            }
        }
        return c.page(all, 20);
    }

    /** 用户各条通知的状态：没有记录为 "0" 未读，"1" 已读，"3" 同意，"4" 拒绝 */
    private static JSONObject noticeStates(JSONObject user) {
        JSONObject states = user.getJSONObject("noticeStates");
        if (states == null) {
            states = new JSONObject(true);
            user.put("noticeStates", states);
        }
        return states;
    }

    /** 发给这个用户（phone 为空是发给所有人）的通知 */
    private JSONObject notice(JSONObject user, String id) {
        JSONObject n = mStore.find("notices", "id", id);
        if (n == null || n.getString("phone") != null && !n.getString("phone").equals(user.getString("phone"))) {
            throw new Failure("通知不存在");
        }
        return n;
    }

    /** MsgBean(id, title, content, date 毫秒, noticeState)，新的在前 */
    private Object notices(Call c) {
        JSONObject user = c.user();
        JSONArray out = new JSONArray();
        JSONArray all = sorted(mStore.table("notices"), Comparator.comparingLong((JSONObject n) -> n.getLongValue("date")).reversed());
        for (Object o : all) {
            JSONObject n = (JSONObject) o;
            if (n.getString("phone") == null || n.getString("phone").equals(user.getString("phone"))) {
                JSONObject b = new JSONObject(true);
                b.put("id", n.getString("id"));
                b.put("title", n.getString("title"));
                b.put("content", n.getString("content"));
                b.put("date", n.getString("date"));
                String state = noticeStates(user).getString(n.getString("id"));
                b.put("noticeState", state == null ? "0" : state);
                out.add(b);
            }
        }
        return out;
    }

    /** nId 加密；未读的记为已读；data 为通知 id */
    private Object readNotice(Call c) {
        JSONObject user = c.user();
        JSONObject n = notice(user, c.decoded("nId"));
        JSONObject states = noticeStates(user);
        if (states.getString(n.getString("id")) == null) {
            states.put(n.getString("id"), "1");
        }
        return n.getString("id");
    }

    /** nId、status（1 同意，0 拒绝）加密；答过的不能再答；同意带班级的邀请就进这个班 */
    private Object replyNotice(Call c) {
        JSONObject user = c.user();
        JSONObject n = notice(user, c.decoded("nId"));
        JSONObject states = noticeStates(user);
        String state = states.getString(n.getString("id"));
        if ("3".equals(state) || "4".equals(state)) {
            throw new Failure("已处理过该通知");
        }
        String status = c.decoded("status");
        if (!"1".equals(status) && !"0".equals(status)) {
            throw new Failure("status 不对");
        }
        states.put(n.getString("id"), "1".equals(status) ? "3" : "4");
        if ("1".equals(status) && n.getString("classId") != null) {
            JSONArray students = mStore.find("classes", "classId", n.getString("classId")).getJSONArray("students");
            if (!students.contains(user.getString("phone"))) {
                students.add(user.getString("phone"));
            }
        }
        return new JSONArray();
    }
}
