/*
 * Shows a bottom-styled dialog that spans the screen width, with a title, a message and a vertical
 * list of student conflicts, all taken from a TeacherConfirmBean. The Builder creates the dialog
 * at once. Builder.show only stores the bean and the IDialogTwoView callback, and create returns
 * the same instance, so the caller must then call show() on it. The overriding show() first
 * displays the dialog and then fills the views from the stored bean. Because of that, the bean
 * must be set before show() runs, or reading its status fails.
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
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.TeacherConfirmBean;
import com.almelin.student.other.adapter.TeacherTimeAdapter;
import com.almelin.student.view.iview.IDialogTwoView;

import java.util.ArrayList;
import java.util.List;

public class TeacherClassDialog extends Dialog {
    private Context context;

    private TextView tvClose;
    private TextView tvValidation;
    private TextView tvTitle;
    private TextView tvContent;
    private View line;
    private View viewLine;
    private RecyclerView tiemRv;
    private TeacherTimeAdapter teacherTimeAdapter;
    private IDialogTwoView iDialogTwoView;

    private TeacherConfirmBean appointmentTypeBean;

    private TeacherClassDialog(Context context) {
        super(context, R.style.ios_bottom_dialog);
        this.context = context;

        // The full display width is used as the content width, and the height wraps its content.
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The layout is inflated with no parent, so the sizing comes only from the LayoutParams
        // passed to setContentView.
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_appointment_class_dialog, null);
        setContentView(contentView, layoutParams);

        tvClose = contentView.findViewById(R.id.tvClose);
        tvTitle = contentView.findViewById(R.id.tv_title);
        tvContent = contentView.findViewById(R.id.tv_content);
        tvValidation = contentView.findViewById(R.id.tvValidation);
        viewLine = contentView.findViewById(R.id.viewLine);
        line = contentView.findViewById(R.id.line);
        tiemRv = contentView.findViewById(R.id.tiemRv);
        tiemRv.setLayoutManager(new LinearLayoutManager(context));
        teacherTimeAdapter = new TeacherTimeAdapter(context);
        tiemRv.setAdapter(teacherTimeAdapter);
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

    private void show(TeacherClassDialog windowDialog) {
        List<Object> list = new ArrayList<>();
        // Only statuses 1 and 2 change the views. Any other status leaves the list empty and the
        // adapter untouched, but it still shows the message and title.
        switch (appointmentTypeBean.getStatus()) {
            case 1:
                line.setVisibility(View.GONE);
                // For both handled statuses the close button and its divider are hidden, so the
                // only way out is the validation button.
                tvClose.setVisibility(View.GONE);
                tvValidation.setText("重新选择");
                list.addAll(appointmentTypeBean.getStudentConflict());
                // The adapter's type mirrors the status and is set before setDatas, so the new
                // data are bound under that type.
                teacherTimeAdapter.type = 1;
                teacherTimeAdapter.setDatas(list);
                break;
            case 2:
                line.setVisibility(View.GONE);
                tvClose.setVisibility(View.GONE);
                tvValidation.setText("重新选择");
                list.addAll(appointmentTypeBean.getStudentConflict());
                teacherTimeAdapter.type = 2;
                teacherTimeAdapter.setDatas(list);
                break;
        }
        tvContent.setText(appointmentTypeBean.getMsg());
        tvTitle.setText(appointmentTypeBean.getTitle());

        // The validation button only calls onSure and does not dismiss, so closing the dialog is
        // left to the callback's owner. Listeners are attached again on every show().
        windowDialog.tvValidation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iDialogTwoView.onSure();
            }
        });
        windowDialog.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (windowDialog != null && windowDialog.isShowing()) {
                    windowDialog.dismiss();
                }
            }
        });
    }

    /**
     * Holds one dialog built eagerly in the constructor. Calling show again overwrites its bean
     * and callback, and create always returns that same instance.
     */
    public static class Builder {
        private TeacherClassDialog windowDialog;

        public Builder(Context context) {
            windowDialog = new TeacherClassDialog(context);
        }

        public TeacherClassDialog create() {
            return windowDialog;
        }


        /**
         * Stores the data and callback without displaying anything, and returns the builder for
         * chaining.
         */
        public Builder show(TeacherConfirmBean appointmentTypeBean, IDialogTwoView iDialogTwoView) {
            windowDialog.iDialogTwoView = iDialogTwoView;
            windowDialog.appointmentTypeBean = appointmentTypeBean;
            return this;
        }
    }
}
