/*
 * Hosts a two-page workbook screen, with CreateWorkFragment on page 0 and MyWorkBookFragment on
 * page 1 and a tab header above the pager. Header taps and swipes both end in setDivideStyle,
 * which colours the two underline views to mark the selected tab: green under the left tab for
 * page 0, the gold colour under the right tab for page 1, and the plain divider colour under the
 * other tab. The back arrow finishes the screen and the mistakes entry opens
 * WorkBookErrorActivity.
 */
package com.almelin.student.view.workbook;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.almelin.student.R;
import com.almelin.student.other.adapter.MyPagerAdapter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.fragment.CreateWorkFragment;
import com.almelin.student.view.fragment.MyWorkBookFragment;

import java.util.ArrayList;
import java.util.List;

public class WorkBookActivity extends AppBaseActivity implements View.OnClickListener {

    private RelativeLayout rlCreateWork;
    private RelativeLayout rlMyWork;
    private View divideLeft;
    private View divideRight;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workbook);
    }

    @Override
    public void initView() {
        rlCreateWork = findViewById(R.id.rl_create_work);
        rlMyWork = findViewById(R.id.rl_my_work);
        divideLeft = findViewById(R.id.divide_left);
        divideRight = findViewById(R.id.divide_right);
        viewPager = findViewById(R.id.viewpager);
        rlCreateWork.setOnClickListener(this);
        rlMyWork.setOnClickListener(this);
        initViewPager();
        // 返回
        findViewById(R.id.iv_action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        // 我的错题
        findViewById(R.id.tv_mistake).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launcher(WorkBookErrorActivity.class);
            }
        });
    }

    private void initViewPager() {
        // Titles and fragments are matched by index, so both lists must keep the same order and
        // length for the adapter.
        List<String> titleList = new ArrayList<>();
        titleList.add("创建练习");
        titleList.add("我的练习册");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(CreateWorkFragment.newInstance());
        fragmentList.add(MyWorkBookFragment.newInstance());
        // getSupportFragmentManager ties both fragments to this activity's fragment manager.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(myPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the underline in step with swipes; any position other than 0 is treated as
                // the second page.
                if (position == 0) {
                    setDivideStyle(ContextCompat.getColor(mContext, R.color.green), ContextCompat.getColor(mContext, R.color.divide));
                } else {
                    setDivideStyle(ContextCompat.getColor(mContext, R.color.divide), ContextCompat.getColor(mContext, R.color.color_EAB437));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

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

    @Override
    public void onClick(View v) {
        // Colours are set before the page switch; when the page actually changes, setCurrentItem
        // also fires onPageSelected, which applies the same colours again.
        switch (v.getId()) {
            case R.id.rl_create_work:
                setDivideStyle(ContextCompat.getColor(mContext, R.color.green), ContextCompat.getColor(mContext, R.color.divide));
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_my_work:
                setDivideStyle(ContextCompat.getColor(mContext, R.color.divide), ContextCompat.getColor(mContext, R.color.color_EAB437));
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * colorLeft goes to the underline under the first tab and colorRight to the one under the
     * second.
     */
    private void setDivideStyle(int colorLeft, int colorRight) {
        divideLeft.setBackgroundColor(colorLeft);
        divideRight.setBackgroundColor(colorRight);
    }
}
