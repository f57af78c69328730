/*
 * Runs a keyword search over courses and shows the matches in a paged list. A search starts when
 * the user presses Enter in the text field or taps the right-hand view, but only if the text
 * differs, ignoring case, from searchTxt, the last query sent; a new search resets currentPage to
 * 1. Pulling up at the bottom fetches the next page of the same query through SearchModel. A reply
 * to the first page clears the old results, later pages are appended, and tapping a row opens
 * VideoClassDesActivity with that row's course number. loadData is empty, so nothing is fetched
 * until the user submits a query.
 */
package com.almelin.student.view.about_my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.almelin.student.R;
import com.almelin.student.bean.web.NewSearchBean;
import com.almelin.student.model.SearchModel;
import com.almelin.student.other.Utils.ConClickUtil;
import com.almelin.student.other.Utils.KeyBoardUtils;
import com.almelin.student.other.adapter.order.OnItemClickListener;
import com.almelin.student.other.adapter.order.RecycleViewDivider;
import com.almelin.student.other.adapter.order.SearchListRecyclerViewAdapter;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.widget.edittext.EditText_Clear;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.VideoClassDesActivity;
import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 搜索
 */

public class MySearchActivity extends AppBaseActivity {

    private RecyclerView recyclerView;
    /**
     * Holds the results for the current query. The adapter gets this list through setList, and the
     * click handler reads it by position.
     */
    private List<NewSearchBean> orderLists = new ArrayList<>();
    private SpringView springView;
    private LinearLayout llNoOrder;
    private SearchListRecyclerViewAdapter orderListRecyclerViewAdapter;
    /**
     * The page of searchTxt last requested; each new query sets it back to 1.
     */
    private int currentPage = 1;
    private EditText_Clear editText;
    /**
     * Null until the first submission. String.equalsIgnoreCase(null) is false, so the first
     * submitted text always passes the duplicate check; empty text is then stopped in
     * onLoadOrderList.
     */
    private String searchTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }

    @Override
    public void initView() {
        editText = (EditText_Clear) findViewById(R.id.etName);
        llNoOrder = findViewById(R.id.ll_no_order);
        springView = (SpringView) findViewById(R.id.springview);
        recyclerView = (RecyclerView) findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, 1));

        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The listener sees both key down and key up; acting only on ACTION_DOWN of Enter
                // makes one press submit once. Returning false lets the field go on handling the
                // key as usual.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String s = editText.getText().toString();
                    // Text equal to the last query ignoring case does not reload; for example,
                    // "Java" after "java" is skipped.
                    if (s.equalsIgnoreCase(searchTxt)) {
                        return false;
                    } else {
                        searchTxt = s;
                        currentPage = 1;
                        onLoadOrderList();
                        //隐藏软键盘
                        KeyBoardUtils.hideKeyBoard(mContext, v);
                    }
                }
                return false;
            }
        });
        findViewById(R.id.leftClickView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });


        // Submits the same way as Enter, with the same duplicate check, but does not hide the
        // keyboard.
        findViewById(R.id.rightClickView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = editText.getText().toString();
                if (s.equalsIgnoreCase(searchTxt)) {
                    return;
                } else {
                    searchTxt = s;
                    currentPage = 1;
                    onLoadOrderList();
                }
            }
        });

        orderListRecyclerViewAdapter = new SearchListRecyclerViewAdapter(this);
        orderListRecyclerViewAdapter.setList(orderLists);
        orderListRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object data, int position) {
                // Taps that ConClickUtil.isFastClick reports as too quick are dropped, so one row
                // does not open the course screen twice.
                if (ConClickUtil.isFastClick()) {
                    return;
                }

                NewSearchBean orderBean = (NewSearchBean) orderLists.get(position);
                Intent intent = new Intent(mContext, VideoClassDesActivity.class);
                // Unlike the order list, the course number is passed exactly as returned, without
                // decode3Des.
                intent.putExtra("courseNo", orderBean.getCourseNo1());
                mContext.startActivity(intent);
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });

        recyclerView.setAdapter(orderListRecyclerViewAdapter);
        springView.setFooter(new AliFooter(mContext, false));

        springView.setListener(new SpringView.OnFreshListener() {
            // Pull-down has no action on this screen.
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadmore() {
                // The page number is advanced before the request goes out and stepped back if it
                // fails; with an empty query the load returns at once.
                currentPage++;
                onLoadOrderList();
            }
        });

    }

    private void onLoadOrderList() {
        if (TextUtils.isEmpty(searchTxt)) {
            return;
        }

        // Only the query and the page number are sent; the page size is left to SearchModel.
        SearchModel.getInstance().getSearchLists(searchTxt, "" + currentPage, new DataListResponseCallback<NewSearchBean>() {
            @Override
            public void onResponseSuccess(List<NewSearchBean> list) {
                if (list != null) {
                    // Only the first page replaces the list, also when it is empty; later pages are
                    // appended.
                    if (currentPage == 1) {
                        orderLists.clear();
                        orderListRecyclerViewAdapter.notifyDataSetChanged();
                    }
                    if (list.size() > 0) {
                        llNoOrder.setVisibility(View.GONE);
                        orderLists.addAll(list);
                        // This is the index of the first new row; the whole added page is reported
                        // from there.
                        int startPosition = orderLists.size() - list.size();
                        orderListRecyclerViewAdapter.notifyItemRangeInserted(startPosition, list.size());
                        springView.onFinishFreshAndLoad();
                        return;
                    } else if (currentPage > 1) {
                        showToast("数据加载完毕");
                        springView.onFinishFreshAndLoad();
                        return;
                    }
                }

                // Reached for a null reply on any page and for an empty first page. In the
                // empty-first-page case the list has just been cleared, so the panel replaces the
                // old results.
                llNoOrder.setVisibility(View.VISIBLE);
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onResponseFail(String status) {
                showToast(status);
                // A failure shows the panel on any page, including a later page while rows are
                // still listed.
                llNoOrder.setVisibility(View.VISIBLE);
                if (currentPage > 1) {
                    currentPage--;
                }
                springView.onFinishFreshAndLoad();
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initEventData() {

    }
}
