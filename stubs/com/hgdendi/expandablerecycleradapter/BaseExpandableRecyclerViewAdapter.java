// Stand-in for ExpandableRecyclerAdapter (com.hgdendi.expandablerecycleradapter): a RecyclerView adapter of groups that open into children.
package com.hgdendi.expandablerecycleradapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * 可展开列表适配器：每组一行，展开的组下面跟着它的子项。点组行展开或收起（监听器可拦截），
 * 拦截了或不可展开时调用 onGroupClicked；点子项调用 onChildClicked。没有组时显示空视图。
 */
public abstract class BaseExpandableRecyclerViewAdapter<GroupBean extends BaseExpandableRecyclerViewAdapter.BaseGroupBean<ChildBean>, ChildBean,
        GroupViewHolder extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder, ChildViewHolder extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_GROUP = 2;
    private static final int TYPE_CHILD = 3;

    /** 组数据 */
    public interface BaseGroupBean<ChildBean> {
        int getChildCount();

        ChildBean getChildAt(int childIndex);

        boolean isExpandable();
    }

    public interface ExpandableRecyclerViewOnClickListener<GroupBean extends BaseGroupBean, ChildBean> {
        /** 长按组行，返回是否已处理 */
        boolean onGroupLongClicked(GroupBean groupItem);

        /** 点组行、展开或收起之前调用，isExpand 是组现在是否展开；返回 true 则不展开也不收起 */
        boolean onInterceptGroupExpandEvent(GroupBean groupItem, boolean isExpand);

        void onGroupClicked(GroupBean groupItem);

        void onChildClicked(GroupBean groupItem, ChildBean childItem);
    }

    /** 组行的 ViewHolder，展开状态变化时收到 onExpandStatusChanged */
    public static abstract class BaseGroupViewHolder extends RecyclerView.ViewHolder {
        public BaseGroupViewHolder(View itemView) {
            super(itemView);
        }

        protected abstract void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding);
    }

    private final Set<GroupBean> mExpandGroupSet = new HashSet<>();
    private ExpandableRecyclerViewOnClickListener<GroupBean, ChildBean> mListener;
    private ViewProducer mEmptyViewProducer;

    public abstract int getGroupCount();

    public abstract GroupBean getGroupItem(int groupIndex);

    public abstract GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int groupViewType);

    public abstract void onBindGroupViewHolder(GroupViewHolder holder, GroupBean groupBean, boolean isExpand);

    public abstract ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int childViewType);

    public abstract void onBindChildViewHolder(ChildViewHolder holder, GroupBean groupBean, ChildBean childBean);

    public void setListener(ExpandableRecyclerViewOnClickListener<GroupBean, ChildBean> listener) {
        mListener = listener;
    }

    /** 没有组时显示的视图 */
    public void setEmptyViewProducer(ViewProducer emptyViewProducer) {
        mEmptyViewProducer = emptyViewProducer;
        notifyDataSetChanged();
    }

    public void expandGroup(GroupBean groupBean) {
        if (groupBean.isExpandable() && mExpandGroupSet.add(groupBean)) {
            notifyDataSetChanged();
        }
    }

    private void foldGroup(GroupBean groupBean) {
        // Folding is private here, so only a click on an expanded group row folds it; the library
        // exposes foldGroup publicly alongside expandGroup.
        if (mExpandGroupSet.remove(groupBean)) {
            notifyDataSetChanged();
        }
    }

    private boolean isGroupExpanding(GroupBean groupBean) {
        return mExpandGroupSet.contains(groupBean);
    }

    private boolean showEmptyView() {
        return mEmptyViewProducer != null && getGroupCount() == 0;
    }

    @Override
    public int getItemCount() {
        if (showEmptyView()) {
            return 1;
        }
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            GroupBean groupBean = getGroupItem(i);
            count += 1 + (isGroupExpanding(groupBean) ? groupBean.getChildCount() : 0);
        }
        return count;
    }

    /** 列表位置对应的 {组序号, 子项序号}，组行的子项序号为 -1 */
    private int[] translatePosition(int position) {
        int itemPosition = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            if (itemPosition == position) {
                return new int[]{i, -1};
            }
            itemPosition++;
            GroupBean groupBean = getGroupItem(i);
            if (isGroupExpanding(groupBean)) {
                int childCount = groupBean.getChildCount();
                if (position < itemPosition + childCount) {
                    return new int[]{i, position - itemPosition};
                }
                itemPosition += childCount;
            }
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        if (showEmptyView()) {
            return TYPE_EMPTY;
        }
        return translatePosition(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return mEmptyViewProducer.onCreateViewHolder(parent);
        } else if (viewType == TYPE_GROUP) {
            return onCreateGroupViewHolder(parent, viewType);
        } else {
            return onCreateChildViewHolder(parent, viewType);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (showEmptyView()) {
            mEmptyViewProducer.onBindViewHolder(holder);
            return;
        }
        int[] index = translatePosition(position);
        final GroupBean groupBean = getGroupItem(index[0]);
        if (index[1] < 0) {
            GroupViewHolder groupHolder = (GroupViewHolder) holder;
            boolean expanding = isGroupExpanding(groupBean);
            onBindGroupViewHolder(groupHolder, groupBean, expanding);
            groupHolder.onExpandStatusChanged(this, expanding);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean expanding = isGroupExpanding(groupBean);
                    if (groupBean.isExpandable() && (mListener == null || !mListener.onInterceptGroupExpandEvent(groupBean, expanding))) {
                        if (expanding) {
                            foldGroup(groupBean);
                        } else {
                            expandGroup(groupBean);
                        }
                    } else if (mListener != null) {
                        mListener.onGroupClicked(groupBean);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return mListener != null && mListener.onGroupLongClicked(groupBean);
                }
            });
        } else {
            final ChildBean childBean = groupBean.getChildAt(index[1]);
            onBindChildViewHolder((ChildViewHolder) holder, groupBean, childBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onChildClicked(groupBean, childBean);
                    }
                }
            });
        }
    }
}
