/*
 * Shows a paged list of wallet expense records fetched through FenbiPagePresenter.getSaleList, 20
 * rows per request. The presenter is created in afterSetLayoutId, loadData requests the first
 * page, and each pull on the SpringView footer raises currentPage and requests the next one. Every
 * non-empty response is appended to walletLists, the list handed to the adapter in initView,
 * followed by an insert notification for just the new rows. An empty first page, or a failed first
 * request, reveals the no-expense placeholder.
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
import com.almelin.student.other.adapter.order.WalletExpenseListRecyclerViewAdapter;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.presenter.FenbiPagePresenter;
import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class FenBiExpenseFragment extends BaseFragment{

    private RecyclerView recyclerView;
    private SpringView springView;
    private WalletExpenseListRecyclerViewAdapter walletExpenseListRecyclerViewAdapter;

    /**
     * Grows only by appending pages; nothing in this class clears it, so rows already shown keep
     * their positions.
     */
    private List<WalletListBean> walletLists=new ArrayList<>();

    /**
     * Starts at 1 and is sent with every request together with pageSize.
     */
    private int currentPage=1;
    private int pageSize=20;
    private LinearLayout llNoExpense;
    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_fen_bi_xf;
    }

    @Override
    public void afterSetLayoutId() {
        fenbiPagePresenter=new FenbiPagePresenter();
    }

    @Override
    public void initView() {
        llNoExpense = (LinearLayout) mContentView.findViewById(R.id.ll_no_expense);
        springView = (SpringView)mContentView.findViewById(R.id.springview);

        recyclerView = (RecyclerView)mContentView.findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
        walletExpenseListRecyclerViewAdapter = new WalletExpenseListRecyclerViewAdapter(mContext);
        walletExpenseListRecyclerViewAdapter.setList(walletLists);
        walletExpenseListRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object list, int index) {
                if (ConClickUtil.isFastClick()) {

                }
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
        recyclerView.setAdapter(walletExpenseListRecyclerViewAdapter);
        // Pulling this footer triggers onLoadmore below.
        springView.setFooter(new AliFooter(getContext(),false));
        springView.setListener(new SpringView.OnFreshListener() {
            // A refresh requests nothing and leaves walletLists as it is; it only ends the spring
            // animation 1000 ms later, posted through a Handler on the calling thread's looper.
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
                // The page is raised before the request and a failure lowers it again, so the
                // next pull asks for the same page.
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
        // Returns without loading if afterSetLayoutId has not yet created the presenter, so an
        // early loadData does nothing.
        if(fenbiPagePresenter==null)return;
        fenbiPagePresenter.getSaleList(new DataListResponseCallback<WalletListBean>(){

            @Override
            public void onResponseSuccess(List<WalletListBean> walletListBeans) {
                if(walletListBeans!=null){
                    if(walletListBeans.size()>0){
                        int start=walletLists.size();
                        walletLists.addAll(walletListBeans);
                        // The range starts at the list size before appending and covers the new
                        // rows. For example, a second page of 20 rows is reported as 20 to 39.
                        walletExpenseListRecyclerViewAdapter.notifyItemRangeInserted(start, walletListBeans.size());
                    }else{
                        // An empty page beyond the first adds nothing and keeps the currentPage
                        // value that onLoadmore raised.
                        if(currentPage==1){
                            llNoExpense.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Ends the footer animation for empty and non-empty pages alike; a null list skips
                // straight to here.
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onResponseFail(String msg) {
                springView.onFinishFreshAndLoad();
                // A failure on page 1 shows the placeholder. Failures on later pages step the
                // page back.
                if(currentPage==1){
                    llNoExpense.setVisibility(View.VISIBLE);
                }else{
                    currentPage--;
                }
            }
        },currentPage,pageSize);
    }


}
