/*
 * Full-screen image preview. It reads an image address from the launching intent's "path" extra
 * and has Glide load it into the layout's image view. The title bar's right button closes the
 * screen.
 */
package com.almelin.student.view.newpage.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.almelin.student.R;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.view.AppBaseActivity;

public class AmplifyActivity extends AppBaseActivity {

    private ImageView image_path;
    String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        // The key must match the one callers use, as TalentActivity does with "path".
        // getStringExtra returns null when no such extra was set.
        path = getIntent().getStringExtra("path");
        image_path = (ImageView) findViewById(R.id.image_path);
        Glide.with(mContext).load(path).into(image_path);
    }


    @Override
    public void initView() {
        initTitle("图片预览", "", new IRightButtonClickListener(){
            @Override
            public void right(View v) {
                super.right(v);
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

    @Override
    public void loadData() {

    }
}
