/*
 * Shows homework in two swipeable tabs, today's homework and earlier homework, each a fragment
 * built from the classId and projectText extras. initView reads the extras, wires the title bar
 * and the two tab bars, then builds the pager. Tapping a tab bar and swiping a page both go
 * through setDivide, so the underline stays under the tab whose page is showing. The findViewById
 * calls need the layout that onCreate sets to be in place first.
 */
package com.almelin.student.view.myclass;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.other.adapter.MyPagerAdapter;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.fragment.PreviousHomeworkFragment;
import com.almelin.student.view.fragment.TodayHomeworkFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 功  能：作业查询
 */

public class HomeworkQueryActivity extends AppBaseActivity {
    private View divideLeft, divideRight;
    private ViewPager viewPager;

    /**
     * Both stay empty when the intent has no extras at all; if extras exist but lack a key,
     * getString returns null and replaces the empty default.
     */
    private String classId = "";
    private String projectText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_query);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            classId = bundle.getString("classId");
            projectText = bundle.getString("projectText");
        }
        // The right-hand title button only closes this screen.
        initTitle("作业查询", "...", new IRightButtonClickListener() {
            @Override
            public void right(View view) {
                super.right(view);
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_left_bar_text)).setText("今日作业");
        ((TextView) findViewById(R.id.tv_right_bar_text)).setText("往期作业");

        divideLeft = findViewById(R.id.divide_left);
        divideRight = findViewById(R.id.divide_right);
        viewPager = findViewById(R.id.viewpager);

        // The underline is set here and again by onPageSelected when the page actually changes, so
        // both paths end in the same state.
        findViewById(R.id.rl_left_bar_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDivide(View.VISIBLE, View.GONE);
                viewPager.setCurrentItem(0);
            }
        });
        findViewById(R.id.rl_right_bar_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDivide(View.GONE, View.VISIBLE);
                viewPager.setCurrentItem(1);
            }
        });

        // Runs last because the fragments take classId and projectText when they are created, so
        // the extras must already be read and viewPager found.
        initViewPager();
    }

    private void initViewPager() {
        List<String> titles = new ArrayList<>();
        titles.add("今日作业");
        titles.add("往期作业");
        List<Fragment> fragments = new ArrayList<>();
        // Page order is fixed: index 0 is today's homework and index 1 is earlier homework,
        // matching the titles list and the indexes the tab bars pass to setCurrentItem.
        fragments.add(TodayHomeworkFragment.newInstance(classId, projectText));
        fragments.add(PreviousHomeworkFragment.newInstance(classId, projectText));
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, titles));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is treated as the second tab, which is correct while
                // the adapter has exactly two pages.
                if (position == 0) {
                    setDivide(View.VISIBLE, View.GONE);
                } else {
                    setDivide(View.GONE, View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Takes View visibility constants for the left and right underlines; callers always pass one
     * VISIBLE and one GONE.
     */
    private void setDivide(int left, int right) {
        divideLeft.setVisibility(left);
        divideRight.setVisibility(right);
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
