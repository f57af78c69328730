/*
 * Shows a result dialog with a percentage and a status message chosen from a status code. The
 * constructor only stores the values, and the layout is built in onCreate when the dialog is first
 * shown. The single button forwards its click to the caller's listener and does not close the
 * dialog, and taps outside it are ignored.
 */
package com.almelin.student.other.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.almelin.student.R;

public class AnswerPercentDialog extends Dialog {



    private Context context;
    private TextView mPercentNumber,mStatusText,mBtnStatusText;
    /**
     * The "0" defaults are always overwritten by the constructor. The percent string is shown as
     * given with "%" appended, so "85" shows as "85%".
     */
    private String pertenct = "0";
    private String status = "0";
    private AnswerPercentDialogListener listener;

    public AnswerPercentDialog(Context context, String pertenct,String status, AnswerPercentDialogListener listener) {
        super(context, R.style.answer_status_dialog);
        this.context = context;
        this.listener=listener;
        this.pertenct=pertenct;
        this.status = status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        int width = window.getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The inflated view is sized to the full display width read just above. The findViewById
        // calls below only work after setContentView.
        View mAttachDialogVeiw = layoutInflater.inflate(R.layout.layout_answer_percent_dialog, null);
        setContentView(mAttachDialogVeiw, lp);
        setCanceledOnTouchOutside(false);

        mPercentNumber = (TextView)findViewById(R.id.percent_number);
        mStatusText = (TextView)findViewById(R.id.my_status_text);
        mBtnStatusText = (TextView)findViewById(R.id.btn_status_text);

        // Red is the default colour, and only the last branch below switches the number to gray.
        mPercentNumber.setTextColor(context.getResources().getColor(R.color.red));
        mPercentNumber.setText(pertenct+"%");
        // Status "0" and "1" each pick their own message and button label. Any other value, null
        // included, gets the over-false message, the over button label and a gray percentage.
        if("0".equals(status)){
            mStatusText.setText(R.string.my_status_next);
            mBtnStatusText.setText(R.string.my_status_next_btn);
        }else if("1".equals(status)){
            mStatusText.setText(R.string.my_status_over);
            mBtnStatusText.setText(R.string.my_status_over_btn);
        }else{
            mStatusText.setText(R.string.my_status_over_false);
            mBtnStatusText.setText(R.string.my_status_over_btn);
            mPercentNumber.setTextColor(context.getResources().getColor(R.color.gray_txt));
        }

        mBtnStatusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open, so the listener must dismiss it when that is wanted.
                listener.onClick(v);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键不关闭对话框
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false keeps the back key from Dialog's default handling. Every other key
            // falls through to it.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    public interface AnswerPercentDialogListener{
        public void onClick(View view);
    }


}
