/*
 * Shows the current video's description and a list of the course's other videos, and broadcasts
 * any video the user taps through EventBus. newInstance packs the arguments, afterSetLayoutId
 * unpacks them, and initView attaches the list adapter. loadData works out the course number from
 * the current video when none was passed in, then fetches the course's video list. In that list it
 * finds the current video, shows its remarks and leaves it out of the displayed list.
 */
package com.almelin.student.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.VideoClassDesBean;
import com.almelin.student.bean.VideoInfoBean;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.other.adapter.VideoClassListAdapter;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.presenter.VideoDesDesPresenter;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 介绍类
 */
public class VideoDesFragment extends BaseFragment {

    private RecyclerView listView;
    private TextView introduceTv;
    private VideoDesDesPresenter presenter;
    /**
     * Can arrive empty; in that case getViedionInfo fills it from the video-info response before
     * the course list is requested.
     */
    private String courseNo;
    private String currentVideoId;
    private String price;
    private boolean videoExists;

    private VideoClassListAdapter videoDesAdapter;

    /**
     * The values travel in the fragment's argument Bundle, so afterSetLayoutId can read them back
     * after the fragment is created from these arguments.
     */
    public static VideoDesFragment newInstance(String courseNo, String currentVideoId, boolean videoExists, String price) {
        Bundle bundle = new Bundle();
        VideoDesFragment videoDesFragment = new VideoDesFragment();
        bundle.putString("courseNo", courseNo);
        bundle.putString("currentVideoId", currentVideoId);
        bundle.putString("price", price);
        bundle.putBoolean("videoExists", videoExists);
        videoDesFragment.setArguments(bundle);
        return videoDesFragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_video_des;
    }

    @Override
    public void afterSetLayoutId() {
        presenter = new VideoDesDesPresenter();
        // getArguments() must already hold the Bundle set in newInstance; a fragment built without
        // it would fail on these reads.
        courseNo = getArguments().getString("courseNo");
        currentVideoId = getArguments().getString("currentVideoId");
        price = getArguments().getString("price");
        videoExists = getArguments().getBoolean("videoExists");
    }


    @Override
    public void initView() {
        listView = (RecyclerView) mContentView.findViewById(R.id.listView);
        introduceTv = (TextView) mContentView.findViewById(R.id.introduceTv);
        videoDesAdapter = new VideoClassListAdapter(mContext);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        listView.setAdapter(videoDesAdapter);
        // Nested scrolling is switched off so the list scrolls together with its surrounding
        // layout instead of on its own.
        listView.setNestedScrollingEnabled(false);
        checkPayViewVisibility();
    }

    @Override
    public void bindEvent() {
        videoDesAdapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<VideoClassDesBean.VideoListBean>() {
            @Override
            public void onItemClick(View view, VideoClassDesBean.VideoListBean bean, int position) {

                // Listeners for the "refresh_video_des" tag receive the array [video id, course
                // number, title]; courseNo + "" turns a null course number into the text "null".
                EventBus.getDefault().post(new String[]{bean.getId(), courseNo + "", bean.getTitle()}, "refresh_video_des");
            }
        });
    }

    @Override
    public void loadData() {
        // With no course number, two requests run in sequence: the video info first, then the
        // course list.
        if (TextUtils.isEmpty(courseNo)){
            getViedionInfo();
        }else {
            getViedoInfoDes();
        }

    }

    // 获取视频courseNo
    private void getViedionInfo() {
        presenter.getVideoInfo(currentVideoId, new DataResponseCallback<VideoInfoBean>() {
            @Override
            public void onResponseSuccess(VideoInfoBean videoInfoBean) {
                // The id of the video-info response becomes the course number for the
                // course-details request that follows.
                courseNo = videoInfoBean.getId();
                getViedoInfoDes();
            }

            @Override
            public void onResponseFail(String msg) {
                showToast(msg);
            }
        });
    }

    // 获取视频详情
    private void getViedoInfoDes() {
        presenter.getCourseDetails(courseNo, new DataListResponseCallback<VideoClassDesBean.VideoListBean>() {

            @Override
            public void onResponseSuccess(List<VideoClassDesBean.VideoListBean> datas) {
                // Stays -1 when the current video is not in the list; then the introduction text
                // is left unchanged and no entry is removed.
                int index = -1;
                for (int i = 0; i < datas.size(); i++) {
                    if (currentVideoId.equals(datas.get(i).getId())) {
                        introduceTv.setText("视频介绍:" + datas.get(i).getRemarks());
                        index = i;
                        break;
                    }
                }

                // 当前视频不在其余视频列表中显示
                if (index >= 0) {
                    // For example, if the list holds 5 videos and the current one is at index 2,
                    // the remaining 4 are passed to the adapter.
                    datas.remove(index);
                }
                videoDesAdapter.setDatas(datas);
            }

            @Override
            public void onResponseFail(String msg) {
            }
        });
    }

    private void checkPayViewVisibility() {
    }
}
