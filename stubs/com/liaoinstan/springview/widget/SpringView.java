// Stand-in for SpringView (com.liaoinstan.springview): a vertical header/content/footer container with pull gestures.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 下拉刷新、上拉加载容器：竖排头部、内容（布局里的子 View）、尾部。内容到顶后下拉松手调用
 * onRefresh（要有头部），到底后上拉松手调用 onLoadmore（要有尾部）；头部、尾部一直显示到
 * onFinishFreshAndLoad。
 */
public class SpringView extends LinearLayout {

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private View mHeader;
    private View mFooter;
    private View mContentView;
    private OnFreshListener mListener;
    /** 正在刷新或加载，直到 onFinishFreshAndLoad */
    private boolean mBusy;
    private final int mTouchSlop;
    private float mDownY;
    /** 1：下拉中，-1：上拉中，0：没有拖动 */
    private int mDragDirection;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContentView = getChildAt(0);
            mContentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    public void setHeader(View header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        header.setVisibility(GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFooter(View footer) {
        if (mFooter != null) {
            removeView(mFooter);
        }
        mFooter = footer;
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setListener(OnFreshListener listener) {
        mListener = listener;
    }

    /** 结束刷新和加载，收起头部、尾部 */
    public void onFinishFreshAndLoad() {
        mBusy = false;
        if (mHeader != null) {
            mHeader.setVisibility(GONE);
        }
        if (mFooter != null) {
            mFooter.setVisibility(GONE);
        }
    }

    /** 拖过 touchSlop 时定下方向；返回是否开始拖动 */
    private boolean startDrag(float y) {
        if (mListener == null || mBusy) {
            return false;
        }
        float dy = y - mDownY;
        if (dy > mTouchSlop && mHeader != null && (mContentView == null || !mContentView.canScrollVertically(-1))) {
            mDragDirection = 1;
        } else if (dy < -mTouchSlop && mFooter != null && (mContentView == null || !mContentView.canScrollVertically(1))) {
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
                        // In this stub only the content moves, by half the drag, and the header
                        // stays hidden until release; SpringView instead pulls the header into
                        // view as the finger moves.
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
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && direction != 0) {
                    mBusy = true;
                    if (direction > 0) {
                        mHeader.setVisibility(VISIBLE);
                        mListener.onRefresh();
                    } else {
                        mFooter.setVisibility(VISIBLE);
                        mListener.onLoadmore();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
