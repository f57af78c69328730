/*
 * Lists the user's workbooks that have mistakes. initView wires the back button and a vertical
 * RecyclerView whose adapter is given errorBookBeans. loadData shows a progress dialog, asks
 * WorkBookPresenter for the list, then refills errorBookBeans and switches between the list and a
 * no-data image. Tapping a row opens WorkBookErrorDetailActivity with that item's book number
 * under the extra key "bookNo".
 */
package com.almelin.student.view.workbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.almelin.student.R;
import com.almelin.student.bean.WorkBookErrorBean;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.other.adapter.WorkBookErrorAdapter;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.presenter.WorkBookPresenter;
import com.almelin.student.view.AppBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class WorkBookErrorActivity extends AppBaseActivity {
    private RecyclerView book_error_list;
    private WorkBookErrorAdapter workBookErrorAdapter;
    private ImageView iv_no_data;
    private WorkBookPresenter workBookPresenter;
    /**
     * Created once and only refilled in place, so the list object handed to the adapter in
     * initView is the one each load updates.
     */
    private List<WorkBookErrorBean> errorBookBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workbookerror);

    }


    @Override
    public void initView() {

        // loadData calls into this presenter, so it would throw if it ran before initView.
        workBookPresenter = new WorkBookPresenter();

        //返回
        findViewById(R.id.iv_action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });

        book_error_list = findViewById(R.id.book_error_list);
        iv_no_data = findViewById(R.id.iv_no_data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        book_error_list.setLayoutManager(linearLayoutManager);
        // Turning off nested scrolling stops the list from passing its scroll events to a
        // nested-scrolling parent.
        book_error_list.setNestedScrollingEnabled(false);

        workBookErrorAdapter = new WorkBookErrorAdapter(this);
        workBookErrorAdapter.setDatas(errorBookBeans);
        book_error_list.setAdapter(workBookErrorAdapter);
        workBookErrorAdapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<WorkBookErrorBean>() {
            @Override
            public void onItemClick(View view, WorkBookErrorBean item, int position) {
                Intent intent = new Intent(WorkBookErrorActivity.this, WorkBookErrorDetailActivity.class);
                // The detail screen reads this same "bookNo" key, so the two must change together.
                intent.putExtra("bookNo", item.getBookNo());
                startActivity(intent);
            }
        });

    }

    @Override
    public void initEventData() {

    }

    @Override
    public void bindEvent() {

    }


    @Override
    public void loadData() {
        showProgressDialog("请稍后...");
        workBookPresenter.getErrorWorkBooks(new DataListResponseCallback<WorkBookErrorBean>() {
                                                @Override
                                                public void onResponseSuccess(List<WorkBookErrorBean> data) {
                                                    // The dialog is cancelled in both the success and
                                                    // the failure callback, so it does not stay on
                                                    // screen after a response.
                                                    cancelProgressDialog();
                                                    // A null list leaves the views and the old rows
                                                    // untouched; an empty list shows the no-data image
                                                    // and hides the list, and a non-empty list does the
                                                    // reverse.
                                                    if (data != null) {
                                                        if (data.size() > 0) {
                                                            // INVISIBLE rather than GONE keeps each view's space
                                                            // in the layout, so swapping them does not shift the
                                                            // surrounding views.
                                                            iv_no_data.setVisibility(View.INVISIBLE);
                                                            book_error_list.setVisibility(View.VISIBLE);
                                                        } else {
                                                            iv_no_data.setVisibility(View.VISIBLE);
                                                            book_error_list.setVisibility(View.INVISIBLE);
                                                        }
                                                        // Clearing before addAll replaces the rows instead
                                                        // of appending, so repeated loads do not duplicate
                                                        // them.
                                                        errorBookBeans.clear();
                                                        errorBookBeans.addAll(data);
                                                        workBookErrorAdapter.notifyDataSetChanged();
                                                    }
                                                }

                                                @Override
                                                public void onResponseFail(String errorTip) {
                                                    cancelProgressDialog();
                                                    // The presenter's error text is shown as it is, and
                                                    // the previous rows stay on screen.
                                                    showToast(errorTip);
                                                }
                                            }
        );
    }

}
