/*
 * Drives the app end to end under Robolectric, through AppDriver, against the stub server:
 * first-run consent, SMS and password login, registration, password reset, logout, token renewal
 * and H5 deep links. Each test starts at the launcher, through launch or toLogin, which also start
 * the server. It then acts by clicks and typing and follows the app with next(), which starts
 * whichever screen the app asked for last. Results are checked in three places: on screen (texts,
 * toasts, the class of the next activity), in the app's own storage (AppConfigFile,
 * SharedPreferences, UserInfoNewUtil) and in the server's store.
 */
package com.almelin.student.view.login;

import static com.almelin.student.AppDriver.click;
import static com.almelin.student.AppDriver.launch;
import static com.almelin.student.AppDriver.next;
import static com.almelin.student.AppDriver.server;
import static com.almelin.student.AppDriver.settle;
import static com.almelin.student.AppDriver.smsLogin;
import static com.almelin.student.AppDriver.texts;
import static com.almelin.student.AppDriver.toLogin;
import static com.almelin.student.AppDriver.type;
import static com.almelin.student.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.almelin.student.AppDriver;
import com.almelin.student.R;
import com.almelin.student.other.Utils.UserInfoNewUtil;
import com.almelin.student.other.Utils.file.AppConfigFile;
import com.almelin.student.view.DistributionsActivity;
import com.almelin.student.view.HomeActivity;
import com.almelin.student.view.OrderDesActivity;
import com.almelin.student.view.ReSetPassActivity;
import com.almelin.student.view.VideoClassDesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs A1-A8: the start, log in, register, reset, log out, token renewal and H5 links, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartAndAccountJobsTest {

    /**
     * The app's login flag from AppConfigFile: a1 relies on it to route the splash to Home, a2
     * expects it set after login and a6 expects it cleared after logout.
     */
    private static boolean loggedInFlag() {
        return AppConfigFile.getInstance(RuntimeEnvironment.getApplication()).getBooleanParams("user_logined");
    }

    /**
     * Three launches in a row: cancelling consent ends the app; confirming it leads to login; a
     * later launch skips the dialog and, with the login flag now set, goes straight to Home.
     */
    @Test
    public void a1FirstRunAsksConsentThenRoutesByTheLoginFlag() throws Exception {
        server();
        Activity splash = launch();
        assertTrue(texts(splash).contains("同意"));
        click(splash, R.id.cancel_text);
        assertTrue(splash.isFinishing());
        // Cancelling finishes the splash without starting any screen, so next() finds no intent
        // and returns null.
        assertNull(next());

        splash = launch();
        click(splash, R.id.confirm_text);
        Activity login = next();
        assertTrue(login instanceof CodeLoginActivity);
        smsLogin(login, "13800000000");

        splash = launch();
        // Consent was given on the second launch, so this third launch shows no dialog text at
        // all.
        assertFalse("the dialog shows only on the first run", texts(splash).contains("同意"));
        assertTrue(next() instanceof HomeActivity);
    }

    @Test
    public void a2LogInWithTheSmsCodeTheServerIssued() throws Exception {
        Activity login = toLogin();
        // Seven digits are not a valid phone number, so the get-code tap gives this toast at once;
        // the full eleven-digit number is used for the login that follows.
        type(login, R.id.etPhoneNumber, "1380000");
        click(login, R.id.tvGetCode);
        assertEquals("手机号码为空或者不正确", ShadowToast.getTextOfLatestToast());

        Activity home = smsLogin(login, "13800000000");
        assertTrue(home instanceof HomeActivity);
        assertTrue(loggedInFlag());
        // The token the app keeps must be exactly the one the server issued for this phone at
        // login.
        assertEquals(server().tokenOf("13800000000"), UserInfoNewUtil.getToken(home));
    }

    /** The tabs of Home that a user sees. */
    private static List<String> shownTabs(Activity home) {
        // A tab counts as shown only when its fragment sits in the frame_class_show container and
        // is not hidden, so the list holds one name when exactly one tab is visible.
        List<String> shown = new ArrayList<>();
        for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.frame_class_show && !fragment.isHidden()) {
                shown.add(fragment.getClass().getSimpleName());
            }
        }
        return shown;
    }

    @Test
    public void homeOpensOnTheTakeawayTabAndShowsOneTabAtATime() throws Exception {
        Activity home = smsLogin(toLogin(), "13800000000");
        // Home opens with HomePageFragment alone; each of the five tab buttons must then leave
        // exactly its own fragment visible, for example rbLayout3 leaves only
        // GardenerSwordsFragment.
        assertEquals(Arrays.asList("HomePageFragment"), shownTabs(home));
        int[] tabs = {R.id.rbLayout1, R.id.rbLayout2, R.id.rbLayout3, R.id.rbLayout4, R.id.rbLayout5};
        String[] fragments = {"HomeVideoFragment", "CompLibraryFragment", "GardenerSwordsFragment",
                "ThreeKCFragment", "AboutMyFragment"};
        for (int i = 0; i < tabs.length; i++) {
            // click sleeps 510 ms before each tap, so taps made back to back are not swallowed by
            // the 500 ms double-click guard.
            click(home, tabs[i]);
            assertEquals(Arrays.asList(fragments[i]), shownTabs(home));
        }
    }

    @Test
    public void a3LogInWithPasswordRemembersIt() throws Exception {
        Activity login = toLogin();
        type(login, R.id.etPhoneNumber, "13900000000");
        type(login, R.id.etPass, "abcd1234");
        // Ticking checkbox makes the app store the phone and password under the "Remember"
        // preferences, which are checked below; checkXy must be ticked before btnNext, as in
        // smsLogin.
        click(login, R.id.checkbox);
        click(login, R.id.checkXy);
        click(login, R.id.btnNext);
        waitUntil(login::isFinishing);
        assertTrue(next() instanceof HomeActivity);
        SharedPreferences remember = login.getSharedPreferences("Remember", 0);
        assertEquals("13900000000", remember.getString("name", ""));
        assertEquals("abcd1234", remember.getString("password", ""));
    }

    /** Fills the register or reset screen with the code the stand-in issues and submits it. */
    private static Activity submitWithCode(Activity screen, String phone, String password) throws Exception {
        // Shared by register and reset. newSmsCode taps get-code and waits until the server has
        // issued a new code, so the code field never holds a stale one. The password goes into
        // both fields so that they match. The method returns only once the screen finishes.
        type(screen, R.id.etPhoneNumber, phone);
        type(screen, R.id.etCode, AppDriver.newSmsCode(screen, phone));
        type(screen, R.id.etPass, password);
        type(screen, R.id.etRepeatPass, password);
        click(screen, R.id.btnNext);
        waitUntil(screen::isFinishing);
        return screen;
    }

    @Test
    public void a4RegisterANewAccount() throws Exception {
        Activity login = toLogin();
        click(login, R.id.tv_new_accunt);
        Activity register = next();
        assertTrue(register instanceof ReSetPassActivity);
        // A successful registration shows its toast, and the server's store now holds a user
        // record for the new phone.
        submitWithCode(register, "13600000001", "abcd1234");
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
        assertNotNull(server().store().user("13600000001"));
    }

    @Test
    public void a5ResetAForgottenPassword() throws Exception {
        Activity login = toLogin();
        click(login, R.id.tv_fortget_pass);
        Activity reset = next();
        submitWithCode(reset, "13700000000", "newpass123");
        assertEquals("密码重置成功，请登录", ShadowToast.getTextOfLatestToast());
        String saved = server().store().user("13700000000").getString("password");
        // The stored password must consist of one or more whole blocks of 256 lowercase hex
        // digits, so the typed "newpass123" is not stored as typed; the assertion message shows
        // the value that was saved.
        assertTrue(saved, saved.matches("([0-9a-f]{256})+"));
    }

    @Test
    public void a6LogOutFromTheMyTab() throws Exception {
        Activity home = smsLogin(toLogin(), "13800000000");
        click(home, R.id.rbLayout5);
        click(home, R.id.btnQuit);
        // The quit confirmation is a dialog: its sureBtn is pressed directly on the latest dialog.
        // Logout then has to finish Home, open the login screen, clear the flag and leave the
        // server with no token for the phone.
        ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn).performClick();
        waitUntil(home::isFinishing);
        assertTrue(next() instanceof CodeLoginActivity);
        assertFalse(loggedInFlag());
        assertNull(server().tokenOf("13800000000"));
    }

    @Test
    public void a7AnExpiredTokenIsRenewedAndHomeReopens() throws Exception {
        Activity home = smsLogin(toLogin(), "13800000000");
        String old = server().tokenOf("13800000000");
        // Once the server marks the token as expired, the fresh Home below loads with a token that
        // the server refuses.
        server().expireToken("13800000000");
        AppDriver.start(new Intent(home, HomeActivity.class));
        Thread.sleep(510); // its tabs open past the double-click guard, then load with the expired token
        // The wait ends once the app holds the server's current token; the next assertion proves
        // that this token is a renewed one rather than the old one.
        waitUntil(() -> UserInfoNewUtil.getToken(home).equals(server().tokenOf("13800000000")));
        assertNotEquals(old, UserInfoNewUtil.getToken(home));
        assertTrue(next() instanceof HomeActivity);
        // the other requests that met the expired token renew it too: their answers land here, not in the next test
        settle();
    }

    @Test
    public void a8AnH5LinkOpensItsPageOverHome() throws Exception {
        smsLogin(toLogin(), "13800000000");
        // A deep link goes to StartPageActivity. next() starts Home, which the start page asks
        // for, and Home in turn starts the target, which the second next() picks up: here
        // VideoClassDesActivity with courseNo "5001".
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("almelin://open?from=h5&type=course&courseNo=5001"));
        link.setClassName(RuntimeEnvironment.getApplication(), StartPageActivity.class.getName());
        AppDriver.start(link);
        Activity home = next();
        assertTrue(home instanceof HomeActivity);
        Activity course = next();
        assertTrue(course instanceof VideoClassDesActivity);
        assertEquals("5001", course.getIntent().getStringExtra("courseNo"));

        link = new Intent(Intent.ACTION_VIEW, Uri.parse("almelin://open?from=h5&type=fxlist&mId=301"));
        link.setClassName(RuntimeEnvironment.getApplication(), StartPageActivity.class.getName());
        AppDriver.start(link);
        home = next();
        assertTrue(next() instanceof DistributionsActivity);

        // a referral link of 13500000015's: the course bought through it earns the link's owner the bounty
        JSONObject referral = new JSONObject(true);
        referral.put("bk", "990001");
        referral.put("phone", "13500000015");
        referral.put("distributId", "901");
        referral.put("courseNo", "5001");
        // The store is changed here and read below while holding its lock, because the server
        // answers on other threads (see AppDriver.waitUntil).
        synchronized (server().store()) {
            server().store().table("distributionLinks").add(referral);
        }
        // The bk value matches the referral row added above. Buying course 5001 through this link
        // with rb_pay_fenbi must record an award of "3.00" for the link's owner and an agent row
        // under distributId 901; the last row of each is checked, since the table may hold earlier
        // rows.
        link = new Intent(Intent.ACTION_VIEW, Uri.parse("almelin://open?from=h5&type=fxbuy&courseNo=5001&bk=990001"));
        link.setClassName(RuntimeEnvironment.getApplication(), StartPageActivity.class.getName());
        AppDriver.start(link);
        home = next();
        Activity referred = next();
        waitUntil(() -> texts(referred).contains("三年级阅读理解精讲"));
        click(referred, R.id.payTv);
        Activity order = next();
        assertTrue(order instanceof OrderDesActivity);
        click(order, R.id.rb_pay_fenbi);
        click(order, R.id.payTv);
        waitUntil(order::isFinishing);
        synchronized (server().store()) {
            JSONArray awards = server().store().filter("distributionAwards", "phone", "13500000015");
            assertEquals("3.00", awards.getJSONObject(awards.size() - 1).getString("money"));
            JSONArray agents = server().store().filter("distributionAgents", "distributId", "901");
            assertEquals("李小明", agents.getJSONObject(agents.size() - 1).getString("agentName"));
        }
    }
}
