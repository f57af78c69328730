/*
 * Drives the home-page tab, its headline, search, teacher, course-detail, purchase and video
 * screens, and the course-type tab with its activity copy, under Robolectric against the shared
 * test server. Every test starts from AppDriver.home with a phone number, reaches screens by
 * clicks, takes started screens with next(), and polls with waitUntil until the server's answers
 * have filled the views. The helpers at the top turn RecyclerView rows, banner pages and the grade
 * dialog into clicks and readable values. Most of these clicks sleep past the app's double-click
 * guard before they fire. The one test that changes shared store data edits it while holding the
 * store's lock and puts it back in a finally block.
 */
package com.almelin.student.view.fragment;

import static com.almelin.student.AppDriver.click;
import static com.almelin.student.AppDriver.home;
import static com.almelin.student.AppDriver.idle;
import static com.almelin.student.AppDriver.next;
import static com.almelin.student.AppDriver.server;
import static com.almelin.student.AppDriver.texts;
import static com.almelin.student.AppDriver.toast;
import static com.almelin.student.AppDriver.type;
import static com.almelin.student.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.almelin.student.R;
import com.almelin.student.bean.CourseVedioBean;
import com.almelin.student.bean.GradeBean;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.other.sdk.video.MyCurrencyJZVideoPlayerStandard;
import com.almelin.student.stubserver.Store;
import com.almelin.student.view.DistributionsActivity;
import com.almelin.student.view.NewInfoDetailActivity;
import com.almelin.student.view.NewsListActivity;
import com.almelin.student.view.OrderDesActivity;
import com.almelin.student.view.ReportOrFeedbackActivity;
import com.almelin.student.view.RequestPermissionsHelpActivity;
import com.almelin.student.view.TeacherIntroduceActivity;
import com.almelin.student.view.VideoClassDesActivity;
import com.almelin.student.view.about_my.MySearchActivity;
import com.almelin.student.view.about_my.WebUrlActivity;
import com.almelin.student.view.home.VideoDesActivity;
import com.almelin.student.view.newpage.activity.ThreeKCActicity;
import com.almelin.student.wxapi.WXPayEntryActivity;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Jobs A9-A16 and S25: Home's 首页 tab (home page, headlines, search, teacher, course detail, buying, course video)
 * and the 视频 tab with its activity copy, from the launcher through the real screens against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabJobsTest {
    /** A seeded user of these tests: grade 三年级, 50 园丁币, no courses, follows nobody */
    private static final String BUYER = "13812120001";

    /** Taps a bottom-bar tab of Home and returns its fragment. */
    private static <T extends Fragment> T tab(Activity home, int button, Class<T> type) throws Exception {
        // Clicking first lets Home attach the tab's fragment. The loop then returns the first
        // fragment of the requested type in the support manager, or fails with an AssertionError
        // naming the type.
        click(home, button);
        for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Clicks a view inside a part of the screen (a tab's view, a dialog), past the double-click guard. */
    private static void clickIn(View root, int id) throws InterruptedException {
        // 510 ms is just over the app's 500 ms guard against repeated clicks, so a click soon
        // after the test's previous one is not dropped; idle() follows before returning.
        Thread.sleep(510);
        root.findViewById(id).performClick();
        idle();
    }

    private static int rows(RecyclerView list) {
        // Counts zero while the list has no adapter yet, so waitUntil conditions can poll a list
        // before the screen's first answer has set one up.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps the row at the position where its adapter listens for taps. */
    private static void clickRow(RecyclerView list, int position) throws Exception {
        // Scrolling first makes the RecyclerView lay out a holder for the position. waitUntil then
        // polls, because a far row has no holder until it is laid out.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        Thread.sleep(510);
        // The tap goes to the first view in the row that has a click listener (see clickable),
        // because an adapter may listen on a child rather than on itemView.
        clickable(list.findViewHolderForAdapterPosition(position).itemView).performClick();
        idle();
    }

    /**
     * Depth-first search: returns the view itself when it has a click listener, otherwise the
     * first such descendant in child order, or null when the subtree has none.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The course numbers a course list shows, in order. */
    @SuppressWarnings("unchecked")
    private static List<String> courses(RecyclerView list) {
        // Reads the adapter's data rather than the laid-out rows, so courses that are off screen
        // still count. The adapter must be a SuperRecyclerAdapter of CourseVedioBean. Course
        // numbers become strings so they compare with the literal lists in the tests.
        List<String> out = new ArrayList<>();
        for (CourseVedioBean course : ((SuperRecyclerAdapter<CourseVedioBean>) list.getAdapter()).getDatas()) {
            out.add(String.valueOf(course.getCourseNo()));
        }
        return out;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the window's decor view, so any id in the activity's view tree can be read.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The banner page on screen, tapped. */
    private static int tapShownBanner(XBanner banner) throws InterruptedException {
        // XBanner keeps its pages in a ViewPager as child 0. The page on screen is the child whose
        // left edge equals the pager's scroll offset: with the pager scrolled to x = 720, the
        // child laid out at left 720 is tapped. The current item index is read before the tap and
        // returned, so the caller can work out what that page should open.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        int shown = pages.getCurrentItem();
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                Thread.sleep(510);
                pages.getChildAt(i).performClick();
                idle();
                return shown;
            }
        }
        throw new AssertionError("no banner page on screen");
    }

    /** Picks a grade in the open grade dialog by its text. */
    private static void pickGrade(String grade) {
        // Works on the dialog Robolectric saw shown last, so the grade dialog must have been
        // opened just before. performItemClick passes no view and uses the index as both position
        // and id.
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.getWindow().getDecorView().findViewById(R.id.gv_class_small);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grade.equals(((GradeBean) grid.getAdapter().getItem(i)).getGradeText())) {
                grid.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no grade " + grade);
    }

    private static JSONObject user(String phone) throws Exception {
        // Reads under the store's lock, the same monitor the tests hold while they change store
        // data, so the user object is not read in the middle of such a change.
        synchronized (server().store()) {
            return server().store().user(phone);
        }
    }

    private static Activity courseFromHome(Activity home, int row) throws Exception {
        // Shared by several tests. It opens the home-page tab, waits for its four recommended
        // courses and taps the given row. Row 0 is 5001 and row 1 is 5003, per the order a9
        // checks. It then takes the started detail screen and waits until the server has filled
        // its title.
        HomeVideoFragment page = tab(home, R.id.rbLayout1, HomeVideoFragment.class);
        RecyclerView courses = page.getView().findViewById(R.id.recommendVideoRv);
        waitUntil(() -> rows(courses) == 4);
        clickRow(courses, row);
        Activity detail = next();
        assertTrue(detail instanceof VideoClassDesActivity);
        waitUntil(() -> text(detail, R.id.titleTv).length() > 0);
        return detail;
    }

    @Test
    public void a9HomePageFillsFromTheServerPagesItsCoursesAndFollowsTheGrade() throws Exception {
        Activity home = home("13800000000");
        HomeVideoFragment page = tab(home, R.id.rbLayout1, HomeVideoFragment.class);
        View view = page.getView();
        RecyclerView courses = view.findViewById(R.id.recommendVideoRv);
        RecyclerView headlines = view.findViewById(R.id.headlineRv);
        XBanner banner = view.findViewById(R.id.bannerView);
        XBanner teachers = view.findViewById(R.id.ppBanner);
        // The page counts as loaded only when all four lists have their full counts: 4 courses, 5
        // headlines, 3 banner pages and 2 teacher pages.
        waitUntil(() -> rows(courses) == 4 && rows(headlines) == 5
                && ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() == 3
                && ((ViewPager) teachers.getChildAt(0)).getAdapter().getCount() == 2);
        List<String> shown = texts(home);
        assertTrue(shown.contains("如何提高孩子的专注力"));
        assertTrue(shown.contains("三年级阅读理解..."));
        assertEquals("三年级", text(view, R.id.iv_evidence));
        assertEquals(Arrays.asList("5001", "5003", "5004", "5007"), courses(courses));

        // 换一批: the next page, then past the last page back to the first
        clickIn(view, R.id.tv_fm_more);
        // Page two holds only 5008, so pages hold four courses and this grade has five in all. The
        // next tap wraps back to page one.
        waitUntil(() -> courses(courses).equals(Arrays.asList("5008")));
        clickIn(view, R.id.tv_fm_more);
        waitUntil(() -> courses(courses).equals(Arrays.asList("5001", "5003", "5004", "5007")));

        // Choosing 初一 reloads the list for that grade (5004 and 5008) and relabels the grade
        // button.
        clickIn(view, R.id.iv_evidence);
        pickGrade("初一");
        waitUntil(() -> courses(courses).equals(Arrays.asList("5004", "5008")));
        assertEquals("初一", text(view, R.id.iv_evidence));

        // Banner pages map to files by position: index 0 opens activity1.html and index 2 opens
        // activity3.html. getNextStartedActivity reads the intent without launching the screen.
        int shownBanner = tapShownBanner(banner);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebUrlActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/static/activity" + (shownBanner + 1) + ".html"));
        // Teacher page 0 is teacher 301; any other page is 302.
        int shownTeacher = tapShownBanner(teachers);
        Intent teacher = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TeacherIntroduceActivity.class.getName(), teacher.getComponent().getClassName());
        assertEquals(shownTeacher == 0 ? "301" : "302", teacher.getStringExtra("teacherId"));

        // the 园丁侠客 tile moves the bottom bar with the tab
        click(home, R.id.LL_Xiake);
        assertTrue(((CompoundButton) home.findViewById(R.id.rb3)).isChecked());
    }

    @Test
    public void a9AnOlderVersionIsOfferedTheServersNewestVersion() throws Exception {
        // Raises the server's versionCode one above the seeded value so the app sees a newer
        // version on launch. seed, taken before the change, supplies the values written back in
        // finally, because the store outlives this test.
        Store store = server().store();
        JSONObject version = store.app().getJSONObject("version");
        JSONObject seed = (JSONObject) version.clone();
        synchronized (store) {
            version.put("versionCode", seed.getIntValue("versionCode") + 1);
            version.put("newVersion", "2.2.24");
        }
        try {
            home("13800000000");
            // The update flow begins with a permission screen. The test grants storage writes,
            // then hands in the result itself with request code 1.
            waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity ask = next();
            assertTrue(ask instanceof RequestPermissionsHelpActivity);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ask.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new int[]{PackageManager.PERMISSION_GRANTED});
            idle();
            // The dialog title joins 发现新版本 with the newVersion set above. Its message is the
            // store's des field, which this test leaves as seeded.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("发现新版本 2.2.24", shadowOf(dialog).getTitle().toString());
            assertEquals(seed.getString("des"), shadowOf(dialog).getMessage().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            // Other services can start first, so the loop keeps taking started services until one
            // whose class name ends in .UpdateService.
            Intent update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            while (!update.getComponent().getClassName().endsWith(".UpdateService")) {
                update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            }
            assertTrue(update.getStringExtra("downloadUrl").endsWith("/static/student.apk"));
        } finally {
            synchronized (store) {
                version.putAll(seed);
            }
        }
    }

    @Test
    public void a10HeadlinesPageOnAndOpenTheirText() throws Exception {
        Activity home = home("13800000000");
        tab(home, R.id.rbLayout1, HomeVideoFragment.class);
        click(home, R.id.LL_New);
        Activity list = next();
        assertTrue(list instanceof NewsListActivity);
        RecyclerView headlines = list.findViewById(R.id.headlineRv);
        // The headline screen loads 10 rows at first. Scrolling to the last of them, index 9,
        // loads the next page, and the test expects 12 rows in all.
        waitUntil(() -> rows(headlines) == 10);
        assertTrue(texts(list).contains("如何提高孩子的专注力"));

        headlines.smoothScrollToPosition(9);
        waitUntil(() -> rows(headlines) == 12);

        // The click count of news 112 is read before row 0, that headline, is opened, so the check
        // below can expect it plus one.
        int read;
        synchronized (server().store()) {
            read = server().store().find("news", "id", "112").getIntValue("clicknum");
        }
        headlines.scrollToPosition(0);
        clickRow(headlines, 0);
        Activity detail = next();
        assertTrue(detail instanceof NewInfoDetailActivity);
        WebView page = detail.findViewById(R.id.web_news_content);
        // The detail shows the article through loadData. The check therefore reads the last data
        // the WebView shadow recorded and looks for the title heading in it.
        waitUntil(() -> shadowOf(page).getLastLoadData() != null);
        assertTrue(shadowOf(page).getLastLoadData().data.contains("<h3>如何提高孩子的专注力</h3>"));
        synchronized (server().store()) {
            assertEquals(read + 1, server().store().find("news", "id", "112").getIntValue("clicknum"));
        }
    }

    @Test
    public void a11SearchListsTheMatchingCoursesOnly() throws Exception {
        Activity home = home("13800000000");
        tab(home, R.id.rbLayout1, HomeVideoFragment.class);
        click(home, R.id.ll_search);
        Activity search = next();
        assertTrue(search instanceof MySearchActivity);
        RecyclerView found = search.findViewById(R.id.recycle);
        // The search runs on the right-hand button. 数学 matches two courses, and the first of them
        // is 5003.
        type(search, R.id.etName, "数学");
        click(search, R.id.rightClickView);
        waitUntil(() -> rows(found) == 2);
        assertTrue(texts(search).contains("三年级数学思维训练"));

        clickRow(found, 0);
        Activity course = next();
        assertTrue(course instanceof VideoClassDesActivity);
        assertEquals("5003", course.getIntent().getStringExtra("courseNo"));

        // A term with no match shows the empty-state view and leaves zero rows, so the earlier
        // result must be cleared, not kept.
        type(search, R.id.etName, "钢琴");
        click(search, R.id.rightClickView);
        waitUntil(() -> search.findViewById(R.id.ll_no_order).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(found));
        assertFalse(texts(search).contains("三年级数学思维训练"));
    }

    @Test
    public void a12FollowAndUnfollowATeacherAndOpenTheirCourse() throws Exception {
        Activity home = home(BUYER);
        // Course row 0 (5001) leads to its teacher, whose page lists three courses. The button
        // starts at 收藏+ because this user follows nobody.
        Activity detail = courseFromHome(home, 0);
        click(detail, R.id.teacherLayout);
        Activity teacher = next();
        assertTrue(teacher instanceof TeacherIntroduceActivity);
        RecyclerView courses = teacher.findViewById(R.id.recyclerView);
        waitUntil(() -> rows(courses) == 3);
        assertEquals("张老师", text(teacher, R.id.nameTv));
        assertEquals("收藏+", text(teacher, R.id.collectBtn));

        // Each tap toggles: the button text flips, and the user's collectTeachers array in the
        // store gains 301, then loses it again.
        click(teacher, R.id.collectBtn);
        waitUntil(() -> text(teacher, R.id.collectBtn).equals("取消收藏"));
        assertEquals(Arrays.asList("301"), user(BUYER).getJSONArray("collectTeachers"));
        click(teacher, R.id.collectBtn);
        waitUntil(() -> text(teacher, R.id.collectBtn).equals("收藏+"));
        assertTrue(user(BUYER).getJSONArray("collectTeachers").isEmpty());

        // Teacher row 1 is course 5002. btnNext opens the distribution list for this teacher,
        // passed as the teacherId extra.
        clickRow(courses, 1);
        Activity course = next();
        assertTrue(course instanceof VideoClassDesActivity);
        assertEquals("5002", course.getIntent().getStringExtra("courseNo"));
        click(teacher, R.id.btnNext);
        Activity share = next();
        assertTrue(share instanceof DistributionsActivity);
        assertEquals("301", share.getIntent().getStringExtra("teacherId"));
    }

    @Test
    public void a13CourseDetailIsShownCountedAndReported() throws Exception {
        // Counts the stored events for 5001 before the detail opens, so the wait below can expect
        // exactly one more from viewing it.
        int events = server().store().filter("events", "courseNo", "5001").size();
        Activity home = home(BUYER);
        Activity detail = courseFromHome(home, 0);
        assertEquals("三年级阅读理解精讲", text(detail, R.id.titleTv));
        assertEquals(" ¥29.9", text(detail, R.id.payAmount));
        assertEquals("课时单价 ¥9.97", text(detail, R.id.classAmount));
        assertEquals("授课老师:张敏", text(detail, R.id.teacherNameTv));
        assertEquals(3, rows((RecyclerView) detail.findViewById(R.id.classListRv)));
        waitUntil(() -> server().store().filter("events", "courseNo", "5001").size() == events + 1);

        // The right-hand button opens a dialog whose report entry leads to the feedback screen.
        // That screen refuses empty text with a toast.
        click(detail, R.id.rightClickView);
        clickIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_report);
        Activity report = next();
        assertTrue(report instanceof ReportOrFeedbackActivity);
        click(report, R.id.btnSubmit);
        assertEquals("请输入内容", toast());
        type(report, R.id.etContent, "视频里有广告");
        click(report, R.id.btnSubmit);
        waitUntil(report::isFinishing);
        assertEquals("提交成功", toast());
        // The stored report carries eventType 1 and the course number as sourcesNo, tying it to
        // 5001 and to the buyer's phone.
        JSONArray stored = server().store().filter("feedbacks", "contentText", "视频里有广告");
        assertEquals(1, stored.size());
        assertEquals("1", stored.getJSONObject(0).getString("eventType"));
        assertEquals("5001", stored.getJSONObject(0).getString("sourcesNo"));
        assertEquals(BUYER, stored.getJSONObject(0).getString("phone"));
    }

    @Test
    public void a14BuyACourseWithTheBalanceAndBeRefusedWhenItIsShort() throws Exception {
        // The balance is read from the store before buying. Paying for 5003 with 园丁币 costs 49.0,
        // so the seeded 50 leaves 1.0. That is why the 29.9 course 5001 is refused later with
        // 园丁币余额不足.
        BigDecimal before = user(BUYER).getBigDecimal("balance");
        Activity home = home(BUYER);
        Activity detail = courseFromHome(home, 1);
        assertEquals("三年级数学思维训练", text(detail, R.id.titleTv));
        assertEquals("立即购买", text(detail, R.id.payTv));
        click(detail, R.id.payTv);
        Activity order = next();
        assertTrue(order instanceof OrderDesActivity);
        // rb_pay_fenbi pays from the balance. On success the order screen finishes and a fresh
        // detail screen for the course shows 已购买.
        click(order, R.id.rb_pay_fenbi);
        click(order, R.id.payTv);
        waitUntil(order::isFinishing);
        Activity bought = next();
        assertTrue(bought instanceof VideoClassDesActivity);
        waitUntil(() -> text(bought, R.id.payTv).equals("已购买"));
        // compareTo is used rather than equals, so 1.0 and 1.00 count as the same amount.
        assertEquals(0, before.subtract(new BigDecimal("49.0")).compareTo(user(BUYER).getBigDecimal("balance")));
        assertTrue(user(BUYER).getJSONArray("boughtCourses").contains("5003"));

        // Course 5001 from row 0: the balance is now too short, so the order screen stays open and
        // nothing is added to boughtCourses.
        Activity dear = courseFromHome(home, 0);
        click(dear, R.id.payTv);
        Activity second = next();
        click(second, R.id.rb_pay_fenbi);
        click(second, R.id.payTv);
        waitUntil(() -> "园丁币余额不足".equals(toast()));
        assertFalse(second.isFinishing());
        assertFalse(user(BUYER).getJSONArray("boughtCourses").contains("5001"));
    }

    @Test
    public void a14BuyACourseWithWechatPayOnceItIsPaid() throws Exception {
        Activity home = home(BUYER);
        tab(home, R.id.rbLayout1, HomeVideoFragment.class);
        click(home, R.id.ll_search);
        Activity search = next();
        type(search, R.id.etName, "古诗词");
        click(search, R.id.rightClickView);
        RecyclerView found = search.findViewById(R.id.recycle);
        waitUntil(() -> rows(found) == 1);
        clickRow(found, 0);
        Activity detail = next();
        waitUntil(() -> text(detail, R.id.titleTv).equals("四年级古诗词诵读"));
        click(detail, R.id.payTv);
        Activity order = next();
        click(order, R.id.rb_pay_weixin);
        click(order, R.id.payTv);
        // WeChat payment creates an unpaid order for 5006 on the server and leaves the order
        // screen open. Only the answer built below finishes it.
        waitUntil(() -> unpaidOrder("5006") != null);
        assertFalse("the billing stand-in leaves it unpaid", order.isFinishing());
        assertFalse(user(BUYER).getJSONArray("boughtCourses").contains("5006"));

        // The order is marked paid in the store before the payment answer is sent, so it already
        // reads as paid when the app reacts to the answer.
        assertTrue(server().markPaid(unpaidOrder("5006")));
        // WeChat's answer to the app: its pay entry screen with a successful PayResp
        PayResp resp = new PayResp();
        // errCode 0 is the SDK's success code. toBundle writes the response into the bundle that
        // MMessageActV2 delivers to the activity named in args.
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // The entry activity finishes at once after it handles the answer. The order screen then
        // finishes and the course detail opens again, now bought.
        Activity entry = next();
        assertTrue(entry instanceof WXPayEntryActivity);
        assertTrue(entry.isFinishing());
        waitUntil(order::isFinishing);
        Activity bought = next();
        assertTrue(bought instanceof VideoClassDesActivity);
        waitUntil(() -> text(bought, R.id.payTv).equals("已购买"));
    }

    /**
     * Scans the buyer's payOrders for the first unpaid order whose goodsId is the course. It
     * returns that orderNo, or null while there is none, so waitUntil can poll it.
     */
    private static String unpaidOrder(String courseNo) throws Exception {
        synchronized (server().store()) {
            for (Object o : server().store().filter("payOrders", "phone", BUYER)) {
                JSONObject order = (JSONObject) o;
                if (courseNo.equals(order.getString("goodsId")) && !order.getBooleanValue("paid")) {
                    return order.getString("orderNo");
                }
            }
        }
        return null;
    }

    /** On a tall screen: the quiz page sits below the player and its tabs */
    @Test
    @Config(qualifiers = "h1200dp")
    public void a15WatchACourseVideoWithItsIntroOtherVideosAndQuiz() throws Exception {
        // Plays of 5001 before watching, so the test can expect one more once the video starts.
        int plays;
        synchronized (server().store()) {
            plays = server().store().find("courses", "courseNo", "5001").getIntValue("playCount");
        }
        Activity home = home(BUYER);
        Activity detail = courseFromHome(home, 0);
        RecyclerView videos = detail.findViewById(R.id.classListRv);
        clickRow(videos, 0);
        Activity video = next();
        assertTrue(video instanceof VideoDesActivity);
        MyCurrencyJZVideoPlayerStandard player = video.findViewById(R.id.videoplayer);
        // jzDataSource is set when the player gets its source. The first lesson plays video1.mp4
        // from the server's static files.
        waitUntil(() -> player.jzDataSource != null);
        assertTrue(String.valueOf(player.jzDataSource.getCurrentUrl()).endsWith("/static/video1.mp4"));
        synchronized (server().store()) {
            assertEquals(plays + 1, server().store().find("courses", "courseNo", "5001").getIntValue("playCount"));
        }

        RecyclerView others = video.findViewById(R.id.listView);
        // Below the player are the other lessons (2 rows), the intro text and the quiz. The quiz
        // counter 第1/2题 shows question one of two.
        waitUntil(() -> rows(others) == 2 && texts(video).contains("“春眠不觉晓”的下一句是？"));
        assertTrue(texts(video).contains("视频介绍:三年级阅读理解精讲 第1讲"));
        assertTrue(texts(video).contains("第1/2题"));
        ((TabLayout) video.findViewById(R.id.tablayout)).getTabAt(2).select();
        RecyclerView options = video.findViewById(R.id.choice_question_rv);
        clickRow(options, 0);
        click(video, R.id.submitBtn);
        assertEquals("出自孟浩然《春晓》。", text(video, R.id.tv_analysis));

        // another video of the course: not a trial one, and the course is not bought
        clickRow(others, 0);
        // The second screen still opens with video id 500102; the refusal comes as a toast, not as
        // a blocked start.
        Activity second = next();
        assertTrue(second instanceof VideoDesActivity);
        assertEquals("500102", second.getIntent().getStringExtra("videoId"));
        waitUntil(() -> "购买课程后才能观看".equals(toast()));
    }

    /** On a tall screen: each blank of a fill-in question is graded */
    @Test
    @Config(qualifiers = "h1200dp")
    public void a15AQuizQuestionWithTwoBlanksGradesBoth() throws Exception {
        // Course 5003 from row 1. Its first lesson's quiz includes 25 × 4 = ?.
        Activity detail = courseFromHome(home(BUYER), 1);
        assertEquals("三年级数学思维训练", text(detail, R.id.titleTv));
        clickRow(detail.findViewById(R.id.classListRv), 0);
        Activity video = next();
        waitUntil(() -> texts(video).contains("25 × 4 = ?"));
        ((TabLayout) video.findViewById(R.id.tablayout)).getTabAt(2).select();
        // The test picks option 1 of the choice question and then submits twice. After that,
        // tv_fill_question_title_answer holds the two blank rows of the fill-in question.
        clickRow(video.findViewById(R.id.choice_question_rv), 1);
        click(video, R.id.submitBtn);
        click(video, R.id.submitBtn);
        ViewGroup blanks = video.findViewById(R.id.tv_fill_question_title_answer);
        assertEquals(2, blanks.getChildCount());
        String[] typed = {"12", "9"};
        // Each blank row holds an EditText among other views. The loop fills any it finds with
        // that blank's text: 12 for the first blank and 9 for the second.
        for (int i = 0; i < typed.length; i++) {
            ViewGroup blank = (ViewGroup) blanks.getChildAt(i);
            for (int j = 0; j < blank.getChildCount(); j++) {
                if (blank.getChildAt(j) instanceof EditText) {
                    ((EditText) blank.getChildAt(j)).setText(typed[i]);
                }
            }
        }
        click(video, R.id.submitBtn);
        // The answer line numbers the blanks from 1 and ends each with a semicolon, so 12 and 9
        // become 1.12;2.9;.
        assertEquals("您的答案:1.12;2.9;", text(video, R.id.tv_user_answer));
    }

    /** The course numbers the 视频 tab or its activity copy shows, after a tap on one of its tabs. */
    private static void tapTypeTab(View root, int tab, RecyclerView list, List<String> expected) throws Exception {
        // Taps the tab past the click guard, then waits for this exact order rather than just a
        // change.
        clickIn(root, tab);
        waitUntil(() -> courses(list).equals(expected));
    }

    @Test
    public void a16VideoTabListsCoursesByTypeNearTheDeviceAndByGrade() throws Exception {
        Activity home = home("13800000000");
        // rbLayout4 switches Home to the course-type tab.
        ThreeKCFragment videoTab = tab(home, R.id.rbLayout4, ThreeKCFragment.class);
        View view = videoTab.getView();
        RecyclerView list = view.findViewById(R.id.recommendVideoRv);
        // grade 1 (小学通用) until one is picked: its courses and those for every grade
        waitUntil(() -> courses(list).equals(Arrays.asList("5008", "5004", "5002")));
        // Row 0 must be laid out before its teacher label can be read.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("刘洋老师", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.numberTv));
        // Tab 3 orders the same three courses as 5002, 5008, 5004.
        tapTypeTab(view, R.id.tv_select_3, list, Arrays.asList("5002", "5008", "5004"));

        // nearest first: where the device is, once the app has asked for it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // This gives a GPS fix at longitude 119.0, latitude 32.2, with the provider enabled. With
        // it, tab 2 sorts nearest first (5002, 5004, 5008), and a second tap on tab 2 gives the
        // reverse order.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(119.0);
        here.setLatitude(32.2);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(
                Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);
        tapTypeTab(view, R.id.tv_select_2, list, Arrays.asList("5002", "5004", "5008"));
        tapTypeTab(view, R.id.tv_select_2, list, Arrays.asList("5008", "5004", "5002"));

        clickIn(view, R.id.iv_evidence);
        // Grade 三年级 widens the list to five courses, and row 1 is 5007.
        pickGrade("三年级");
        waitUntil(() -> courses(list).equals(Arrays.asList("5008", "5007", "5004", "5003", "5001")));
        assertEquals("三年级", text(view, R.id.iv_evidence));

        clickRow(list, 1);
        Activity course = next();
        assertTrue(course instanceof VideoClassDesActivity);
        assertEquals("5007", course.getIntent().getStringExtra("courseNo"));
        // ivSearch opens the search screen from this tab.
        clickIn(view, R.id.ivSearch);
        assertTrue(next() instanceof MySearchActivity);
    }

    @Test
    public void s25VideoCoursesActivityFromTheHomeTile() throws Exception {
        // The same list as a standalone activity opened from the home tile. It starts with the
        // same grade-1 courses as the tab.
        Activity home = home("13800000000");
        tab(home, R.id.rbLayout1, HomeVideoFragment.class);
        click(home, R.id.LL_shipin);
        Activity screen = next();
        assertTrue(screen instanceof ThreeKCActicity);
        View view = screen.getWindow().getDecorView();
        RecyclerView list = screen.findViewById(R.id.recommendVideoRv);
        waitUntil(() -> courses(list).equals(Arrays.asList("5008", "5004", "5002")));
        tapTypeTab(view, R.id.tv_select_3, list, Arrays.asList("5002", "5008", "5004"));
        // no location permission: nearest to the app's own default place
        tapTypeTab(view, R.id.tv_select_2, list, Arrays.asList("5002", "5004", "5008"));

        // 初一 lists 5008, 5005, 5004 on this screen, so row 1 is 5005.
        click(screen, R.id.iv_evidence);
        pickGrade("初一");
        waitUntil(() -> courses(list).equals(Arrays.asList("5008", "5005", "5004")));
        assertEquals("初一", text(screen, R.id.iv_evidence));
        clickRow(list, 1);
        Activity course = next();
        assertTrue(course instanceof VideoClassDesActivity);
        assertEquals("5005", course.getIntent().getStringExtra("courseNo"));
        click(screen, R.id.ivSearch);
        assertTrue(next() instanceof MySearchActivity);
    }
}
