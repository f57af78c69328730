/*
 * Callback that receives text changes forwarded by MyEditTextMaxLength, with
 * TextWatcher.onTextChanged arguments.
 */
package com.almelin.student.other.Utils;

public interface ITextWatcher {

    void onTextChanged(CharSequence s, int start, int before, int count);

}
