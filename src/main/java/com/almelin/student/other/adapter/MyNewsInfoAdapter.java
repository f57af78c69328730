/*
 * Binds one message per row of layout_my_new_item: a date, title, content and a read or join
 * state, then registers the row container with setOnClick. Each text view gets text on every call,
 * an empty string when its field is empty, so a view bound earlier to another message does not
 * keep its old text.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.MsgBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class MyNewsInfoAdapter extends SuperRecyclerAdapter<MsgBean> {

    public MyNewsInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.layout_my_new_item;
    }

    @Override
    public void showData(final MyViewHolder holder, final MsgBean item, final int position) {
        LinearLayout ll_class_item = holder.getView(R.id.ll_my_new_item);

        TextView tv_title_date = holder.getView(R.id.tv_title_date);
        TextView tv_item_title = holder.getView(R.id.tv_item_title);
        TextView tv_item_content = holder.getView(R.id.tv_item_content);
        TextView tv_item_state = holder.getView(R.id.tv_item_state);

        // The date field holds epoch milliseconds as text; it is parsed as a long and printed as
        // yyyy-MM-dd in the fixed GMT+08:00 zone, so the day shown does not follow the device time
        // zone. Non-numeric text makes Long.parseLong throw NumberFormatException.
        if(!TextUtils.isEmpty(item.getDate())){
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            long l=Long.parseLong(item.getDate());
            String date=sdf.format(new Date(l));
            tv_title_date.setText(date);
        }else{
            tv_title_date.setText("");
        }

        if(!TextUtils.isEmpty(item.getTitle()))
            tv_item_title.setText(item.getTitle());
        else
            tv_item_title.setText("");

        if(!TextUtils.isEmpty(item.getContent()))
            tv_item_content.setText(item.getContent());
        else
            tv_item_content.setText("");

        // State codes: "0" shows unread in red, "1" read in blue, "3" agreed to join in blue; any
        // other non-empty code, such as "2", shows refused to join in red.
        if(!TextUtils.isEmpty(item.getNoticeState())){
            if(item.getNoticeState().equals("0")){
                tv_item_state.setText("未读");
                tv_item_state.setTextColor(Color.RED);
            }else if(item.getNoticeState().equals("1")){
                tv_item_state.setText("已读");
                tv_item_state.setTextColor(Color.BLUE);
            }else if(item.getNoticeState().equals("3")){
                tv_item_state.setText("同意加入");
                tv_item_state.setTextColor(Color.BLUE);
            }else {
                tv_item_state.setText("拒绝加入");
                tv_item_state.setTextColor(Color.RED);
            }
        }else{
            tv_item_state.setText("");
        }

        setOnClick(ll_class_item, item, position);
    }
}
