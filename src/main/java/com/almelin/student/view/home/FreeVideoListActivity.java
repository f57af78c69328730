/*
 * Shows one screen of courses for the grade id passed in the intent, loaded once through
 * FreeVideoPresenter with fixed paging and filter arguments. Tapping a row opens
 * VideoClassDesActivity with that course's number.
 */
package com.almelin.student.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.almelin.student.R;
import com.almelin.student.bean.CourseVedioBean;
import com.almelin.student.other.adapter.FreeVideoAdapter;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.presenter.FreeVideoPresenter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.VideoClassDesActivity;

import java.util.List;

public class FreeVideoListActivity extends AppBaseActivity {


    private RecyclerView rv_music;
    private FreeVideoPresenter presenter;
    private FreeVideoAdapter freeVideoAdapter;
    private String gradeId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_video);
    }

    @Override
    public void initView() {
        // Sets up the list and its adapter only; the presenter and grade id are prepared in
        // initEventData.
        rv_music = findViewById(R.id.rv_music);
        initTitle("免费视频");

        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv_music.setLayoutManager(manager);
        rv_music.setNestedScrollingEnabled(false);
        freeVideoAdapter = new FreeVideoAdapter(mContext);
        rv_music.setAdapter(freeVideoAdapter);

    }

    @Override
    public void initEventData() {
        presenter = new FreeVideoPresenter();
        // loadData reads gradeId, so it relies on this method having run first to have a value to
        // send.
        gradeId = getIntent().getStringExtra("gradeId");
    }

    @Override
    public void bindEvent() {
        freeVideoAdapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<CourseVedioBean>() {
            @Override
            public void onItemClick(View view, CourseVedioBean item, int position) {
                // A null row item is ignored; otherwise its course number is passed as a string,
                // so a course number of 12 becomes "12".
                if (item != null) {
                    Intent intent = new Intent(FreeVideoListActivity.this, VideoClassDesActivity.class);
                    intent.putExtra("courseNo", item.getCourseNo() + "");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Always requests page 1 with 10 rows, so no more than that one page is ever shown and
        // nothing loads more.
        presenter.getCourseLists(gradeId, "1", "1", "1", "10", null, null, new DataListResponseCallback<CourseVedioBean>() {
            @Override
            public void onResponseSuccess(List<CourseVedioBean> result) {
                // A non-null result, even an empty one, replaces the adapter's data; a null result
                // or a failure leaves the list as it was.
                if (result != null) {
                    freeVideoAdapter.setDatas(result);
                }
            }

            @Override
            public void onResponseFail(String msg) {

            }
        });
    }
}
