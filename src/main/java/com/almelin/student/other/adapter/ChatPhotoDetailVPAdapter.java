/*
 * Pages through chat images in a ViewPager, reusing a fixed pool of four inflated views picked by
 * position modulo 4. setViewContainter must run before the pager asks for pages, because it stores
 * the messages and context and fills the pool. instantiateItem loads the message's image into the
 * pooled view for its slot and adds that view. destroyItem cancels the view's Glide load and
 * removes it. getCurrImg returns the most recently instantiated image, which may be a neighbour
 * the pager preloaded rather than the visible page.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.almelin.student.R;
import com.almelin.student.bean.ChatMessageBean;
import com.almelin.student.other.Utils.AppImageUtil;
import com.almelin.student.other.Utils.log.AppLogUtil;
import com.almelin.student.other.sdk.glide.GlideImageLoader;
import com.almelin.student.view.iview.IPhotoClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天图片详情 ViewPager 适配器
 */

public class ChatPhotoDetailVPAdapter extends PagerAdapter {
    /**
     * Messages behind the pages. getCount reads its size, so it must be set before the pager is
     * attached.
     */
    private List<ChatMessageBean> mDatas;
    private List<View> viewContainer = new ArrayList<>();
    private List<ImageView> imageViews = new ArrayList<>();
    private View viewMusicBook;
    private ImageView ivMusicBook;
    private Context context;
    /**
     * Pool slot (position % 4) from the most recent instantiateItem call.
     */
    private int getPosition;
    private ImageView currImg;
    private Bitmap currBitmap;
    private IPhotoClick IPhotoClick;

    @Override
    public int getCount() {
        return mDatas.size();
    }

    /**
     * 创建卡片布局的view
     *
     * @param mDatas
     */
    public void setViewContainter(List<ChatMessageBean> mDatas, Context context, IPhotoClick IPhotoClick) {
        this.mDatas = mDatas;
        this.context = context;
        // Each pooled image passes taps to the IPhotoClick given here. Pages map to slots by
        // position % 4, so page 5 uses slot 1.
        for (int i = 0; i < 4; i++) {
            //这里只会重新创建四个viewContainer
            viewMusicBook = LayoutInflater.from(context).inflate(R.layout.layout_review_chat_picture, null);
            ivMusicBook = (ImageView) viewMusicBook.findViewById(R.id.ivMusicBook);
            ivMusicBook.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageViews.add(ivMusicBook);
            viewContainer.add(viewMusicBook);
            ivMusicBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IPhotoClick.photoOnClick();
                }
            });
        }
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Uses the same modulo as instantiateItem, so page 6 releases slot 2. Glide.clear stops
        // any pending load into that image before its view is detached and reused.
        position %= 4;

        if (imageViews != null && imageViews.size() > 0) {
            ImageView iv = imageViews.get(position);
            if (iv != null) {
                Glide.clear(iv);
            }
        }
        ((ViewPager) container).removeView(viewContainer.get(position));
    }

    public ImageView getCurrImg() {
        return currImg;
    }

    public Bitmap getCurrBitmap(int position) {
        AppLogUtil.i("获取的保存位置" + getPosition);
        // Reads the bitmap from pool slot position % 4. The result matches the page at that
        // position only while that page is still the one bound to the slot.
        return AppImageUtil.getViewBitmap(imageViews.get(position % 4));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages 0 to 3 use slots 0 to 3, and page 4 reuses slot 0. Adding a view that already has
        // a parent throws, so no two live pages may share a slot.
        getPosition = position % 4;
        if (imageViews != null && imageViews.size() > 0) {
            currImg = imageViews.get(getPosition);
            GlideImageLoader.display(context, imageViews.get(getPosition), mDatas.get(position).getChatImageUrl(), R.mipmap.img_chat_loading);
        }
        ((ViewPager) container).addView(viewContainer.get(getPosition));
        return viewContainer.get(getPosition);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the pooled view itself, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
