/*
 * Binds game levels into rows of layout_point_item: level number, a shortened title, suggested
 * study minutes and a status icon, then passes the row container to setOnClick.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.GamePointsBean;

public class PointListAdapter extends SuperRecyclerAdapter<GamePointsBean.Point> {

    public PointListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.layout_point_item;
    }

    @Override
    public void showData(SuperRecyclerAdapter<GamePointsBean.Point>.MyViewHolder holder, final GamePointsBean.Point item, final int position) {
        LinearLayout ll_item=holder.getView(R.id.linear_item);

        TextView tv_no = holder.getView(R.id.tv_no);
        TextView tv_study_time = holder.getView(R.id.tv_study_time);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_state = holder.getView(R.id.tv_state);
        ImageView img_state = holder.getView(R.id.img_state);

        // The newline puts the level number above the word "关卡" (level).
        tv_no.setText(item.getPointSeqNo() + "\n关卡");
        String tmpStr=item.getPointTitle();
        // Titles of 18 or more characters keep the first 18 plus "...", so an exactly 18-character
        // title gains the ellipsis with nothing removed.
        if(tmpStr.length()>=18)
            tmpStr=tmpStr.substring(0, 18)+"...";
        tv_title.setText(tmpStr);
        tv_study_time.setText("建议时长："+item.getPointStudyTime()+"min");
        // Status "0" pairs the start label with the lock icon, "1" shows no text and the finished
        // icon, "2" an indented start label with the unlock icon; any other status leaves the
        // text, padding and icon as they were.
        if("0".equals(item.getStatus())){
            tv_state.setText("开始学习");
            tv_state.setPadding(20, 25, 0, 0);
            img_state.setBackgroundResource(R.mipmap.icon_ai_lock_1);
        }else if("1".equals(item.getStatus())){
            tv_state.setText("");
            img_state.setBackgroundResource(R.mipmap.icon_ai_learn_finsh);
        }else if("2".equals(item.getStatus())){
            tv_state.setText("   开始学习");
            tv_state.setPadding(10, 0, 0, 0);
            img_state.setBackgroundResource(R.mipmap.icon_ai_unlock_1);
        }
        setOnClick(ll_item,item,position);
    }

}
