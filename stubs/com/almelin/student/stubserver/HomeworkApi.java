// Stand-in for the app's server: the /homework/* endpoints (teacher phone binding, teaching classes, homework feedback for teachers and students).
package com.almelin.student.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.almelin.student.stubserver.StubServer.Access;
import com.almelin.student.stubserver.StubServer.Call;
import com.almelin.student.stubserver.StubServer.Failure;

import java.util.Comparator;

/**
 * 家庭作业反馈。老师的班级在 teachClasses 表（teacherTel 为老师手机号，students 为学生 studentNo、studentName），
 * 反馈在 homeworks 表（classId、studentNo、title、date、imgs）。
 * 用户绑定的老师手机号记在 users 的 teacherTel：先向 teachers 表里有的老师手机号（contact）发短信验证码，
 * 凭验证码绑定；绑定后能看、能写这个老师所带班级的学生的反馈。学生（users 的 userId 为 studentNo）看自己的。
 */
class HomeworkApi {
    private final StubServer mServer;
    private final Store mStore;

    HomeworkApi(StubServer server) {
        mServer = server;
        mStore = server.store();
    }

    void register() {
        mServer.route("/homework/tea/isBindTeacher.do", Access.USER, this::isBind);
        mServer.route("/homework/tea/bindTeacherTelSendSms.do", Access.USER, this::bindSms);
        mServer.route("/homework/tea/bindTeacherTel.do", Access.USER, this::bind);
        mServer.route("/homework/tea/queryMyClassList.do", Access.USER, this::myClasses);
        mServer.route("/homework/tea/queryClassStudent.do", Access.USER, this::students);
        mServer.route("/homework/tea/addHomeWork.do", Access.USER, this::add);
        mServer.route("/homework/tea/updateStudentHomeWork.do", Access.USER, this::update);
        mServer.route("/homework/tea/deleteStudentHomeWork.do", Access.USER, this::delete);
        mServer.route("/homework/queryStudentHomeWorkList.do", Access.USER, this::list);
        mServer.route("/homework/queryStudentHomeWorkDetail.do", Access.USER, this::detail);
    }

    /** TeacherBindBean(bind, teacherTel) */
    private Object isBind(Call c) {
        String tel = c.user().getString("teacherTel");
        JSONObject out = new JSONObject(true);
        out.put("bind", tel != null);
        out.put("teacherTel", tel);
        return out;
    }

    private Object bindSms(Call c) {
        String tel = c.required("tel");
        if (mStore.find("teachers", "contact", tel) == null) {
            throw new Failure("该手机号不是登记的老师手机号");
        }
        // 绑定对话框的验证码框（VerCodeInputView）要输满 6 位才交出验证码，所以这里发 6 位的
        mServer.issueSmsCode(tel, 6);
        return null;
    }

    private Object bind(Call c) {
        String tel = c.required("tel");
        if (!mServer.checkSmsCode(tel, c.param("vercode"))) {
            throw new Failure("验证码错误");
        }
        c.user().put("teacherTel", tel);
        return null;
    }

    /** 当前用户绑定的老师手机号；没绑定时 null */
    private static String teacherTel(Call c) {
        return c.user().getString("teacherTel");
    }

    /** TeacherClassBean：绑定的老师所带的班级，按页；没绑定时没有 */
    private Object myClasses(Call c) {
        JSONArray all = new JSONArray();
        String tel = teacherTel(c);
        for (Object o : tel == null ? new JSONArray() : mStore.filter("teachClasses", "teacherTel", tel)) {
            JSONObject k = (JSONObject) o;
            JSONObject b = new JSONObject(true);
            for (String name : new String[]{"id", "className", "projectText", "gradeText", "schoolName", "teacherName",
                    "startTime", "endTime"}) {
                b.put(name, k.getString(name));
            }
            all.add(b);
        }
        return c.page(all, 10);
    }

    /** 绑定的老师所带的这个班级 */
    private JSONObject taughtClass(Call c, String classId) {
        JSONObject k = mStore.find("teachClasses", "id", classId);
        if (k == null || teacherTel(c) == null || !teacherTel(c).equals(k.getString("teacherTel"))) {
            throw new Failure("不是您所带的班级");
        }
        return k;
    }

    /** MyClassStudentBean(studentName, studentNo)，按页 */
    private Object students(Call c) {
        return c.page(taughtClass(c, c.required("classId")).getJSONArray("students"), 10);
    }

    /** 绑定的老师所带班级里有这个学生的那个班级 */
    private JSONObject classOfStudent(Call c, String studentNo) {
        for (Object o : mStore.filter("teachClasses", "teacherTel", teacherTel(c) == null ? "" : teacherTel(c))) {
            JSONObject k = (JSONObject) o;
            for (Object s : k.getJSONArray("students")) {
                if (studentNo.equals(((JSONObject) s).getString("studentNo"))) {
                    return k;
                }
            }
        }
        throw new Failure("该学生不在您所带的班级");
    }

    /** 绑定的老师写的一条反馈 */
    private JSONObject ownHomework(Call c) {
        JSONObject h = mStore.find("homeworkFeedbacks", "id", c.required("homeWorkId"));
        if (h == null || !h.getString("teacherTel").equals(teacherTel(c))) {
            throw new Failure("反馈不存在");
        }
        return h;
    }

    private void fill(Call c, JSONObject h) {
        h.put("title", c.required("title"));
        h.put("date", c.required("date"));
        JSONArray imgs = new JSONArray();
        String given = c.param("imgs");
        if (given != null && !given.trim().isEmpty()) {
            for (String img : given.split(",")) {
                imgs.add(CompositionApi.path(mServer, img.trim()));
            }
        }
        h.put("imgs", imgs);
    }

    private Object add(Call c) {
        String studentNo = c.required("studentNo");
        JSONObject k = classOfStudent(c, studentNo);
        JSONObject h = new JSONObject(true);
        h.put("id", Integer.parseInt(mStore.nextNo()));
        h.put("classId", k.getString("id"));
        h.put("studentNo", studentNo);
        h.put("teacherTel", k.getString("teacherTel"));
        fill(c, h);
        mStore.table("homeworkFeedbacks").add(h);
        return null;
    }

    private Object update(Call c) {
        fill(c, ownHomework(c));
        return null;
    }

    private Object delete(Call c) {
        mStore.table("homeworkFeedbacks").remove(ownHomework(c));
        return null;
    }

    /**
     * HomeWorkBean(id, title, date)，新的在前，按页。带 studentNo 时是老师看所带班级（classId）里这个学生的，
     * 不带时是当前用户（学生）自己的，classId 给了就只看这个班级。
     */
    private Object list(Call c) {
        String studentNo = c.param("studentNo");
        String classId = c.param("classId");
        if (studentNo != null) {
            taughtClass(c, classId);
        } else {
            studentNo = c.user().getString("userId");
        }
        JSONArray all = new JSONArray();
        for (Object o : mStore.filter("homeworkFeedbacks", "studentNo", studentNo)) {
            JSONObject h = (JSONObject) o;
            if (classId == null || classId.equals(h.getString("classId"))) {
                JSONObject b = new JSONObject(true);
                b.put("id", h.getIntValue("id"));
                b.put("title", h.getString("title"));
                b.put("date", h.getString("date"));
                all.add(b);
            }
        }
        return c.page(HomeApi.sorted(all, Comparator.comparing((JSONObject b) -> b.getString("date"))
                .thenComparing(b -> b.getIntValue("id")).reversed()), 10);
    }

    /** StudentDetailsBean(imgs)：学生本人或写它的老师能看 */
    private Object detail(Call c) {
        JSONObject h = mStore.find("homeworkFeedbacks", "id", c.required("homeWorkId"));
        if (h == null || !h.getString("studentNo").equals(c.user().getString("userId"))
                && !h.getString("teacherTel").equals(teacherTel(c))) {
            throw new Failure("反馈不存在");
        }
        JSONArray imgs = new JSONArray();
        for (Object img : h.getJSONArray("imgs")) {
            imgs.add(mServer.url((String) img));
        }
        JSONObject out = new JSONObject(true);
        out.put("imgs", imgs);
        return out;
    }
}
