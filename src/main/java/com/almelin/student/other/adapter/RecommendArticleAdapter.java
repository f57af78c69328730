/*
 * Binds a RecommendArticleBean into adapter_library_item, with the type given to the constructor
 * choosing which image area and whether the address line are shown. For types 1 and 2, each bind
 * builds a fresh AgricuAdapter over the bean's image list and places it in the nested RecyclerView
 * with a horizontal LinearLayoutManager. Any other type shows only the single image view. Clicks
 * on the outer LinearLayout go through the base setOnClick to the host's listener.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.RecommendArticleBean;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.view.newpage.agricu.AgricuAdapter;

public class RecommendArticleAdapter extends SuperRecyclerAdapter<RecommendArticleBean> {
    /**
     * Fixed at construction. 1 shows the image strip and the address without the single image; 2
     * shows the strip, the address and the single image; any other value shows only the single
     * image.
     */
    private int type;

    public RecommendArticleAdapter(int type, Context mContext) {
        super(mContext);
        this.type = type;
    }

    @Override
    public void showData(MyViewHolder holder, RecommendArticleBean data, int position) {
        RecyclerView listView;
        LinearLayout mLlGridItem;//最外层布局
        ImageView clzIv;//点赞折叠头像
        TextView clzTv;//专家
        TextView titleTv;//标题
        TextView nameTv;//作者姓名
        TextView timeTv;//点击量
        ImageView imgepMaoroe;//图片
        TextView mTvAdress;//地址

        listView = (RecyclerView) holder.getView(R.id.lubo_rv);
        mLlGridItem = (LinearLayout) holder.getView(R.id.ll_grid_item);
        clzIv = (ImageView) holder.getView(R.id.iv_zan);
        clzTv = (TextView) holder.getView(R.id.tv_zhuanjia);
        titleTv = (TextView) holder.getView(R.id.tv_title);
        nameTv = (TextView) holder.getView(R.id.tv_author);
        timeTv = (TextView) holder.getView(R.id.tv_clickNum);
        imgepMaoroe = (ImageView) holder.getView(R.id.image_tuijian);
        mTvAdress = (TextView) holder.getView(R.id.tv_adress);

        setOnClick(mLlGridItem, data, position);
        if (type == 1) {
            imgepMaoroe.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            mTvAdress.setVisibility(View.VISIBLE);
            mTvAdress.setText("地址：" + data.getAddress());
            AgricuAdapter adapter = new AgricuAdapter(mContext);
            adapter.setLists(data.getImgs());
            // A new layout manager and adapter are attached on every bind, so a recycled row shows
            // this article's images rather than the previous one's.
            listView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            listView.setAdapter(adapter);

        } else if (type == 2) {
            imgepMaoroe.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            mTvAdress.setVisibility(View.VISIBLE);
            mTvAdress.setText("地址：" + data.getAddress());
            AgricuAdapter adapter = new AgricuAdapter(mContext);
            adapter.setLists(data.getImgs());
            listView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            listView.setAdapter(adapter);
        } else {
            imgepMaoroe.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            mTvAdress.setVisibility(View.GONE);
        }
        // The title is passed through TripesDesUtils.decode3Des before display. Each of these four
        // lines is written only when its field is non-null; otherwise the view keeps the text it
        // already had.
        if (data.title != null) {
            titleTv.setText("标题：" + TripesDesUtils.decode3Des(data.title));
        }
        if (data.author != null) {
            nameTv.setText("发布者：" + data.author);
        }
        if (data.clickNum != null) {
            timeTv.setText("阅读量：" + data.clickNum);
        }
        if (data.score != null) {
            clzTv.setText("点评：" + data.score + "星");
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.adapter_library_item;
    }

}
