/*
 * Drives the app end to end under Robolectric as one seeded pupil. It checks the workbook screens
 * (find, add, answer, report, review mistakes) and the class screens (class list and menu,
 * homework, scores, intelligent practice). Each test starts from AppDriver's home screen or from a
 * direct Intent, taps views by id or by visible text, and polls with waitUntil while screens load.
 * It then checks both what the screens show and what the server's store holds for PHONE. Shared
 * helpers walk the view tree of the activity or of the latest dialog to find text, climb to a
 * clickable ancestor and read popup lists.
 */
package com.almelin.student.view.workbook;

import static com.almelin.student.AppDriver.click;
import static com.almelin.student.AppDriver.next;
import static com.almelin.student.AppDriver.server;
import static com.almelin.student.AppDriver.texts;
import static com.almelin.student.AppDriver.toast;
import static com.almelin.student.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.almelin.student.AppDriver;
import com.almelin.student.R;
import com.almelin.student.view.myclass.HomeworkQueryActivity;
import com.almelin.student.view.myclass.IntelligentPracticeActivity;
import com.almelin.student.view.myclass.MyClassShowInfoListActivity;
import com.almelin.student.view.myclass.MyClassShowListActivity;
import com.almelin.student.view.myclass.MyScoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Jobs A18-A21 (首页 → 练习: find, do, report and review workbooks) and A25-A28 (我的 → 我的班级: classes,
 * homework, scores, intelligent practice), from the launcher through the real screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class WorkBookAndMyClassJobsTest {
    /** The seeded pupil of these jobs: in two classes, with workbooks 801 and 802 */
    private static final String PHONE = "13500000013";

    /**
     * Looks the pupil up in the server store at the moment of the call, so tests call it after an
     * action to check fields the app wrote, such as myBooks and unitRates.
     */
    private static JSONObject user() throws Exception {
        return server().store().user(PHONE);
    }

    /**
     * Opens the home activity signed in as PHONE; every journey below starts here or from an
     * Intent built on it.
     */
    private static Activity home() throws Exception {
        return AppDriver.home(PHONE);
    }

    /** 首页 → 练习 */
    private static Activity workbooks() throws Exception {
        // The bottom tab rbLayout1 has to be chosen before LL_Practice is tapped; next() then
        // returns the activity that tap started.
        Activity home = home();
        click(home, R.id.rbLayout1);
        click(home, R.id.LL_Practice);
        Activity work = next();
        assertTrue(work instanceof WorkBookActivity);
        return work;
    }

    /** 我的 → 我的班级 → the class of that name */
    private static Activity myClass(String name) throws Exception {
        // Tab rbLayout5, then linearMyGrade, opens the class list; its rows arrive after a load,
        // so the name is awaited before it is tapped.
        Activity home = home();
        click(home, R.id.rbLayout5);
        click(home, R.id.linearMyGrade);
        Activity classes = next();
        assertTrue(classes instanceof MyClassShowListActivity);
        waitFor(classes, name);
        clickText(classes, name);
        Activity info = next();
        assertTrue(info instanceof MyClassShowInfoListActivity);
        return info;
    }

    /**
     * Matches by substring over every string AppDriver.texts collects, so a short text also
     * matches a longer one that holds it; a screen with no text gives false.
     */
    private static boolean shows(Activity activity, String text) {
        for (String shown : texts(activity)) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static void waitFor(Activity activity, String text) throws Exception {
        waitUntil(() -> shows(activity, text));
    }

    /**
     * Depth-first and checked before the children, so the first matching visible TextView in tree
     * order wins. A view that is not VISIBLE hides its whole subtree, so text in gone or invisible
     * layouts never matches. Buttons and EditTexts are TextViews and can match too.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view that shows the text on the screen, else on the open dialog */
    private static View findShown(Activity activity, String text) {
        // The activity window is searched first, and the latest dialog only when nothing matched
        // there and that dialog is still showing, so a text on both resolves to the activity's
        // view.
        View view = find(activity.getWindow().getDecorView(), text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (view == null && dialog != null && dialog.isShowing()) {
            view = find(dialog.getWindow().getDecorView(), text);
        }
        return view;
    }

    /** Taps the text the user sees: the first view around it that takes clicks. */
    private static void clickText(Activity activity, String text) throws Exception {
        View view = findShown(activity, text);
        if (view == null) {
            throw new AssertionError("no " + text + " on " + AppDriver.screen(activity));
        }
        // Climbs from the matching label to the nearest ancestor with a listener or clickable
        // flag, so tapping a label inside a row clicks the row itself.
        while (!view.hasOnClickListeners() && !view.isClickable()) {
            view = (View) view.getParent();
        }
        // Waits 510 ms of real time before the tap; the menu loop in a25 clicks without this
        // pause, noting its rows have no double-tap guard. AppDriver.idle then runs the work the
        // click posted.
        Thread.sleep(510);
        view.performClick();
        AppDriver.idle();
    }

    /** Taps the view of that id in the list row that shows the text */
    private static void clickInRow(Activity activity, String text, int id) throws Exception {
        // Searches only the activity window and climbs only to the row, the direct child of the
        // RecyclerView. It then clicks the view of that id inside the row, so a test can hit a
        // button in the row that shows a title rather than the title itself.
        View view = find(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        Thread.sleep(510);
        view.findViewById(id).performClick();
        AppDriver.idle();
    }

    /** Waits for the dialog that has a view of that id */
    private static Dialog waitForDialog(int id) throws Exception {
        // Polls until the latest dialog is showing and holds the id, so an earlier dialog that is
        // still the latest but lacks that id is not returned.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the view of that id on the open dialog */
    private static void clickOnDialog(int id) throws Exception {
        Thread.sleep(510);
        // Always acts on the latest dialog, so callers first open or await the dialog that has the
        // id.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        AppDriver.idle();
    }

    /** Types into the first input the user sees */
    private static void typeInBlank(Activity activity, String text) {
        // Collects the visible EditTexts in tree order and types into the first; a screen with
        // none makes get(0) throw.
        List<EditText> inputs = new ArrayList<>();
        inputs(activity.getWindow().getDecorView(), inputs);
        inputs.get(0).setText(text);
    }

    private static List<String> popupItems() {
        // Reads the labels of the latest popup's simple_list in adapter order through
        // ListItemBean.getText; a label's index here is the position pickInPopup clicks.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.simple_list);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add(String.valueOf(((com.almelin.student.other.adapter.SimpleListAdapter.ListItemBean) list.getAdapter().getItem(i)).getText()));
        }
        return items;
    }

    /** Taps the picker until its list, which the screen loads from the stand-in, drops down */
    private static void openPicker(Activity activity, int id) throws Exception {
        // The click sits inside the polled condition, so it repeats on each poll until a popup
        // shows; a tap made before the picker's list has loaded opens nothing and is simply tried
        // again.
        waitUntil(() -> {
            click(activity, id);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
    }

    private static void pickInPopup(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.simple_list);
        // The label's index in popupItems is passed as the adapter position to performItemClick.
        list.performItemClick(null, popupItems().indexOf(text), 0);
        AppDriver.idle();
    }

    /** Scrolls the list to its end and pulls the spring view up, as a user loads the next page */
    private static void pullUp(Activity activity, int listId) throws Exception {
        // Scrolls to the last item first, so the drag starts with the list at its end;
        // idleFor(100) lets the scroll and layout settle.
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.idleFor(100);
        View spring = activity.findViewById(R.id.springview);
        // One uptime base gives ordered timestamps: down at y 400, moves to 300 and then 100 over
        // 30 ms, up at 100, all at the horizontal centre. That is a 300-pixel upward drag, as a
        // user pulling for more.
        long t = SystemClock.uptimeMillis();
        float x = spring.getWidth() / 2f;
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 400, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 300, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, 100, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, 100, 0));
        AppDriver.idle();
    }

    /**
     * Gathers the subjectNo of each mistake row of PHONE whose bookNo matches. For example, after
     * a19 mistakes("801") holds "9001" but not "9003". Duplicates are kept.
     */
    private static JSONArray mistakes(String bookNo) throws Exception {
        JSONArray out = new JSONArray();
        for (Object o : server().store().filter("mistakes", "phone", PHONE)) {
            if (bookNo.equals(((JSONObject) o).getString("bookNo"))) {
                out.add(((JSONObject) o).getString("subjectNo"));
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ A18-A21 workbooks

    @Test
    public void a18FindWorkbooksByTheStandInsPickersAndAddOne() throws Exception {
        Activity work = workbooks();
        openPicker(work, R.id.tv_grade);
        // subList(0, 5) checks only the first five grade labels, so the list must hold at least
        // five.
        assertEquals("[不限, 小学通用, 一年级, 二年级, 三年级]", popupItems().subList(0, 5).toString());
        pickInPopup("三年级");
        openPicker(work, R.id.tv_project_type);
        assertEquals("[不限, 语文, 数学, 英语]", popupItems().toString());
        pickInPopup("数学");
        // The edition list is only opened and checked, never picked. The filter then runs on grade
        // 三年级 and subject 数学, which is why no 语文 book may show.
        openPicker(work, R.id.tv_project_edition);
        assertEquals("[不限, 人教版, 部编版, 外研版]", popupItems().toString());
        click(work, R.id.btn_filter);
        Activity filter = next();
        assertTrue(filter instanceof WorkBookFilterActivity);
        waitFor(filter, "三年级数学口算专练");
        assertTrue(shows(filter, "三年级数学同步练习"));
        assertFalse(shows(filter, "语文"));

        // The iv_book view of a row adds that book; workbook 807 must then be in myBooks. The
        // second tap, on a book the pupil already has, must give the duplicate toast instead.
        clickInRow(filter, "三年级数学口算专练", R.id.iv_book);
        waitUntil(() -> "添加练习册成功".equals(toast()));
        assertTrue(user().getJSONArray("myBooks").contains("807"));
        clickInRow(filter, "三年级数学同步练习", R.id.iv_book);
        assertEquals("练习册已经存在，请勿重新添加", toast());

        // Tapping the title instead opens that book's units. A unit reached from the filter only
        // shows a toast pointing to 我的练习册, and getNextStartedActivity being null proves no
        // question screen started.
        clickText(filter, "三年级数学口算专练");
        Activity units = next();
        assertTrue(units instanceof WorkBookUnitsActivity);
        waitFor(units, "第一单元");
        clickText(units, "第一单元");
        assertEquals("请到\"我的练习册\"去做题", toast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theWorkbookFilterLoadsTheNextPageBelowTheFirst() throws Exception {
        Activity work = workbooks();
        click(work, R.id.btn_filter);
        Activity filter = next();
        waitFor(filter, "三年级语文同步练习");
        RecyclerView list = filter.findViewById(R.id.iv_list);
        // The first page holds 10 items, and pulling up must add one more, making 11.
        // scrollToPosition(10) brings that eleventh item into view so its title is laid out and
        // can be found.
        assertEquals(10, list.getAdapter().getItemCount());
        pullUp(filter, R.id.iv_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        waitFor(filter, "三年级数学图形专练");
    }

    @Test
    public void a19DoAUnitOfMyWorkbookAndSeeTheScore() throws Exception {
        Activity work = workbooks();
        // rl_my_work switches to the pupil's own books, whose rows carry the 练习册： prefix.
        click(work, R.id.rl_my_work);
        waitFor(work, "练习册：三年级语文同步练习");
        clickText(work, "练习册：三年级语文同步练习");
        Activity units = next();
        assertTrue(units instanceof WorkBookUnitsActivity);
        waitFor(units, "第一单元 古诗");
        clickText(units, "第一单元 古诗");
        Activity subject = next();
        assertTrue(subject instanceof WorkBookSubjectActivity);
        waitFor(subject, "春眠不觉晓");
        // 1/2 marks the first of two questions in unit 1 of book 801.
        assertTrue(shows(subject, "1/2"));
        click(subject, R.id.iv_play);
        boolean read = false;
        // The play button's speech shows up in the log tagged SpeechSynthesizer; |= keeps read
        // true once any entry holds the poem line.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SpeechSynthesizer")) {
            read |= item.msg.contains("春眠不觉晓");
        }
        assertTrue("read aloud", read);
        // Option B on question one and 地 in the blank of question two give 1 right of 2, so 1/2 =
        // 50.0%. The rate is stored under the key 801/1, book then unit, and the wrong first
        // question 9001 is recorded as a mistake while 9003 is not.
        clickText(subject, "B：夜来风雨声");
        click(subject, R.id.btn_next);
        waitFor(subject, "床前明月光");
        typeInBlank(subject, "地");
        click(subject, R.id.btn_submit);
        waitFor(subject, "正确率：50.0%");
        assertTrue(shows(subject, "其中共 1 道题错误，1 道题正确"));
        assertEquals("50.0%", user().getJSONObject("unitRates").getString("801/1"));
        assertTrue(mistakes("801").contains("9001"));
        assertFalse(mistakes("801").contains("9003"));

        // btn_option on the result dialog must leave the question screen open, so that 查看答案 can
        // then show the correct answers.
        clickOnDialog(R.id.btn_option);
        assertFalse("the answers stay on screen", subject.isFinishing());
        clickText(subject, "查看答案");
        assertTrue(shows(subject, "正确答案"));
    }

    @Test
    public void aFillQuestionIsGradedOnAllItsBlanks() throws Exception {
        Activity home = home();
        // Starts the question screen directly for book 812, unit 1, so the test needs no list
        // navigation. The question must show exactly two blanks, and 100.0% is reached only with
        // both filled as expected.
        Activity subject = AppDriver.start(new Intent(home, WorkBookSubjectActivity.class).putExtra("bookNo", "812")
                .putExtra("unitNo", "1").putExtra("title", "第一单元").putExtra("projectText", "数学"));
        waitFor(subject, "周长是");
        List<EditText> blanks = new ArrayList<>();
        inputs(subject.getWindow().getDecorView(), blanks);
        assertEquals(2, blanks.size());
        blanks.get(0).setText("12");
        blanks.get(1).setText("9");
        click(subject, R.id.btn_submit);
        waitFor(subject, "正确率：100.0%");
        assertEquals("100.0%", user().getJSONObject("unitRates").getString("812/1"));
    }

    /**
     * Walks the tree like find: skips invisible subtrees and appends every visible EditText
     * depth-first, so index 0 is the first input in tree order.
     */
    private static void inputs(View view, List<EditText> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            into.add((EditText) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                inputs(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    @Test
    public void a20SeeAWorkbooksReport() throws Exception {
        Activity work = workbooks();
        click(work, R.id.rl_my_work);
        waitFor(work, "练习册：三年级数学同步练习");
        // fl_view_report is the report button inside the row of that book, hence clickInRow rather
        // than clickText.
        clickInRow(work, "练习册：三年级数学同步练习", R.id.fl_view_report);
        Activity report = next();
        assertTrue(report instanceof WorkBookReportActivity);
        waitFor(report, "练习册：三年级数学同步练习");
        List<String> shown = texts(report);
        assertTrue(shown.toString(), shown.contains("50.0%"));
        // Each unit name must come before its own rate in the collected texts: 第一单元 乘法 before
        // 100.0%, 第二单元 图形 before 0.0%.
        assertTrue(shown.indexOf("第一单元 乘法") < shown.indexOf("100.0%"));
        assertTrue(shown.indexOf("第二单元 图形") < shown.indexOf("0.0%"));
    }

    @Test
    public void a21ReviewTheMistakesOfABook() throws Exception {
        Activity work = workbooks();
        // tv_mistake opens the list of books that have mistakes; both of the pupil's books appear
        // there.
        click(work, R.id.tv_mistake);
        Activity books = next();
        assertTrue(books instanceof WorkBookErrorActivity);
        waitFor(books, "三年级数学同步练习");
        assertTrue(shows(books, "三年级语文同步练习"));
        clickText(books, "三年级数学同步练习");
        Activity detail = next();
        assertTrue(detail instanceof WorkBookErrorDetailActivity);
        waitFor(detail, "第二单元 图形");
        // The detail lists only units of the tapped book, so a unit of the other book must not
        // show.
        assertFalse("only this book's mistakes", shows(detail, "第二单元 词语"));
        clickText(detail, "第二单元 图形");
        waitFor(detail, "周长");
        // Answers with several blanks are joined with ；, and the order counts: the stored answer
        // 9；12 is wrong against 12；9.
        assertTrue(shows(detail, "正确答案：12；9"));
        assertTrue(shows(detail, "我的答案：9；12"));
    }

    @Test
    public void theMistakeFlagOfAUnitListIsItsOwnBooks() throws Exception {
        Activity work = workbooks();
        click(work, R.id.rl_my_work);
        waitFor(work, "练习册：三年级数学同步练习");
        clickText(work, "练习册：三年级数学同步练习");
        Activity units = next();
        // The flag shows only once the unit screen's own load finishes, so it is polled rather
        // than read at once.
        waitUntil(() -> units.findViewById(R.id.tv_mistake_flag).getVisibility() == View.VISIBLE);

        Activity other = AppDriver.start(new Intent(work, WorkBookUnitsActivity.class)
                .putExtra("bookNo", "803").putExtra("title", "三年级英语同步练习").putExtra("type", 2));
        waitFor(other, "Unit 1 Fruit");
        // waitFor cannot prove that something stays hidden, so a real pause and an idle give the
        // flag's load time to run before its absence is asserted.
        Thread.sleep(300);
        AppDriver.idleFor(300);
        assertFalse(other.findViewById(R.id.tv_mistake_flag).getVisibility() == View.VISIBLE);
    }

    // ------------------------------------------------------------------ A25-A28 my class

    @Test
    public void a25BrowseMyClassesAndAClassMenu() throws Exception {
        // Only the pupil's two classes are listed; 初一英语班 must not show.
        Activity home = home();
        click(home, R.id.rbLayout5);
        click(home, R.id.linearMyGrade);
        Activity classes = next();
        waitFor(classes, "三年级一班");
        assertTrue(shows(classes, "三年级数学兴趣班"));
        assertFalse(shows(classes, "初一英语班"));
        clickText(classes, "三年级一班");
        Activity info = next();
        assertTrue(info instanceof MyClassShowInfoListActivity);
        assertTrue(shows(info, "科目：语文"));
        assertTrue(shows(info, "年级：三年级"));

        int[] closed = {R.id.tv_info_icon4, R.id.tv_info_icon5, R.id.tv_info_icon6, R.id.tv_info_icon7,
                R.id.tv_info_icon8, R.id.tv_info_icon9};
        // these menu rows have no guard against double taps
        for (int id : closed) {
            // ShadowToast.reset before each tap makes toast() report this row's message, not an
            // earlier one.
            ShadowToast.reset();
            info.findViewById(id).performClick();
            assertEquals("该功能暂未开放", toast());
        }
        int[] open = {R.id.tv_info_icon1, R.id.tv_info_icon2, R.id.tv_info_icon3};
        Class<?>[] screens = {HomeworkQueryActivity.class, MyScoreActivity.class, IntelligentPracticeActivity.class};
        for (int i = 0; i < open.length; i++) {
            // Each getNextStartedActivity call takes the next queued intent, so the loop checks
            // each open row's screen in turn, all carrying classId 701.
            info.findViewById(open[i]).performClick();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals("701", intent.getStringExtra("classId"));
        }
    }

    @Test
    public void a26DoTodaysHomeworkAndSeePastHomework() throws Exception {
        Activity info = myClass("三年级一班");
        click(info, R.id.tv_info_icon1);
        Activity query = next();
        assertTrue(query instanceof HomeworkQueryActivity);
        View today = query.findViewById(R.id.rv_today_homework);
        View past = query.findViewById(R.id.rv_previous_homework);
        // Both lists fill after a load, so the test waits until each shows a known title. It then
        // checks that each title sits only in its own list.
        waitUntil(() -> find(today, "古诗词课后练习") != null && find(past, "寒假作业") != null);
        assertTrue(find(today, "词语听写") != null);
        assertTrue(find(today, "寒假作业") == null);
        assertTrue(find(past, "国庆作业") != null);
        assertTrue(find(past, "词语听写") == null);

        clickText(query, "第二单元 词语");
        Activity subject = next();
        assertTrue(subject instanceof WorkBookSubjectActivity);
        // The homework path opens the shared question screen with model 2, and the submitted score
        // is stored under the homework title joined to the unit name.
        assertEquals(2, subject.getIntent().getIntExtra("model", 0));
        waitFor(subject, "小心翼翼");
        clickText(subject, "B：恭敬谨慎的样子");
        click(subject, R.id.btn_submit);
        waitFor(subject, "正确率：100.0%");
        assertTrue(shows(subject, "错题可在答题卡中查看"));
        assertEquals("100", server().store().find("scores", "markName", "古诗词课后练习 第二单元 词语").getString("point"));
        clickOnDialog(R.id.btn_option);
        assertFalse(subject.isFinishing());
    }

    @Test
    public void a27SeeMyScoresOfTheLastMonthAndOfARangePickedInTheCalendar() throws Exception {
        // new JSONObject(true) keeps keys in insertion order. The date is two days back, 2 × 24 ×
        // 3600 × 1000 = 172,800,000 ms, so the score falls inside the default last-month view. The
        // store is locked while its table is changed directly.
        JSONObject recent = new JSONObject(true);
        recent.put("phone", PHONE);
        recent.put("classId", "701");
        recent.put("markName", "单元小测");
        recent.put("point", "96");
        recent.put("workType", "1");
        recent.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L)));
        synchronized (server().store()) {
            server().store().table("scores").add(recent);
        }
        Activity info = myClass("三年级一班");
        click(info, R.id.tv_info_icon2);
        Activity scores = next();
        assertTrue(scores instanceof MyScoreActivity);
        waitFor(scores, "单元小测");
        assertTrue(shows(scores, "96分"));
        assertFalse(shows(scores, "开学测验"));

        click(scores, R.id.iv_select_time);
        Calendar now = Calendar.getInstance();
        // Counts months as year × 12 + zero-based month on both sides. If now is three months past
        // the month fixed in the code, the difference is 3, so ‹ is tapped three times to reach
        // it.
        int back = (now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH)) - (2026 * 12 + Calendar.SEPTEMBER);
        for (int i = 0; i < back; i++) {
            clickText(scores, "‹");
        }
        // Day 1 fills the start field; focusing et_end_time makes the next pick fill the end. Then
        // › moves one month on and day 8 ends the range.
        clickDay(scores, "1");
        ShadowDialog.getLatestDialog().findViewById(R.id.et_end_time).requestFocus();
        clickText(scores, "›");
        clickDay(scores, "8");
        waitFor(scores, "开学测验");
        assertTrue(shows(scores, "2026-09-01  ~  2026-10-08"));
        assertTrue(shows(scores, "88分"));
        assertTrue(shows(scores, "国庆作业 词语复习"));
        // Only scores of class 701 inside the picked range may show: the recent score and another
        // class's score must both be absent.
        assertFalse(shows(scores, "单元小测"));
        assertFalse("another class's score", shows(scores, "乘法测验"));
    }

    /** Taps a day of the month on the open calendar dialog */
    private static void clickDay(Activity activity, String day) throws Exception {
        // Uses exact, which needs equal text and a click listener, so 1 does not match 10 to 19 or
        // a label without a listener.
        View calendar = ShadowDialog.getLatestDialog().findViewById(R.id.cl_time);
        View cell = exact(calendar, day);
        Thread.sleep(10);
        cell.performClick();
        AppDriver.idle();
    }

    private static View exact(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Unlike find, needs the whole text to be equal and the view to have a click listener, and
        // only visible subtrees are searched.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = exact(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void a28IntelligentPracticeWithItsResultDialogs() throws Exception {
        Activity info = myClass("三年级一班");
        click(info, R.id.tv_info_icon3);
        Activity practices = next();
        assertTrue(practices instanceof IntelligentPracticeActivity);
        // Each practice shows its target rate, 目标正确率：60%.
        waitFor(practices, "古诗词");
        assertTrue(shows(practices, "乘法"));
        assertTrue(shows(practices, "目标正确率：60%"));
        clickText(practices, "古诗词");
        Activity content = next();
        waitFor(content, "春眠不觉晓");
        clickText(content, "B：夜来风雨声");
        click(content, R.id.btn_submit);
        // Submitting question one opens an analysis dialog whose answer_text gives the source.
        // next_btn moves on and records a learnTimes row for subject 9001, polled because it is
        // written after the tap.
        Dialog analysis = waitForDialog(R.id.next_btn);
        assertEquals("出自孟浩然《春晓》。", ((TextView) analysis.findViewById(R.id.answer_text)).getText().toString());
        clickOnDialog(R.id.next_btn);
        waitUntil(() -> server().store().find("learnTimes", "phone", PHONE) != null);
        assertEquals("9001", server().store().find("learnTimes", "phone", PHONE).getString("subjectNo"));
        waitFor(content, "床前明月光");
        typeInBlank(content, "地");
        click(content, R.id.btn_submit);
        // The second submit opens a status dialog, then a percent dialog. One right of two gives
        // 50%, below the 60% target shown on the list, so the fail text shows, and btn_status_text
        // finishes the screen.
        waitForDialog(R.id.btn_status_text_success);
        clickOnDialog(R.id.btn_status_text_success);
        Dialog percent = waitForDialog(R.id.percent_number);
        assertEquals("50%", ((TextView) percent.findViewById(R.id.percent_number)).getText().toString());
        assertEquals("很遗憾，本关未通过，再接再厉", ((TextView) percent.findViewById(R.id.my_status_text)).getText().toString());
        clickOnDialog(R.id.btn_status_text);
        assertTrue(content.isFinishing());
    }
}
