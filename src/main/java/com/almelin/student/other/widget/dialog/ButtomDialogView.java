/*
 * Shows a full-width action sheet anchored to the bottom, with a modify option, an optional import
 * option and a cancel option. The constructor inflates the layout, and onCreate wires the views
 * and window attributes when the dialog is first shown. The Builder's show(IDialogOperate) must
 * supply the callback before any option is tapped. Modify calls onSure and import calls onCancel,
 * each followed by dismissal, while cancel only dismisses.
 */
package com.almelin.student.other.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.other.widget.dialog.iDialog.IDialogOperate;

public class ButtomDialogView extends Dialog {

    /**
     * Neither flag has a setter, so the sheet always closes on the back key and on outside taps.
     */
    private boolean iscancelable=true;
    private boolean isBackCancelable=true;
    private TextView tvModify,tvImport,tvCancel;
    private IDialogOperate iDialogView;
    private View view;
    private int type;
    private Context context;


    public ButtomDialogView(Context context,int type) {
        super(context, R.style.MyDialog);
        // Inflated with no parent and attached in onCreate.
        view = LayoutInflater.from(context).inflate(R.layout.layout_buttom_dialog, null);//获取自定义布局
        this.context=context;
        this.type=type;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(view);
        tvModify = (TextView) view.findViewById(R.id.tv_modify);
        tvImport = (TextView) view.findViewById(R.id.tv_import);

        tvImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Import is reported through onCancel, so callers detect the import choice there.
                iDialogView.onCancel();
                dismiss();
            }
        });

        tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iDialogView.onSure();
                dismiss();
            }
        });

        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Only type 1 shows the import option; any other type hides it.
        if(type==1){
            tvImport.setVisibility(View.VISIBLE);
        }else{
            tvImport.setVisibility(View.GONE);
        }

        setCancelable(iscancelable);// 返回键是否可取消，true：是
        setCanceledOnTouchOutside(isBackCancelable);// 外部是否可取消，true：是

        // Window attributes are applied after setContentView, so the sheet spans the full width at
        // the bottom edge.
        Window window = this.getWindow();// 得到窗口
        window.setGravity(Gravity.BOTTOM);//  显示在底部
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);// 设置生效

    }





    public static class Builder {

        private ButtomDialogView windowDialog;

        public Builder(Context context,int type) {
            windowDialog = new ButtomDialogView(context,type);
        }

        public ButtomDialogView create() {
            return windowDialog;
        }


        /**
         * Stores the callback only and displays nothing.
         */
        public Builder show(IDialogOperate iDialogView) {
            windowDialog.iDialogView = iDialogView;
            return this;
        }
    }
}
