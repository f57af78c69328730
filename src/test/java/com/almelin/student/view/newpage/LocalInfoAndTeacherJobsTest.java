/*
 * Drives the student app end to end under Robolectric through a shared driver (home, click, next,
 * idle, waitUntil, toast) against an in-process server whose store the tests read, and in one
 * place change, to check results. Each test opens home for its own phone number and walks screens
 * with next(), which hands back the activity just started. Asynchronous loads are awaited with
 * waitUntil on a visible result, not with fixed delays. The private helpers find a tab fragment,
 * tap views that have no id lookup on the activity, bring a RecyclerView row into existence, hand
 * picker results back, pick region levels from dialogs and fake a pull-up gesture for paging.
 */
package com.almelin.student.view.newpage;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.almelin.student.AppDriver;
import com.almelin.student.R;
import com.almelin.student.bean.GradeBean;
import com.almelin.student.view.fragment.AboutMyFragment;
import com.almelin.student.view.home.CompLibraryActivity;
import com.almelin.student.view.home.FreeCompLibraryListActivity;
import com.almelin.student.view.home.HeadCompLibraryDesActivity;
import com.almelin.student.view.myclass.MyClassShowInfoListActivity;
import com.almelin.student.view.myclass.MyClassShowListActivity;
import com.almelin.student.view.newpage.aboutmy.FeedBackImageDetailsActivity;
import com.almelin.student.view.newpage.aboutmy.MyTeachingClassActivity;
import com.almelin.student.view.newpage.aboutmy.StudentClassActivity;
import com.almelin.student.view.newpage.aboutmy.TeacherClassItemActivity;
import com.almelin.student.view.newpage.aboutmy.TeacherFeedBackActivity;
import com.almelin.student.view.newpage.agricu.AgricutypeActiviity;
import com.almelin.student.view.newpage.agricu.FaBuActivity;
import com.almelin.student.view.newpage.agricu.NongYeListActivity;
import com.almelin.student.view.newpage.utils.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Jobs A17 (首页's 工具 tile: the article library) and S19-S23 (the 商家 tab's local info, publishing and managing
 * posts, teaching classes and homework feedback for teachers and students), against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalInfoAndTeacherJobsTest {

    /**
     * JUnit runs this before every test method, and statics outlive a single test in one JVM, so a
     * region picked in one test could otherwise carry over into the next test's local info list.
     */
    @Before
    public void freshProcess() {
        // static like the rest of the process: a fresh start has no agriculture area picked
        Const.adressnongye = "";
    }

    /**
     * Scans the activity's support fragments and returns the first one of the wanted class. The
     * cast to FragmentActivity throws if home is not one.
     */
    private static <T extends Fragment> T tab(Activity home, Class<T> type) {
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Failing here names the missing fragment class, instead of letting the caller hit a
        // NullPointerException later on getView().
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps a view that is not found by id on the activity (a fragment's, a row's, a dialog's). */
    private static void tap(View view) throws InterruptedException {
        // Sleeps in wall-clock time before the click, so taps made through this helper are at
        // least 510 ms apart. The idle() afterwards runs the main looper so that the click's
        // effects can be read at once.
        Thread.sleep(510);
        view.performClick();
        idle();
    }

    /** A row's view, the list scrolled to it as a user scrolls. */
    private static View row(RecyclerView list, int position, int id) {
        // Returns null for a position that is not laid out, for example row 8 of a list that shows
        // rows 0 to 5. The list is then scrolled, given 50 ms and asked again.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            AppDriver.idleFor(50);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        // The assertion names the position, so a list shorter than expected fails here rather than
        // with a NullPointerException.
        assertNotNull("row " + position, holder);
        // An id of 0 means the row's root view. Any other id is looked up inside the row and may
        // be null if the row has no such view.
        return id == 0 ? holder.itemView : holder.itemView.findViewById(id);
    }

    /**
     * Reads one TextView per adapter position, scrolling through row() as it goes, so rows off
     * screen are included and index i is adapter position i. That is why indexOf on the result can
     * be passed straight back to row(). An empty adapter gives an empty list, and a view that is
     * not a TextView makes the cast throw.
     */
    private static List<String> rowTexts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i, id)).getText().toString());
        }
        return out;
    }

    /** Hands the picker's result back to the screen (or tab) that started it for a result. */
    private static void returnResult(Activity caller, Activity picker) {
        // The picker must already have set its result and finished; otherwise no result intent
        // exists to hand back.
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver results by itself. receiveResult matches the picker's
        // starting intent to the request the caller made and calls the caller's onActivityResult
        // with the picker's code and data.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        idle();
    }

    /** In a region picker: opens each level's list and picks the named place. */
    private static void pickRegion(Activity picker, String... places) throws Exception {
        // The i-th place is chosen from the list opened by the i-th view here, so passing three
        // places never touches text_zhen.
        int[] levels = {R.id.text_sheng, R.id.text_shi, R.id.text_qu, R.id.text_zhen};
        for (int i = 0; i < places.length; i++) {
            // The dialog from the previous level is kept so that the wait can tell the new list
            // dialog apart from it.
            Dialog before = ShadowDialog.getLatestDialog();
            click(picker, levels[i]);
            waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
            RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recy_series_list);
            // indexOf gives -1 when the name is not listed, and the assertion then reports the
            // place name.
            int at = rowTexts(list, R.id.text_term).indexOf(places[i]);
            assertTrue(places[i], at >= 0);
            tap(row(list, at, R.id.line_item));
        }
        // Confirms after the last given level. s20 also clicks this before any pick to check the
        // empty-selection toast.
        click(picker, R.id.line_querenadress);
    }

    /** Pulls the list up past its end, as a user loads the next page of a SpringView. */
    private static void pullUp(View springView) {
        // Each child is scrolled a large amount so the content sits at its end. Only then does an
        // upward drag count as pulling past the end instead of scrolling.
        ViewGroup group = (ViewGroup) springView;
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).scrollBy(0, 1000000);
        }
        // All three events share down time t, so they form one gesture. Going from y 400 to y 100
        // is an upward drag of 300 px over 100 ms.
        long t = SystemClock.uptimeMillis();
        springView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        springView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        springView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100, 0));
        idle();
    }

    /**
     * Linear scan of the store's articles table for an exact title match. It returns the first
     * match, or null if none matches.
     */
    private static JSONObject article(String title) throws Exception {
        for (Object o : server().store().table("articles")) {
            if (title.equals(((JSONObject) o).getString("title"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    @Test
    public void a17ArticleLibraryFromTheToolTile() throws Exception {
        // Each test uses its own phone number, so the records it reads or writes belong to its own
        // account.
        Activity home = home("13500000017");
        click(home, R.id.rbLayout1);
        click(home, R.id.LL_Tool);
        Activity library = next();
        assertTrue(library instanceof CompLibraryActivity);
        // The library loads asynchronously, so reading texts() before a known title appears could
        // check an empty screen.
        waitUntil(() -> texts(library).contains("标题：南京鸭苗供应"));
        List<String> shown = texts(library);
        assertTrue(shown.contains("三年级"));
        assertTrue("the user's grade", shown.contains("标题：三年级作文：我的家乡"));
        assertFalse("another grade's", shown.contains("标题：初一作文：难忘的一天"));
        // Both type labels must be on screen together.
        assertTrue(shown.contains("种植") && shown.contains("作文"));

        click(library, R.id.tv_music_more);
        Activity more = next();
        assertTrue(more instanceof FreeCompLibraryListActivity);
        RecyclerView list = more.findViewById(R.id.rv_recommend_article);
        // The first page holds 10 rows; the pull-up below has to bring in the rest.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        int forThisGrade = 0;
        // The expected total is taken from the store rather than written in. An article counts
        // only when its status is 1 and its gradeId is 0 or 4. A status 2 post, such as the one
        // s20 creates, is left out, and so is one with gradeId 8.
        for (Object o : server().store().table("articles")) {
            JSONObject a = (JSONObject) o;
            forThisGrade += a.getIntValue("status") == 1 && (a.getIntValue("gradeId") == 0 || a.getIntValue("gradeId") == 4) ? 1 : 0;
        }
        // A single pull-up must load every remaining article, so the count afterwards equals the
        // computed total.
        pullUp(more.findViewById(R.id.springview));
        // The lambda needs an effectively final copy of the counter.
        final int expected = forThisGrade;
        waitUntil(() -> list.getAdapter().getItemCount() == expected);

        RecyclerView boutique = library.findViewById(R.id.rv_recommend_article);
        // The count is read before opening the article so the checks below can require exactly one
        // more view. For example, 5 before means the detail shows 阅读量：6 and the store holds 6.
        int before = article("秦淮区小龙虾养殖技术交流").getIntValue("clickNum");
        // The row is found by its title text, so the test does not depend on the order of the
        // boutique list.
        int at = rowTexts(boutique, R.id.tv_title).indexOf("标题：秦淮区小龙虾养殖技术交流");
        tap(row(boutique, at, R.id.ll_grid_item));
        Activity detail = next();
        assertTrue(detail instanceof HeadCompLibraryDesActivity);
        waitUntil(() -> texts(detail).contains("阅读量：" + (before + 1)));
        assertTrue(texts(detail).contains("每周六上午现场交流。"));
        assertEquals(before + 1, article("秦淮区小龙虾养殖技术交流").getIntValue("clickNum"));
    }

    @Test
    public void s19LocalInfoTabByGradeAndRegion() throws Exception {
        Activity home = home("13500000019");
        click(home, R.id.rbLayout2);
        View tab = tab(home, CompLibraryFragment.class).getView();
        waitUntil(() -> texts(home).contains("标题：南京鸭苗供应"));
        TextView grade = tab.findViewById(R.id.iv_evidence);
        // The grade label fills in after the tab loads, so it is awaited rather than read straight
        // away.
        waitUntil(() -> "小学通用".equals(grade.getText().toString()));
        assertFalse(texts(home).contains("标题：初一作文：难忘的一天"));

        tap(grade);
        // The grade list lives in a popup window, not a dialog, so it is reached through the
        // application's latest popup.
        ListView grades = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.instrumentLv);
        // The assertion pins the label at position 8, so a change in the grade list's order fails
        // here with the label shown.
        int first = 8;
        assertEquals("初一", ((GradeBean) grades.getAdapter().getItem(first)).getGradeText());
        // A null view is enough, since the list's item-click listener gets the position and the id
        // (both 8).
        grades.performItemClick(null, first, first);
        idle();
        waitUntil(() -> texts(home).contains("标题：初一作文：难忘的一天"));
        assertEquals("初一", grade.getText().toString());

        tap(tab.findViewById(R.id.line_quanguo));
        Activity picker = next();
        pickRegion(picker, "江苏省", "南京市", "玄武区");
        returnResult(home, picker);
        RecyclerView all = tab.findViewById(R.id.rv_recommend_allList);
        // A title that was listed before the pick disappearing marks the region-filtered reload as
        // finished.
        waitUntil(() -> !rowTexts(all, R.id.tv_title).contains("标题：南京鸭苗供应"));
        List<String> titles = rowTexts(all, R.id.tv_title);
        assertTrue(titles.contains("标题：梅园新村有机蔬菜直供") && titles.contains("标题：玄武门街道花卉苗木"));
        assertFalse("another grade's, for no region", titles.contains("标题：初一作文：难忘的一天"));
        assertTrue(texts(home).contains("玄武区同城网"));
        assertTrue(texts(home).contains("当前城市：江苏省南京市玄武区"));

        GridView types = tab.findViewById(R.id.gv_no_list_grid);
        // Four type tiles are expected. Item 0 is then tapped, and the list must still hold the
        // region's 种植 article.
        assertEquals(4, types.getAdapter().getCount());
        types.performItemClick(null, 0, 0);
        waitUntil(() -> !rowTexts(all, R.id.tv_title).contains("标题：南京土鸡蛋批发"));
        assertTrue("种植 in the region", rowTexts(all, R.id.tv_title).contains("标题：梅园新村有机蔬菜直供"));

        int at = rowTexts(all, R.id.tv_title).indexOf("标题：梅园新村有机蔬菜直供");
        tap(row(all, at, R.id.ll_grid_item));
        Activity detail = next();
        assertTrue(detail instanceof HeadCompLibraryDesActivity);
        waitUntil(() -> texts(detail).contains("每天早上送到小区门口。"));
        assertTrue(texts(detail).contains("地址：江苏省南京市玄武区梅园新村街道"));

        tap(tab.findViewById(R.id.tv_music_more));
        Activity more = next();
        assertTrue(more instanceof FreeCompLibraryListActivity);
        waitUntil(() -> texts(more).contains("标题：初一作文：难忘的一天"));
        assertTrue(texts(more).contains("全部信息"));
    }

    @Test
    public void takeawayNongyeOpensTheHomeAreaAndClearingTheCityLiftsThePickedRegion() throws Exception {
        Activity home = home("13500000019");
        View takeaway = tab(home, HomePageFragment.class).getView();
        // The tap below opens the home area, so the test first waits until the home page has set
        // Const.adress.
        waitUntil(() -> "江苏省南京市玄武区".equals(Const.adress));
        tap(takeaway.findViewById(R.id.image_nongye));
        View tab = tab(home, CompLibraryFragment.class).getView();
        RecyclerView all = tab.findViewById(R.id.rv_recommend_allList);
        waitUntil(() -> texts(home).contains("当前城市：江苏省南京市玄武区")
                && !rowTexts(all, R.id.tv_title).contains("标题：南京鸭苗供应"));
        assertTrue(rowTexts(all, R.id.tv_title).contains("标题：梅园新村有机蔬菜直供"));

        tap(tab.findViewById(R.id.line_quanguo));
        Activity picker = next();
        // Asking for text_shi before anything is picked at the first level must show the prompt
        // toast and open no list.
        click(picker, R.id.text_shi);
        assertEquals("请选择省份", toast());
        pickRegion(picker, "安徽省", "合肥市");
        returnResult(home, picker);
        waitUntil(() -> rowTexts(all, R.id.tv_title).contains("标题：安徽春茶上新"));
        assertFalse(rowTexts(all, R.id.tv_title).contains("标题：梅园新村有机蔬菜直供"));

        // image_clone resets the city to 全国. After that, titles from both regions come back.
        tap(tab.findViewById(R.id.image_clone));
        assertTrue(texts(home).contains("当前城市：全国"));
        waitUntil(() -> rowTexts(all, R.id.tv_title).contains("标题：南京鸭苗供应"));
        assertTrue(rowTexts(all, R.id.tv_title).contains("标题：安徽春茶上新"));
    }

    @Test
    public void s20PublishAPostAndManageMyPosts() throws Exception {
        Activity home = home("13500000020");
        click(home, R.id.rbLayout5);
        View my = tab(home, AboutMyFragment.class).getView();
        tap(my.findViewById(R.id.line_fabu));
        Activity form = next();
        assertTrue(form instanceof FaBuActivity);
        click(form, R.id.text_fabu);
        // An empty form is refused with a toast before any other field is checked.
        assertEquals("请输入标题", toast());

        type(form, R.id.edit_title, "梅园新村土豆上市");
        click(form, R.id.text_type);
        Activity types = next();
        assertTrue(types instanceof AgricutypeActiviity);
        ListView typeList = types.findViewById(R.id.list_type);
        // The type list loads asynchronously and must show four entries before item 0 is picked.
        waitUntil(() -> typeList.getAdapter().getCount() == 4);
        typeList.performItemClick(null, 0, 0);
        returnResult(form, types);
        click(form, R.id.text_adress);
        Activity picker = next();
        click(picker, R.id.line_querenadress);
        assertEquals("请选择省份", toast());
        // Picking all four levels is what makes the post carry a townId.
        pickRegion(picker, "江苏省", "南京市", "玄武区", "梅园新村街道");
        returnResult(form, picker);
        type(form, R.id.edit_author, "周农户");
        type(form, R.id.edit_phone, "13500000020");
        type(form, R.id.edit_content, "新挖的土豆，五斤起卖。");
        click(form, R.id.text_fabu);
        // The form finishes itself only after a successful post, so this wait also waits for the
        // server round trip.
        waitUntil(form::isFinishing);
        assertEquals("发布成功", toast());
        JSONObject post = article("梅园新村土豆上市");
        // A new post is stored with status 2, not the status 1 that the A17 count takes.
        assertEquals(2, post.getIntValue("status"));
        assertEquals("1", post.getString("typeid"));
        assertEquals("320102001", post.getString("townId"));

        tap(my.findViewById(R.id.line_guanli));
        Activity mine = next();
        assertTrue(mine instanceof NongYeListActivity);
        RecyclerView list = mine.findViewById(R.id.recy_nongye);
        // Four posts are expected in this account's list, the new one included.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        int at = rowTexts(list, R.id.text_title).indexOf("梅园新村土豆上市");
        List<String> states = rowTexts(list, R.id.text_ordertype);
        assertEquals("审核中", states.get(at));
        int refused = states.indexOf("审核拒绝");
        // The unsigned shift keeps only the alpha byte of the ARGB text color. For example,
        // 0xCCFF0000 >>> 24 is 0xCC (204), whereas >> would give a negative number.
        assertEquals(0xCC, ((TextView) row(list, refused, R.id.text_ordertype)).getCurrentTextColor() >>> 24);
        assertTrue(texts(mine).contains("拒绝原因:联系电话无效"));

        // Opening the post's details row brings up an editable form, already filled with the
        // stored title.
        tap(row(list, at, R.id.line_details));
        Activity edit = next();
        EditText title = edit.findViewById(R.id.edit_title);
        waitUntil(() -> "梅园新村土豆上市".equals(title.getText().toString()));
        type(edit, R.id.edit_title, "梅园新村新土豆上市");
        click(edit, R.id.text_fabu);
        waitUntil(edit::isFinishing);
        assertEquals("修改成功", toast());
        // The store must show the edited title after the edit is saved.
        assertEquals("梅园新村新土豆上市", post.getString("title"));

        // markReviewed returns true when it found the id. After that, the post has to show in the
        // local list for its region.
        assertTrue(server().markReviewed(post.getString("id")));
        click(home, R.id.rbLayout2);
        tap(tab(home, CompLibraryFragment.class).getView().findViewById(R.id.line_quanguo));
        picker = next();
        pickRegion(picker, "江苏省", "南京市", "玄武区");
        returnResult(home, picker);
        waitUntil(() -> texts(home).contains("标题：梅园新村新土豆上市"));
    }

    /** From 我的 to the teaching classes. */
    private static Activity teachingClasses(String phone) throws Exception {
        // Shared path for s21 and s22: 我的 tab, then the class management row, asserting the screen
        // reached.
        Activity home = home(phone);
        click(home, R.id.rbLayout5);
        tap(tab(home, AboutMyFragment.class).getView().findViewById(R.id.line_class_guanli));
        Activity classes = next();
        assertTrue(classes instanceof MyTeachingClassActivity);
        return classes;
    }

    /** Opens the binding dialog and has the stand-in send a code to the teacher phone. */
    private static Dialog bindDialog(Activity classes) throws Exception {
        // Enters the teacher phone in etCode. The code that was last sent is captured first so
        // that a fresh send can be told apart from it.
        click(classes, R.id.tvupdate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etCode)).setText("13000000001");
        String before = server().lastSmsCode("13000000001");
        tap(dialog.findViewById(R.id.tvGetCode));
        // The wait passes on the first code ever sent, or on a code different from the captured
        // one, as happens on a second binding.
        waitUntil(() -> server().lastSmsCode("13000000001") != null
                && !server().lastSmsCode("13000000001").equals(before));
        return dialog;
    }

    @Test
    public void s21BindTheTeacherPhoneThenSeeMyClasses() throws Exception {
        Activity classes = teachingClasses("13500000021");
        waitUntil(() -> classes.findViewById(R.id.iv_no_data).getVisibility() == View.VISIBLE);

        Dialog dialog = bindDialog(classes);
        String code = server().lastSmsCode("13000000001");
        // The code is typed into the second child of the R.id.edit group.
        EditText boxes = (EditText) ((ViewGroup) dialog.findViewById(R.id.edit)).getChildAt(1);
        // Changing only the first digit gives a wrong code of the same length that can never equal
        // the real one. For example, 4821 becomes 9821 and 9821 becomes 0821.
        boxes.setText((code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
        tap(dialog.findViewById(R.id.text_right));
        waitUntil(() -> "验证码错误".equals(toast()));
        // A failed check must leave the account without teacherTel.
        assertNull(server().store().user("13500000021").getString("teacherTel"));

        boxes.setText(code);
        tap(dialog.findViewById(R.id.text_right));
        RecyclerView list = classes.findViewById(R.id.rv_my_class);
        // Both the bound account text and at least one laid-out row are awaited, since the classes
        // load after the binding succeeds.
        waitUntil(() -> texts(classes).contains("账号：13000000001") && list.getChildCount() > 0);
        assertEquals("13000000001", server().store().user("13500000021").getString("teacherTel"));
        assertEquals(2, list.getAdapter().getItemCount());

        // binding again (a bound teacher changing the phone) reloads the classes, each once
        Dialog again = bindDialog(classes);
        ((EditText) ((ViewGroup) again.findViewById(R.id.edit)).getChildAt(1)).setText(server().lastSmsCode("13000000001"));
        tap(again.findViewById(R.id.text_right));
        waitUntil(() -> !again.isShowing());
        // Checked right after the dialog closes. If the reload appended without clearing first,
        // the count would reach 4 instead of 2.
        assertEquals("the reload starts from an empty list", 0, list.getAdapter().getItemCount());
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("三年级一班", rowTexts(list, R.id.tv_class_name).get(0));
        assertEquals("2026-09-01～01-20", rowTexts(list, R.id.tv_class_time).get(0));

        // The second class row opens that class's item screen.
        tap(row(list, 1, R.id.ll_my_class_item));
        Activity item = next();
        assertTrue(item instanceof TeacherClassItemActivity);
        assertTrue(texts(item).contains("三年级二班"));
        assertTrue(texts(item).contains("科目：语文"));
    }

    @Test
    public void s22TeacherWritesEditsAndDeletesHomeworkFeedback() throws Exception {
        Activity classes = teachingClasses("13500000022");
        RecyclerView classList = classes.findViewById(R.id.rv_my_class);
        waitUntil(() -> classList.getAdapter().getItemCount() == 2);
        tap(row(classList, 0, R.id.ll_my_class_item));
        Activity item = next();
        click(item, R.id.tv_info_icon1);
        Activity feedback = next();
        assertTrue(feedback instanceof TeacherFeedBackActivity);
        RecyclerView students = feedback.findViewById(R.id.rv_student);
        // Three students are expected, with 王小红 at position 1. Every add below goes through that
        // row.
        waitUntil(() -> students.getAdapter().getItemCount() == 3);
        assertEquals("王小红", rowTexts(students, R.id.text_name).get(1));

        RecyclerView details = feedback.findViewById(R.id.rv_details);
        String[][] added = {{"背诵《春晓》", "2026-12-01"}, {"听写生字", "2026-12-02"}};
        for (int i = 0; i < added.length; i++) {
            String title = added[i][0];
            tap(row(students, 1, R.id.text_add));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // On the first pass only, confirming with empty fields must show the title prompt. The
            // same dialog is then filled in and confirmed.
            if (i == 0) {
                tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
                assertEquals("请输入标题", toast());
            }
            ((EditText) dialog.findViewById(R.id.edit_title)).setText(title);
            ((EditText) dialog.findViewById(R.id.edit_date)).setText(added[i][1]);
            tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
            // Each entry is awaited before the next add, so the two adds do not overlap.
            waitUntil(() -> rowTexts(details, R.id.text_name).contains("标题：" + title));
        }
        assertEquals("王小红 的作业反馈", ((TextView) feedback.findViewById(R.id.text_details_title)).getText().toString());
        assertEquals(2, details.getAdapter().getItemCount());
        // The entry added last is shown first.
        assertEquals("标题：听写生字", rowTexts(details, R.id.text_name).get(0));
        // The store keeps both entries under student number 10002.
        assertEquals(2, feedbackOf("10002").size());

        // Editing row 0, the newest entry, opens a dialog already filled with its title.
        tap(row(details, 0, R.id.text_update));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText title = dialog.findViewById(R.id.edit_title);
        assertEquals("听写生字", title.getText().toString());
        title.setText("听写生字（全对）");
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil(() -> rowTexts(details, R.id.text_name).contains("标题：听写生字（全对）"));
        assertEquals("修改成功", toast());

        // Row 1 is the entry added first. Deleting it goes through a confirmation dialog whose
        // sureBtn must be tapped.
        tap(row(details, 1, R.id.text_del));
        assertTrue(texts(feedback).contains("确定删除这条反馈吗？"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn));
        waitUntil(() -> details.getAdapter().getItemCount() == 1);
        JSONArray left = feedbackOf("10002");
        assertEquals(1, left.size());
        assertEquals("听写生字（全对）", left.getJSONObject(0).getString("title"));
        // The remaining entry is tied to class 701, the same classId that s23 expects the student
        // screen to receive.
        assertEquals("701", left.getJSONObject(0).getString("classId"));
    }

    /**
     * Filters the store's homeworkFeedbacks table by studentNo.
     */
    private static JSONArray feedbackOf(String studentNo) throws Exception {
        return server().store().filter("homeworkFeedbacks", "studentNo", studentNo);
    }

    /** 我的 → 我的班级 → the class of that name: its menu, as WorkBookAndMyClassJobsTest reaches it */
    private static Activity classMenu(String phone, String name) throws Exception {
        // The class row is picked by name, so a name that is not listed makes row() fail on
        // position -1.
        Activity home = home(phone);
        click(home, R.id.rbLayout5);
        click(home, R.id.linearMyGrade);
        Activity classes = next();
        assertTrue(classes instanceof MyClassShowListActivity);
        RecyclerView list = classes.findViewById(R.id.rv_my_class);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        tap(row(list, rowTexts(list, R.id.tv_class_name).indexOf(name), R.id.ll_my_class_item));
        Activity info = next();
        assertTrue(info instanceof MyClassShowInfoListActivity);
        return info;
    }

    @Test
    public void s23StudentReadsHomeworkFeedbackWithPictures() throws Exception {
        Activity info = classMenu("13800000000", "三年级一班");
        click(info, R.id.line_class);
        Activity mine = next();
        assertTrue(mine instanceof StudentClassActivity);
        assertEquals("701", mine.getIntent().getStringExtra("classId"));
        RecyclerView list = mine.findViewById(R.id.rv_my_class);
        // The first page shows 10 of the 12 entries; the pull-up must load the last 2.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(texts(mine).contains("标题:第12周作业反馈"));
        pullUp(mine.findViewById(R.id.springview));
        waitUntil(() -> list.getAdapter().getItemCount() == 12);

        // The pull-up leaves the list at its end, so it is scrolled back before row 0 is used.
        list.scrollToPosition(0);
        idle();
        tap(row(list, 0, R.id.text_look));
        Activity pictures = next();
        assertTrue(pictures instanceof FeedBackImageDetailsActivity);
        // The first row's picture screen receives that row's homeWorkId.
        assertEquals("612", pictures.getIntent().getStringExtra("homeWorkId"));
        // Waits until imageView has a tag before the navigation buttons are tried.
        waitUntil(() -> pictures.findViewById(R.id.imageView).getTag() != null);
        // Each toast is read straight after its click. The third click must give the last-image
        // message.
        click(pictures, R.id.next_button1);
        assertEquals("已经是第一张图片", toast());
        click(pictures, R.id.next_button2);
        assertEquals("已经是第一张图片", toast());
        click(pictures, R.id.next_button2);
        assertEquals("已经是最后一张图片", toast());
    }
}
