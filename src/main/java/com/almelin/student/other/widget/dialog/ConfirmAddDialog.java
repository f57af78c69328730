/*
 * Asks the user to confirm adding the selected items to a list of courses, shown in a RecyclerView
 * under a fixed title with fixed cancel and confirm labels. The constructor inflates the layout,
 * hides the content text and attaches a ConfirmClassTimeAdapter. The Builder then stores the
 * course list and an IDialogTwoView callback, which show() hands to the adapter and the buttons.
 * Confirm calls onSure and leaves the dialog open. Close calls cancel and then dismisses, but only
 * while the dialog is showing.
 */
package com.almelin.student.other.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.CouresDetailBean;
import com.almelin.student.other.adapter.ConfirmClassTimeAdapter;
import com.almelin.student.view.iview.IDialogTwoView;

import java.util.List;

public class ConfirmAddDialog extends Dialog {

    private TextView tvClose,tvTitle,tvValidation,tvContent;
    private View viewLine,line;
    private IDialogTwoView iDialogTwoView;
    private Context context;
    private RecyclerView tiemRv;
    private List<CouresDetailBean> couresDetailBeanList;
    private ConfirmClassTimeAdapter confirmClassTimeAdapter;

    /**
     * Private, so only Builder creates instances. Views, the layout manager and the adapter are
     * all set up here, once per dialog.
     */
    private ConfirmAddDialog(Context context) {
        super(context, R.style.ios_bottom_dialog);
        this.context = context;
        Window window = getWindow();
        int width = window.getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.layout_appointment_class_dialog, null);

        setContentView(view, layoutParams);
        tvClose = (TextView) view.findViewById(R.id.tvClose);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        // The content line stays hidden in this dialog; the course list takes its place.
        tvContent.setVisibility(View.GONE);
        tvValidation = (TextView) view.findViewById(R.id.tvValidation);
        viewLine = view.findViewById(R.id.viewLine);
        line = view.findViewById(R.id.line);
        tiemRv = (RecyclerView) view.findViewById(R.id.tiemRv);
        tiemRv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created once and reused, and each show() replaces its data.
        confirmClassTimeAdapter = new ConfirmClassTimeAdapter(context);
        tiemRv.setAdapter(confirmClassTimeAdapter);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    @Override
    public void show() {
        super.show();
        show(this);
    }

    /**
     * The parameter is always this dialog, passed by show(). The labels and title are rewritten on
     * every show.
     */
    private void show(final ConfirmAddDialog cancelCourseValidationDialog) {
        //title
        tvClose.setText("取消");
        tvValidation.setText("确认");
        tvTitle.setText("确认将所选乐谱添加到以下课程？");

        // The list given to the Builder is passed straight to the adapter.
        confirmClassTimeAdapter.setDatas(couresDetailBeanList);

        cancelCourseValidationDialog.tvValidation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open, so the callback must dismiss it if needed.
                ConfirmAddDialog.this.iDialogTwoView.onSure();
            }
        });

        cancelCourseValidationDialog.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() fires only when the dialog is showing, and always before the dismissal.
                if (cancelCourseValidationDialog != null && cancelCourseValidationDialog.isShowing()) {
                    iDialogTwoView.cancel();
                    cancelCourseValidationDialog.dismiss();
                }
            }
        });
    }


    public static class Builder {

        private ConfirmAddDialog windowDialog;

        public Builder(Context context) {
            windowDialog = new ConfirmAddDialog(context);
        }

        public ConfirmAddDialog create() {
            return windowDialog;
        }


        /**
         * Stores the list and callback only; nothing is displayed until create().show().
         */
        public Builder show(List<CouresDetailBean> couresDetailBeans,IDialogTwoView iDialogTwoView) {
            windowDialog.iDialogTwoView = iDialogTwoView;
            windowDialog.couresDetailBeanList = couresDetailBeans;
            return this;
        }

    }
}
