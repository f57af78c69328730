/*
 * Shows the user's saved addresses and lets the user delete, edit, add or pick one. The list is
 * fetched in onStart, so it reloads each time the page becomes visible again, including after a
 * return from EditorActivity. Row taps come back through onRecyclerItemClick and are told apart by
 * the id of the tapped view, with positions looked up in lists. Picking a row returns its contact,
 * address and id to the caller with RESULT_OK and closes the page.
 */
package com.almelin.student.view.newpage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.almelin.student.R;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.widget.ToastUtils;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.activity.adapter.AdressAdapter;
import com.almelin.student.view.newpage.activity.been.AdressListBean;
import com.almelin.student.view.newpage.activity.been.CityBeen;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 地址列表页面
 */
public class AdressListActivity extends AppBaseActivity implements View.OnClickListener, OnRecyclerItemClickerListener {
    AutoLinearLayout line_querenadress;
    RecyclerView recy_answer;
    AdressAdapter adressAdapter;
    /**
     * Starts empty and is replaced by each fetched list; click positions are looked up here.
     */
    List<AdressListBean> lists = new ArrayList<>();
    private HomeCoursePresenter homeCoursePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adresslist);
    }

    @Override
    public void initView() {
        homeCoursePresenter = new HomeCoursePresenter();
        initTitle("选择收货地址", "", new IRightButtonClickListener() {
            @Override
            public void right(View view) {
                super.right(view);
                finish();
            }
        });
        line_querenadress = (AutoLinearLayout) findViewById(R.id.line_querenadress);
        line_querenadress.setOnClickListener(this);
        recy_answer = (RecyclerView) findViewById(R.id.recy_answer);
        initList();
    }

    public void initList() {
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        adressAdapter = new AdressAdapter(this);
        recy_answer.setFocusable(false);
        recy_answer.setNestedScrollingEnabled(false);
        adressAdapter.setOnItemClick(this);
        recy_answer.setAdapter(adressAdapter);
    }

    @Override
    protected void onStart() {
        // Fetching here rather than in loadData reloads the list whenever the page comes back into
        // view, so changes made in EditorActivity show up.
        super.onStart();
        getAdressList();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEventData() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line_querenadress:
                Intent intent = new Intent(this, EditorActivity.class);
                // type 2 opens EditorActivity with no address attached; editing passes type 1
                // together with the address as JSON.
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.line_del://删除
                // Deletes by the row's server id rather than by its position, then reloads the
                // list on success.
                delUserAdress(lists.get(position).getId());
                break;

            case R.id.line_editor://编辑
                Intent intent1 = new Intent(this, EditorActivity.class);
                intent1.putExtra("type", 1);
                // The whole bean is serialised with Gson under "details", so EditorActivity
                // receives a JSON string and not the list entry itself.
                intent1.putExtra("details", new Gson().toJson(lists.get(position)));
                startActivity(intent1);
                break;
            case R.id.line_item://返回地址
                Intent intent = new Intent();
                intent.putExtra("name", lists.get(position).getLxrname());
                // The specific address is followed directly by the house number with no separator,
                // so "X" and "12" give "X12".
                intent.putExtra("adress", lists.get(position).getSpecificAddress() + lists.get(position).getHouseNumber());
                intent.putExtra("phone", lists.get(position).getLxrphone());
                intent.putExtra("id", lists.get(position).getId());
                // The caller gets name, adress, phone and the int id back in the result intent.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }


    //地址列表
    public void getAdressList() {

        homeCoursePresenter.getAdressList(new DataListResponseCallback<AdressListBean>() {
            @Override
            public void onResponseSuccess(List<AdressListBean> adressListBeans) {
                // The fetched list replaces lists before it reaches the adapter, so click
                // positions and the shown rows refer to the same list.
                lists = adressListBeans;
                adressAdapter.setLists(lists);
                adressAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponseFail(String msg) {
                // Failures only show a toast; the rows shown before stay in place.
                Toast.makeText(AdressListActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //删除地址
    public void delUserAdress(int id) {
        homeCoursePresenter.delUserAdress(String.valueOf(id), new DataListResponseCallback<CityBeen>() {
            @Override
            public void onResponseSuccess(List<CityBeen> cityBeens) {
                ToastUtils.makeText(AdressListActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                // A successful delete refetches the whole list rather than removing the row
                // locally.
                getAdressList();
            }

            @Override
            public void onResponseFail(String msg) {
                ToastUtils.makeText(AdressListActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
