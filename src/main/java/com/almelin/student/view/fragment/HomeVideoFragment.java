/*
 * Builds the home screen. It sizes the top banner and the shortcut row from the screen width, and
 * sends taps to other screens. It fills a headline list, two image banners, the grade choices and
 * a grid of recommended courses. Both banners and the grade lists are read from AppGlobalCache
 * first and fetched through HomeCoursePresenter only when the cache is empty. gradeId and
 * currentPage are shared between the grade dialog, loadData and the two course queries. loadData
 * reads the grade level from userDesBean, which showUserIcon (called from initView) must already
 * have set.
 */
package com.almelin.student.view.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.almelin.student.R;
import com.almelin.student.bean.CourseVedioBean;
import com.almelin.student.bean.GradeBean;
import com.almelin.student.bean.GradeClassBean;
import com.almelin.student.bean.HeadLineBean;
import com.almelin.student.bean.PpBannerBean;
import com.almelin.student.other.Utils.ConClickUtil;
import com.almelin.student.other.Utils.InstallUtils;
import com.almelin.student.other.Utils.UserInfoNewUtil;
import com.almelin.student.other.Utils.cache.SharedPreferencesHelper;
import com.almelin.student.other.Utils.file.AppConfigFile;
import com.almelin.student.other.Utils.system.AppPermissionUtil;
import com.almelin.student.other.Utils.system.AppUtil;
import com.almelin.student.other.adapter.GridClassTypeAdapter;
import com.almelin.student.other.adapter.HeadLineAdapter;
import com.almelin.student.other.adapter.HomeCommitmentAdapter;
import com.almelin.student.other.adapter.NewRecommendVideoAdapter;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.other.cache.AppGlobalCache;
import com.almelin.student.other.sdk.glide.GlideImageLoader;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.widget.VpSwipeRefreshLayout;
import com.almelin.student.other.widget.imageview.circleimageview.CircleImageView;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.test.json.bean.BannerBean;
import com.almelin.student.test.json.bean.UserBean;
import com.almelin.student.test.json.bean.VersionUpdateBean;
import com.almelin.student.view.DistributionsActivity;
import com.almelin.student.view.HomeActivity;
import com.almelin.student.view.NewInfoDetailActivity;
import com.almelin.student.view.NewsListActivity;
import com.almelin.student.view.TeacherIntroduceActivity;
import com.almelin.student.view.VideoClassDesActivity;
import com.almelin.student.view.about_my.MySearchActivity;
import com.almelin.student.view.about_my.WebUrlActivity;
import com.almelin.student.view.home.CompLibraryActivity;
import com.almelin.student.view.login.CodeLoginActivity;
import com.almelin.student.view.newpage.activity.ThreeKCActicity;
import com.almelin.student.view.workbook.WorkBookActivity;
import com.lzy.okserver.OkDownload;
import com.stx.xhb.xbanner.XBanner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/*
 * 首页
 */
public class HomeVideoFragment extends BaseFragment implements OnBannerListener {

    /**
     * svpBanner shows BannerBean items and opens their target URL; ppBanner shows PpBannerBean
     * items and opens a teacher page by id.
     */
    private XBanner svpBanner, ppBanner;
    private VpSwipeRefreshLayout srl;
    /**
     * showClassListDialog creates a fresh adapter into mMallAdapter each time the dialog opens,
     * and the dialog's item click reads it back.
     */
    private GridClassTypeAdapter mMallAdapter, mHalfAdapter, mHighAdapter;
    private RecyclerView rvProduct;
    private RecyclerView rvCommitment;
    private HomeCommitmentAdapter homeCommitmentAdapter;
    private RecyclerView recommendVideoRv, headlineRv, pinpaiRv;
    private NewRecommendVideoAdapter mNewRecommendVideoAdapter;
    private HeadLineAdapter headlineAdapter;
    /**
     * Created in afterSetLayoutId; loadData, select2Course and select3Course return early while it
     * is still null.
     */
    private HomeCoursePresenter homeCoursePresenter;
    private TextView tvhlSp, tvMusicMore, tvJzSp, tvFmMore, tvSfSp, tvMfSp, jzktMoreTv, tvppxx;
    private TextView ivEvidence, FxName;
    private ConstraintLayout bg_block;
    private ViewPager ppxxview;
    private RelativeLayout rlTJVideo, rlMFVideo, rlhlVideo, rlJZVideo;
    private LinearLayout TopList, LL_New, LL_Xiake, LL_Practice, LL_Tool, LL_Fx, LL_shipin;
    private View TopList_line;
    private AppGlobalCache appGlobalCache;
    /**
     * Page of recommended courses last requested. initView and select2Course reset it to 1, and
     * the "more" button advances it by one.
     */
    private int currentPage = 1;
    /**
     * The grade dialog most recently shown; its grid's item click dismisses it.
     */
    private Dialog mClassDialog;
    /**
     * gradeList is the combined list shown in the grade dialog, read from the cache under "ALL";
     * the other three are the groups saved under their own keys. All stay null until loadData
     * fills them, and the dialog will not open while any is null.
     */
    private List<GradeBean> gradeList, smallList, halfList, highList;
    /**
     * 0 means no grade chosen yet. Otherwise it is sent as the grade argument of every course
     * query, and is set from the profile's grade level, the first grade in the list, or the dialog
     * pick.
     */
    private int gradeId;
    private LinearLayout ll_search;
    private ImageView ivBiaoxian, ivBaobei, NewImage, PracticeImage, ToolImage, FxImage;
    private CircleImageView iv_user;
    private TextView NewName, PracticeName, ToolName;
    /**
     * Set through setHomeActivity; the LL_Xiake click calls selectTab on it without a null check,
     * so it must be set before that tap.
     */
    public HomeActivity homeActivity = null;
    /**
     * Profile loaded by showUserIcon; loadData reads getGradeLevel from it when gradeId is 0, so
     * it must be non-null by then.
     */
    private UserBean userDesBean;


    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_home_course;
    }

    @Override
    public void afterSetLayoutId() {
        // The presenter has to exist before loadData or the course queries run, since each of them
        // returns early while it is null.
        homeCoursePresenter = new HomeCoursePresenter();
        // Removes every task held by the OkDownload manager each time the layout is set.
        OkDownload.getInstance().removeAll();
        // requestStorage only starts the version update check.
        requestStorage();
    }


    /**
     * 外部导入HomeActivity
     */
    public void setHomeActivity(HomeActivity home) {
        this.homeActivity = home;
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding is handled: the two views lose their animations and are set GONE, and
        // nothing here makes them visible again when the fragment is shown.
        if (hidden) {
            if (ivBaobei != null) {
                ivBaobei.clearAnimation();
                ivBaobei.setVisibility(View.GONE);
            }
            if (ivBiaoxian != null) {
                ivBiaoxian.clearAnimation();
                ivBiaoxian.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initView() {
        // Each fresh view starts recommended courses from page 1.
        currentPage = 1;
        appGlobalCache = AppGlobalCache.getInstance();
        rlMFVideo = mContentView.findViewById(R.id.rl_music);
        rlTJVideo = mContentView.findViewById(R.id.rl_fm);
        rlJZVideo = mContentView.findViewById(R.id.rl_jzkt);
        tvMfSp = mContentView.findViewById(R.id.tv_mf_sp);
        tvSfSp = mContentView.findViewById(R.id.tv_sf_sp);
        tvJzSp = mContentView.findViewById(R.id.tv_jz_sp);
        ll_search = mContentView.findViewById(R.id.ll_search);
        tvhlSp = mContentView.findViewById(R.id.tv_hl_sp);
        rlhlVideo = mContentView.findViewById(R.id.rl_hl);
        LL_shipin = mContentView.findViewById(R.id.LL_shipin);
        iv_user = mContentView.findViewById(R.id.iv_user);
        srl = mContentView.findViewById(R.id.srl);
        rvProduct = mContentView.findViewById(R.id.rvProduct);
        rvCommitment = mContentView.findViewById(R.id.rvCommitment);
        svpBanner = mContentView.findViewById(R.id.bannerView);
        ppBanner = mContentView.findViewById(R.id.ppBanner);
        jzktMoreTv = mContentView.findViewById(R.id.tv_jzkt_more);
        LL_New = mContentView.findViewById(R.id.LL_New);
        LL_Xiake = mContentView.findViewById(R.id.LL_Xiake);
        LL_Practice = mContentView.findViewById(R.id.LL_Practice);
        LL_Tool = mContentView.findViewById(R.id.LL_Tool);
        LL_Fx = mContentView.findViewById(R.id.LL_Fx);

        // This shortcut has no fast-click guard, so quick repeated taps can start ThreeKCActicity
        // more than once.
        LL_shipin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getActivity(), ThreeKCActicity.class));
            }
        });

        // Commitment items go in a plain vertical list.
        homeCommitmentAdapter = new HomeCommitmentAdapter(mContext);
        rvCommitment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvCommitment.setAdapter(homeCommitmentAdapter);

//        上方设置图片自定义大小尺寸
        int ScreenWidth = AppUtil.getScreenWidth(getActivity());
        // Banner width is the screen width less 15dp on each side, and height keeps a 2.46:1
        // ratio. For example, at 1080px wide and density 3, 15dp is 45px, so svpWidth = 990 and
        // height = (int)(990 / 2.46) = 402.
        int svpWidth = ScreenWidth - AppUtil.dip2px(getContext(), 15) - AppUtil.dip2px(getContext(), 15);
        int height = (int) (svpWidth / 2.46);
        ViewGroup.LayoutParams cbannerParams = svpBanner.getLayoutParams();
        cbannerParams.height = height;
        svpBanner.setLayoutParams(cbannerParams);

        // Four equal shortcut widths from the screen less 75dp on each side. At 1080px and density
        // 3, 75dp is 225px, so (1080 - 450) / 4 = 157 after integer division.
        int oneWidth = (ScreenWidth - AppUtil.dip2px(getContext(), 75) - AppUtil.dip2px(getContext(), 75)) / 4;
        // The local shadows the field of the same name. Its width is set to svpWidth so the row
        // lines up with the banner, and the cast requires the parent to be a LinearLayout.
        LinearLayout TopList = mContentView.findViewById(R.id.TopList);
        ViewGroup.LayoutParams TopListParams = TopList.getLayoutParams();
        ((LinearLayout.LayoutParams) TopListParams).width = svpWidth;
        TopList.setLayoutParams(TopListParams);


        // Same view as the LL_New field found above; only its width is changed here, and the same
        // cast rule applies to the three shortcuts below.
        LinearLayout LL_New = mContentView.findViewById(R.id.LL_New);
        ViewGroup.LayoutParams LL_NewParams = LL_New.getLayoutParams();
        ((LinearLayout.LayoutParams) LL_NewParams).width = oneWidth;
        LL_New.setLayoutParams(LL_NewParams);


        LinearLayout LL_Practice = mContentView.findViewById(R.id.LL_Practice);
        ViewGroup.LayoutParams LL_PracticeParams = LL_Practice.getLayoutParams();
        ((LinearLayout.LayoutParams) LL_PracticeParams).width = oneWidth;
        LL_Practice.setLayoutParams(LL_PracticeParams);


        LinearLayout LL_Tool = mContentView.findViewById(R.id.LL_Tool);
        ViewGroup.LayoutParams LL_ToolParams = LL_Tool.getLayoutParams();
        ((LinearLayout.LayoutParams) LL_ToolParams).width = oneWidth;
        LL_Tool.setLayoutParams(LL_ToolParams);
        // A View keeps only one click listener, so whichever of this one and the one set in
        // bindEvent is set last is the one that runs.
        LL_Tool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick drops a tap that comes too soon after the previous one.
                if (ConClickUtil.isFastClick()) return;
                getContext().startActivity(new Intent(getActivity(), CompLibraryActivity.class));

            }
        });


        LinearLayout LL_Fx = mContentView.findViewById(R.id.LL_Fx);
        ViewGroup.LayoutParams LL_FxParams = LL_Fx.getLayoutParams();
        ((LinearLayout.LayoutParams) LL_FxParams).width = oneWidth;
        LL_Fx.setLayoutParams(LL_FxParams);

        ivEvidence = mContentView.findViewById(R.id.iv_evidence);


        // Recommended courses go in a two-column vertical grid. Nested scrolling is turned off so
        // the outer scrolling container moves the list, and the headline list below is set up the
        // same way.
        recommendVideoRv = mContentView.findViewById(R.id.recommendVideoRv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recommendVideoRv.setLayoutManager(gridLayoutManager);
        recommendVideoRv.setNestedScrollingEnabled(false);
        mNewRecommendVideoAdapter = new NewRecommendVideoAdapter(mContext);
        recommendVideoRv.setAdapter(mNewRecommendVideoAdapter);
        headlineRv = mContentView.findViewById(R.id.headlineRv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        headlineRv.setLayoutManager(linearLayoutManager);
        headlineRv.setNestedScrollingEnabled(false);
        headlineAdapter = new HeadLineAdapter(mContext);
        headlineRv.setAdapter(headlineAdapter);
        tvMusicMore = mContentView.findViewById(R.id.tv_music_more);
        tvFmMore = mContentView.findViewById(R.id.tv_fm_more);

        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) return;
                getContext().startActivity(new Intent(getActivity(), MySearchActivity.class));

            }
        });
        // Loads userDesBean, which loadData needs for the grade level, and shows the avatar.
        showUserIcon();


    }

    @Override
    public void bindEvent() {
        /*下拉刷新*/
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        LL_New.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, NewsListActivity.class));
            }
        });

        // Switches HomeActivity to tab index 2 through the reference given by setHomeActivity.
        LL_Xiake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println(1111);
                homeActivity.selectTab(2);
            }
        });

        LL_Practice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, WorkBookActivity.class));
            }
        });

        LL_Tool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, CompLibraryActivity.class));
            }
        });

        // Opens DistributionsActivity only when a login token is stored.
        LL_Fx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View x) {
                if (ConClickUtil.isFastClick()) return;
                // checkLogin returns false when no token is stored, after starting the login
                // flow, so the click stops here.
                if (!checkLogin()) return;

                Intent intent = new Intent(getContext(), DistributionsActivity.class);
                getContext().startActivity(intent);

            }
        });

        /*选择年级*/
        ivEvidence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View x) {
                if (ConClickUtil.isFastClick()) return;
                showClassListDialog();

            }
        });

        /*头条新闻*/
        headlineAdapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<HeadLineBean>() {
            @Override
            public void onItemClick(View itemView, HeadLineBean headLineBean, int position) {
                Intent intent = new Intent(mContext, NewInfoDetailActivity.class);
                intent.putExtra("baseInfo", headLineBean);
                startActivity(intent);
            }
        });

        /*推荐课程*/
        mNewRecommendVideoAdapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<CourseVedioBean>() {
            @Override
            public void onItemClick(View itemView, CourseVedioBean courseVedioBean, int position) {
                if (ConClickUtil.isFastClick()) return;
                Intent intent = new Intent(getContext(), VideoClassDesActivity.class);
                // courseNo is turned into a string by concatenation before it is passed.
                intent.putExtra("courseNo", courseVedioBean.getCourseNo() + "");
                intent.putExtra("name", courseVedioBean.getCourseTeacherRealName());
                intent.putExtra("institutionFlag", courseVedioBean.getInstitutionFlag());
                intent.putExtra("showFullNameFlag", courseVedioBean.getShowFullNameFlag());
                getContext().startActivity(intent);
            }
        });


        /*推荐课程翻页*/
        tvFmMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) return;
                if (mNewRecommendVideoAdapter.mDatas.size() == 0) {
                    currentPage = 1;
                } else {
                    currentPage++;
                }
                select3Course(currentPage);
            }
        });

        // A tap opens the banner's target URL in WebUrlActivity, and an item with an empty URL
        // does nothing.
        svpBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner barner, Object model, View view, int position) {
                BannerBean dataInfo = (BannerBean) model;
                String url = dataInfo.getTargetUrl();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(getActivity(), WebUrlActivity.class);
                    intent.putExtra("url", url);
                    mContext.startActivity(intent);
                }
            }
        });
        // XBanner calls this for each page to load its image; banner1 is shown while loading and
        // on error.
        svpBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                BannerBean dataInfo = (BannerBean) model;    // 当前页面对应的对象
                String imageUrl = dataInfo.getBannerUrl();   // 广告图片URL
                Glide.with(mContext).load(imageUrl).placeholder(R.mipmap.banner1).error(R.mipmap.banner1).into((ImageView) view);
            }
        });
        // Opens the teacher page using the item's teacher id, and skips items whose id is empty.
        ppBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner barner, Object model, View view, int position) {
                PpBannerBean dataInfo = (PpBannerBean) model;
                String url = dataInfo.getTeacherId();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(getActivity(), TeacherIntroduceActivity.class);
                    intent.putExtra("teacherId", url + "");
                    mContext.startActivity(intent);
                }
            }
        });
        ppBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                PpBannerBean dataInfo = (PpBannerBean) model;    // 当前页面对应的对象
                String imageUrl = dataInfo.getBannerUrl();   // 广告图片URL
                Glide.with(mContext).load(imageUrl).placeholder(R.mipmap.banner1).error(R.mipmap.banner1).into((ImageView) view);
            }
        });

        //设置圆角弧度
        svpBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20);
            }
        });
        //按圆角裁剪
        svpBanner.setClipToOutline(true);

        //设置圆角弧度
        ppBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20);
            }
        });
        //按圆角裁剪
        ppBanner.setClipToOutline(true);


    }


    /**
     * 选择年级
     */
    private void showClassListDialog() {
        /*选择年级*/
        if (gradeList == null || smallList == null || halfList == null || highList == null) {
            return;
        }
        // With no grade chosen, takes the first small-group id as gradeId and flags the first
        // entry of the combined list as selected.
        if (gradeId == 0 && smallList.size() > 0) {
            gradeId = smallList.get(0).getGradeId();
            gradeList.get(0).setSelect(true);
        } else {
            // Otherwise every entry in the three groups whose id matches gradeId gets its select
            // flag set.
            for (int i = 0; i < smallList.size(); i++) {
                if (smallList.get(i).getGradeId() == gradeId) {
                    smallList.get(i).setSelect(true);
                }
            }
            for (int i = 0; i < halfList.size(); i++) {
                if (halfList.get(i).getGradeId() == gradeId) {
                    halfList.get(i).setSelect(true);
                }
            }
            for (int i = 0; i < highList.size(); i++) {
                if (highList.get(i).getGradeId() == gradeId) {
                    highList.get(i).setSelect(true);
                }
            }
        }
        // Only gradeList goes into the grid; the three groups are used above just for their select
        // flags.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_gald_class_list, null);
        final GridView gvClassSmall = (GridView) inflate.findViewById(R.id.gv_class_small);
        mMallAdapter = new GridClassTypeAdapter(mContext);
        gvClassSmall.setAdapter(mMallAdapter);
        mMallAdapter.setDatas(gradeList);
        mClassDialog = builder.create();

        // The window is anchored top-left and offset from the display size. At 1080x1920,
        // widthPixels = 540 gives x = 30, and heightPixels = 960 gives y = 106.
        WindowManager.LayoutParams attributes = mClassDialog.getWindow().getAttributes();
        int widthPixels = (int) (getResources().getDisplayMetrics().widthPixels * 0.5);
        int heightPixels = (int) (getResources().getDisplayMetrics().heightPixels * 0.5);

        attributes.gravity = Gravity.LEFT | Gravity.TOP;
        attributes.x = (int) (widthPixels / 18);
        attributes.y = (int) (heightPixels / 9);

        // The content view is set after show(), because AlertDialog installs its own content when
        // first shown and would otherwise replace the inflated layout.
        mClassDialog.show();

        mClassDialog.getWindow().setContentView(inflate);
        // A transparent background leaves only the inflated layout visible.
        mClassDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        gvClassSmall.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A pick updates the label and gradeId, saves the id to SharedPreferences under
                // "grade", closes the dialog, then reloads every section with the new grade.
                mMallAdapter.selectItem(position);
                ivEvidence.setText(gradeList.get(position).getGradeText());
                gradeId = gradeList.get(position).getGradeId();
                SharedPreferencesHelper.put(mContext, "grade", gradeId);
                mClassDialog.dismiss();
                loadData();
            }
        });


    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        // No requests are made until afterSetLayoutId has created the presenter.
        if (homeCoursePresenter == null) return;


        /*加载头条信息*/
        showProgressDialog("加载中...");
        homeCoursePresenter.getNewsIndexList(new DataListResponseCallback<HeadLineBean>() {
            @Override
            public void onResponseSuccess(List<HeadLineBean> data) {
                cancelProgressDialog();
                srl.setRefreshing(false);

                // The empty-state text shows only for an empty list; a null list leaves it hidden
                // and the adapter unchanged.
                tvhlSp.setVisibility(View.GONE);
                if (data != null) {
                    if (data.size() == 0) {
                        tvhlSp.setVisibility(View.VISIBLE);
                    }
                    headlineAdapter.setDatas(data);
                }
            }

            @Override
            public void onResponseFail(String msg) {
                toast(msg);
                srl.setRefreshing(false);
                cancelProgressDialog();
            }
        });

        /*加载首页轮播图*/
        List<BannerBean> banner = appGlobalCache.getBannerList(mContext);
        if (banner != null && banner.size() > 0) {
            svpBanner.setAutoPlayAble(banner.size() > 1);
            svpBanner.setBannerData(banner);
        } else {

            homeCoursePresenter.getBannerData(new DataListResponseCallback<BannerBean>() {
                @Override
                public void onResponseSuccess(List<BannerBean> data) {
                    cancelProgressDialog();
                    srl.setRefreshing(false);

                    if (data != null && data.size() > 0) {
                        appGlobalCache.saveBannerList(mContext, data, AppGlobalCache.Time_OneDay);
                        svpBanner.setAutoPlayAble(data.size() > 1);
                        svpBanner.setBannerData(data);
                    }
                }

                @Override
                public void onResponseFail(String msg) {
                    toast(msg);
                    srl.setRefreshing(false);
                    cancelProgressDialog();
                }
            });
        }

        /*加载品牌信息图片*/
        List<PpBannerBean> ppbanner = appGlobalCache.getTeacherBannerList(mContext);
        if (ppbanner != null && ppbanner.size() > 0) {
            ppBanner.setAutoPlayAble(ppbanner.size() > 1);
            ppBanner.setBannerData(ppbanner);
        } else {
            homeCoursePresenter.getPpBannerData(new DataListResponseCallback<PpBannerBean>() {
                @Override
                public void onResponseSuccess(List<PpBannerBean> data) {
                    cancelProgressDialog();
                    srl.setRefreshing(false);

                    if (data != null && data.size() > 0) {
                        appGlobalCache.saveTeacherBannerList(mContext, data, AppGlobalCache.Time_OneDay);
                        ppBanner.setAutoPlayAble(data.size() > 1);
                        ppBanner.setBannerData(data);
                    }
                }

                @Override
                public void onResponseFail(String msg) {
                    toast(msg);
                    srl.setRefreshing(false);
                    cancelProgressDialog();
                }
            });
        }

        /*选择年级*/

        if (gradeId == 0) {
            String gradeLevel = userDesBean.getGradeLevel();
            if (!TextUtils.isEmpty(gradeLevel)) {
                gradeId = Integer.parseInt(gradeLevel);
                ivEvidence.setText(userDesBean.getGradeLevelText());

            }
        }

        // A non-empty cached combined list is used as is, with the groups read from their own
        // keys. If gradeId is still 0, the profile level is used, or failing that the first grade.
        List<GradeBean> grade = appGlobalCache.getGradeList(mContext, "ALL");
        if (grade != null && grade.size() > 0) {
            gradeList = grade;
            smallList = appGlobalCache.getGradeList(mContext, "smallList");
            halfList = appGlobalCache.getGradeList(mContext, "halfList");
            highList = appGlobalCache.getGradeList(mContext, "highList");

            if (gradeId == 0) {
                String gradeLevel = userDesBean.getGradeLevel();
                if (!TextUtils.isEmpty(gradeLevel)) {
                    gradeId = Integer.parseInt(gradeLevel);
                    ivEvidence.setText(userDesBean.getGradeLevelText());
                } else {
                    gradeId = gradeList.get(0).getGradeId();
                    ivEvidence.setText(gradeList.get(0).getGradeText());
                }
            }
        } else {
            // Each group is saved for a day, then the combined list is read back from the cache
            // under "ALL" rather than taken from the response.
            homeCoursePresenter.getGradeLists(new DataResponseCallback<GradeClassBean>() {
                @Override
                public void onResponseSuccess(GradeClassBean data) {
                    srl.setRefreshing(false);
                    if (data != null) {
                        smallList = data.getSmall();
                        halfList = data.getHalf();
                        highList = data.getHigh();
                        appGlobalCache.saveGradeList(mContext, smallList, "smallList", AppGlobalCache.Time_OneDay);
                        appGlobalCache.saveGradeList(mContext, halfList, "halfList", AppGlobalCache.Time_OneDay);
                        appGlobalCache.saveGradeList(mContext, highList, "highList", AppGlobalCache.Time_OneDay);
                        gradeList = appGlobalCache.getGradeList(mContext, "ALL");
                        if (gradeId == 0) {
                            String gradeLevel = userDesBean.getGradeLevel();
                            if (!TextUtils.isEmpty(gradeLevel)) {
                                gradeId = Integer.parseInt(gradeLevel);
                                ivEvidence.setText(userDesBean.getGradeLevelText());
                            } else {
                                gradeId = gradeList.get(0).getGradeId();
                                ivEvidence.setText(gradeList.get(0).getGradeText());
                            }
                        }
                    }

                }

                @Override
                public void onResponseFail(String msg) {
                    toast(msg);
                    srl.setRefreshing(false);
                    // Empty lists let the dialog's null check pass. With gradeId 0 and an empty
                    // smallList it skips to the matching loops and opens an empty grid.
                    if (gradeList == null) {
                        gradeList = new ArrayList<>();
                        smallList = new ArrayList<>();
                        halfList = new ArrayList<>();
                        highList = new ArrayList<>();
                    }
                }
            });
        }


        /*加载课程*/
        select2Course(1);

    }

    /*查询推荐课程*/
    private void select2Course(int page) {
        // currentPage is set even when the presenter is null and no request is made.
        currentPage = page;
        if (homeCoursePresenter == null) return;

        showProgressDialog("加载中...");
        // The first two arguments are fixed strings, the grade and page go as text, and the page
        // size is always "4".
        homeCoursePresenter.getCourseRecomannd("118.78", "32.04", String.valueOf(gradeId), "" + page, "4", new DataListResponseCallback<CourseVedioBean>() {
            @Override
            public void onResponseSuccess(List<CourseVedioBean> data) {
                cancelProgressDialog();
                // An empty page shows the empty-state text and also clears the grid; a null list
                // leaves both as they were.
                tvSfSp.setVisibility(View.GONE);
                if (data != null) {
                    if (data.size() == 0) {
                        tvSfSp.setVisibility(View.VISIBLE);
                        mNewRecommendVideoAdapter.setDatas(data);
                    } else {
                        mNewRecommendVideoAdapter.setDatas(data);
                    }

                }
            }

            @Override
            public void onResponseFail(String msg) {
                toast(msg);
                cancelProgressDialog();
            }
        });
    }

    /*查询推荐课程翻页，无数据时回到第一页*/
    private void select3Course(int page) {
        // Unlike select2Course, currentPage is set only after the null check has passed.
        if (homeCoursePresenter == null) return;
        showProgressDialog("加载中...");
        currentPage = page;
        homeCoursePresenter.getCourseRecomannd("118.78", "32.04", String.valueOf(gradeId), page + "", "4", new DataListResponseCallback<CourseVedioBean>() {
            @Override
            public void onResponseSuccess(List<CourseVedioBean> data) {
                cancelProgressDialog();
                if (data != null) {
                    if (data.size() == 0) {
                        // An empty page restarts at page 1, which also resets currentPage through
                        // select2Course.
                        select2Course(1);
                    } else {
                        mNewRecommendVideoAdapter.setDatas(data);
                    }

                }

            }

            @Override
            public void onResponseFail(String msg) {
                toast(msg);
                cancelProgressDialog();
            }
        });

    }


    /**
     * The check acts only on a non-empty description while the activity is not finishing. It asks
     * for storage permission first, and a failed request is ignored.
     */
    private void isUpdateVersion() {
        homeCoursePresenter.getUpdateVersion(new DataResponseCallback<VersionUpdateBean>() {
            @Override
            public void onResponseSuccess(final VersionUpdateBean data) {
                if (data != null && !TextUtils.isEmpty(data.getDes()) && mContext != null && !mContext.isFinishing()) {
                    AppPermissionUtil.requestPermissions(getContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new AppPermissionUtil.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            // The last argument is true only when updateFlag equals "1", ignoring
                            // case.
                            InstallUtils.initDialog(mContext, data.getNewVersion(), data.getDes(), data.getUrl(),
                                    data.getMd5(), "1".equalsIgnoreCase(data.getUpdateFlag()));
                        }

                        @Override
                        public void onPermissionDenied() {
                            mContext.showToast("存储权限使用说明:用于版本更新等场景，必须开启权限才能保证软件正常运行。");
                        }
                    });
                }


            }

            @Override
            public void onResponseFail(String msg) {

            }
        });
    }


    /**
     * Only runs the version update check.
     */
    public void requestStorage() {
        isUpdateVersion();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the animations and closes any progress dialog so neither outlives the view.
        if (ivBaobei != null) {
            ivBaobei.clearAnimation();
        }
        if (ivBiaoxian != null) {
            ivBiaoxian.clearAnimation();
        }
        cancelProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public void showUserIcon() {
        // The icon value passes through TripesDesUtils.decode3Des before GlideImageLoader loads it
        // without caching.
        userDesBean = UserInfoNewUtil.getUserInfo(getContext());
        GlideImageLoader.displayNoCache(getActivity(), iv_user, TripesDesUtils.decode3Des(userDesBean.getUserIcon()), R.mipmap.ic_launcher);

    }

    /**
     * Runs for events posted with the tag "refresh_user_infos". The avatar argument is ignored,
     * and the whole profile is reloaded instead.
     */
    @Subscriber(tag = "refresh_user_infos")
    public void refreshUserInfos(String avatar) {
        showUserIcon();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Autoplay stops while the fragment is not visible and starts again in onResume.
        svpBanner.stopAutoPlay();
        ppBanner.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();

        svpBanner.startAutoPlay();
        ppBanner.startAutoPlay();
    }

    /**
     * Returns false when the token is empty, after clearing the logged-in flag, finishing,
     * and opening code login in a new, cleared task; otherwise returns true.
     */
    private boolean checkLogin() {
        if (TextUtils.isEmpty(UserInfoNewUtil.getToken(mContext))) {
            goToCodeLogin();
            return false;
        }
        return true;
    }

    private void goToCodeLogin() {
        // The login screen is started from getActivity() with NEW_TASK and CLEAR_TASK, so it
        // becomes the only activity in that task.
        AppConfigFile.getInstance(getActivity()).saveParams("user_logined", false);
        finish();
        getActivity().startActivity(new Intent(getActivity(), CodeLoginActivity.class).
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Needed for OnBannerListener and does nothing; both XBanners use the item click listeners set
     * in bindEvent.
     */
    @Override
    public void OnBannerClick(int position) {

    }
}
