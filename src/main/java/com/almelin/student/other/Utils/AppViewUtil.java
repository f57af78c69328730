/*
 * Sets one compound drawable on a TextView and clears the other three.
 */
package com.almelin.student.other.Utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * View 工具
 */
public class AppViewUtil {

    /**
     * 给 TextView 设置一个复合图片，position：0 左、1 上、2 右、3 下；其它位置的图片清掉
     */
    public static void setTextViewDrawable(Context context, TextView textView, int drawableId, int position) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size; a position outside 0 to 3 clears all four sides.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(position == 0 ? drawable : null, position == 1 ? drawable : null,
                position == 2 ? drawable : null, position == 3 ? drawable : null);
    }
}
