// Stand-in for Android-PickerView (com.bigkoo.pickerview): a date/time picker dialog built with NumberPickers.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择对话框：按 setType 显示年、月、日、时、分、秒中的几列，点“确定”把选中的时间交给
 * OnTimeSelectListener，点“取消”关闭。
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /** 年、月、日、时、分、秒 */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final Builder mBuilder;
    private final Dialog mDialog;
    private final NumberPicker[] mPickers = new NumberPicker[6];
    private Calendar mDate = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        mBuilder = builder;
        Context context = builder.mContext;
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = newButton(context, builder.mCancelText, builder.mCancelColor, padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        TextView submit = newButton(context, builder.mSubmitText, builder.mSubmitColor, padding);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = (Calendar) mDate.clone();
                for (int i = 0; i < FIELDS.length; i++) {
                    if (mPickers[i] != null) {
                        picked.set(FIELDS[i], mPickers[i].getValue() - (i == 1 ? 1 : 0));
                    }
                }
                mDialog.dismiss();
                mBuilder.mListener.onTimeSelect(picked.getTime(), v);
            }
        });
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!builder.mType[i]) {
                continue;
            }
            final String label = builder.mLabels[i];
            NumberPicker picker = new NumberPicker(context);
            picker.setMinValue(MIN[i]);
            picker.setMaxValue(MAX[i]);
            if (!builder.mCenterLabel) {
                // 每一项后面都带单位
                picker.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return value + label;
                    }
                });
            }
            mPickers[i] = picker;
            wheels.addView(picker);
            if (builder.mCenterLabel) {
                // 单位只在中间一行旁边显示一次
                TextView labelView = new TextView(context);
                labelView.setText(label);
                wheels.addView(labelView);
            }
        }
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        if (mPickers[0] != null) {
            mPickers[0].setOnValueChangedListener(dayRange);
        }
        if (mPickers[1] != null) {
            mPickers[1].setOnValueChangedListener(dayRange);
        }
        root.addView(wheels);

        // This stub always shows the wheels in a separate Dialog with the window's default
        // placement, whereas the library by default adds the picker to the bottom of the
        // activity's decor view unless it is set to show as a dialog.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
    }

    private TextView newButton(Context context, String text, int color, int padding) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.mSubCalSize);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    /** 日的范围跟着年、月变 */
    private void updateDayRange() {
        if (mPickers[2] == null) {
            return;
        }
        Calendar month = (Calendar) mDate.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        if (mPickers[0] != null) {
            month.set(Calendar.YEAR, mPickers[0].getValue());
        }
        if (mPickers[1] != null) {
            month.set(Calendar.MONTH, mPickers[1].getValue() - 1);
        }
        mPickers[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** 打开时显示的时间 */
    public void setDate(Calendar date) {
        mDate = (Calendar) date.clone();
    }

    public void show() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (mPickers[i] != null) {
                mPickers[i].setValue(mDate.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            }
        }
        updateDayRange();
        mDialog.show();
    }

    public static class Builder {
        private final Context mContext;
        private final OnTimeSelectListener mListener;
        private String mSubmitText = "确定";
        private String mCancelText = "取消";
        private int mSubmitColor = 0xFF057DFF;
        private int mCancelColor = 0xFF057DFF;
        private int mSubCalSize = 17;
        private boolean[] mType = {true, true, true, false, false, false};
        private String[] mLabels = {"年", "月", "日", "时", "分", "秒"};
        private boolean mCenterLabel = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        public Builder setSubmitText(String text) {
            mSubmitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            mCancelText = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            mSubmitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            mCancelColor = color;
            return this;
        }

        /** “确定”“取消”的字号（sp） */
        public Builder setSubCalSize(int size) {
            mSubCalSize = size;
            return this;
        }

        /** 依次是年、月、日、时、分、秒是否显示 */
        public Builder setType(boolean[] type) {
            mType = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            mLabels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** true：单位只在中间一行显示；false：每一项都带单位 */
        public Builder isCenterLabel(boolean centerLabel) {
            mCenterLabel = centerLabel;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
