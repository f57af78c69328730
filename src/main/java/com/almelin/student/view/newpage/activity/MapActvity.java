/*
 * Lists map entries for one order in a RecyclerView. The order number comes from the "orderNo"
 * extra. initView sets up the title bar, whose right button closes the screen, and then calls
 * initList. initList attaches MapAdapter with this activity as its click listener and starts
 * getMapList. The presenter's reply replaces the adapter's list, or a toast shows the failure
 * message. Tapping an item's image opens ImagePreviewActivity with that entry's image URL.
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
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.activity.adapter.MapAdapter;
import com.almelin.student.view.newpage.activity.been.CityBeen;
import com.almelin.student.view.newpage.been.MapBean;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class MapActvity extends AppBaseActivity implements OnRecyclerItemClickerListener {
    RecyclerView recy_answer;
    List<CityBeen> lists = new ArrayList<>();
    MapAdapter mapadapter;//适配器

    private HomeCoursePresenter homeCoursePresenter;
    /**
     * Order number from the launching intent; it is passed unchanged to the map-list request.
     */
    String orderNo;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        homeCoursePresenter = new HomeCoursePresenter();
        initTitle("地图", "", new IRightButtonClickListener() {
            @Override
            public void right(View v) {
                super.right(v);
                finish();
            }
        });
        recy_answer = (RecyclerView) findViewById(R.id.recy_answer);
        initList();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initEventData() {

    }

    public void initList() {
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        mapadapter = new MapAdapter(this);
        // Focus and nested scrolling are turned off on the list, which stops it from taking focus
        // or handling nested scroll events itself.
        recy_answer.setFocusable(false);
        recy_answer.setNestedScrollingEnabled(false);
        // The adapter reports item clicks back to onRecyclerItemClick here, with the clicked view
        // and its position.
        mapadapter.setOnItemClick(this);
        recy_answer.setAdapter(mapadapter);
        getMapList();
    }

    public void getMapList() {
        homeCoursePresenter.getMapList(orderNo, new DataListResponseCallback<MapBean>() {
            @Override
            public void onResponseSuccess(List<MapBean> mapBeens) {
                // The whole list is replaced and fully redrawn; on failure the previous contents
                // stay as they are.
                mapadapter.setLists(mapBeens);
                mapadapter.notifyDataSetChanged();
            }

            @Override
            public void onResponseFail(String message) {
                Toast.makeText(MapActvity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        // Branches on the clicked child view's id, so only taps on the image_shopping view open a
        // preview; other views are ignored.
        switch (view.getId()) {
            case R.id.image_shopping:
                // Position indexes the adapter's current list, so it must still match the list
                // shown at click time.
                MapBean bean = mapadapter.getLists().get(position);
                String img = bean.getImg();

                Intent intent = new Intent(this, ImagePreviewActivity.class);
                intent.putExtra("url", img);
                startActivity(intent);

                break;

        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }
}
