/*
 * Turns fling gestures on one view into left, right, up or down callbacks. The constructor keeps
 * the context and view and calls init, which builds a GestureDetector and feeds it every touch
 * event of that view. Its onFling compares the raw screen coordinates of the fling's first and
 * last events against four per-direction thresholds, each 200 pixels by default. The listener and
 * the thresholds are read on each fling, so they can be set or changed after construction.
 */
package com.almelin.student.other.Utils.gesture_detector;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手势识别
 */
public class SimpleGestureDetector {

    private GestureDetector mGestureDetector;
    private Context context;
    private View targetView;

    /**
     * Minimum travel in raw pixels for each direction, compared strictly, so a move of exactly 200
     * does not count.
     */
    private int rightDistance = 200;
    private int leftDistance = 200;
    private int upDistance = 200;
    private int downDistance = 200;

    public SimpleGestureDetector(Context context,View targetView){
        this.context = context;
        this.targetView = targetView;
        init();
    }

    /**
     * Because init is public, calling it again builds a new detector and replaces the view's touch
     * listener.
     */
    public void init() {
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Checks run right, left, down, up, and the first threshold passed wins: a fling 250
            // px right and 300 px down reports only right. If no threshold is passed, the
            // superclass result is returned.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // left to right swipe
                if ((e2.getRawX() - e1.getRawX()) > rightDistance) {
                    if (onGestureDetectorListener != null) {
                        onGestureDetectorListener.right();
                    }
                    return true;
                }
                // right to left swipe
                if ((e1.getRawX() - e2.getRawX()) > leftDistance) {
                    if (onGestureDetectorListener != null) {
                        onGestureDetectorListener.left();
                    }
                    return true;
                }
                // up to down swipe
                if ((e2.getRawY() - e1.getRawY()) > downDistance) {
                    if (onGestureDetectorListener != null) {
                        onGestureDetectorListener.down();
                    }
                    return true;
                }
                // down to up swipe
                if ((e1.getRawY() - e2.getRawY()) > upDistance) {
                    if (onGestureDetectorListener != null) {
                        onGestureDetectorListener.up();
                    }
                    return true;
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });

        // With a null view nothing feeds the detector, so no callback ever fires.
        if (targetView != null) {
            targetView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mGestureDetector.onTouchEvent(event);
                    // Returning false leaves the event unconsumed, so the view's own touch
                    // handling still runs after the detector has seen it.
                    return false;
                }
            });
        }

    }

    public void setRightDistance(int rightDistance) {
        this.rightDistance = rightDistance;
    }

    public void setLeftDistance(int leftDistance) {
        this.leftDistance = leftDistance;
    }

    public void setUpDistance(int upDistance) {
        this.upDistance = upDistance;
    }

    public void setDownDistance(int downDistance) {
        this.downDistance = downDistance;
    }

    /**
     * Optional; every branch checks it for null, so a fling past a threshold is still consumed
     * when no listener is set.
     */
    private OnGestureDetectorListener onGestureDetectorListener;

    public interface OnGestureDetectorListener{
        void down();
        void up();
        void left();
        void right();
    }

    public void setOnGestureDetectorListener(OnGestureDetectorListener onGestureDetectorListener){
        this.onGestureDetectorListener = onGestureDetectorListener;
    }
}
