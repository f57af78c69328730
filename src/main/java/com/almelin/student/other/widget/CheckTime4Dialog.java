/*
 * Bottom-sheet dialog for picking a time range with four cycling wheels: start hour, start minute,
 * end hour and end minute. The wheels write their chosen labels into sHour, sMinute, eHour and
 * eMinute, which setDefaultDate can preset before showing. OK passes the four strings to
 * onClickListener.onOK and closes only when that returns true. Every other dismissal reports
 * onDismiss instead; isDismissListener tells the two cases apart.
 */
package com.almelin.student.other.widget;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.almelin.student.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：对话框
 */

public class CheckTime4Dialog extends DialogFragment {

    private TextView titleTv;
    private CycleWheelView cycleWheelView;
    private CycleWheelView cycleWheelView1;
    private CycleWheelView cycleWheelView2;
    private CycleWheelView cycleWheelView3;
    /**
     * Hour labels "00" to "23", shared by the start-hour and end-hour wheels.
     */
    private List<String> labels;
    /**
     * Minute labels "00", "10" through "50", shared by both minute wheels.
     */
    private List<String> labels1;
    /**
     * Current selections as zero-padded labels; they start as whatever setDefaultDate set and
     * change as the wheels move.
     */
    private String sHour,sMinute,eHour,eMinute;

    private onClickListener onClickListener;
    // 是否执行监听
    private boolean isDismissListener = true;

    /**
     * Pads one-character values with a leading zero so they match the wheel labels, e.g. "7"
     * becomes "07". A minute like "5" becomes "05", which no minute label matches, so that wheel
     * opens at "00". All four arguments must be non-null.
     */
    public CheckTime4Dialog setDefaultDate(String sHour,String sMinute,String eHour,String eMinute){
        if (sHour.length()==1) sHour = "0"+sHour;
        if (sMinute.length()==1) sMinute = "0"+sMinute;
        if (eHour.length()==1) eHour = "0"+eHour;
        if (eMinute.length()==1) eMinute = "0"+eMinute;
        this.sHour = sHour;
        this.sMinute = sMinute;
        this.eHour = eHour;
        this.eMinute = eMinute;
        return this;
    }


    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        View v = inflater.inflate(R.layout.dialog_time_check, container);
        // Called after inflation; getDialog already exists in onCreateView.
        setLayout();
        titleTv = v.findViewById(R.id.z);
        TextView tv = v.findViewById(R.id.ts);
        tv.setVisibility(View.GONE);
        v.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() { //点击确定 回调
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // A false return from onOK keeps the dialog open, e.g. to let the listener
                    // reject an invalid range.
                    if(onClickListener.onOK(sHour,sMinute,eHour,eMinute)) {
                        // Cleared before dismissing so onDismiss does not also report a cancel
                        // after a confirmed OK.
                        isDismissListener = false;
                        dismissDialog();
                    }
                } else {
                    isDismissListener = false;
                    dismissDialog();
                }

            }
        });
        // Cancel leaves isDismissListener true, so onDismiss notifies the listener.
        v.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        TextView text = v.findViewById(R.id.lx);
        text.setText("选择时间段");
        cycleWheelView = (CycleWheelView)v.findViewById(R.id.cycleWheelView);
        labels = new ArrayList<>();
        //初始化标签List
        getHour(labels);
        cycleWheelView.setLabels(labels);
        try {
            // setWheelSize can throw the wheel's checked exception; it is printed and the wheel
            // keeps its previous size.
            cycleWheelView.setWheelSize(7);
        } catch (CycleWheelView.CycleWheelViewException e) {
            e.printStackTrace();
        }
        cycleWheelView.setCycleEnable(true);
        cycleWheelView.setAlphaGradual(1);
        cycleWheelView.setDivider(Color.parseColor("#ACACAC"),1);
        cycleWheelView.setSolid(Color.WHITE,Color.WHITE);
        cycleWheelView.setLabelColor(Color.parseColor("#ACACAC"));
        cycleWheelView.setLabelSelectColor(Color.parseColor("#444444"));
        cycleWheelView.setWheelItemLayout(R.layout.item_cyclewheel_custom, R.id.tv_label_item_wheel_custom);
        cycleWheelView.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                sHour = label;
            }
        });
        // Scrolls to the preset hour; a missing or unmatched value selects index 0, "00".
        cycleWheelView.setSelection(getDefaultDate(labels,sHour));
        cycleWheelView1 = (CycleWheelView)v.findViewById(R.id.cycleWheelView1);
        labels1 = new ArrayList<>();
        //初始化标签List
        getMinute(labels1);
        cycleWheelView1.setLabels(labels1);
        try {
            cycleWheelView1.setWheelSize(7);
        } catch (CycleWheelView.CycleWheelViewException e) {
            e.printStackTrace();
        }
        cycleWheelView1.setCycleEnable(true);
        cycleWheelView1.setAlphaGradual(1);
        cycleWheelView1.setDivider(Color.parseColor("#ACACAC"),1);
        cycleWheelView1.setSolid(Color.WHITE,Color.WHITE);
        cycleWheelView1.setLabelColor(Color.parseColor("#ACACAC"));
        cycleWheelView1.setLabelSelectColor(Color.parseColor("#444444"));
        cycleWheelView1.setWheelItemLayout(R.layout.item_cyclewheel_custom, R.id.tv_label_item_wheel_custom);
        cycleWheelView1.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                sMinute = label;
            }
        });
        cycleWheelView1.setSelection(getDefaultDate(labels1,sMinute));
        cycleWheelView2 = (CycleWheelView)v.findViewById(R.id.cycleWheelView2);
        // Reuses the hour list, so both hour wheels show identical labels.
        cycleWheelView2.setLabels(labels);
        try {
            cycleWheelView2.setWheelSize(7);
        } catch (CycleWheelView.CycleWheelViewException e) {
            e.printStackTrace();
        }
        cycleWheelView2.setCycleEnable(true);
        cycleWheelView2.setAlphaGradual(1);
        cycleWheelView2.setDivider(Color.parseColor("#ACACAC"),1);
        cycleWheelView2.setSolid(Color.WHITE,Color.WHITE);
        cycleWheelView2.setLabelColor(Color.parseColor("#ACACAC"));
        cycleWheelView2.setLabelSelectColor(Color.parseColor("#444444"));
        cycleWheelView2.setWheelItemLayout(R.layout.item_cyclewheel_custom, R.id.tv_label_item_wheel_custom);
        cycleWheelView2.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                eHour = label;
            }
        });
        cycleWheelView2.setSelection(getDefaultDate(labels,eHour));
        cycleWheelView3 = (CycleWheelView)v.findViewById(R.id.cycleWheelView3);
        // Reuses the minute list built for the start-minute wheel.
        cycleWheelView3.setLabels(labels1);
        try {
            cycleWheelView3.setWheelSize(7);
        } catch (CycleWheelView.CycleWheelViewException e) {
            e.printStackTrace();
        }
        cycleWheelView3.setCycleEnable(true);
        cycleWheelView3.setAlphaGradual(1);
        cycleWheelView3.setDivider(Color.parseColor("#ACACAC"),1);
        cycleWheelView3.setSolid(Color.WHITE,Color.WHITE);
        cycleWheelView3.setLabelColor(Color.parseColor("#ACACAC"));
        cycleWheelView3.setLabelSelectColor(Color.parseColor("#444444"));
        cycleWheelView3.setWheelItemLayout(R.layout.item_cyclewheel_custom, R.id.tv_label_item_wheel_custom);
        cycleWheelView3.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                eMinute = label;
            }
        });
        cycleWheelView3.setSelection(getDefaultDate(labels1,eMinute));
        return v;
    }

    /**
     * Makes the window full-width, content-height and bottom-aligned, with a transparent
     * background and no decor padding, so the layout looks like a bottom sheet.
     */
    private void setLayout() {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Returns the index of the exact label match, or 0 when s is null, empty or absent; e.g. "07"
     * in the hour list gives 7.
     */
    private int getDefaultDate(List<String> c,String s){
        if (TextUtils.isEmpty(s)) return 0;
        for (int i = 0; i <c.size() ; i++) {
            if (s.equals(c.get(i))) return i;
        }
        return 0;
    }

    private void getHour(List<String> labels) {
        int y = 23;
        for (int i = 0; i <= y; i++) {
            if (i<10){
                labels.add("0"+i);
            }else {
                labels.add(i+"");
            }
        }
    }

    /**
     * Builds six ten-minute steps: i = 0 gives "00", and i = 3 gives "3" + "0" = "30".
     */
    private void getMinute(List<String> labels1) {
        int y = 5;
        for (int i = 0; i <=y ; i++) {
            if (i ==0) labels1.add("0"+i);
            else labels1.add(i+"0");
        }
    }

    /**
     * The IllegalStateException that FragmentManager throws when a commit comes after state saving
     * is swallowed, so the dialog simply isn't shown.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Dismisses only while the activity exists and is not finishing, using the state-loss-tolerant
     * variant so it works after state is saved.
     */
    public void dismissDialog() {
        if (getActivity() != null && !getActivity().isFinishing())
            super.dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only dismissals other than a confirmed OK reach the listener's onDismiss.
        if (isDismissListener) {
            if (onClickListener != null) {
               onClickListener.onDismiss();
            }
        } else {
            // Resets the flag so a later dismissal of the same instance is reported again.
            isDismissListener = true;
        }
    }

    public interface onClickListener {
        //点击确定回调
        boolean onOK(String sHour,String sMinute,String eHour,String eMinute);

        //对话框关闭
        void onDismiss();

    }
}
