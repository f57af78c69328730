/*
 * Lists the store's categories in rows built entirely in code, with no layout inflation. Each row
 * shows the name, the sort value and a colored status. Two tappable labels share one click
 * listener that passes on the clicked view and the list position, so the listener can tell edit
 * from delete by the view's id. setLists swaps the list without notifying, so callers must call a
 * notify method afterwards.
 */
package com.almelin.student.view.newpage.activity.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.view.newpage.activity.been.ShoopingTypeBean;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.almelin.student.view.newpage.utils.DevicesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家分类列表：每行显示分类名、排序号和状态（typeStatus "0" 启用，其余停用），
 * 右边"编辑"（id line_update）、"删除"（id line_del），点击把列表下标交给监听。
 */
public class ClassListAdapter extends RecyclerView.Adapter<ClassListAdapter.MViewHolder> {
    private Context mContext;
    /**
     * setLists replaces this list wholesale and may set it to null; getItemCount treats null as
     * empty.
     */
    private List<ShoopingTypeBean> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;

    public ClassListAdapter(Context context) {
        this.mContext = context;
    }

    public void setLists(List<ShoopingTypeBean> lists) {
        // Keeps the caller's list reference rather than a copy, so later changes to that list show
        // up on the next bind.
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 12 dp is converted to pixels here. The row has no right padding, and each action label
        // carries its own 12 dp padding on every side.
        int pad = DevicesUtil.dp2px(mContext, 12);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, 0, pad);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout info = new LinearLayout(mContext);
        info.setOrientation(LinearLayout.VERTICAL);
        TextView text_name = new TextView(mContext);
        text_name.setTextSize(15);
        text_name.setTextColor(0xFF333333);
        TextView text_sort = new TextView(mContext);
        text_sort.setTextSize(13);
        text_sort.setTextColor(0xFF666666);
        TextView text_status = new TextView(mContext);
        text_status.setTextSize(13);
        info.addView(text_name);
        info.addView(text_sort);
        info.addView(text_status);
        // A width of 0 with weight 1 lets the text column take all the space left after the two
        // labels, which pushes the labels to the right edge.
        root.addView(info, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView line_update = new TextView(mContext);
        // These fixed ids let the shared click listener tell the two actions apart.
        line_update.setId(R.id.line_update);
        line_update.setText("编辑");
        line_update.setTextColor(0xFF666666);
        line_update.setPadding(pad, pad, pad, pad);
        root.addView(line_update);

        TextView line_del = new TextView(mContext);
        line_del.setId(R.id.line_del);
        line_del.setText("删除");
        line_del.setTextColor(0xFFFF1C47);
        line_del.setPadding(pad, pad, pad, pad);
        root.addView(line_del);

        // The views are assigned to the holder directly because they were created here rather than
        // looked up by id.
        MViewHolder holder = new MViewHolder(root);
        holder.text_name = text_name;
        holder.text_sort = text_sort;
        holder.text_status = text_status;
        holder.line_update = line_update;
        holder.line_del = line_del;
        return holder;
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, final int position) {
        ShoopingTypeBean bean = lists.get(position);
        holder.text_name.setText(bean.getTypeName());
        holder.text_sort.setText("排序：" + bean.getSort());
        // Only the exact string "0" counts as enabled; "1", null or any other value shows as
        // disabled in red.
        if ("0".equals(bean.getTypeStatus())) {
            holder.text_status.setText("状态：启用");
            holder.text_status.setTextColor(0xCC05D167);
        } else {
            holder.text_status.setText("状态：停用");
            holder.text_status.setTextColor(0xCCFA4A39);
        }
        // One listener per bind serves both labels. It captures the position passed to this bind,
        // so the adapter must be notified after items move for the index to stay right.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClick must have been called before any tap reaches this line.
                onItemClick.onRecyclerItemClick(v, position);
            }
        };
        holder.line_update.setOnClickListener(listener);
        holder.line_del.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows instead of an exception.
        return lists == null ? 0 : lists.size();
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView text_name;
        TextView text_sort;
        TextView text_status;
        View line_update;
        View line_del;

        MViewHolder(View view) {
            super(view);
        }
    }
}
