/*
 * Lists promise titles in ListView rows with one text view, reusing convert views through the
 * shared holder stored as the view tag.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.PromiseBean;

public class LibraryListAdapter extends MyBaseAdapter<PromiseBean> {

	public LibraryListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.adapter_library_item,
					null);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.tv_grid_ld);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PromiseBean bean = getItem(position);

		// A null or empty title sets "" so a reused row drops the previous title.
		if(!TextUtils.isEmpty(bean.getTitle()))
			holder.title.setText(bean.getTitle());
		else holder.title.setText("");
		return convertView;
		
	}




}
