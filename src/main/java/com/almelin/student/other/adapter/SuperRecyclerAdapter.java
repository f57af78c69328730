/*
 * Generic base for the RecyclerView adapters here. Subclasses supply a layout id through
 * getItemLayoutId and fill rows in showData; this class owns the item list, inflates rows and
 * routes clicks. onCreateViewHolder inflates the layout into a MyViewHolder, which caches view
 * lookups, and onBindViewHolder hands each item and its position to showData. Every list-changing
 * method calls notifyDataSetChanged, except addAll when isFresh is false.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SuperRecyclerAdapter<T> extends RecyclerView.Adapter<SuperRecyclerAdapter<T>.MyViewHolder> {
    public Context mContext;
    /**
     * Starts as an empty list, so getItemCount works before any data arrives. setDatas and the
     * two-argument constructor replace it with the caller's own list, so later changes to that
     * list show up here.
     */
    public List<T> mDatas = new ArrayList<>();
    public OnItemClick onItemClick;

    public SuperRecyclerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public SuperRecyclerAdapter(Context mContext, List<T> mDatas) {
        this.mContext = mContext;
        if (mDatas != null) {
            this.mDatas = mDatas;
        }
    }


    /**
     * Null or empty input is ignored. With isFresh false, the items are appended without a
     * refresh, and the caller has to notify later.
     */
    public void addAll(List<T> data, boolean isFresh) {
        if (data != null && data.size() > 0) {
            mDatas.addAll(data);
            if (isFresh)
                notifyDataSetChanged();
        }
    }

    public void addItem(T data) {
        mDatas.add(data);
        notifyDataSetChanged();
    }

    public void deleItem(int position) {
        // Positions past the last index are ignored; with 3 items, deleItem(3) does nothing.
        if (mDatas.size() - 1 >= position) {
            mDatas.remove(position);
            notifyDataSetChanged();
        }
    }

    public void setDatas(List<T> data) {
        if (data == null) {
            return;
        }
        this.mDatas = data;
        notifyDataSetChanged();
    }

    protected abstract int getItemLayoutId();

    public List<T> getDatas() {
        return mDatas;
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(getItemLayoutId(), parent, false));
    }


    /**
     * 重点关注position
     * 在RecyclerView中，绑定每个子项数据使用的是onBindViewHolder(VH holder, int position)
     * 而不是像ListView中的getView(int position, View convertView, @NonNull ViewGroup parent)。
     * 我们不用去对convertView做null判断，不用去对convertView做缓存，RecyclerView已经为我们做好这些。
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A ParseException thrown by a subclass's showData is printed, and the row stays as far as
        // it was bound instead of the exception propagating.
        try {
            showData(holder, mDatas.get(position), position);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public abstract void showData(SuperRecyclerAdapter<T>.MyViewHolder holder, T data, int position) throws ParseException;


    /**
     * The listener captures data and position at bind time and reads onItemClick only when the
     * click happens, so a listener set after binding still receives clicks, and none is called
     * while it is null.
     */
    public void setOnClick(View view, final T data, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(view, data, position);
                }
            }
        });
    }

    /**
     * 这里使用了接口回调实现自定义点击事件
     */
    public void setOnItemClick(OnItemClick<T> onItemClick) {
        this.onItemClick = onItemClick;

    }

    public interface OnItemClick<T> {
        void onItemClick(View view, T data, int position);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private Map<Integer, View> views;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            views = new HashMap<>();
        }

        /**
         * The first lookup of an id calls findViewById and stores the result, and later lookups of
         * that id read the map. The cast to the caller's view type is unchecked, so a wrong type
         * fails at the caller's assignment.
         */
        public <T extends View> T getView(int viewID) {
            View view = views.get(viewID);
            if (view == null) {
                view = itemView.findViewById(viewID);
                views.put(viewID, view);
            }
            return (T) view;
        }
    }
}
