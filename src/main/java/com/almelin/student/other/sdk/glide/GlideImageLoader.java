/*
 * Wraps Glide 3 calls so screens load images one way. Cached loads keep source and resized results
 * on disk, the no-cache variants bypass memory and disk for URLs whose content changes, and local
 * GIFs are decoded as animations.
 */
package com.almelin.student.other.sdk.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

/**
 * Glide 3 图片加载的统一入口
 */
public class GlideImageLoader {

    public static void display(Context context, ImageView imageView, String url) {
        // DiskCacheStrategy.ALL keeps both the original download and the resized result, so later
        // loads at other sizes avoid the network.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * placeholderId 同时用作加载中和加载失败的图
     */
    public static void display(Context context, ImageView imageView, String url, int placeholderId) {
        display(context, imageView, url, placeholderId, placeholderId);
    }

    public static void display(Context context, ImageView imageView, String url, int placeholderId, int errorId) {
        Glide.with(context).load(url).placeholder(placeholderId).error(errorId)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * 不用内存和磁盘缓存（图片地址不变、内容会变，如头像）
     */
    public static void displayNoCache(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    public static void displayNoCache(Context context, ImageView imageView, String url, int placeholderId) {
        Glide.with(context).load(url).placeholder(placeholderId).error(placeholderId)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    /**
     * 以动图加载本地 gif 文件
     */
    public static void loadLocalGif(Context context, String path, ImageView imageView) {
        // SOURCE caches only the original GIF data, which the animated frames are decoded from.
        Glide.with(context).load(new File(path)).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
    }
}
