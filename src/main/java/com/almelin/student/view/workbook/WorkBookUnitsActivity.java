/*
 * Shows the units of one workbook in a vertical list and opens a unit's question screen when it is
 * tapped, unless the launch type is 1, in which case a toast is shown instead. The launch type is
 * read in onCreate, while bookNo, title and projectText are read from the intent in initView. Each
 * onResume reloads the units through the presenter, numbers them from 1, caches a non-empty list
 * for a day, and switches between the list and the no-data image. It also sets a mistake flag from
 * a cached count, and fetches and caches that count only when none is cached.
 */
package com.almelin.student.view.workbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.almelin.student.R;
import com.almelin.student.bean.MistakeCountBean;
import com.almelin.student.bean.WorkBookUnitsBean;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.other.adapter.WorkBookUnitsAdapter;
import com.almelin.student.other.cache.AppGlobalCache;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.widget.ToastUtils;
import com.almelin.student.presenter.WorkBookPresenter;
import com.almelin.student.view.AppBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class WorkBookUnitsActivity extends AppBaseActivity {

    private RecyclerView recyclerView;
    private TextView tvBarTitle;
    private String bookNo;
    private AppGlobalCache appGlobalCache;
    private WorkBookPresenter workBookPresenter;
    /**
     * Handed to the adapter once in initView; later loads clear and refill this same list
     * instance, so the adapter sees new data without being given a new list.
     */
    private List<WorkBookUnitsBean> unitsBeanList=new ArrayList<>();
    private WorkBookUnitsAdapter workBookUnitsAdapter;
    private ImageView iv_no_data;
    /**
     * Launch type from the "type" extra: 1 makes unit taps show a toast only, and any other value
     * opens the unit; it is also passed to the adapter.
     */
    private int mType=0;  //0 默认
    private String projectText="";
    private TextView tv_mistake_flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFromBundle();
        setContentView(R.layout.activity_workbookunits);
    }

    @Override
    public void initView() {
        this.appGlobalCache = AppGlobalCache.getInstance();
        this.workBookPresenter=new WorkBookPresenter();
        this.bookNo = getIntent().getStringExtra("bookNo");
        String title=getIntent().getStringExtra("title");
        this.projectText=getIntent().getStringExtra("projectText");
        // finishActivity is called without returning, so the view setup below still runs when
        // bookNo is missing or empty.
        if (TextUtils.isEmpty(bookNo)) {
            finishActivity();
        }
        findViewById(R.id.iv_action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        tvBarTitle =(TextView)findViewById(R.id.tvBarTitle);
        if (!TextUtils.isEmpty(title)){
            tvBarTitle.setText(title);
        }
        tv_mistake_flag=(TextView)findViewById(R.id.tv_mistake_flag);
        findViewById(R.id.tv_mistake).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WorkBookUnitsActivity.this, WorkBookErrorDetailActivity.class);
                intent.putExtra("bookNo", bookNo);
                startActivity(intent);
            }
        });
        recyclerView =(RecyclerView) findViewById(R.id.book_units_list);
        iv_no_data=(ImageView)findViewById(R.id.iv_no_data);
        workBookUnitsAdapter=new WorkBookUnitsAdapter(this);
        workBookUnitsAdapter.setType(mType);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(this,LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setNestedScrollingEnabled(false);
        workBookUnitsAdapter.setDatas(unitsBeanList);
        recyclerView.setAdapter(workBookUnitsAdapter);
        // With mType 1 a tap only shows a toast; otherwise WorkBookSubjectActivity opens with
        // bookNo, the unit's number, its unit text as the title, and projectText.
        workBookUnitsAdapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<WorkBookUnitsBean>() {
            @Override
            public void onItemClick(View itemView, WorkBookUnitsBean data, int position) {
                if (mType==1){
                    ToastUtils.makeText(mContext, "请到\"我的练习册\"去做题", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent=new Intent(WorkBookUnitsActivity.this,WorkBookSubjectActivity.class);
                    intent.putExtra("bookNo",bookNo);
                    intent.putExtra("unitNo",data.getNo());
                    intent.putExtra("title",data.getUnitText());
                    intent.putExtra("projectText",projectText);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initEventData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void bindEvent() {

    }

    public void initFromBundle(){
        Bundle extras = getIntent().getExtras();
        // Without extras mType keeps 0; Bundle.getInt also gives 0 when "type" is absent, so units
        // stay tappable either way.
        if (extras == null) return;
        mType=extras.getInt("type");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the units and the mistake flag when the user comes
        // back from another screen.
        getBookUnitsData();
    }

    public void getBookUnitsData(){
        // One cache entry per book, keyed by "WORKBOOK_UNIT_LIST" followed by bookNo.
        final String cacheKey= "WORKBOOK_UNIT_LIST"+bookNo;
        appGlobalCache.getListData(this,WorkBookUnitsBean.class,cacheKey);
        showProgressDialog("请稍等...");
        this.workBookPresenter.getBookUnits(this.bookNo, new DataListResponseCallback<WorkBookUnitsBean>() {

            @Override
            public void onResponseSuccess(List<WorkBookUnitsBean> data) {
                cancelProgressDialog();
                if (data!=null){
                    // orderNo is the 1-based position in the response, e.g. three units get 1, 2
                    // and 3.
                    for (int i=0;i<data.size();i++) {
                        data.get(i).setOrderNo((i+1));
                    }
                    // Only non-empty lists are cached, each for one day.
                    if (data.size()>0){
                        appGlobalCache.saveData(WorkBookUnitsActivity.this, data, cacheKey, AppGlobalCache.Time_OneDay);
                    }
                    // INVISIBLE keeps the list's layout space while the no-data image is shown in
                    // its place.
                    if (data.size()<=0){
                        recyclerView.setVisibility(View.INVISIBLE);
                        iv_no_data.setVisibility(View.VISIBLE);
                    }else {
                        recyclerView.setVisibility(View.VISIBLE);
                        iv_no_data.setVisibility(View.INVISIBLE);
                    }
                    // A null response skips this block, leaving the previous list and visibility
                    // as they were.
                    unitsBeanList.clear();
                    unitsBeanList.addAll(data);
                    workBookUnitsAdapter.notifyItemChanged(unitsBeanList.size());
                    workBookUnitsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onResponseFail(String errMsg) {
                // On failure the dialog closes and the error is toasted; the list shown before
                // stays.
                cancelProgressDialog();
                showToast(errMsg);
            }
        });
        // The mistake count is cached per book number.
        String count=appGlobalCache.getMistakeCount(this,bookNo);
        Log.i("wbunits","count="+count);
        // In the fetch branch the flag is only ever set visible, never hidden.
        if (TextUtils.isEmpty(count)){
            workBookPresenter.getMistakeCount(this.bookNo, new DataResponseCallback<MistakeCountBean>() {
                @Override
                public void onResponseSuccess(MistakeCountBean data) {
                    if (data!=null){
                        String count=data.getCount();
                        // An empty or "-1" count is neither shown nor cached, so the next resume
                        // fetches again.
                        if (!TextUtils.isEmpty(count) && !("-1".equals(count))){
                            // A count such as "3" shows the flag; "0" is cached without showing
                            // it.
                            if (Integer.valueOf(count)>0){
                                tv_mistake_flag.setVisibility(View.VISIBLE);
                            }
                            appGlobalCache.saveMistakeCount(WorkBookUnitsActivity.this,bookNo,count,AppGlobalCache.Time_OneDay);
                        }
                    }
                }

                // Failures are ignored: the flag keeps its visibility and nothing is cached, so
                // the next resume retries.
                @Override
                public void onResponseFail(String errMsg) {

                }
            });
        }else {
            // From the cache both states are set, e.g. a cached "0" hides the flag.
            if (Integer.valueOf(count)>0){
                tv_mistake_flag.setVisibility(View.VISIBLE);
            }else {
                tv_mistake_flag.setVisibility(View.INVISIBLE);
            }
        }
    }
}
