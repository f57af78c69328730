/*
 * Shows a single-choice text list on top of OmnipotenceAdapter, with one layout and one view type.
 * Each ListItemBean carries its own selected flag. showData turns that flag into a text color, and
 * selectItem rewrites the flags across the list before asking for a redraw.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.almelin.student.R;

import java.util.List;

public class SimpleListAdapter extends OmnipotenceAdapter<SimpleListAdapter.ListItemBean> {
    public SimpleListAdapter(Context mContext) {
        super(mContext);
    }


    @Override
    public void showData(ViewHolder holder, ListItemBean data, int position) {
        TextView mTvValue;
        mTvValue = (TextView) holder.getView(R.id.tv_value);
        mTvValue.setText(data.getText());
        // The item id is stored as the view's tag so it can be read back from the view later.
        mTvValue.setTag(data.getId());
        // Selected items use the first color, all others the second; both are set on every bind,
        // so a recycled view does not keep the previous item's color.
        if (data.isSelected()){
            mTvValue.setTextColor(Color.parseColor("#FF6600"));
        }else {
            mTvValue.setTextColor(Color.parseColor("#4A4A4A"));
        }
    }

    /**
     * Clears every flag, then sets the one at position; with three items, selectItem(2) leaves
     * only the third selected. A null list, or a position at or past the end, changes no flag but
     * still triggers notifyDataSetChanged.
     */
    public void selectItem(int position){
        List<ListItemBean> datas =  getDatas();
        if (datas!= null && position < datas.size()){
            for (ListItemBean listItemBean : datas) {
                listItemBean.setSelected(false);
            }
            ListItemBean selectedItem = datas.get(position);
            selectedItem.setSelected(true);
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.layout_simple_list_item;
    }

    /**
     * Every row has the same type, which matches the single type reported by getViewTypeCount.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Row model holding the id, the displayed text and the selected flag, which starts false.
     */
    public static class ListItemBean{
        private String id;
        private String text;
        private boolean selected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public String toString() {
            return "ListItemBean{" +
                    "id='" + id + '\'' +
                    ", text='" + text + '\'' +
                    ", selected=" + selected +
                    '}';
        }
    }
}
