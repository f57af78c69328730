// Stand-in for CalendarView (com.haibin.calendarview): a month of days with month and year choice.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 月历：一行“‹ ›”翻月，一行星期，六行日期；点日期调用 OnCalendarSelectListener。
 * showYearSelectLayout 换成年份选择，选中年份后回到月历。
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        /**
         * Never called by this stub, which has no date range; the library calls it when a date
         * outside the set range is picked.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnYearViewChangeListener {
        /** isClose：true 表示年份选择关闭、回到月历，false 表示年份选择打开 */
        void onYearViewChange(boolean isClose);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_SELECTED = 0xFF2E9BFF;

    private final int mCurYear;
    private final int mCurMonth;
    /** 正在显示的年月，月从 1 开始 */
    private int mYear;
    private int mMonth;
    /** 选中的日期，没选时 mSelectedDay 为 0 */
    private int mSelectedYear;
    private int mSelectedMonth;
    private int mSelectedDay;

    private final LinearLayout mMonthLayout;
    private final LinearLayout mDaysLayout;
    private final LinearLayout mYearLayout;

    private OnCalendarSelectListener mCalendarSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnYearChangeListener mYearChangeListener;
    private OnYearViewChangeListener mYearViewChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        // Only LinearLayout reads attrs here; the library view also reads its own styling
        // attributes from XML, which this stub ignores.
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        mCurYear = today.get(java.util.Calendar.YEAR);
        mCurMonth = today.get(java.util.Calendar.MONTH) + 1;
        mYear = mCurYear;
        mMonth = mCurMonth;

        mMonthLayout = new LinearLayout(context);
        mMonthLayout.setOrientation(VERTICAL);
        // The ‹ › row exists only in this stub; the library view has no built-in arrows and moves
        // between months by swiping pages.
        LinearLayout navRow = newRow();
        TextView prev = newCell("‹");
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(mMonth == 1 ? mYear - 1 : mYear, mMonth == 1 ? 12 : mMonth - 1);
            }
        });
        navRow.addView(prev, cellParams());
        navRow.addView(new View(context), new LayoutParams(0, 1, 5f));
        TextView next = newCell("›");
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(mMonth == 12 ? mYear + 1 : mYear, mMonth == 12 ? 1 : mMonth + 1);
            }
        });
        navRow.addView(next, cellParams());
        mMonthLayout.addView(navRow);
        LinearLayout weekRow = newRow();
        for (String week : WEEK) {
            weekRow.addView(newCell(week), cellParams());
        }
        mMonthLayout.addView(weekRow);
        mDaysLayout = new LinearLayout(context);
        mDaysLayout.setOrientation(VERTICAL);
        mMonthLayout.addView(mDaysLayout);
        addView(mMonthLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mYearLayout = new LinearLayout(context);
        mYearLayout.setOrientation(VERTICAL);
        mYearLayout.setVisibility(GONE);
        addView(mYearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        showDays();
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView newCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(COLOR_TEXT);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        cell.setPadding(0, padding, 0, padding);
        return cell;
    }

    private static LayoutParams cellParams() {
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
    }

    /** 按 mYear、mMonth 重画日期 */
    private void showDays() {
        mDaysLayout.removeAllViews();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(mYear, mMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int row = 0; row < 6; row++) {
            LinearLayout rowLayout = newRow();
            for (int col = 0; col < 7; col++) {
                final int day = row * 7 + col - offset + 1;
                if (day < 1 || day > days) {
                    rowLayout.addView(newCell(""), cellParams());
                    continue;
                }
                TextView cell = newCell(String.valueOf(day));
                if (mYear == mSelectedYear && mMonth == mSelectedMonth && day == mSelectedDay) {
                    cell.setTextColor(0xFFFFFFFF);
                    cell.setBackgroundColor(COLOR_SELECTED);
                }
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSelectedYear = mYear;
                        mSelectedMonth = mMonth;
                        mSelectedDay = day;
                        showDays();
                        if (mCalendarSelectListener != null) {
                            // isClick is always true here because only a tap selects a day; the
                            // library also reports selections made by paging months, with isClick
                            // false.
                            mCalendarSelectListener.onCalendarSelect(new Calendar(mYear, mMonth, day), true);
                        }
                    }
                });
                rowLayout.addView(cell, cellParams());
            }
            mDaysLayout.addView(rowLayout);
        }
    }

    /** 翻到 year 年 month 月，通知年、月变化 */
    private void changeMonth(int year, int month) {
        boolean yearChanged = year != mYear;
        mYear = year;
        mMonth = month;
        showDays();
        if (yearChanged && mYearChangeListener != null) {
            mYearChangeListener.onYearChange(year);
        }
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
    }

    /** 今天所在的年 */
    public int getCurYear() {
        return mCurYear;
    }

    /** 今天所在的月，从 1 开始 */
    public int getCurMonth() {
        return mCurMonth;
    }

    /** 打开年份选择：year 前后共 12 年，点一年回到该年的月历 */
    public void showYearSelectLayout(int year) {
        mYearLayout.removeAllViews();
        int start = year - 5;
        for (int row = 0; row < 4; row++) {
            LinearLayout rowLayout = newRow();
            for (int col = 0; col < 3; col++) {
                final int y = start + row * 3 + col;
                TextView cell = newCell(String.valueOf(y));
                if (y == mYear) {
                    cell.setTextColor(COLOR_SELECTED);
                }
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mYearLayout.setVisibility(GONE);
                        mMonthLayout.setVisibility(VISIBLE);
                        changeMonth(y, mMonth);
                        if (mYearViewChangeListener != null) {
                            mYearViewChangeListener.onYearViewChange(true);
                        }
                    }
                });
                rowLayout.addView(cell, cellParams());
            }
            mYearLayout.addView(rowLayout);
        }
        mMonthLayout.setVisibility(GONE);
        mYearLayout.setVisibility(VISIBLE);
        if (mYearViewChangeListener != null) {
            mYearViewChangeListener.onYearViewChange(false);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    public void setOnYearViewChangeListener(OnYearViewChangeListener listener) {
        mYearViewChangeListener = listener;
    }
}
