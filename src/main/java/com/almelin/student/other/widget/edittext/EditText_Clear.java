package com.almelin.student.other.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 搜索页使用的带清除按钮输入框，行为与 ClearEditText 相同。
 */
public class EditText_Clear extends ClearEditText {

    public EditText_Clear(Context context) {
        super(context);
    }

    public EditText_Clear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
