/*
 * Keeps an EditText within a maximum length by deleting only the overflowing tail of the latest
 * input. beforeTextChanged records the old length. onTextChanged records where the edit began and
 * forwards the event to an optional ITextWatcher. afterTextChanged uses both values to cut the
 * excess, restore the text and cursor, and show a toast dialog through the hosting activity.
 */
package com.almelin.student.other.Utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import com.almelin.student.view.AppBaseActivity;

public class MyEditTextMaxLength implements TextWatcher {

    private EditText text;
    private Context context;
    private int limit;
    private String toast;

    /**
     * Length before the current edit and start of the edit, saved by the earlier callbacks for
     * afterTextChanged.
     */
    int before_length;
    int cursor=0;
    private ITextWatcher iTextWatcher;

    public MyEditTextMaxLength(EditText text, int maxLength, Context context, String toast) {
        this.limit = maxLength;
        this.text = text;
        this.context = context;
        this.toast = toast;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        before_length=s.length();
    }

    public ITextWatcher getiTextWatcher() {
        return iTextWatcher;
    }

    public void setiTextWatcher(ITextWatcher iTextWatcher) {
        this.iTextWatcher = iTextWatcher;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        cursor=start;

        if (null != iTextWatcher) {
            iTextWatcher.onTextChanged(s,start,before,count);
        }

    }

    public void afterTextChanged(Editable etstr) {

        Log.e("此时你已经输入了", "" + etstr.length());

        int length = etstr.length();
        if (length > limit) {
            int recent_input_count = length - before_length;
            int over_input_count = length - limit;
            // Example: limit 10, old length 8, five characters pasted at cursor 3 give length 13,
            // recent 5, over 3, start 5 and end 8. The last three pasted characters are removed
            // and the first two are kept.
            int wan_cheng_huicha_start=recent_input_count-over_input_count+cursor;
            int wan_cheng_huicha_end=recent_input_count+cursor;
            etstr.delete(wan_cheng_huicha_start,wan_cheng_huicha_end);
            // After the delete the length equals the limit, so the setText call does not trim
            // again when this watcher runs once more.
            text.setText(etstr.toString());
            text.setSelection(wan_cheng_huicha_start);
            
            ((AppBaseActivity) context).showDialogToast(toast);

        }

    }

}
