/*
 * Runs the takeaway jobs from the launcher against the stub server: shop lists and paging, the
 * delivery area, a shop's goods, the cart, ordering with WeChat pay, addresses, certificates,
 * coupons, favourites, and the order lists of the customer and the rider. The tall screen
 * qualifier makes long lists lay out many rows, so rows can be found by their text, and the
 * PlaceFinder shadow answers geocoding. Helpers find views by exact text (text, row), click
 * without the guard (tap, press), start the screen the app asked for (next, nextScreen), replay
 * the return to a screen (backTo, returnResult) and pull up for load-more (pullUp). Network
 * answers land on other threads, so every check that depends on one waits with waitUntil; outcomes
 * are then read from the screen and from the server's Store.
 */
package com.almelin.student.view.newpage;

import static com.almelin.student.AppDriver.click;
import static com.almelin.student.AppDriver.idle;
import static com.almelin.student.AppDriver.next;
import static com.almelin.student.AppDriver.server;
import static com.almelin.student.AppDriver.settle;
import static com.almelin.student.AppDriver.texts;
import static com.almelin.student.AppDriver.toast;
import static com.almelin.student.AppDriver.type;
import static com.almelin.student.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.almelin.student.AppDriver;
import com.almelin.student.R;
import com.almelin.student.stubserver.Store;
import com.almelin.student.view.fragment.AboutMyFragment;
import com.almelin.student.view.newpage.activity.AdressActivity;
import com.almelin.student.view.newpage.activity.AdressListActivity;
import com.almelin.student.view.newpage.activity.BusinessActivity;
import com.almelin.student.view.newpage.activity.CartActivity;
import com.almelin.student.view.newpage.activity.ColloctActivity;
import com.almelin.student.view.newpage.activity.CoponActivity;
import com.almelin.student.view.newpage.activity.EditorActivity;
import com.almelin.student.view.newpage.activity.ImagePreviewActivity;
import com.almelin.student.view.newpage.activity.MapActvity;
import com.almelin.student.view.newpage.activity.MapChooseActivity;
import com.almelin.student.view.newpage.activity.OrderListActivity;
import com.almelin.student.view.newpage.activity.OrderResultActivity;
import com.almelin.student.view.newpage.activity.RiderActivity;
import com.almelin.student.view.newpage.activity.ShoopingDetailsActivity;
import com.almelin.student.view.newpage.activity.ShoopingListActivity;
import com.almelin.student.view.newpage.activity.home.AmplifyActivity;
import com.almelin.student.view.newpage.activity.home.TalentActivity;
import com.almelin.student.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Jobs S1-S10: the takeaway tab of Home (shops, area, goods, cart and order, addresses, certificates, coupons,
 * favourites) and 我的's takeaway orders and rider orders, from the launcher against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp", shadows = TakeawayJobsTest.PlaceFinder.class)
public class TakeawayJobsTest {

    /**
     * The host has no geocoding service (Robolectric's Geocoder waits for one until it times out): this one knows
     * the places that a test names and finds nothing else.
     */
    @Implements(Geocoder.class)
    public static class PlaceFinder {
        /**
         * Place name to address; an entry is found only when the geocoder is asked for the exact
         * same string. Entries are added by the tests (s5) and stay in the map for the rest of the
         * run.
         */
        static final Map<String, Address> PLACES = new HashMap<>();

        @Implementation
        public List<Address> getFromLocationName(String name, int maxResults) {
            // A name that was not registered yields an empty list, never null, so the app sees
            // "nothing found" rather than a failure.
            Address place = PLACES.get(name);
            return place == null ? new ArrayList<Address>() : new ArrayList<>(Collections.singletonList(place));
        }
    }

    /** From the launcher through consent and SMS login to Home on its default tab (外卖). */
    private static Activity home(String phone) throws Exception {
        // Home counts as ready only when "小区面馆" shows, the shop whose row and goods the tests
        // below use.
        Activity home = AppDriver.home(phone);
        waitUntil(() -> texts(home).contains("小区面馆"));
        return home;
    }

    private static Store store() throws Exception {
        return server().store();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The content of the open dialog. */
    private static View dialog() {
        // The decor view of the dialog shown last; with no dialog ever shown, getLatestDialog
        // returns null and this throws.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The shown text view with exactly this text, or null. */
    private static TextView text(View view, String text) {
        // Depth-first search over the view tree. An invisible view cuts off its whole subtree, a
        // text is matched after trimming and only exactly, and the first match in child order
        // wins.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list that shows this text. */
    private static View row(View root, String text) {
        // The climb goes up from the matched text until its parent is a RecyclerView or an
        // AdapterView, which gives the list item that holds the text, so buttons in the same row
        // can then be found by id; the text must lie inside such a list.
        View view = text(root, text);
        assertNotNull("no row shows " + text, view);
        while (!(view.getParent() instanceof RecyclerView) && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the view (the app guards only Home's tabs and 我的's rows against double clicks: AppDriver.click). */
    private static void tap(View view) {
        // A failed lookup stops the test with an assertion error here rather than with a
        // NullPointerException inside performClick.
        assertNotNull(view);
        view.performClick();
        // Only work already posted on the main looper runs here; answers from the server come
        // later on other threads, so the tests follow a tap with waitUntil whenever they depend on
        // one.
        idle();
    }

    private static void press(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    private static void tap(View root, String text) {
        tap(text(root, text));
    }

    /** How many shown texts read exactly this. */
    private static int count(Activity activity, String text) {
        // Exact matches among texts(), which also covers the dialog showing; for example each shop
        // row shows "资质" once, so 10 means ten shop rows.
        return Collections.frequency(texts(activity), text);
    }

    /** Like next(), past the system's permission dialog: the screen of this app that was started last. */
    private static Activity nextScreen() {
        // Every queued intent is consumed, but only those naming a component are kept, so an
        // implicit intent started after the app's own screen cannot hide it; the last one kept is
        // started.
        Intent last = null;
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            if (i.getComponent() != null) {
                last = i;
            }
        }
        return last == null ? null : AppDriver.start(last);
    }

    /** The screen comes back to the front (the screen on top of it closed). */
    private static void backTo(Activity activity) {
        // The pause, stop, restart, start and resume callbacks run in the order the platform uses
        // when a covering screen closes, so the screen's reload on its return takes place; idle
        // then runs what those callbacks posted.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        instrumentation.callActivityOnRestart(activity);
        instrumentation.callActivityOnStart(activity);
        instrumentation.callActivityOnResume(activity);
        idle();
    }

    /** The screen that was started for a result hands it back to the screen that started it. */
    private static void returnResult(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        // The child's own intent stands for the request, together with the result code and data it
        // set; the assertion above requires the child to have finished first, as the platform
        // would.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    /** Pulls the list of a SmartRefreshLayout up past its end (load more). */
    private static void pullUp(Activity activity, int layoutId) {
        // The layout's children are scrolled to their end first, so that the drag below counts as
        // a pull past the last row rather than a scroll.
        ViewGroup layout = activity.findViewById(layoutId);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).scrollToPosition(((RecyclerView) child).getAdapter().getItemCount() - 1);
            } else {
                // 1 << 20 = 1048576 px, more than any of these lists can scroll, so a
                // non-RecyclerView child ends at its bottom.
                child.scrollBy(0, 1 << 20);
            }
        }
        long now = SystemClock.uptimeMillis();
        // A synthetic drag from y = 400 up to y = 100 in three steps over 150 ms, then a release,
        // all at x = 100; for the refresh layout this is an upward pull that starts loading the
        // next page.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 250, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, 100, 0));
        idle();
    }

    /** The view of Home's tab that shows this fragment. */
    private static Fragment fragment(Activity home, Class<?> type) {
        // The first fragment of the type that the support fragment manager holds, whether shown or
        // hidden; with none, the test fails naming the type.
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static JSONObject user(String phone) throws Exception {
        return store().user(phone);
    }

    // ---------------------------------------------------------------- S1

    @Test
    public void s1CategoriesAndShopsPagedAndTheAreaLabel() throws Exception {
        Activity home = home("13800000000");
        View tab = fragment(home, HomePageFragment.class).getView();
        List<String> shown = texts(home);
        // The categories come from the server; 美食 is chosen by default, so its shops fill the
        // list.
        assertTrue(shown.containsAll(Arrays.asList("美食", "超市", "文具")));
        // The area label reads province, city and district from the user's stored area.
        assertEquals("江苏省南京市玄武区", ((TextView) tab.findViewById(R.id.text_address)).getText().toString());
        // page 1 of 美食: the first ten of its twelve shops
        assertTrue(shown.contains("汉堡店"));
        assertFalse(shown.contains("盖浇饭"));
        // Each shop row shows "资质" once, so ten counts mean exactly one page of ten rows.
        assertEquals(10, count(home, "资质"));
        // a shop's row shows its recommended goods
        waitUntil(() -> text(row(tab, "小区面馆"), "大排面") != null);
        assertNotNull(text(row(tab, "小区面馆"), "牛肉面"));
        // 阳春面 is one of the shop's goods but not among those its row recommends.
        assertEquals(null, text(row(tab, "小区面馆"), "阳春面"));

        // Loading more fetches page 2: 麻辣烫 appears and the count reaches 12, all shops of 美食.
        pullUp(home, R.id.SmartRefresh);
        waitUntil(() -> texts(home).contains("麻辣烫"));
        assertEquals(12, count(home, "资质"));

        tap(tab, "超市");
        waitUntil(() -> texts(home).contains("便民超市") && !texts(home).contains("小区面馆"));
        // Switching to 超市 replaces the list instead of adding to it: only the two shops of
        // shopType "2" show, and 小区面馆 is gone.
        assertEquals(Arrays.asList("便民超市", "水果店"), shopNames(home, store().filter("shops", "shopType", "2")));
        assertEquals(2, count(home, "资质"));
    }

    /** The names of these shops that the screen shows. */
    private static List<String> shopNames(Activity activity, JSONArray shops) {
        // The shops are walked in the order the store keeps them, and those whose name shows
        // anywhere on screen are kept, so the result follows store order, not screen order.
        List<String> names = new ArrayList<>();
        for (Object o : shops) {
            String name = ((JSONObject) o).getString("shopName");
            if (texts(activity).contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    // ---------------------------------------------------------------- S2

    @Test
    public void s2SetTheDeliveryAreaLevelByLevel() throws Exception {
        Activity home = home("13900000000");
        View tab = fragment(home, HomePageFragment.class).getView();
        tap(tab.findViewById(R.id.text_address));
        Activity area = next();
        assertTrue(area instanceof AdressActivity);

        // Confirming before any level is picked is refused with the toast asking for a province.
        press(area, R.id.line_querenadress);
        assertEquals("请选择省份", toast());

        String[][] picks = {{"江苏省", "安徽省"}, {"南京市", "无锡市"}, {"玄武区", "秦淮区"}, {"玄武门街道", "梅园新村街道"}};
        // For each level: tap its label, wait until the dialog shows the second choice (so its
        // list has loaded), tap the row of the first choice, and the label must then show that
        // choice. The four levels go in order, because each list depends on the level picked
        // before it.
        int[] levels = {R.id.text_sheng, R.id.text_shi, R.id.text_qu, R.id.text_zhen};
        for (int i = 0; i < levels.length; i++) {
            press(area, levels[i]);
            final String[] choices = picks[i];
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && text(dialog(), choices[1]) != null);
            tap(row(dialog(), choices[0]));
            assertEquals(choices[0], ((TextView) area.findViewById(levels[i])).getText().toString());
        }
        press(area, R.id.line_querenadress);
        waitUntil(area::isFinishing);
        assertEquals("保存成功", toast());
        // The user's area ids are saved from province down to street, one per level, in the order
        // they were picked.
        assertEquals(Arrays.asList("32", "3201", "320102", "320102002"), user("13900000000").getJSONArray("areaIds"));

        // page 2 loaded before coming back: the tab reloads from page 1 with the new label
        pullUp(home, R.id.SmartRefresh);
        waitUntil(() -> texts(home).contains("麻辣烫"));
        // Home comes back to the front as if the area screen had just closed; its label must show
        // all four levels and the list must be back at ten rows.
        backTo(home);
        waitUntil(() -> "江苏省南京市玄武区玄武门街道".equals(
                ((TextView) tab.findViewById(R.id.text_address)).getText().toString()) && count(home, "资质") == 10);
        // 麻辣烫 exists only on page 2, so its absence shows that the list reloaded from page 1.
        assertFalse(texts(home).contains("麻辣烫"));
    }

    // ---------------------------------------------------------------- S3

    /** Home → the shop's row → its BusinessActivity with the goods of its first category. */
    private static Activity shop(Activity home, String name, String firstGood) throws Exception {
        // The tap goes to the whole row of the shop; the shop screen counts as ready once the
        // given good of its first category shows.
        tap(row(fragment(home, HomePageFragment.class).getView(), name));
        Activity shop = next();
        assertTrue(shop instanceof BusinessActivity);
        waitUntil(() -> texts(shop).contains(firstGood));
        return shop;
    }

    @Test
    public void s3AShopsGoodsByCategoryAndAProductsDetails() throws Exception {
        Activity shop = shop(home("13800000000"), "小区面馆", "牛肉面");
        // The first category, 面食, is open: its goods and prices show, while goods of 小菜 such as 卤蛋
        // do not yet.
        waitUntil(() -> texts(shop).containsAll(Arrays.asList("小区面馆", "面食", "小菜", "牛肉面", "￥18.00", "阳春面", "大排面")));
        assertFalse(texts(shop).contains("卤蛋"));

        // Tapping the category 小菜 in more_table swaps the goods list: 卤蛋 and 凉拌黄瓜 appear and 牛肉面
        // goes.
        tap(shop.findViewById(R.id.more_table), "小菜");
        waitUntil(() -> texts(shop).contains("卤蛋"));
        assertTrue(texts(shop).containsAll(Arrays.asList("凉拌黄瓜", "￥6.00")));
        assertFalse(texts(shop).contains("牛肉面"));

        // The detail screen opens from the vper_item_layout inside the row, not from the row
        // itself.
        tap(row(shop.findViewById(R.id.more_rv), "凉拌黄瓜").findViewById(R.id.vper_item_layout));
        Activity detail = next();
        assertTrue(detail instanceof ShoopingDetailsActivity);
        // The introduction expected on the detail screen is taken from the store's record of the
        // same good.
        JSONObject good = store().find("goods", "name", "凉拌黄瓜");
        waitUntil(() -> texts(detail).contains(good.getString("introduce")));
        assertTrue(texts(detail).containsAll(Arrays.asList("商品详情", "凉拌黄瓜", "￥6.00")));
    }

    // ---------------------------------------------------------------- S4

    /** The cart lines of the user: goodId -> goodNum. */
    private static JSONObject cart(String phone) throws Exception {
        // Maps goodId to goodNum from the store's cart rows for the phone; if two rows share a
        // goodId, the later one overwrites the earlier.
        JSONObject lines = new JSONObject();
        for (Object o : store().filter("cart", "phone", phone)) {
            lines.put(((JSONObject) o).getString("goodId"), ((JSONObject) o).getIntValue("goodNum"));
        }
        return lines;
    }

    /** WeChat's answer to the pay request reaches the app's WXPayEntryActivity. */
    private static Activity weChatAnswers(int errCode) {
        // Builds the pay answer the way the WeChat SDK carries it (a PayResp with the given
        // errCode, written into a Bundle with its token key) and sends it to this package's
        // WXPayEntryActivity; next() then starts that activity.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return next();
    }

    @Test
    public void s4CartThenOrderPaidByWeChat() throws Exception {
        String phone = "13800000000";
        Activity shop = shop(home(phone), "小区面馆", "牛肉面");
        // an empty cart: checking out is refused with its message
        press(shop, R.id.line_add_cart);
        Activity empty = next();
        assertTrue(empty instanceof CartActivity);
        waitUntil(() -> empty.findViewById(R.id.order_default_layout).getVisibility() == View.VISIBLE);
        press(empty, R.id.cart_shopp_moular);
        assertEquals("请选择商品", toast());

        View list = shop.findViewById(R.id.more_rv);
        tap(row(list, "牛肉面").findViewById(R.id.btnIncrease));
        tap(row(list, "牛肉面").findViewById(R.id.btnIncrease));
        tap(row(list, "阳春面").findViewById(R.id.btnIncrease));
        // Two 牛肉面 at 18.00 and one 阳春面 make ￥46.0; removing the 阳春面 leaves ￥36.0, which makes 阳春面
        // cost 10. The bar updates at once, but the store is checked with waits because the cart
        // is saved over the network.
        assertTrue(texts(shop).contains("￥46.0"));
        waitUntil(() -> cart(phone).getIntValue("2") == 1);
        tap(row(list, "阳春面").findViewById(R.id.rela_btnDecrease));
        assertTrue(texts(shop).contains("￥36.0"));
        waitUntil(() -> !cart(phone).containsKey("2"));
        // Good "1" is 牛肉面 and good "2" is 阳春面: the store keeps 2 of the first and no line for the
        // second.
        assertEquals(2, cart(phone).getIntValue("1"));

        press(shop, R.id.line_add_cart);
        Activity cart = next();
        waitUntil(() -> texts(cart).contains("牛肉面"));
        assertTrue(texts(cart).containsAll(Arrays.asList("小区面馆", "￥18.00")));
        View line = row(cart.findViewById(R.id.cart_expandablelistview), "牛肉面");
        // Tapping the line's first child selects it, and only then does the total show 2 × 18 =
        // 36; "+" then gives 3 × 18 = 54, and "-" brings the store back to 2.
        tap(((ViewGroup) line).getChildAt(0));
        assertEquals("¥ 36.0", ((TextView) cart.findViewById(R.id.cart_money)).getText().toString());
        tap(line, "+");
        waitUntil(() -> cart(phone).getIntValue("1") == 3);
        assertEquals("¥ 54.0", ((TextView) cart.findViewById(R.id.cart_money)).getText().toString());
        // The row is looked up again after the "+" answer, because the list may have redrawn its
        // rows since.
        tap(row(cart.findViewById(R.id.cart_expandablelistview), "牛肉面"), "-");
        waitUntil(() -> cart(phone).getIntValue("1") == 2);

        press(cart, R.id.cart_shopp_moular);
        Activity order = next();
        assertTrue(order instanceof OrderResultActivity);
        waitUntil(() -> texts(order).containsAll(Arrays.asList("面馆满30减8", "小区面馆", "牛肉面")));
        press(order, R.id.line_play);
        // An order with no recipient is refused with the toast asking for a name.
        assertEquals("请输入姓名", toast());

        // an address out of the shop's range is refused, one in range gives the fee and the total
        pickAddress(order, "合肥市蜀山区示例路5号1号楼");
        waitUntil(() -> "超出配送范围".equals(toast()));
        press(order, R.id.line_play);
        assertEquals("超出配送范围，请修改收货地址", toast());
        pickAddress(order, "江苏省南京市玄武区示例路1号2栋301");
        // The total matches the amounts shown: 36 for the goods, a fee of 3, another 1 and the 8
        // of 面馆满30减8, so 36 + 3 + 1 − 8 = 32.
        waitUntil(() -> texts(order).contains("合计￥32.0"));
        assertTrue(texts(order).containsAll(Arrays.asList("李小明", "￥3(15元起送)", "￥36.0", "￥1")));

        // The order count is taken before paying, so the wait below ends on exactly one new order.
        int before = store().filter("wmOrders", "phone", phone).size();
        press(order, R.id.line_play);
        // The pay dialog: WeChat is selected, then confirmed with text_right.
        tap(dialog().findViewById(R.id.item_wx_check));
        tap(dialog().findViewById(R.id.text_right));
        waitUntil(() -> store().filter("wmOrders", "phone", phone).size() == before + 1);
        JSONArray mine = store().filter("wmOrders", "phone", phone);
        JSONObject placed = mine.getJSONObject(mine.size() - 1);
        // The new order is not yet paid and records 32.00 to pay after a discount of 8.00, the
        // chosen address and the 2 牛肉面.
        assertFalse(placed.getBooleanValue("paid"));
        assertEquals("32.00", placed.getString("orderAmount"));
        assertEquals("8.00", placed.getString("disAmount"));
        assertEquals("江苏省南京市玄武区示例路1号2栋301", placed.getString("orderAddress"));
        assertEquals("牛肉面", placed.getJSONArray("orderGoodList").getJSONObject(0).getString("goodName"));
        assertEquals(2, placed.getJSONArray("orderGoodList").getJSONObject(0).getIntValue("goodNum"));
        // Placing the order empties good "1" from the cart, while the order screen stays open
        // until payment comes back.
        waitUntil(() -> !cart(phone).containsKey("1"));
        assertFalse(order.isFinishing());

        // The server marks the order paid before the app hears errCode 0 (success) from WeChat.
        // The entry activity finishes at once and the order screen shows "购买成功" and closes within
        // 600 ms.
        assertTrue(server().markPaid(placed.getString("orderNo")));
        Activity entry = weChatAnswers(0);
        assertTrue(entry instanceof WXPayEntryActivity);
        assertTrue(entry.isFinishing());
        assertTrue(texts(order).contains("购买成功"));
        AppDriver.idleFor(600);
        assertTrue(order.isFinishing());
        assertTrue(placed.getBooleanValue("paid"));
        // A paid order is handed to the rider 13600000000 with delivery status 1; s10 works as
        // this rider.
        assertEquals("paid, it goes to the seed's rider to pick up", "13600000000", placed.getString("psyTel"));
        assertEquals(1, placed.getIntValue("psStatusCode"));
    }

    /** OrderResultActivity → the address book → the row with this address → back with it. */
    private static void pickAddress(Activity order, String address) throws Exception {
        // The book counts as loaded once the address shows; choosing its line_item closes the
        // book, and its result is then handed back to the order screen.
        press(order, R.id.rela_my_adress);
        Activity book = next();
        assertTrue(book instanceof AdressListActivity);
        waitUntil(() -> text(root(book), address) != null);
        tap(row(root(book), address).findViewById(R.id.line_item));
        returnResult(book, order);
    }

    // ---------------------------------------------------------------- S5

    @Test
    public void s5AddEditDeleteAndChooseAddresses() throws Exception {
        String phone = "13900000000";
        Activity shop = shop(home(phone), "小区面馆", "牛肉面");
        // Checkout from the shop with an empty cart still opens the order screen, whose address
        // row leads to the book.
        press(shop, R.id.cart_shopp_moular);
        Activity order = next();
        press(order, R.id.rela_my_adress);
        Activity book = next();
        // The book lists entries as name, two spaces, phone; the user has at least these two.
        waitUntil(() -> texts(book).contains("王大红  13900000001"));
        assertTrue(texts(book).contains("王小红  13900000000"));

        press(book, R.id.line_querenadress);
        Activity editor = next();
        assertTrue(editor instanceof EditorActivity);
        // The editor checks fields in order: the recipient name first, then the phone.
        press(editor, R.id.line_querenadress);
        assertEquals("请输入收货人", toast());
        type(editor, R.id.edit_name, "王小兰");
        press(editor, R.id.line_querenadress);
        assertEquals("请输入手机号", toast());
        type(editor, R.id.edit_phone, "13900000002");

        // the map screen offers the point the geocoder finds for the typed address
        press(editor, R.id.line_map);
        // The map button first leads to a screen that asks for location. The test grants the
        // permission and reports it with request code 1; nextScreen then skips the intent without
        // a component and starts MapChooseActivity.
        Activity asks = next();
        String[] location = {android.Manifest.permission.ACCESS_FINE_LOCATION};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        asks.onRequestPermissionsResult(1, location, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        Activity map = nextScreen();
        assertTrue(map instanceof MapChooseActivity);
        Address point = new Address(Locale.CHINA);
        point.setLatitude(32.06);
        point.setLongitude(118.77);
        // The geocoder knows only this exact string, so the typed address resolves to latitude
        // 32.06 and longitude 118.77, which are saved with the new entry.
        PlaceFinder.PLACES.put("江苏省南京市鼓楼区示例路3号", point);
        type(map, R.id.edit_adress, "江苏省南京市鼓楼区示例路3号");
        press(map, R.id.text_sure);
        // The map screen hands the typed address back, and the editor shows it.
        returnResult(map, editor);
        assertTrue(texts(editor).contains("江苏省南京市鼓楼区示例路3号"));
        type(editor, R.id.edit_houseNumber, "5栋201");
        press(editor, R.id.line_querenadress);
        waitUntil(editor::isFinishing);
        JSONObject added = store().find("addresses", "lxrname", "王小兰");
        assertEquals(phone, added.getString("phone"));
        assertEquals("32.06", added.getString("latitude"));
        assertEquals("118.77", added.getString("longitude"));

        // The book comes back to the front and reloads, so the new entry shows.
        backTo(book);
        waitUntil(() -> texts(book).contains("王小兰  13900000002"));
        tap(row(root(book), "王大红  13900000001").findViewById(R.id.line_editor));
        Activity edit = next();
        // The edit screen opens filled in with the chosen entry; only the house number is changed,
        // and the store keeps it.
        assertEquals("王大红", ((EditText) edit.findViewById(R.id.edit_name)).getText().toString());
        type(edit, R.id.edit_houseNumber, "3栋102");
        press(edit, R.id.line_querenadress);
        waitUntil(edit::isFinishing);
        assertEquals("3栋102", store().find("addresses", "lxrname", "王大红").getString("houseNumber"));

        backTo(book);
        tap(row(root(book), "王小兰  13900000002").findViewById(R.id.line_del));
        // Deleting removes the row from the screen, and the store no longer finds the entry.
        waitUntil(() -> !texts(book).contains("王小兰  13900000002"));
        // the list that the screen reloaded on its return may answer before the delete does
        waitUntil(() -> "删除成功".equals(toast()));
        assertEquals(null, store().find("addresses", "lxrname", "王小兰"));

        // Choosing 王小红 returns that name and phone to the order screen.
        tap(row(root(book), "王小红  13900000000").findViewById(R.id.line_item));
        returnResult(book, order);
        assertEquals("王小红", ((TextView) order.findViewById(R.id.text_membername)).getText().toString());
        assertEquals("13900000000", ((TextView) order.findViewById(R.id.text_phone)).getText().toString());
    }

    // ---------------------------------------------------------------- S6

    @Test
    public void s6AShopsCertificatesAndOneEnlarged() throws Exception {
        Activity home = home("13800000000");
        // mine_zizhi is the certificate button of the 家常菜馆 row; it opens the certificate list.
        tap(row(fragment(home, HomePageFragment.class).getView(), "家常菜馆").findViewById(R.id.mine_zizhi));
        Activity talent = next();
        assertTrue(talent instanceof TalentActivity);
        waitUntil(() -> texts(talent).contains("食品经营许可证"));
        assertTrue(texts(talent).containsAll(Arrays.asList("资质公示", "营业执照")));
        tap(row(root(talent), "食品经营许可证").findViewById(R.id.image_path));
        Activity picture = next();
        assertTrue(picture instanceof AmplifyActivity);
        // Enlarging the food licence passes its image path, which ends in the file of shop S1002
        // (家常菜馆, see s8).
        assertTrue(picture.getIntent().getStringExtra("path").endsWith("/static/food_S1002.png"));
    }

    // ---------------------------------------------------------------- S7

    @Test
    public void s7CouponPopUpAndTheCouponCentre() throws Exception {
        String phone = "13900000000";
        Activity home = home(phone);
        // the pop-up: the first three coupons
        waitUntil(() -> texts(home).contains("超市满50减10"));
        assertTrue(texts(home).containsAll(Arrays.asList("新人立减5元", "面馆满30减8")));
        assertFalse(texts(home).contains("文具满10减2"));
        ShadowDialog.getLatestDialog().dismiss();

        tap(fragment(home, HomePageFragment.class).getView().findViewById(R.id.text_coupon));
        Activity centre = next();
        assertTrue(centre instanceof CoponActivity);
        waitUntil(() -> texts(centre).contains("饺子馆满25减4"));
        // The coupon centre shows five coupons per page; loading more brings seven, with 水果店满20减3
        // among them.
        assertEquals(5, count(centre, "立即领取"));
        assertFalse(texts(centre).contains("水果店满20减3"));
        pullUp(centre, R.id.main_SmartRefresh);
        waitUntil(() -> texts(centre).contains("水果店满20减3"));
        assertEquals(7, count(centre, "立即领取"));

        // Claiming a coupon turns its button to "去使用" and stores it for the user as id "4" with
        // status "0".
        tap(row(root(centre), "文具满10减2").findViewById(R.id.text_useStatus));
        waitUntil(() -> "领取成功".equals(toast()) && texts(centre).contains("去使用"));
        assertEquals("去使用", ((TextView) row(root(centre), "文具满10减2").findViewById(R.id.text_useStatus)).getText());
        JSONArray claimed = user(phone).getJSONArray("coupons");
        assertEquals(1, claimed.size());
        assertEquals("4", claimed.getJSONObject(0).getString("id"));
        assertEquals("0", claimed.getJSONObject(0).getString("status"));

        // the other two tabs send values the app keeps pre-encoded: the stand-in says it cannot read them
        press(centre, R.id.linr_button_two);
        waitUntil(() -> toast().contains("读不懂"));
    }

    // ---------------------------------------------------------------- S8

    @Test
    public void s8FavouriteShopsFromTheTabAndTheList() throws Exception {
        String phone = "13700000000";
        Activity home = home(phone);
        View tab = fragment(home, HomePageFragment.class).getView();
        for (String name : new String[]{"家常菜馆", "早点铺", "饺子馆"}) {
            // Each tap flips the row's label to "已收藏" at once, before the server answers.
            tap(row(tab, name).findViewById(R.id.rela_collect));
            assertEquals("已收藏", ((TextView) row(tab, name).findViewById(R.id.rela_collect)).getText());
        }
        waitUntil(() -> user(phone).getJSONArray("collectShops").size() == 3);
        // The user then has three favourites in the store; the unfavouriting of 饺子馆 below leaves
        // "S1002" and "S1003" in that order.
        settle(); // all three answers reach the app before the fourth request goes
        assertEquals("收藏成功", toast());
        tap(row(tab, "饺子馆").findViewById(R.id.rela_collect));
        waitUntil(() -> "取消收藏成功".equals(toast()));
        assertEquals(Arrays.asList("S1002", "S1003"), user(phone).getJSONArray("collectShops"));

        // 我的 opens the list once the user's linked merchant is confirmed
        click(home, R.id.rbLayout5);
        Fragment mine = fragment(home, AboutMyFragment.class);
        // The private field isRelationShop of the 我的 fragment is read by reflection, and the list
        // is opened only after it turns true.
        java.lang.reflect.Field linked = AboutMyFragment.class.getDeclaredField("isRelationShop");
        linked.setAccessible(true);
        waitUntil(() -> linked.getBoolean(mine));
        click(home, R.id.line_colloct);
        Activity list = next();
        assertTrue(list instanceof ColloctActivity);
        waitUntil(() -> texts(list).contains("早点铺"));
        assertTrue(texts(list).contains("家常菜馆"));
        // The list shows the two remaining favourites, each row with its "资质" button;
        // unfavouriting 家常菜馆 there removes its row and leaves "S1003" alone in the store.
        assertEquals(2, count(list, "资质"));

        tap(row(root(list), "家常菜馆").findViewById(R.id.rela_collect));
        waitUntil(() -> !texts(list).contains("家常菜馆"));
        assertEquals(Arrays.asList("S1003"), user(phone).getJSONArray("collectShops"));

        click(home, R.id.rbLayout6);
        // Home comes back to the front: its tab must show 家常菜馆 as "收藏" again, while 早点铺 stays
        // "已收藏".
        backTo(home);
        waitUntil(() -> text(tab, "家常菜馆") != null
                && "收藏".equals(((TextView) row(tab, "家常菜馆").findViewById(R.id.rela_collect)).getText()));
        assertEquals("已收藏", ((TextView) row(tab, "早点铺").findViewById(R.id.rela_collect)).getText());
    }

    // ---------------------------------------------------------------- S9

    /** 我的 → the row → the screen it opens. */
    private static Activity fromMine(Activity home, int rowId) throws Exception {
        // Both taps go through AppDriver.click, because Home's tabs and 我的's rows are guarded
        // against double clicks.
        click(home, R.id.rbLayout5);
        click(home, rowId);
        return next();
    }

    /** The dial intent that the row's dialog gives. */
    private static String dial(Activity activity, View button) throws Exception {
        // The row's button opens a dialog whose text_right confirms; the intent that then goes out
        // must dial, and its tel: URI is returned without starting anything.
        tap(button);
        tap(dialog().findViewById(R.id.text_right));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        return intent.getData().toString();
    }

    @Test
    public void s9MyOrdersByTabTheirGoodsAndTheDialRows() throws Exception {
        Activity orders = fromMine(home("13800000000"), R.id.linearFenBiMyLife);
        assertTrue(orders instanceof OrderListActivity);
        // 全部: the user's newest orders first, five a page
        JSONArray mine = store().filter("wmOrders", "phone", "13800000000");
        List<String> newest = new ArrayList<>();
        for (int i = mine.size() - 1; i >= 0 && i >= mine.size() - 5; i--) {
            newest.add(mine.getJSONObject(i).getString("shopName"));
        }
        waitUntil(() -> texts(orders).containsAll(newest));

        RecyclerView list = orders.findViewById(R.id.recy_answer);
        press(orders, R.id.linr_button_two);
        // The second tab holds exactly two orders, 小区面馆 and 便民超市; the third holds only 家常菜馆.
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && !texts(orders).contains("家常菜馆"));
        assertTrue(texts(orders).containsAll(Arrays.asList("小区面馆", "便民超市")));

        press(orders, R.id.linr_button_three);
        waitUntil(() -> texts(orders).contains("家常菜馆") && !texts(orders).contains("便民超市"));
        assertEquals(1, list.getAdapter().getItemCount());
        View order = row(root(orders), "家常菜馆");
        // The order's dial rows call the shop's number and the rider's number.
        assertEquals("tel:13000001002", dial(orders, order.findViewById(R.id.line_shangjia)));
        assertEquals("tel:13600000000", dial(orders, order.findViewById(R.id.line_peisongyuan)));
        // The receipt code shows in a dialog, and text_right closes it before the goods list is
        // opened.
        tap(order.findViewById(R.id.line_shouhuoma));
        assertTrue(texts(orders).contains("5108"));
        tap(dialog().findViewById(R.id.text_right));

        tap(order.findViewById(R.id.line_shooping));
        Activity goods = next();
        assertTrue(goods instanceof ShoopingListActivity);
        // The goods list shows the order's goods and its delivery address; a good's details show
        // its price.
        assertTrue(texts(goods).containsAll(Arrays.asList("家常菜馆招牌", "套餐", "江苏省南京市玄武区示例路1号2栋301")));
        tap(row(root(goods), "套餐").findViewById(R.id.line_order_details));
        Activity detail = next();
        assertTrue(detail instanceof ShoopingDetailsActivity);
        waitUntil(() -> texts(detail).contains("￥22.00"));
        assertTrue(texts(detail).contains("套餐"));
    }

    // ---------------------------------------------------------------- S10

    @Test
    public void s10RiderDeliversWithTheReceiptCodeAndSeesTheOrderPictures() throws Exception {
        // The rider is 13600000000, who gets paid orders in s4; 我的's line_qishou opens the rider's
        // orders.
        Activity rider = fromMine(home("13600000000"), R.id.line_qishou);
        assertTrue(rider instanceof RiderActivity);
        waitUntil(() -> texts(rider).contains("文具店"));
        RecyclerView list = rider.findViewById(R.id.recy_answer);
        // The list holds exactly as many rows as the store has orders for this rider.
        assertEquals(store().filter("wmOrders", "psyTel", "13600000000").size(), list.getAdapter().getItemCount());
        assertTrue(texts(rider).containsAll(Arrays.asList("小区面馆", "家常菜馆", "便民超市", "已完成", "配送中")));

        press(rider, R.id.linr_button_three);
        // The third tab drops 便民超市 and keeps 文具店 and 小区面馆.
        waitUntil(() -> texts(rider).contains("文具店") && !texts(rider).contains("便民超市"));
        assertTrue(texts(rider).containsAll(Arrays.asList("文具店", "小区面馆")));

        // Order 100005 is the 文具店 order. A wrong receipt code is refused with a toast and leaves
        // its status at 2.
        tap(row(root(rider), "文具店").findViewById(R.id.line_queren));
        ((EditText) dialog().findViewById(R.id.text_content)).setText("0000");
        tap(dialog().findViewById(R.id.text_right));
        waitUntil(() -> "收货码错误".equals(toast()));
        assertEquals(2, store().find("wmOrders", "orderNo", "100005").getIntValue("psStatusCode"));

        tap(row(root(rider), "文具店").findViewById(R.id.line_queren));
        ((EditText) dialog().findViewById(R.id.text_content)).setText("4417");
        // The right code moves the order to status 3, and it leaves this tab.
        tap(dialog().findViewById(R.id.text_right));
        waitUntil(() -> !texts(rider).contains("文具店"));
        assertEquals(3, store().find("wmOrders", "orderNo", "100005").getIntValue("psStatusCode"));

        // line_shouhuoma on 小区面馆 opens the map screen, which lists two order pictures.
        tap(row(root(rider), "小区面馆").findViewById(R.id.line_shouhuoma));
        Activity map = next();
        assertTrue(map instanceof MapActvity);
        RecyclerView pictures = map.findViewById(R.id.recy_answer);
        waitUntil(() -> pictures.getChildCount() == 2);
        tap(pictures.getChildAt(1).findViewById(R.id.image_shopping));
        Activity preview = next();
        assertTrue(preview instanceof ImagePreviewActivity);
        // The second picture opens the preview with its URL, which ends in picture 2 of order
        // 100004.
        assertTrue(preview.getIntent().getStringExtra("url").endsWith("/static/map_100004_2.png"));
    }

}
