/*
 * Builds a bottom-anchored dialog in code, with cancel and confirm buttons above year, month, day,
 * hour and minute NumberPicker wheels; the hour and minute wheels are hidden unless precise time
 * is switched on. The chosen moment lives in mSelectedTime: each wheel change writes its field
 * there, then linkage recomputes every wheel's range from the begin and end Calendars and pulls
 * the selection back inside them. show parses the starting text, clamps it into the range and runs
 * linkage before the dialog appears. Confirming zeroes seconds and milliseconds and hands the
 * epoch milliseconds to Callback.
 */
package com.almelin.student.view.newpage.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 底部弹出的日期（可选带时分）选择框：年、月、日（时、分）几列滚轮联动，
 * 可选范围限定在构造时给出的起止时间之内，点"确定"时把所选时间的毫秒值交给 Callback。
 */
public class CustomDatePicker implements View.OnClickListener {

    /**
     * The callback receives epoch milliseconds rounded down to a whole minute, and only when
     * confirm is tapped.
     */
    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private Context mContext;
    private Callback mCallback;
    /**
     * mSelectedTime is the single record of the chosen moment; the wheels only mirror it after
     * each linkage call.
     */
    private Calendar mBeginTime, mEndTime, mSelectedTime;
    /**
     * This flag is false when begin is not earlier than end, and show then returns without opening
     * anything.
     */
    private boolean mCanDialogShow;

    private Dialog mPickerDialog;
    private NumberPicker mDpvYear, mDpvMonth, mDpvDay, mDpvHour, mDpvMinute;
    private TextView mTvHourUnit, mTvMinuteUnit;

    private boolean mCanShowPreciseTime;
    /**
     * The setting is stored here so that setRange can reapply it every time a wheel's range is
     * reset.
     */
    private boolean mScrollLoop = true;

    /**
     * @param beginTimestamp 最早可选时间（毫秒）
     * @param endTimestamp   最晚可选时间（毫秒），须晚于最早时间，否则不弹出
     */
    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        mContext = context;
        mCallback = callback;
        mBeginTime = Calendar.getInstance();
        mBeginTime.setTimeInMillis(beginTimestamp);
        mEndTime = Calendar.getInstance();
        mEndTime.setTimeInMillis(endTimestamp);
        mSelectedTime = Calendar.getInstance();
        // initView also calls setCanShowPreciseTime(false), so every picker starts in date-only
        // mode.
        initView();
        // Equal or reversed timestamps leave the picker unable to open, without throwing.
        mCanDialogShow = beginTimestamp < endTimestamp;
    }

    private void initView() {
        mPickerDialog = new Dialog(mContext);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        // 顶部：取消 / 确定
        LinearLayout bar = new LinearLayout(mContext);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvCancel = newBarButton("取消");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without calling Callback, so mSelectedTime keeps
                // whatever was scrolled.
                mPickerDialog.dismiss();
            }
        });
        TextView tvConfirm = newBarButton("确定");
        // The confirm button is handled by this class's onClick.
        tvConfirm.setOnClickListener(this);
        View space = new View(mContext);
        bar.addView(tvCancel);
        // The zero-width spacer with weight 1 takes the free space and pushes confirm to the right
        // edge.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(tvConfirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 滚轮
        LinearLayout wheels = new LinearLayout(mContext);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER_VERTICAL);
        mDpvYear = addWheel(wheels, "年");
        mDpvMonth = addWheel(wheels, "月");
        mDpvDay = addWheel(wheels, "日");
        mDpvHour = addWheel(wheels, "时");
        // addWheel appends the unit label right after its picker, so the last child is this
        // wheel's label; it is kept so setCanShowPreciseTime can hide it together with the wheel.
        mTvHourUnit = (TextView) wheels.getChildAt(wheels.getChildCount() - 1);
        mDpvMinute = addWheel(wheels, "分");
        mTvMinuteUnit = (TextView) wheels.getChildAt(wheels.getChildCount() - 1);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == mDpvYear) {
                    // Setting day 1 before the year stops lenient rollover; for example, 29
                    // February 2024 moved to 2023 would otherwise become 1 March.
                    mSelectedTime.set(Calendar.DAY_OF_MONTH, 1);
                    mSelectedTime.set(Calendar.YEAR, newVal);
                } else if (picker == mDpvMonth) {
                    mSelectedTime.set(Calendar.DAY_OF_MONTH, 1);
                    // The month wheel shows 1 to 12 while Calendar.MONTH runs from 0 to 11, hence
                    // the minus one.
                    mSelectedTime.set(Calendar.MONTH, newVal - 1);
                } else if (picker == mDpvDay) {
                    mSelectedTime.set(Calendar.DAY_OF_MONTH, newVal);
                } else if (picker == mDpvHour) {
                    mSelectedTime.set(Calendar.HOUR_OF_DAY, newVal);
                } else if (picker == mDpvMinute) {
                    mSelectedTime.set(Calendar.MINUTE, newVal);
                }
                // 年、月变化时先落到 1 号（免得 1 月 31 日改成 2 月时跳到 3 月），再取回原来选的日期，不超过当月天数
                if (picker == mDpvYear || picker == mDpvMonth) {
                    mSelectedTime.set(Calendar.DAY_OF_MONTH, Math.min(mDpvDay.getValue(), mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
                // linkage then narrows every wheel to the begin and end limits for the new values,
                // and it may move the selection again.
                linkage();
            }
        };
        mDpvYear.setOnValueChangedListener(listener);
        mDpvMonth.setOnValueChangedListener(listener);
        mDpvDay.setOnValueChangedListener(listener);
        mDpvHour.setOnValueChangedListener(listener);
        mDpvMinute.setOnValueChangedListener(listener);

        mPickerDialog.setContentView(root);
        Window window = mPickerDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        setCanShowPreciseTime(false);
    }

    private TextView newBarButton(String text) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(0xFF333333);
        int pad = DevicesUtil.dp2px(mContext, 15);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private NumberPicker addWheel(LinearLayout parent, String unit) {
        NumberPicker picker = new NumberPicker(mContext);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Zero width with weight 1 gives each visible wheel an equal share of the row.
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView tvUnit = new TextView(mContext);
        tvUnit.setText(unit);
        parent.addView(tvUnit);
        return picker;
    }

    /**
     * 按当前所选的年月日，重新限定下一级滚轮的可选范围，越界的值收回到范围内
     */
    private void linkage() {
        // linkage works top-down: a level takes its bound from begin or end only when every higher
        // level equals that bound, and otherwise uses the full natural range. For example, with
        // begin 2020-03-15, end 2021-06-10 and selection 2020-01-20, year 2020 is the begin year,
        // so months run 3 to 12 and January is clamped to 3. March of the begin year then allows
        // days 15 to 31, so day 20 stays.
        int year = mSelectedTime.get(Calendar.YEAR);
        setRange(mDpvYear, mBeginTime.get(Calendar.YEAR), mEndTime.get(Calendar.YEAR), year);

        boolean isBeginYear = year == mBeginTime.get(Calendar.YEAR);
        boolean isEndYear = year == mEndTime.get(Calendar.YEAR);
        int minMonth = isBeginYear ? mBeginTime.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = isEndYear ? mEndTime.get(Calendar.MONTH) + 1 : 12;
        int month = clamp(mSelectedTime.get(Calendar.MONTH) + 1, minMonth, maxMonth);
        int day = mSelectedTime.get(Calendar.DAY_OF_MONTH);
        // The day is parked at 1 while the month changes, so a day like 31 cannot roll into the
        // next month; it is restored after being clamped to the new month's length.
        mSelectedTime.set(Calendar.DAY_OF_MONTH, 1);
        mSelectedTime.set(Calendar.MONTH, month - 1);
        setRange(mDpvMonth, minMonth, maxMonth, month);

        boolean isBeginMonth = isBeginYear && month == mBeginTime.get(Calendar.MONTH) + 1;
        boolean isEndMonth = isEndYear && month == mEndTime.get(Calendar.MONTH) + 1;
        int minDay = isBeginMonth ? mBeginTime.get(Calendar.DAY_OF_MONTH) : 1;
        // Outside the end month, the upper bound is the real month length, for example 29 for
        // February 2024.
        int maxDay = isEndMonth ? mEndTime.get(Calendar.DAY_OF_MONTH) : mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH);
        day = clamp(day, minDay, maxDay);
        mSelectedTime.set(Calendar.DAY_OF_MONTH, day);
        setRange(mDpvDay, minDay, maxDay, day);

        // In date-only mode the result is midnight of the chosen day, and the hidden hour and
        // minute wheels are not updated.
        if (!mCanShowPreciseTime) {
            mSelectedTime.set(Calendar.HOUR_OF_DAY, 0);
            mSelectedTime.set(Calendar.MINUTE, 0);
            return;
        }
        boolean isBeginDay = isBeginMonth && day == mBeginTime.get(Calendar.DAY_OF_MONTH);
        boolean isEndDay = isEndMonth && day == mEndTime.get(Calendar.DAY_OF_MONTH);
        int minHour = isBeginDay ? mBeginTime.get(Calendar.HOUR_OF_DAY) : 0;
        int maxHour = isEndDay ? mEndTime.get(Calendar.HOUR_OF_DAY) : 23;
        int hour = clamp(mSelectedTime.get(Calendar.HOUR_OF_DAY), minHour, maxHour);
        mSelectedTime.set(Calendar.HOUR_OF_DAY, hour);
        setRange(mDpvHour, minHour, maxHour, hour);

        boolean isBeginHour = isBeginDay && hour == mBeginTime.get(Calendar.HOUR_OF_DAY);
        boolean isEndHour = isEndDay && hour == mEndTime.get(Calendar.HOUR_OF_DAY);
        int minMinute = isBeginHour ? mBeginTime.get(Calendar.MINUTE) : 0;
        int maxMinute = isEndHour ? mEndTime.get(Calendar.MINUTE) : 59;
        int minute = clamp(mSelectedTime.get(Calendar.MINUTE), minMinute, maxMinute);
        mSelectedTime.set(Calendar.MINUTE, minute);
        setRange(mDpvMinute, minMinute, maxMinute, minute);
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        // 先把下限放到最小，避免新上限小于旧下限
        picker.setMinValue(0);
        // Order matters here: going from a range of 20..31 to 1..10, setting the maximum to 10
        // first would put it below the old minimum of 20.
        picker.setMaxValue(max);
        picker.setMinValue(min);
        // The value is set last, once the new range can hold it.
        picker.setValue(value);
        picker.setWrapSelectorWheel(mScrollLoop);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    public void onClick(View v) {
        // Seconds and milliseconds are zeroed so the result is a whole minute; in date-only mode,
        // linkage has already set hour and minute to 0.
        mSelectedTime.set(Calendar.SECOND, 0);
        mSelectedTime.set(Calendar.MILLISECOND, 0);
        // The callback given to the constructor must be non-null; it runs before the dialog
        // closes.
        mCallback.onTimeSelected(mSelectedTime.getTimeInMillis());
        mPickerDialog.dismiss();
    }

    /**
     * 弹出选择框，滚轮停在给定的时间上（格式与 setCanShowPreciseTime 对应，见 DateFormatUtils）
     */
    public void show(String dateStr) {
        // Empty text, or a picker whose begin is not before its end, returns without showing
        // anything.
        if (!mCanDialogShow || TextUtils.isEmpty(dateStr)) {
            return;
        }
        // Parsing uses the pattern for the current mode, so setCanShowPreciseTime must be called
        // before show; unparseable text gives 0, which the next line raises to the begin time.
        long timestamp = DateFormatUtils.str2Long(dateStr, mCanShowPreciseTime);
        // Clamping opens the dialog on begin for earlier text and on end for later text.
        timestamp = Math.max(mBeginTime.getTimeInMillis(), Math.min(mEndTime.getTimeInMillis(), timestamp));
        mSelectedTime.setTimeInMillis(timestamp);
        linkage();
        mPickerDialog.show();
    }

    /**
     * 是否允许点击屏幕外或返回键关闭
     */
    public void setCancelable(boolean cancelable) {
        mPickerDialog.setCancelable(cancelable);
    }

    /**
     * 是否显示时和分两列
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        mCanShowPreciseTime = canShowPreciseTime;
        int visibility = canShowPreciseTime ? View.VISIBLE : View.GONE;
        // Only visibility changes here; the new mode affects the selection the next time linkage
        // runs, on show or on a wheel change.
        mDpvHour.setVisibility(visibility);
        mTvHourUnit.setVisibility(visibility);
        mDpvMinute.setVisibility(visibility);
        mTvMinuteUnit.setVisibility(visibility);
    }

    /**
     * 滚轮到头后是否从另一头接着滚
     */
    public void setScrollLoop(boolean canLoop) {
        mScrollLoop = canLoop;
        mDpvYear.setWrapSelectorWheel(canLoop);
        mDpvMonth.setWrapSelectorWheel(canLoop);
        mDpvDay.setWrapSelectorWheel(canLoop);
        mDpvHour.setWrapSelectorWheel(canLoop);
        mDpvMinute.setWrapSelectorWheel(canLoop);
    }

    /**
     * 选择框出现、消失时是否带动画
     */
    public void setCanShowAnim(boolean canShowAnim) {
        Window window = mPickerDialog.getWindow();
        if (window != null) {
            // The platform's input-method window animation is reused when animation is wanted, and
            // 0 removes the animation.
            window.setWindowAnimations(canShowAnim ? android.R.style.Animation_InputMethod : 0);
        }
    }

    /**
     * 页面销毁时关闭选择框
     */
    public void onDestroy() {
        // The instance must not be used after this, because show, setCancelable and setCanShowAnim
        // reach the now-null dialog.
        if (mPickerDialog != null) {
            mPickerDialog.dismiss();
            mPickerDialog = null;
        }
    }
}
