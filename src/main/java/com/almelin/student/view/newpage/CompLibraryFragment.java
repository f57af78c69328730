/*
 * Shows a screen with a banner carousel and two lists of recommendation articles, a boutique list
 * and an all list, filtered by type, grade and region. loadData is the central refresh: it fetches
 * banners, works out gradeId from the user profile or the cached grade list, requests
 * recommendations with the current type, grade and four region ids, and fills the type grid from
 * cache or network. Each filter control (grid tap, grade popup, region clear button, and the
 * results of the type chooser 1001 and address chooser 1002) updates its field and then calls
 * loadData again. bindEvent attaches listeners to the adapters and banner that initView creates,
 * so initView has to run before it.
 */
package com.almelin.student.view.newpage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.almelin.student.other.widget.easy_popup_window.EasyPopup;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.test.json.bean.BannerBean;
import com.almelin.student.test.json.bean.UserBean;
import com.almelin.student.view.about_my.WebUrlActivity;
import com.almelin.student.view.fragment.BaseFragment;
import com.almelin.student.view.home.FreeCompLibraryListActivity;
import com.almelin.student.view.home.HeadCompLibraryDesActivity;
import com.almelin.student.view.newpage.agricu.AgricutypeActiviity;
import com.almelin.student.view.newpage.agricu.FaBuActivity;
import com.almelin.student.view.newpage.agricu.activity.AdressChoose2Activity;
import com.almelin.student.view.newpage.utils.Const;
import com.google.gson.Gson;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the filter state (typeArtirt, gradeId and the four region ids) in fields, so every
 * loadData call sends the latest choices.
 */
public class CompLibraryFragment extends BaseFragment {
    TextView tvBarTitle;
    private AppGlobalCache globalCache;
    /**
     * ivEvidence shows the current grade's text and is also the anchor the grade popup drops down
     * from.
     */
    private TextView tv_music_more, tv_tun_more, ivEvidence;
    private ImageView iv_action_back;
    private XBanner svpBanner;
    /**
     * Zero means no grade is chosen yet. loadData and showGradeListDialog fill it from the profile
     * or from the first grade in the list.
     */
    private int gradeId;
    private RecyclerView rv_recommend_article, rv_recommend_allList;
    private GridView gv_no_list_grid;
    ImageView image_clone;
    // 精品推荐
    private RecommendArticleAdapter mRecommendArticleAdapter;
    /**
     * Built with mode 1, while the boutique adapter uses mode 0.
     */
    private RecommendArticleAdapter mRecommendAllListAdapter;
    // 筛选类型
    private List<RecommendTypesBean> mRecommendTypesList;
    private LibraryGridViewAdapter mLibraryGridViewAdapter;
    private HomeCoursePresenter homeCoursePresenter;
    private List<GradeBean> gradeList;
    /**
     * The three grade groups returned by the network. Each is saved under its own cache key.
     */
    private List<GradeBean> smallList = new ArrayList<>();
    private List<GradeBean> halfList = new ArrayList<>();
    private List<GradeBean> highList = new ArrayList<>();
    private UserBean userDesBean;
    private RecommendBean mRecommendBean;
    /**
     * Created once, on first use in showGradeListDialog, and reused after that.
     */
    private EasyPopup instrumentDialog;
    InstrumentTypeAdapter instrumentTypeAdapter;
    TextView text_typename,text_city;
    LinearLayout line_sign_no,line_fabu,line_quanguo;

    /**
     * The type filter sent with each recommendation request. It starts as "-1" and is replaced by
     * a grid tap or by the id returned from the type chooser.
     */
    private String typeArtirt = "-1";
    @Override
    public int onSetLayoutId() {
        return R.layout.frg_comp_library;
    }

    @Override
    public void afterSetLayoutId() {

    }

    @Override
    public void initView() {
        globalCache = AppGlobalCache.getInstance();
        tvBarTitle=mContentView.findViewById(R.id.tvBarTitle);
        tv_music_more = mContentView.findViewById(R.id.tv_music_more);
        tv_tun_more = mContentView.findViewById(R.id.tv_tun_more);
        iv_action_back = mContentView.findViewById(R.id.iv_action_back);
        iv_action_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        line_sign_no=mContentView.findViewById(R.id.line_sign_no);
        text_typename=mContentView.findViewById(R.id.text_typename);
        text_city=mContentView.findViewById(R.id.text_city);
        image_clone=mContentView.findViewById(R.id.image_clone);
        line_fabu=mContentView.findViewById(R.id.line_fabu);
        line_quanguo=mContentView.findViewById(R.id.line_quanguo);
        // 源数据
        homeCoursePresenter = new HomeCoursePresenter();
        userDesBean = UserInfoNewUtil.getUserInfo(mContext);

        // 轮播图
        svpBanner = mContentView.findViewById(R.id.bannerView);
        // 根据banner图片比例适配空间高度
        int paddingDis = AppUtil.dip2px(mContext, 15);
        // The banner spans the screen width minus 15dp on each side, and its height keeps a 2.46:1
        // ratio. For example, a 1080px screen at density 3 gives padding 45, width 990 and height
        // 402.
        int with = (int) (AppUtil.getScreenWidth(mContext) - paddingDis * 2);
        int height = (int) (with / 2.46);
        ViewGroup.LayoutParams params = svpBanner.getLayoutParams();
        params.height = height;
        svpBanner.setLayoutParams(params);
        ivEvidence = mContentView.findViewById(R.id.iv_evidence);
        // 精品推荐
        rv_recommend_article = mContentView.findViewById(R.id.rv_recommend_article);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recommend_article.setLayoutManager(mLayoutManager);
        rv_recommend_article.setNestedScrollingEnabled(false);
        // Mode 0 is used for the boutique list; the all list below uses mode 1.
        mRecommendArticleAdapter = new RecommendArticleAdapter(0, mContext);
        rv_recommend_article.setAdapter(mRecommendArticleAdapter);
        // 全部列表
        rv_recommend_allList = mContentView.findViewById(R.id.rv_recommend_allList);
        LinearLayoutManager mRecommendAllList = new LinearLayoutManager(mContext);
        mRecommendAllList.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recommend_allList.setLayoutManager(mRecommendAllList);
        rv_recommend_allList.setNestedScrollingEnabled(false);
        mRecommendAllListAdapter = new RecommendArticleAdapter(1, mContext);
        rv_recommend_allList.setAdapter(mRecommendAllListAdapter);


        // 分类筛选
        gv_no_list_grid = mContentView.findViewById(R.id.gv_no_list_grid);
        mLibraryGridViewAdapter = new LibraryGridViewAdapter(mContext);
        gv_no_list_grid.setAdapter(mLibraryGridViewAdapter);
        // A tap highlights the chosen type, stores its id as the type filter and reloads, keeping
        // the current grade and region.
        gv_no_list_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mLibraryGridViewAdapter.setSelectItem(position);
                mLibraryGridViewAdapter.notifyDataSetChanged();
                typeArtirt = mRecommendTypesList.get(position).id;
                loadData();
            }
        });
        image_clone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                image_clone.setVisibility(View.GONE);
                // Clearing the shared agricultural address and the picked region resets the city
                // filter to nationwide before reloading.
                Const.adressnongye="";
                // Zeroed region ids are sent as "0" in the next recommendation request.
                shengid = shiid = quid = zhenid = 0;
                text_city.setText("当前城市：全国");
                loadData();
            }
        });
        ivEvidence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so the popup is not toggled several times.
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                showGradeListDialog();
            }
        });
        // 跳转全部列表界面
        tv_music_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FreeCompLibraryListActivity.class);
                // gradeId is passed as a string, so it is "0" when no grade has been resolved yet.
                intent.putExtra("gradeId", String.valueOf(gradeId));
                // The same list screen opens with boutique "-1" for the all list and "1" for the
                // boutique list.
                intent.putExtra("boutique", "-1");
                startActivity(intent);
            }
        });
        line_quanguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AdressChoose2Activity.class);
                // The chosen region comes back in onActivityResult under request code 1002.
                startActivityForResult(intent, 1002);
            }
        });
        // 跳转精品列表界面
        tv_tun_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FreeCompLibraryListActivity.class);
                intent.putExtra("gradeId", String.valueOf(gradeId));
                intent.putExtra("boutique", "1");
                startActivity(intent);
            }
        });
        line_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FaBuActivity.class);
                startActivity(intent);
            }
        });
        line_sign_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AgricutypeActiviity.class);
                // The chosen type comes back in onActivityResult under request code 1001.
                startActivityForResult(intent, 1001);
            }
        });

    }
    /**
     * Reads the shared agricultural address. A non-empty value shows the clear button, puts the
     * address in the city label and reloads. An empty value shows the nationwide label and does
     * not reload.
     */
    public void initComplCity() {
        if (!TextUtils.isEmpty(Const.adressnongye)) {
            image_clone.setVisibility(View.VISIBLE);
            text_city.setText("当前城市："+Const.adressnongye);
           loadData();

        } else {
            image_clone.setVisibility(View.GONE);
            text_city.setText("当前城市：全国");
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads every time the fragment starts. On return from a chooser, loadData can run both
        // here and in onActivityResult.
        loadData();
    }

    @Override
    public void bindEvent() {
        // 全部列表点击事件
        mRecommendAllListAdapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<RecommendArticleBean>() {
            @Override
            public void onItemClick(View v, RecommendArticleBean data, int position) {
                Intent intent = new Intent(mContext, HeadCompLibraryDesActivity.class);
                // Serializes the item at position from the adapter's own data to JSON for the
                // detail screen. The all list sends type 0, although its adapter was built with
                // mode 1.
                String jsonListString = new Gson().toJson(mRecommendAllListAdapter.getDatas().get(position));
                intent.putExtra("details", jsonListString);
                intent.putExtra("type",0);
                startActivity(intent);

            }
        });
        // 精品推荐点击事件
        mRecommendArticleAdapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<RecommendArticleBean>() {
            @Override
            public void onItemClick(View v, RecommendArticleBean data, int position) {
                Intent intent = new Intent(mContext, HeadCompLibraryDesActivity.class);
                String jsonListString = new Gson().toJson(mRecommendArticleAdapter.getDatas().get(position));
                intent.putExtra("details", jsonListString);
                // The boutique list sends type 1, although its adapter was built with mode 0.
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
        svpBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The model is cast to BannerBean because loadData feeds the banner with
                // BannerBean lists. An empty target URL makes the tap do nothing.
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
                // The same drawable is shown while loading and when the load fails.
                Glide.with(mContext).load(bannerUrl).placeholder(R.mipmap.banner1).error(R.mipmap.banner1).into((ImageView) view);
            }
        });
    }

    /**
     * Region ids returned by the address chooser. Zero means no level was chosen; the clear button
     * resets all four.
     */
    int shengid,shiid,quid,zhenid;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, where -1 is Activity.RESULT_OK. Cancelled or other results fall
        // to default and leave every filter unchanged.
        switch (resultCode) {
            case -1: // RESULT_OK

                if (requestCode == 1001) {
                    if (data != null) {
                // A missing id extra defaults to 0, which sets the type filter to "0".
                int id = data.getIntExtra("id",0);
                typeArtirt = String.valueOf(id);
                String flagjiname = data.getStringExtra("name");
                text_typename.setText(flagjiname);
                                loadData();
                    }

                }else if (requestCode == 1002) {
                    if (data != null) {
                        // Each missing level defaults to 0, the same value the clear button uses.
                        shengid = data.getIntExtra("shengid",0);
                        shiid = data.getIntExtra("shiid",0);
                        quid = data.getIntExtra("quid",0);
                        zhenid = data.getIntExtra("zhenid",0);
                        String adress2 = data.getStringExtra("adress2");
                        String jiedao = data.getStringExtra("jiedao");
                        text_city.setText("当前城市："+adress2);
                        // The bar title is built from the returned street name followed by a fixed
                        // suffix.
                        tvBarTitle.setText(jiedao+"同城网");
                        loadData();
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData() {
        // The banner callbacks also cancel the shared progress dialog that is shown later for the
        // recommendation request.
        homeCoursePresenter.getBannerData(new DataListResponseCallback<BannerBean>() {
            @Override
            public void onResponseSuccess(List<BannerBean> object) {
                cancelProgressDialog();
                if (object != null && object.size() > 0) {
                    // Auto-play is enabled only when there is more than one banner. A null or
                    // empty result keeps the banners already shown.
                    svpBanner.setAutoPlayAble(object.size() > 1);
                    svpBanner.setBannerData(object);
                }
            }

            @Override
            public void onResponseFail(String e) {
                Toast.makeText(mContext, e, Toast.LENGTH_SHORT).show();
                cancelProgressDialog();
            }
        });

        // 请求年级列表
        if (gradeId == 0) {
            String gradeIdStr = userDesBean.getGradeLevel();
            if (!TextUtils.isEmpty(gradeIdStr)) {
                gradeId = Integer.parseInt(gradeIdStr);
                ivEvidence.setText(userDesBean.getGradeLevelText());
            }

        }
        // The "All" key returns the combined cached grade list. A non-empty result skips the
        // network request.
        List<GradeBean> gradeList = globalCache.getGradeList(getActivity(), "All");
        if (gradeList != null && gradeList.size() > 0) {
            this.gradeList = gradeList;
            if (gradeId == 0) {
                String gradeIdStr = userDesBean.getGradeLevel();
                if (!TextUtils.isEmpty(gradeIdStr)) {
                    gradeId = Integer.parseInt(gradeIdStr);
                    ivEvidence.setText(userDesBean.getGradeLevelText());
                } else {
                    // With no profile grade, the first cached grade becomes the default.
                    GradeBean gradeBean = this.gradeList.get(0);
                    gradeId = gradeBean.getGradeId();
                    ivEvidence.setText(gradeBean.getGradeText());
                }
            }
        } else {
            // On a cache miss, the three grade groups are fetched and cached for one day under
            // separate keys, then read back joined as this.gradeList.
            homeCoursePresenter.getGradeLists(new DataResponseCallback<GradeClassBean>() {
                @Override
                public void onResponseSuccess(GradeClassBean object) {
                    if (object != null) {
                        smallList = object.getSmall();
                        halfList = object.getHalf();
                        highList = object.getHigh();
                        // Each group is cached for one day, so the "All" read above returns them
                        // until they expire.
                        globalCache.saveGradeList(getActivity(), smallList, "smallList", AppGlobalCache.Time_OneDay);
                        globalCache.saveGradeList(getActivity(), halfList, "halfList", AppGlobalCache.Time_OneDay);
                        globalCache.saveGradeList(getActivity(), highList, "highList", AppGlobalCache.Time_OneDay);
                        // Reads the three saved groups back through the combined "All" key.
                        CompLibraryFragment.this.gradeList = globalCache.getGradeList(getActivity(), "All");
                        if (gradeId == 0) {
                            String gradeIdStr = userDesBean.getGradeLevel();
                            if (!TextUtils.isEmpty(gradeIdStr)) {
                                gradeId = Integer.parseInt(gradeIdStr);
                                ivEvidence.setText(userDesBean.getGradeLevelText());
                            } else {
                                // With no grade level, the first grade in the list becomes the
                                // default.
                                gradeId = CompLibraryFragment.this.gradeList.get(0).getGradeId();
                                ivEvidence.setText(CompLibraryFragment.this.gradeList.get(0).getGradeText());
                            }
                        }
                    }
                }

                @Override
                public void onResponseFail(String e) {

                }
            });
        }
        // 请求推荐列表
        showProgressDialog("请稍后...");
        // Sends an empty first argument, then the type, grade and the four region ids, all as
        // strings. With nothing chosen, the grade and all four regions are sent as "0". The
        // gradeId is the value held when the request is made, so a grade resolved later in the
        // grade-list callback is only used by the next loadData.
        homeCoursePresenter.getRecommendLists("",typeArtirt ,
                String.valueOf(gradeId),String.valueOf(shengid),String.valueOf(shiid),String.valueOf(quid),String.valueOf(zhenid), new DataResponseCallback<RecommendBean>()
                {
            @Override
            public void onResponseSuccess(RecommendBean object) {
                cancelProgressDialog();
                if (object != null) {
                    mRecommendBean = object;
                    // A null list leaves that adapter's previous items on screen.
                    if (mRecommendBean.boutiqueList != null) {
                        mRecommendArticleAdapter.setDatas(mRecommendBean.boutiqueList);
                    }
                    if (mRecommendBean.allList != null) {
                        mRecommendAllListAdapter.setDatas(mRecommendBean.allList);
                    }
                }
            }

            @Override
            public void onResponseFail(String e) {
                cancelProgressDialog();
            }
        });

        // A non-empty cached type list fills the grid at once; otherwise the list is fetched and
        // cached for one day.
        List<RecommendTypesBean> recommendTypeList = globalCache.getCompositionTypeList(getActivity());

        if (recommendTypeList != null && recommendTypeList.size() > 0) {
            mRecommendTypesList = recommendTypeList;
            mLibraryGridViewAdapter.setData(recommendTypeList);
            // Selects the first type only when the type filter holds no value; a "-1" or chosen id
            // leaves the selection as it is.
            if (typeArtirt == null || typeArtirt == "") {
                mLibraryGridViewAdapter.setSelectItem(0);
                typeArtirt = mRecommendTypesList.get(0).id;
                mLibraryGridViewAdapter.notifyDataSetChanged();
            }
        } else {
            homeCoursePresenter.getTypesLists(new DataListResponseCallback<RecommendTypesBean>() {
                @Override
                public void onResponseSuccess(List<RecommendTypesBean> object) {
                    // A null or empty response leaves the grid and mRecommendTypesList unchanged.
                    if (object != null && object.size() > 0) {
                        globalCache.saveCompositionTypeList(getActivity(), object, AppGlobalCache.Time_OneDay);
                        mRecommendTypesList = object;
                        mLibraryGridViewAdapter.setData(mRecommendTypesList);
                        if (typeArtirt == null || typeArtirt == "") {
                            mLibraryGridViewAdapter.setSelectItem(0);
                            typeArtirt = mRecommendTypesList.get(0).id;
                            mLibraryGridViewAdapter.notifyDataSetChanged();
                        }

                    }
                }

                @Override
                public void onResponseFail(String e) {

                }
            });
        }

    }

    /**
     * Returns silently until a grade list has been loaded. The popup and its adapter are built
     * only on the first call, and the first call is the only time selection flags are set from
     * gradeId.
     */
    private void showGradeListDialog() {
        if (gradeList == null || gradeList.size() == 0) {
            return;
        }
        if (instrumentDialog == null) {
            instrumentDialog = new EasyPopup(mContext)
                    .setContentView(R.layout.dialog_instrument_list)
                    .setFocusAndOutsideEnable(true)
                    .setAnimationStyle(R.style.TopPopAnim)
                    .createPopup();
            ListView instrumentLv = instrumentDialog.getView(R.id.instrumentLv);
            instrumentTypeAdapter = new InstrumentTypeAdapter(mContext);
            instrumentLv.setAdapter(instrumentTypeAdapter);
            // With no grade yet, the first grade becomes both gradeId and the selected entry.
            if (gradeId == 0) {
                gradeId = gradeList.get(0).getGradeId();
                gradeList.get(0).setSelect(true);
            } else {
                // Marks every entry whose id equals gradeId as selected.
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
                    // Records the picked grade in the adapter, the label and gradeId, closes the
                    // popup and reloads with the new grade.
                    instrumentTypeAdapter.selectItem(position);
                    ivEvidence.setText(gradeList.get(position).getGradeText());
                    gradeId = gradeList.get(position).getGradeId();
                    instrumentDialog.dismiss();
                    loadData();
                }
            });
        }
        // Drops the popup below the grade label, shifted 20dp to the left.
        instrumentDialog.showAsDropDown(ivEvidence, -AppUtil.dip2px(mContext, 20), 0);
    }
}
