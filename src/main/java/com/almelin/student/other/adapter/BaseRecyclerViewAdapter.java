/*
 * Base for single-layout RecyclerView lists. Subclasses supply the layout id and bind each row,
 * and the adapter keeps the list, inflates one row view per holder and counts rows from the list.
 * Holders cache child views by id, so later binds do not search the row tree again.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 基础适配器：持有数据列表，每行使用子类 getLayoutId 给出的同一布局，由 bindData 绑定。
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewAdapter<T>.BaseViewHolder> {

    protected Context mContext;
    /**
     * Starts empty so getItemCount is 0 before any setDatas call.
     */
    private List<T> mDatas = new ArrayList<>();

    public BaseRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * @return 返回R.layout.xxx
     */
    public abstract int getLayoutId();

    protected abstract void bindData(BaseViewHolder holder, int position);

    /**
     * Replaces the rows with the given list, kept by reference; null is ignored.
     */
    public void setDatas(List<T> datas) {
        if (datas == null) {
            return;
        }
        // The caller's list itself is kept, so later changes to it show only after another notify
        // call.
        mDatas = datas;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself while the layout params still
        // come from parent.
        View itemView = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindData(holder, position);
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {

        /**
         * Keyed by view id; each holder has its own cache because each row is a separate view
         * tree.
         */
        private final SparseArray<View> mViews = new SparseArray<>();

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Looks the child up once per holder and caches it. clickable marks the view as the
         * clickable part of the row.
         */
        public View getView(int viewId, boolean clickable) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            if (clickable) {
                view.setClickable(true);
            }
            return view;
        }
    }
}
