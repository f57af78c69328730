/*
 * Shows the coupon centre list with rows built in code. Each bind fills the amount, the name and
 * the status button from one CoponBeen and hands the tapped index to the page's listener. The page
 * reads the bean back through getLists() at that index to decide what the tap means.
 */
package com.almelin.student.view.newpage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.view.newpage.activity.been.CoponBeen;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.almelin.student.view.newpage.utils.DevicesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 领券中心列表：每行券面金额、券名和右侧状态按钮（id text_useStatus）。
 * useStatus "0" 已领未用显示"去使用"，"1" 显示"已使用"，其余为未领取显示"立即领取"；
 * 点击按钮把列表下标交给监听，由页面按状态处理。
 */
public class CoponAdapter extends RecyclerView.Adapter<CoponAdapter.MViewHolder> {
    private Context mContext;
    /**
     * Starts empty; setLists may swap in null, which getItemCount treats as no rows.
     */
    private List<CoponBeen> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;

    public CoponAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Only replaces the reference; the caller has to notify the adapter before it redraws.
     */
    public void setLists(List<CoponBeen> lists) {
        this.lists = lists;
    }

    /**
     * Returns the live list, so a click index maps straight to its bean.
     */
    public List<CoponBeen> getLists() {
        return lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int pad = DevicesUtil.dp2px(mContext, 12);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Rows are spaced by half the padding, e.g. 12dp padding gives a 6dp gap above each row;
        // the halving works on pixels, so an odd pixel count rounds down.
        lp.topMargin = pad / 2;
        root.setLayoutParams(lp);

        TextView text_price = new TextView(mContext);
        text_price.setTextSize(22);
        text_price.setTextColor(0xFFFF1C47);
        text_price.setMinWidth(DevicesUtil.dp2px(mContext, 80));
        root.addView(text_price);

        TextView text_name = new TextView(mContext);
        text_name.setTextSize(15);
        text_name.setTextColor(0xFF333333);
        root.addView(text_name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView text_useStatus = new TextView(mContext);
        // The fixed id marks the status view so it can be found by id within the row.
        text_useStatus.setId(R.id.text_useStatus);
        text_useStatus.setTextSize(13);
        text_useStatus.setPadding(pad, pad / 2, pad, pad / 2);
        root.addView(text_useStatus);

        MViewHolder holder = new MViewHolder(root);
        holder.text_price = text_price;
        holder.text_name = text_name;
        holder.text_useStatus = text_useStatus;
        return holder;
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, final int position) {
        CoponBeen bean = lists.get(position);
        holder.text_price.setText("￥" + bean.getPrice());
        holder.text_name.setText(bean.getName());
        // Comparing against the literal first means a null status falls through to the last branch
        // and shows the claim text.
        if ("0".equals(bean.getUseStatus())) {
            holder.text_useStatus.setText("去使用");
            holder.text_useStatus.setTextColor(0xFFFF1C47);
        } else if ("1".equals(bean.getUseStatus())) {
            holder.text_useStatus.setText("已使用");
            holder.text_useStatus.setTextColor(0xFF999999);
        } else {
            holder.text_useStatus.setText("立即领取");
            holder.text_useStatus.setTextColor(0xFFFF1C47);
        }
        // The listener is set again on every bind so the captured position matches the row's
        // current item; after the list changes the adapter must be notified, or taps report old
        // positions.
        holder.text_useStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before the first tap.
                onItemClick.onRecyclerItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView text_price;
        TextView text_name;
        TextView text_useStatus;

        MViewHolder(View view) {
            super(view);
        }
    }
}
