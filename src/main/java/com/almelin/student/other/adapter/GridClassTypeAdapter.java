/*
 * Shows grade options as grid cells, with the selected cell in white text on a green background
 * and the others in dark gray on white. selectItem keeps a single selection by clearing every
 * item's flag, marking one item and redrawing, and showData reads that flag for each cell.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.GradeBean;

import java.util.List;

public class GridClassTypeAdapter extends OmnipotenceAdapter<GradeBean> {
    public GridClassTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.list_item_instrument;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * There is only one view type, so every position must report type 0, the one value below
     * getViewTypeCount.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void showData(ViewHolder holder, GradeBean data, int position) {
        TextView instrumentTv = (TextView) holder.getView(R.id.instrumentTv);
        instrumentTv.setText(data.getGradeText());
        if(data.isSelect()){
            // Compound drawables are cleared in both states so a reused cell never carries a
            // drawable.
            instrumentTv.setCompoundDrawables(null,null,null,null);
            instrumentTv.setTextColor(Color.parseColor("#FFFFFF"));
            instrumentTv.setBackgroundResource(R.drawable.green_button);
        }else{
            instrumentTv.setCompoundDrawables(null,null,null,null);
            instrumentTv.setTextColor(Color.parseColor("#4A4A4A"));
            instrumentTv.setBackgroundResource(R.drawable.white_button);
        }
    }

    /**
     * 选中指定位置的条目，其余条目取消选中
     */
    public void selectItem(int index){
        List<GradeBean> gradeBeans = getDatas();
        // A null list or an index at or past the end leaves every flag unchanged and skips the
        // redraw; for example, with 3 items an index of 3 does nothing.
        if(gradeBeans != null && index < gradeBeans.size()){
            for(GradeBean gradeBean:gradeBeans){
                gradeBean.setSelect(false);
            }
            gradeBeans.get(index).setSelect(true);
            notifyDataSetChanged();
        }
    }
}
