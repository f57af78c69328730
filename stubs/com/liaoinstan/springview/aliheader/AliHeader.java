// Stand-in for SpringView (com.liaoinstan.springview): the refresh header, a spinner with an optional line of text.
package com.liaoinstan.springview.aliheader;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新头部：转圈，showText 为 true 时旁边加“正在刷新...”。
 */
public class AliHeader extends LinearLayout {

    public AliHeader(Context context, boolean showText) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = dp(12);
        setPadding(0, padding, 0, padding);
        addView(new ProgressBar(context), new LayoutParams(dp(24), dp(24)));
        if (showText) {
            TextView text = new TextView(context);
            // Fixed text; the library header is a SpringView drag handler updated as the list is
            // pulled.
            text.setText("正在刷新...");
            text.setPadding(dp(8), 0, 0, 0);
            addView(text);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
