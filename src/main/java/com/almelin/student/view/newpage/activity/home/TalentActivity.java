/*
 * Shows a shop's list of qualification images. The shop number arrives as the "shopNo" intent
 * extra, a presenter fetches the entries for it, and TalentAdapter renders them in a RecyclerView.
 * Tapping an entry's image opens AmplifyActivity with that image's URL. When the fetch returns
 * null or an empty list, the empty-state layout is shown and the list layout is hidden.
 */
package com.almelin.student.view.newpage.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.almelin.student.R;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.activity.been.TalentBean;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;

import java.util.List;

public class TalentActivity extends AppBaseActivity implements OnRecyclerItemClickerListener {


    RecyclerView recy_answer;
    TalentAdapter adapter;
    private HomeCoursePresenter homeCoursePresenter;
    LinearLayout line_nomessage, line_list;
    List<TalentBean> lists;
    String shopNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talent);
    }

    @Override
    public void initView() {
        // This is read before initList runs, because initList requests data for this number
        // straight away. It is null if the extra is absent.
        shopNo = getIntent().getStringExtra("shopNo");
        initTitle("资质公示", "", new IRightButtonClickListener() {
            @Override
            public void right(View v) {
                super.right(v);
                finish();
            }
        });
        line_nomessage = (LinearLayout) findViewById(R.id.line_nomessage);
        line_list = (LinearLayout) findViewById(R.id.line_list);
        recy_answer = (RecyclerView) findViewById(R.id.recy_answer);
        // The presenter and both container layouts must exist before initList is called, because
        // the request and its callback use them.
        homeCoursePresenter = new HomeCoursePresenter();
        initList();
    }

    public void initList() {
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TalentAdapter(this);
        // Focus and nested scrolling are turned off, so the list neither takes initial focus nor
        // dispatches nested scroll events.
        recy_answer.setFocusable(false);
        recy_answer.setNestedScrollingEnabled(false);
        // The activity receives the adapter's image taps through onRecyclerItemClick.
        adapter.setOnItemClick(this);
        recy_answer.setAdapter(adapter);
        getshopQualify(shopNo);
    }

    public void getshopQualify(String shopNo) {
        homeCoursePresenter.getshopQualify(shopNo, new DataListResponseCallback<TalentBean>() {
            @Override
            public void onResponseSuccess(List<TalentBean> beans) {
                // The fetched list is kept in a field and the same reference is handed to the
                // adapter, so both share one list.
                lists = beans;
                if (lists != null) {
                    if (lists.size() > 0) {
                        adapter.setLists(lists);
                        adapter.notifyDataSetChanged();
                    } else {
                        line_nomessage.setVisibility(View.VISIBLE);
                        line_list.setVisibility(View.GONE);
                    }
                } else {
                    line_nomessage.setVisibility(View.VISIBLE);
                    line_list.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponseFail(String info) {

            }
        });
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initEventData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onRecyclerItemClick(View v, int postion) {
        // Only taps on the image view do anything. postion is the list index, which the adapter
        // has already corrected for any header, so it indexes getLists directly.
        if (v.getId() == R.id.image_path) {
            String path = adapter.getLists().get(postion).getImgUrl();
            Intent intent = new Intent(TalentActivity.this, AmplifyActivity.class);
            intent.putExtra("path", path);
            startActivity(intent);
        }
    }

    @Override
    public void onRecyclerItemLongClick(View v, int postion) {

    }
}
