/*
 * Supplies grid cells for recommend types, with one highlighted position chosen through
 * setSelectItem. getView reuses convert views through a holder stored as the view tag, styles the
 * cell at selectItem white on the selected drawable, and styles other cells in the primary color
 * on the normal drawable.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.RecommendTypesBean;

public class LibraryGridViewAdapter extends MyBaseAdapter<RecommendTypesBean> {

	/**
	 * Minus one matches no position, so no cell is highlighted until a position is set.
	 */
	private int selectItem = -1;

	public LibraryGridViewAdapter(Context context) {
		super(context);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.adapter_library_grid_item,
					null);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.tv_grid_ld);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		RecommendTypesBean data = getItem(position);
		// Null or empty text clears the title so a reused cell shows no stale text.
		if(!TextUtils.isEmpty(data.text))
			holder.title.setText(data.text);
		else holder.title.setText("");
		if (position == selectItem) {
			holder.title.setBackgroundResource(R.drawable.btn_library_selector);
			holder.title.setTextColor(Color.WHITE);

		} else {
			holder.title.setBackgroundResource(R.drawable.btn_library_noselector);
			holder.title.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
		}
		return convertView;
		
	}




	/**
	 * 设置选中的条目位置
	 */
	public void setSelectItem(int position){
		// Only stores the position; visible cells restyle only when the adapter is next notified
		// or redrawn.
		selectItem =  position;
	}

}
