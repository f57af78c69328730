// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): a vertical header/content/footer container with pull gestures.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 下拉刷新、上拉加载布局：竖排头部、内容、尾部。内容到顶后下拉松手调用 OnRefreshListener，
 * 到底后上拉松手调用 OnLoadMoreListener；头部、尾部在刷新、加载期间显示，直到 finishRefresh /
 * finishLoadMore。布局里没写头部、尾部时用全局默认构建器生成。
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private View mContentView;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mNoMoreData;
    private boolean mRefreshing;
    private boolean mLoading;
    private int[] mPrimaryColors;
    private final int mTouchSlop;
    private float mDownY;
    /** 1：下拉中，-1：上拉中，0：没有拖动 */
    private int mDragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter) {
                mRefreshFooter = (RefreshFooter) child;
            } else if (mContentView == null) {
                mContentView = child;
            }
        }
        if (mContentView != null) {
            mContentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
        // With no creator set and no header in the layout, this stub has no header at all.
        // SmartRefreshLayout itself falls back to its built-in default header and footer.
        if (mRefreshHeader == null && sHeaderCreator != null) {
            mRefreshHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
        }
        if (mRefreshFooter == null && sFooterCreator != null) {
            mRefreshFooter = sFooterCreator.createRefreshFooter(getContext(), this);
        }
        // 头部放最上面，尾部放最下面，平时都收起
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            removeView(header);
            addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // The header stays hidden while the finger drags and appears only after release.
            // SmartRefreshLayout instead pulls the header into view along with the drag.
            header.setVisibility(GONE);
        }
        if (mRefreshFooter != null) {
            View footer = mRefreshFooter.getView();
            removeView(footer);
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            footer.setVisibility(GONE);
        }
        applyPrimaryColors();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    @Override
    public void setPrimaryColorsId(int... primaryColorId) {
        mPrimaryColors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            mPrimaryColors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        applyPrimaryColors();
    }

    private void applyPrimaryColors() {
        if (mPrimaryColors == null) {
            return;
        }
        if (mRefreshHeader != null) {
            mRefreshHeader.setPrimaryColors(mPrimaryColors);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.setPrimaryColors(mPrimaryColors);
        }
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshing = false;
                if (mRefreshHeader != null) {
                    mRefreshHeader.getView().setVisibility(GONE);
                }
            }
        }, delayed);
    }

    @Override
    public void finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mLoading = false;
                showFooter(mNoMoreData);
            }
        }, delayed);
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        showFooter(noMoreData || mLoading);
    }

    private void showFooter(boolean show) {
        if (mRefreshFooter != null) {
            mRefreshFooter.getView().setVisibility(show ? VISIBLE : GONE);
        }
    }

    private boolean canRefresh() {
        return mEnableRefresh && mRefreshListener != null && !mRefreshing && !mLoading
                && (mContentView == null || !mContentView.canScrollVertically(-1));
    }

    /**
     * Loading more starts only from a pull-up at the bottom. SmartRefreshLayout by default also
     * starts it by itself when the content is scrolled to its end.
     */
    private boolean canLoadMore() {
        return mLoadMoreListener != null && !mNoMoreData && !mRefreshing && !mLoading
                && (mContentView == null || !mContentView.canScrollVertically(1));
    }

    /** 拖过 touchSlop 时定下方向；返回是否开始拖动 */
    private boolean startDrag(float y) {
        float dy = y - mDownY;
        if (dy > mTouchSlop && canRefresh()) {
            mDragDirection = 1;
        } else if (dy < -mTouchSlop && canLoadMore()) {
            mDragDirection = -1;
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                return mDragDirection != 0 || startDrag(ev.getY());
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection != 0 || startDrag(ev.getY())) {
                    float dy = ev.getY() - mDownY;
                    if (mContentView != null) {
                        mContentView.setTranslationY(mDragDirection > 0 ? Math.max(0, dy) / 2 : Math.min(0, dy) / 2);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mContentView != null) {
                    mContentView.setTranslationY(0);
                }
                int direction = mDragDirection;
                mDragDirection = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (direction > 0) {
                        startRefresh();
                    } else if (direction < 0) {
                        startLoadMore();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startRefresh() {
        mRefreshing = true;
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setVisibility(VISIBLE);
        }
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        mLoading = true;
        showFooter(true);
        mLoadMoreListener.onLoadMore(this);
    }
}
