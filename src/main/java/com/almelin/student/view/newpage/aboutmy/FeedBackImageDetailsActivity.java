/*
 * Shows the images of one homework feedback, one at a time. initView reads "homeWorkId" from the
 * intent extras and wires two buttons. loadData asks MyClassPresenter for that homework's details,
 * keeps the returned image strings in myClassBeans and loads the first into imageView with Glide.
 * The two buttons then move the shared index size down or up through that list and load the entry
 * at the new index into the same view. They show a toast instead when the index is already at
 * either end.
 */
package com.almelin.student.view.newpage.aboutmy;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.almelin.student.R;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.presenter.MyClassPresenter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.aboutmy.bean.StudentDetailsBean;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：家庭作业反馈详情图片
 */
public class FeedBackImageDetailsActivity extends AppBaseActivity {

    String homeWorkId;
    Button next_button1, next_button2;
    private ImageView imageView;
    private RecyclerView rvMyClass;
    private SpringView springView;
    /**
     * Starts empty, so both button handlers do nothing until loadData replaces it with the
     * response's image list.
     */
    private List<String> myClassBeans = new ArrayList<>();
    private int currentPage = 1;
    private int pageSize = 10;
    private MyClassPresenter myClassPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feeddetails_class);
    }

    @Override
    public void initView() {
        myClassPresenter = new MyClassPresenter();
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // Without extras, homeWorkId stays null and is passed to getStudentDetails as is.
            homeWorkId = b.getString("homeWorkId");
        }

        initTitle("详情", "", new IRightButtonClickListener() {
            @Override
            public void right(View v) {
                super.right(v);
            }
        });

        imageView = findViewById(R.id.imageView);
        next_button1 = findViewById(R.id.next_button1);
        next_button2 = findViewById(R.id.next_button2);
        next_button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored while no images are loaded.
                if (myClassBeans.size() > 0) {
                    // size is the index of the shown image. For example, at index 2 a click moves
                    // to 1 and loads the second image. At index 0 the click only shows the
                    // first-image toast.
                    if (size > 0) {
                        size--;
                        Glide.with(FeedBackImageDetailsActivity.this).load(myClassBeans.get(size)).into(imageView);
                    } else {
                        Toast.makeText(FeedBackImageDetailsActivity.this, "已经是第一张图片", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        next_button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myClassBeans.size() > 0) {
                    // The last valid index is size() - 1. With 3 images, index 1 moves to 2, and a
                    // click at 2 only shows the last-image toast.
                    if (size < myClassBeans.size() - 1) {
                        size++;
                        Glide.with(FeedBackImageDetailsActivity.this).load(myClassBeans.get(size)).into(imageView);
                    } else {
                        Toast.makeText(FeedBackImageDetailsActivity.this, "已经是最后一张图片", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initEventData() {

    }
    /**
     * Index into myClassBeans of the image currently in imageView. It is shared by loadData and
     * both button listeners.
     */
    int size=0;

    @Override
    public void loadData() {
        myClassPresenter.getStudentDetails(homeWorkId, new DataResponseCallback<StudentDetailsBean>() {
            @Override
            public void onResponseSuccess(StudentDetailsBean response) {
                if (response != null) {
                    Log.w("@@@", "response = " + JSONArray.toJSONString(response));
                    // The list reference is replaced, not appended to, so every load starts from
                    // the new server list.
                    myClassBeans = response.getImgs();

                    if (myClassBeans.size() > 0) {
                        // Reset to 0 so the index is valid for the newly assigned list, whatever
                        // its length.
                        size = 0;
                        Glide.with(FeedBackImageDetailsActivity.this).load(myClassBeans.get(size)).into(imageView);
                    }
                }
            }

            // A failed request leaves the list, the index and the shown image unchanged, with no
            // message.
            @Override
            public void onResponseFail(String message) {

            }
        });
    }
}
