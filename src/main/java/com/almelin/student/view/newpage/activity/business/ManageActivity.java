/*
 * Shows the shop's goods in two linked lists: category tabs and the goods of the selected
 * category. initView creates the presenter and both adapters, then fetches the categories and puts
 * a local "all" tab with id "0" in front of them. onStart fetches the goods for the current typeid
 * and page, so initView must have run before it. One click listener serves both adapters and tells
 * rows apart by the id of the clicked view. Picking a tab changes typeid and refetches, while edit
 * and delete act on a goods row; each return from AddGoodsActivity refetches through onStart.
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
import com.almelin.student.view.newpage.activity.been.ClassBeen;
import com.almelin.student.view.newpage.activity.been.MangeClassBean;
import com.almelin.student.view.newpage.activity.business.adapter.ManageClassTabAdapter;
import com.almelin.student.view.newpage.activity.business.adapter.ManageShoopingAdapter;
import com.almelin.student.view.newpage.activity.business.bean.ManagesShoopingBean;
import com.almelin.student.view.newpage.ali.ToastUtils;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ManageActivity extends AppBaseActivity implements View.OnClickListener, OnRecyclerItemClickerListener {

    AutoLinearLayout line_addgoods;
    RecyclerView more_table;
    RecyclerView more_rv;
    private HomeCoursePresenter homeCoursePresenter;
    private double pricecount = 0.0;
    ManageClassTabAdapter tabadapter;
    ManageShoopingAdapter shoopingadaptr;
    /**
     * Category whose goods are requested. It starts at "0", the id given to the local "all" tab,
     * so the first fetch and the first selected tab agree.
     */
    String typeid = "0";
    /**
     * Page sent with each goods request as a string; this class never changes it from 1.
     */
    int page = 1;
    /**
     * Tab rows in display order: the local "all" entry first, then the categories from the server
     * appended after it.
     */
    List<MangeClassBean> listclass = new ArrayList<>();
    List<ClassBeen> lists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEventData() {

    }

    @Override
    public void initView() {
        // Created first because initList calls getTable, which uses the presenter straight away.
        homeCoursePresenter = new HomeCoursePresenter();
        line_addgoods = (AutoLinearLayout) findViewById(R.id.line_addgoods);
        line_addgoods.setOnClickListener(this);
        initTitle("商品管理", "", new IRightButtonClickListener() {
            @Override
            public void right(View v) {
                super.right(v);
                finish();
            }
        });
        more_table = (RecyclerView) findViewById(R.id.more_table);
        more_rv = (RecyclerView) findViewById(R.id.more_rv);
        // initList starts the category request at once, while the goods list only gets its empty
        // adapter here and is filled by onStart.
        initList();
        initListshooping();


    }

    public void initList() {
        tabadapter = new ManageClassTabAdapter(this);
        more_table.setLayoutManager(new LinearLayoutManager(this));
        tabadapter.setOnItemClick(this);
        more_table.setAdapter(tabadapter);
getTable();
    }

    public void initListshooping() {
        more_rv.setLayoutManager(new LinearLayoutManager(this));
        shoopingadaptr = new ManageShoopingAdapter(this);
        shoopingadaptr.setOnItemClick(this);
        more_rv.setAdapter(shoopingadaptr);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so goods added or edited in AddGoodsActivity show when the screen
        // comes back. It needs shoopingadaptr and the presenter from initView.
        getAllShooping(typeid, String.valueOf(page));
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.line_addgoods) {
            Intent intent =new Intent(this,AddGoodsActivity.class);
            // Type 0 opens the editor with no details for a new item; the edit path sends 1
            // together with a details extra.
            intent.putExtra("type",0);
            startActivity(intent);
        }
    }

    @Override
    public void onRecyclerItemClick(View parentView, int itemPosition) {
        if (parentView.getId() == R.id.line_bag) {
            // Tapping the tab that is already selected sends no request.
            if (tabadapter.getBe_selected_item() != itemPosition) {
                tabadapter.setBe_selected_item(itemPosition);
                tabadapter.notifyDataSetChanged();
                MangeClassBean bean = tabadapter.getLists().get(itemPosition);
                typeid = bean.getId();
                getAllShooping(typeid, String.valueOf(page));
            }
        } else if (parentView.getId() == R.id.line_update) {
            Intent intent =new Intent(this,AddGoodsActivity.class);
            // The whole row is passed as one Gson JSON string so the editor receives all of its
            // fields.
            intent.putExtra("details", new Gson().toJson(shoopingadaptr.getLists().get(itemPosition)));
            intent.putExtra("type",1);
            startActivity(intent);
        } else if (parentView.getId() == R.id.line_del) {
      // Deletes at once, without a confirmation step.
      delMangeGoods(shoopingadaptr.getLists().get(itemPosition).getId());
        }
    }

    @Override
    public void onRecyclerItemLongClick(View parentView, int itemPosition) {

    }

    public void delMangeGoods(String goodid) {
       homeCoursePresenter.delMangeGoods(goodid, new DataListResponseCallback<MangeClassBean>() {
           @Override
           public void onResponseSuccess(List<MangeClassBean> lists) {
// The returned list is ignored; instead the goods of the current category are refetched so the
// deleted item drops out.
getAllShooping(typeid, String.valueOf(page));
ToastUtils.showLongToast(ManageActivity.this,"删除成功");
           }

           @Override
           public void onResponseFail(String msg) {
               ToastUtils.showLongToast(ManageActivity.this,msg);
           }
       });
    }

    public void getTable() {
homeCoursePresenter.getManageClassTable(new DataListResponseCallback<MangeClassBean>() {
    @Override
    public void onResponseSuccess(List<MangeClassBean> lists) {
        // Local "all" tab with id "0". It does not come from the server and is added before the
        // server categories, so it sits at index 0.
        MangeClassBean bean =new MangeClassBean();
        bean.setId("0");
        bean.setDeleteFlag(0);
        bean.setSort("0");
        bean.setTypeName("全部");
        bean.setTypeStatus(0);
        listclass.add(bean);
        listclass.addAll(lists);
        tabadapter.setLists(listclass);
        // Selecting index 0 matches the starting typeid of "0".
        tabadapter.setBe_selected_item(0);
        tabadapter.notifyDataSetChanged();
    }

    @Override
    public void onResponseFail(String msg) {

    }
});
    }

    public void getAllShooping(String id, String page) {
        homeCoursePresenter.getManageAllShooping(id, page, new DataListResponseCallback<ManagesShoopingBean>() {
            @Override
            public void onResponseSuccess(List<ManagesShoopingBean> lists) {
                // Replaces the shown goods wholesale; on failure the previous list stays on
                // screen.
                shoopingadaptr.setLists(lists);
                shoopingadaptr.notifyDataSetChanged();
            }

            @Override
            public void onResponseFail(String msg) {

            }
        });
    }
}
