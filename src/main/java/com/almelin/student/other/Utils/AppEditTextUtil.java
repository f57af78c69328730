/*
 * Helpers that edit an EditText at its cursor. addString reads the selection start and inserts the
 * text there, or appends it. delEditTextView deletes one character by sending a simulated delete
 * key press and release.
 */
package com.almelin.student.other.Utils;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;

public class AppEditTextUtil {
    /**
     * 在光标位置插入文字,光标无效时追加到末尾
     */
    public static void addString(EditText editText, String content) {

        int index = getEditSelection(editText);

        // A cursor at the very end (index equal to length) also takes the append branch, which
        // gives the same result as inserting there. A negative index, as when there is no
        // selection, appends too.
        if (index < 0 || index >= getEditTextViewString(editText).length()) {

            editText.append(content);

        } else {

            Editable edit = editText.getEditableText();//获取EditText的文字

            edit.insert(index, content);//光标所在位置插入文字
        }
    }

    /**
     * 获取光标位置
     *
     * @param editText
     * @return
     */
    public static int getEditSelection(EditText editText) {
        return editText.getSelectionStart();
    }

    /**
     * 获取输入框值
     *
     * @param editText
     * @return
     */
    public static String getEditTextViewString(EditText editText) {
        return editText.getText().toString();
    }

    /**
     * 删除光标前一字符
     */
    public static void delEditTextView(EditText editText) {

        KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
        // Both the down and the up event are sent, so the view handles a full key press.
        editText.onKeyDown(KeyEvent.KEYCODE_DEL,downEvent);
        editText.onKeyUp(KeyEvent.KEYCODE_DEL,upEvent);

    }

}
