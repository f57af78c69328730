/*
 * Shows a paged list of articles fetched through HomeCoursePresenter, filtered by the boutique
 * flag and grade id from the launching intent and by a type id that the user picks. The type id
 * can come from a grid of types, loaded again on every onResume, or from a picker screen started
 * with request code 1001. Every change of type, and the button that clears the city, resets to
 * page 1 and calls loadData, while pulling up for more asks for the next page. Pages build up in
 * mList, which is handed whole to the list adapter after each successful response.
 */
package com.almelin.student.view.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.almelin.student.R;
import com.almelin.student.RecommendTypesBean;
import com.almelin.student.bean.RecommendArticleBean;
import com.almelin.student.bean.RecommendBean;
import com.almelin.student.other.adapter.LibraryGridViewAdapter;
import com.almelin.student.other.adapter.RecommendArticleAdapter;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.agricu.AgricutypeActiviity;
import com.almelin.student.view.newpage.utils.Const;
import com.google.gson.Gson;
import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 免费作文库列表
 * <p>
 * 筛选所属年级
 * 筛选种植类别
 * 筛选当前城市种植
 */
public class FreeCompLibraryListActivity extends AppBaseActivity {


    private RecyclerView rv_recommend_article;
    private ImageView iv_action_back;
    private SpringView springView;
    /**
     * Rows from every page loaded so far; cleared only when a page-1 response arrives, so old rows
     * stay on screen while a new filter is loading.
     */
    private List<RecommendArticleBean> mList = new ArrayList<>();
    private HomeCoursePresenter homeCoursePresenter;
    private String boutique;
    private RecommendArticleAdapter mRecommendAllListAdapter;
    /**
     * 1-based page index sent to the server; it must be set back to 1 before any reload that
     * should replace the list rather than append to it.
     */
    private int currentPage = 1;
    /**
     * Current type filter as a string id; it is sent as-is in every list request.
     */
    private String typeArtirt;
    private String gradeId;
    private LibraryGridViewAdapter mLibraryGridViewAdapter;
    private List<RecommendTypesBean> mRecommendTypesList;
    private GridView gv_no_list_grid;
    /**
     * Page size goes to the presenter as a string, the same way as the page number.
     */
    private String pageSize = "10";
    private RecommendBean mRecommendBean;
    /**
     * Tapping this row opens the type picker screen.
     */
    LinearLayout line_sign_no;
    TextView text_typename;

    TextView text_city;//显示当前的城市
    ImageView image_clone;//不需要筛选
    TextView tvBarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complibrary_free);
    }

    @Override
    public void initView() {
        iv_action_back = (ImageView) mContentView.findViewById(R.id.iv_action_back);
        springView = (SpringView) findViewById(R.id.springview);

        iv_action_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        gradeId = getIntent().getStringExtra("gradeId");
        // Starts as "-1", so onResume highlights a grid cell only if some type has the id "-1".
        typeArtirt = String.valueOf(-1);
        boutique = getIntent().getStringExtra("boutique");

        line_sign_no = (LinearLayout) mContentView.findViewById(R.id.line_sign_no);
        text_typename = (TextView) mContentView.findViewById(R.id.text_typename);

        text_city = (TextView) mContentView.findViewById(R.id.text_city);
        image_clone = (ImageView) mContentView.findViewById(R.id.image_clone);
        tvBarTitle = (TextView) mContentView.findViewById(R.id.tvBarTitle);


        // boutique decides the title here, the adapter mode below and the detail "type" extra in
        // bindEvent; it is read from the intent just above and used without a null check.
        if (boutique.equals("1")) {
            tvBarTitle.setText("置顶信息");
        } else {

            tvBarTitle.setText("全部信息");
        }

        // The city label reads the static Const.adressnongye, which other screens can also set;
        // the clear button is shown only while it holds a value.
        if (!TextUtils.isEmpty(Const.adressnongye)) {
            image_clone.setVisibility(View.VISIBLE);
            text_city.setText("当前城市：" + Const.adressnongye);
        } else {
            image_clone.setVisibility(View.GONE);
            text_city.setText("当前城市：全国"); //查的查全国并不是一个城市
        }
        homeCoursePresenter = new HomeCoursePresenter();
        gv_no_list_grid = (GridView) mContentView.findViewById(R.id.gv_no_list_grid);

        mLibraryGridViewAdapter = new LibraryGridViewAdapter(mContext);
        gv_no_list_grid.setAdapter(mLibraryGridViewAdapter);


        gv_no_list_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlight the tapped cell first, then take the id from mRecommendTypesList at
                // the same position, so grid order and list order must match.
                mLibraryGridViewAdapter.setSelectItem(position);
                mLibraryGridViewAdapter.notifyDataSetChanged();
                typeArtirt = mRecommendTypesList.get(position).id;
                // Back to page 1 so that loadData replaces the list instead of appending the new
                // type's rows.
                currentPage = 1;
                loadData();
            }
        });

        rv_recommend_article = (RecyclerView) mContentView.findViewById(R.id.rv_recommend_article);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv_recommend_article.setLayoutManager(manager);
        rv_recommend_article.setNestedScrollingEnabled(false);
        // The adapter is built with mode 2 when boutique is "1" and with mode 1 otherwise.
        if (boutique.equals("1")) {
            mRecommendAllListAdapter = new RecommendArticleAdapter(2, mContext);
        } else {
            mRecommendAllListAdapter = new RecommendArticleAdapter(1, mContext);
        }

        rv_recommend_article.setAdapter(mRecommendAllListAdapter);

        springView.setFooter(new AliFooter(mContext, false));
        // Pulling down only closes the refresh indicator after 1000 ms and requests nothing; only
        // pulling up loads data.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                // The page number goes up before the request is sent; a failed request rolls it
                // back, so the next pull asks for the same page again.
                currentPage++;
                loadData();
            }
        });

        image_clone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                image_clone.setVisibility(View.GONE);
                // Empties the shared static city field, so any later reader of Const.adressnongye
                // also sees no city, then reloads from page 1.
                Const.adressnongye = "";
                text_city.setText("当前城市：全国");
                currentPage = 1;
                loadData();

            }
        });

        line_sign_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mInet = new Intent(mContext, AgricutypeActiviity.class);
                // Request code 1001 is the one onActivityResult checks for before it accepts a
                // picked type.
                startActivityForResult(mInet, 1001);
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are handled only for RESULT_OK together with request 1001; a null intent is
        // ignored and the current filter stays unchanged.
        switch (resultCode) {

            case Activity.RESULT_OK:

                if (requestCode == 1001) {
                    if (data == null) {
                        return;
                    } else {
                        currentPage = 1;
                        // The picker returns an int id that is turned into the string filter, so
                        // id 7 becomes "7", and a missing extra gives "0".
                        typeArtirt = String.valueOf(data.getIntExtra("id", 0));
                        String tidName = data.getStringExtra("name");
                        text_typename.setText(tidName);
                        loadData();

                    }

                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Types are fetched again on every resume, including after returning from the picker; an
        // empty or failed response leaves the grid as it was.
        homeCoursePresenter.getTypesLists(new DataListResponseCallback<RecommendTypesBean>() {
            @Override
            public void onResponseSuccess(List<RecommendTypesBean> result) {

                if (result != null && result.size() > 0) {
                    mRecommendTypesList = result;
                    mLibraryGridViewAdapter.setData(mRecommendTypesList);

                    // With no current type, the first type becomes both the highlighted cell and
                    // the filter; otherwise the cell whose id matches the current filter is
                    // highlighted.
                    if (typeArtirt == null || typeArtirt == "") {
                        mLibraryGridViewAdapter.setSelectItem(0);
                        typeArtirt = mRecommendTypesList.get(0).id;
                    } else {
                        for (int i = 0; i < mRecommendTypesList.size(); i++) {

                            if (mRecommendTypesList.get(i).id.equals(typeArtirt)) {
                                mLibraryGridViewAdapter.setSelectItem(i);
                                typeArtirt = mRecommendTypesList.get(i).id;
                            }

                        }
                    }
                    mLibraryGridViewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onResponseFail(String msg) {

            }
        });
    }

    @Override
    public void bindEvent() {
        // Needs the adapter that initView creates; the detail screen gets the tapped row as Gson
        // JSON under "details".
        mRecommendAllListAdapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<RecommendArticleBean>() {
            @Override
            public void onItemClick(View view, RecommendArticleBean item, int position) {
                Intent mIntent = new Intent(mContext, HeadCompLibraryDesActivity.class);
                String jsonString = new Gson().toJson(mRecommendAllListAdapter.getDatas().get(position));
                mIntent.putExtra("details", jsonString);
                // The detail screen gets type 0 when boutique is "0" and type 1 for any other
                // value.
                if (boutique.equals("0")) {
                    mIntent.putExtra("type", 0);
                } else {
                    mIntent.putExtra("type", 1);
                }

                startActivity(mIntent);

            }
        });
    }

    @Override
    public void initEventData() {

    }

    @Override
    public void loadData() {
        showProgressDialog("加载中");

        // The request carries boutique, type, grade, page and page size; the page number is sent
        // as a string.
        homeCoursePresenter.getMoreLists(boutique, typeArtirt, gradeId, currentPage + "", pageSize, new DataListResponseCallback<RecommendArticleBean>() {
            @Override
            public void onResponseSuccess(List<RecommendArticleBean> result) {

                cancelProgressDialog();
                // On page 1 the old rows are dropped before the response is applied, so for
                // example a type change with 25 rows shown starts again from the rows in the new
                // response.
                if (currentPage == 1 && mList.size() > 0) {
                    mList.clear();
                }


                if (result != null && result.size() > 0) {

                    mList.addAll(result);
                    mRecommendAllListAdapter.setDatas(mList);
                    // setDatas has already handed over the full list, so the adapter is told the
                    // whole data set changed.
                    mRecommendAllListAdapter.notifyDataSetChanged();
                } else {

                    // An empty page 1 still pushes the cleared list to the adapter so that stale
                    // rows disappear; an empty later page keeps the rows and only shows the toast.
                    if (currentPage == 1) {
                        mRecommendAllListAdapter.setDatas(mList);
                        mRecommendAllListAdapter.notifyDataSetChanged();
                    }
                    showToast("无更多数据...");
                }
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onResponseFail(String msg) {

                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                // Page 1 is never decremented, so a failed first load leaves currentPage at 1.
                if (currentPage > 1) {
                    currentPage--;
                }
                cancelProgressDialog();
                showToast(msg);
                springView.onFinishFreshAndLoad();
            }
        });

    }


}
