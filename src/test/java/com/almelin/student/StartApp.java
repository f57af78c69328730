package com.almelin.student;

import static com.almelin.student.AppDriver.click;
import static com.almelin.student.AppDriver.screen;

import android.app.Activity;

import com.almelin.student.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): `mvn -B test -Dtest=StartApp [-Dphone=...]`. Starts the server stand-in, has
 * Robolectric create UIApplication from the manifest and launch the manifest's launcher activity, and prints
 * what each screen shows while it follows the app: the privacy dialog (agreed), login, where it asks the
 * stand-in for an SMS code for the phone (a seeded user by default) and logs in, then Home. Its name is no
 * test's, so `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = AppDriver.server();
        System.out.println("[start] server stand-in at " + server.baseUrl());
        Activity splash = AppDriver.launch();
        System.out.println("[start] " + screen(splash));
        // Agreeing to the privacy dialog is what moves the app on to login.
        click(splash, R.id.confirm_text);

        final Activity login = AppDriver.next();
        System.out.println("[start] " + screen(login));
        // -Dphone overrides the seeded default user.
        Activity home = AppDriver.smsLogin(login, System.getProperty("phone", "13800000000"));
        // Two seconds of looper time let Home's delayed posts run before its screen is printed.
        AppDriver.idleFor(2000);
        System.out.println("[start] " + screen(home));
    }
}
