/*
 * Plays a list of GIF resources one after another in a single ImageView, using static shared state
 * and a static Handler. playGif stores the activity, list and view, drops any pending step and
 * posts an immediate message. Each message takes the first resource off the list and loads it with
 * Glide. When the drawable is ready, the frame delays are summed and the next message is posted
 * after that total, so each GIF plays through before the next starts. An empty list clears the
 * state and fires the optional finish listener.
 */
package com.almelin.student.other.Utils.image;

import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class ImgGifUtil {

    /**
     * One message is one step. remove(0) changes the caller's list in place, so three resources
     * take four messages, and the last one only clears state.
     */
    static Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(resList != null && resList.size() >0){
                Integer integer = resList.remove(0);
                loadGif(integer);
            }else{
                resList = null;
                appCompatActivity = null;
                iv = null;

                if(onPlayGifListener != null){
                    onPlayGifListener.onFinish();
                    // The listener is cleared after it fires, so it runs at most once per
                    // sequence.
                    onPlayGifListener = null;
                }
            }
        }
    };

    private static final int MESSAGE_SUCCESS = 122;
    private static OnPlayGifListener onPlayGifListener;

    public interface OnPlayGifListener{
        void onFinish();
    }

    private static AppCompatActivity appCompatActivity;
    private static ImageView iv;
    private static List<Integer> resList;
    private static void loadGif(int res){
        // The target's second argument is a loop count of 1, so each GIF plays once.
        Glide.with(appCompatActivity).load(res).diskCacheStrategy(DiskCacheStrategy.SOURCE).listener(new RequestListener<Integer, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                // On a failed load nothing is posted, so the sequence stops here and the finish
                // listener is not called.
                return false;
            }
            @Override
            public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                GifDrawable gifDrawable = (GifDrawable) resource;
                GifDecoder decoder = gifDrawable.getDecoder();
                int duration = 0;
                // Frame delays are in milliseconds, so 10 frames at 100 ms give a 1000 ms wait.
                // The cast above requires every resource to decode as a GIF.
                for (int i = 0; i < gifDrawable.getFrameCount(); i++) {
                    duration = duration + decoder.getDelay(i);
                }
                handler.sendEmptyMessageDelayed(MESSAGE_SUCCESS,duration);
                // Returning false lets Glide still put the drawable into the view.
                return false;
            }
        }).into(new GlideDrawableImageViewTarget(iv,1));
    }

    /**
     * 顺序加载gif图
     */
    public static void playGif(AppCompatActivity appCompatActivity, List<Integer> resList, ImageView iv){
        // Any null argument makes the call a no-op and leaves a running sequence untouched.
        if(appCompatActivity == null || resList == null || iv == null){
            return;
        }
        ImgGifUtil.resList = resList;
        ImgGifUtil.appCompatActivity = appCompatActivity;
        ImgGifUtil.iv = iv;
        // Removing the pending step first makes a new call replace a running sequence rather than
        // start a second chain. This overload keeps whatever finish listener is already stored.
        handler.removeMessages(MESSAGE_SUCCESS);
        handler.sendEmptyMessage(MESSAGE_SUCCESS);
    }

    /**
     * 顺序加载gif图
     */
    public static void playGif(AppCompatActivity appCompatActivity, List<Integer> resList, ImageView iv,OnPlayGifListener onPlayGifListener){
        if(appCompatActivity == null || resList == null || iv == null){
            return;
        }
        ImgGifUtil.resList = resList;
        ImgGifUtil.appCompatActivity = appCompatActivity;
        ImgGifUtil.iv = iv;
        ImgGifUtil.onPlayGifListener = onPlayGifListener;
        handler.removeMessages(MESSAGE_SUCCESS);
        handler.sendEmptyMessage(MESSAGE_SUCCESS);
    }
}
