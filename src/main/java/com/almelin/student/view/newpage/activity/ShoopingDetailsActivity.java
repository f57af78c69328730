/*
 * Shows one goods item. initView binds the views, reads the "id" extra and passes it to
 * getDetails, which asks HomeCoursePresenter for a DetailsBeen. On success it fills the image,
 * title, price and description, running each field through TripesDesUtils.decode3Des first. A
 * ViewPager page listener keeps a "current/total" counter in text_number, using the size of the
 * banner list.
 */
package com.almelin.student.view.newpage.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.almelin.student.R;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.activity.been.DetailsBeen;

import java.util.ArrayList;
import java.util.List;

public class ShoopingDetailsActivity extends AppBaseActivity {

    ViewPager mViewpager;
    TextView text_number;
    ImageView image_shooping;
    TextView text_price;
    TextView text_title;
    TextView text_details;

    private HomeCoursePresenter homeCoursePresenter;
    /**
     * Its size is the total shown in the page counter in text_number.
     */
    List<String> banner = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoopingdetails);
    }

    @Override
    public void initView() {
        homeCoursePresenter = new HomeCoursePresenter();
        // The title bar's right-button callback finishes the activity and returns to the screen
        // that started it.
        initTitle("商品详情", "", new IRightButtonClickListener() {
            @Override
            public void right(View v) {
                super.right(v);
                finish();
            }
        });
        mViewpager = (ViewPager) findViewById(R.id.mViewpager);
        text_number = (TextView) findViewById(R.id.text_number);
        image_shooping = (ImageView) findViewById(R.id.image_shooping);
        text_price = (TextView) findViewById(R.id.text_price);
        text_title = (TextView) findViewById(R.id.text_title);
        text_details = (TextView) findViewById(R.id.text_details);
        initviewpager();

        // ShoopingListActivity puts the tapped order line's getGoodId() into this "id" extra.
        String details = getIntent().getStringExtra("id");
        getDetails(details);
    }

    private void initviewpager() {
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so position 0 of three banner entries shows "1/3". The
                // leftmost int addition runs before the string concatenation.
                text_number.setText(position + 1 + "/" + banner.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void getDetails(String id) {
        homeCoursePresenter.getDetails(id, new DataResponseCallback<DetailsBeen>() {
            @Override
            public void onResponseSuccess(DetailsBeen detailsBeen) {
                // The image URL is 3DES-decoded before Glide loads it into image_shooping. The
                // cast needs mContext to be an Activity.
                Glide.with((Activity) mContext).load(TripesDesUtils.decode3Des(detailsBeen.getImg())).into(image_shooping);
                text_title.setText(TripesDesUtils.decode3Des(detailsBeen.getName()));
                // A full-width yen sign is prefixed to the decoded price, so a decoded "12.50"
                // shows as "￥12.50".
                text_price.setText("￥" + TripesDesUtils.decode3Des(detailsBeen.getPriceLs()));
                text_details.setText(TripesDesUtils.decode3Des(detailsBeen.getIntroduce()));
            }

            // On failure nothing changes, so the views keep what the layout shows.
            @Override
            public void onResponseFail(String message) {

            }
        });
    }

    @Override
    public void initEventData() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void loadData() {

    }
}
