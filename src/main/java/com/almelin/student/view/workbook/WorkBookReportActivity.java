/*
 * Shows the report for one workbook named by the "bookNo" intent extra: its title, edition, grade,
 * overall correctness and a list of per-unit results. initView creates the presenter, views and
 * unit list, and initEventData reads the book number. loadData requests the report, and on success
 * refreshUI fills the header texts and appends the unit entries to the list. A failed request only
 * stops the SpringView loading state and shows no message.
 */
package com.almelin.student.view.workbook;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.WorkBookReportBean;
import com.almelin.student.other.adapter.UnitCorrectAdapter;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.presenter.WorkBookPresenter;
import com.almelin.student.view.AppBaseActivity;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class WorkBookReportActivity extends AppBaseActivity {

    /**
     * Stays empty when the activity starts without extras. Bundle.getString returns null for a
     * missing key, so a bundle without "bookNo" sets it to null.
     */
    private String bookNo = "";

    private TextView tvTitle, tvEdition, tvGrade, tvBookCorrect;
    private RecyclerView rvUnitCorrect;
    private SpringView springView;

    private WorkBookPresenter workBookPresenter;

    /**
     * The same list instance is given to the adapter, so adding to it and calling
     * notifyDataSetChanged updates the rows.
     */
    private List<WorkBookReportBean.UnitCorrect> unitCorrectList;
    private UnitCorrectAdapter unitCorrectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_book_report);
    }

    @Override
    public void initView() {
        workBookPresenter = new WorkBookPresenter();
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvEdition = (TextView) findViewById(R.id.tv_edition);
        tvGrade = (TextView) findViewById(R.id.tv_grade);
        tvBookCorrect = (TextView) findViewById(R.id.tv_book_correct);
        rvUnitCorrect = (RecyclerView) findViewById(R.id.rv_unit_correct);
        springView = (SpringView) findViewById(R.id.springview);
        initRecyclerView();
        findViewById(R.id.iv_action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        findViewById(R.id.tv_mistake).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launcher(WorkBookErrorActivity.class);
            }
        });
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initEventData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        bookNo = bundle.getString("bookNo");
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {

        unitCorrectList = new ArrayList<>();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvUnitCorrect.setLayoutManager(layoutManager);
        rvUnitCorrect.setNestedScrollingEnabled(false);
        unitCorrectAdapter = new UnitCorrectAdapter(mContext);
        unitCorrectAdapter.setDatas(unitCorrectList);
        rvUnitCorrect.setAdapter(unitCorrectAdapter);
    }

    @Override
    public void loadData() {
        workBookPresenter.getWorkBookReport(bookNo, new DataResponseCallback<WorkBookReportBean>() {
            @Override
            public void onResponseSuccess(WorkBookReportBean workBookReportBean) {
                // The SpringView loading state is ended on both outcomes. On failure, the screen
                // keeps whatever it already showed.
                springView.onFinishFreshAndLoad();
                refreshUI(workBookReportBean);
            }

            @Override
            public void onResponseFail(String msg) {
                springView.onFinishFreshAndLoad();
            }
        });
    }

    private void refreshUI(WorkBookReportBean workBookReportBean) {
        // A null report leaves every view unchanged.
        if (workBookReportBean == null) {
            return;
        }
        tvTitle.setText("练习册：" + workBookReportBean.getTitle());
        tvEdition.setText("版本：" + workBookReportBean.getEditionText());
        tvGrade.setText("年级：" + workBookReportBean.getGradeText());
        // The overall correctness is shown as received, with no label prefix, unlike the three
        // texts above it.
        tvBookCorrect.setText(workBookReportBean.getBookCorrect());
        // Entries are appended without clearing the list first, so each successful load adds its
        // units after any already shown.
        unitCorrectList.addAll(workBookReportBean.getUnitCorrect());
        unitCorrectAdapter.notifyDataSetChanged();
    }
}
