/*
 * Growth-progress widget that inflates its layout, blocks user touches on the seek bar, and fills
 * it from data in setData. setData sets the three level labels, shows one of two start icons, and
 * fades in the "+integral" text. It also starts a Handler loop that advances the bar one step
 * every 8 ms up to 50.
 */
package com.almelin.student.other.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.GrowUpProgressBean;

/**
 * 功能：成长值进度view
 */

public class GrowUpProgressView extends FrameLayout {
    private View view;
    private TextView integralTv;
    private TextView oneTv;
    private TextView twoTv;
    private TextView threeTv;
    private SeekBar seekBar;
    private ImageView zeroIv;
    private ImageView startIv;
    private ImageView endIv;
    /**
     * Animation step counter shared by setData, which resets it, and the handler, which advances
     * it.
     */
    private int progress = 0;

    /**
     * Each message advances the bar by one; messages are re-posted while progress is below 50.
     * Trace: from 0 the first message sets 1, and the message that sets 50 stops re-posting. That
     * is 50 steps, about 400 ms. The message's what value is ignored.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            progress++;
            seekBar.setProgress(progress);
            if(progress < 50){
                handler.sendEmptyMessageDelayed(0,8);
            }
        }
    };


    public GrowUpProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public GrowUpProgressView(Context context) {
        super(context);
        init();
    }

    private void init(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.layout_grow_up_progress, null);
        integralTv = view.findViewById(R.id.integralTv);
        oneTv = view.findViewById(R.id.oneTv);
        twoTv = view.findViewById(R.id.twoTv);
        threeTv = view.findViewById(R.id.threeTv);
        seekBar = view.findViewById(R.id.seekBar);
        zeroIv = view.findViewById(R.id.zeroIv);
        startIv = view.findViewById(R.id.startIv);
        endIv = view.findViewById(R.id.endIv);
        addView(view);
        // Returning true consumes every touch, so the bar moves only through code.
        seekBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public void setData(GrowUpProgressBean bean){
        // Restarts the fill animation from 0 on each call.
        progress = 0;
        oneTv.setText(bean.getStart());
        twoTv.setText(bean.getFinish());
        threeTv.setText(bean.getNext());
        // A start value of exactly "0" shows the zero icon; any other value shows the start icon.
        if ("0".equals(bean.getStart())){
            zeroIv.setVisibility(VISIBLE);
        }else {
            startIv.setVisibility(VISIBLE);
        }
        integralTv.setText("+"+bean.getIntegral());
        integralTv.setVisibility(VISIBLE);
        // Runs the first step immediately; later steps follow with an 8 ms delay.
        handler.sendEmptyMessage(1);
        AlphaAnimation alphaAnimation= new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(1200);
        // Keeps the text fully opaque after the 1200 ms fade-in ends.
        alphaAnimation.setFillAfter(true);
        integralTv.setAnimation(alphaAnimation);
    }

}
