package com.almelin.student.other.Utils.time;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.widget.Button;

import com.almelin.student.R;

/**
 * des：获取验证码倒计时
 */
public class CountDownTimerUtils extends CountDownTimer {

    private Button mTextView;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimerUtils(Button mTextView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = mTextView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Click is blocked on every tick so the button cannot be pressed again mid-countdown.
        mTextView.setClickable(false);
        // Shows whole seconds, truncated: 59 999 ms displays as "59秒".
        mTextView.setText(millisUntilFinished / 1000 + "秒");
        mTextView.setBackgroundResource(R.drawable.shape_verify_btn_press);//设置不可点击的背景样式
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        // Restores the label and click state that onTick disabled.
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);
        mTextView.setBackgroundResource(R.drawable.btn_selector_login);//恢复可点击的背景样式
    }
}
