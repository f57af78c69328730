/*
 * Shows a paged list of wallet top-up records fetched through FenbiPagePresenter.getRechargeList,
 * 20 rows per request. Each footer-triggered request raises currentPage before it is sent, and a
 * failure lowers it again. Non-empty pages are appended to walletLists, the list given to the
 * adapter. Each append sends an insert notification for the new rows and hides the empty
 * placeholder. An event tagged "pay_success_cz" resets paging and reloads from the first page.
 */
package com.almelin.student.view.fragment;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.almelin.student.R;
import com.almelin.student.bean.WalletListBean;
import com.almelin.student.other.Utils.ConClickUtil;
import com.almelin.student.other.adapter.order.OnItemClickListener;
import com.almelin.student.other.adapter.order.RecycleViewDivider;
import com.almelin.student.other.adapter.order.WalletPayListRecyclerViewAdapter;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.presenter.FenbiPagePresenter;
import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class FenBiPayFragment extends BaseFragment{

    private RecyclerView recyclerView;
    private SpringView springView;
    private LinearLayout llNoPayList;

    private WalletPayListRecyclerViewAdapter walletPayListRecyclerViewAdapter;

    /**
     * Only the pay_success_cz handler clears it; every successful non-empty response otherwise
     * appends to it.
     */
    private List<WalletListBean> walletLists=new ArrayList<>();

    private int currentPage=1;
    private int pageSize=20;

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_fen_bi_pay;
    }

    @Override
    public void afterSetLayoutId() {
        fenbiPagePresenter=new FenbiPagePresenter();
    }

    @Override
    public void initView() {
        llNoPayList = (LinearLayout) mContentView.findViewById(R.id.ll_no_fenbipay);
        springView = (SpringView)mContentView.findViewById(R.id.springview);

        recyclerView = (RecyclerView)mContentView.findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
        walletPayListRecyclerViewAdapter = new WalletPayListRecyclerViewAdapter(mContext);
        walletPayListRecyclerViewAdapter.setList(walletLists);
        walletPayListRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object list, int index) {
                if (ConClickUtil.isFastClick()) {

                }
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
        recyclerView.setAdapter(walletPayListRecyclerViewAdapter);
        springView.setFooter(new AliFooter(getContext(),false));
        springView.setListener(new SpringView.OnFreshListener() {
            // A refresh requests nothing; it ends the spring animation after 1000 ms through a
            // Handler on the calling thread's looper. New rows arrive only through load-more or
            // the pay_success_cz event.
            @Override
            public void onRefresh() {
                //延迟结束刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();
                    }
                }, 1000);

            }

            @Override
            public void onLoadmore() {
                // The page is raised before the request and a failure lowers it again.
                currentPage++;
                onLoadRechargeList();
            }
        });

    }

    @Override
    public void bindEvent() {

    }

    private FenbiPagePresenter fenbiPagePresenter;

    @Override
    public void loadData() {
        onLoadRechargeList();
    }

    private void onLoadRechargeList(){
        // Skips the request when afterSetLayoutId has not created the presenter.
        if(fenbiPagePresenter==null)return;
        fenbiPagePresenter.getRechargeList(new DataListResponseCallback<WalletListBean>(){

            @Override
            public void onResponseSuccess(List<WalletListBean> walletListBeans) {
                if(walletListBeans!=null){
                    if(walletListBeans.size()>0){
                        // Hiding here undoes a placeholder shown by an earlier empty first page,
                        // for example before a reload started by onRefrshData.
                        llNoPayList.setVisibility(View.GONE);
                        int start=walletLists.size();
                        walletLists.addAll(walletListBeans);
                        // The range passed starts at the list size before appending and covers the
                        // rows of the new page. For example, after a first page of 20 rows it is 0 to 19.
                        walletPayListRecyclerViewAdapter.notifyItemRangeInserted(start, walletListBeans.size());
                    }else{
                        // An empty page beyond the first adds nothing and keeps the raised
                        // currentPage.
                        if(currentPage==1){
                            llNoPayList.setVisibility(View.VISIBLE);
                        }
                    }
                }
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onResponseFail(String msg) {
                showToast(msg);
                // The floor of 1 keeps the page number valid: a failed first page stays at 1,
                // while a failed request for page 3 steps back to 2, so the next pull asks for 3
                // again.
                if(currentPage>1){
                    currentPage--;
                }
                springView.onFinishFreshAndLoad();
            }
        },currentPage,pageSize);
    }

    /**
     * When an event with this tag is delivered, the list is rebuilt from page 1.
     */
    @Subscriber(tag = "pay_success_cz")
    public void onRefrshData(String msg){
        currentPage=1;
        // Clearing before the request makes the next insert start at position 0, and
        // notifyDataSetChanged reports the removal of the old rows first.
        walletLists.clear();
        walletPayListRecyclerViewAdapter.notifyDataSetChanged();
        onLoadRechargeList();
    }

}
