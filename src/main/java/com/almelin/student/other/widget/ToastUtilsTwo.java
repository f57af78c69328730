package com.almelin.student.other.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * 底部显示的普通提示：makeText 创建，show 显示。
 */
public class ToastUtilsTwo {

    private final Toast mToast;

    private ToastUtilsTwo(Context context, String text, int duration) {
        mToast = Toast.makeText(context.getApplicationContext(), text, duration);
    }

    public static ToastUtilsTwo makeText(Context context, String text, int duration) {
        return new ToastUtilsTwo(context, text, duration);
    }

    public void show() {
        mToast.show();
    }
}
