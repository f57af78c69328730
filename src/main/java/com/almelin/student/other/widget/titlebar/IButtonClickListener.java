/*
 * Default title bar button callbacks: left returns false and right does nothing.
 */
package com.almelin.student.other.widget.titlebar;

import android.view.View;

/**
 *  标题栏按钮点击回调
 */
public class IButtonClickListener {

    public boolean left(View button) {
        return false;
    }
    public void right(View button){

    }


}
