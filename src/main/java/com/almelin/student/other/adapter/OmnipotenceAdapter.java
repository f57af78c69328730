/*
 * Generic ListView-style adapter: subclasses supply a layout per view type, the view type count,
 * each position's type and a showData binder, while this class owns the item list and view reuse.
 * getView inflates a row only when no recycled view is offered, keeps a ViewHolder in the view's
 * tag and reuses it later, so each found id is looked up once per row. Clicks reach the single
 * OnItemClick set through setOnItemClick.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 万能适配器
 */

public abstract class OmnipotenceAdapter<T> extends BaseAdapter {
    public Context context;
    /**
     * The list is shared, not copied: the list constructor and setDatas keep the caller's
     * reference, and getDatas returns it live.
     */
    private List<T> datas = new ArrayList<>();
    public OnItemClick onItemClick;

    public OmnipotenceAdapter(Context context) {
        this.context = context;
    }

    public OmnipotenceAdapter(Context context, List<T> datas) {
        this.context = context;
        // A null list leaves the empty ArrayList in place.
        if (datas != null) this.datas = datas;
    }


    /**
     * Null or empty input is ignored; with isNotify false the caller must call
     * notifyDataSetChanged after adding.
     */
    public void addAll(List<T> datas, boolean isNotify) {
        if (datas != null && datas.size() > 0) {
            this.datas.addAll(datas);
            if (isNotify) this.notifyDataSetChanged();
        }
    }

    public void addItem(T data) {
        if (data != null) {
            this.datas.add(data);
            this.notifyDataSetChanged();
        }
    }

    public void deleItem(int position) {
        // Removes only when position is at most size minus one: with three items, position 3 is
        // skipped quietly.
        if ((this.datas.size() - 1) >= position) {
            this.datas.remove(position);
            this.notifyDataSetChanged();
        }
    }

    public void setDatas(List<T> datas) {
        if (datas != null) {
            this.datas = datas;
            this.notifyDataSetChanged();
        }
    }

    public List<T> getDatas() {
        return datas;
    }


    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Android requires getItemViewType to return a value from 0 to getViewTypeCount() minus
        // one, since recycled views are grouped by that type.
        int type = getItemViewType(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getItemLayoutId(type), null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        showData(holder, datas.get(position), position);
        return convertView;
    }


    protected abstract int getItemLayoutId(int viewType);

    public abstract int getViewTypeCount();

    public abstract int getItemViewType(int position);


    public abstract void showData(ViewHolder holder, T item, int position);

    /**
     * setOnItemClick must be called before the row is clicked, since the listener calls
     * onItemClick without a null check.
     */
    public void setOnClick(final View view, final T data, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(view, data, position);
            }
        });
    }

    public void setOnItemClick(OnItemClick<T> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick<T> {
        void onItemClick(View view, T data, int pos);
    }

    public class ViewHolder {

        private View itemView;
        private Map<Integer, View> views;


        public ViewHolder(View tagView) {
            itemView = tagView;
            views = new HashMap<>();
        }

        @SuppressWarnings({"unchecked", "unused"})
        public <T extends View> T getView(int id) {
            // The cast target comes from the caller's variable type, so asking for the wrong view
            // type fails with ClassCastException at the call site.
            View vw = views.get(id);
            if (vw == null) {
                vw = itemView.findViewById(id);
                views.put(id, vw);
                return (T) vw;
            } else {
                return (T) vw;
            }
        }
    }


}
