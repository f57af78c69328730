/*
 * Shows recent scores for one class in a pull-to-refresh list, fetched by class id through
 * MyClassPresenter.getMyMark. newInstance stores the id in the fragment arguments, and
 * afterSetLayoutId reads it back. initView creates the list, presenter, adapter and refresh
 * listener, and loadData depends on all of them, so it needs initView to have run. Each pull
 * clears scoreBeans and calls loadData. The response callback appends results to scoreBeans and
 * switches between the list and a no-data image.
 */
package com.almelin.student.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.almelin.student.R;
import com.almelin.student.bean.ScoreBean;
import com.almelin.student.other.adapter.ScoreAdapter;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.presenter.MyClassPresenter;
import com.liaoinstan.springview.aliheader.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class RecentScoreFragment extends BaseFragment {

    /**
     * Stays empty if no arguments were set; a bundle that lacks the key makes getString return
     * null here instead.
     */
    private String classId = "";

    /**
     * Putting the id in the arguments Bundle lets it survive when the system re-creates the
     * fragment, which a constructor parameter would not.
     */
    public static RecentScoreFragment newInstance(String classId) {
        RecentScoreFragment fragment = new RecentScoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onSetLayoutId() {

        return R.layout.fragment_recent_score;
    }

    @Override
    public void afterSetLayoutId() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        classId = bundle.getString("classId");
    }

    private SpringView springView;

    private RecyclerView rvRecentScore;
    private ImageView ivNoData;

    @Override
    public void initView() {
        // scoreBeans and the presenter are created here, before initRecyclerView hands scoreBeans
        // to the adapter.
        scoreBeans = new ArrayList<>();
        myClassPresenter = new MyClassPresenter();
        springView = (SpringView) mContentView.findViewById(R.id.springview);

        rvRecentScore = (RecyclerView) mContentView.findViewById(R.id.rv_recent_score);
        ivNoData = (ImageView) mContentView.findViewById(R.id.iv_no_data);

        initRecyclerView();
        springView.setHeader(new AliHeader(mContext, false));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

                // Refresh and load-more both clear the list, since the request returns the full
                // result each time.
                scoreBeans.clear();
                scoreAdapter.notifyDataSetChanged();
                loadData();
            }

            @Override
            public void onLoadmore() {
                scoreBeans.clear();
                scoreAdapter.notifyDataSetChanged();
                loadData();
            }
        });
    }

    private ScoreAdapter scoreAdapter;

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvRecentScore.setLayoutManager(layoutManager);
        // A fixed size tells the RecyclerView that adapter changes do not change its own size, so
        // it can skip re-measuring itself.
        rvRecentScore.setHasFixedSize(true);

        scoreAdapter = new ScoreAdapter(mContext);
        scoreAdapter.setDatas(scoreBeans);
        rvRecentScore.setAdapter(scoreAdapter);

        scoreAdapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<ScoreBean>() {
            @Override
            public void onItemClick(View view, ScoreBean data, int position) {

            }
        });

    }

    private List<ScoreBean> scoreBeans;
    private MyClassPresenter myClassPresenter;

    @Override
    public void loadData() {
        myClassPresenter.getMyMark(classId, new DataListResponseCallback<ScoreBean>() {
            @Override
            public void onResponseSuccess(List<ScoreBean> result) {
                // Called first on success, so the refresh or load-more animation stops whatever
                // the result holds.
                springView.onFinishFreshAndLoad();

                // A null result changes nothing else: after a pull has cleared the list, the empty
                // list stays visible and the no-data image stays as it was.
                if (result != null) {
                    Log.w("@@@", "response = " + JSONArray.toJSONString(result));
                    if (result.size() > 0) {
                        scoreBeans.addAll(result);
                    }
                    // Checks the list as a whole, so an empty result shows the no-data image.
                    if (scoreBeans.size() <= 0) {
                        ivNoData.setVisibility(View.VISIBLE);
                        rvRecentScore.setVisibility(View.GONE);
                    } else {
                        ivNoData.setVisibility(View.GONE);
                        rvRecentScore.setVisibility(View.VISIBLE);
                        // The list is handed back before notifying, so the adapter shows the
                        // current contents of scoreBeans.
                        scoreAdapter.setDatas(scoreBeans);
                        scoreAdapter.notifyDataSetChanged();
                    }

                }

            }

            @Override
            public void onResponseFail(String message) {
                // On failure the no-data image is shown and the list hidden, whatever scoreBeans
                // currently holds.
                springView.onFinishFreshAndLoad();
                ivNoData.setVisibility(View.VISIBLE);
                rvRecentScore.setVisibility(View.GONE);
            }
        });
    }

    // Fills the list with sample scores.
    private void testData() {
        // Adds ten identical entries without notifying the adapter.
        for (int i = 0; i < 10; i++) {
            ScoreBean scoreBean = new ScoreBean();
            scoreBean.setMarkName("期中考试");
            scoreBean.setPoint("95分");
            scoreBean.setWorkType("0");

            scoreBeans.add(scoreBean);
        }
    }

    @Override
    public void bindEvent() {

    }
}
