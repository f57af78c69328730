// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): the classic footer, a spinner and a line of text.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * 经典加载尾部：加载时转圈加“正在加载...”，没有更多数据时只显示“没有更多数据了”。
 */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    private ProgressBar mProgress;
    private TextView mTitleText;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = dp(12);
        setPadding(0, padding, 0, padding);
        mProgress = new ProgressBar(context);
        addView(mProgress, new LayoutParams(dp(20), dp(20)));
        mTitleText = new TextView(context);
        // The text is fixed apart from the no-more-data case. SmartRefreshLayout's ClassicsFooter
        // changes its text with the pull, release, loading, finished and failed states.
        mTitleText.setText("正在加载...");
        mTitleText.setPadding(dp(8), 0, 0, 0);
        addView(mTitleText);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 转圈图标的边长（dp）
     */
    public ClassicsFooter setDrawableSize(int size) {
        LayoutParams params = (LayoutParams) mProgress.getLayoutParams();
        params.width = dp(size);
        params.height = dp(size);
        mProgress.setLayoutParams(params);
        return this;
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

    @Override
    public void setNoMoreData(boolean noMoreData) {
        mProgress.setVisibility(noMoreData ? GONE : VISIBLE);
        mTitleText.setText(noMoreData ? "没有更多数据了" : "正在加载...");
    }
}
