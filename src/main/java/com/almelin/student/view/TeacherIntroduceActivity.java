/*
 * Shows a teacher's profile: it reads a teacher id from the launching intent, asks
 * TeacherIntroducePresenter for the teacher's info, and fills the header, text rows and a course
 * list from the reply. Most text fields in the reply go through TripesDesUtils.decode3Des before
 * display; the WeChat account and contact fields are shown as they arrive. A collect button
 * switches between adding and removing the teacher from the user's collection, and the shared
 * isScang flag decides which request it sends. That flag changes only when a reply reports
 * success. Tapping a course opens VideoClassDesActivity, and the bottom button opens
 * DistributionsActivity with the same teacher id.
 */
package com.almelin.student.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.TeacherInfoBean;
import com.almelin.student.bean.response.ResponseBean;
import com.almelin.student.other.Utils.ConClickUtil;
import com.almelin.student.other.Utils.UserInfoNewUtil;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.other.adapter.VideoDesAdapter;
import com.almelin.student.other.sdk.glide.GlideImageLoader;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.okgo.ResponseCallback;
import com.almelin.student.presenter.TeacherIntroducePresenter;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.test.json.bean.UserBean;

public class TeacherIntroduceActivity extends AppBaseActivity{

    private RecyclerView recyclerView;
    private VideoDesAdapter videoDesAdapter;
    private NestedScrollView scrollView;
    /**
     * Latest reply from the server; show reads every field from it, so it must be assigned before
     * show runs.
     */
    private TeacherInfoBean teacherInfoBean;

    private TextView collectBtn;
    private ImageView headIv;
    private TextView nameTv;
    private TextView workTv;
    private TextView teacherDetailsTv;
    private TextView tvWxgzh;
    private TextView tvlxfs;
    private Button btnNext;

    /**
     * True while the teacher counts as collected. The info reply sets it, and so does each
     * successful collect or remove request; the collect button reads it to choose which request to
     * send.
     */
    private boolean isScang = false;
    /**
     * Read from the intent in initEventData. loadData, both collect requests and the bottom button
     * all send this value, so it is null if the launcher passed no "teacherId" extra.
     */
    private String teacherId;
    private UserBean userBean;
    private TeacherIntroducePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_introduce);
    }

    @Override
    public void initView() {
        initTitle("老师介绍");

        recyclerView = (RecyclerView)mContentView.findViewById(R.id.recyclerView);
        scrollView = (NestedScrollView)mContentView.findViewById(R.id.scrollView);
        collectBtn = (TextView)mContentView.findViewById(R.id.collectBtn);
        headIv = (ImageView)findViewById(R.id.headIv);
        nameTv = (TextView)findViewById(R.id.nameTv);
        workTv = (TextView)findViewById(R.id.workTv);
        teacherDetailsTv = (TextView)findViewById(R.id.teacherDetailsTv);
        tvWxgzh = (TextView) findViewById(R.id.tvWxgzh);
        tvlxfs = (TextView) findViewById(R.id.tvlxfs);
        btnNext = (Button) findViewById(R.id.btnNext);

        videoDesAdapter = new VideoDesAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(videoDesAdapter);
        // With nested scrolling off, the outer NestedScrollView scrolls the list together with the
        // header instead of the list scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);

        videoDesAdapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<TeacherInfoBean.CourseListsBean>() {
            @Override
            public void onItemClick(View convertView, TeacherInfoBean.CourseListsBean model, int position) {
                // Items without an id are ignored. The id is decoded and sent as a String extra,
                // which VideoClassDesActivity.onCreate parses with Long.valueOf, so it must decode
                // to digits.
                if(model != null && !TextUtils.isEmpty(model.getId())){
                    Intent intent = new Intent(TeacherIntroduceActivity.this,VideoClassDesActivity.class);
                    intent.putExtra("courseNo", TripesDesUtils.decode3Des(model.getId()));
                    startActivity(intent);
                }
            }
        });

        // Posted so it runs after the pending layout pass, which leaves the scroll view at the
        // top.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.setScrollY(0);
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,DistributionsActivity.class);
                intent.putExtra("teacherId",teacherId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initEventData() {
        presenter = new TeacherIntroducePresenter();
        // The presenter and teacherId set here are needed by loadData and by the click handlers.
        teacherId = getIntent().getStringExtra("teacherId");
        userBean = UserInfoNewUtil.getUserInfo(this);
    }

    @Override
    public void bindEvent() {

        collectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come too close together are dropped, so one burst of taps sends at
                // most one request.
                if(ConClickUtil.isFastClick()){
                    return;
                }

                if(isScang){
                    delCollectTeacher();
                }else {
                    collectTeacher();
                }
            }
        });
    }

    @Override
    public void loadData() {
        // A null reply leaves the screen unchanged, and a failure only shows the server's message.
        // Neither case retries the request.
        presenter.getTeacherInfo(teacherId, "1", new DataResponseCallback<TeacherInfoBean>() {
            @Override
            public void onResponseSuccess(TeacherInfoBean teacherInfoBean) {
                if(teacherInfoBean != null){
                    TeacherIntroduceActivity.this.teacherInfoBean = teacherInfoBean;
                    show();
                }
            }

            @Override
            public void onResponseFail(String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    private void show(){
        GlideImageLoader.display(this, headIv, TripesDesUtils.decode3Des(teacherInfoBean.getTeacherHead()));
        nameTv.setText(TripesDesUtils.decode3Des(teacherInfoBean.getTeacherName()));

        // The rank row is written only when a rank is present; otherwise the layout's own text
        // stays. The decoded rank gets a "VIP" prefix.
        if(!TextUtils.isEmpty(teacherInfoBean.getTeacherRank())){
            workTv.setText("VIP"+TripesDesUtils.decode3Des(teacherInfoBean.getTeacherRank()));
        }
        teacherDetailsTv.setText(TripesDesUtils.decode3Des(teacherInfoBean.getTeacherSynopsis()));
        videoDesAdapter.setDatas(teacherInfoBean.getCourseLists());

        // The teacher counts as collected only when the decoded flag equals "1", ignoring case;
        // any other value resets the state to not collected.
        if("1".equalsIgnoreCase(TripesDesUtils.decode3Des(teacherInfoBean.getIsCollection()))){
            isScang = true;
            collectBtn.setText("取消收藏");
        }else {
            isScang = false;
            collectBtn.setText("收藏+");
        }

        String wxAccount = teacherInfoBean.getWxAccount();
        String contact = teacherInfoBean.getContact();

        // Each contact row is only made visible when its value is non-empty. A later reply with
        // empty values does not hide a row that is already visible.
        if(!TextUtils.isEmpty(wxAccount)){
            tvWxgzh.setText("微信公众号：" + wxAccount);
            tvWxgzh.setVisibility(View.VISIBLE);
        }

        if(!TextUtils.isEmpty(contact)){
            tvlxfs.setText("联系方式：" + contact);
            tvlxfs.setVisibility(View.VISIBLE);
        }
    }

    private void collectTeacher(){
        // The button stays disabled while the request is in flight and is re-enabled in both
        // callbacks, so a second tap cannot overlap the first request.
        collectBtn.setEnabled(false);
        presenter.collectTeacher(teacherId, new ResponseCallback() {
            @Override
            public void onResponseSuccess(ResponseBean responseBean) {
                // A reply with isSuccess false leaves isScang and the label as they were,
                // re-enables the button and shows no message.
                if(responseBean.isSuccess()){
                    isScang = true;
                    collectBtn.setText("取消收藏");
                }

                collectBtn.setEnabled(true);
            }

            @Override
            public void onResponseFail(String errorMsg) {
                showToast(errorMsg);
                collectBtn.setEnabled(true);
            }
        });
    }

    private void delCollectTeacher(){
        // Mirrors collectTeacher: the button is disabled for the duration, and isScang is cleared
        // only when the reply reports success.
        collectBtn.setEnabled(false);
        presenter.delCollectTeacher(teacherId, new ResponseCallback() {
            @Override
            public void onResponseSuccess(ResponseBean responseBean) {
                if(responseBean.isSuccess()){
                    isScang = false;
                    collectBtn.setText("收藏+");
                }

                collectBtn.setEnabled(true);
            }

            @Override
            public void onResponseFail(String errorMsg) {
                showToast(errorMsg);
                collectBtn.setEnabled(true);
            }
        });
    }

}
