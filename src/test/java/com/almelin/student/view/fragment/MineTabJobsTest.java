/*
 * Drives Home's 我的 tab and the screens it opens under Robolectric, after an SMS login as one
 * seeded user. Every test starts through mineTab. It clicks through screens with AppDriver, takes
 * started activities with next() or only reads their intents with nextIntent and started, and
 * checks the server's store for what the app sent. Results and WeChat's payment answer are passed
 * to the app by hand: results through receiveResult, and the payment answer as a built intent.
 * After each test, settle waits until the HTTP client has no calls left, so no answer arrives in
 * the next test.
 */
package com.almelin.student.view.fragment;

import static com.almelin.student.AppDriver.click;
import static com.almelin.student.AppDriver.next;
import static com.almelin.student.AppDriver.server;
import static com.almelin.student.AppDriver.texts;
import static com.almelin.student.AppDriver.toast;
import static com.almelin.student.AppDriver.type;
import static com.almelin.student.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.almelin.student.AppDriver;
import com.almelin.student.R;
import com.almelin.student.other.sdk.video.MyCurrencyJZVideoPlayerStandard;
import com.almelin.student.view.DistributionsActivity;
import com.almelin.student.view.DistributionsDesActivity;
import com.almelin.student.view.DistributionsFxRActivity;
import com.almelin.student.view.MyDistributionsListActivity;
import com.almelin.student.view.MyStudyActivity;
import com.almelin.student.view.ReportOrFeedbackActivity;
import com.almelin.student.view.RequestPermissionsHelpActivity;
import com.almelin.student.view.SettingActivity;
import com.almelin.student.view.TeacherIntroduceActivity;
import com.almelin.student.view.VideoClassDesActivity;
import com.almelin.student.view.about_my.AboutMyActivity;
import com.almelin.student.view.about_my.FenBiPayActivity;
import com.almelin.student.view.about_my.MyCollectActivity;
import com.almelin.student.view.about_my.MyOrderNewActivity;
import com.almelin.student.view.about_my.WebUrlActivity;
import com.almelin.student.view.home.MyFenBiActivity;
import com.almelin.student.view.home.ShareAppActivity;
import com.almelin.student.view.home.TransfersCashActivity;
import com.almelin.student.view.home.UpdateUserInfoActivity;
import com.almelin.student.view.home.VideoDesActivity;
import com.almelin.student.view.home.userinfo.EditUserDesActivity;
import com.almelin.student.view.home.userinfo.EditUserNameActivity;
import com.almelin.student.view.myclass.MyClassShowListActivity;
import com.almelin.student.view.myclass.MyNewsDetailActivity;
import com.almelin.student.view.myclass.MyNewsInfoActivity;
import com.almelin.student.wxapi.WXPayEntryActivity;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Jobs A29-A37, A39, A40: Home's 我的 tab (profile, course orders, favourite teachers, wallet, referral, notices,
 * about, service call, feedback / share / settings, my study, web page), from the launcher after an SMS login.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabJobsTest {
    /** The seeded user of these jobs (its orders, wallet log, notices and awards are in seed.json). */
    private static final String PHONE = "13500000015";
    /** A screen tall enough that every row of the longer lists is laid out and shown. */
    private static final String TALL = "w360dp-h2000dp";

    /** From the launcher through the consent dialog and the SMS login to Home's 我的 tab, its header loaded. */
    private static Activity mineTab() throws Exception {
        // AppDriver.home logs in as PHONE, and rbLayout5 then switches to the 我的 tab. The returned
        // activity is Home itself, so the tab's views are looked up on it.
        Activity home = AppDriver.home(PHONE);
        click(home, R.id.rbLayout5);
        return home;
    }

    /**
     * Lets the requests the last screens sent come back, and what they start in turn, so that no answer of this
     * test reaches the next one (whose app has no login yet).
     */
    @After
    public void settle() throws Exception {
        // Uses the OkHttp dispatcher behind OkGo. Each of the three rounds waits until there are
        // no running and no queued calls. An answer handled in one round can send new requests,
        // and the next round waits for those.
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < 3; i++) {
            waitUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        }
    }

    private static JSONObject user() throws Exception {
        return server().store().user(PHONE);
    }

    /** The intent of the screen the app asked for last, without starting it. */
    private static Intent nextIntent() {
        // Drains the whole queue of started activities and keeps the last, so earlier intents are
        // dropped. Returns null when nothing was started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent last = null;
        while (intent != null) {
            last = intent;
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return last;
    }

    /** The last intent the app started for this screen (the system's permission request goes in between). */
    private static Intent started(Class<? extends Activity> screen) {
        // Also drains the queue, keeping the last intent for this class. Intents without a
        // component, such as the system permission request, are passed over.
        Intent found = null;
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                found = i;
            }
        }
        assertNotNull("no " + screen.getSimpleName() + " started", found);
        return found;
    }

    /** The view of a RecyclerView row, for a click past the app's 500 ms double-click guard. */
    private static View row(Activity screen, int recyclerId, int position, int viewId) throws Exception {
        // A holder exists only for a laid-out row, hence the tall screen in several tests. The
        // caller clicks after this returns, so the sleep falls between the previous click and this
        // one.
        RecyclerView.ViewHolder holder = ((RecyclerView) screen.findViewById(recyclerId)).findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        Thread.sleep(510);
        return holder.itemView.findViewById(viewId);
    }

    /** Whether Glide has put the loaded image into the view (a cross-fade from the placeholder, or the image). */
    private static boolean imageLoaded(Activity screen, int id) {
        // Glide shows either its bitmap drawable or, during its cross-fade, a TransitionDrawable;
        // any other drawable counts as not loaded.
        android.graphics.drawable.Drawable shown = ((ImageView) screen.findViewById(id)).getDrawable();
        return shown instanceof GlideBitmapDrawable || shown instanceof TransitionDrawable;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first search that returns root itself when it already has the type.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void a29TheHeaderShowsTheProfileAndItsEditsReachTheServer() throws Exception {
        Activity home = mineTab();
        // The header counts as ready once the name is shown and the avatar holds a Glide image.
        waitUntil(() -> texts(home).contains("周小华") && imageLoaded(home, R.id.head_iv));

        click(home, R.id.perfect_information);
        Activity edit = next();
        assertTrue(edit instanceof UpdateUserInfoActivity);
        assertTrue(texts(edit).contains("周小华"));

        click(edit, R.id.llName);
        Activity name = next();
        assertTrue(name instanceof EditUserNameActivity);
        // A single space is refused with the empty-name toast, so blank input counts as empty.
        type(name, R.id.etName, " ");
        click(name, R.id.btnNext);
        assertEquals("请输入昵称", toast());
        type(name, R.id.etName, "周大华");
        click(name, R.id.btnNext);
        waitUntil(name::isFinishing);
        assertEquals("周大华", user().getString("userName"));
        // The name screen's result code and intent are handed to the profile screen through
        // receiveResult. After that, both the profile screen and Home are expected to show the new
        // name.
        shadowOf(edit).receiveResult(name.getIntent(), shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        waitUntil(() -> texts(edit).contains("周大华") && texts(home).contains("周大华"));

        click(edit, R.id.llDes);
        Activity des = next();
        assertTrue(des instanceof EditUserDesActivity);
        type(des, R.id.etName, "喜欢读书");
        click(des, R.id.btnNext);
        waitUntil(des::isFinishing);
        assertEquals("喜欢读书", user().getString("des"));
        shadowOf(edit).receiveResult(des.getIntent(), shadowOf(des).getResultCode(), shadowOf(des).getResultIntent());
        waitUntil(() -> texts(edit).contains("喜欢读书"));

        // a picked image becomes the new avatar
        String icon = user().getString("userIcon");
        // Tapping the avatar asks for an image with ACTION_PICK. The answer is a content URI whose
        // stream is an 8 × 8 ARGB PNG registered with the shadow content resolver, so the app
        // reads real image bytes. The upload ends in the success toast, a stored iconBit and a
        // changed userIcon.
        click(edit, R.id.llHead);
        Intent pick = nextIntent();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(edit.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        waitUntil(() -> "头像修改成功".equals(toast()));
        assertNotNull(user().getString("iconBit"));
        assertNotEquals(icon, user().getString("userIcon"));
    }

    @Test
    @Config(qualifiers = TALL)
    public void a30CourseOrdersOpenTheirCourseOrVideo() throws Exception {
        Activity home = mineTab();
        click(home, R.id.linearCourseOrders);
        Activity orders = next();
        assertTrue(orders instanceof MyOrderNewActivity);
        waitUntil(() -> texts(orders).contains("三年级数学思维训练 第2讲") && texts(orders).contains("三年级阅读理解精讲"));
        List<String> shown = texts(orders);
        assertTrue("newest first", shown.indexOf("三年级数学思维训练 第2讲") < shown.indexOf("三年级阅读理解精讲"));
        assertTrue(shown.contains("29.90"));

        // Row 1 is a course order and opens the detail of 5001. Row 0 is a single video and opens
        // the video screen with its id and title.
        row(orders, R.id.recycle, 1, R.id.llOrder).performClick();
        Intent course = nextIntent();
        assertEquals(VideoClassDesActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("5001", course.getStringExtra("courseNo"));

        row(orders, R.id.recycle, 0, R.id.llOrder).performClick();
        Intent video = nextIntent();
        assertEquals(VideoDesActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("500302", video.getStringExtra("videoId"));
        assertEquals("三年级数学思维训练 第2讲", video.getStringExtra("title"));
        // the video was bought on its own: it plays, though its course is not bought
        MyCurrencyJZVideoPlayerStandard player = AppDriver.start(video).findViewById(R.id.videoplayer);
        waitUntil(() -> player.jzDataSource != null);
        assertTrue(String.valueOf(player.jzDataSource.getCurrentUrl()).endsWith("/static/video2.mp4"));
    }

    @Test
    public void a31FavouriteTeachersOpenAndUnfollow() throws Exception {
        Activity home = mineTab();
        click(home, R.id.linearCourseCollect);
        Activity collect = next();
        assertTrue(collect instanceof MyCollectActivity);
        // Both teachers' intros must be shown before rows are used, and row 0 opens teacher 301.
        waitUntil(() -> texts(collect).contains("小学语文教学二十年，擅长阅读与写作。") && texts(collect).contains("小学数学思维训练。"));

        row(collect, R.id.recycle, 0, R.id.clTeacher).performClick();
        Intent teacher = nextIntent();
        assertEquals(TeacherIntroduceActivity.class.getName(), teacher.getComponent().getClassName());
        assertEquals("301", teacher.getStringExtra("teacherId"));

        // A long press on row 1 asks for confirmation in a dialog. sureBtn removes that teacher,
        // leaving only 301 in the store's collectTeachers.
        row(collect, R.id.recycle, 1, R.id.clTeacher).performLongClick();
        AppDriver.idle();
        assertTrue(texts(collect).contains("确认取消收藏该老师"));
        ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn).performClick();
        waitUntil(() -> !texts(collect).contains("小学数学思维训练。")
                && texts(collect).contains("小学语文教学二十年，擅长阅读与写作。"));
        assertEquals(JSONArray.parseArray("[\"301\"]"), user().getJSONArray("collectTeachers"));
    }

    /** WeChat's answer to a payment, as the WeChat app hands it to the app's WXPayEntryActivity. */
    private static Intent weChatPayAnswer(String prepayId) {
        // errCode 0 is success. prepayId carries what the caller passes: in the wallet test, wx
        // followed by the order number.
        PayResp resp = new PayResp();
        resp.errCode = 0;
        resp.prepayId = prepayId;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String pkg = "com.tencent.mm";
        int sdk = 0x27000D41;
        // The extras carry the response bundle, the token key, the content, the sdk value and the
        // sending package. The checksum is computed from that same content, sdk value and package,
        // so changing one of them alone makes the checksum no longer match.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", "weixin://sendresp?appid=YOUR_WECHAT_APP_ID");
        intent.putExtra("_mmessage_sdkVersion", sdk);
        intent.putExtra("_mmessage_appPackage", pkg);
        intent.putExtra("_mmessage_checksum",
                com.tencent.mm.opensdk.channel.a.a.a("weixin://sendresp?appid=YOUR_WECHAT_APP_ID", sdk, pkg));
        intent.putExtra("_wxapi_command_type", 5);
        return intent;
    }

    @Test
    @Config(qualifiers = TALL)
    public void a32WalletRechargeAfterPaymentAndWithdrawNeedsWeChat() throws Exception {
        Activity home = mineTab();
        // The balance as text with two decimals, as the wallet shows it; a stored 50 becomes
        // 50.00.
        String before = user().getBigDecimal("balance").setScale(2).toPlainString();
        click(home, R.id.linearFenBi);
        Activity wallet = next();
        assertTrue(wallet instanceof MyFenBiActivity);
        // The wallet counts as loaded when the balance and the seeded log amounts are shown. It
        // has two tabs, the second being 园丁币消费.
        waitUntil(() -> texts(wallet).contains(before) && texts(wallet).contains("¥60.00") && texts(wallet).contains("¥0.10"));
        assertTrue(texts(wallet).contains("¥50.00"));
        assertTrue(texts(wallet).contains("¥29.90"));
        TabLayout tabs = wallet.findViewById(R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("园丁币消费", String.valueOf(tabs.getTabAt(1).getText()));

        click(wallet, R.id.toPayBtn);
        Activity pay = next();
        assertTrue(pay instanceof FenBiPayActivity);
        // Checks come in order: first the empty amount, then the missing payment method, each
        // refused with a toast. Typing 120 after the preset button leaves 120 as the amount, as
        // the stored order shows.
        click(pay, R.id.toPayBtn);
        assertEquals("金额不能为空", toast());
        click(pay, R.id.numberBtn6);
        type(pay, R.id.etRechargeAmount, "120");
        click(pay, R.id.toPayBtn);
        assertEquals("请选择支付方式", toast());
        click(pay, R.id.weixinRb);
        // The number of payOrders before paying, so the new order is the row at that index.
        int orders = server().store().table("payOrders").size();
        click(pay, R.id.toPayBtn);
        waitUntil(() -> server().store().table("payOrders").size() > orders);
        JSONObject order = server().store().table("payOrders").getJSONObject(orders);
        assertEquals(PHONE, order.getString("phone"));
        assertEquals("recharge", order.getString("kind"));
        assertEquals(0, order.getBigDecimal("amount").compareTo(new java.math.BigDecimal("120")));
        assertFalse(order.getBooleanValue("paid"));

        // The order is marked paid, then WeChat's answer with prepayId wx plus the order number is
        // started. The recharge screen finishes and the balance rises by 120, so 50.00 would
        // become 170.00.
        assertTrue(server().markPaid(order.getString("orderNo")));
        AppDriver.start(weChatPayAnswer("wx" + order.getString("orderNo")));
        waitUntil(pay::isFinishing);
        String after = user().getBigDecimal("balance").setScale(2).toPlainString();
        assertEquals(new java.math.BigDecimal(before).add(new java.math.BigDecimal("120")).setScale(2).toPlainString(), after);
        waitUntil(() -> texts(wallet).contains(after) && texts(wallet).contains("¥120.00"));

        click(wallet, R.id.btn_transfers_cash);
        Activity cash = next();
        assertTrue(cash instanceof TransfersCashActivity);
        assertTrue(texts(cash).contains("可提现园丁币：" + after));
        // 100000 is refused with 余额不足. 10 passes that check and ends in a toast naming WEIXIN,
        // while the screen stays open and the stored balance is unchanged.
        type(cash, R.id.etAmount, "100000");
        click(cash, R.id.btnTransfersCash);
        assertEquals("余额不足", toast());
        type(cash, R.id.etAmount, "10");
        click(cash, R.id.btnTransfersCash);
        waitUntil(() -> toast() != null && toast().contains("WEIXIN"));
        assertFalse(cash.isFinishing());
        assertEquals(after, user().getBigDecimal("balance").setScale(2).toPlainString());
    }

    @Test
    @Config(qualifiers = TALL)
    public void a33DistributionsBountyPromotersAndShare() throws Exception {
        Activity home = mineTab();
        click(home, R.id.linearFx);
        Activity list = next();
        assertTrue(list instanceof DistributionsActivity);
        // Waiting for the last course means the list is complete. The list is sorted by bounty,
        // highest first, and the ended course is left out.
        waitUntil(() -> texts(list).contains("四年级古诗词诵读"));
        List<String> shown = texts(list);
        assertTrue("highest bounty first", shown.indexOf("三年级数学思维训练") < shown.indexOf("三年级阅读理解精讲"));
        assertTrue(shown.indexOf("三年级阅读理解精讲") < shown.indexOf("四年级古诗词诵读"));
        assertFalse("ended", shown.contains("小学科学小实验"));

        // rightClickView opens the user's own bounty list, which shows two courses and an amount
        // of 3.00.
        click(list, R.id.rightClickView);
        Activity bounty = next();
        assertTrue(bounty instanceof MyDistributionsListActivity);
        waitUntil(() -> texts(bounty).contains("三年级阅读理解精讲") && texts(bounty).contains("四年级古诗词诵读"));
        assertTrue(texts(bounty).contains("3.00"));

        // Row 1 opens that distribution's detail, which previews five promoters. The first
        // promoter's date is kept to compare with the full list.
        row(list, R.id.recycle, 1, R.id.bg_cl).performClick();
        Activity des = next();
        assertTrue(des instanceof DistributionsDesActivity);
        waitUntil(() -> texts(des).contains("推广员五"));
        assertFalse("a preview of five", texts(des).contains("推广员六"));
        TextView firstDate = (TextView) row(des, R.id.freeVideoRv, 0, R.id.fxTime);
        String joined = firstDate.getText().toString();

        // The full list runs to seven promoters, and its first row must show the same date as the
        // preview.
        click(des, R.id.fx_dtb_more);
        Activity more = next();
        assertTrue(more instanceof DistributionsFxRActivity);
        waitUntil(() -> texts(more).contains("推广员七"));
        assertFalse(texts(more).contains("推广员八"));
        assertEquals("the same date as the preview", joined,
                ((TextView) row(more, R.id.recycle, 0, R.id.fxTime)).getText().toString());

        // The count of distributionLinks rows before sharing. btnNext is tapped once the cover
        // image has loaded; it records one link for this user and distribution 901, then shows the
        // share-error toast.
        int links = server().store().table("distributionLinks").size();
        waitUntil(() -> imageLoaded(des, R.id.img_course_cover));
        click(des, R.id.btnNext);
        waitUntil(() -> "分享错误".equals(toast()));
        JSONObject link = server().store().table("distributionLinks").getJSONObject(links);
        assertEquals(PHONE, link.getString("phone"));
        assertEquals("901", link.getString("distributId"));

        // the same list for one teacher, as the teacher's page opens it
        Activity teacher = AppDriver.start(new Intent(home, DistributionsActivity.class).putExtra("teacherId", "301"));
        // Opened with teacherId 301, the list keeps only that teacher's two courses.
        waitUntil(() -> texts(teacher).contains("三年级阅读理解精讲") && texts(teacher).contains("四年级古诗词诵读"));
        assertFalse(texts(teacher).contains("三年级数学思维训练"));
    }

    @Test
    public void a34ANoticeIsReadThenAnswered() throws Exception {
        Activity home = mineTab();
        click(home, R.id.linearNotice);
        Activity notices = next();
        assertTrue(notices instanceof MyNewsInfoActivity);
        // Only this user's notices are listed; another user's invitation must not appear.
        waitUntil(() -> texts(notices).contains("刘老师邀请你加入“三年级二班”。") && texts(notices).contains("寒假放假通知"));
        assertFalse("another user's notice", texts(notices).contains("张老师邀请你加入“三年级一班”。"));

        // Opening notice 63 sets its state in noticeStates to 1. bt_detail_pass sets it to 3 and
        // finishes the screen, and the new class then appears in the class list.
        row(notices, R.id.rl_newInfo_list, 0, R.id.ll_my_new_item).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity detail = next();
        assertTrue(detail instanceof MyNewsDetailActivity);
        assertEquals("1", user().getJSONObject("noticeStates").getString("63"));
        assertTrue(texts(detail).contains("刘老师邀请你加入“三年级二班”。"));
        click(detail, R.id.bt_detail_pass);
        waitUntil(detail::isFinishing);
        assertEquals("3", user().getJSONObject("noticeStates").getString("63"));
        click(home, R.id.linearMyGrade);
        Activity classes = next();
        assertTrue(classes instanceof MyClassShowListActivity);
        waitUntil(() -> texts(classes).contains("三年级数学兴趣班"));

        // Opened again, the answered notice reads 同意加入, and its detail shows 已同意 with the pass
        // button hidden.
        click(home, R.id.linearNotice);
        Activity again = next();
        waitUntil(() -> texts(again).contains("同意加入"));
        row(again, R.id.rl_newInfo_list, 0, R.id.ll_my_new_item).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity answered = next();
        assertTrue(texts(answered).contains("已同意"));
        assertFalse(answered.findViewById(R.id.bt_detail_pass).isShown());
    }

    @Test
    public void a35AboutUsChecksForUpdatesAndOpensThePrivacyPolicy() throws Exception {
        Activity home = mineTab();
        click(home, R.id.linearAboutUs);
        Activity about = next();
        assertTrue(about instanceof AboutMyActivity);
        // find takes the first WebView under the about screen's decor view, and its shadow records
        // the URL it loaded.
        assertEquals("https://web.studyapp.example/chalkdoc/about.html",
                shadowOf(find(about.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());

        // With the seeded version, the check ends in the 已经是最新版本 toast.
        click(about, R.id.bt_check);
        waitUntil(() -> "已经是最新版本".equals(toast()));

        // a newer version is released while the test looks, then withdrawn (the store is shared by all tests)
        JSONObject version = server().store().app().getJSONObject("version");
        // code and name are kept so finally can restore them. The restore runs as soon as a
        // started activity is seen, so the dialog checks below run after it.
        int code = version.getIntValue("versionCode");
        String name = version.getString("newVersion");
        try {
            release(version, code + 1, "2.2.24");
            click(about, R.id.bt_check);
            waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        } finally {
            release(version, code, name);
        }
        Activity permission = next();
        assertTrue(permission instanceof RequestPermissionsHelpActivity);
        // The permission answer is handed in directly with request code 1. The update dialog then
        // shows the newer version name and the store's des.
        permission.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 2.2.24", shadowOf(dialog).getTitle().toString());
        assertEquals(version.getString("des"), shadowOf(dialog).getMessage().toString());

        // linearAboutUs on the about screen opens the privacy page. started skips the intents
        // queued before it and takes the last WebUrlActivity intent.
        click(about, R.id.linearAboutUs);
        Intent privacy = started(WebUrlActivity.class);
        assertEquals("https://web.studyapp.example/chalkdoc/privacyProtocol.html", privacy.getStringExtra("url"));
    }

    private static void release(JSONObject version, int code, String name) throws Exception {
        // Both fields change under the store's lock, so code holding that lock never sees one
        // field updated without the other.
        synchronized (server().store()) {
            version.put("versionCode", code);
            version.put("newVersion", name);
        }
    }

    @Test
    public void a36CustomerServiceDialogDials() throws Exception {
        Activity home = mineTab();
        // The service button shows a dialog with the number. sureBtn starts ACTION_DIAL with a
        // tel: URI, which opens the dialler without placing the call.
        click(home, R.id.linearPhone);
        assertTrue(texts(home).contains("客服电话13000000000"));
        ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn).performClick();
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void a37FeedbackShareAndSettings() throws Exception {
        Activity home = mineTab();
        click(home, R.id.linearFeedBack);
        Activity feedback = next();
        assertTrue(feedback instanceof ReportOrFeedbackActivity);
        assertTrue(texts(feedback).contains("意见反馈"));
        click(feedback, R.id.btnSubmit);
        assertEquals("请输入内容", toast());
        type(feedback, R.id.etContent, "希望多一些数学课");
        // The size of feedbacks before submitting, so the new row is at that index; from this
        // screen it carries eventType 0.
        int stored = server().store().table("feedbacks").size();
        click(feedback, R.id.btnSubmit);
        waitUntil(feedback::isFinishing);
        assertEquals("提交成功", toast());
        JSONObject row = server().store().table("feedbacks").getJSONObject(stored);
        assertEquals("希望多一些数学课", row.getString("contentText"));
        assertEquals(PHONE, row.getString("phone"));
        assertEquals("0", row.getString("eventType"));

        // Opening the share screen adds a row to appShares for this user, checked as the table's
        // last row. Sharing itself ends in the share-error toast.
        click(home, R.id.recommendPrize);
        Activity share = next();
        assertTrue(share instanceof ShareAppActivity);
        waitUntil(() -> texts(share).contains("已成功推荐 1 人"));
        assertTrue(texts(share).contains("推荐满 5 人可获得奖励"));
        assertEquals(PHONE, server().store().table("appShares").getJSONObject(
                server().store().table("appShares").size() - 1).getString("phone"));
        click(share, R.id.btnShare);
        waitUntil(() -> "分享错误".equals(toast()));

        // The settings screen shows the app's version name.
        click(home, R.id.iv_set);
        Activity settings = next();
        assertTrue(settings instanceof SettingActivity);
        assertTrue(texts(settings).contains("2.2.23"));
    }

    @Test
    public void a39MyStudyRowsOpenTheirScreens() throws Exception {
        Activity home = mineTab();
        click(home, R.id.linearFenBiMyStudy);
        Activity study = next();
        assertTrue(study instanceof MyStudyActivity);
        // rows and screens are parallel arrays: the i-th row on the study screen must start the
        // i-th class. The class is read from the intent without starting the screen.
        int[] rows = {R.id.linearCourseOrders, R.id.linearCourseCollect, R.id.linearMyGrade, R.id.linearFx};
        Class<?>[] screens = {MyOrderNewActivity.class, MyCollectActivity.class, MyClassShowListActivity.class,
                DistributionsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(study, rows[i]);
            assertEquals(screens[i].getName(), nextIntent().getComponent().getClassName());
        }
    }

    @Test
    public void a40AWebPageOpensItsUrlAndReturnsOnClose() throws Exception {
        Activity home = mineTab();
        click(home, R.id.linearFenBi);
        Activity wallet = next();
        // The wallet's right-hand button opens the coin rule page.
        click(wallet, R.id.rightClickView);
        Activity page = next();
        assertTrue(page instanceof WebUrlActivity);
        assertEquals("https://web.example/doc/coinRule.html",
                shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        // Closing finishes the page with result code 20001.
        click(page, R.id.viewClose);
        assertTrue(page.isFinishing());
        assertEquals(20001, shadowOf(page).getResultCode());

        // Started with no url extra, the page loads its default address instead.
        Activity fallback = AppDriver.start(new Intent(home, WebUrlActivity.class));
        assertEquals("http://test.learning.example/about.html",
                shadowOf(find(fallback.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }
}
