// Stand-in for SpringView (com.liaoinstan.springview): the button that opens a dropdown list.
package com.liaoinstan.springview.dbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 下拉按钮：显示当前选中项的文字，打开（checked）时文字变色、箭头朝上。
 */
public class DropdownButton extends TextView {

    private static final int COLOR_NORMAL = 0xFF333333;
    private static final int COLOR_CHECKED = 0xFF2E9BFF;

    private CharSequence mLabel = "";
    private boolean mChecked;

    public DropdownButton(Context context) {
        this(context, null);
    }

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setChecked(false);
    }

    /** 按钮上的文字（不含箭头） */
    public void setLabel(CharSequence label) {
        mLabel = label;
        setChecked(mChecked);
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        setSelected(checked);
        setTextColor(checked ? COLOR_CHECKED : COLOR_NORMAL);
        setText(mLabel + (checked ? " ▲" : " ▼"));
    }

    public boolean isChecked() {
        return mChecked;
    }
}
