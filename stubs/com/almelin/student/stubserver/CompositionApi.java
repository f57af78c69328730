// Stand-in for the app's server: the /composition/* endpoints (article library and local-info posts: lists, detail, read count, publishing).
package com.almelin.student.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.almelin.student.stubserver.StubServer.Access;
import com.almelin.student.stubserver.StubServer.Call;
import com.almelin.student.stubserver.StubServer.Failure;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

/**
 * 文章库和同城信息共用的 /composition/* 接口。文章在 articles 表，分类在 articleTypes 表。
 * status：0 暂存，1 已发布，2 审核中，3 审核拒绝（autidDes 为原因）；列表只列已发布的，新发布和修改过的
 * 都是审核中，由测试调 StubServer.markReviewed 记为已发布。
 * 筛选：type 为分类（-1 为全部）；grade 为年级（文章的 gradeId 为 0 时各年级通用）；
 * provinceId / cityId / regionId / townId 逐级筛选（0、-1 或空为不限这一级）；
 * 没给地区而 isTown=1 时按当前用户所在区域（users 的 areaIds，没设过时为 app 的 defaultAreaIds）。
 */
class CompositionApi {
    /** 首页的精品、全部两个列表各取几条（更多的在 getMore 里分页） */
    private static final int INDEX_BOUTIQUE = 3;
    private static final int INDEX_ALL = 10;
    private static final String[] LEVELS = {"provinceId", "cityId", "regionId", "townId"};

    private final StubServer mServer;
    private final Store mStore;

    CompositionApi(StubServer server) {
        mServer = server;
        mStore = server.store();
    }

    void register() {
        mServer.route("/composition/getIndex.do", Access.OPEN, this::index);
        mServer.route("/composition/getTypes.do", Access.OPEN, this::types);
        mServer.route("/composition/getMore.do", Access.OPEN, this::more);
        mServer.route("/composition/getDetail.do", Access.OPEN, this::detail);
        mServer.route("/composition/rePortArticle.do", Access.OPEN, this::report);
        mServer.route("/composition/getAllTypes.do", Access.OPEN, this::allTypes);
        mServer.route("/composition/newComposition.do", Access.USER, c -> save(c, null));
        mServer.route("/composition/modifyComposition.do", Access.USER, c -> save(c, c.required("id")));
        mServer.route("/composition/getMyCompositionList.do", Access.USER, this::myList);
    }

    /** RecommendBean：boutiqueList 精品、allList 全部，按 type、grade（加密）、地区、theme（标题含） */
    private Object index(Call c) {
        JSONArray all = published(c, c.param("type"), c.intDecoded("grade", 0));
        String theme = c.param("theme");
        JSONArray boutique = new JSONArray();
        JSONArray list = new JSONArray();
        for (Object o : all) {
            JSONObject a = (JSONObject) o;
            if (theme != null && !theme.isEmpty() && !a.getString("title").contains(theme)) {
                continue;
            }
            if ("1".equals(a.getString("boutique")) && boutique.size() < INDEX_BOUTIQUE) {
                boutique.add(articleBean(a));
            }
            if (list.size() < INDEX_ALL) {
                list.add(articleBean(a));
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("boutiqueList", boutique);
        out.put("allList", list);
        return out;
    }

    /** RecommendTypesBean(id, text) */
    private Object types(Call c) {
        JSONArray out = new JSONArray();
        for (Object o : mStore.table("articleTypes")) {
            JSONObject t = (JSONObject) o;
            JSONObject b = new JSONObject(true);
            b.put("id", t.getString("id"));
            b.put("text", t.getString("name"));
            out.add(b);
        }
        return out;
    }

    /** AgricuBean(id, name)：发布时选的分类 */
    private Object allTypes(Call c) {
        JSONArray out = new JSONArray();
        for (Object o : mStore.table("articleTypes")) {
            JSONObject t = (JSONObject) o;
            JSONObject b = new JSONObject(true);
            b.put("id", t.getIntValue("id"));
            b.put("name", t.getString("name"));
            out.add(b);
        }
        return out;
    }

    /** RecommendArticleBean 列表：boutique 为 1 时只列精品，否则全部；type、grade 加密；按页 */
    private Object more(Call c) {
        boolean boutique = "1".equals(c.param("boutique"));
        JSONArray out = new JSONArray();
        for (Object o : published(c, c.decoded("type"), c.intDecoded("grade", 0))) {
            JSONObject a = (JSONObject) o;
            if (!boutique || "1".equals(a.getString("boutique"))) {
                out.add(articleBean(a));
            }
        }
        return c.page(out, 10);
    }

    /** 详情：文章列表点进来时 id 是明文，我的发布修改时 id 加密；未发布的只有发布者能看 */
    private Object detail(Call c) {
        JSONObject a = mStore.find("articles", "id", c.required("id"));
        if (a == null) {
            try {
                a = mStore.find("articles", "id", c.decoded("id"));
            } catch (Failure notEncoded) {
                a = null;
            }
        }
        if (a == null || a.getIntValue("status") != 1 && !a.getString("ownerPhone").equals(c.phone())) {
            throw new Failure("信息不存在或已下架");
        }
        JSONObject out = articleBean(a);
        out.put("typeid", a.getIntValue("typeid"));
        out.put("typeText", typeName(a.getString("typeid")));
        for (String level : LEVELS) {
            out.put(level, a.getIntValue(level));
        }
        return out;
    }

    /** 看一次详情记一次阅读：阅读量加一，答这篇文章 */
    private Object report(Call c) {
        JSONObject a = mStore.find("articles", "id", c.required("id"));
        if (a == null || a.getIntValue("status") != 1) {
            throw new Failure("信息不存在或已下架");
        }
        a.put("clickNum", a.getIntValue("clickNum") + 1);
        return articleBean(a);
    }

    /** 发布（id 为 null）或修改自己的一条；之后都是审核中 */
    private Object save(Call c, String id) {
        JSONObject user = c.user();
        JSONObject a;
        if (id == null) {
            a = new JSONObject(true);
            a.put("id", mStore.nextNo());
            a.put("clickNum", 0);
            a.put("zanNum", 0);
            a.put("gradeId", 0);
            a.put("ownerPhone", user.getString("phone"));
        } else {
            a = mStore.find("articles", "id", id);
            if (a == null || !a.getString("ownerPhone").equals(user.getString("phone"))) {
                throw new Failure("只能修改自己发布的信息");
            }
        }
        String title = c.required("title").trim();
        if (typeName(c.param("typeid")) == null) {
            throw new Failure("请选择分类");
        }
        String parent = "";
        for (String level : LEVELS) {
            String areaId = c.param(level);
            if (unset(areaId)) {
                continue;
            }
            JSONObject area = mStore.find("areas", "areaid", areaId);
            if (area == null || !parent.equals(area.getString("parentId"))) {
                throw new Failure("请选择正确的地区");
            }
            parent = areaId;
        }
        if (parent.isEmpty()) {
            throw new Failure("请选择地区");
        }
        a.put("title", title);
        a.put("typeid", c.param("typeid"));
        a.put("secType", c.param("secType"));
        a.put("author", c.param("author"));
        a.put("phone", c.param("phone"));
        a.put("content", c.required("content"));
        for (String level : LEVELS) {
            a.put(level, unset(c.param(level)) ? "0" : c.param(level));
        }
        a.put("boutique", c.param("boutique"));
        JSONArray imgs = new JSONArray();
        String given = c.param("imgs");
        if (given != null && !given.trim().isEmpty()) {
            for (String img : given.split(",")) {
                imgs.add(path(mServer, img.trim()));
            }
        }
        a.put("imgs", imgs);
        a.put("status", 2);
        a.put("autidDes", "");
        a.put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        if (id == null) {
            mStore.table("articles").add(a);
        }
        return null;
    }

    /** NongYeBean：当前用户发布的，新的在前；startTime / endTime（yyyy-MM-dd）为空时不限 */
    private Object myList(Call c) {
        String from = c.param("startTime");
        String to = c.param("endTime");
        JSONArray mine = new JSONArray();
        for (Object o : mStore.filter("articles", "ownerPhone", c.user().getString("phone"))) {
            JSONObject a = (JSONObject) o;
            String date = a.getString("date");
            if (from != null && !from.isEmpty() && date.compareTo(from) < 0
                    || to != null && !to.isEmpty() && date.compareTo(to) > 0) {
                continue;
            }
            JSONObject b = new JSONObject(true);
            b.put("id", a.getString("id"));
            b.put("title", a.getString("title"));
            b.put("author", a.getString("author"));
            b.put("phone", a.getString("phone"));
            b.put("typeText", typeName(a.getString("typeid")));
            b.put("date", date);
            b.put("status", a.getIntValue("status"));
            b.put("autidDes", a.getString("autidDes"));
            mine.add(b);
        }
        return HomeApi.sorted(mine, Comparator.comparing((JSONObject b) -> b.getString("date"))
                .thenComparing(b -> Long.parseLong(b.getString("id"))).reversed());
    }

    /** 测试用：把一条审核中的记为已发布 */
    static boolean markReviewed(Store store, String id) {
        JSONObject a = store.find("articles", "id", id);
        if (a == null || a.getIntValue("status") != 2) {
            return false;
        }
        a.put("status", 1);
        return true;
    }

    // ---------------------------------------------------------------- 筛选和作答

    /** 已发布的、合分类、年级和地区的文章，新的在前 */
    private JSONArray published(Call c, String type, int grade) {
        String[] region = new String[LEVELS.length];
        boolean byRegion = false;
        for (int i = 0; i < LEVELS.length; i++) {
            region[i] = c.param(LEVELS[i]);
            byRegion |= !unset(region[i]);
        }
        JSONObject user = c.userOrNull();
        if (!byRegion && "1".equals(c.param("isTown")) && user != null) {
            JSONArray ids = user.getJSONArray("areaIds");
            if (ids == null) {
                ids = mStore.app().getJSONArray("defaultAreaIds");
            }
            for (int i = 0; i < ids.size() && i < LEVELS.length; i++) {
                region[i] = ids.getString(i);
            }
        }
        JSONArray out = new JSONArray();
        for (Object o : mStore.table("articles")) {
            JSONObject a = (JSONObject) o;
            if (a.getIntValue("status") != 1
                    || !unset(type) && !type.equals(a.getString("typeid"))
                    || grade > 0 && a.getIntValue("gradeId") != 0 && a.getIntValue("gradeId") != grade) {
                continue;
            }
            boolean inRegion = true;
            for (int i = 0; i < LEVELS.length; i++) {
                inRegion &= unset(region[i]) || region[i].equals(a.getString(LEVELS[i]));
            }
            if (inRegion) {
                out.add(a);
            }
        }
        return HomeApi.sorted(out, Comparator.comparing((JSONObject a) -> a.getString("date"))
                .thenComparing(a -> Long.parseLong(a.getString("id"))).reversed());
    }

    /** 应用交回的图片地址：本服务答出的地址还原成种子里的 /static/ 路径，其他原样 */
    static String path(StubServer server, String img) {
        int at = img.indexOf("/static/");
        return img.startsWith(server.baseUrl()) && at > 0 ? img.substring(at) : img;
    }

    private static boolean unset(String value) {
        return value == null || value.isEmpty() || "0".equals(value) || "-1".equals(value);
    }

    private String typeName(String typeId) {
        JSONObject t = mStore.find("articleTypes", "id", typeId);
        return t == null ? null : t.getString("name");
    }

    /** 地区的名字，省到最末一级连起来 */
    private String address(JSONObject a) {
        StringBuilder sb = new StringBuilder();
        for (String level : LEVELS) {
            JSONObject area = mStore.find("areas", "areaid", a.getString(level));
            if (area != null) {
                sb.append(area.getString("areaname"));
            }
        }
        return sb.length() == 0 ? "全国" : sb.toString();
    }

    /** RecommendArticleBean：title 加密，图片为 AllImageBean(img) */
    private JSONObject articleBean(JSONObject a) {
        JSONObject b = new JSONObject(true);
        b.put("id", a.getString("id"));
        b.put("title", a.getString("title"));
        b.put("author", a.getString("author"));
        b.put("clickNum", a.getString("clickNum"));
        b.put("zanNum", a.getString("zanNum"));
        b.put("address", address(a));
        b.put("phone", a.getString("phone"));
        b.put("content", a.getString("content"));
        JSONArray imgs = new JSONArray();
        for (Object img : a.getJSONArray("imgs")) {
            JSONObject i = new JSONObject(true);
            i.put("img", mServer.url((String) img));
            imgs.add(i);
        }
        b.put("imgs", imgs);
        return mServer.view(b, "title");
    }
}
