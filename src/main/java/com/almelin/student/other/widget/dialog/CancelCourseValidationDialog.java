/*
 * Shows a password-entry dialog with a title, a clear icon, a validate action and a close action.
 * The Builder creates the dialog with its views already inflated and stores the title and an
 * IDialogThreeView callback; show() sets the title and attaches the listeners. While the user
 * types, the trimmed text is kept in the public passWordSrt field, which the caller can read when
 * onSure fires. Validate does not dismiss the dialog. Close only dismisses it and does not notify
 * the callback.
 */
package com.almelin.student.other.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.view.iview.IDialogThreeView;

public class CancelCourseValidationDialog extends Dialog {

    private ImageView ivClose,clearEt;
    private EditText et_password;
    private TextView tvClose,tvTitle,tvValidation;
    private View viewLine;
    private IDialogThreeView iDialogThreeView;
    private Context context;
    private String titleStr = "";
    /**
     * Public so the caller can read it inside onSure. It starts empty and tracks the latest
     * trimmed input, so typing " 1234 " leaves "1234".
     */
    public String passWordSrt = "";

    /**
     * Private, so only Builder creates instances. The width is the display width read once here.
     */
    private CancelCourseValidationDialog(Context context) {
        super(context, R.style.ios_bottom_dialog);
        this.context = context;
        Window window = getWindow();
        int width = window.getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.layout_cancel_course_validation_dialog, null);

        setContentView(view, layoutParams);
        tvClose = (TextView) view.findViewById(R.id.tvClose);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvValidation = (TextView) view.findViewById(R.id.tvValidation);
        viewLine = view.findViewById(R.id.viewLine);
        et_password = (EditText) view.findViewById(R.id.et_password);
        clearEt = (ImageView) view.findViewById(R.id.clearEt);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    @Override
    public void show() {
        super.show();
        // On each call, click listeners replace earlier ones, while addTextChangedListener adds a
        // further watcher to the field.
        show(this);
    }

    private void show(final CancelCourseValidationDialog cancelCourseValidationDialog) {
        //title
        tvTitle.setText(titleStr);

        clearEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged, which resets passWordSrt to empty and
                // hides the clear icon.
                et_password.setText("");
            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                passWordSrt = s.toString().trim() + "";
                // Visibility uses the untrimmed length, so input of only spaces shows the clear
                // icon even though passWordSrt is empty.
                clearEt.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        cancelCourseValidationDialog.tvValidation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open; the callback decides what to do with passWordSrt and
                // whether to dismiss.
                CancelCourseValidationDialog.this.iDialogThreeView.onSure();
            }
        });

        cancelCourseValidationDialog.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only dismisses the dialog; no callback method is called.
                if (cancelCourseValidationDialog != null && cancelCourseValidationDialog.isShowing()) {
                    cancelCourseValidationDialog.dismiss();
                }
            }
        });
    }


    public static class Builder {

        private CancelCourseValidationDialog windowDialog;

        public Builder(Context context) {
            windowDialog = new CancelCourseValidationDialog(context);
        }

        public CancelCourseValidationDialog create() {
            return windowDialog;
        }


        /**
         * Stores the callback and title only; nothing is shown until create().show().
         */
        public Builder show(String title,IDialogThreeView iDialogThreeView) {
            windowDialog.iDialogThreeView = iDialogThreeView;
            windowDialog.titleStr = title;
            return this;
        }

    }
}
