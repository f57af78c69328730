/*
 * Shows the user's collected shops in a vertical list and lets each row be opened or removed from
 * the collection. initView creates the presenter, finds the RecyclerView and calls initShooping,
 * which wires the adapter and then fetches the list, so the presenter has to exist before that
 * fetch. Row taps arrive in onRecyclerItemClick, which either opens one of two screens with the
 * row's shopNo and name, or removes the shop through delColloct. A successful removal fetches the
 * whole list again and sets the shared Const.shuaxin flag.
 */
package com.almelin.student.view.newpage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.almelin.student.R;
import com.almelin.student.bean.response.ResponseBean;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.ResponseCallback;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.activity.home.TalentActivity;
import com.almelin.student.view.newpage.adapter.ShoopingBookAdapter;
import com.almelin.student.view.newpage.been.IconBeen;
import com.almelin.student.view.newpage.been.MainBusinessBeen;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.almelin.student.view.newpage.utils.Const;

import java.util.ArrayList;
import java.util.List;

public class ColloctActivity extends AppBaseActivity implements OnRecyclerItemClickerListener {
    RecyclerView recy_answer;
    ShoopingBookAdapter Shoopingadapter;
    List<IconBeen> listlist = new ArrayList<>();
    /**
     * Replaced by the server's list on each successful fetch rather than filled in place, and the
     * adapter is handed that same reference.
     */
    List<MainBusinessBeen> listsshooping = new ArrayList<>();
    private HomeCoursePresenter homeCoursePresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        // Created first because initShooping ends by fetching through it.
        homeCoursePresenter = new HomeCoursePresenter();
        recy_answer = (RecyclerView) findViewById(R.id.recy_answer);
        initTitle("收藏列表", "", new IRightButtonClickListener() {
            @Override
            public void right(View view) {
                super.right(view);
                finish();
            }
        });
        initShooping();
    }
    public void initShooping(){
        // The activity is passed both as the adapter's context and as its click listener.
        Shoopingadapter=new ShoopingBookAdapter(this,this);
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        recy_answer.setFocusable(false);
        recy_answer.setNestedScrollingEnabled(false);
        Shoopingadapter.setOnItemClick(this);
        recy_answer.setAdapter(Shoopingadapter);
        getShoopingList();
    }
    public void getShoopingList(){
        // Each call fetches the full collected list; there is no paging, so a reload always
        // replaces every row.
        homeCoursePresenter.getShoopingCollectList(new DataListResponseCallback<MainBusinessBeen>() {
            @Override
            public void onResponseSuccess(List<MainBusinessBeen> results) {
                // The whole list is swapped and redrawn with notifyDataSetChanged, so earlier
                // per-row edits such as a cleared collection mark are discarded.
                listsshooping=results;
                Shoopingadapter.setLists(listsshooping);
                Shoopingadapter.setHomeCoursePresenter(homeCoursePresenter);
                Shoopingadapter.notifyDataSetChanged();
            }

            @Override
            public void onResponseFail(String errorMessage) {
                // On failure the server's message is shown and the rows from the last successful
                // fetch stay in place.
                Toast.makeText(ColloctActivity.this,errorMessage,Toast.LENGTH_SHORT).show();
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
    public void onRecyclerItemClick(View view, int position) {
        // The row is marked uncollected and redrawn at once, before the server answers; the full
        // list is fetched again only when the removal succeeds.
        if (view.getId() == R.id.rela_collect) {
            delColloct(Shoopingadapter.getLists().get(position).getShopNo());
            Shoopingadapter.getLists().get(position).setCollection(false);
            Shoopingadapter.notifyItemChanged(position);
        } else if (view.getId() == R.id.mine_zizhi) {
            String id = Shoopingadapter.getLists().get(position).getShopNo();
            String name = Shoopingadapter.getLists().get(position).getShopName();
            Intent intent = new Intent(ColloctActivity.this, TalentActivity.class);
            intent.putExtra("shopNo", id);
            intent.putExtra("name", name);
            startActivity(intent);
        } else if (view.getId() == R.id.rela_item) {
            String id = Shoopingadapter.getLists().get(position).getShopNo();
            String name = Shoopingadapter.getLists().get(position).getShopName();
            Intent intent = new Intent(ColloctActivity.this, BusinessActivity.class);
            intent.putExtra("shopNo", id);
            intent.putExtra("name", name);
            startActivity(intent);
        }
    }

    /**
     * 取消收藏
     */
    public void delColloct(String no){
        // The shop is identified by its shopNo, the same value passed to the detail screens.
        homeCoursePresenter.delColloct(no, new ResponseCallback() {
            @Override
            public void onResponseSuccess(ResponseBean responseBean) {
                // The reload runs before the flag and the toast, so the list is refreshed from the
                // server after every successful removal.
                getShoopingList();
                Const.shuaxin=true;
                Toast.makeText(ColloctActivity.this,"取消收藏成功",Toast.LENGTH_SHORT).show();
            }

            // A failed removal shows nothing, and the row keeps the uncollected mark set in
            // onRecyclerItemClick until the list is fetched again.
            @Override
            public void onResponseFail(String errorMessage) {


            }
        });
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }
}
