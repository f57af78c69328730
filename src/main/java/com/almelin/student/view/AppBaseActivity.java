package com.almelin.student.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.other.widget.titlebar.TitleBar;

import org.simple.eventbus.EventBus;

/**
 * Base of the app's screens. Adds to BaseActivity the screen template: once the subclass sets its
 * layout with setContentView(R.layout.xxx), initView, initEventData, bindEvent and loadData run in
 * that order. Also holds the title bar helpers, the bitmap cache helpers and the EventBus
 * registration (from onCreate to onDestroy) that the screens' @Subscriber methods rely on.
 */
public abstract class AppBaseActivity extends BaseActivity {

    /**
     * Root view of the layout passed to setContentView.
     */
    public View mContentView;
    /**
     * Same object as this. It is set in onCreate, before the subclass calls setContentView.
     */
    public Activity mContext;

    private TitleBar mTitleBar;

    /**
     * 查找控件
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initEventData();

    /**
     * 绑定事件
     */
    public abstract void bindEvent();

    /**
     * 加载数据
     */
    public abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before registering, so handlers and the template methods can use mContext.
        mContext = this;
        // 注册EventBus
        EventBus.getDefault().register(this);
    }

    /**
     * Sets the layout, keeps its root in mContentView, then runs the template in a fixed order:
     * views are looked up before data is set up, events are bound and data is loaded last.
     */
    @Override
    public void setContentView(int layoutResID) {
        // The template runs inside setContentView, so a subclass calls it once from onCreate after
        // super.onCreate. A second call would run initView and the other steps again.
        super.setContentView(layoutResID);
        // android.R.id.content is the frame that holds the inflated layout, so its first child is
        // the layout root.
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        mContentView = content.getChildAt(0);
        //----------- 注意顺序 ------
        initView();
        initEventData();
        bindEvent();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it, the bus keeps the destroyed
        // activity reachable and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /////////////////////////////////////标题栏/////////////////////////////////////////////////

    private TitleBar getTitleBar() {
        // Created once on first use. Every initTitle variant configures this same instance, so a
        // later call overwrites the earlier title and right button.
        if (mTitleBar == null) {
            mTitleBar = new TitleBar(this);
        }
        return mTitleBar;
    }

    /**
     * 只有标题，返回键关闭页面
     */
    public TitleBar initTitle(String title) {
        TitleBar titleBar = getTitleBar();
        titleBar.setTitle(title);
        return titleBar;
    }

    /**
     * 标题和右侧文字，右侧点击由返回的TitleBar设置
     */
    public TitleBar initTitle(String title, String rightText) {
        TitleBar titleBar = getTitleBar();
        titleBar.setTitle(title);
        titleBar.setRightText(rightText);
        return titleBar;
    }

    /**
     * 标题、右侧文字及按钮回调
     */
    public TitleBar initTitle(String title, String rightText, IRightButtonClickListener listener) {
        // Reuses the two-argument form so the title and right text are set the same way.
        TitleBar titleBar = initTitle(title, rightText);
        titleBar.setRightButtonClickListener(listener);
        return titleBar;
    }

    /**
     * 标题、右侧图标及按钮回调
     */
    public TitleBar initTitle(String title, int rightIconId, IRightButtonClickListener listener) {
        TitleBar titleBar = getTitleBar();
        titleBar.setTitle(title);
        titleBar.setRightIcon(rightIconId);
        titleBar.setRightButtonClickListener(listener);
        return titleBar;
    }

    /**
     * Same as initTitle(title, rightText, listener), plus the time button, shown when
     * timeVisible is true; a tap on it calls listener.setTime.
     */
    public TitleBar initTitleVisition(String title, String rightText, boolean timeVisible, IRightButtonClickListener listener) {
        TitleBar titleBar = initTitle(title, rightText, listener);
        titleBar.setTimeVisible(timeVisible);
        return titleBar;
    }

    /////////////////////////////////////图片缓存/////////////////////////////////////////////////

    /**
     * Decodes a drawable or mipmap once and keeps it in the given array under its resource id, so
     * later calls with the same id return the same bitmap until recycleBitmapUnuseful frees it.
     */
    public static Bitmap getBitmapFromRecource(Context context, SparseArray<Bitmap> bitmapArray, int resId) {
        // A missing or recycled entry is decoded again and replaces the old one. The decoded
        // bitmap can still be null.
        Bitmap bitmap = bitmapArray.get(resId);
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            bitmapArray.put(resId, bitmap);
        }
        return bitmap;
    }

    /**
     * Recycles every bitmap kept by getBitmapFromRecource in the array and empties it.
     */
    public static void recycleBitmapUnuseful(SparseArray<Bitmap> bitmapArray) {
        // Bitmaps recycled here must no longer be shown by any view.
        for (int i = 0; i < bitmapArray.size(); i++) {
            Bitmap bitmap = bitmapArray.valueAt(i);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        bitmapArray.clear();
    }
}
