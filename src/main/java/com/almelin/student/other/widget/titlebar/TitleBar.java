package com.almelin.student.other.widget.titlebar;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.other.Utils.system.ActivityLauncher;

/**
 * 标题栏：包装页面布局里的标题栏控件（leftClickView 返回区、tvTitle 标题、rightClickView 右侧区）。
 * 右侧文字、右侧图标和时间按钮在代码里加入 rightClickView。
 * 返回区点击先交给 IRightButtonClickListener.left，返回 false 时关闭页面；右侧区点击调用 right，
 * 时间按钮点击调用 setTime。
 */
public class TitleBar {

    private final Activity mActivity;
    private final TextView mTitleTv;
    private final ViewGroup mRightClickView;
    private final TextView mRightTv;
    private final ImageView mRightIv;
    private final ImageView mTimeIv;
    private IRightButtonClickListener mListener;

    public TitleBar(Activity activity) {
        mActivity = activity;
        mTitleTv = (TextView) activity.findViewById(R.id.tvTitle);
        mRightClickView = (ViewGroup) activity.findViewById(R.id.rightClickView);

        activity.findViewById(R.id.leftClickView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener == null || !mListener.left(v)) {
                    ActivityLauncher.finishActivity(mActivity);
                }
            }
        });

        int padding = dp(8);
        mTimeIv = new ImageView(activity);
        mTimeIv.setImageResource(android.R.drawable.ic_menu_my_calendar);
        mTimeIv.setPadding(padding, 0, padding, 0);
        mTimeIv.setVisibility(View.GONE);
        mTimeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.setTime(v);
                }
            }
        });

        mRightIv = new ImageView(activity);
        mRightIv.setPadding(padding, 0, padding, 0);
        mRightIv.setVisibility(View.GONE);

        mRightTv = new TextView(activity);
        mRightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightTv.setGravity(Gravity.CENTER);
        mRightTv.setPadding(padding, 0, padding, 0);
        mRightTv.setVisibility(View.GONE);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mRightClickView.addView(mTimeIv, new LinearLayout.LayoutParams(params));
        mRightClickView.addView(mRightIv, new LinearLayout.LayoutParams(params));
        mRightClickView.addView(mRightTv, new LinearLayout.LayoutParams(params));
        mRightClickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.right(v);
                }
            }
        });
        updateRightVisibility();
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    /**
     * Empty or null text hides the right text.
     */
    public void setRightText(String text) {
        mRightTv.setText(text);
        mRightTv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        updateRightVisibility();
    }

    public void setRightIcon(int resId) {
        mRightIv.setImageResource(resId);
        mRightIv.setVisibility(View.VISIBLE);
        updateRightVisibility();
    }

    public void setTimeVisible(boolean visible) {
        mTimeIv.setVisibility(visible ? View.VISIBLE : View.GONE);
        updateRightVisibility();
    }

    public void setRightButtonClickListener(IRightButtonClickListener listener) {
        mListener = listener;
    }

    /**
     * The right area is shown only while it holds a visible text, icon or time button.
     */
    private void updateRightVisibility() {
        boolean hasContent = mRightTv.getVisibility() == View.VISIBLE
                || mRightIv.getVisibility() == View.VISIBLE
                || mTimeIv.getVisibility() == View.VISIBLE;
        mRightClickView.setVisibility(hasContent ? View.VISIBLE : View.GONE);
    }

    private int dp(int value) {
        return (int) (value * mActivity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
