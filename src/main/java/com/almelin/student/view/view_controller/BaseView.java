/*
 * Inflates a layout and lays it over the hosting Activity's content frame as an overlay.
 * setContentView must run first: it stores the content container and inflates the root view, which
 * findViewById, show and setVisibility then use. dismiss detaches the view, notifies the dismiss
 * listener and drops every reference, so showing it again needs a fresh setContentView.
 */
package com.almelin.student.view.view_controller;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseView {

    public Context mContext;

    public BaseView(Context mContext) {
        this.mContext = mContext;
    }

    private ViewGroup container;
    private View mView;

    public void setContentView(int layoutID){
        // The context must be an Activity or the cast throws; android.R.id.content is the frame
        // that holds the activity's own layout.
        container = ((Activity)mContext).findViewById(android.R.id.content);
        mView = View.inflate(mContext, layoutID, null);
    }

    public <T extends View> T findViewById(int resId){
        if(mView == null){
            throw new NullPointerException("根布局为空，请先调用setContentView设置根布局");
        }
        return mView.findViewById(resId);
    }

    public void show(){
        container.addView(mView);
    }

    public void dismiss(){
        container.removeView(mView);
        if(onDismissListener != null){
            onDismissListener.onDismiss();
        }
        // With these cleared, a later show or findViewById fails until setContentView runs again.
        container = null;
        mView = null;
        onDismissListener = null;
    }

    public void setVisibility(int visibility){
        // Values other than VISIBLE, INVISIBLE and GONE are ignored, as is any call made before
        // setContentView or after dismiss.
        switch (visibility){
            case View.VISIBLE:
                if(mView != null){
                    mView.setVisibility(View.VISIBLE);
                }
                break;
            case View.INVISIBLE:
                if(mView != null){
                    mView.setVisibility(View.INVISIBLE);
                }
                break;
            case View.GONE:
                if(mView != null){
                    mView.setVisibility(View.GONE);
                }
                break;
        }
    }

    private OnDismissListener onDismissListener;

    public void setOnDismissListener(OnDismissListener onDismissListener){
        this.onDismissListener = onDismissListener;
    }

    public interface OnDismissListener{
        void onDismiss();
    }
}
