/*
 * Full-screen dialog that shows the answer analysis for the first item of the given result list.
 * That analysis can include a video, a text explanation and an image, and each appears with its
 * title only when the item carries that content. onCreate sizes the window to fill the screen,
 * inflates the layout and calls initView, which binds the views and fills them. The next button
 * only forwards its click to the caller's listener. Back presses and outside touches do not close
 * the dialog, and dismiss stops and frees the video player.
 */
package com.almelin.student.other.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.almelin.student.R;
import com.almelin.student.bean.IntelligentPracticeResultContentBean;
import com.almelin.student.other.sdk.video.MyCurrencyJZVideoPlayerStandard;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 答案解析dialog
 */

public class ErrorResolutionDialog extends Dialog{

    private Context context;
    private TextView nextBtn;
    private MyCurrencyJZVideoPlayerStandard videoplayer;
    private TextView answerText;
    private ImageView answerImg;
    private TextView videoplayerTitle;
    private TextView answerTextTitle;
    private TextView answerImgTitle;
    private ErrorResolutionDialogListener listener;
    /**
     * Only the element at index 0 is ever read, so the list must hold at least one item before the
     * dialog is first shown.
     */
    private List<IntelligentPracticeResultContentBean> data;
    private Bitmap bmp;

    /**
     * Only stores the arguments; the views are built later in onCreate, which Dialog runs during
     * the first show.
     */
    public ErrorResolutionDialog(Context context, List<IntelligentPracticeResultContentBean> data, ErrorResolutionDialogListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // With no window there is nothing to size or inflate into, so initView is skipped and
        // every view field stays null.
        if (window == null){
            return;
        }

        //Window
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Because the window is focusable, this flag marks it as not needing to interact with the
        // current input method.
        window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        //Decor
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(Color.WHITE);

        //LayoutParams
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window's own attributes are set to fill it and written back below. The same object
        // is then passed to setContentView, so the content also fills the window.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        //Gravity
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_error_resolution_dialog, null);

        //布局
        setContentView(view,lp);

        //不允许点击外部取消dialog
        setCanceledOnTouchOutside(false);

        //隐藏输入框
        EventBus.getDefault().post("hideInput", "hide_input");

        initView();

    }

    private void initView() {
        videoplayer = findViewById(R.id.videoplayer);
        answerText = findViewById(R.id.answer_text);
        answerImg = findViewById(R.id.answer_img);
        nextBtn = findViewById(R.id.next_btn);
        videoplayerTitle = findViewById(R.id.answer_video_title);
        answerTextTitle = findViewById(R.id.answer_text_title);
        answerImgTitle = findViewById(R.id.answer_img_title);
        // The URL is read once here. TextUtils.isEmpty treats null and empty alike, so either one
        // skips the whole video block.
        final String videoUrl = data.get(0).getVideoUrl();
        Log.e("VideoUrl","VideoUrl tostring  = " +data.get(0).getVideoUrl());
        if(!TextUtils.isEmpty(videoUrl)){
            videoplayer.setVisibility(View.VISIBLE);
            videoplayerTitle.setVisibility(View.VISIBLE);
            videoplayer.startButton.setVisibility(View.VISIBLE);
            videoplayer.llPayVideo.setVisibility(View.GONE);
            // The player is prepared with the URL here, and clicking the player view calls
            // startVideo.
            videoplayer.setUp(videoUrl,"", 0);
            videoplayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoplayer.startVideo();
                }
            });
            showBtn();
        }
        // The text and image analyses are checked on their own, so any mix of the three sections
        // can appear, including none.
        if(!TextUtils.isEmpty(data.get(0).getAnalysis())){
            answerText.setVisibility(View.VISIBLE);
            answerTextTitle.setVisibility(View.VISIBLE);
            answerText.setText(data.get(0).getAnalysis());
        }
        if(!TextUtils.isEmpty(data.get(0).getSubjectImgAnalysis())){
            answerImg.setVisibility(View.VISIBLE);
            answerImgTitle.setVisibility(View.VISIBLE);
            // Glide decodes the image URL as a Bitmap and fills answerImg asynchronously, tied to
            // the dialog's context.
            Glide.with(context).load(data.get(0).getSubjectImgAnalysis()).asBitmap().into(answerImg);

        }


        // The dialog never dismisses itself here; what happens next is left entirely to the
        // listener.
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false for the back key skips Dialog's own back handling, so back does not
        // cancel the dialog; all other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void dismiss() {
        // The player is paused and released after the window goes away so video playback stops
        // with the dialog; a player never set up (no analysis video) has nothing to release.
        super.dismiss();
        videoplayer.onPause();
        if (videoplayer.jzDataSource != null) {
            videoplayer.release();
        }
    }

    @Override
    public void show() {
        // On the first show, super.show runs onCreate, which already posts this event, so that
        // show posts it twice; later shows post it once.
        super.show();
        //隐藏输入框
        EventBus.getDefault().post("hideInput", "hide_input");
    }


    private void showBtn() {

    }


    /**
     * Callback for the next button, handed the clicked view.
     */
    public interface ErrorResolutionDialogListener{
        void onClick(View v);
    }
}
