/*
 * Robolectric tests that drive the merchant screens end to end against the server returned by
 * server(). Each test logs in, opens a screen from the 我的 tab or from a list row, and acts as a
 * user would. It then checks both the views and the records in that server's store. The helpers
 * lay a RecyclerView out at a fixed 1080-pixel width so its row holders exist, walk view trees
 * depth first to gather visible texts or views of one type, and find a row by a text it shows.
 * Screens that are left and returned to run through an ActivityController, so screen, leaveFor and
 * back must be called in that order around a child screen.
 */
package com.almelin.student.view.newpage.activity;

import static com.almelin.student.AppDriver.click;
import static com.almelin.student.AppDriver.home;
import static com.almelin.student.AppDriver.launch;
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
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.almelin.student.AppDriver;
import com.almelin.student.R;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.view.HomeActivity;
import com.almelin.student.view.fragment.AboutMyFragment;
import com.almelin.student.view.newpage.HomePageFragment;
import com.almelin.student.view.newpage.activity.business.AddClassActivity;
import com.almelin.student.view.newpage.activity.business.AddGoodsActivity;
import com.almelin.student.view.newpage.activity.business.ManageActivity;
import com.almelin.student.view.newpage.activity.business.ShoopingClassListActivity;
import com.almelin.student.view.newpage.activity.business.ShopFinanceActivity;
import com.almelin.student.view.newpage.activity.business.ShopManageActivity;
import com.almelin.student.view.newpage.activity.business.StationActivity;
import com.almelin.student.view.newpage.activity.business.StationDetailsActivity;
import com.almelin.student.view.newpage.utils.PolyvBackgroundPlayService;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Merchant jobs A38 and S11-S18: the linked merchant and its account binding on the 我的 tab and in 商家中心,
 * merchant orders, the new-order alert, goods, categories, shop settings, finance and the station master's orders.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantJobsTest {
    /**
     * Phone number of the seeded account that owns the shop S1001; every merchant test logs in
     * with it.
     */
    private static final String MERCHANT = "13700000000";
    /**
     * Phone number of an account with no linked merchant, used to check that the merchant rows
     * refuse to open.
     */
    private static final String BUYER = "13800000000";

    /**
     * Finds the 我的 tab among the fragments that Home's support fragment manager currently holds;
     * it only finds the tab once rbLayout5 has been clicked and the fragment has been added.
     */
    private static AboutMyFragment myTab(Activity home) {
        for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AboutMyFragment) {
                return (AboutMyFragment) fragment;
            }
        }
        // Fails the test rather than returning null, so callers can use the result directly.
        throw new AssertionError("no 我的 tab");
    }

    /** Home's 我的 tab once its merchant chain (bound accounts, merchant token, merchant info) has answered. */
    private static Activity myTabLinked(String phone) throws Exception {
        Activity home = home(phone);
        click(home, R.id.rbLayout5);
        AboutMyFragment tab = myTab(home);
        // The flag is private, so it is read by reflection; it turns true only after the whole
        // merchant chain has answered, which makes it a single signal to wait on.
        Field linked = AboutMyFragment.class.getDeclaredField("isRelationShop");
        linked.setAccessible(true);
        // Rows such as rela_manage refuse to open until the link is known, so callers must not
        // click them before this wait ends.
        waitUntil(() -> linked.getBoolean(tab));
        return home;
    }

    private static JSONObject order(String orderNo) throws Exception {
        // Looks the order up in the store's wmOrders table by its orderNo, reading the server's
        // current state and not what the screen shows.
        return server().store().find("wmOrders", "orderNo", orderNo);
    }

    /** The row views of a list, laid out. */
    private static View row(Activity activity, int listId, int position) {
        // Looks the list up by id on the activity and hands it to the RecyclerView overload, which
        // does the layout.
        RecyclerView list = activity.findViewById(listId);
        return row(list, position);
    }

    private static View row(RecyclerView list, int position) {
        // Measures with an exact width of 1080 and an unspecified height, so the list is not cut
        // to a screen height and can lay out more than the rows a screen would show.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout is what binds the rows; without it findViewHolderForAdapterPosition returns null
        // even when the adapter has items.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A position that has no bound holder after layout fails the test and names the position.
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    private static int rows(Activity activity, int listId) {
        // A list whose adapter has not been set yet counts as having 0 rows, so waits on the count
        // can poll before the first answer arrives.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(listId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Gathers the visible texts of every row, in row order and depth first within each row, into
     * one flat list; a text shown twice appears twice.
     */
    private static List<String> rowTexts(Activity activity, int listId) {
        List<String> out = new ArrayList<>();
        // The row count is re-read on each pass, so the loop follows the adapter as it stands at
        // that moment.
        for (int i = 0; i < rows(activity, listId); i++) {
            collect(row(activity, listId, i), out);
        }
        return out;
    }

    private static void collect(View view, List<String> texts) {
        // Skips GONE and INVISIBLE views together with their whole subtree, so hidden labels such
        // as an unused status never count as shown.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; only whole TextView texts are added, so a check with contains
        // needs the exact full string.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps a view of a row. */
    private static void tapInRow(Activity activity, int listId, int position, int viewId) throws Exception {
        // findViewById searches only this row's subtree, so the view comes from the right row even
        // though every row uses the same ids.
        View view = row(activity, listId, position).findViewById(viewId);
        assertNotNull(view);
        tap(view);
    }

    private static Dialog dialog() {
        // Takes the latest dialog shown in the whole application, so it is the one just opened
        // only if nothing else was shown since.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    /** Taps a view that has no double-click guard (the merchant screens, dialogs and pickers have none). */
    private static void tap(View view) {
        // performClick calls the click listener at once; AppDriver.idle then runs the work it
        // posted before the test reads the screen.
        view.performClick();
        AppDriver.idle();
    }

    private static void press(Activity activity, int id) {
        // The view must exist in the activity's layout; a missing id gives null and performClick
        // then throws.
        tap(activity.findViewById(id));
    }

    /**
     * Collects root and all its descendants that are instances of type, depth first, into the
     * given list and returns that same list, so the order follows the layout order.
     */
    private static <T extends View> List<T> views(View root, Class<T> type, List<T> into) {
        if (type.isInstance(root)) {
            into.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), type, into);
            }
        }
        return into;
    }

    private static TextView button(Dialog dialog, String text) {
        // Searches the dialog's whole decor view, since the dialog's buttons have no shared id to
        // look up.
        for (TextView view : views(dialog.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            // The first TextView whose text equals the label wins; the test fails if none matches.
            if (text.equals(view.getText().toString())) {
                return view;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** A finger scrolls the list to its end, then pulls the view up (SmartRefreshLayout's load-more gesture). */
    private static void dragUp(View view, RecyclerView list) {
        // An exact height of 800 makes the list shorter than its rows, so there is somewhere to
        // scroll and an end to reach.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 800);
        // A scroll of 1,000,000 pixels goes past any content height, so the list rests at its last
        // row.
        list.scrollBy(0, 1_000_000);
        long now = SystemClock.uptimeMillis();
        // The finger goes down at y 600, moves to 400 and then to 200, and lifts at 200 over 150
        // ms, an upward pull of 400 pixels that the refresh layout reads as load more.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 600, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, 200, 0));
        // Lets the load request and the adapter update that it posts run before the caller checks
        // the row count.
        AppDriver.idle();
    }

    /** Turns a wheel of the open date picker to a value, as a user's scroll does (the wheel tells its listener). */
    private static void turn(NumberPicker wheel, int value) throws Exception {
        // NumberPicker.setValue does not tell the OnValueChangeListener, so the internal setter is
        // called by reflection with notify set to true, as a real scroll does.
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(wheel, value, true);
    }

    /** Opens the date field's picker, picks the date and confirms it. */
    private static void pickDate(Activity activity, int fieldId, int year, int month, int day) throws Exception {
        // Opening the field shows the picker dialog; its NumberPicker wheels are taken in layout
        // order: year, month, day.
        press(activity, fieldId);
        Dialog picker = dialog();
        List<NumberPicker> wheels = views(picker.getWindow().getDecorView(), NumberPicker.class, new ArrayList<>());
        // Month and day are passed as the wheel shows them, so a date of 2025, 1, 1 turns the
        // wheels to 2025, 1 and 1.
        turn(wheels.get(0), year);
        turn(wheels.get(1), month);
        turn(wheels.get(2), day);
        tap(button(picker, "确定"));
    }

    /**
     * A38 and S11: the merchant's 我的 tab shows no bound account, the account is bound by an SMS
     * code after a wrong code is refused, and the merchant rows on 我的 and in 商家中心 open their
     * screens.
     */
    @Test
    public void a38s11TheMerchantIsLinkedAndRebindsAnAccountBySms() throws Exception {
        Activity home = myTabLinked(MERCHANT);
        // Before binding, the bound-account field shows 未绑定.
        assertTrue(texts(home).contains("未绑定"));

        click(home, R.id.rela_updateshooping1);
        Dialog bind = dialog();
        ((EditText) bind.findViewById(R.id.etCode)).setText("13600000088");
        tap(bind.findViewById(R.id.tvGetCode));
        // The server records the last code sent to each number, so the test can read the code it
        // must type.
        waitUntil(() -> server().lastSmsCode("13600000088") != null);
        String code = server().lastSmsCode("13600000088");
        EditText boxes = views(bind.findViewById(R.id.edit), EditText.class, new ArrayList<>()).get(0);
        // Types a code sure to differ from the real one: if the real code is 000000 it types
        // 111111, otherwise 000000.
        boxes.setText(code.equals("000000") ? "111111" : "000000");
        tap(bind.findViewById(R.id.text_right));
        // A wrong code must not bind the account; the dialog stays open and only the toast 验证码错误
        // appears.
        waitUntil(() -> "验证码错误".equals(toast()));
        boxes.setText(code);
        tap(bind.findViewById(R.id.text_right));
        // The tab shows the newly bound number once the bind has been saved, and the dialog has
        // closed by then.
        waitUntil(() -> ((TextView) home.findViewById(R.id.text_shangjia)).getText().toString().equals("13600000088"));
        assertFalse(bind.isShowing());
        // The server keeps the number in the user's accountBindOne field.
        assertEquals("13600000088", server().store().user(MERCHANT).getString("accountBindOne"));

        // rela_manage opens ManageActivity at once, with no request, so next() can be read without
        // waiting.
        click(home, R.id.rela_manage);
        assertTrue(next() instanceof ManageActivity);
        click(home, R.id.rela_shop_manage);
        // The shop-manage row starts its screen only after a request answers, hence the wait for a
        // started activity.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(next() instanceof ShopManageActivity);

        // 商家中心 holds the same rows
        click(home, R.id.linear_business);
        Activity centre = next();
        assertTrue(centre instanceof BusinessManageActivity);
        // The centre loads its own merchant info, so the bound number is waited for again on this
        // screen.
        waitUntil(() -> ((TextView) centre.findViewById(R.id.text_shangjia)).getText().toString().equals("13600000088"));
        press(centre, R.id.rela_shopfinance);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(next() instanceof ShopFinanceActivity);
    }

    /**
     * A38: an account with no linked merchant gets 未绑定 and a toast instead of a merchant screen.
     */
    @Test
    public void a38AUserWhoIsNoMerchantIsNotLinked() throws Exception {
        Activity home = home(BUYER);
        click(home, R.id.rbLayout5);
        waitUntil(() -> text(home, R.id.text_shangjia).equals("未绑定"));
        click(home, R.id.rela_manage);
        // The 暂无关联商家 toast appears with no wait, as the row checks the link flag locally.
        assertEquals("暂无关联商家", toast());
        assertNull(next());
        click(home, R.id.rela_shangjiaorder);
        // Merchant orders ask the server first, so 暂无权限 arrives asynchronously and no screen is
        // started.
        waitUntil(() -> "暂无权限".equals(toast()));
        assertNull(next());
    }

    /**
     * S12: the merchant's order list is filtered by date and state, pages on pull-up, and each
     * row's actions change the order on the server or start another screen.
     */
    @Test
    public void s12TheMerchantHandlesOrders() throws Exception {
        Activity home = myTabLinked(MERCHANT);
        click(home, R.id.rela_shangjiaorder);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity orders = next();
        assertTrue(orders instanceof ShangJiaOrderActivity);
        // this month's orders first: the seeded ones are from January 2025
        waitUntil(() -> "暂无关联的商家订单".equals(toast()) || rows(orders, R.id.recy_answer) > 0);
        assertFalse(rowTexts(orders, R.id.recy_answer).contains("订单备注：不要香菜"));

        // With 1 January 2025 as the start date, the query returns the seeded orders.
        pickDate(orders, R.id.mTvSelectedDate, 2025, 1, 1);
        press(orders, R.id.rela_chaxun);
        // Exactly 5 rows means only the first page has loaded, which the next pull must extend.
        waitUntil(() -> rows(orders, R.id.recy_answer) == 5);
        // five a page: pulling up at the end of the list loads the next page
        dragUp(orders.findViewById(R.id.main_SmartRefresh), orders.findViewById(R.id.recy_answer));
        waitUntil(() -> rows(orders, R.id.recy_answer) > 5);
        List<String> shown = rowTexts(orders, R.id.recy_answer);
        // The remark row only appears on a later page, so this proves the pull loaded more rows.
        assertTrue(shown.toString(), shown.contains("订单备注：不要香菜"));
        // The three state labels come from different seeded orders, so all of them are loaded.
        assertTrue(shown.contains("已完成") && shown.contains("配送中") && shown.contains("取单中"));

        // The second filter button keeps 已完成 and drops orders shown as 取单中 or 配送中.
        press(orders, R.id.linr_button_two);
        waitUntil(() -> rows(orders, R.id.recy_answer) > 0 && !rowTexts(orders, R.id.recy_answer).contains("取单中"));
        assertTrue(rowTexts(orders, R.id.recy_answer).contains("已完成"));
        assertFalse(rowTexts(orders, R.id.recy_answer).contains("配送中"));

        // The first filter button brings the 取单中 orders back, one of which is taken next.
        press(orders, R.id.linr_button_one);
        waitUntil(() -> rowTexts(orders, R.id.recy_answer).contains("取单中"));
        int position = rowOf(orders, R.id.recy_answer, "取单中");
        // The line_shangjia action of a 取单中 row asks 骑手是否取单？ in a dialog; confirming it changes
        // the order on the server.
        tapInRow(orders, R.id.recy_answer, position, R.id.line_shangjia);
        assertTrue(texts(orders).contains("骑手是否取单？"));
        tap(dialog().findViewById(R.id.text_right));
        // Order 100103 reaches psStatusCode 2 in the store once the confirm has been sent.
        waitUntil(() -> order("100103").getIntValue("psStatusCode") == 2);
        // The list reloads; at least 4 rows and no 取单中 label show the reload has finished.
        waitUntil(() -> rows(orders, R.id.recy_answer) >= 4 && !rowTexts(orders, R.id.recy_answer).contains("取单中"));

        int undelivered = rowOf(orders, R.id.recy_answer, "未配送");
        // The chargeback action of an undelivered row opens a dialog for the refund reason.
        tapInRow(orders, R.id.recy_answer, undelivered, R.id.line_chargeback);
        ((EditText) dialog().findViewById(R.id.text_content)).setText("商品售罄");
        tap(dialog().findViewById(R.id.text_right));
        // The reason comes back on the row with the 退款说明： prefix, and order 100104 is marked
        // refunded in the store.
        waitUntil(() -> rowTexts(orders, R.id.recy_answer).contains("退款说明：商品售罄"));
        assertTrue(order("100104").getBooleanValue("refunded"));

        // The buyer action confirms a call; the next started activity carries a tel: URI with the
        // buyer's number.
        tapInRow(orders, R.id.recy_answer, rowOf(orders, R.id.recy_answer, "退款说明：商品售罄"), R.id.line_maijia);
        tap(dialog().findViewById(R.id.text_right));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:13900000000", dial.getDataString());

        // The goods action of the remarked order opens the list of goods that order holds.
        tapInRow(orders, R.id.recy_answer, rowOf(orders, R.id.recy_answer, "订单备注：不要香菜"), R.id.line_shooping);
        Activity goods = next();
        assertTrue(goods instanceof ShoopingListActivity);
        assertTrue(texts(goods).contains("牛肉面"));

        // the title bar's time button opens the order settings, whose voice test rings the shop's next poll
        for (ImageView view : views(orders.findViewById(R.id.rightClickView), ImageView.class, new ArrayList<>())) {
            if (view.getVisibility() == View.VISIBLE) {
                tap(view);
            }
        }
        Activity settings = next();
        assertTrue(settings instanceof OrderSettingActivity);
        press(settings, R.id.rela_voice);
        // The voice test sets the shop's voiceTest flag on the server and answers 测试成功.
        waitUntil(() -> "测试成功".equals(toast()));
        assertTrue(server().store().find("shops", "shopNo", "S1001").getBooleanValue("voiceTest"));
    }

    /** Starts the screen the app moved to last, keeping its lifecycle in the test's hand (to leave and come back). */
    private static <T extends Activity> ActivityController<T> screen(Class<T> type) {
        // Takes each pending started intent in turn and keeps the last, so the controller is built
        // for the screen started most recently and earlier intents are discarded.
        Intent intent = null;
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            intent = i;
        }
        assertNotNull("no screen started", intent);
        // Checks the intent targets the expected class before building it, so a wrong navigation
        // fails here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume with the real intent, so it
        // reads its extras as it would in the app.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        AppDriver.idle();
        return controller;
    }

    /** Leaves the screen for the next one the app started. */
    private static <T extends Activity> ActivityController<T> leaveFor(ActivityController<?> from, Class<T> type) {
        // The screen below is paused and stopped, as happens when a new screen covers it, so its
        // onRestart and onResume run when it is brought back.
        from.pause().stop();
        return screen(type);
    }

    /** Comes back to a screen when the one over it has finished. */
    private static void back(ActivityController<?> over, ActivityController<?> to) throws Exception {
        // Returns only after the screen over it calls finish, usually when its save request has
        // answered.
        waitUntil(() -> over.get().isFinishing());
        over.pause().stop().destroy();
        // Restart and resume give the screen below the callbacks it would get on return, which is
        // where these screens reload their lists.
        to.restart().resume();
        AppDriver.idle();
    }

    private static void waitForScreen() throws Exception {
        // Some rows start their screen only after a request answers, so this polls the
        // application's started-activity queue without taking from it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** The shop-centre row of 我的 (granted by the stand-in) opens its screen. */
    private static <T extends Activity> ActivityController<T> fromMyTab(int rowId, Class<T> type) throws Exception {
        // Each call logs in afresh and waits for the merchant link before clicking the row.
        Activity home = myTabLinked(MERCHANT);
        click(home, rowId);
        waitForScreen();
        return screen(type);
    }

    private static String text(Activity activity, int id) {
        // Reads a TextView's current text; a view of another type makes the cast throw.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * S13: a paid order for the shop makes the takeaway tab play a sound, and the background
     * service keeps listening while Home is stopped.
     */
    @Test
    public void s13ANewOrderRingsOnTheTakeawayTabAndInTheBackground() throws Exception {
        // Every media source reports one hour of duration, so the shadow player can prepare and
        // keeps playing through the checks.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        PolyvBackgroundPlayService service = Robolectric.setupService(PolyvBackgroundPlayService.class);
        // Binding to the service returns the binder of the instance created above, so the test can
        // read that service's foreground state.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PolyvBackgroundPlayService.class),
                service.onBind(new Intent()));
        // log in as home(...) does, but keep Home's lifecycle in the test's hand (to leave the app and come back)
        server();
        // Launch, accept the dialog on the splash screen, then log in by SMS code.
        Activity splash = launch();
        click(splash, R.id.confirm_text);
        Activity login = next();
        click(login, R.id.tv_change_pass_view);
        type(login, R.id.etPhoneNumber, MERCHANT);
        type(login, R.id.etCode, AppDriver.newSmsCode(login, MERCHANT));
        click(login, R.id.checkXy);
        click(login, R.id.btnNext);
        waitUntil(login::isFinishing);
        // Home is built from the intent the login started, so the test owns its lifecycle.
        ActivityController<HomeActivity> home = screen(HomeActivity.class);
        // Lets just over half a second of wall-clock time pass, which the looper's idling does not
        // move.
        Thread.sleep(510);
        AppDriver.idleFor(300);
        HomePageFragment takeaway = null;
        for (Fragment fragment : home.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomePageFragment) {
                takeaway = (HomePageFragment) fragment;
            }
        }
        assertNotNull(takeaway);
        Field timer = HomePageFragment.class.getDeclaredField("timer");
        timer.setAccessible(true);
        Field player = HomePageFragment.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        // A final copy of the found tab, for use inside the lambdas.
        HomePageFragment tab = takeaway;
        // The tab's private timer appears once its order polling has been started.
        waitUntil(() -> timer.get(tab) != null);
        AppDriver.idleFor(1000);

        // a buyer's order for the shop, placed through the takeaway's order endpoint and paid
        String orderNo = placeOrder(MERCHANT, "5", "1", 2);
        assertTrue(server().markPaid(orderNo));
        // A fresh paid order has not been notified yet, so any later change comes from the tab's
        // poll.
        assertFalse(order(orderNo).getBooleanValue("notified"));
        // Advances the clock 30 seconds so the polling timer fires at least once.
        AppDriver.idleFor(30_000);
        waitUntil(() -> order(orderNo).getBooleanValue("notified"));
        MediaPlayer sound = (MediaPlayer) player.get(tab);
        // The tab's player, read by reflection, is playing once the alert has been raised.
        waitUntil(sound::isPlaying);

        home.pause().stop();
        // Stopping Home leaves a notification; its title 正在后台监听订单 shows the service is listening
        // in the foreground.
        Notification notification = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("正在后台监听订单", shadowOf(notification).getContentTitle().toString());
        assertFalse(shadowOf(service).isForegroundStopped());
        home.restart().resume();
        // Coming back to Home takes the service out of the foreground.
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    /** Places a takeaway order through the stand-in's order endpoint (as the app's cart does) and returns its number. */
    private static String placeOrder(String phone, String addressId, String goodId, int num) throws Exception {
        // The form carries the fields that the endpoint reads: token, address, the goods list,
        // payment type and address text.
        FormBody form = new FormBody.Builder()
                .add("token", server().tokenOf(phone))
                .add("addressId", addressId)
                .add("wmGoods", "[{\"goodId\":\"" + TripesDesUtils.des3Encode(goodId.getBytes(StandardCharsets.UTF_8))
                        + "\",\"goodNum\":\"" + num + "\"}]")
                .add("payType", "1")
                .add("specificAddress", "江苏省南京市玄武区示例路8号")
                .build();
        Request request = new Request.Builder().url(server().baseUrl() + "/CKCLIENTAPI/wx/wmPay.do").post(form).build();
        // try-with-resources closes the response whether the assertions pass or fail.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject body = JSON.parseObject(response.body().string());
            // Any responseCode other than 0000 fails the test and prints the whole body.
            assertEquals(body.toString(), "0000", body.getString("responseCode"));
            return body.getJSONObject("data").getString("orderNo");
        }
    }

    /**
     * S14: goods are filtered by category, then one good is added, edited and deleted, each
     * checked in the list and in the server's goods table.
     */
    @Test
    public void s14TheMerchantManagesGoods() throws Exception {
        ActivityController<ManageActivity> manage = fromMyTab(R.id.rela_manage, ManageActivity.class);
        Activity screen = manage.get();
        // Waits for at least three category tabs and five goods, since both lists load separately.
        waitUntil(() -> rows(screen, R.id.more_table) >= 3 && rows(screen, R.id.more_rv) >= 5);
        List<String> tabs = rowTexts(screen, R.id.more_table);
        assertEquals("全部", tabs.get(0));
        assertTrue(tabs.contains("面食") && tabs.contains("小菜"));
        assertTrue(rowTexts(screen, R.id.more_rv).containsAll(Arrays.asList("牛肉面", "卤蛋", "状态：已上架")));

        // The tab row's position is found by the text 小菜 in the tab list, which matches the
        // adapter order.
        tapInRow(screen, R.id.more_table, tabs.indexOf("小菜"), R.id.line_bag);
        // The filter shows only goods of that category, so 牛肉面 disappears.
        waitUntil(() -> !rowTexts(screen, R.id.more_rv).contains("牛肉面"));
        assertTrue(rowTexts(screen, R.id.more_rv).containsAll(Arrays.asList("卤蛋", "凉拌黄瓜")));

        // add a good in the category 小菜
        press(screen, R.id.line_addgoods);
        ActivityController<AddGoodsActivity> add = leaveFor(manage, AddGoodsActivity.class);
        Activity form = add.get();
        // The category spinner fills from a request; at least two entries must be present before
        // picking one.
        waitUntil(() -> ((Spinner) form.findViewById(R.id.spinner_type)).getCount() >= 2);
        press(form, R.id.text_save);
        // Saving with an empty name is refused locally with a toast and sends nothing.
        assertEquals("请输入商品名称", toast());
        type(form, R.id.edit_name, "酱牛肉");
        type(form, R.id.edit_price, "16.00");
        type(form, R.id.edit_stock, "30");
        Spinner types = form.findViewById(R.id.spinner_type);
        // Selects the entry whose text equals 小菜; with several matches the last one would be kept.
        for (int i = 0; i < types.getCount(); i++) {
            if ("小菜".equals(types.getItemAtPosition(i))) {
                types.setSelection(i);
            }
        }
        press(form, R.id.text_save);
        // The form finishes after the save answers, and Manage then reloads its list on resume.
        back(add, manage);
        waitUntil(() -> rowTexts(screen, R.id.more_rv).contains("酱牛肉"));
        JSONObject added = server().store().find("goods", "name", "酱牛肉");
        // The category 小菜 is stored as type 2; the new good is stored with status 1 and the
        // merchant's shop S1001.
        assertEquals("2", added.getString("type"));
        assertEquals("16.00", added.getString("priceLs"));
        assertEquals("1", added.getString("status"));
        assertEquals("S1001", added.getString("shopNo"));

        // edit it
        tapInRow(screen, R.id.more_rv, rowOf(screen, R.id.more_rv, "酱牛肉"), R.id.line_update);
        ActivityController<AddGoodsActivity> edit = leaveFor(manage, AddGoodsActivity.class);
        // The edit form is filled from the good chosen, so its stored price shows.
        assertEquals("16.00", text(edit.get(), R.id.edit_price));
        type(edit.get(), R.id.edit_price, "18.50");
        press(edit.get(), R.id.text_save);
        back(edit, manage);
        // The list shows prices with a ￥ prefix, so 18.50 appears as ￥18.50.
        waitUntil(() -> rowTexts(screen, R.id.more_rv).contains("￥18.50"));
        assertEquals("18.50", server().store().find("goods", "name", "酱牛肉").getString("priceLs"));

        // delete it
        tapInRow(screen, R.id.more_rv, rowOf(screen, R.id.more_rv, "酱牛肉"), R.id.line_del);
        // Delete works in place with no confirm; the count above 0 proves the list has reloaded
        // rather than emptied.
        waitUntil(() -> !rowTexts(screen, R.id.more_rv).contains("酱牛肉") && rows(screen, R.id.more_rv) > 0);
        assertNull(server().store().find("goods", "name", "酱牛肉"));
    }

    /**
     * S15: a category is added, renamed and deleted, and its record in goodsTypes follows each
     * step.
     */
    @Test
    public void s15TheMerchantManagesCategories() throws Exception {
        // The list needs both seeded categories, 面食 and 小菜, before the checks.
        ActivityController<ShoopingClassListActivity> list = fromMyTab(R.id.rela_type, ShoopingClassListActivity.class);
        Activity screen = list.get();
        waitUntil(() -> rows(screen, R.id.recy_answer) >= 2);
        assertTrue(rowTexts(screen, R.id.recy_answer).containsAll(Arrays.asList("面食", "小菜", "状态：启用")));

        press(screen, R.id.line_addclass);
        ActivityController<AddClassActivity> add = leaveFor(list, AddClassActivity.class);
        type(add.get(), R.id.edit_name, "汤品");
        type(add.get(), R.id.edit_sort, "3");
        // On this form line_addgoods is the save button.
        press(add.get(), R.id.line_addgoods);
        back(add, list);
        waitUntil(() -> rowTexts(screen, R.id.recy_answer).contains("汤品"));
        JSONObject soup = server().store().find("goodsTypes", "typeName", "汤品");
        assertEquals("S1001", soup.getString("shopNo"));
        assertEquals("3", soup.getString("sort"));
        // A new category is stored with typeStatus 0, sort 3 and the shop S1001.
        assertEquals("0", soup.getString("typeStatus"));

        tapInRow(screen, R.id.recy_answer, rowOf(screen, R.id.recy_answer, "汤品"), R.id.line_update);
        ActivityController<AddClassActivity> edit = leaveFor(list, AddClassActivity.class);
        assertEquals("汤品", text(edit.get(), R.id.edit_name));
        type(edit.get(), R.id.edit_name, "汤类");
        press(edit.get(), R.id.line_addgoods);
        back(edit, list);
        waitUntil(() -> rowTexts(screen, R.id.recy_answer).contains("汤类"));
        // Looked up by the id saved before the rename, so the same record must now hold the new
        // name.
        assertEquals("汤类", server().store().find("goodsTypes", "id", soup.getString("id")).getString("typeName"));

        // the row's delete removes the category (not a good of the same id)
        int goods = server().store().table("goods").size();
        tapInRow(screen, R.id.recy_answer, rowOf(screen, R.id.recy_answer, "汤类"), R.id.line_del);
        waitUntil(() -> "删除成功".equals(toast()));
        waitUntil(() -> rows(screen, R.id.recy_answer) > 0 && !rowTexts(screen, R.id.recy_answer).contains("汤类"));
        assertNull(server().store().find("goodsTypes", "id", soup.getString("id")));
        assertEquals(goods, server().store().table("goods").size());
    }

    /** Opens the time picker of the field, turns its wheels and confirms. */
    private static void pickTime(Activity activity, int fieldId, int hour, int minute) throws Exception {
        press(activity, fieldId);
        Dialog picker = dialog();
        List<NumberPicker> wheels = views(picker.getWindow().getDecorView(), NumberPicker.class, new ArrayList<>());
        // Sets hour, minute and second wheels directly; the saved time comes from the dialog's
        // confirm, giving a text such as 08:30:00 for 8, 30.
        wheels.get(0).setValue(hour);
        wheels.get(1).setValue(minute);
        wheels.get(2).setValue(0);
        tap(button(picker, "确定"));
    }

    /**
     * S16: the shop settings refuse too low a fee, then save closed status, hours, fees, type and
     * bank account, and then switch back.
     */
    @Test
    public void s16TheMerchantEditsTheShopSettings() throws Exception {
        ActivityController<ShopManageActivity> manage = fromMyTab(R.id.rela_shop_manage, ShopManageActivity.class);
        Activity screen = manage.get();
        // The form is filled from the shop's record; the start time reaching 09:00:00 shows it has
        // loaded.
        waitUntil(() -> text(screen, R.id.starttime).equals("09:00:00"));
        assertEquals("15", text(screen, R.id.edit_qsf));
        assertEquals("美食", text(screen, R.id.text_class));
        assertTrue(((RadioButton) screen.findViewById(R.id.radiobutton1)).isChecked());

        type(screen, R.id.edit_qsf, "0");
        press(screen, R.id.line_update);
        // A fee of 0 is refused locally with 起送费不能低于1元 and nothing is saved.
        assertEquals("起送费不能低于1元", toast());

        // closed, other hours, fees, type and account
        press(screen, R.id.radiobutton2);
        pickTime(screen, R.id.starttime, 8, 30);
        pickTime(screen, R.id.endtime, 20, 0);
        assertEquals("08:30:00", text(screen, R.id.starttime));
        type(screen, R.id.edit_qsf, "20");
        type(screen, R.id.edit_dbf, "2");
        type(screen, R.id.edit_bankAccountName, "赵店长");
        type(screen, R.id.edit_bankCardNo, "6222020000009999");
        type(screen, R.id.edit_kaihuhang, "示例银行玄武支行");
        pickShopType(screen, "文具");
        press(screen, R.id.line_update);
        waitUntil(() -> "保存成功".equals(toast()));
        JSONObject shop = server().store().find("shops", "shopNo", "S1001");
        assertEquals("0", shop.getString("openStatus"));
        assertEquals("08:30:00", shop.getString("openStartTime"));
        assertEquals("20:00:00", shop.getString("openEndTime"));
        assertEquals("20", shop.getString("qsf"));
        assertEquals("2", shop.getString("dbf"));
        // 文具 is stored as shopType 3.
        assertEquals("3", shop.getString("shopType"));
        assertEquals("6222020000009999", shop.getString("bankCardNo"));

        // open again in its own type and fees (the takeaway lists it there)
        press(screen, R.id.radiobutton1);
        type(screen, R.id.edit_qsf, "15");
        type(screen, R.id.edit_dbf, "1");
        pickShopType(screen, "美食");
        // Clears the toast left by the first save, so the wait below needs a new 保存成功.
        ShadowToast.reset();
        press(screen, R.id.line_update);
        waitUntil(() -> "保存成功".equals(toast()));
        assertEquals("1", shop.getString("openStatus"));
        assertEquals("1", shop.getString("shopType"));
        assertEquals("15", shop.getString("qsf"));
    }

    private static void pickShopType(Activity screen, String name) throws Exception {
        // Opens the type dialog; its list rows are laid out one by one to read their texts.
        press(screen, R.id.rela_class);
        RecyclerView list = dialog().findViewById(R.id.recy_yearlist);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            List<String> texts = new ArrayList<>();
            collect(row, texts);
            // Taps the first row that shows the name and stops; if no row matches, the assertion
            // after the loop fails.
            if (texts.contains(name)) {
                tap(row.findViewById(R.id.line_take_phone));
                break;
            }
        }
        assertEquals(name, text(screen, R.id.text_class));
    }

    /**
     * S17: daily statements load from a chosen start date, a day's details list its orders, and a
     * withdrawal changes that day's status.
     */
    @Test
    public void s17TheMerchantReadsDailyStatementsAndWithdraws() throws Exception {
        ActivityController<ShopFinanceActivity> finance = fromMyTab(R.id.rela_shopfinance, ShopFinanceActivity.class);
        Activity screen = finance.get();
        // Gives the first load time to answer; the default range must not include January 2025.
        AppDriver.idleFor(300);
        assertFalse(rowTexts(screen, R.id.recy_answer).contains("2025-01-10"));

        // a new start date reloads the list
        pickDate(screen, R.id.mTvSelectedDate, 2025, 1, 1);
        waitUntil(() -> rowTexts(screen, R.id.recy_answer).contains("2025-01-10"));
        List<String> shown = rowTexts(screen, R.id.recy_answer);
        // The loaded rows include 2025-01-12 and an amount of ￥46.00, along with both payout
        // states.
        assertTrue(shown.toString(), shown.contains("2025-01-12") && shown.contains("￥46.00"));
        assertTrue(shown.contains("打款成功") && shown.contains("未操作"));
        // The row of 2025-01-10 is used for both the details and the withdrawal.
        int day = rowOf(screen, R.id.recy_answer, "2025-01-10");

        tapInRow(screen, R.id.recy_answer, day, R.id.line_details);
        // The details dialog lists the day's orders 100101 and 100102.
        waitUntil(() -> texts(screen).contains("订单号：100102"));
        assertTrue(texts(screen).contains("订单号：100101"));
        // Dismissed so the next dialog() call finds the withdrawal dialog and not this one.
        dialog().dismiss();

        tapInRow(screen, R.id.recy_answer, day, R.id.text_ordertype);
        Dialog withdraw = dialog();
        assertTrue(withdraw.isShowing());
        tap(withdraw.findViewById(R.id.text_right));
        waitUntil(() -> "提现成功".equals(toast()));
        // Statement 9101 gets dkStatus 1, and the row then shows 正在处理.
        assertEquals("1", server().store().find("shopDayOrders", "id", "9101").getString("dkStatus"));
        waitUntil(() -> rowTexts(screen, R.id.recy_answer).contains("正在处理"));
    }

    /**
     * S18: the station master's list is empty for the default range, fills from 1 January 2025,
     * filters by state, calls a merchant and opens order and good details.
     */
    @Test
    public void s18TheStationMasterSeesTheOrdersPassingThrough() throws Exception {
        ActivityController<StationActivity> station = fromMyTab(R.id.rela_station, StationActivity.class);
        Activity screen = station.get();
        waitUntil(() -> "暂无关联的商家订单".equals(toast()));
        // The empty answer leaves no rows, not stale ones.
        assertEquals(0, rows(screen, R.id.recy_answer));

        pickDate(screen, R.id.mTvSelectedDate, 2025, 1, 1);
        press(screen, R.id.rela_chaxun);
        waitUntil(() -> rowTexts(screen, R.id.recy_answer).contains("家常菜馆"));
        assertTrue(rowTexts(screen, R.id.recy_answer).contains("小区面馆"));
        // Orders from two shops, at least five rows.
        assertTrue(rows(screen, R.id.recy_answer) >= 5);

        // The second filter drops the row of 家常菜馆 and every 配送中 row, keeping 已完成.
        press(screen, R.id.linr_button_two);
        waitUntil(() -> rows(screen, R.id.recy_answer) > 0 && !rowTexts(screen, R.id.recy_answer).contains("家常菜馆"));
        assertFalse(rowTexts(screen, R.id.recy_answer).contains("配送中"));
        assertTrue(rowTexts(screen, R.id.recy_answer).contains("已完成"));
        int done = rowOf(screen, R.id.recy_answer, "已完成");

        // The merchant-phone action shows the number in a dialog; confirming starts a tel: intent
        // with it.
        tapInRow(screen, R.id.recy_answer, done, R.id.line_shangjiaphone);
        assertTrue(texts(screen).contains("13000001001"));
        tap(dialog().findViewById(R.id.text_right));
        assertEquals("tel:13000001001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // Order details open on a new screen that shows the remark 不要香菜 and the good 牛肉面.
        tapInRow(screen, R.id.recy_answer, done, R.id.line_order_details);
        ActivityController<StationDetailsActivity> details = leaveFor(station, StationDetailsActivity.class);
        assertTrue(texts(details.get()).contains("不要香菜"));
        assertTrue(texts(details.get()).contains("牛肉面"));
        // The first goods row opens that good's detail screen, which shows its description once
        // loaded.
        tapInRow(details.get(), R.id.recy_answer, 0, R.id.line_order_details);
        Activity good = leaveFor(details, ShoopingDetailsActivity.class).get();
        waitUntil(() -> texts(good).contains("牛肉面，现做现卖。"));
    }

    /** The position of the first row of the list that shows the text. */
    private static int rowOf(Activity activity, int listId, String text) {
        // Lays out and reads each row in turn until one of its visible texts equals the text
        // exactly.
        for (int i = 0; i < rows(activity, listId); i++) {
            List<String> texts = new ArrayList<>();
            collect(row(activity, listId, i), texts);
            if (texts.contains(text)) {
                return i;
            }
        }
        // No matching row fails the test, naming the text sought.
        throw new AssertionError("no row shows " + text);
    }
}
