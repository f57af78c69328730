/*
 * Presents homework as an expandable two-level list in which each group is a HomeworkBean with its
 * text, time range, type and description, and each child is a UnitBean with a status icon. The
 * group list passed to the constructor is held by reference, so group count and group items follow
 * that list. The homework type chosen at construction only decides which icon an unfinished unit
 * shows. expandAllGroup opens every group through the base class's expandGroup.
 */
package com.almelin.student.other.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.HomeworkBean;
import com.almelin.student.bean.UnitBean;
import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

public class HomeworkAdapter extends BaseExpandableRecyclerViewAdapter<HomeworkBean,UnitBean,HomeworkAdapter.PHGroupViewHolder,HomeworkAdapter.PHChildViewHolder>  {

	/**
	 * Compared against mHomeworkType in onBindChildViewHolder; TODAY_HOMEWORK selects the
	 * to-complete icon, and any other value gets the previous-homework icon.
	 */
	public static final int TODAY_HOMEWORK = 1;//今日作业
	public static final int PREVIOUS_HOMEWORK = 2;//往期作业

	/**
	 * The default of 1 is always overwritten by the constructor.
	 */
	private int mHomeworkType = 1;

	private List<HomeworkBean> mHomeworkBeans;

	public HomeworkAdapter(List<HomeworkBean> dataList,int homeworkType) {
		mHomeworkBeans = dataList;
		mHomeworkType = homeworkType;
	}

	@Override
	public int getGroupCount() {
		// A null list yields zero groups, which also makes expandAllGroup return early.
		return mHomeworkBeans == null ? 0 : mHomeworkBeans.size();
	}

	@Override
	public HomeworkBean getGroupItem(int groupPosition) {
		// With a null list this returns null; otherwise an out-of-range position throws from
		// List.get.
		return mHomeworkBeans == null ? null:mHomeworkBeans.get(groupPosition);
	}


	@Override
	public PHGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_homework_group,null);
		return new PHGroupViewHolder(view);
	}

	@Override
	public void onBindGroupViewHolder(PHGroupViewHolder holder, HomeworkBean groupData, boolean isExpand) {
		holder.tvWorkText.setText(groupData.getWorkText());
		// Shows the range as start + " 至 " + end, so "08:00" and "09:00" give "08:00 至 09:00".
		holder.tvWorkTime.setText(groupData.getStartTime()+" 至 "+groupData.getEndTime());
		// Work type "1" hides the type label. Any other type sets it back to VISIBLE, so a recycled
		// holder shows it for an offline item.
		if("1".equals(groupData.getWorkType())){
			holder.tvWorkType.setText("粉笔乐学");
			holder.tvWorkType.setVisibility(View.GONE);
		}else{
			holder.tvWorkType.setText("线下");
			holder.tvWorkType.setVisibility(View.VISIBLE);
		}
		holder.tvWorkDes.setText(groupData.getWorkDes());
	}

	@Override
	public PHChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_homework_child,null);
		return new PHChildViewHolder(view);
	}

	@Override
	public void onBindChildViewHolder(PHChildViewHolder holder, HomeworkBean groupData, UnitBean childData) {
		holder.tvUnitText.setText(childData.getUnitText());
		// Status "0" marks an unfinished unit, whose icon depends on the homework type; any other
		// status, including null, shows the green complete icon.
		if("0".equals(childData.getStatus())){//未完成
			if(mHomeworkType == TODAY_HOMEWORK){//今日作业
				holder.ivUnitStatus.setImageResource(R.mipmap.icon_to_complete);
			}else{//历史作业
				holder.ivUnitStatus.setImageResource(R.mipmap.icon_un_complete);
			}
		}else{
			holder.ivUnitStatus.setImageResource(R.mipmap.icon_green_complete);
		}
	}

	/**
	 * 展开所有节点
	 */
	public void expandAllGroup(){
		final int groupCount = getGroupCount();
		if(groupCount == 0){
			return;
		}
		// Groups are expanded by passing the bean itself rather than its index.
		for(int i=0;i<groupCount;i++){
			expandGroup(mHomeworkBeans.get(i));
		}
	}

	/**
	 * Caches the four group text views; onExpandStatusChanged is empty, so expanding or collapsing
	 * leaves the group row's look unchanged.
	 */
	static class PHGroupViewHolder extends BaseGroupViewHolder {

		private TextView tvWorkText;
		private TextView tvWorkTime;//作业时间
		private TextView tvWorkType;//作业类型，粉笔、线下
		private TextView tvWorkDes;//作业描述

		public PHGroupViewHolder(View itemView) {
			super(itemView);
			tvWorkText = (TextView) itemView.findViewById(R.id.tv_work_text);
			tvWorkTime = (TextView) itemView.findViewById(R.id.tv_work_time);
			tvWorkType = (TextView) itemView.findViewById(R.id.tv_work_type);
			tvWorkDes = (TextView) itemView.findViewById(R.id.tv_work_des);
		}

		@Override
		protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding) {

		}

	}

	/**
	 * Holds the unit text and its completion icon for each child row.
	 */
	static class PHChildViewHolder extends RecyclerView.ViewHolder{

		private TextView tvUnitText;//课时描述
		private ImageView ivUnitStatus;//课时状态，是否完成

		public PHChildViewHolder(View itemView) {
			super(itemView);
			tvUnitText = (TextView) itemView.findViewById(R.id.tv_unit_text);
			ivUnitStatus = (ImageView) itemView.findViewById(R.id.iv_unit_status);
		}
	}



}
