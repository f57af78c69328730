/*
 * Turns a ListView into a chat history list that asks for older messages when the user scrolls
 * back to the top and the list comes to rest. It registers itself as its own scroll listener:
 * onScroll keeps the first visible position, and onScrollStateChanged reads it when scrolling
 * stops to decide whether to show the header and call the load-more listener. The caller must call
 * onLoadComplete after each load, because isLoading blocks any further request until then.
 * setCanPull(false) switches the header to an end-of-history note instead.
 */
package com.almelin.student.other.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.other.Utils.log.AppLogUtil;

/**
 * 聊天能下拉刷新的listview
 *
 */

public class ChatListView extends ListView implements AbsListView.OnScrollListener {

    private View header;
    private ProgressBar progressBar;
    private TextView txtNote;

    /**
     * Last first-visible position reported by onScroll; 0 means the header row is at the top,
     * because the header is the list's first item.
     */
    private int firstItem;

    /**
     * Set when a load starts and cleared only by onLoadComplete, so one pull gives one loadMore
     * call.
     */
    private boolean isLoading;

    /**
     * 能否下拉
     */
    private boolean canPull = true;

    /**
     * 是否正在滚动（包括拖动）
     */
    private boolean isScroll = false;

    private OnLoadMoreListener onLoadMore;

    public boolean isCanPull() {
        return canPull;
    }

    public void setCanPull(boolean canPull) {
        this.canPull = canPull;
    }

    public void setOnScrollListViewLister(OnScrollListViewLister onScrollListViewLister) {
        this.onScrollListViewLister = onScrollListViewLister;
    }

    public ChatListView(Context context) {
        super(context);
        init(context);
    }

    public ChatListView(Context context, AttributeSet attrs) {
        super(context,attrs);
        init(context);
    }

    public ChatListView(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
        init(context);
    }

    private OnScrollListViewLister onScrollListViewLister;

    /**
     * 加载顶部布局文件；
     *
     */
    private void init(Context context) {
        // Inflated without a parent because addHeaderView attaches it; it starts hidden and is
        // only shown while a load is running.
        header = LayoutInflater.from(context).inflate(R.layout.layout_listview_header, null, false);
        txtNote = (TextView) header.findViewById(R.id.loadmore);
        progressBar = (ProgressBar) header.findViewById(R.id.loadprogress);
        header.setVisibility(View.GONE);
        addHeaderView(header);
        // The list is its own scroll listener, so a later outside call to setOnScrollListener
        // would replace it and stop both pull-to-load and the isScroll flag.
        this.setOnScrollListener(this);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstItem = firstVisibleItem;
    }

    public boolean isScroll() {
        return isScroll;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        AppLogUtil.i("LV的滚动");
        // Only the start of a finger drag notifies the outside listener; fling and idle states do
        // not.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            if (onScrollListViewLister != null) {
                onScrollListViewLister.onScrollLv();
            }
        }
        if (scrollState == SCROLL_STATE_IDLE) {
            isScroll = false;
        } else {
            isScroll = true;
        }
        if (canPull) {
            // Example: the user drags to the top and lifts the finger, scrolling ends with
            // firstItem 0 and state idle, and loadMore runs once. It is called without a null
            // check, so setLoadMoreListener must be called first while canPull is true.
            if (firstItem == 0 && scrollState == SCROLL_STATE_IDLE) {
                if (!isLoading) {
                    isLoading = true;
                    header.setVisibility(View.VISIBLE);
                    onLoadMore.loadMore();
                }
            }
        } else {
            // With pulling off, every scroll state change keeps the header hidden and sets the
            // end-of-history text on it.
            header.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            txtNote.setText("已经是最后一条了");
        }
    }

    /**
     * 设置下拉到顶部时加载更多的监听
     * @param onLoadMore
     */
    public void setLoadMoreListener(OnLoadMoreListener onLoadMore) {
        this.onLoadMore = onLoadMore;
    }

    public interface OnLoadMoreListener {
        void loadMore();
    }

    /**
     * Must be called after each loadMore finishes; otherwise isLoading stays true and no later
     * pull triggers loading.
     */
    public void onLoadComplete() {
        header.setVisibility(View.GONE);
        isLoading = false;
    }

    /**
     * 有活动滚动的接口
     */
    public interface OnScrollListViewLister {
        void onScrollLv();
    }

}
