/*
 * Title bar button callbacks where left returns false and right and setTime do nothing by default.
 */
package com.almelin.student.other.widget.titlebar;

import android.view.View;

/**
 *  标题栏按钮点击回调
 */
public class IRightButtonClickListener {

    public boolean left(View button) {
        return false;
    }
    public void right(View button){

    }
    public void setTime(View button) {
    }

}
