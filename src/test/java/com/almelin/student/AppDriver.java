package com.almelin.student;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.almelin.student.stubserver.StubServer;
import com.almelin.student.view.login.CodeLoginActivity;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Drives the app the way its host does, for the start command and the job tests: the server stand-in on this
 * machine, the launcher intent of the manifest, clicks, and the screens the app moves to.
 */
public final class AppDriver {
    private static StubServer server;

    private AppDriver() {
    }

    /**
     * The server stand-in, started once, on the loopback port of the system property student.server (which the
     * pom sets and UrlConstants reads); with no such property, on a free port that it then names there.
     */
    public static synchronized StubServer server() throws Exception {
        if (server == null) {
            String base = System.getProperty("student.server");
            server = StubServer.start(base == null ? 0 : Integer.parseInt(base.substring(base.lastIndexOf(':') + 1)));
            if (base == null) {
                System.setProperty("student.server", server.baseUrl());
            }
        }
        return server;
    }

    /** Starts the activity of the manifest's MAIN/LAUNCHER intent, as the launcher does. */
    public static Activity launch() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        return start(intent);
    }

    /** Creates, starts and shows the activity that the intent names. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen the app moved to last (started from an activity or from the application), or null. */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent last = null;
        while (intent != null) {
            last = intent;
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return last == null ? null : start(last);
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main looper (delayed posts, the double-click guard). */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper, its clock keeping pace with the wall clock, until the condition holds: the stand-in
     * answers on other threads.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            idleFor(10);
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the screen did not get there in 10 s");
    }

    /** Runs the main looper until the app has no request running and nothing due: every answer has landed. */
    public static void settle() throws Exception {
        waitUntil(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** From the launcher through the first-run privacy dialog to the login screen. */
    public static Activity toLogin() throws Exception {
        server();
        Activity splash = launch();
        click(splash, R.id.confirm_text);
        Activity login = next();
        if (!(login instanceof CodeLoginActivity)) {
            throw new AssertionError("not the login screen: " + login);
        }
        return login;
    }

    /** From the launcher to Home, logged in with the SMS code that the stand-in issues for the phone. */
    public static Activity home(String phone) throws Exception {
        return smsLogin(toLogin(), phone);
    }

    /**
     * Logs in on the login screen with the SMS code that the stand-in issues for the phone, as a user does, and
     * returns the screen the app moves to (Home).
     */
    public static Activity smsLogin(final Activity login, final String phone) throws Exception {
        click(login, R.id.tv_change_pass_view);
        type(login, R.id.etPhoneNumber, phone);
        type(login, R.id.etCode, newSmsCode(login, phone));
        click(login, R.id.checkXy);
        click(login, R.id.btnNext);
        waitUntil(login::isFinishing);
        Activity home = next();
        // Home opens its tab 200 ms later, through the same double-click guard as the login button
        Thread.sleep(510);
        idleFor(300);
        // then its first loads answer (a coupon dialog may open), before the test goes on
        settle();
        return home;
    }

    /** Taps the get-code button of the screen and returns the code that the stand-in then issues for the phone. */
    public static String newSmsCode(Activity screen, final String phone) throws Exception {
        final String before = server().lastSmsCode(phone);
        click(screen, R.id.tvGetCode);
        waitUntil(() -> server().lastSmsCode(phone) != null && !server().lastSmsCode(phone).equals(before));
        return server().lastSmsCode(phone);
    }

    /** Clicks the view, past the app's 500 ms guard against double clicks (ConClickUtil, on the wall clock). */
    public static void click(Activity activity, int id) throws InterruptedException {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        Thread.sleep(510);
        view.performClick();
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The texts a user sees on the screen, the open dialog's last. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /** The text of the latest toast. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String screen(Activity activity) {
        return activity.getClass().getSimpleName() + " " + texts(activity);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
