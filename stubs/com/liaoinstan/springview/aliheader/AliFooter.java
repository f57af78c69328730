// Stand-in for SpringView (com.liaoinstan.springview): the load-more footer, a spinner with an optional line of text.
package com.liaoinstan.springview.aliheader;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 上拉加载尾部：转圈，showText 为 true 时旁边加“正在加载...”。
 */
public class AliFooter extends LinearLayout {

    public AliFooter(Context context, boolean showText) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = dp(12);
        setPadding(0, padding, 0, padding);
        addView(new ProgressBar(context), new LayoutParams(dp(24), dp(24)));
        if (showText) {
            TextView text = new TextView(context);
            // Fixed text; the library footer is a SpringView drag handler updated as the list is
            // pulled.
            text.setText("正在加载...");
            text.setPadding(dp(8), 0, 0, 0);
            addView(text);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
