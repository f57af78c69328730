/*
 * Shows square image tiles for a list of CoverUrlBean entries, loading each through Glide. A
 * stored value that starts with https is used as the address; any other value is appended to a
 * fixed base address. loadData replaces the list and refreshes every tile. Holders come from
 * ShoopingImageAdapter.MyViewHolder, so tile sizing and view lookups are shared with that adapter.
 * Delete-button taps go to the listener set with setOnItemClick.
 */
package com.almelin.student.view.newpage.agricu.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.almelin.student.R;
import com.almelin.student.view.newpage.agricu.bean.CoverUrlBean;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.almelin.student.view.newpage.utils.DevicesUtil;

import java.util.ArrayList;
import java.util.List;

public class ShoopingImage2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Activity mContext;
    private List<CoverUrlBean> mBeans=new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;

    public ShoopingImage2Adapter(Activity context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list by reference and redraws all tiles; a null list yields zero items.
     */
    public void loadData(List<CoverUrlBean> beans) {
        mBeans = beans;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_edit_info_image_recycler_layout, parent, false);

        // Reuses the layout and holder class of ShoopingImageAdapter, which is why
        // onBindViewHolder casts to that type.
        return new ShoopingImageAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int mposition) {

        ShoopingImageAdapter.MyViewHolder myHolder = (ShoopingImageAdapter.MyViewHolder) holder;

        CoverUrlBean urlBean = mBeans.get(mposition);
        // Full https addresses load as given; any other value is treated as a file name under the
        // base address.
        if (isHttpsUrl(urlBean.getT_img_url())){
            Glide.with(mContext).load(urlBean.getT_img_url())
                    .centerCrop()
                    .into(myHolder.mCoverIv);
        }else {
            Glide.with(mContext).load("https://static.example/chalkImages/"+urlBean.getT_img_url())
                    .centerCrop()
                    .into(myHolder.mCoverIv);
        }

        myHolder.setBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        myHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onItemClick.onRecyclerItemClick(view,mposition);
            }
        });
    }

    public boolean isHttpsUrl(String url){
        String scheme = "https";
        if (url.toLowerCase().startsWith(scheme))
            return true;
        else
            return false;
    }


    @Override
    public int getItemCount() {
        return mBeans != null ? mBeans.size() : 0;
    }


    /**
     * Uses the same sizing rule as ShoopingImageAdapter.MyViewHolder: four tiles fit across the
     * screen after a 40 dp allowance, each tile with 5 dp side margins.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView mCoverIv;
        TextView mCoverTv;
        View setBtn;
        View deleteBtn;

        MyViewHolder(View itemView) {
            super(itemView);

            Context context = itemView.getContext();
            int screnWidth = DevicesUtil.getScreenW(context);
            // Example: if getScreenW returns 1080 and dp2px(context, 40) returns 120, each tile is
            // (1080 - 120) / 4 = 240 px square.
            int itemSize = (int) ((screnWidth - DevicesUtil.dp2px(context, 40)) / 4);

            setBtn = itemView.findViewById(R.id.set_btn);
            deleteBtn = itemView.findViewById(R.id.delete_btn);
            mCoverIv = (ImageView) itemView.findViewById(R.id.cover_iv);
            mCoverTv = (TextView) itemView.findViewById(R.id.cover_tv);



            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    itemSize, itemSize);
            params.leftMargin = DevicesUtil.dp2px(context, 5);
            params.rightMargin = DevicesUtil.dp2px(context, 5);
            itemView.setLayoutParams(params);
        }

    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    protected void deleted(){
    }
}
