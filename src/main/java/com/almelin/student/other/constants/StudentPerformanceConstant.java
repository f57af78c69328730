/*
 * Student performance constants: PERFORMANCE_COUNT gives three choices, indexed 0 to 2, and 0
 * marks a view as hidden.
 */
package com.almelin.student.other.constants;

public class StudentPerformanceConstant {

    public static final int PERFORMANCE_COUNT = 3;


    /**
     * 确定表现方向 所选择的值的方向  0、1、2
     */
    public static final int POSITION_FIRST = 0;
    public static final int POSITION_SECOND = 1;
    public static final int POSITION_THREE = 2;


    /**
     * 标记控件不显示， 值为 0
     */
    public static final int INVISIBLE_VALUE = 0;


}
