// Stand-in for the app's server: my classes (class list, homework, scores, intelligent practice).
package com.almelin.student.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.almelin.student.stubserver.StubServer.Access;
import com.almelin.student.stubserver.StubServer.Call;
import com.almelin.student.stubserver.StubServer.Failure;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * 我的班级（学生端）。classes 表每班有 students（手机号）；homeworks 表是班级作业（workNo、classId、
 * startTime/endTime 为 yyyy-MM-dd，units 里 unitNo、unitText、subjects 题号），今天在起止日内的是今日作业，
 * 已过 endTime 的是往期作业。交作业记入 workAnswers（phone、workNo、unitNo、mistakes），同时在 scores 表
 * 记一条成绩（phone、classId、markName、point、workType、date 为 yyyy-MM-dd HH:mm:ss）。
 * aiPractices 表是班级的智能练习（aiNo、classId、subjectTags、rounds 关数、subjectNum 每关题数、
 * subjectPercent 过关正确率、subjectDownDiff/subjectUpDiff 难度范围）；题目取 subjects 表里 tags 含该标签、
 * 难度在范围内的题。用户的进度在 aiProgress 表（phone、aiNo、round 当前关、answers 本关答过的题），
 * 学习时长记在 learnTimes 表。
 */
class MyClassApi {
    private static final long ONE_MONTH = 30L * 24 * 60 * 60 * 1000;
    private final StubServer mServer;
    private final Store mStore;
    /** 题目的查找、作答和批改与练习册共用 */
    private final StudyApi mStudy;

    MyClassApi(StubServer server) {
        mServer = server;
        mStore = server.store();
        mStudy = new StudyApi(server);
    }

    void register() {
        mServer.route("/myClass/getMyClass.do", Access.USER, this::myClasses);
        mServer.route("/myClass/getMyWork.do", Access.USER, c -> works(c, true));
        mServer.route("/myClass/getMyAfterWork.do", Access.USER, c -> works(c, false));
        mServer.route("/myClass/getUnitSubjects.do", Access.USER, this::unitSubjects);
        mServer.route("/myClass/correctWork.do", Access.USER, this::correctWork);
        mServer.route("/myClass/getMyAfterMark.do", Access.USER, this::marks);
        mServer.route("/myClass/getMylabel.do", Access.USER, this::practices);
        mServer.route("/myClass/getlabelSubject.do", Access.USER, this::labelSubject);
        mServer.route("/myClass/correctLabel.do", Access.USER, this::correctLabel);
        mServer.route("/myClass/learnTime.do", Access.USER, this::learnTime);
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /** 用户所在的班级，不在班里时失败 */
    private JSONObject myClass(JSONObject user, String classId) {
        JSONObject cls = mStore.find("classes", "classId", classId);
        if (cls == null || !cls.getJSONArray("students").contains(user.getString("phone"))) {
            throw new Failure("你不在这个班级");
        }
        return cls;
    }

    /** MyClassBean：用户所在的班级，按页 */
    private Object myClasses(Call c) {
        String phone = c.user().getString("phone");
        JSONArray all = new JSONArray();
        for (Object o : mStore.table("classes")) {
            JSONObject cls = (JSONObject) o;
            if (cls.getJSONArray("students").contains(phone)) {
                JSONObject b = new JSONObject(true);
                for (String name : new String[]{"classId", "className", "projectText", "gradeText", "schoolName",
                        "teacherName", "startTime", "endTime"}) {
                    b.put(name, cls.getString(name));
                }
                all.add(b);
            }
        }
        return c.page(all, 10);
    }

    private JSONObject answerOf(String phone, String workNo, String unitNo) {
        for (Object o : mStore.filter("workAnswers", "phone", phone)) {
            JSONObject a = (JSONObject) o;
            if (workNo.equals(a.getString("workNo")) && unitNo.equals(a.getString("unitNo"))) {
                return a;
            }
        }
        return null;
    }

    /** HomeworkBean：classId 明文；today 为 true 时今日作业，否则往期作业；单元 status "1" 已交，"0" 未交 */
    private Object works(Call c, boolean today) {
        JSONObject user = c.user();
        String classId = myClass(user, c.required("classId")).getString("classId");
        String date = now("yyyy-MM-dd");
        JSONArray out = new JSONArray();
        for (Object o : mStore.filter("homeworks", "classId", classId)) {
            JSONObject work = (JSONObject) o;
            boolean current = work.getString("startTime").compareTo(date) <= 0 && date.compareTo(work.getString("endTime")) <= 0;
            boolean past = work.getString("endTime").compareTo(date) < 0;
            if (today ? !current : !past) {
                continue;
            }
            JSONArray units = new JSONArray();
            for (Object u : work.getJSONArray("units")) {
                JSONObject unit = (JSONObject) u;
                JSONObject b = new JSONObject(true);
                b.put("workNo", work.getString("workNo"));
                b.put("unitNo", unit.getString("unitNo"));
                b.put("unitText", unit.getString("unitText"));
                b.put("bookType", unit.getString("bookType"));
                b.put("bookTypeId", unit.getString("bookTypeId"));
                b.put("status", answerOf(user.getString("phone"), work.getString("workNo"), unit.getString("unitNo")) == null ? "0" : "1");
                units.add(b);
            }
            JSONObject b = new JSONObject(true);
            for (String name : new String[]{"workText", "startTime", "endTime", "workType", "workDes"}) {
                b.put(name, work.getString(name));
            }
            b.put("unitBeans", units);
            out.add(b);
        }
        return out;
    }

    private JSONObject work(String workNo) {
        JSONObject work = mStore.find("homeworks", "workNo", workNo);
        if (work == null) {
            throw new Failure("作业不存在");
        }
        return work;
    }

    private static JSONObject unit(JSONObject work, String unitNo) {
        for (Object o : work.getJSONArray("units")) {
            if (((JSONObject) o).getString("unitNo").equals(unitNo)) {
                return (JSONObject) o;
            }
        }
        throw new Failure("单元不存在");
    }

    /** WorkUnitSubjectsBean：unitNo、workNo 加密；交过的单元带上次答错的答案 */
    private Object unitSubjects(Call c) {
        JSONObject user = c.user();
        JSONObject work = work(c.decoded("workNo"));
        myClass(user, work.getString("classId"));
        JSONObject unit = unit(work, c.decoded("unitNo"));
        JSONObject answer = answerOf(user.getString("phone"), work.getString("workNo"), unit.getString("unitNo"));
        JSONArray out = new JSONArray();
        for (Object no : unit.getJSONArray("subjects")) {
            String mistake = answer == null ? null : answer.getJSONObject("mistakes").getString(String.valueOf(no));
            out.add(mStudy.subjectBean(mStudy.subject(String.valueOf(no)), mistake));
        }
        return out;
    }

    /**
     * 交作业：workNo、unitNo、subjects、classId 都加密。批改答题卡，答 {testPassRate, mistakeList}；
     * 记下这份作业（重交时替换），并在 scores 记一条成绩。
     */
    private Object correctWork(Call c) {
        JSONObject user = c.user();
        String phone = user.getString("phone");
        JSONObject work = work(c.decoded("workNo"));
        String classId = myClass(user, c.decoded("classId")).getString("classId");
        if (!classId.equals(work.getString("classId"))) {
            throw new Failure("作业不属于这个班级");
        }
        JSONObject unit = unit(work, c.decoded("unitNo"));
        JSONArray cards;
        try {
            cards = JSON.parseArray(c.decoded("subjects"));
        } catch (RuntimeException e) {
            throw new Failure("答案格式不对");
        }
        if (cards == null || cards.isEmpty()) {
            throw new Failure("请先答题");
        }
        int right = 0;
        JSONObject mistakes = new JSONObject(true);
        JSONArray mistakeList = new JSONArray();
        for (Object o : cards) {
            JSONObject card = (JSONObject) o;
            String no = card.getString("subjectNo");
            if (!unit.getJSONArray("subjects").toJavaList(String.class).contains(no)) {
                throw new Failure("题目不属于本单元");
            }
            String answer = card.getString("answer");
            if (StudyApi.isRight(mStudy.subject(no), answer)) {
                right++;
            } else {
                mistakes.put(no, answer == null ? "" : answer);
                JSONObject b = new JSONObject(true);
                b.put("subjectNo", no);
                b.put("mistakeAnswer", answer == null ? "" : answer);
                mistakeList.add(b);
            }
        }
        double rate = (double) right / cards.size();
        JSONObject old = answerOf(phone, work.getString("workNo"), unit.getString("unitNo"));
        if (old != null) {
            mStore.table("workAnswers").remove(old);
            mStore.table("scores").remove(mStore.find("scores", "answerNo", old.getString("answerNo")));
        }
        String answerNo = mStore.nextNo();
        JSONObject a = new JSONObject(true);
        a.put("answerNo", answerNo);
        a.put("phone", phone);
        a.put("classId", classId);
        a.put("workNo", work.getString("workNo"));
        a.put("unitNo", unit.getString("unitNo"));
        a.put("mistakes", mistakes);
        mStore.table("workAnswers").add(a);
        JSONObject score = new JSONObject(true);
        score.put("answerNo", answerNo);
        score.put("phone", phone);
        score.put("classId", classId);
        score.put("markName", work.getString("workText") + " " + unit.getString("unitText"));
        score.put("point", String.valueOf(Math.round(rate * 100)));
        score.put("workType", work.getString("workType"));
        score.put("date", now("yyyy-MM-dd HH:mm:ss"));
        mStore.table("scores").add(score);
        JSONObject out = new JSONObject(true);
        out.put("testPassRate", String.valueOf(rate));
        out.put("mistakeList", mistakeList);
        return out;
    }

    /** ScoreBean：classId、startTime、endTime（yyyy-MM-dd HH:mm:ss）都加密；没给起止时为最近 30 天；新的在前 */
    private Object marks(Call c) {
        JSONObject user = c.user();
        String classId = myClass(user, c.decoded("classId")).getString("classId");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String start = c.decoded("startTime");
        String end = c.decoded("endTime");
        if (start == null || start.isEmpty()) {
            start = format.format(new Date(System.currentTimeMillis() - ONE_MONTH));
        }
        if (end == null || end.isEmpty()) {
            end = format.format(new Date());
        }
        end = end.substring(0, 10) + " 23:59:59"; // 结束那天整天都算
        JSONArray out = new JSONArray();
        for (Object o : mStore.filter("scores", "phone", user.getString("phone"))) {
            JSONObject s = (JSONObject) o;
            String date = s.getString("date");
            if (classId.equals(s.getString("classId")) && start.compareTo(date) <= 0 && date.compareTo(end) <= 0) {
                JSONObject b = new JSONObject(true);
                b.put("markName", s.getString("markName"));
                b.put("point", s.getString("point"));
                b.put("workType", s.getString("workType"));
                b.put("date", date);
                out.add(b);
            }
        }
        out.sort((a, b) -> ((JSONObject) b).getString("date").compareTo(((JSONObject) a).getString("date")));
        return out;
    }

    /** 用户在一个智能练习里的进度；没有时从第 1 关开始 */
    private JSONObject progress(String phone, String aiNo) {
        for (Object o : mStore.filter("aiProgress", "phone", phone)) {
            if (aiNo.equals(((JSONObject) o).getString("aiNo"))) {
                return (JSONObject) o;
            }
        }
        JSONObject p = new JSONObject(true);
        p.put("phone", phone);
        p.put("aiNo", aiNo);
        p.put("round", 1);
        p.put("answers", new JSONArray());
        p.put("started", false);
        mStore.table("aiProgress").add(p);
        return p;
    }

    private JSONObject practice(String aiNo) {
        JSONObject ai = mStore.find("aiPractices", "aiNo", aiNo);
        if (ai == null) {
            throw new Failure("练习不存在");
        }
        return ai;
    }

    /** IntelligentPracticeBean：classId 明文；subjectRound 为用户当前的关，aiStatus "-1" 进行中，"0" 未开始 */
    private Object practices(Call c) {
        JSONObject user = c.user();
        String classId = myClass(user, c.required("classId")).getString("classId");
        JSONArray out = new JSONArray();
        for (Object o : mStore.filter("aiPractices", "classId", classId)) {
            JSONObject ai = (JSONObject) o;
            JSONObject p = progress(user.getString("phone"), ai.getString("aiNo"));
            JSONObject b = new JSONObject(true);
            for (String name : new String[]{"aiNo", "createTime", "subjectDiff", "subjectDownDiff", "subjectNum",
                    "subjectPercent", "subjectTags", "subjectUpDiff"}) {
                b.put(name, ai.getString(name));
            }
            b.put("subjectRound", p.getString("round"));
            b.put("aiStatus", p.getBooleanValue("started") ? "-1" : "0");
            out.add(b);
        }
        return out;
    }

    /** 这个练习可出的题：subjects 里 tags 含标签、难度在 [下限, 上限] 内的题 */
    private JSONArray practiceSubjects(JSONObject ai) {
        double down = Double.parseDouble(ai.getString("subjectDownDiff"));
        double up = Double.parseDouble(ai.getString("subjectUpDiff"));
        JSONArray out = new JSONArray();
        for (Object o : mStore.table("subjects")) {
            JSONObject s = (JSONObject) o;
            double diff = Double.parseDouble(s.getString("diff"));
            if (s.getJSONArray("tags") != null && s.getJSONArray("tags").contains(ai.getString("subjectTags"))
                    && diff >= down && diff <= up) {
                out.add(s);
            }
        }
        return out;
    }

    /**
     * LabelSubjectBean：7 个参数都是明文，须与练习一致。本关还没答过的下一道题（题目页一次只显示一道）；
     * subjectNo、subjectType、subjectAnswer、subjectImage、subjectOptions 加密。本关题答完或没有题时为空表。
     */
    private Object labelSubject(Call c) {
        JSONObject ai = practice(c.required("aiNo"));
        for (String name : new String[]{"subjectTags", "subjectNum", "subjectPercent", "subjectDownDiff", "subjectUpDiff"}) {
            if (!ai.getString(name).equals(c.required(name))) {
                throw new Failure("练习参数不对");
            }
        }
        JSONObject user = c.user();
        myClass(user, ai.getString("classId"));
        JSONObject p = progress(user.getString("phone"), ai.getString("aiNo"));
        JSONArray answered = new JSONArray();
        for (Object o : p.getJSONArray("answers")) {
            answered.add(((JSONObject) o).getString("subjectNo"));
        }
        JSONArray out = new JSONArray();
        if (answered.size() >= ai.getIntValue("subjectNum")) {
            return out;
        }
        for (Object o : practiceSubjects(ai)) {
            JSONObject s = (JSONObject) o;
            if (!answered.contains(s.getString("subjectNo"))) {
                JSONObject b = mStudy.subjectBean(s, null);
                b.remove("mistakeAnswer");
                b.put("subjectDiffStar", Double.parseDouble(s.getString("diff")));
                out.add(b);
                break;
            }
        }
        return out;
    }

    /**
     * 批改智能练习：aiNo、classId、subjects 加密。testPass "1" 全对、"0" 有错；本关题没答完时
     * testPassRate "-1"；答完时为本关正确率（整数百分比），达到 subjectPercent 过关：testRate "0" 进下一关，
     * 最后一关为 "1"；没达到时 testRate "-1"，本关重来。mistakeList 为错题的解析。
     */
    private Object correctLabel(Call c) {
        JSONObject ai = practice(c.decoded("aiNo"));
        JSONObject user = c.user();
        if (!ai.getString("classId").equals(myClass(user, c.decoded("classId")).getString("classId"))) {
            throw new Failure("练习不属于这个班级");
        }
        JSONArray cards;
        try {
            cards = JSON.parseArray(c.decoded("subjects"));
        } catch (RuntimeException e) {
            throw new Failure("答案格式不对");
        }
        if (cards == null || cards.isEmpty()) {
            throw new Failure("请先答题");
        }
        JSONObject p = progress(user.getString("phone"), ai.getString("aiNo"));
        p.put("started", true);
        JSONArray answers = p.getJSONArray("answers");
        JSONArray allowed = new JSONArray();
        for (Object o : practiceSubjects(ai)) {
            allowed.add(((JSONObject) o).getString("subjectNo"));
        }
        boolean pass = true;
        JSONArray mistakeList = new JSONArray();
        for (Object o : cards) {
            JSONObject card = (JSONObject) o;
            String no = card.getString("subjectNo");
            if (!allowed.contains(no)) {
                throw new Failure("题目不属于这个练习");
            }
            JSONObject s = mStudy.subject(no);
            boolean right = StudyApi.isRight(s, card.getString("answer"));
            for (Iterator<Object> it = answers.iterator(); it.hasNext(); ) {
                if (no.equals(((JSONObject) it.next()).getString("subjectNo"))) {
                    it.remove();
                }
            }
            JSONObject a = new JSONObject(true);
            a.put("subjectNo", no);
            a.put("right", right);
            answers.add(a);
            if (!right) {
                pass = false;
                JSONObject m = new JSONObject(true);
                m.put("subjectNo", no);
                m.put("analysis", s.getString("analysis"));
                m.put("subjectImgAnalysis", "");
                m.put("videoUrl", "");
                mistakeList.add(m);
            }
        }
        String passRate = "-1";
        String testRate = "0";
        if (answers.size() >= ai.getIntValue("subjectNum")) {
            int right = 0;
            for (Object o : answers) {
                if (((JSONObject) o).getBooleanValue("right")) {
                    right++;
                }
            }
            long percent = Math.round(right * 100.0 / answers.size());
            passRate = String.valueOf(percent);
            answers.clear();
            if (percent >= Long.parseLong(ai.getString("subjectPercent"))) {
                if (p.getIntValue("round") >= ai.getIntValue("rounds")) {
                    testRate = "1";
                } else {
                    p.put("round", p.getIntValue("round") + 1);
                }
            } else {
                testRate = "-1";
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("testPass", pass ? "1" : "0");
        out.put("testPassRate", passRate);
        out.put("testRate", testRate);
        out.put("mistakeList", mistakeList);
        return out;
    }

    /** 学习时长：6 个参数都加密，记入 learnTimes */
    private Object learnTime(Call c) {
        JSONObject ai = practice(c.decoded("aiNo"));
        JSONObject user = c.user();
        myClass(user, ai.getString("classId"));
        JSONObject row = new JSONObject(true);
        row.put("phone", user.getString("phone"));
        row.put("aiNo", ai.getString("aiNo"));
        for (String name : new String[]{"subjectNo", "subjectRound", "startTime", "endTime", "longTime"}) {
            String value = c.decoded(name);
            if (value == null || value.isEmpty()) {
                throw new Failure("缺少参数 " + name);
            }
            row.put(name, value);
        }
        mStore.table("learnTimes").add(row);
        return null;
    }
}
