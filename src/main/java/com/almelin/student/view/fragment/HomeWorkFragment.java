/*
 * Hosts a question ViewPager and a position label, which are looked up in initView. The two
 * presenters are created and the video id is read in afterSetLayoutId, while bindEvent and
 * loadData do nothing.
 */
package com.almelin.student.view.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.other.adapter.ViewPagerAdapter;
import com.almelin.student.presenter.AnswerPresenter;
import com.almelin.student.presenter.HomeWorkPresenter;

/**
 * 随堂作业
 *
 * */
public class HomeWorkFragment extends BaseFragment {
    private ViewPager questionVp;
    private TextView positionTv;

    private HomeWorkPresenter presenter;
    private AnswerPresenter answerPresenter;
    private ViewPagerAdapter viewPagerAdapter;
    private String currentVideoId;

    /**
     * Stores the video id under "currentVideoId", the key afterSetLayoutId reads.
     */
    public static HomeWorkFragment newInstance(String videoId){
        Bundle bundle = new Bundle();
        HomeWorkFragment fragment = new HomeWorkFragment();
        bundle.putString("currentVideoId",videoId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void afterSetLayoutId() {
        presenter = new HomeWorkPresenter();
        answerPresenter = new AnswerPresenter();
        // getArguments is used without a null check, so this fragment has to be created through
        // newInstance.
        currentVideoId = getArguments().getString("currentVideoId");
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_home_work;
    }

    @Override
    public void initView() {

        questionVp = (ViewPager) mContentView.findViewById(R.id.questionVp);
        positionTv = (TextView) mContentView.findViewById(R.id.positionTv);

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void loadData() {
    }
}
