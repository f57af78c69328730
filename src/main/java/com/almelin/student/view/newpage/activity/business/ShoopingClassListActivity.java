/*
 * Lists the shop's goods categories and lets each one be edited or deleted, or a new one be added,
 * through AddClassActivity. initView creates the presenter and adapter, and onStart fetches the
 * categories every time the screen starts, so changes made in AddClassActivity show on return. The
 * fetched list is kept in lists and also handed to the adapter. The row click handler indexes
 * lists by position, so both must hold the same data. A successful delete refetches the list and
 * shows a toast.
 */
package com.almelin.student.view.newpage.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.almelin.student.R;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.activity.been.MangeClassBean;
import com.almelin.student.view.newpage.activity.been.ShoopingTypeBean;
import com.almelin.student.view.newpage.activity.business.adapter.ClassListAdapter;
import com.almelin.student.view.newpage.ali.ToastUtils;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class ShoopingClassListActivity extends AppBaseActivity implements View.OnClickListener, OnRecyclerItemClickerListener {

    RecyclerView recy_answer;
    private HomeCoursePresenter homeCoursePresenter;
    ClassListAdapter classadapter;
    /**
     * Last list received from the server, shared with the adapter; it stays null until the first
     * fetch succeeds.
     */
    List<ShoopingTypeBean> lists;
    AutoLinearLayout line_addclass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classlist);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEventData() {

    }

    @Override
    public void initView() {
        homeCoursePresenter = new HomeCoursePresenter();
        initTitle("商家分类", "", new IRightButtonClickListener() {
            @Override
            public void right(View v) {
                super.right(v);
                finish();
            }
        });
        recy_answer = (RecyclerView) findViewById(R.id.recy_answer);
        line_addclass = (AutoLinearLayout) findViewById(R.id.line_addclass);
        initList();
        line_addclass.setOnClickListener(this);
    }

    public void initList() {
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        classadapter = new ClassListAdapter(this);
        // The list takes no focus and does not take part in nested scrolling.
        recy_answer.setFocusable(false);
        recy_answer.setNestedScrollingEnabled(false);
        classadapter.setOnItemClick(this);
        recy_answer.setAdapter(classadapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refetches on each start and needs the adapter and presenter that initView creates.
        getAllShooping();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.line_addclass) {
            Intent intent = new Intent(this, AddClassActivity.class);
            // Here type 1 means a new category and the edit path sends 0, the reverse of the
            // values ManageActivity passes to AddGoodsActivity.
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    public void getAllShooping() {
        homeCoursePresenter.getGoodsTypeList(new DataListResponseCallback<ShoopingTypeBean>() {
            @Override
            public void onResponseSuccess(List<ShoopingTypeBean> datas) {
                // The same list object goes to the adapter, so the positions the adapter reports
                // match indexes into lists.
                lists = datas;
                classadapter.setLists(lists);
                classadapter.notifyDataSetChanged();
            }

            @Override
            public void onResponseFail(String msg) {

            }
        });
    }

    @Override
    public void onRecyclerItemClick(View parentView, int itemPosition) {
        if (parentView.getId() == R.id.line_update) {
            Intent intent = new Intent(this, AddClassActivity.class);
            intent.putExtra("details", new Gson().toJson(lists.get(itemPosition)));
            intent.putExtra("type", 0);
            startActivity(intent);
        } else if (parentView.getId() == R.id.line_del) {
            // Deletes at once, without a confirmation step.
            delGoodsClass(lists.get(itemPosition).getId());
        }
    }

    @Override
    public void onRecyclerItemLongClick(View parentView, int itemPosition) {

    }

    public void delGoodsClass(String goodid) {
        homeCoursePresenter.delGoodsClass(goodid, new DataListResponseCallback<MangeClassBean>() {
            @Override
            public void onResponseSuccess(List<MangeClassBean> lists) {
                // The returned list is ignored; instead the categories are refetched so the
                // deleted one drops out.
                getAllShooping();
                ToastUtils.showLongToast(ShoopingClassListActivity.this, "删除成功");
            }

            @Override
            public void onResponseFail(String msg) {
                // A failure shows the server's message and leaves the list as it was.
                ToastUtils.showLongToast(ShoopingClassListActivity.this, msg);
            }
        });
    }
}
