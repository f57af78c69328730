/*
 * Shows saved delivery addresses in a RecyclerView, one row per AdressListBean, with rows built in
 * code rather than inflated. setLists swaps the backing list, onBindViewHolder fills the two text
 * lines, and one shared click listener is attached to the row body and both action buttons. The
 * listener from setOnItemClick gets the clicked view and the row position. It tells select, edit
 * and delete apart by checking v.getId() against line_item, line_editor and line_del.
 */
package com.almelin.student.view.newpage.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.view.newpage.activity.been.AdressListBean;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.almelin.student.view.newpage.utils.DevicesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址列表：每行显示联系人、电话和详细地址（含门牌号），整行点击选中地址，
 * 另有"编辑"、"删除"两个按钮。三处点击都把列表下标交给监听，由 view 的 id 区分。
 */
public class AdressAdapter extends RecyclerView.Adapter<AdressAdapter.MViewHolder> {
    private Context mContext;
    /**
     * Starts as an empty list so the adapter can be attached before data arrives; getItemCount
     * also handles a null list passed to setLists by reporting 0 rows.
     */
    private List<AdressListBean> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;

    public AdressAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 只换引用，调用方随后自己 notify
     */
    public void setLists(List<AdressListBean> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder();
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, final int position) {
        AdressListBean bean = lists.get(position);
        holder.text_name.setText(bean.getLxrname() + "  " + bean.getLxrphone());
        // Street address and house number are joined with no separator, so "Park Road 8" and "Room
        // 301" display as "Park Road 8Room 301".
        holder.text_adress.setText(bean.getSpecificAddress() + bean.getHouseNumber());
        // position is captured when the row is bound; all three views share this one listener, so
        // the same index reaches the callback whichever of them was tapped.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, position);
            }
        };
        holder.line_item.setOnClickListener(listener);
        holder.line_editor.setOnClickListener(listener);
        holder.line_del.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    /**
     * 行布局：左边是姓名电话和地址（id line_item），右边"编辑"（line_editor）、"删除"（line_del）
     */
    private MViewHolder createHolder() {
        // 12dp converted to pixels for the current screen, reused as the padding of the text block
        // and both buttons.
        int pad = DevicesUtil.dp2px(mContext, 12);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout line_item = new LinearLayout(mContext);
        // The click callback compares against these ids, so changing them breaks telling select,
        // edit and delete apart.
        line_item.setId(R.id.line_item);
        line_item.setOrientation(LinearLayout.VERTICAL);
        line_item.setPadding(pad, pad, pad, pad);
        TextView text_name = new TextView(mContext);
        text_name.setTextSize(15);
        text_name.setTextColor(0xFF333333);
        TextView text_adress = new TextView(mContext);
        text_adress.setTextSize(13);
        text_adress.setTextColor(0xFF666666);
        line_item.addView(text_name);
        line_item.addView(text_adress);
        // Zero width with weight 1 lets the text block take all the width left after the two
        // buttons, which keeps them pinned to the right edge.
        root.addView(line_item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView line_editor = new TextView(mContext);
        line_editor.setId(R.id.line_editor);
        line_editor.setText("编辑");
        line_editor.setTextColor(0xFF666666);
        line_editor.setPadding(pad, pad, pad, pad);
        root.addView(line_editor);

        TextView line_del = new TextView(mContext);
        line_del.setId(R.id.line_del);
        line_del.setText("删除");
        line_del.setTextColor(0xFFFF1C47);
        line_del.setPadding(pad, pad, pad, pad);
        root.addView(line_del);

        MViewHolder holder = new MViewHolder(root);
        holder.line_item = line_item;
        holder.line_editor = line_editor;
        holder.line_del = line_del;
        holder.text_name = text_name;
        holder.text_adress = text_adress;
        return holder;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        View line_item;
        View line_editor;
        View line_del;
        TextView text_name;
        TextView text_adress;

        MViewHolder(View view) {
            super(view);
        }
    }
}
