// Stand-in for the app's server: workbooks (find, add to mine, units, questions, grading, mistakes, report).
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
 * 练习册。workbooks 表每本有 units（no、unitText、subjects 题号），题目在 subjects 表：
 * subjectType "1" 选择（options [{key,value}]，answer 如 "A"），"2" 填空（answer 为 [{key,value}] 的 JSON）。
 * 用户的练习册在 users 的 myBooks，做过的单元正确率在 unitRates（"书号/单元号" -> 正确率），
 * 错题在 mistakes 表（phone、bookNo、unitNo、subjectNo、mistakeAnswer、date）。
 */
class StudyApi {
    private final StubServer mServer;
    private final Store mStore;

    StudyApi(StubServer server) {
        mServer = server;
        mStore = server.store();
    }

    void register() {
        mServer.route("/course/getProjectTypeList.do", Access.OPEN, c -> plainRows("projectTypes"));
        mServer.route("/course/getProjectEditionList.do", Access.OPEN, c -> plainRows("projectEditions"));
        mServer.route("/workbook/getWorkBooks.do", Access.USER, this::workBooks);
        mServer.route("/workbook/getIntoMyWorkBook.do", Access.USER, this::addToMine);
        mServer.route("/workbook/getMyWorkBook.do", Access.USER, this::myWorkBooks);
        mServer.route("/workbook/getBookUnits.do", Access.USER, this::units);
        mServer.route("/workbook/getMistakeCount.do", Access.USER, this::mistakeCount);
        mServer.route("/workbook/getUnitSubjects.do", Access.USER, this::unitSubjects);
        mServer.route("/workbook/correctSubject.do", Access.USER, this::correct);
        mServer.route("/workbook/getErrorWorkBooks.do", Access.USER, this::errorBooks);
        mServer.route("/workbook/getBookErrorDetail.do", Access.USER, this::errorDetail);
        mServer.route("/workbook/getWorkBookReport.do", Access.USER, this::report);
    }

    private JSONArray plainRows(String table) {
        JSONArray out = new JSONArray();
        for (Object o : mStore.table(table)) {
            out.add(mServer.view((JSONObject) o));
        }
        return out;
    }

    private JSONObject book(String bookNo) {
        JSONObject book = mStore.find("workbooks", "id", bookNo);
        if (book == null) {
            throw new Failure("练习册不存在");
        }
        return book;
    }

    private JSONObject unit(JSONObject book, String unitNo) {
        for (Object o : book.getJSONArray("units")) {
            if (((JSONObject) o).getString("no").equals(unitNo)) {
                return (JSONObject) o;
            }
        }
        throw new Failure("单元不存在");
    }

    private static JSONArray list(JSONObject user, String name) {
        JSONArray list = user.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            user.put(name, list);
        }
        return list;
    }

    private static JSONObject rates(JSONObject user) {
        JSONObject rates = user.getJSONObject("unitRates");
        if (rates == null) {
            rates = new JSONObject(true);
            user.put("unitRates", rates);
        }
        return rates;
    }

    /** WorkBookBean：stepStatus "1" 已在我的练习册，"0" 没有；unitNum 单元数，endNum 做过的单元数 */
    private JSONObject bookBean(JSONObject book, JSONObject user) {
        JSONObject b = new JSONObject(true);
        String id = book.getString("id");
        b.put("id", id);
        b.put("workBookNo", id);
        b.put("title", book.getString("title"));
        b.put("gradeText", book.getString("gradeText"));
        b.put("projectText", book.getString("projectText"));
        b.put("editionText", book.getString("editionText"));
        b.put("stepStatus", list(user, "myBooks").contains(id) ? "1" : "0");
        int done = 0;
        for (Object o : book.getJSONArray("units")) {
            if (rates(user).containsKey(id + "/" + ((JSONObject) o).getString("no"))) {
                done++;
            }
        }
        b.put("unitNum", String.valueOf(book.getJSONArray("units").size()));
        b.put("endNum", String.valueOf(done));
        return b;
    }

    /** 按年级、科目、版本（都加密；没给或 -1 为不限）筛选，按页 */
    private Object workBooks(Call c) {
        int grade = c.intDecoded("gradeId", -1);
        int project = c.intDecoded("projectId", -1);
        int edition = c.intDecoded("editionId", -1);
        JSONObject user = c.user();
        JSONArray all = new JSONArray();
        for (Object o : mStore.table("workbooks")) {
            JSONObject book = (JSONObject) o;
            if ((grade <= 0 || book.getIntValue("gradeId") == grade) && (project <= 0 || book.getIntValue("projectId") == project)
                    && (edition <= 0 || book.getIntValue("editionId") == edition)) {
                all.add(bookBean(book, user));
            }
        }
        return c.page(all, 10);
    }

    /** bookNo 为明文 */
    private Object addToMine(Call c) {
        String id = book(c.required("bookNo")).getString("id");
        JSONArray mine = list(c.user(), "myBooks");
        if (mine.contains(id)) {
            throw new Failure("已在我的练习册中");
        }
        mine.add(id);
        return null;
    }

    private Object myWorkBooks(Call c) {
        JSONObject user = c.user();
        JSONArray all = new JSONArray();
        for (Object id : list(user, "myBooks")) {
            all.add(bookBean(book((String) id), user));
        }
        return c.page(all, 10);
    }

    /** WorkBookUnitsBean：stepStatus "0" 未做，做过时为正确率；bookNo 为明文 */
    private Object units(Call c) {
        JSONObject book = book(c.required("bookNo"));
        JSONObject rates = rates(c.user());
        JSONArray out = new JSONArray();
        int order = 1;
        for (Object o : book.getJSONArray("units")) {
            JSONObject u = (JSONObject) o;
            JSONObject b = new JSONObject(true);
            b.put("orderNo", order++);
            b.put("no", u.getString("no"));
            b.put("unitText", u.getString("unitText"));
            b.put("workBookNo", book.getString("id"));
            String rate = rates.getString(book.getString("id") + "/" + u.getString("no"));
            b.put("stepStatus", rate == null ? "0" : rate);
            out.add(b);
        }
        return out;
    }

    private JSONArray mistakesOf(JSONObject user, String bookNo) {
        JSONArray out = new JSONArray();
        for (Object o : mStore.filter("mistakes", "phone", user.getString("phone"))) {
            if (bookNo == null || bookNo.equals(((JSONObject) o).getString("bookNo"))) {
                out.add(o);
            }
        }
        return out;
    }

    /** MistakeCountBean{count}：bookNo 加密 */
    private Object mistakeCount(Call c) {
        JSONObject out = new JSONObject();
        out.put("count", String.valueOf(mistakesOf(c.user(), book(c.decoded("bookNo")).getString("id")).size()));
        return out;
    }

    JSONObject subject(String subjectNo) {
        JSONObject s = mStore.find("subjects", "subjectNo", subjectNo);
        if (s == null) {
            throw new Failure("题目不存在");
        }
        return s;
    }

    /** 题目的 answer 按应用的格式写成字符串：选择题为选项键，填空题为 JSON */
    static String answerText(JSONObject s) {
        Object answer = s.get("answer");
        return answer instanceof String ? (String) answer : JSON.toJSONString(answer);
    }

    /** WorkUnitSubjectsBean：subjectNo、subjectType、subjectAnswer、mistakeAnswer、subjectImage、subjectOptions 加密 */
    JSONObject subjectBean(JSONObject s, String mistakeAnswer) {
        JSONObject b = new JSONObject(true);
        b.put("subjectNo", s.getString("subjectNo"));
        b.put("subjectTitle", s.getString("subjectTitle"));
        b.put("subjectImage", mServer.url(s.getString("image") == null ? "" : s.getString("image")));
        b.put("subjectOptions", JSON.toJSONString(s.getJSONArray("options") == null ? new JSONArray() : s.getJSONArray("options")));
        b.put("subjectAnswer", answerText(s));
        b.put("subjectDiffStar", s.getString("diff"));
        b.put("subjectType", s.getString("subjectType"));
        b.put("analysis", s.getString("analysis"));
        b.put("mistakeAnswer", mistakeAnswer == null ? "" : mistakeAnswer);
        return mServer.view(b, "subjectNo", "subjectType", "subjectAnswer", "mistakeAnswer", "subjectImage", "subjectOptions");
    }

    /** bookNo、unitNo 加密 */
    private Object unitSubjects(Call c) {
        JSONObject unit = unit(book(c.decoded("bookNo")), c.decoded("unitNo"));
        JSONArray out = new JSONArray();
        for (Object no : unit.getJSONArray("subjects")) {
            out.add(subjectBean(subject(String.valueOf(no)), null));
        }
        return out;
    }

    /** 用户的答案对不对：选择题比选项键，填空题每空都要对 */
    static boolean isRight(JSONObject s, String answer) {
        if (answer == null || answer.isEmpty()) {
            return false;
        }
        if ("1".equals(s.getString("subjectType"))) {
            return answer.equals(s.getString("answer").trim());
        }
        JSONArray expected = JSON.parseArray(answerText(s));
        JSONArray given;
        try {
            given = JSON.parseArray(answer);
        } catch (RuntimeException e) {
            return false;
        }
        if (given == null || given.size() != expected.size()) {
            return false;
        }
        for (Object o : expected) {
            JSONObject e = (JSONObject) o;
            boolean found = false;
            for (Object g : given) {
                JSONObject x = (JSONObject) g;
                if (e.getString("key").equals(x.getString("key")) && e.getString("value").trim().equals(x.getString("value"))) {
                    found = true;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /**
     * 批改一组答题卡 [{subjectNo, type, answer}]（subjectNo 明文）：答 {testPassRate 0~1, mistakeList 里 subjectNo、mistakeAnswer 明文}。
     * 题目须属于 unitNo 这个单元。用户的错题记下；答对的题从错题里去掉。
     */
    JSONObject grade(JSONObject user, JSONArray unitSubjects, String subjectsJson, String bookNo, String unitNo) {
        JSONArray cards;
        try {
            cards = JSON.parseArray(subjectsJson);
        } catch (RuntimeException e) {
            throw new Failure("答案格式不对");
        }
        if (cards == null || cards.isEmpty()) {
            throw new Failure("请先答题");
        }
        int right = 0;
        JSONArray mistakeList = new JSONArray();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        for (Object o : cards) {
            JSONObject card = (JSONObject) o;
            String no = card.getString("subjectNo");
            if (!unitSubjects.toJavaList(String.class).contains(no)) {
                throw new Failure("题目不属于本单元");
            }
            JSONObject s = subject(no);
            String answer = card.getString("answer");
            for (Iterator<Object> it = mStore.table("mistakes").iterator(); it.hasNext(); ) {
                JSONObject m = (JSONObject) it.next();
                if (user.getString("phone").equals(m.getString("phone")) && no.equals(m.getString("subjectNo"))
                        && String.valueOf(bookNo).equals(m.getString("bookNo"))) {
                    it.remove();
                }
            }
            if (isRight(s, answer)) {
                right++;
            } else {
                JSONObject m = new JSONObject(true);
                m.put("phone", user.getString("phone"));
                m.put("bookNo", bookNo);
                m.put("unitNo", unitNo);
                m.put("subjectNo", no);
                m.put("mistakeAnswer", answer == null ? "" : answer);
                m.put("date", today);
                mStore.table("mistakes").add(m);
                JSONObject b = new JSONObject(true);
                b.put("subjectNo", no);
                b.put("mistakeAnswer", answer == null ? "" : answer);
                mistakeList.add(b);
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("testPassRate", String.valueOf((double) right / cards.size()));
        out.put("mistakeList", mistakeList);
        return out;
    }

    /** bookNo、unitNo、subjects、model（0 做题，1 重做错题）都加密；model 0 时记下单元正确率 */
    private Object correct(Call c) {
        JSONObject book = book(c.decoded("bookNo"));
        JSONObject unit = unit(book, c.decoded("unitNo"));
        JSONObject user = c.user();
        JSONObject out = grade(user, unit.getJSONArray("subjects"), c.decoded("subjects"), book.getString("id"), unit.getString("no"));
        if (!"1".equals(c.decoded("model"))) {
            rates(user).put(book.getString("id") + "/" + unit.getString("no"), percent(out.getDoubleValue("testPassRate")));
        }
        return out;
    }

    static String percent(double rate) {
        return String.format(Locale.US, "%.1f%%", rate * 100);
    }

    /** WorkBookErrorBean：有错题的练习册 */
    private Object errorBooks(Call c) {
        JSONArray out = new JSONArray();
        JSONArray seen = new JSONArray();
        for (Object o : mistakesOf(c.user(), null)) {
            String bookNo = ((JSONObject) o).getString("bookNo");
            JSONObject book = mStore.find("workbooks", "id", bookNo);
            if (book != null && !seen.contains(bookNo)) {
                seen.add(bookNo);
                JSONObject b = new JSONObject(true);
                b.put("bookNo", bookNo);
                b.put("bookTitle", book.getString("title"));
                b.put("gradeText", book.getString("gradeText"));
                b.put("projectText", book.getString("projectText"));
                b.put("editionText", book.getString("editionText"));
                out.add(b);
            }
        }
        return out;
    }

    /** WorkBookErrorDetailBean：一本书的错题，带单元；bookNo 加密；subjectOptions 加密，其余明文 */
    private Object errorDetail(Call c) {
        JSONObject book = book(c.decoded("bookNo"));
        JSONArray out = new JSONArray();
        for (Object o : mistakesOf(c.user(), book.getString("id"))) {
            JSONObject m = (JSONObject) o;
            JSONObject s = subject(m.getString("subjectNo"));
            JSONObject unit = unit(book, m.getString("unitNo"));
            JSONObject b = new JSONObject(true);
            b.put("unitNo", unit.getString("no"));
            b.put("unitTitle", unit.getString("unitText"));
            b.put("errorCount", "1");
            b.put("date", m.getString("date"));
            b.put("subjectNo", s.getString("subjectNo"));
            b.put("subjectTitle", s.getString("subjectTitle"));
            b.put("subjectImage", mServer.url(s.getString("image")));
            b.put("subjectOptions", StubServer.enc(JSON.toJSONString(s.getJSONArray("options") == null ? new JSONArray() : s.getJSONArray("options"))));
            b.put("subjectAnswer", answerText(s));
            b.put("subjectDiffStar", s.getString("diff"));
            b.put("subjectType", s.getString("subjectType"));
            b.put("analysis", s.getString("analysis"));
            b.put("mistakeAnswer", m.getString("mistakeAnswer"));
            out.add(b);
        }
        return out;
    }

    /** WorkBookReportBean：做过的单元的正确率和它们的平均（bookCorrect）；bookNo 为明文 */
    private Object report(Call c) {
        JSONObject book = book(c.required("bookNo"));
        JSONObject rates = rates(c.user());
        JSONArray units = new JSONArray();
        double sum = 0;
        for (Object o : book.getJSONArray("units")) {
            JSONObject u = (JSONObject) o;
            String rate = rates.getString(book.getString("id") + "/" + u.getString("no"));
            if (rate != null) {
                JSONObject b = new JSONObject(true);
                b.put("unitText", u.getString("unitText"));
                b.put("unitCorrect", rate);
                units.add(b);
                sum += Double.parseDouble(rate.replace("%", ""));
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("title", book.getString("title"));
        out.put("gradeText", book.getString("gradeText"));
        out.put("projectText", book.getString("projectText"));
        out.put("editionText", book.getString("editionText"));
        out.put("bookCorrect", units.isEmpty() ? "0.0%" : percent(sum / units.size() / 100));
        out.put("unitCorrect", units);
        return out;
    }
}
