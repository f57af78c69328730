// Stand-in for SpringView (com.liaoinstan.springview): a PopupWindow made from a layout, set up by its subclass.
package com.liaoinstan.springview.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 通用弹窗：用布局 layoutRes 建一个 width x height 的 PopupWindow，构造时调用子类的
 * initView、initEvent。
 */
public abstract class CommonPopupWindow {

    private final View mContentView;
    private final PopupWindow mPopupWindow;

    public CommonPopupWindow(Context context, int layoutRes, int width, int height) {
        mContentView = LayoutInflater.from(context).inflate(layoutRes, null, false);
        mPopupWindow = new PopupWindow(mContentView, width, height, true);
        initView();
        initEvent();
    }

    protected abstract void initView();

    protected abstract void initEvent();

    public View getContentView() {
        return mContentView;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        mPopupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }
}
