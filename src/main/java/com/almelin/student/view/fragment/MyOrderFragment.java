/*
 * Shows a ListView backed by MyOrderAdapter. initView creates the adapter, and loadData gives it a
 * list of twenty empty strings, one entry per row.
 */
package com.almelin.student.view.fragment;

import android.widget.ListView;

import com.almelin.student.R;
import com.almelin.student.other.adapter.MyOrderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 * */
public class MyOrderFragment extends BaseFragment {

    private ListView listView;
    private MyOrderAdapter myOrderAdapter;

    @Override
    public void afterSetLayoutId() {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    public void initView() {

        listView = (ListView) mContentView.findViewById(R.id.listView);
        // The adapter is created here, and loadData then hands data to it through setDatas.
        myOrderAdapter = new MyOrderAdapter(getContext());
        listView.setAdapter(myOrderAdapter);

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void loadData() {
        List<String> list = new ArrayList<String>();
        for(int i=0;i<20;i++){
            list.add("");
        }
        myOrderAdapter.setDatas(list);
    }
}
