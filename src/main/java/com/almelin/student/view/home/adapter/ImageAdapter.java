/*
 * Shows a grid or list of images loaded with Glide from a list of AllImageBean, with an optional
 * header and an optional footer view. The header, when present, sits at adapter position 0 and the
 * footer at the last position, so list index equals the adapter position minus one when there is a
 * header. When the attached RecyclerView uses a GridLayoutManager, the header and footer span the
 * full row. A tap on an image reports its list index to the listener set with setOnItemClick.
 */
package com.almelin.student.view.home.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.almelin.student.R;
import com.almelin.student.bean.AllImageBean;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MViewHolder> {
    private Context               mContext;
    /**
     * Stored as given by setLists and returned as the same object by getLists; getItemCount treats
     * null as empty.
     */
    private List<AllImageBean> lists         = new ArrayList<>();
    private View                  VIEW_HEADER, VIEW_FOOTER;
    /**
     * Three distinct view type codes; the header and footer types wrap the stored views instead of
     * inflating image_item.
     */
    private int                   TYPE_NORMAL  = 1000;
    private int                   TYPE_HEADER  = 1001;
    private int                   TYPE_FOOTER  = 1002;
    private RecyclerView          mRecyclerView;
    private OnRecyclerItemClickerListener onItemClick;

    public ImageAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 使用setLists设置数据源
     */
    public void setLists(List<AllImageBean> lists) {
        // Does not call any notify method, so the caller must refresh the adapter after replacing
        // the list.
        this.lists = lists;
    }


    @Override
    public ImageAdapter.MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }

        return new MViewHolder(getLayout(R.layout.image_item));
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, final int position) {
        // Header and footer holders get no binding; their views may lack image_path.
        if (isHeaderView(position) ||
                isFooterView(position)) {
            return;
        }
        // Example: with a header, a footer and 3 images, the count is 5; positions 1 to 3 map to
        // list indexes 0 to 2.
        final int itemPosition = haveHeaderView() ?
                position - 1 : position;
        Glide.with(mContext).load(lists.get(itemPosition).getImg()).into(holder.image_path);
        final int mposition=itemPosition;
        holder.image_path.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the list index, not the adapter position; setOnItemClick must be called
                // before any image is tapped.
                onItemClick.onRecyclerItemClick(v, mposition);
            }
        });

    }

    @Override
    public int getItemCount() {
        int begin = lists == null ? 0 : lists.size();

        if (VIEW_FOOTER != null) {
            begin++;
        }
        if (VIEW_HEADER != null) {
            begin++;
        }

        return begin;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        } else if (isFooterView(position)) {
            return TYPE_FOOTER;
        }

        return TYPE_NORMAL;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Records only the first RecyclerView this adapter attaches to, which
            // ifGridLayoutManager then reads.
            if (null == mRecyclerView && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }

            ifGridLayoutManager();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private View getLayout (int layoutId) {
        // Inflated with no parent, so the item root's layout params are not applied from the XML.
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    /**
     * 头部添加view
     */
    public void addHeaderView(View headerView) {
        // Only one header is allowed; a second call throws IllegalStateException.
        if (haveHeaderView()) {
            throw new IllegalStateException(
                    "hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            ifGridLayoutManager();

            // The header always takes position 0, so every list item shifts down by one.
            notifyItemInserted(0);
        }

    }

    /**
     * 底部添加view
     */
    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException(
                    "footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();

            // VIEW_FOOTER is already set here, so getItemCount includes it and getItemCount() - 1
            // is the footer's own position.
            notifyItemInserted(getItemCount() - 1);
        }

    }


    /**
     * 如果是GridLayoutManager则让Header和Footer占满一行
     */
    private void ifGridLayoutManager() {
        // Does nothing until the adapter is attached; onAttachedToRecyclerView calls it again once
        // mRecyclerView is known.
        if (mRecyclerView == null) return;

        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager =
                    (GridLayoutManager) layoutManager;
            gridManager.getSpanSizeLookup();

            // Replaces the span lookup: with a span count of 3, the header and footer take 3 spans
            // and each image takes 1.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                              @Override
                                              public int getSpanSize(int position) {
                                                  return isHeaderView(position) ||
                                                          isFooterView(position) ?
                                                          ((GridLayoutManager) layoutManager).getSpanCount()
                                                          : 1;
                                              }
                                          }
            );

        }
    }


    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }


    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        // Depends on getItemCount, so the footer position follows the list size at the time of the
        // call.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        ImageView image_path;

        MViewHolder(View itemView) {
            super(itemView);
            image_path = (ImageView) itemView.findViewById(R.id.image_path);
        }
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick){
        this.onItemClick=onItemClick;
    }

    public List<AllImageBean> getLists(){
        return this.lists;
    }

}
