/*
 * Shows one image at full size, loading the URL from the "url" extra with Glide, and closes when
 * the image is tapped.
 */
package com.almelin.student.view.newpage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.almelin.student.R;
import com.almelin.student.view.AppBaseActivity;

//图片大图显示
public class ImagePreviewActivity extends AppBaseActivity {
    ImageView imageview_head_big;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagedialogview);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        imageview_head_big = (ImageView) findViewById(R.id.imageview_head_big);
        // The image loads asynchronously into the view; tapping it calls finish, which returns to
        // the screen that opened it.
        Glide.with(mContext).load(url).into(imageview_head_big);
        imageview_head_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initEventData() {

    }
}
