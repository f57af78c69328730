// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): the classic header, a spinner and a line of text.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * 经典刷新头部：转圈加“正在刷新...”。
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private TextView mTitleText;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = dp(12);
        setPadding(0, padding, 0, padding);
        int size = dp(20);
        addView(new ProgressBar(context), new LayoutParams(size, size));
        mTitleText = new TextView(context);
        // The text is fixed, with no time line. SmartRefreshLayout's ClassicsHeader changes its
        // text with the pull, release, refreshing and finished states and shows the last update
        // time under it.
        mTitleText.setText("正在刷新...");
        mTitleText.setPadding(dp(8), 0, 0, 0);
        addView(mTitleText);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            mTitleText.setTextColor(colors[1]);
        }
    }
}
