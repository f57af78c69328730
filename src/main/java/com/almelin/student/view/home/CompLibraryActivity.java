/*
 * Builds a composition-library screen with a banner, a boutique list and an all-items list,
 * filtered by a grade and a recommendation type. initView sizes the banner and wires the lists,
 * the type grid and the grade picker, and bindEvent sets item taps and banner image loading.
 * loadData requests banners, resolves the grade from the user profile or from the cached or
 * fetched grade lists, requests recommendations for the current gradeId and typeArtirt, and fills
 * the type grid. Picking a type in the grid or a grade in the popup updates that field and calls
 * loadData again, so each filter change also reloads the banner.
 */
package com.almelin.student.view.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.almelin.student.R;
import com.almelin.student.RecommendTypesBean;
import com.almelin.student.bean.GradeBean;
import com.almelin.student.bean.GradeClassBean;
import com.almelin.student.bean.RecommendArticleBean;
import com.almelin.student.bean.RecommendBean;
import com.almelin.student.other.Utils.ConClickUtil;
import com.almelin.student.other.Utils.UserInfoNewUtil;
import com.almelin.student.other.Utils.system.AppUtil;
import com.almelin.student.other.adapter.InstrumentTypeAdapter;
import com.almelin.student.other.adapter.LibraryGridViewAdapter;
import com.almelin.student.other.adapter.RecommendArticleAdapter;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.other.cache.AppGlobalCache;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.widget.VpSwipeRefreshLayout;
import com.almelin.student.other.widget.easy_popup_window.EasyPopup;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.test.json.bean.BannerBean;
import com.almelin.student.test.json.bean.UserBean;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.about_my.WebUrlActivity;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 作曲库列表
 *
 */
public class CompLibraryActivity extends AppBaseActivity {
    private XBanner svpBanner;
    private ImageView iv_action_back;
    private TextView tv_tun_more;
    private TextView tv_music_more;
    private TextView ivEvidence;
    private RecyclerView rv_recommend_article;
    private RecyclerView rv_recommend_allList;
    private GridView gv_no_list_grid;
    private VpSwipeRefreshLayout srl;

    private HomeCoursePresenter homeCoursePresenter;
    private UserBean userDesBean;
    private RecommendBean mRecommendBean;
    private RecommendArticleAdapter mRecommendArticleAdapter;
    private RecommendArticleAdapter mRecommendAllListAdapter;
    private LibraryGridViewAdapter mLibraryGridViewAdapter;
    /**
     * Holds the same list passed to the grid adapter, so a grid position indexes straight into it.
     */
    private List<RecommendTypesBean> mRecommendTypesList;
    private String typeArtirt = "-1";    //推荐分类id

    /**
     * Created on the first call of showGradeListDialog and reused afterwards.
     */
    private EasyPopup instrumentDialog;
    InstrumentTypeAdapter instrumentTypeAdapter;
    private AppGlobalCache globalCache;

    /**
     * Stays null until loadData has read it from the cache or the grade fetch has returned, and
     * the grade picker does nothing while it is null or empty.
     */
    private List<GradeBean> gradeList;
    /**
     * 0 means no grade chosen yet; loadData then takes the user's saved grade level or, failing
     * that, the first grade in gradeList.
     */
    private int gradeId;
    /**
     * These three lists are replaced with the server lists when grades are fetched, and each one
     * is saved under its own cache key.
     */
    private List<GradeBean> smallList = new ArrayList<>();
    private List<GradeBean> halfList = new ArrayList<>();
    private List<GradeBean> highList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comp_library);
    }

    @Override
    public void initView() {
        globalCache = AppGlobalCache.getInstance();
        srl = (VpSwipeRefreshLayout) mContentView.findViewById(R.id.srl);
        tv_music_more = (TextView) mContentView.findViewById(R.id.tv_music_more);
        tv_tun_more = (TextView) mContentView.findViewById(R.id.tv_tun_more);
        iv_action_back = (ImageView) mContentView.findViewById(R.id.iv_action_back);
        iv_action_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        homeCoursePresenter = new HomeCoursePresenter();
        userDesBean = UserInfoNewUtil.getUserInfo(mContext);
        svpBanner = (XBanner) mContentView.findViewById(R.id.bannerView);

        // For example, a 1080 px screen where 15 dp is 45 px gives width 1080 − 90 = 990 and a
        // banner height of 990 / 2.46 ≈ 402 px.
        int width = AppUtil.getScreenWidth(mContext) - 2 * (int) AppUtil.dip2px(mContext, 15);
        int svp_height = (int) (width / 2.46);// 广告的宽、高比为:246:100
        ViewGroup.LayoutParams layoutParams = svpBanner.getLayoutParams();
        layoutParams.height = svp_height;
        svpBanner.setLayoutParams(layoutParams);

        ivEvidence = (TextView) mContentView.findViewById(R.id.iv_evidence);
        rv_recommend_article = (RecyclerView) mContentView.findViewById(R.id.rv_recommend_article);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv_recommend_article.setLayoutManager(layoutManager);
        rv_recommend_article.setNestedScrollingEnabled(false);
        mRecommendArticleAdapter = new RecommendArticleAdapter(0, mContext);
        rv_recommend_article.setAdapter(mRecommendArticleAdapter);

        rv_recommend_allList = (RecyclerView) mContentView.findViewById(R.id.rv_recommend_allList);
        LinearLayoutManager allLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv_recommend_allList.setLayoutManager(allLayoutManager);
        rv_recommend_allList.setNestedScrollingEnabled(false);
        mRecommendAllListAdapter = new RecommendArticleAdapter(1, mContext);
        rv_recommend_allList.setAdapter(mRecommendAllListAdapter);

        gv_no_list_grid = (GridView) mContentView.findViewById(R.id.gv_no_list_grid);
        mLibraryGridViewAdapter = new LibraryGridViewAdapter(mContext);
        gv_no_list_grid.setAdapter(mLibraryGridViewAdapter);

        gv_no_list_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid selection is updated and redrawn before the reload, so the highlight
                // changes even while the new data is still loading.
                mLibraryGridViewAdapter.setSelectItem(position);
                mLibraryGridViewAdapter.notifyDataSetChanged();
                // The new type id is used by the recommendation request inside loadData and by
                // both "more" screens.
                typeArtirt = mRecommendTypesList.get(position).id;
                loadData();
            }
        });


        ivEvidence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ConClickUtil reports as too fast are dropped, so one burst of taps
                // cannot open the popup twice.
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                showGradeListDialog();
            }
        });

        tv_music_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both "more" links open the same list screen with the current grade and type and
                // differ only in the boutique extra: "0" here, "1" below.
                Intent mIntent = new Intent(mContext, FreeCompLibraryListActivity.class);
                mIntent.putExtra("gradeId", String.valueOf(gradeId));
                mIntent.putExtra("boutique", "0");
                mIntent.putExtra("typeArtirt", typeArtirt);
                startActivity(mIntent);
            }
        });
        tv_tun_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mContext, FreeCompLibraryListActivity.class);
                mIntent.putExtra("gradeId", String.valueOf(gradeId));
                mIntent.putExtra("boutique", "1");
                mIntent.putExtra("typeArtirt", typeArtirt);
                startActivity(mIntent);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initEventData() {

    }

    @Override
    public void bindEvent() {
        mRecommendAllListAdapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<RecommendArticleBean>() {
            @Override
            public void onItemClick(View view, RecommendArticleBean bean, int position) {

                // The boutique list and the all-items list open the same detail screen with the
                // same extras.
                Intent mIntent = new Intent(mContext, HeadCompLibraryDesActivity.class);
                mIntent.putExtra("id", bean.id);
                // The title extra carries the result of TripesDesUtils.decode3Des on bean.title,
                // not the raw field.
                mIntent.putExtra("title", TripesDesUtils.decode3Des(bean.title));
                mIntent.putExtra("clickNum", bean.clickNum);
                mIntent.putExtra("zanNum", bean.zanNum);
                mIntent.putExtra("author", bean.author);
                startActivity(mIntent);
            }
        });

        mRecommendArticleAdapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<RecommendArticleBean>() {
            @Override
            public void onItemClick(View view, RecommendArticleBean bean, int position) {
                Intent mIntent = new Intent(mContext, HeadCompLibraryDesActivity.class);
                mIntent.putExtra("id", bean.id);
                mIntent.putExtra("title", TripesDesUtils.decode3Des(bean.title));
                mIntent.putExtra("clickNum", bean.clickNum);
                mIntent.putExtra("zanNum", bean.zanNum);
                mIntent.putExtra("author", bean.author);
                startActivity(mIntent);
            }
        });

        svpBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The cast holds because loadData passes setBannerData only lists of BannerBean; a
                // banner with an empty target URL ignores the tap.
                BannerBean bannerBean = (BannerBean) model;
                String targetUrl = bannerBean.getTargetUrl();
                if (!TextUtils.isEmpty(targetUrl)) {
                    Intent intent = new Intent(mContext, WebUrlActivity.class);
                    intent.putExtra("url", targetUrl);
                    mContext.startActivity(intent);
                }
            }
        });

        svpBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                BannerBean bannerBean = (BannerBean) model;
                String bannerUrl = bannerBean.getBannerUrl();
                // The same mipmap is shown while loading and on error; mContext is cast to
                // Activity for Glide.
                Glide.with((Activity) mContext)
                        .load(bannerUrl)
                        .placeholder(R.mipmap.banner1)
                        .error(R.mipmap.banner1)
                        .into((ImageView) view);
            }
        });
    }

    @Override
    public void loadData() {
        // Both callbacks stop the pull-to-refresh spinner and close the progress dialog, whichever
        // request finishes first.
        homeCoursePresenter.getBannerData(new DataListResponseCallback<BannerBean>() {
            @Override
            public void onResponseSuccess(List<BannerBean> dataList) {
                cancelProgressDialog();
                srl.setRefreshing(false);
                // A null or empty result leaves the current banner data in place, and auto-play
                // runs only when there are at least two banners.
                if (dataList != null && dataList.size() > 0) {
                    svpBanner.setAutoPlayAble(dataList.size() > 1);
                    svpBanner.setBannerData(dataList);
                }
            }

            @Override
            public void onResponseFail(String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                srl.setRefreshing(false);
                cancelProgressDialog();
            }
        });

        // The user profile is tried before the grade lists, so a saved grade level wins over the
        // first cached grade.
        if (gradeId == 0) {
            String commonGradeLevel = userDesBean.getGradeLevel();
            if (!TextUtils.isEmpty(commonGradeLevel)) {
                gradeId = Integer.parseInt(commonGradeLevel);
                ivEvidence.setText(userDesBean.getGradeLevelText());
            }
        }
        // The "All" key returns the cached grades as one list; a null or empty result counts as a
        // cache miss and triggers the network fetch below.
        List<GradeBean> allSelectGradeList = globalCache.getGradeList(CompLibraryActivity.this, "All");
        if (allSelectGradeList != null && allSelectGradeList.size() > 0) {
            gradeList = allSelectGradeList;
            // Reached only when the profile had no grade level, in which case the first cached
            // grade becomes the default and its text is shown.
            if (gradeId == 0) {
                String commonGradeLevel = userDesBean.getGradeLevel();
                if (!TextUtils.isEmpty(commonGradeLevel)) {
                    gradeId = Integer.parseInt(commonGradeLevel);
                    ivEvidence.setText(userDesBean.getGradeLevelText());
                } else {
                    gradeId = gradeList.get(0).getGradeId();
                    ivEvidence.setText(gradeList.get(0).getGradeText());
                }
            }
        } else {
            // On a cache miss the three grade groups are fetched and cached for one day each, then
            // read back joined as gradeList.
            homeCoursePresenter.getGradeLists(new DataResponseCallback<GradeClassBean>() {

                @Override
                public void onResponseSuccess(GradeClassBean data) {
                    // A null response leaves gradeList and gradeId unchanged, so the picker stays
                    // disabled until a later loadData succeeds.
                    if (data != null) {
                        smallList = data.getSmall();
                        halfList = data.getHalf();
                        highList = data.getHigh();
                        globalCache.saveGradeList(CompLibraryActivity.this, smallList, "smallList", AppGlobalCache.Time_OneDay);
                        globalCache.saveGradeList(CompLibraryActivity.this, halfList, "halfList", AppGlobalCache.Time_OneDay);
                        globalCache.saveGradeList(CompLibraryActivity.this, highList, "highList", AppGlobalCache.Time_OneDay);
                        gradeList = globalCache.getGradeList(CompLibraryActivity.this, "All");

                        if (gradeId == 0) {
                            String commonGradeLevel = userDesBean.getGradeLevel();
                            if (!TextUtils.isEmpty(commonGradeLevel)) {
                                gradeId = Integer.parseInt(commonGradeLevel);
                                ivEvidence.setText(userDesBean.getGradeLevelText());
                            } else {
                                // With no saved user grade the first entry becomes the default.
                                gradeId = gradeList.get(0).getGradeId();
                                ivEvidence.setText(gradeList.get(0).getGradeText());
                            }
                        }
                    }
                }

                @Override
                public void onResponseFail(String msg) {
                }
            });
        }

        // The dialog is closed by both recommendation callbacks and also by the banner callbacks.
        showProgressDialog("请稍后...");
        // String.valueOf(gradeId) is evaluated here, so a grade set later by the asynchronous
        // grade callback only takes effect on the next loadData; until then an unset grade goes
        // out as "0".
        homeCoursePresenter.getRecommendLists("", typeArtirt, String.valueOf(gradeId), "", "", "", "", new DataResponseCallback<RecommendBean>() {
            @Override
            public void onResponseSuccess(RecommendBean recommendBean) {
                cancelProgressDialog();
                if (recommendBean != null) {
                    mRecommendBean = recommendBean;
                    // Each list is replaced only when the server sent it, so a missing list keeps
                    // what the adapter already shows.
                    if (mRecommendBean.boutiqueList != null) {
                        mRecommendArticleAdapter.setDatas(mRecommendBean.boutiqueList);
                    }
                    if (mRecommendBean.allList != null) {
                        mRecommendAllListAdapter.setDatas(mRecommendBean.allList);
                    }
                }
            }

            @Override
            public void onResponseFail(String msg) {
                cancelProgressDialog();
            }
        });

        // The type list is read from the cache first; on a miss it is fetched and saved for one
        // day.
        List<RecommendTypesBean> allSelectList = globalCache.getCompositionTypeList(CompLibraryActivity.this);
        if (allSelectList != null && allSelectList.size() > 0) {
            mRecommendTypesList = allSelectList;
            mLibraryGridViewAdapter.setData(allSelectList);
            // typeArtirt starts as "-1", so the first type is selected here only when typeArtirt
            // has become empty.
            if (TextUtils.isEmpty(this.typeArtirt)) {
                this.mLibraryGridViewAdapter.setSelectItem(0);
                this.typeArtirt = this.mRecommendTypesList.get(0).id;
                mLibraryGridViewAdapter.notifyDataSetChanged();
            }
        } else {
            homeCoursePresenter.getTypesLists(new DataListResponseCallback<RecommendTypesBean>() {
                @Override
                public void onResponseSuccess(List<RecommendTypesBean> dataList) {
                    if (dataList != null && dataList.size() > 0) {
                        // The list is cached before it is used, so the next loadData finds it in
                        // the cache and skips this request.
                        globalCache.saveCompositionTypeList(CompLibraryActivity.this, dataList, AppGlobalCache.Time_OneDay);
                        mRecommendTypesList = dataList;
                        mLibraryGridViewAdapter.setData(mRecommendTypesList);
                        if (TextUtils.isEmpty(typeArtirt)) {
                            mLibraryGridViewAdapter.setSelectItem(0);
                            typeArtirt = mRecommendTypesList.get(0).id;
                            mLibraryGridViewAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onResponseFail(String msg) {
                }
            });
        }
    }


    //显示年级选择dialog
    private void showGradeListDialog() {
        // Nothing opens until loadData has filled gradeList.
        if (gradeList == null || gradeList.size() == 0) {
            return;
        }

        // Initial selection marks are set only while the popup is being built; later changes go
        // through instrumentTypeAdapter.selectItem in the row listener.
        if (instrumentDialog == null) {
            instrumentDialog = new EasyPopup(mContext)
                    .setContentView(R.layout.dialog_instrument_list)
                    .setFocusAndOutsideEnable(true)
                    .setAnimationStyle(R.style.TopPopAnim)
                    .createPopup();
            ListView instrumentLv = (ListView) instrumentDialog.getView(R.id.instrumentLv);
            instrumentTypeAdapter = new InstrumentTypeAdapter(mContext);
            instrumentLv.setAdapter(instrumentTypeAdapter);
            // With no grade chosen yet, the first entry becomes both gradeId and the marked row.
            if (gradeId == 0) {
                gradeId = gradeList.get(0).getGradeId();
                gradeList.get(0).setSelect(true);
            } else {
                // Every entry whose id equals gradeId is marked; when none matches, no row starts
                // selected.
                for (int i = 0; i < gradeList.size(); i++) {
                    if (gradeList.get(i).getGradeId() == gradeId) {
                        gradeList.get(i).setSelect(true);
                    }
                }
            }
            instrumentTypeAdapter.setDatas(gradeList);
            instrumentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    instrumentTypeAdapter.selectItem(position);
                    ivEvidence.setText(gradeList.get(position).getGradeText());
                    gradeId = gradeList.get(position).getGradeId();
                    instrumentDialog.dismiss();
                    // Choosing a grade updates the label and gradeId first, so the reload requests
                    // recommendations for the new grade.
                    loadData();
                }
            });
        }
        // The popup drops below the grade label, shifted 20 dp to the left.
        instrumentDialog.showAsDropDown(ivEvidence, -AppUtil.dip2px(mContext, 20), 0);
    }

}
