/*
 * Shows the user's orders in a ViewPager with five tabs: all, awaiting payment, awaiting shipment,
 * awaiting receipt and awaiting review. loadData builds the titles and one MyOrderFragment per
 * tab, then hands both lists to MyPagerAdapter, which pairs them by position.
 */
package com.almelin.student.view.about_my;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.almelin.student.R;
import com.almelin.student.other.adapter.MyPagerAdapter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.fragment.MyOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderActivity extends AppBaseActivity {

    private ViewPager pager;
    private TabLayout tablayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
    }

    @Override
    public void initView() {

        pager = (ViewPager) findViewById(R.id.viewpager);
        tablayout = (TabLayout) findViewById(R.id.tablayout);

        initTitle("我的订单");
    }

    @Override
    public void initEventData() {

    }

    @Override
    public void loadData() {
        // Title order must match the fragment order below, because the two lists are matched by
        // index.
        List<String> tabContent = new ArrayList<>();
        tabContent.add("全部");
        tabContent.add("待付款");
        tabContent.add("待发货");
        tabContent.add("待收货");
        tabContent.add("待评论");
        // Keeps up to two pages on each side of the current one alive instead of recreating them.
        pager.setOffscreenPageLimit(2);

        List<Fragment> fragments = new ArrayList<>();
        // All five tabs use the same fragment class, created with no arguments.
        fragments.add(new MyOrderFragment());
        fragments.add(new MyOrderFragment());
        fragments.add(new MyOrderFragment());
        fragments.add(new MyOrderFragment());
        fragments.add(new MyOrderFragment());
        // If building the adapter throws, the trace is printed and the pager is left without an
        // adapter.
        try {
            pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, tabContent));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindEvent() {

    }
}
