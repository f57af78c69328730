package com.almelin.student.other.widget.subject;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题卡适配器：每格显示题号（position + 1），颜色表示状态：0 未做（灰）、1 已做（绿）、3 错误（红）。
 * 格子视图在代码里创建。
 */
public class AnswerCardAdapter extends BaseAdapter {

    private static final int STATUS_DONE = 1;
    private static final int STATUS_WRONG = 3;

    private Context mContext;
    private List<ItemBean> mDatas = new ArrayList<>();

    public AnswerCardAdapter(Context context) {
        this.mContext = context;
    }

    public void setDatas(List<ItemBean> datas) {
        if (datas != null) {
            this.mDatas = datas;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public ItemBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView numberTv = (TextView) convertView;
        if (numberTv == null) {
            float density = mContext.getResources().getDisplayMetrics().density;
            numberTv = new TextView(mContext);
            numberTv.setGravity(Gravity.CENTER);
            numberTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            numberTv.setTextColor(Color.WHITE);
            numberTv.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density)));
        }
        ItemBean item = mDatas.get(position);
        numberTv.setText(String.valueOf(item.getPosition() + 1));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(4 * mContext.getResources().getDisplayMetrics().density);
        if (item.getStatus() == STATUS_WRONG) {
            background.setColor(Color.parseColor("#F5474A"));
        } else if (item.getStatus() == STATUS_DONE) {
            background.setColor(Color.parseColor("#2FC27E"));
        } else {
            background.setColor(Color.parseColor("#C8C8C8"));
        }
        numberTv.setBackground(background);
        return numberTv;
    }

    /**
     * 答题卡的一格：题目在列表中的下标和作答状态
     */
    public static class ItemBean {
        private int position;
        private int status;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
