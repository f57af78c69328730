/*
 * Bottom-styled dialog with an exit icon and an enter-room button. Each one dismisses the dialog
 * and then calls onCancel or onSure on an IDialogOperate callback. The layout is inflated in
 * onCreate, which Dialog runs during the first show, so btnExit and tvEnterRoom exist only from
 * then on. Builder creates the dialog, sets cancelability and the callback, and create returns the
 * instance. show() wires the listeners after super.show.
 */
package com.almelin.student.other.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.other.widget.dialog.iDialog.IDialogOperate;

/**
 * 自定义dialog
 *
 */
public class TeacherCallDialog extends Dialog{

    private Context context;
    private ImageView btnExit;
    private TextView tvEnterRoom;
    private IDialogOperate iDialogOpreate;

    /**
     * Private, so only Builder constructs it; the constructor just stores the context for
     * inflating later.
     */
    private TeacherCallDialog(Context context) {
        super(context, R.style.ios_bottom_dialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_teacher_call, null);
        setContentView(view,lp);
        btnExit = (ImageView) findViewById(R.id.btnExit);
        tvEnterRoom = (TextView) findViewById(R.id.tvEnterRoom);
    }

    @Override
    public void show() {
        super.show();
        // The listeners are wired after super.show because the buttons are looked up in onCreate,
        // which super.show triggers on the first show; before that the fields are null.
        show(this);
    }

    private void show(final TeacherCallDialog mDialog) {
        mDialog.btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                iDialogOpreate.onCancel();
            }
        });
        mDialog.tvEnterRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                iDialogOpreate.onSure();
            }
        });
    }

    public static class Builder{
        private TeacherCallDialog mDialog;

        public Builder(Context context){
            mDialog = new TeacherCallDialog(context);
        }

        /**
         * Calls Dialog.setCancelable on the wrapped dialog right away, before it is ever shown.
         */
        public Builder setCancelable(boolean isCancelable){
            mDialog.setCancelable(isCancelable);
            return this;
        }

        /**
         * The callback is read only when a button is clicked, so it must be set before either
         * button is pressed.
         */
        public Builder setIDialog(IDialogOperate iDialog){
            mDialog.iDialogOpreate = iDialog;
            return this;
        }


        public TeacherCallDialog create(){

            return mDialog;
        }
    }

}
