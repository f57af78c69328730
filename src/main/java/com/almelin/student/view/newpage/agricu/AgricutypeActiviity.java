/*
 * Lists category names in a plain ListView and returns the tapped category to the calling screen.
 * The category beans are kept in types in the same order as the names in the ArrayAdapter, so a
 * tapped row's position indexes straight into types. loadData fetches the categories through
 * HomeCoursePresenter.getAgricuTypeList. It needs the adapter from initView and the presenter from
 * initEventData to exist first.
 */
package com.almelin.student.view.newpage.agricu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.almelin.student.R;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.agricu.bean.AgricuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 同城信息分类选择：列出全部分类，点一项把它的 id（int）和 name 交回调用方（请求码 1001）。
 */
public class AgricutypeActiviity extends AppBaseActivity {

    private ListView list_type;
    private ArrayAdapter<String> adapter;
    /**
     * Runs parallel to the adapter's strings. Both are cleared and refilled together so that their
     * positions stay aligned.
     */
    private List<AgricuBean> types = new ArrayList<>();
    private HomeCoursePresenter homeCoursePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agricutype);
    }

    @Override
    public void initView() {
        initTitle("选择分类");
        list_type = (ListView) findViewById(R.id.list_type);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list_type.setAdapter(adapter);
    }

    @Override
    public void initEventData() {
        homeCoursePresenter = new HomeCoursePresenter();
    }

    @Override
    public void bindEvent() {
        list_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AgricuBean bean = types.get(position);
                Intent intent = new Intent();
                // The id goes out as an int extra, and FaBuActivity reads it with getIntExtra and
                // a default of 0.
                intent.putExtra("id", bean.getId());
                intent.putExtra("name", bean.getName());
                // The caller ignores any result code other than RESULT_OK.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        showProgressDialog("加载中...");
        homeCoursePresenter.getAgricuTypeList(new DataListResponseCallback<AgricuBean>() {
            @Override
            public void onResponseSuccess(List<AgricuBean> list) {
                cancelProgressDialog();
                types.clear();
                adapter.clear();
                // A null list leaves both collections empty, so the screen shows no rows.
                if (list != null) {
                    types.addAll(list);
                    for (AgricuBean bean : list) {
                        adapter.add(bean.getName());
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponseFail(String msg) {
                cancelProgressDialog();
                // On failure the previously shown categories stay in place.
                showToast(msg);
            }
        });
    }
}
