package com.almelin.student.other.widget.easy_popup_window;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

/**
 * 弹出窗：链式设置布局、焦点与点击外部关闭、动画和背景变暗，createPopup 后按控件弹出。
 * 背景变暗时在所在 Activity 的窗口上盖一层半透明黑色，关闭时移除。
 */
public class EasyPopup {

    private static final float DIM_AMOUNT = 0.4f;

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private View mContentView;
    private boolean mFocusAndOutsideEnable;
    private int mAnimationStyle;
    private boolean mBackgroundDimEnable;
    private ColorDrawable mDimDrawable;

    public EasyPopup(Context context) {
        this.mContext = context;
        this.mPopupWindow = new PopupWindow(context);
    }

    public EasyPopup setContentView(int layoutId) {
        mContentView = LayoutInflater.from(mContext).inflate(layoutId, null);
        return this;
    }

    /**
     * true: the popup takes focus and a tap outside it closes it.
     */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        mAnimationStyle = animationStyle;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        mBackgroundDimEnable = enable;
        return this;
    }

    public EasyPopup createPopup() {
        mPopupWindow.setContentView(mContentView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        if (mAnimationStyle != 0) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearBackgroundDim();
            }
        });
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) mContentView.findViewById(viewId);
    }

    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        applyBackgroundDim();
        mPopupWindow.showAsDropDown(anchor, xOffset, yOffset);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    private void applyBackgroundDim() {
        if (!mBackgroundDimEnable || !(mContext instanceof Activity)) {
            return;
        }
        ViewGroup decorView = (ViewGroup) ((Activity) mContext).getWindow().getDecorView();
        mDimDrawable = new ColorDrawable(Color.BLACK);
        mDimDrawable.setBounds(0, 0, decorView.getWidth(), decorView.getHeight());
        mDimDrawable.setAlpha((int) (255 * DIM_AMOUNT));
        decorView.getOverlay().add(mDimDrawable);
    }

    private void clearBackgroundDim() {
        if (mDimDrawable == null) {
            return;
        }
        ViewGroupOverlay overlay = ((ViewGroup) ((Activity) mContext).getWindow().getDecorView()).getOverlay();
        overlay.remove(mDimDrawable);
        mDimDrawable = null;
    }
}
