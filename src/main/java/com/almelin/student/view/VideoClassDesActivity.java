/*
 * Shows a video course's details. The course number comes from the intent, either as a String or
 * as a long. loadData requests the details through VideoClassDesPresenter, and show then fills in
 * the cover, the prices, the purchase state, the teacher line and the video list, and submits a
 * click statistic. classDesBean stays null until that reply arrives: the menu and teacher handlers
 * return early while it is null, and the pay and report paths read it. The pay button opens
 * OrderDesActivity with course fields and sumPrice, the teacher area opens
 * TeacherIntroduceActivity, and a video row opens VideoDesActivity. On a payment-success event the
 * screen launches a fresh copy of itself with the same extras and finishes, so the details are
 * loaded again.
 */
package com.almelin.student.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.OrderDesBean;
import com.almelin.student.bean.VideoClassDesBean;
import com.almelin.student.bean.eum.EventType;
import com.almelin.student.other.Utils.AmountUtils;
import com.almelin.student.other.Utils.ConClickUtil;
import com.almelin.student.other.Utils.cache.SharedPreferencesHelper;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.other.adapter.VideoClassListAdapter;
import com.almelin.student.other.sdk.glide.GlideImageLoader;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.widget.dialog.MoreDialogView;
import com.almelin.student.other.widget.dialog.iDialog.MoreDialogOperate;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.presenter.StatisticsPresenter;
import com.almelin.student.presenter.VideoClassDesPresenter;
import com.almelin.student.view.home.VideoDesActivity;

import org.simple.eventbus.Subscriber;

public class VideoClassDesActivity extends AppBaseActivity {

    private RecyclerView classListRv;
    private VideoClassListAdapter adapter;
    private NestedScrollView scrollView;
    private View teacherLayout;
    private TextView payTv;
    private TextView purchasesTv;
    private TextView titleTv;
    private TextView classNum;
    private TextView classAmount;
    private TextView teacherNameTv;
    private ImageView teacherHeadIv;
    private ImageView coverIv;
    private TextView timeTv;
    private TextView classRemarks;
    private TextView payAmount;
    private RelativeLayout ll_pay;
    private TextView tvNoVideo;

    /**
     * Holds -1 when the intent carries neither a String nor a long "courseNo".
     */
    private long courseNo;
    /**
     * Set only when show finds a positive buyFlag; it is handed to the list adapter before the
     * video rows are set.
     */
    private boolean courseBuyFlag = false;
    private VideoClassDesPresenter presenter;
    private VideoClassDesBean classDesBean;
    /**
     * Forwarded to the order screen only when non-empty.
     */
    private String bk = "";
    private Integer projectId;//项目id
    private Integer projectEdition;

    private StatisticsPresenter statisticsPresenter;
    /**
     * One instance is shared by report and feedback; initOrderBean overwrites its fields before
     * each launch.
     */
    private OrderDesBean orderDesBean = new OrderDesBean();

    /**
     * These three strings are replaced in initView with intent extras, which may be null. show
     * compares them as "1".equalsIgnoreCase(...), so null counts the same as any value other than
     * "1".
     */
    private String institutionFlag = "0";
    private String showFullNameFlag = "0"; //是否全名 1-显示全名，0:不显示全名
    private String tName = "";
    /**
     * Stays 0.0 until show parses the price, so the order bean and the pay bundle carry the total
     * taken from the reply.
     */
    private Double sumPrice = 0.0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers may pass courseNo as a String, as TeacherIntroduceActivity and paySuccess do, or
        // as a long. The String form wins whenever it is non-empty, and Long.valueOf throws
        // NumberFormatException on non-numeric text.
        String courseNoStr = getIntent().getStringExtra("courseNo");
        bk = getIntent().getStringExtra("bk");
        // Both ids default to -1 when absent and are later sent with the statistics event.
        projectId = getIntent().getIntExtra("projectId",-1);
        projectEdition = getIntent().getIntExtra("projectEdition",-1);
        if(TextUtils.isEmpty(courseNoStr)){
            courseNo = getIntent().getLongExtra("courseNo",-1l);
        }else {
            courseNo = Long.valueOf(courseNoStr);
        }
        setContentView(R.layout.activity_video_class_des);
    }

    @Override
    public void initView() {
        classListRv = (RecyclerView)findViewById(R.id.classListRv);
        scrollView = (NestedScrollView)findViewById(R.id.scrollView);
        teacherLayout = findViewById(R.id.teacherLayout);
        payTv = (TextView)findViewById(R.id.payTv);
        titleTv = (TextView)findViewById(R.id.titleTv);
        classNum = (TextView)findViewById(R.id.classNum);
        classAmount = (TextView)findViewById(R.id.classAmount);
        purchasesTv = (TextView)findViewById(R.id.purchasesTv);
        teacherHeadIv = (ImageView)findViewById(R.id.teacherHeadIv);
        coverIv = (ImageView)findViewById(R.id.coverIv);
        teacherNameTv = (TextView)findViewById(R.id.teacherNameTv);
        timeTv = (TextView)findViewById(R.id.timeTv);
        payAmount = (TextView)findViewById(R.id.payAmount);
        classRemarks =(TextView)findViewById(R.id.classRemarks);
        ll_pay = (RelativeLayout) findViewById(R.id.ll_pay);
        tvNoVideo = (TextView) findViewById(R.id.tvNoVideo);
        // If this is empty, show falls back to the teacher name in the reply.
        tName = getIntent().getStringExtra("name");
        institutionFlag = getIntent().getStringExtra("institutionFlag");
        showFullNameFlag = getIntent().getStringExtra("showFullNameFlag");
        initTitle("课程详情", R.mipmap.icon_more, new IRightButtonClickListener() {
            @Override
            public void right(View titleName) {
                super.right(titleName);

                // The report and feedback actions read classDesBean via initOrderBean, so the
                // menu is ignored until the detail response arrives.
                if(classDesBean == null){
                    return;
                }
                MoreDialogView dialog = new MoreDialogView.Builder(mContext,false)
                        .show(new MoreDialogOperate() {
                            @Override
                            public void onReport() {
                                showToast("举报");
                                Intent intent = new Intent(mContext,ReportOrFeedbackActivity.class);
                                // Report fills the shared bean with contentType "0" and eventType
                                // "1"; feedback below uses "0" and "0".
                                initOrderBean("0","1");
                                intent.putExtra("OrderDesBean",orderDesBean);
                                launcher(intent);
                            }

                            @Override
                            public void onFeedBack() {
                                showToast("反馈");
                                Intent intent = new Intent(mContext,ReportOrFeedbackActivity.class);
                                initOrderBean("0","0");
                                intent.putExtra("OrderDesBean",orderDesBean);
                                launcher(intent);
                            }

                            @Override
                            public void onShare() {}

                            @Override
                            public void onCancel() {
                                showToast("取消");
                            }
                        }).create();

                // Any exception from showing the dialog is swallowed, and the menu simply does not
                // appear.
                try {
                    dialog.show();
                }catch (Exception e){

                }
            }
        });

        adapter = new VideoClassListAdapter(this);
        classListRv.setLayoutManager(new LinearLayoutManager(this));
        classListRv.setAdapter(adapter);
        classListRv.setNestedScrollingEnabled(false);
    }

    /**
     * Requires classDesBean to be non-null. sumPrice is turned into text by concatenation, for
     * example 12.5 becomes "12.5", and courseNo 1024 becomes "1024".
     */
    private void initOrderBean(String contentType,String eventType){
        orderDesBean.setAmount(sumPrice+"");
        orderDesBean.setClass(true);
        orderDesBean.setIcon(classDesBean.getCover());
        orderDesBean.setRemarks(classDesBean.getRemarks());
        orderDesBean.setTitle(classDesBean.getTitle());
        orderDesBean.setSourcesNo(courseNo+"");
        orderDesBean.setContentType(contentType);
        orderDesBean.setEventType(eventType);
    }

    @Override
    public void initEventData() {
        presenter = new VideoClassDesPresenter();
        statisticsPresenter = new StatisticsPresenter();
    }

    @Override
    public void bindEvent() {
        // Posted so the reset to the top runs after layout.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.setScrollY(0);
            }
        });

        teacherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the details arrive do nothing, because the teacher id comes from the
                // reply.
                if(classDesBean == null){
                    return;
                }
                Bundle bundle=new Bundle();
                bundle.putString("teacherId",classDesBean.getTeacherId());
                launcher(TeacherIntroduceActivity.class,bundle);
            }
        });

        payTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ConClickUtil.isFastClick()){
                    return;
                }
                Bundle bundle = new Bundle();
                // The course number is sent as text together with the fixed goodsType "3002". The
                // title, remarks and icon are read from classDesBean.
                Long id=courseNo;
                bundle.putString("goodsId",id+"");
                bundle.putString("goodsType","3002");
                bundle.putString("title", classDesBean.getTitle());
                bundle.putString("remarks", classDesBean.getRemarks());
                bundle.putString("icon", classDesBean.getCover());
                bundle.putString("amount",sumPrice + "");
                if(!TextUtils.isEmpty(bk)){
                    bundle.putString("bk",bk);
                }
                BaseActivity.launcher(VideoClassDesActivity.this,OrderDesActivity.class,bundle);
            }
        });

        adapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<VideoClassDesBean.VideoListBean>() {
            @Override
            public void onItemClick(View convertView, VideoClassDesBean.VideoListBean model, int position) {
                if(ConClickUtil.isFastClick()){
                    return;
                }
                Bundle bundle=new Bundle();
                // Each row passes its own video id, title and type, plus the course number as
                // text.
                bundle.putString("videoId", model.getId());
                bundle.putString("courseNo", courseNo + "");
                bundle.putString("title", model.getTitle());
                bundle.putString("type",  model.getType());
                launcher(VideoDesActivity.class, bundle);
            }
        });
    }

    @Override
    public void loadData() {
        // Both callbacks close the progress dialog. On failure an empty message is replaced with a
        // default text, and the screen closes because there is nothing to show.
        showProgressDialog("加载中...");
        presenter.getCourseDetails(String.valueOf(courseNo), null, "1", new DataResponseCallback<VideoClassDesBean>() {
            @Override
            public void onResponseSuccess(VideoClassDesBean classDesBean) {
                cancelProgressDialog();
                if(classDesBean != null){
                    VideoClassDesActivity.this.classDesBean = classDesBean;
                    show();
                }
            }

            @Override
            public void onResponseFail(String errorMsg) {
                cancelProgressDialog();
                errorMsg = TextUtils.isEmpty(errorMsg)?"请求失败，稍后再试":errorMsg;
                showToast(errorMsg);
                finishActivity();
            }
        });
    }

    private void show(){
        GlideImageLoader.display(this, coverIv, classDesBean.getCover());
        titleTv.setText(classDesBean.getTitle());
        // The total price comes from getPriceNum parsed through AmountUtils; zero or less takes
        // the free branch.
        sumPrice = AmountUtils.getBigDecimal(classDesBean.getPriceNum()).doubleValue();

        if(sumPrice<=0){
            classAmount.setText("课时免费");
            payAmount.setText("免费");
            payTv.setEnabled(false);
            ll_pay.setVisibility(View.GONE);
            // In the free case the pay bar is hidden and the pay button disabled. purchasesTv
            // changes only when playNum is empty, "null" or "0"; otherwise the layout's text
            // stays.
            if(TextUtils.isEmpty(classDesBean.getPlayNum()) || "null".equalsIgnoreCase(classDesBean.getPlayNum()) || "0".equalsIgnoreCase(classDesBean.getPlayNum())){
                purchasesTv.setText("免费");
            }
        }else {
            // The pay bar is shown only when buyFlag is exactly "0"; any other value hides it.
            // Example: priceNum "99.00" gives sumPrice 99.0, and the total reads " ¥99.0".
            if("0".equalsIgnoreCase(classDesBean.getBuyFlag())){
                ll_pay.setVisibility(View.VISIBLE);
            }else {
                ll_pay.setVisibility(View.GONE);
            }
            classAmount.setText("课时单价 ¥"+AmountUtils.getBigDecimal(classDesBean.getPrice()).doubleValue());
            payAmount.setText(" ¥"+sumPrice);
            payTv.setEnabled(true);
            // An empty, "null" or "0" buyNum shows the premium label; otherwise the count is
            // shown, for example "15" becomes "15人已购，不支持退订".
            if(TextUtils.isEmpty(classDesBean.getBuyNum()) || "null".equalsIgnoreCase(classDesBean.getBuyNum()) || "0".equalsIgnoreCase(classDesBean.getBuyNum())){
                purchasesTv.setText("精品");
            }else {
                purchasesTv.setText(classDesBean.getBuyNum()+"人已购，不支持退订");
            }
        }

        String buyFlag = classDesBean.getBuyFlag();
        // Runs after both branches, so a positive buyFlag overrides the setEnabled(true) above,
        // marks the course as bought and relabels the button. Integer.valueOf throws on
        // non-numeric text.
        if( !TextUtils.isEmpty(buyFlag) && Integer.valueOf(buyFlag) >0 ){
            payTv.setEnabled(false);
            payTv.setText("已购买");
            courseBuyFlag =true;
        }

        classRemarks.setText(classDesBean.getRemarks());
        if(TextUtils.isEmpty(tName)){
            tName = classDesBean.getTeacherName();
        }
        // The full name appears when institutionFlag or showFullNameFlag is "1". Otherwise it is
        // masked, for example "ABC" becomes "A*老师".
        if("1".equalsIgnoreCase(institutionFlag)){//为1时显示所有
            teacherNameTv.setText("授课老师:"+tName);
        }else {
            if("1".equalsIgnoreCase(showFullNameFlag)){
                teacherNameTv.setText("授课老师:"+tName);
            }else{
                //隐藏老师全名
                teacherNameTv.setText("授课老师:"+getCourseTeacherName(tName,false));
            }
        }

        timeTv.setText(classDesBean.getTeacherSynopsis());
        classNum.setText("总课时："+classDesBean.getClassNum());
        GlideImageLoader.display(this, teacherHeadIv, classDesBean.getTeacherHead());
        // Rows are set only when the list is non-empty, and the purchase flag is applied first. An
        // empty or null list shows tvNoVideo instead.
        if(classDesBean.getVideoList()!=null&&classDesBean.getVideoList().size()!=0){
            adapter.setIsCourseBuyFlag(courseBuyFlag);
            adapter.setDatas(classDesBean.getVideoList());
        }else {
            tvNoVideo.setVisibility(View.VISIBLE);
        }

        // Sent each time show runs. The grade is read from SharedPreferences with a default of -1
        // and converted to Integer through its String form, and projectId and projectEdition are
        // -1 when the intent lacked them.
        statisticsPresenter.submitEvent(EventType.EventClick,null,String.valueOf(courseNo), Integer.valueOf(String.valueOf(SharedPreferencesHelper.get(VideoClassDesActivity.this,"grade",-1))),projectId,projectEdition);
    }


    /**
     * 名称处理
     */
    private String getCourseTeacherName(String name,boolean institutionFlag){
        // A null or empty name gives "". Otherwise the first character is kept and a suffix added:
        // "*机构" when the flag is true and "*老师" when it is false, which is the value show passes.
        String tName = "";
        if(TextUtils.isEmpty(name)){
            return tName;
        }
        if(institutionFlag){
            return name.substring(0, 1) + "*机构";
        }else {
            return name.substring(0, 1) + "*老师";
        }
    }

    /**
     * Called by org.simple.eventbus for events posted with this tag. The course number is passed
     * as a String, so the new instance's onCreate takes the String path, and the name and both
     * flags are forwarded so the teacher line looks the same.
     */
    @Subscriber(tag = "pay_result_success_video")
    public void paySuccess(String msg) {

        Intent intent = new Intent(mContext, VideoClassDesActivity.class);
        intent.putExtra("courseNo", courseNo + "");
        intent.putExtra("name",tName);
        intent.putExtra("institutionFlag", institutionFlag);
        intent.putExtra("showFullNameFlag", showFullNameFlag);
        mContext.startActivity(intent);
        finishActivity();
    }
}
