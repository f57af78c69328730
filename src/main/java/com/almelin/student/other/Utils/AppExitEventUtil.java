/*
 * Implements a press-twice-to-exit check. The first call shows a toast and returns false. A second
 * call within two seconds returns true.
 */
package com.almelin.student.other.Utils;

import android.content.Context;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

public class AppExitEventUtil {
    static boolean isExit = false;

    public static boolean exit(Context context, int msgId) {
        return exit(context, context.getString(msgId));
    }

    public static boolean exit(Context context) {
        return exit(context,"再按一次退出");
    }

    public static boolean exit(Context context, String msg) {
        boolean exitSucc = false;

        if (!isExit) {
            // The flag is static and shared by every caller. A Timer thread clears it after 2000
            // ms, so a later press counts as a first press again.
            isExit = true;
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();

            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);

        } else {
            exitSucc = true;
            isExit = true;
        }
        return exitSucc;
    }
}
