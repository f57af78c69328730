/*
 * Base for ListView and GridView adapters that keeps the caller's list in mData and a separate
 * display copy in mList; getCount, getItem and getItemId read mList only. setData updates both
 * lists and notifies the view, and the remove methods edit mData and then call setData to rebuild
 * the copy. Subclasses implement getView, typically with the shared ViewHolder kept as a view tag
 * and built with mInflater and mContext.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

abstract public class MyBaseAdapter<T> extends BaseAdapter {
	/**
	 * Assigned only by the two-argument constructor; the one-argument constructor leaves it null.
	 */
	public String TAG;
	protected Context mContext;
	protected LayoutInflater mInflater;
	public View mView;
	public boolean isHighlighted = false;
	/** 标记的数量 */
	public int highlightedSize;
	public int mTagKey = 0;
	/**
	 * The caller's own list, held by reference and changed in place by the remove methods.
	 */
	protected List<T> mData;

	public boolean isHighlighted() {
		return isHighlighted;
	}

	public void setHighlighted(boolean isHighlighted, int highlightedSize) {
		this.isHighlighted = isHighlighted;
		this.highlightedSize = highlightedSize;
	}

	// 适配器中用于显示设置的列表数据，此方存放着所有数据
	protected List<T> mList = new ArrayList<T>();

	/**
	 * Leaves TAG and mView null.
	 */
	public MyBaseAdapter(Context context) {
		mContext = context;
		// 得到一个LayoutInfalter对象用来导入布局
		mInflater = LayoutInflater.from(mContext);
	}

	public MyBaseAdapter(Context context, View view) {
		mContext = context;
		mView = view;
		mInflater = LayoutInflater.from(mContext);
		TAG = getClass().getSimpleName();
	}

	/**
	 * 设置集合数据
	 * 
	 * @param list
	 *            需要显示的数据
	 */
	public void setData(List<T> list) {
		// mList is cleared and refilled rather than replaced, so later changes to the caller's
		// list appear only after another setData; a null list leaves the display empty with a
		// count of 0.
		this.mData = list;
		mList.clear();
		if (null != mData) {
			mList.addAll(mData);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// mList is created at declaration and never reassigned by these methods, so the count
		// follows the display copy.
		return mList == null ? 0 : mList.size();
	}

	/**
	 * 获取集合中指定索引对象
	 * 
	 * @param position
	 *            索引
	 * @return 索引位置对象
	 */
	@Override
	public T getItem(int position) {
		T t = null;
		// Any exception from the lookup is swallowed and null returned, so with 3 items position 5
		// gives null and callers must allow for it.
		try {
			if (null != mList) {
				t = mList.get(position);
			}
		} catch (Exception e) {

		}
		return t;
	}

	/**
	 * 获取当前索引
	 * 
	 * @param position
	 *            索引值
	 */
	@Override
	public long getItemId(int position) {
		// The row id is the position itself.
		return mList == null ? 0 : position;
	}

	/**
	 * 获取View
	 * 
	 * @param position
	 *            索引
	 * @param convertView
	 *            Item
	 * @param parent
	 *            ViewGroup
	 * @return View控件
	 */
	@Override
	public abstract View getView(int position, View convertView,
			ViewGroup parent);

	/**
	 * 仅在观察者不为空时注销
	 * 
	 * @param observer
	 */
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// A null observer is ignored instead of being passed to the base class.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

	/** *
	 * 移除adapter中指定的数据，并且更新adapter
	 */
	public void removeItems(List collection) {
		// The refresh runs only when removeAll reports a change; a null mData does nothing, and
		// items match by equals.
		if (mData != null && mData.removeAll(collection)) {
			setData(mData);
		}
	}

	public void removeItem(T item) {
		// Removes the first element equal to item, then rebuilds the display copy.
		if (mData != null && mData.remove(item)) {
			setData(mData);
		}
	}

	public void clear() {
		// Passes mData as the collection to remove from itself; with a null or empty mData nothing
		// changes and no notify happens.
		removeItems(mData);
	}

	/**
	 * Adapter数据
	 * 
	 * @return
	 */
	public List<T> getData() {
		// Returns the caller's list rather than the display copy.
		return mData;
	}

	/**
	 * A shared pool of view slots; each subclass fills only the fields its layout uses.
	 */
	protected static class ViewHolder {
		public TextView time;// 时间
		public TextView title;
		public TextView type;
		public TextView volume;
		public TextView status;
		public View view, view2;
		public TextView extra, extra2, extra3, extra4, extra5,
				extra6, extra7, extra8, extra9, extra10, extra11, extral2;
		public TextView id;
		public TextView name;
		public TextView number;
		public TextView count;
		public TextView text;
		public ImageView icon;// 图标
		public ImageView imgStatus1, imgStatus2;
		public CheckBox cb;
		public Button btnSuccess, btnControl;
		public ListView lv_queryinfo_list;
		public RelativeLayout rl;
		public LinearLayout ll,ll_list_item;
		public ProgressBar pb;
		public EditText et_extra1, et_extra2, et_extra3, et_extra4, et_extra5,
				et_extra6;
		public TextView weight;
	}
/**
 * 设置控件的颜色
 */
	protected void setViewColor(int color, View... views){
		// color is a color resource id resolved through the context's resources; TextViews get it
		// as text color, other views as background, and a null entry matches neither branch and is
		// skipped.
		for (View v : views) {

			if (v instanceof TextView) {
				((TextView)v).setTextColor(mContext.getResources().getColor(color));
			} else if (v instanceof View) {
				v.setBackgroundColor(mContext.getResources().getColor(color));
			}
		}
	}



}
