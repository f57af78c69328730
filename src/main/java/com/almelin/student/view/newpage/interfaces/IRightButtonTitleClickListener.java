/*
 * Concrete base class with no-op title handlers, so subclasses override only what they need; left
 * returns false unless overridden.
 */
package com.almelin.student.view.newpage.interfaces;

import android.view.View;

public class IRightButtonTitleClickListener {
    public void right(View view) {
    }

    public boolean left(View view) {
        return false;
    }
    public void setTime(View view) {
    }
}
