/*
 * Binds authorization-code entries into recycler rows, each shown either as a manual-entry row or
 * as a slash-joined description with its code and an optional game title. showData runs once per
 * bound row and ends by handing the row's root view, bean and position to the base adapter's
 * setOnClick.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.other.sdk.greendao.db.entity.GameCodeAuthBean;

/**
 * 授权码列表适配器
 */

public class GameAuthCodeAdapter extends SuperRecyclerAdapter<GameCodeAuthBean>{


    public GameAuthCodeAdapter(Context context) {
        super(context);
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.layout_authcode_item;
    }

    @Override
    public void showData(MyViewHolder holder, final GameCodeAuthBean data, final int position) {

        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_code = (TextView) holder.getView(R.id.tv_code);
        TextView tv_gameTitle = (TextView) holder.getView(R.id.tv_gameTitle);


        // A non-null negative selected value marks the manual-entry row; null, zero or any
        // positive value takes the normal branch, so a null value never gets unboxed here.
        if(data.getSelected() != null && data.getSelected() < 0){

            tv_title.setText("手动输入");
            tv_code.setText("");
            tv_code.setVisibility(View.GONE);
        }else{

            // Joins four text fields with "/" in a fixed order: level "A", edition "B", project
            // "C" and type "D" give "A/B/C/D", and a null field prints as "null".
            String title = data.getGamelevelText()+"/";
            title = title+data.getGameEditionText()+"/";
            title = title+data.getGameProjectText()+"/";
            title = title+data.getGameTypeText();

            tv_title.setText(title);

            tv_code.setVisibility(View.VISIBLE);
            tv_code.setText("(授权码:"+data.getAuthCode()+")");

            // Text and visibility are both set in each branch because holders are reused, so a row
            // without a game title drops the previous row's title.
            if(!TextUtils.isEmpty(data.getGameTitle())){
                tv_gameTitle.setText(data.getGameTitle());
                tv_gameTitle.setVisibility(View.VISIBLE);
            }else{
                tv_gameTitle.setText("");
                tv_gameTitle.setVisibility(View.GONE);
            }

        }

        setOnClick(holder.getView(R.id.view_root),data,position);
    }
}
