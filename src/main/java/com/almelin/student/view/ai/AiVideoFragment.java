/*
 * Shows the static description of one knowledge point, read from the fragment's arguments. The
 * point title is drawn in bold inside brackets and followed by its description, with separate
 * lines for difficulty and suggested study time.
 */
package com.almelin.student.view.ai;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.GamePointsBean;
import com.almelin.student.bean.PointDetailBean;
import com.almelin.student.other.adapter.VideoClassListAdapter;
import com.almelin.student.presenter.VideoDesDesPresenter;
import com.almelin.student.view.fragment.BaseFragment;

public class AiVideoFragment extends BaseFragment {
    private TextView introduceTv;
    private RecyclerView listView;
    private VideoClassListAdapter videoDesAdapter;
    private VideoDesDesPresenter presenter;
    private GamePointsBean.Point baseItem;
    private PointDetailBean detailBean;
    private TextView tvPointDetailInfo;
    private TextView tv_diff;
    private TextView tv_time;

    /**
     * The keys "baseItem" and "detailBean" must match those read in `afterSetLayoutId`.
     */
    public static AiVideoFragment newInstance(GamePointsBean.Point item, PointDetailBean detailBean) {
        Bundle args = new Bundle();
        AiVideoFragment fragment = new AiVideoFragment();
        args.putSerializable("baseItem", item);
        args.putSerializable("detailBean", detailBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void afterSetLayoutId() {
        presenter = new VideoDesDesPresenter();
        baseItem = (GamePointsBean.Point) getArguments().getSerializable("baseItem");
        detailBean = (PointDetailBean) getArguments().getSerializable("detailBean");
    }

    @Override
    public void initView() {
        tvPointDetailInfo = mContentView.findViewById(R.id.tvPointDetailInfo);
        // The title is wrapped in `<strong>` and rendered by `Html.fromHtml`, so the description
        // may also carry HTML markup.
        String info = "【<strong>" + detailBean.getPointTitle() + "</strong>】" + detailBean.getPointDes();
        tvPointDetailInfo.setText(Html.fromHtml(info));
        tv_diff = mContentView.findViewById(R.id.tv_diff);
        // Concatenating the `Spanned` from `Html.fromHtml` with the " 星" suffix yields a plain
        // `String`, so any markup in the difficulty value is shown only as its text content. The
        // next line does the same with the " 分钟" suffix.
        tv_diff.setText(Html.fromHtml("难度：" + detailBean.getPointDifficult()) + " 星");
        tv_time = mContentView.findViewById(R.id.tv_time);
        tv_time.setText(Html.fromHtml("建议学习时长：" + detailBean.getPointStudyTime()) + " 分钟");
    }

    private void checkPayViewVisibility() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void loadData() {
    }

    @Override
    public int onSetLayoutId() {

        return R.layout.fragment_gamevideo_des;
    }

    private void getViedoInfoDes() {

    }

    private void getViedionInfo() {

    }
}
