/*
 * Dialog shown after a correct answer. Its single button forwards the click to the listener given
 * at construction. onCreate inflates the layout at full display width, keeps outside touches from
 * closing it and binds the button. onKeyDown keeps the back key from closing it, so what follows
 * the button press is left to the listener.
 */
package com.almelin.student.other.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almelin.student.R;

/**
 * 回答正确的提示框
 */
public class SuccessAnsewerDialog extends Dialog {

    private Context context;
    private SuccessAnsewerDialog.SuccessAnsewerDialogListener listener;
    private TextView btn_status_text_success;

    public SuccessAnsewerDialog(Context context, SuccessAnsewerDialog.SuccessAnsewerDialogListener listener) {
        super(context, R.style.answer_status_dialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏的宽
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        //高
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The layout is inflated at the full display width in pixels, with its height wrapping the
        // content.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_answer_success_dialog,null);
        //布局
        setContentView(view,lp);

        //不允许点击外部取消dialog
        setCanceledOnTouchOutside(false);

        // findViewById on the Dialog finds the button because setContentView has just attached the
        // layout.
        btn_status_text_success = findViewById(R.id.btn_status_text_success);
        btn_status_text_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false for back skips Dialog's default back handling, so the dialog is not
        // cancelled that way; other keys go to the default.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    public interface SuccessAnsewerDialogListener{
        void onClick(View v);
    }
}
