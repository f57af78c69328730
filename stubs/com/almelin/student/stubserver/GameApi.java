// Stand-in for the app's server: the AI course (园丁侠客) content behind its licence: levels, videos, practice, mistakes.
package com.almelin.student.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.almelin.student.stubserver.StubServer.Access;
import com.almelin.student.stubserver.StubServer.Call;
import com.almelin.student.stubserver.StubServer.Failure;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;

/**
 * AI 课程的内容接口。每个请求带授权接口换来的 key；只认 gameKeys 表里的 key（key、phone、gameNo），
 * 这张表只由测试调 StubServer.grantGameKey 写入（授权接口本身一律拒绝，见 PayApi），别的 key 一律答“非法授权！”。
 * 课程在 games 表，关卡在 gamePoints 表（gameNo、pointSeqNo、passRate，videos 里每段视频的 subjects 为题号，
 * 题目在 subjects 表）。用户的进度在 gameProgress 表（phone、gameNo、passed 已过的关卡、videos 关卡 -> 当前视频），
 * 错题在 gameMistakes 表，学习记录在 gameReports 表。
 */
class GameApi {
    private final StubServer mServer;
    private final Store mStore;

    GameApi(StubServer server) {
        mServer = server;
        mStore = server.store();
    }

    void register() {
        mServer.route("/game/gameStart.do", Access.USER, this::gameStart);
        mServer.route("/game/getPoint.do", Access.USER, this::pointDetail);
        mServer.route("/game/startLearn.do", Access.USER, this::startLearn);
        mServer.route("/game/getGameSubject.do", Access.USER, this::subjects);
        mServer.route("/game/correctSubject.do", Access.USER, this::correct);
        mServer.route("/game/rePort.do", Access.USER, this::report);
        mServer.route("/game/getMistakes.do", Access.USER, this::mistakes);
    }

    /** StubServer.grantGameKey：给这个用户发一个学 gameNo 这门课的 key */
    static String grant(Store store, String phone, String gameNo) {
        if (store.user(phone) == null || store.find("games", "gameNo", gameNo) == null) {
            throw new IllegalArgumentException("no such user or game");
        }
        JSONObject row = new JSONObject(true);
        row.put("key", UUID.randomUUID().toString().replace("-", ""));
        row.put("phone", phone);
        row.put("gameNo", gameNo);
        store.table("gameKeys").add(row);
        return row.getString("key");
    }

    /** 请求的 key 须是发给当前用户的 */
    private JSONObject granted(Call c) {
        JSONObject row = mStore.find("gameKeys", "key", c.param("key"));
        if (row == null || !row.getString("phone").equals(c.user().getString("phone"))) {
            throw new Failure("非法授权！");
        }
        return row;
    }

    /** 这门课的关卡，按 pointSeqNo */
    private JSONArray points(String gameNo) {
        return HomeApi.sorted(mStore.filter("gamePoints", "gameNo", gameNo),
                Comparator.comparingInt((JSONObject p) -> p.getIntValue("pointSeqNo")));
    }

    private JSONObject progress(String phone, String gameNo) {
        for (Object o : mStore.filter("gameProgress", "phone", phone)) {
            if (gameNo.equals(((JSONObject) o).getString("gameNo"))) {
                return (JSONObject) o;
            }
        }
        JSONObject row = new JSONObject(true);
        row.put("phone", phone);
        row.put("gameNo", gameNo);
        row.put("passed", new JSONArray());
        row.put("videos", new JSONObject(true));
        mStore.table("gameProgress").add(row);
        return row;
    }

    /** 关卡状态："1" 已通过，"2" 第一个未通过的（可学），"0" 未解锁 */
    private String status(JSONObject point, JSONArray points, JSONObject progress) {
        JSONArray passed = progress.getJSONArray("passed");
        if (passed.contains(point.getString("id"))) {
            return "1";
        }
        for (Object o : points) {
            JSONObject p = (JSONObject) o;
            if (!passed.contains(p.getString("id"))) {
                return p == point ? "2" : "0";
            }
        }
        return "0";
    }

    /** 请求的 pId（加密）须是这门课里已解锁的关卡 */
    private JSONObject openPoint(Call c, JSONObject grant) {
        String pId = c.decoded("pId");
        JSONArray points = points(grant.getString("gameNo"));
        for (Object o : points) {
            JSONObject p = (JSONObject) o;
            if (p.getString("id").equals(pId)) {
                if ("0".equals(status(p, points, progress(grant.getString("phone"), grant.getString("gameNo"))))) {
                    throw new Failure("该关卡尚未解锁");
                }
                return p;
            }
        }
        throw new Failure("关卡不存在");
    }

    private static JSONObject video(JSONObject point, String videoNo) {
        for (Object o : point.getJSONArray("videos")) {
            if (((JSONObject) o).getString("videoNo").equals(videoNo)) {
                return (JSONObject) o;
            }
        }
        throw new Failure("视频不存在");
    }

    /** 用户在这一关正看的视频（没看过时为第一段） */
    private JSONObject currentVideo(JSONObject point, JSONObject progress) {
        String no = progress.getJSONObject("videos").getString(point.getString("id"));
        return no == null ? point.getJSONArray("videos").getJSONObject(0) : video(point, no);
    }

    private static String joined(JSONArray subjects) {
        return String.join(",", subjects.toJavaList(String.class));
    }

    /** GamePointsBean：课程名和四个分类加密，关卡明文（status 见 status） */
    private Object gameStart(Call c) {
        JSONObject grant = granted(c);
        JSONObject game = mStore.find("games", "gameNo", grant.getString("gameNo"));
        JSONObject progress = progress(grant.getString("phone"), grant.getString("gameNo"));
        JSONArray points = points(grant.getString("gameNo"));
        JSONObject out = mServer.view(game, "gameTitle", "gameLevelText", "gameEditionText", "gameProjectText", "gameTypeText");
        JSONArray list = new JSONArray();
        out.put("currentStartPointNo", "");
        for (Object o : points) {
            JSONObject p = (JSONObject) o;
            JSONObject b = new JSONObject(true);
            b.put("id", p.getString("id"));
            b.put("pointSeqNo", p.getString("pointSeqNo"));
            b.put("videoSeqNo", currentVideo(p, progress).getString("videoSeqNo"));
            b.put("pointTitle", p.getString("pointTitle"));
            b.put("pointDes", p.getString("pointDes"));
            b.put("pointStudyTime", p.getString("pointStudyTime"));
            b.put("pointDifficult", p.getString("pointDifficult"));
            b.put("status", status(p, points, progress));
            if ("2".equals(b.getString("status"))) {
                out.put("currentStartPointNo", p.getString("id"));
            }
            list.add(b);
        }
        out.put("points", list);
        return out;
    }

    /** PointDetailBean：key、pId（加密）；关卡和当前视频的字段加密，videoSeqNo 明文 */
    private Object pointDetail(Call c) {
        JSONObject grant = granted(c);
        JSONObject point = openPoint(c, grant);
        JSONObject video = currentVideo(point, progress(grant.getString("phone"), grant.getString("gameNo")));
        JSONObject b = new JSONObject(true);
        b.put("pointSeqNo", point.getString("pointSeqNo"));
        b.put("pointTitle", point.getString("pointTitle"));
        b.put("pointDes", point.getString("pointDes"));
        b.put("pointStudyTime", point.getString("pointStudyTime"));
        b.put("pointDifficult", point.getString("pointDifficult"));
        b.put("videoNo", video.getString("videoNo"));
        b.put("videoOSSId", video.getString("videoOSSId"));
        b.put("videoCover", video.getString("videoCover"));
        b.put("subjects", joined(video.getJSONArray("subjects")));
        b.put("passRate", point.getString("passRate"));
        b.put("videoSeqNo", video.getString("videoSeqNo"));
        return mServer.view(b, "pointTitle", "pointDes", "pointStudyTime", "pointDifficult", "videoNo", "videoOSSId",
                "videoCover", "subjects", "passRate");
    }

    /** GameCourseVideoBean{url 加密}：key、pId、videoId（加密） */
    private Object startLearn(Call c) {
        JSONObject point = openPoint(c, granted(c));
        JSONObject b = new JSONObject(true);
        b.put("url", video(point, c.decoded("videoId")).getString("url"));
        return mServer.view(b, "url");
    }

    /** 题号须属于这门课的某段视频 */
    private JSONObject gameSubject(String gameNo, String subjectNo) {
        for (Object o : points(gameNo)) {
            for (Object v : ((JSONObject) o).getJSONArray("videos")) {
                if (((JSONObject) v).getJSONArray("subjects").contains(subjectNo)) {
                    JSONObject s = mStore.find("subjects", "subjectNo", subjectNo);
                    if (s != null) {
                        return s;
                    }
                }
            }
        }
        throw new Failure("题目不存在");
    }

    /** AnswerBean 列表：subjects（加密，逗号分隔的题号）；各字段加密 */
    private Object subjects(Call c) {
        JSONObject grant = granted(c);
        String subjects = c.decoded("subjects");
        if (subjects == null || subjects.isEmpty()) {
            throw new Failure("缺少参数 subjects");
        }
        JSONArray out = new JSONArray();
        for (String no : subjects.split(",")) {
            JSONObject s = gameSubject(grant.getString("gameNo"), no.trim());
            JSONObject b = new JSONObject(true);
            b.put("id", s.getString("subjectNo"));
            b.put("type", s.getString("subjectType"));
            b.put("text", s.getString("subjectTitle"));
            b.put("diff", s.getString("diff"));
            b.put("image", mServer.url(s.getString("image")));
            b.put("option", JSON.toJSONString(s.getJSONArray("options") == null ? new JSONArray() : s.getJSONArray("options")));
            b.put("answer", StudyApi.answerText(s));
            b.put("analysis", s.getString("analysis"));
            out.add(mServer.view(b, "id", "type", "text", "diff", "image", "option", "answer", "analysis"));
        }
        return out;
    }

    /**
     * 批改一段视频的答题卡 [{subjectNo, type, answer}]（key、pId、videoId、gameName、subjects 加密）：
     * 正确率到关卡的 passRate 即过关（status "1"，nextPointId；全部过完 keepStatus "2"），
     * 否则 status "0"，换到这一关的下一段视频（nextVideo，明文）。错题记下，答对的从错题里去掉。
     */
    private Object correct(Call c) {
        JSONObject grant = granted(c);
        JSONObject point = openPoint(c, grant);
        JSONObject video = video(point, c.decoded("videoId"));
        JSONArray cards;
        try {
            cards = JSON.parseArray(c.decoded("subjects"));
        } catch (RuntimeException e) {
            throw new Failure("答案格式不对");
        }
        if (cards == null || cards.isEmpty()) {
            throw new Failure("请先答题");
        }
        String phone = grant.getString("phone");
        String gameNo = grant.getString("gameNo");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        int right = 0;
        JSONArray mistakeList = new JSONArray();
        for (Object o : cards) {
            JSONObject card = (JSONObject) o;
            String no = card.getString("subjectNo");
            if (!video.getJSONArray("subjects").contains(no)) {
                throw new Failure("题目不属于本视频");
            }
            JSONObject s = gameSubject(gameNo, no);
            String answer = card.getString("answer") == null ? "" : card.getString("answer");
            for (Iterator<Object> it = mStore.table("gameMistakes").iterator(); it.hasNext(); ) {
                JSONObject m = (JSONObject) it.next();
                if (phone.equals(m.getString("phone")) && gameNo.equals(m.getString("gameNo"))
                        && point.getString("id").equals(m.getString("pointId")) && no.equals(m.getString("subjectNo"))) {
                    it.remove();
                }
            }
            if (StudyApi.isRight(s, answer)) {
                right++;
            } else {
                JSONObject m = new JSONObject(true);
                m.put("phone", phone);
                m.put("gameNo", gameNo);
                m.put("pointId", point.getString("id"));
                m.put("videoNo", video.getString("videoNo"));
                m.put("subjectNo", no);
                m.put("mistakeAnswer", answer);
                m.put("date", today);
                mStore.table("gameMistakes").add(m);
                JSONObject b = new JSONObject(true);
                b.put("subjectNo", no);
                b.put("subjectTitle", s.getString("subjectTitle"));
                b.put("subjectAnswer", StudyApi.answerText(s));
                b.put("mistakeAnswer", answer);
                b.put("subjectType", s.getString("subjectType"));
                mistakeList.add(b);
            }
        }
        double rate = (double) right / cards.size();
        JSONObject progress = progress(phone, gameNo);
        JSONObject out = new JSONObject(true);
        out.put("testPassRate", String.valueOf(rate));
        out.put("mistakeList", mistakeList);
        if (rate >= Double.parseDouble(point.getString("passRate"))) {
            if (!progress.getJSONArray("passed").contains(point.getString("id"))) {
                progress.getJSONArray("passed").add(point.getString("id"));
            }
            out.put("status", "1");
            out.put("keepStatus", "0");
            JSONArray points = points(gameNo);
            for (Object o : points) {
                JSONObject p = (JSONObject) o;
                if ("2".equals(status(p, points, progress))) {
                    out.put("nextPointId", p.getString("id"));
                }
            }
            if (out.getString("nextPointId") == null) {
                out.put("keepStatus", "2");
            }
        } else {
            JSONArray videos = point.getJSONArray("videos");
            JSONObject next = videos.getJSONObject((videos.indexOf(video) + 1) % videos.size());
            progress.getJSONObject("videos").put(point.getString("id"), next.getString("videoNo"));
            out.put("status", "0");
            out.put("keepStatus", "1");
            JSONObject n = new JSONObject(true);
            n.put("videoId", next.getString("videoNo"));
            n.put("cover", mServer.url(next.getString("videoCover")));
            n.put("subjectList", joined(next.getJSONArray("subjects")));
            out.put("nextVideo", n);
        }
        return out;
    }

    /** 学习记录：各字段加密，记进 gameReports；答 GameStudyRePortBean{state, timeLineId} */
    private Object report(Call c) {
        JSONObject grant = granted(c);
        JSONObject point = openPoint(c, grant);
        JSONObject log = new JSONObject(true);
        log.put("timeLineId", mStore.nextNo());
        log.put("phone", grant.getString("phone"));
        log.put("gameNo", grant.getString("gameNo"));
        log.put("pId", point.getString("id"));
        for (String name : new String[]{"pointText", "pointSeqNo", "videoId", "videoSeqNo", "gameName", "startTime",
                "longTime", "askRate", "userRate"}) {
            log.put(name, c.decoded(name));
        }
        video(point, log.getString("videoId"));
        mStore.table("gameReports").add(log);
        JSONObject out = new JSONObject(true);
        out.put("state", "1");
        out.put("timeLineId", log.getString("timeLineId"));
        return out;
    }

    /** GameMistakeListBean 列表：这门课（给了 pId 时只这一关）的错题按关卡分组；题目字段加密，subjectType 明文 */
    private Object mistakes(Call c) {
        JSONObject grant = granted(c);
        String pId = c.decoded("pId");
        JSONArray out = new JSONArray();
        for (Object o : points(grant.getString("gameNo"))) {
            JSONObject p = (JSONObject) o;
            if (pId != null && !pId.equals(p.getString("id"))) {
                continue;
            }
            JSONArray subjects = new JSONArray();
            String date = "";
            for (Object r : mStore.filter("gameMistakes", "phone", grant.getString("phone"))) {
                JSONObject m = (JSONObject) r;
                if (!grant.getString("gameNo").equals(m.getString("gameNo")) || !p.getString("id").equals(m.getString("pointId"))) {
                    continue;
                }
                JSONObject s = gameSubject(grant.getString("gameNo"), m.getString("subjectNo"));
                JSONObject b = new JSONObject(true);
                b.put("subjectNo", s.getString("subjectNo"));
                b.put("videoId", m.getString("videoNo"));
                b.put("subjectTitle", s.getString("subjectTitle"));
                b.put("subjectOptions", JSON.toJSONString(s.getJSONArray("options") == null ? new JSONArray() : s.getJSONArray("options")));
                b.put("subjectAnswer", StudyApi.answerText(s));
                b.put("mistakeAnswer", m.getString("mistakeAnswer"));
                b.put("analysis", s.getString("analysis"));
                b.put("subjectType", s.getString("subjectType"));
                subjects.add(mServer.view(b, "subjectNo", "videoId", "subjectTitle", "subjectOptions", "subjectAnswer",
                        "mistakeAnswer", "analysis"));
                date = m.getString("date").compareTo(date) > 0 ? m.getString("date") : date;
            }
            if (!subjects.isEmpty()) {
                JSONObject g = new JSONObject(true);
                g.put("pointNo", p.getString("id"));
                g.put("pointTitle", p.getString("pointTitle"));
                g.put("createDate", date);
                g.put("subjectList", subjects);
                out.add(g);
            }
        }
        return out;
    }
}
