// Stand-in for CalendarView (com.haibin.calendarview): one day of the calendar.
package com.haibin.calendarview;

/**
 * 日历上的一天，month 从 1 开始。
 */
public class Calendar {

    private final int year;
    private final int month;
    private final int day;

    /**
     * No getters or setters, unlike the library's Calendar bean.
     */
    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** 这一天零点（本地时区）的毫秒数 */
    public long getTimeInMillis() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }
}
