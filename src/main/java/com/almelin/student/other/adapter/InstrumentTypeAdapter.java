/*
 * Lists grade options as text cells whose color marks the selection: orange for the selected item
 * and dark gray for the others. selectItem clears every flag, sets one and redraws, so after an
 * in-range call exactly one item is selected.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.GradeBean;

import java.util.List;

public class InstrumentTypeAdapter extends OmnipotenceAdapter<GradeBean> {
    public InstrumentTypeAdapter(Context context) {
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
     * A single view type means every position returns 0.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void showData(ViewHolder holder, GradeBean data, int position) {
        TextView instrumentTv = (TextView) holder.getView(R.id.instrumentTv);
        instrumentTv.setText(data.getGradeText());
        // Color is set in both branches so a reused cell never keeps the orange of an earlier
        // selection.
        if(data.isSelect()){
            instrumentTv.setTextColor(Color.parseColor("#FF6600"));
        }else{
            instrumentTv.setTextColor(Color.parseColor("#4A4A4A"));
        }

    }

    /**
     * 选中指定位置的条目，其余条目取消选中
     */
    public void selectItem(int index){
        List<GradeBean> gradeBeans = getDatas();
        // A null list or an index at or past the end changes nothing and skips the redraw.
        if(gradeBeans != null && index < gradeBeans.size()){
            for(GradeBean gradeBean:gradeBeans){
                gradeBean.setSelect(false);
            }
            gradeBeans.get(index).setSelect(true);
            notifyDataSetChanged();
        }
    }
}
