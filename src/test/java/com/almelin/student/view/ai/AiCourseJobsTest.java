/*
 * Drives the app through AppDriver against the stub server to check the licensed course: refusal
 * of a typed code, playing and passing levels, the mistake book, the licence screen reached from a
 * class menu, and rejection of keys not granted to the user. Helpers stack up: saveKey writes the
 * key into SharedPreferences before home logs in, levels opens the level list from Home's third
 * tab, and layout must run before list rows can be read or tapped. Server state is read through
 * rows, which locks the stub server's store while it filters by phone.
 */
package com.almelin.student.view.ai;

import static com.almelin.student.AppDriver.click;
import static com.almelin.student.AppDriver.home;
import static com.almelin.student.AppDriver.idle;
import static com.almelin.student.AppDriver.next;
import static com.almelin.student.AppDriver.server;
import static com.almelin.student.AppDriver.texts;
import static com.almelin.student.AppDriver.type;
import static com.almelin.student.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.almelin.student.AppDriver;
import com.almelin.student.R;
import com.almelin.student.other.cache.AppGlobalCache;
import com.almelin.student.other.Utils.cache.SharedPreferencesHelper;
import com.almelin.student.other.sdk.video.MyCurrencyJZVideoPlayerStandard;
import com.almelin.student.other.widget.subject.USubjectViews;
import com.almelin.student.view.myclass.MyClassShowInfoListActivity;
import com.almelin.student.view.myclass.MyClassShowListActivity;
import com.almelin.student.view.newpage.videofragment.GardenerSwordsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs A22-A24 and S24: the AI course behind its licence. The licence server refuses every code; the jobs behind
 * the check begin with a key that the test itself has the stand-in grant and saves where the app keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class AiCourseJobsTest {
    /**
     * The game name that the report of the G1 course must record.
     */
    private static final String TITLE = "三年级语文·古诗闯关";

    /**
     * Application context for the SharedPreferences calls made before any screen exists.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** As if authorisation had passed: a key granted by the stand-in, saved as the app saves it. */
    private static void saveKey(String key, String authNo) {
        // The organ number and auth number are saved with the key because the licence screens read
        // them back; the auth number appears in the tip that levels checks.
        SharedPreferencesHelper.saveSysKey(app(), key);
        SharedPreferencesHelper.saveOrganNo(app(), "ORG01");
        SharedPreferencesHelper.saveAuthNo(app(), authNo);
    }

    /** Home's 园丁侠客 tab with the saved key: its tip, then the level list. */
    private static Activity levels(String phone, String key) throws Exception {
        // The auth number comes from the phone's last four digits: "13800000000".substring(7) is
        // "0000", giving "AUTH-0000". It is saved before login so the tab already finds a key.
        saveKey(key, "AUTH-" + phone.substring(7));
        Activity home = home(phone);
        click(home, R.id.rbLayout3);
        // Joining the texts with | lets contains match inside a single text view's string.
        assertTrue(String.join("|", texts(home)).contains("您已经授权过，当前授权码【AUTH-" + phone.substring(7) + "】"));
        // With a key saved, the login button opens the level list without any typed code.
        click(home, R.id.tv_garden_login);
        Activity list = next();
        assertTrue(list instanceof PointListActivity);
        return list;
    }

    /** Lays the screen out as a frame would, so list rows exist. */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Waits until the screen (laid out as a frame would) shows a text holding the part. */
    private static void waitShows(Activity activity, String part) throws Exception {
        // On timeout the error is rethrown with a dump of the screen's class and texts, so a
        // failure shows what was on screen.
        try {
            waitUntil(() -> {
                // The layout is repeated on every poll, because data that arrives from the stub
                // server rebinds the list after the first pass.
                layout(activity);
                return String.join("|", texts(activity)).contains(part);
            });
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + part + "\" in " + AppDriver.screen(activity), e);
        }
    }

    /** Taps the row of a list, past the app's double-click guard. */
    private static void clickRow(Activity activity, int listId, int position, int viewId) throws Exception {
        // Without layout, findViewByPosition returns null for rows that were never laid out, and
        // the tap below would throw.
        layout(activity);
        RecyclerView list = activity.findViewById(listId);
        View row = list.getLayoutManager().findViewByPosition(position);
        // Sleeps 510 ms on the wall clock to clear the app's 500 ms double-click guard.
        Thread.sleep(510);
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        idle();
    }

    /** 我的 → 我的班级 → the class of that name: its menu, as WorkBookAndMyClassJobsTest reaches it */
    private static Activity classMenu(String phone, String name) throws Exception {
        Activity home = home(phone);
        click(home, R.id.rbLayout5);
        click(home, R.id.linearMyGrade);
        Activity classes = next();
        assertTrue(classes instanceof MyClassShowListActivity);
        // Waiting for the class name ensures the rows are bound before they are searched.
        waitShows(classes, name);
        RecyclerView list = classes.findViewById(R.id.rv_my_class);
        // Only rows attached after layout are searched; getChildAdapterPosition maps the matching
        // child back to its adapter position for clickRow. If no name matches, nothing is tapped
        // and the assertion on the next screen fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_class_name)).getText().toString())) {
                clickRow(classes, R.id.rv_my_class, list.getChildAdapterPosition(row), R.id.ll_my_class_item);
                break;
            }
        }
        Activity info = next();
        assertTrue(info instanceof MyClassShowInfoListActivity);
        return info;
    }

    /**
     * Depth-first search that returns the first view of the type, the root included, or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks one option on each page of the practice (options by key, in page order) and submits. */
    private static void answer(Activity detail, String... keys) {
        // USubjectViews has no id here, so it is found by type.
        USubjectViews subjects = find(detail.getWindow().getDecorView(), USubjectViews.class);
        // Each child of the flipper is one question page, and its RadioButtons are tagged with
        // their option key.
        ViewGroup pages = subjects.findViewById(R.id.viewFlipper);
        for (int i = 0; i < keys.length; i++) {
            ViewGroup page = (ViewGroup) pages.getChildAt(i);
            RadioButton option = page.findViewWithTag(keys[i]);
            option.performClick();
            // Worked example: keys "A","A" pick A on page 0 and press next, then pick A on page 1
            // and press submit.
            subjects.findViewById(i < keys.length - 1 ? R.id.btn_next : R.id.btn_submit).performClick();
            idle();
        }
    }

    /** The player reports its progress (no media plays under the host), which opens the submit button. */
    private static void watch(Activity detail) throws Exception {
        // One progress report is enough for the submit button to become enabled, as a23 checks
        // before and after.
        MyCurrencyJZVideoPlayerStandard player = detail.findViewById(R.id.videoplayer);
        player.onProgress(10, 1000, 10000);
        idle();
    }

    private static JSONArray rows(String table, String phone) throws Exception {
        // Locks the store because the stub server writes it on its own threads; filter returns the
        // table rows whose phone field matches.
        synchronized (server().store()) {
            return server().store().filter(table, "phone", phone);
        }
    }

    @Test
    public void a22TheLicenceServerRefusesTheCodeAndNothingIsSaved() throws Exception {
        Activity home = home("13800000000");
        // The key count before the attempt, so the end can show the refused code added none.
        int keys = rows("gameKeys", "13800000000").size();
        click(home, R.id.rbLayout3);
        // With no key saved, the code input is shown.
        assertEquals(View.VISIBLE, home.findViewById(R.id.linear_auth_input).getVisibility());
        click(home, R.id.tv_garden_login);
        // An empty organ number is rejected before any request is made.
        assertEquals("机构编号不能为空！", ShadowToast.getTextOfLatestToast());

        type(home, R.id.et_garden_number, "ORG01");
        type(home, R.id.et_garden_code, "A1B2C3");
        click(home, R.id.tv_garden_login);
        // The licence answer comes back on another thread, so the toast is polled.
        waitUntil(() -> "授权码无效，请联系机构获取".equals(ShadowToast.getTextOfLatestToast()));
        // The empty default tells apart a value that was never saved.
        assertEquals("", SharedPreferencesHelper.getSysKey(home, ""));
        assertEquals("", SharedPreferencesHelper.getAuthNo(home, ""));
        // next returns null or another screen, as no level list was started.
        assertFalse(next() instanceof PointListActivity);
        assertEquals(keys, rows("gameKeys", "13800000000").size());
    }

    @Test
    public void a23PlayALevelWatchPracticeAndReachTheNext() throws Exception {
        String phone = "13800000000";
        // grantGameKey returns the key that the stub server now accepts for this phone and course.
        Activity list = levels(phone, server().grantGameKey(phone, "G1"));
        waitShows(list, "静夜思");
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("三年级", "人教版", "语文", "春晓", "词语积累")));
        // Row 1 is locked until row 0 is passed.
        clickRow(list, R.id.pointlist, 1, R.id.linear_item);
        assertEquals("该关卡尚未解锁", ShadowToast.getTextOfLatestToast());

        clickRow(list, R.id.pointlist, 0, R.id.linear_item);
        Activity detail = next();
        assertTrue(detail instanceof PointDetailActivity);
        TextView title = detail.findViewById(R.id.tvBarTitle);
        // The title changes once the level's data has loaded.
        waitUntil(() -> "视频1-春晓".equals(title.getText().toString()));
        MyCurrencyJZVideoPlayerStandard player = detail.findViewById(R.id.videoplayer);
        player.performClick();
        // The data source is set only after the video address arrives from the server.
        waitUntil(() -> player.jzDataSource != null);
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("/static/video51011.mp4"));
        waitShows(detail, "“春眠不觉晓”的下一句是？");
        assertFalse("the answer shows only once asked for", texts(detail).contains("正确答案：A"));
        View submit = find(detail.getWindow().getDecorView(), USubjectViews.class).findViewById(R.id.btn_submit);
        // Submit stays disabled until the player reports progress.
        assertFalse(submit.isEnabled());
        watch(detail);
        assertTrue(submit.isEnabled());

        // Worked example: one of the two answers is right, so the screen shows 50.0% and the
        // report stores userRate "0.5"; the wrong one is kept as a mistake with answer A.
        answer(detail, "A", "A");
        waitShows(detail, "继续学习");
        assertTrue(texts(detail).contains("正确率：50.0%"));
        waitUntil(() -> rows("gameReports", phone).size() == 1);
        // the app clears the level's start time once its report is answered; the next video sets it again
        waitUntil(() -> AppGlobalCache.getInstance().getLastSystemTime(detail) == null);
        // The single report at index 0 is the one just submitted.
        JSONObject report = rows("gameReports", phone).getJSONObject(0);
        assertEquals(TITLE, report.getString("gameName"));
        assertEquals("0.5", report.getString("userRate"));
        assertEquals("A", ((JSONObject) rows("gameMistakes", phone).get(0)).getString("mistakeAnswer"));

        // The dialog's option button moves on to the next video of the level.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_option).performClick();
        waitUntil(() -> "视频2-春晓".equals(title.getText().toString()));
        watch(detail);
        // the second question is reached through the answer card, which keeps the first answer
        USubjectViews subjects = find(detail.getWindow().getDecorView(), USubjectViews.class);
        ViewGroup pages = subjects.findViewById(R.id.viewFlipper);
        // The first question is answered B before the answer card jumps straight to page 1.
        pages.getChildAt(0).findViewWithTag("B").performClick();
        subjects.findViewById(R.id.iv_answer_card).performClick();
        GridView card = ShadowDialog.getLatestDialog().findViewById(R.id.gv_answer_card);
        // Taps grid item 1, which is the second question; the view argument is null because no row
        // view is needed.
        card.performItemClick(null, 1, 1);
        pages.getChildAt(1).findViewWithTag("A").performClick();
        subjects.findViewById(R.id.btn_submit).performClick();
        waitShows(detail, "下一关");
        waitUntil(() -> rows("gameReports", phone).size() == 2);
        // After this submit the server holds no mistakes for the phone, so the earlier wrong
        // answer is gone.
        assertTrue(rows("gameMistakes", phone).isEmpty());
        // The progress row of course G1 must list level 5101 as passed.
        for (Object o : rows("gameProgress", phone)) {
            if ("G1".equals(((JSONObject) o).getString("gameNo"))) {
                assertTrue(((JSONObject) o).getJSONArray("passed").contains("5101"));
            }
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_option).performClick();
        // The second dialog's option closes the level screen.
        assertTrue(detail.isFinishing());

        // The detail's result code is handed to the list by hand, because the driver built the two
        // activities separately and nothing delivers it.
        shadowOf(list).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), null);
        // Two start-learning labels show once both levels are open to the user.
        waitUntil(() -> {
            layout(list);
            return java.util.Collections.frequency(texts(list), "开始学习") == 2;
        });
        clickRow(list, R.id.pointlist, 0, R.id.linear_item);
        // A passed level refuses to reopen with a toast.
        assertEquals("该关卡已经通过", ShadowToast.getTextOfLatestToast());
        clickRow(list, R.id.pointlist, 1, R.id.linear_item);
        assertTrue(next() instanceof PointDetailActivity);
    }

    @Test
    public void a24TheMistakeBookGroupsWrongAnswersByLevel() throws Exception {
        // A different phone, so this test starts from the mistakes stored for that user.
        String phone = "13900000000";
        Activity list = levels(phone, server().grantGameKey(phone, "G1"));
        waitShows(list, "静夜思");
        click(list, R.id.iv_mistake);
        Activity mistakes = next();
        assertTrue(mistakes instanceof MistakeListActivity);
        waitShows(mistakes, "静夜思");
        // Mistakes are grouped under numbered level headings.
        assertTrue(texts(mistakes).containsAll(java.util.Arrays.asList("1.", "春晓", "2.")));
        // A group's questions stay hidden until it is expanded.
        assertFalse(texts(mistakes).contains("“春眠不觉晓”的下一句是？"));

        // Passing viewId 0 taps the whole row, which expands the first group.
        clickRow(mistakes, R.id.mistakeList, 0, 0);
        waitShows(mistakes, "“小心翼翼”的“翼”是什么意思？");
        assertTrue(texts(mistakes).containsAll(java.util.Arrays.asList("“春眠不觉晓”的下一句是？", "正确答案：A", "我的答案：B")));
        // Tapping a question row opens a dialog that shows the question and the user's answer.
        clickRow(mistakes, R.id.mistakeList, 1, 0);
        Dialog answer = ShadowDialog.getLatestDialog();
        assertTrue(answer.isShowing());
        String shown = String.join("|", texts(mistakes));
        assertTrue(shown, shown.contains("【选择】“春眠不觉晓”的下一句是？") && shown.contains("您的答案：B"));

        // from a level's own screen the book holds that level's mistakes only
        clickRow(list, R.id.pointlist, 1, R.id.linear_item);
        // The level list stays alive under the mistake book, so its row is tapped directly.
        Activity detail = next();
        waitShows(detail, "视频1-静夜思");
        // The mistake button on a level's screen opens the book limited to that level.
        click(detail, R.id.iv_mistake);
        Activity levelMistakes = next();
        waitShows(levelMistakes, "静夜思");
        assertFalse(texts(levelMistakes).contains("春晓"));
    }

    @Test
    public void s24TheClassMenuCopyRefusesTheCodeAndOpensTheLevelsWithAGrantedKey() throws Exception {
        // a pupil in two classes; the class menu's 智能课程 (tv_info_zhineng) starts this screen
        String phone = "13500000013";
        // Reaches the class menu as WorkBookAndMyClassJobsTest does.
        Activity info = classMenu(phone, "三年级一班");
        click(info, R.id.tv_info_zhineng);
        Activity auth = next();
        assertTrue(auth instanceof GardenerSwordsActivity);
        assertTrue(texts(auth).contains("智能课程"));
        type(auth, R.id.et_garden_number, "ORG01");
        click(auth, R.id.tv_garden_login);
        // The organ number is filled, so the empty code is the one reported.
        assertEquals("授权码不能为空！", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.et_garden_code, "A1B2C3");
        click(auth, R.id.tv_garden_login);
        // The typed code is refused like on Home, and no key is saved.
        waitUntil(() -> "授权码无效，请联系机构获取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SharedPreferencesHelper.getSysKey(auth, ""));
        assertFalse(next() instanceof PointListActivity);

        // Grants course G2 to the phone and saves it with auth number A9, then opens the menu
        // entry again from the class menu that is still alive.
        saveKey(server().grantGameKey(phone, "G2"), "A9");
        click(info, R.id.tv_info_zhineng);
        auth = next();
        // With a key saved, the code input is hidden and only the tip shows.
        assertEquals(View.GONE, auth.findViewById(R.id.linear_auth_input).getVisibility());
        assertTrue(String.join("|", texts(auth)).contains("您已经授权过，当前授权码【A9】"));
        click(auth, R.id.tv_garden_login);
        Activity list = next();
        assertTrue(list instanceof PointListActivity);
        // The G2 course's level list loads under the granted key.
        waitShows(list, "两位数乘一位数");
        assertTrue(texts(list).contains("数学"));

        // back to typing a code: the licence server has no bound code to offer in the picker
        click(auth, R.id.tv_change_auth_input);
        // showedToast checks every toast shown, because the later no-records toast replaces the
        // latest one.
        assertTrue(ShadowToast.showedToast("暂无绑定记录,请手动输入"));
        assertEquals(View.VISIBLE, auth.findViewById(R.id.linear_auth_input).getVisibility());
        waitUntil(() -> "暂无授权记录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theCourseAnswersOnlyAKeyGrantedToTheUser() throws Exception {
        // A key never granted: the tab still opens the level list, but its load is refused with a
        // toast and no level appears.
        Activity list = levels("13800000000", "0123456789abcdef0123456789abcdef");
        waitUntil(() -> "非法授权！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(String.join("|", texts(list)).contains("春晓"));

        // a key that the stand-in granted to another user
        saveKey(server().grantGameKey("13900000000", "G1"), "A1");
        // Counts toasts first because the expected toast has the same text as the last one, so
        // only a new count proves a new refusal.
        int shown = ShadowToast.shownToastCount();
        // A fresh list screen reads the newly saved key, this time one granted to another user.
        AppDriver.start(new Intent(list, PointListActivity.class));
        waitUntil(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("非法授权！", ShadowToast.getTextOfLatestToast());

        saveKey("", "");
        Activity noKey = AppDriver.start(new Intent(list, PointListActivity.class));
        // With no key saved, the list closes during creation and shows the same refusal toast.
        assertTrue(noKey.isFinishing());
        assertEquals("非法授权！", ShadowToast.getTextOfLatestToast());
    }
}
