/*
 * Shows a shopping cart as an expandable list of groups with item rows, lets the user check items,
 * change counts and delete items, and keeps a running total of the checked items. Cart data comes
 * either from homeCoursePresenter.cartList, whose encoded fields initValue decodes into one group
 * per shop, or from the CartPresenter callback setMyCart, which puts every item into a single
 * group. Both paths refill the shared lists field and call showExpandData, which rebuilds the
 * adapter, expands every group and attaches the check, delete and count listeners. Check changes
 * recompute the footer at once through showCommodityCalculation, which also writes intentprice for
 * the checkout button. addBtn and deleteBtn send the new count through addCart and recompute only
 * when that request succeeds.
 */
package com.almelin.student.view.newpage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.almelin.student.R;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.widget.ToastUtils;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.activity.been.CartListBeenTwo;
import com.almelin.student.view.newpage.activity.been.CartShoopingBeen;
import com.almelin.student.view.newpage.activity.been.ClassTwoBeen;
import com.almelin.student.view.newpage.activity.cart.adapter.CartExpandAdapter;
import com.almelin.student.view.newpage.activity.cart.been.CartInfo;
import com.almelin.student.view.newpage.activity.cart.util.CartPresenter;
import com.almelin.student.view.newpage.activity.cart.util.Config;
import com.almelin.student.view.newpage.activity.cart.view.CartListBeen;
import com.almelin.student.view.newpage.activity.cart.view.CartView;
import com.almelin.student.view.newpage.activity.cart.view.OnClickAddCloseListenter;
import com.almelin.student.view.newpage.activity.cart.view.OnClickDeleteListenter;
import com.almelin.student.view.newpage.activity.cart.view.OnClickListenterModel;
import com.almelin.student.view.newpage.activity.cart.view.OnRecyclerItemStoopingCartClickerListener;
import com.almelin.student.view.newpage.activity.cart.view.OnViewItemClickListener;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.almelin.student.view.newpage.interfaces.OnRefreshAndLoadMoreListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view that CartPresenter calls back (setMyCart, setEditCart), as the handler for
 * pull-to-refresh, and as the receiver of addBtn and deleteBtn from the item rows.
 */
public class CartActivity extends AppBaseActivity implements View.OnClickListener, OnRecyclerItemClickerListener, OnRefreshAndLoadMoreListener, OnRecyclerItemStoopingCartClickerListener, CartView.LiveDestailsView {
    ExpandableListView cartExpandablelistview;
    /**
     * Select-all checkbox; its state is recomputed from the group check flags after each load and
     * group change, and its click handler is attached in showExpandData.
     */
    CheckBox item_chlid_check;

    /**
     * Footer count and total text, both written only by showCommodityCalculation.
     */
    TextView cartNum;
    TextView cartMoney;
    /**
     * 获取购物车结果
     */
    AutoRelativeLayout order_default_layout_yes;
    /**
     * 购物车为空时显示布局
     */
    AutoLinearLayout order_default_layout;
    /*购物车*/
    CartPresenter caetpresenter;
    /*购物车适配器*/
    CartExpandAdapter cartExpandAdapter;
    /*购物车商品*/
    Button cart_shopp_moular;
    /*商品的总金额*/
    double price;
    /*商品总数*/
    int num;
    /*我的详细购物车*/
    CartListBeen cartbeen;

    /**
     * Sends the cart list and addCart requests; it is created in initView, so cartList, addCart
     * and delCart need initView to have run first.
     */
    private HomeCoursePresenter homeCoursePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);

    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        // Both presenters must exist before the cartList call at the end of this method and before
        // any pull-to-refresh.
        homeCoursePresenter = new HomeCoursePresenter();
        caetpresenter = new CartPresenter(this, this);

        item_chlid_check = (CheckBox) findViewById(R.id.item_chlid_check);
        cartExpandablelistview = (ExpandableListView) findViewById(R.id.cart_expandablelistview);
        cartNum = (TextView) findViewById(R.id.cart_num);
        cartMoney = (TextView) findViewById(R.id.cart_money);
        //去掉子条目左侧图片
        cartExpandablelistview.setGroupIndicator(null);

        order_default_layout_yes = (AutoRelativeLayout) findViewById(R.id.order_default_layout_yes);
        order_default_layout = (AutoLinearLayout) findViewById(R.id.order_default_layout);
        cart_shopp_moular = (Button) findViewById(R.id.cart_shopp_moular);
        cart_shopp_moular.setOnClickListener(this);

        // Checkout tap: gathers the checked goods ids, then opens OrderResultActivity for the
        // first checked item found.
        cart_shopp_moular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // chooseId gets a leading comma per id; for groups A (nothing checked), B (ids 3
                // and 7 checked) and C (id 9 checked) it becomes ",3,7", because the outer loop
                // stops after the first group holding a checked item.
                String chooseId = "";
                boolean isFirst = true;
                if (lists.size() > 0) {
                    for (int parentPosition = 0; parentPosition < lists.size(); parentPosition++) {
                        if (!isFirst) {
                            break;
                        }
                        for (int chlidPosition = 0; chlidPosition < lists.get(parentPosition).getGoodsList().size(); chlidPosition++) {
                            if (lists.get(parentPosition).getGoodsList().get(chlidPosition).isIscheck()) {
                                chooseId += "," + lists.get(parentPosition).getGoodsList().get(chlidPosition).getGoods_id();
                                isFirst = false;
                            }
                        }
                    }
                }

                // Second pass finds the first checked item in group-then-row order; the return
                // stops after one Intent even when several items are checked.
                if (lists.size() > 0) {

                    for (int parentPosition = 0; parentPosition < lists.size(); parentPosition++) {
                        for (int chlidPosition = 0; chlidPosition < lists.get(parentPosition).getGoodsList().size(); chlidPosition++) {
                            if (lists.get(parentPosition).getGoodsList().get(chlidPosition).isIscheck()) {
                                String id = lists.get(parentPosition).getGoodsList().get(chlidPosition).getId();
                                String name = lists.get(parentPosition).getTypeName();
                                Intent intent = new Intent(CartActivity.this, OrderResultActivity.class);
                                // intentprice holds the two-decimal total last written by
                                // showCommodityCalculation, so that method must run before this
                                // tap or parseDouble fails on the empty initial value.
                                intent.putExtra("pricecount", Double.parseDouble(intentprice));
                                intent.putExtra("name", name);
                                intent.putExtra("id", id);
                                intent.putExtra("chooseid", chooseId);
                                intent.putExtra("type", 0);
                                startActivity(intent);
                                return;
                            }
                        }
                    }
                } else {
                    // Shown only when the cart is empty; a non-empty cart with nothing checked
                    // leaves this handler without any feedback.
                    ToastUtils.makeText(CartActivity.this, "请选择商品", Toast.LENGTH_SHORT).show();
                }
            }
        });
        cartList();
    }

    public void cartList() {
        // On failure nothing is changed, so the previous list and layouts stay on screen.
        homeCoursePresenter.cartList(new DataListResponseCallback<CartListBeenTwo>() {
            @Override
            public void onResponseSuccess(List<CartListBeenTwo> content) {
                initValue(content);
            }

            @Override
            public void onResponseFail(String message) {

            }
        });
    }

    /**
     * Turns the server cart into lists: one CartInfo.DataBean per shop, with each item's encoded
     * fields passed through TripesDesUtils.decode3Des.
     */
    public void initValue(List<CartListBeenTwo> cartbeen) {
        /*有数据*/
        order_default_layout_yes.setVisibility(cartbeen.size() > 0 ? View.VISIBLE : View.GONE);
        order_default_layout.setVisibility(cartbeen.size() > 0 ? View.GONE : View.VISIBLE);
        // lists is refilled in place because the adapter built by showExpandData holds this same
        // list object.
        if (lists != null && lists.size() > 0) {
            lists.clear();

        }
        if (cartbeen.size() > 0) {
            for (int i = 0; i < cartbeen.size(); i++) {
                CartInfo.DataBean bean = new CartInfo.DataBean();
                bean.setTypeName(TripesDesUtils.decode3Des(cartbeen.get(i).getShopName()));
                // A new GoodsList per shop, so each group owns its own item list; the field ends
                // up pointing at the last shop's list.
                GoodsList = new ArrayList<>();
                for (int j = 0; j < cartbeen.get(i).getGoodsList().size(); j++) {
                    List<CartShoopingBeen> list = cartbeen.get(i).getGoodsList();
                    CartInfo.DataBean.ItemsBean goodsListBean = new CartInfo.DataBean.ItemsBean();
                    // Integer.parseInt throws NumberFormatException if the decoded count is not a
                    // plain integer, which aborts the whole load.
                    goodsListBean.setGoodsNum(Integer.parseInt(TripesDesUtils.decode3Des(list.get(j).getGoodNum())));
                    goodsListBean.setNum(100);
                    goodsListBean.setPrice(TripesDesUtils.decode3Des(list.get(j).getGoodPriceLs()));
                    goodsListBean.setTitle(TripesDesUtils.decode3Des(list.get(j).getGoodName()));
                    goodsListBean.setCoverImg(TripesDesUtils.decode3Des(list.get(j).getGoodImg()));
                    // goods_id holds the decoded id as an int, while goodid keeps the raw string
                    // that delete and count updates send back.
                    goodsListBean.setGoods_id(Integer.parseInt(TripesDesUtils.decode3Des(list.get(j).getGoodId())));
                    goodsListBean.setGoodid(list.get(j).getGoodId());
                    // id takes the raw shop number, and the checkout tap forwards it as the "id"
                    // extra.
                    goodsListBean.setId(list.get(j).getShopNo());
                    GoodsList.add(goodsListBean);
                }
                bean.setGoodsList(GoodsList);
                lists.add(bean);
            }
        }

        //全选按钮的业务处理（获取）
        for (int i = 0; i < lists.size(); i++) {
            if (!lists.get(i).ischeck()) {
                item_chlid_check.setChecked(false);
                break;
            } else {
                if (i == lists.size() - 1) {
                    item_chlid_check.setChecked(true);
                }
            }
        }

        // Adds every item's count to the shared Config.cartnumber; it is added to and never reset
        // here, so each load raises it further.
        for (int i = 0; i < lists.size(); i++) {
            for (int j = 0; j < lists.get(i).getGoodsList().size(); j++) {
                Config.cartnumber += Double.valueOf(lists.get(i).getGoodsList().get(j).getGoodsNum());
            }

        }
        showExpandData();
    }

    /**
     * 添加当前商品到购物车成功
     */
    @Override
    public void setEditCart() {
        showCommodityCalculation();
    }

    /**
     * Two-decimal total as text, written by showCommodityCalculation and parsed by the checkout
     * tap.
     */
    String intentprice = "";

    @Override
    public void setMyCart(CartListBeen carts) {
        if (lists.size() > 0) {
            lists.clear();
        }
        // GoodsList is only assigned in initValue, so this call needs initValue to have run
        // before.
        if (GoodsList.size() > 0) {
            GoodsList.clear();
        }
        // Kept so the onClick checkout can send it as JSON in the "details" extra.
        this.cartbeen = carts;
        if (carts.getGoods_list() != null) {
            if (carts.getGoods_list().size() > 0) {
                order_default_layout_yes.setVisibility(View.VISIBLE);
                order_default_layout.setVisibility(View.GONE);
                for (int i = 0; i < carts.getGoods_list().size(); i++) {
                    CartInfo.DataBean.ItemsBean goodsListBean = new CartInfo.DataBean.ItemsBean();
                    goodsListBean.setGoodsNum(carts.getGoods_list().get(i).getBuy_num());
                    goodsListBean.setNum(100);
                    goodsListBean.setPrice(carts.getGoods_list().get(i).getPrice() + "");
                    goodsListBean.setTitle(carts.getGoods_list().get(i).getName());
                    goodsListBean.setCoverImg(carts.getGoods_list().get(i).getSize_image());
                    goodsListBean.setCartId(carts.getGoods_list().get(i).getCart_id() + "");
                    goodsListBean.setGoods_id(carts.getGoods_list().get(i).getGoods_id());
                    goodsListBean.setGoods_size_id(carts.getGoods_list().get(i).getGoods_size_id());
                    GoodsList.add(goodsListBean);
                }
                // The single group shares the GoodsList object, so the clear above also empties
                // any group still holding it.
                CartInfo.DataBean cartInfo = new CartInfo.DataBean();
                cartInfo.setGoodsList(GoodsList);
                lists.add(cartInfo);

                for (int i = 0; i < lists.size(); i++) {
                    if (!lists.get(i).ischeck()) {
                        item_chlid_check.setChecked(false);
                        break;
                    } else {
                        if (i == lists.size() - 1) {
                            item_chlid_check.setChecked(true);
                        }
                    }
                }

                for (int i = 0; i < lists.size(); i++) {
                    for (int j = 0; j < lists.get(i).getGoodsList().size(); j++) {
                        Config.cartnumber += Double.valueOf(lists.get(i).getGoodsList().get(j).getGoodsNum());
                    }

                }
                showExpandData();
            } else {
                order_default_layout_yes.setVisibility(View.GONE);
                order_default_layout.setVisibility(View.VISIBLE);
            }
        } else {
            order_default_layout_yes.setVisibility(View.GONE);
            order_default_layout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Comma list of checked goods ids built by onClick.
     */
    String id = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cart_shopp_moular:
                // Each checked id is put in front with a trailing comma: checking ids 3 and then 7
                // gives "3," and then "7,3,".
                id = "";
                for (int i = 0; i < lists.size(); i++) {

                    for (int j = 0; j < lists.get(i).getGoodsList().size(); j++) {
                        if (lists.get(i).getGoodsList().get(j).isIscheck()) {
                            id = lists.get(i).getGoodsList().get(j).getGoods_id() + "," + id;
                        }

                    }
                }
                Intent intent = new Intent(this, CartAffirmOrderActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id", id);
                // Gson writes "null" here when setMyCart has never stored a cart.
                intent.putExtra("details", new Gson().toJson(cartbeen));
                startActivity(intent);
                break;
        }
    }

    //购物商品数据
    private List<CartInfo.DataBean> lists = new ArrayList<>();
    /**
     * Shared item list reused across loads; it stays null until initValue runs.
     */
    private List<CartInfo.DataBean.ItemsBean> GoodsList;

    /**
     * Rebuilds the adapter on every call, so the listeners below are attached to the new adapter
     * each time.
     */
    private void showExpandData() {
        cartExpandAdapter = new CartExpandAdapter(CartActivity.this, cartExpandablelistview);
        cartExpandAdapter.setOnItemClick(this);
        cartExpandablelistview.setAdapter(cartExpandAdapter);
        cartExpandAdapter.setList(lists);
        cartExpandAdapter.notifyDataSetChanged();
        //展开所有组
        int groupCount = cartExpandablelistview.getCount();
        for (int i = 0; i < groupCount; i++) {
            cartExpandablelistview.expandGroup(i);
        }

        //全选按钮的业务处理（设置）
        item_chlid_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled when onClick runs, so isChecked gives the new
                // state that is copied to every group and item.
                boolean isCheck = item_chlid_check.isChecked();
                for (int i = 0; i < lists.size(); i++) {
                    lists.get(i).setIscheck(item_chlid_check.isChecked());
                    int childCount = lists.get(i).getGoodsList().size();
                    for (int j = 0; j < childCount; j++) {
                        lists.get(i).getGoodsList().get(j).setIscheck(item_chlid_check.isChecked());
                    }
                    // The refresh and recompute run once per group inside the loop, and not at all
                    // when lists is empty.
                    cartExpandAdapter.notifyDataSetChanged();
                    showCommodityCalculation();
                }
            }
        });


        //父条目监听
        cartExpandAdapter.setOnItemClickListener(new OnViewItemClickListener() {
            @Override
            public void onItemClick(boolean ischeck, View view, int position) {
                // Group checkbox: the group's new state is copied onto every child row.
                lists.get(position).setIscheck(ischeck);
                int childCount = lists.get(position).getGoodsList().size();
                String dataStr2 = "";
                String dataStr = "";
                for (int i = 0; i < childCount; i++) {
                    if (lists.get(position).getGoodsList().get(i).isIscheck()) {
                        if (TextUtils.isEmpty(dataStr2)) {
                            dataStr2 = lists.get(position).getGoodsList().get(i).getCartId();
                        } else {
                            dataStr2 = lists.get(position).getGoodsList().get(i).getCartId() + "," + dataStr2;
                        }
                    } else {
                        if (TextUtils.isEmpty(dataStr)) {
                            dataStr = lists.get(position).getGoodsList().get(i).getCartId();
                        } else {
                            dataStr = lists.get(position).getGoodsList().get(i).getCartId() + "," + dataStr;
                        }
                    }
                    // Each child's old state is read into the id strings above before this line
                    // overwrites it.
                    lists.get(position).getGoodsList().get(i).setIscheck(ischeck);

                }

                if (!TextUtils.isEmpty(dataStr)) {

                }
                cartExpandAdapter.notifyDataSetChanged();
                showCommodityCalculation();
                // Any unchecked group clears select-all and stops the handler.
                for (int i = 0; i < lists.size(); i++) {
                    if (!lists.get(i).ischeck()) {
                        item_chlid_check.setChecked(false);
                        return;
                    }
                }
                // Reached only when every group is checked, which includes this group, so ischeck
                // is true here.
                item_chlid_check.setChecked(ischeck);
            }
        });

        //子条目设置选中监听
        cartExpandAdapter.setOnClickListenterModel(new OnClickListenterModel() {
            @Override
            public void onItemClick(boolean ischeck, View view, int groupPosition, int chlidPosition) {
                // Row checkbox: updates the row, then derives the group and select-all state from
                // the rows.
                lists.get(groupPosition).getGoodsList().get(chlidPosition).setIscheck(ischeck);
                int childCount = lists.get(groupPosition).getGoodsList().size();
                for (int i = 0; i < childCount; i++) {
                    // At the first unchecked row, an uncheck also clears the group and select-all;
                    // a check leaves them as they are.
                    if (!lists.get(groupPosition).getGoodsList().get(i).isIscheck()) {
                        if (!ischeck) {
                            lists.get(groupPosition).setIscheck(ischeck);
                            item_chlid_check.setChecked(ischeck);
                        }
                        cartExpandAdapter.notifyDataSetChanged();
                        showCommodityCalculation();
                        return;
                    }
                    // Reached at the last row only when every row is checked, so the group takes
                    // ischeck, which is true here.
                    if (i == childCount - 1) {
                        lists.get(groupPosition).setIscheck(ischeck);
                        cartExpandAdapter.notifyDataSetChanged();
                    }
                }
                showCommodityCalculation();
                for (int i = 0; i < lists.size(); i++) {
                    if (!lists.get(i).ischeck()) {
                        return;
                    }
                }
                // Runs only when every group is checked, so select-all is turned on.
                item_chlid_check.setChecked(ischeck);
            }
        });

        //子条目删除次按钮监听
        cartExpandAdapter.setOnClickDeleteListenter(new OnClickDeleteListenter() {
            @Override
            public void onItemClick(View v, int groupPosition, int chlidPosition) {
                // Of the values read, only GOODS_ID is used: it is sent through delCart with a
                // count of "0", and the cart reloads on success.
                String cardId = lists.get(groupPosition).getGoodsList().get(chlidPosition).getCartId();
                String GOODS_ID = lists.get(groupPosition).getGoodsList().get(chlidPosition).getGoodid();
                String GOODS_SIZE_ID = lists.get(groupPosition).getGoodsList().get(chlidPosition).getGoods_size_id();
                delCart(GOODS_ID, 0 + "");


            }
        });

        //子条目增减方法监听
        cartExpandAdapter.setOnClickAddCloseListenter(new OnClickAddCloseListenter() {
            @Override
            public void onItemClick(View v, int type, int groupPosition, int chlidPosition, int num) {
                // Type 1 lowers the row's num field but not below 1; any other type raises it by
                // one.
                if (type == 1) {//减少
                    if (num > 1) {
                        lists.get(groupPosition).getGoodsList().get(chlidPosition).setNum(num - 1);
                        cartExpandAdapter.notifyDataSetChanged();
                    }
                } else {//增加
                    lists.get(groupPosition).getGoodsList().get(chlidPosition).setNum(num + 1);
                    cartExpandAdapter.notifyDataSetChanged();
                }
                showCommodityCalculation();
            }
        });
        showCommodityCalculation();
    }

    /**
     * 显示底部计算信息
     */
    private void showCommodityCalculation() {
        // Sums count times price over checked rows: 2 items at "19.9" and 1 at "5" give price 44.8
        // and num 3; num is an int, so the compound += drops any fraction of each added count.
        price = 0;
        num = 0;
        for (int i = 0; i < lists.size(); i++) {
            for (int j = 0; j < lists.get(i).getGoodsList().size(); j++) {
                if (lists.get(i).getGoodsList().get(j).isIscheck()) {
                    price += (Double.valueOf(lists.get(i).getGoodsList().get(j).getGoodsNum()) * (Double.valueOf(lists.get(i).getGoodsList().get(j).getPrice())));
                    num += Double.valueOf(lists.get(i).getGoodsList().get(j).getGoodsNum());
                }
            }

        }
        // Any zero total, including checked rows priced at zero, takes this branch and shows a
        // count of 0.
        if (price == 0d) {
            cartNum.setText("合计(" + 0 + ")：");
            intentprice = "0.0";
            cartMoney.setText("¥ " + 0 + ".0");
            return;
        }
        try {
            String str = String.valueOf(Math.round(price * 100) / 100.0);
            cartNum.setText("合计(" + num + ")：");
            // The total is first rounded to cents; its String.valueOf always holds a dot for a
            // finite double, and the part from the dot is cut to at most two decimals: 12.34
            // shows as "12.34", while 12.5 has the suffix ".5" of length 2 and keeps one decimal,
            // giving "12.5".
            if (str.substring(str.indexOf("."), str.length()).length() > 2) {
                intentprice = str.substring(0, str.indexOf(".") + 3);
                cartMoney.setText("¥ " + str.substring(0, str.indexOf(".") + 3));
            } else {
                intentprice = str.substring(0, str.indexOf(".") + 2);
                cartMoney.setText("¥ " + str.substring(0, str.indexOf(".") + 2));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void activityFinish() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void toast(String msg) {

    }

    @Override
    public void showWaitDialog(String msg) {

    }

    @Override
    public void dismissWaitDialog() {

    }

    @Override
    public void initEventData() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onRecyclerItemClick(View v, int position) {
        switch (v.getId()) {
        }


    }

    @Override
    public void onRecyclerItemLongClick(View v, int position) {


    }

    /**
     * 清除数据
     */
    public void clearList() {
        // Empties lists without notifying the adapter, so the screen changes only on the next
        // showExpandData.
        try {
            if (lists != null && lists.size() > 0) {
                lists.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes visibility and, when some group is unchecked or lists is empty, clears select-all
     * and rebuilds the list; if every group is checked nothing is rebuilt.
     */
    public void delCartSuccess() {
        if (lists.size() > 0) {
            order_default_layout.setVisibility(View.GONE);
        } else {
            order_default_layout.setVisibility(View.VISIBLE);
        }

        if (lists.size() > 0) {
            for (int i = 0; i < lists.size(); i++) {
                if (!lists.get(i).ischeck()) {
                    item_chlid_check.setChecked(false);
                    showExpandData();
                    break;
                }
            }
        } else {
            item_chlid_check.setChecked(false);
            showExpandData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void deleteBtn(View v, int groupPosition, int chlidPosition) {
        // Lowers the count by one only while it is above 1, then sends the new count; a count of 3
        // sends "2".
        int currentNum = lists.get(groupPosition).getGoodsList().get(chlidPosition).getGoodsNum();
        if (currentNum > 1) {
            lists.get(groupPosition).getGoodsList().get(chlidPosition).setGoodsNum(currentNum - 1);
            cartExpandAdapter.notifyDataSetChanged();
            String GOODS_ID = lists.get(groupPosition).getGoodsList().get(chlidPosition).getGoodid();
            String GOODS_SIZE_ID = lists.get(groupPosition).getGoodsList()
                    .get(chlidPosition).getGoods_size_id();
            addCart(GOODS_ID, String.valueOf(lists.get(groupPosition).getGoodsList().get(chlidPosition).getGoodsNum()));
        }


    }

    @Override
    public void OnRecyclerItemStoopingItemClick(View v, int groupPosition, int chlidPosition) {

    }


    @Override
    public void OnRecyclerItemStoopinggroupPositionItemClick(View v, int groupPosition, int chlidPosition, int num) {

    }

    @Override
    public void addBtn(View v, int groupPosition, int chlidPosition) {
        // Raises the count by one and sends it; a count of 3 sends "4".
        int currentNum = lists.get(groupPosition).getGoodsList().get(chlidPosition).getGoodsNum() + 1;
        lists.get(groupPosition).getGoodsList().get(chlidPosition).setGoodsNum(currentNum);
        cartExpandAdapter.notifyDataSetChanged();
        String GOODS_ID = lists.get(groupPosition).getGoodsList().get(chlidPosition).getGoodid();
        String GOODS_SIZE_ID = lists.get(groupPosition).getGoodsList()
                .get(chlidPosition).getGoods_size_id();
        addCart(GOODS_ID, String.valueOf(lists.get(groupPosition).getGoodsList().get(chlidPosition).getGoodsNum()));

    }

    @Override
    public void OnRefresh(RefreshLayout refreshLayout) {
        // finishRefresh(1000) ends the refresh animation after 1000 ms without waiting for
        // getCartList to answer.
        caetpresenter.getCartList();
        refreshLayout.finishRefresh(1000);

    }

    @Override
    public void LoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * Sends one item's new count; on success only the local totals are recomputed, and a failure
     * leaves the already changed count in lists.
     */
    public void addCart(String goodsId, String num) {
        homeCoursePresenter.addCart(goodsId, num, new DataResponseCallback<ClassTwoBeen>() {
            @Override
            public void onResponseSuccess(ClassTwoBeen content) {
                showCommodityCalculation();
            }

            @Override
            public void onResponseFail(String message) {

            }
        });
    }

    /**
     * Sends the given count through the same addCart request, then reloads the whole cart through
     * cartList on success.
     */
    public void delCart(String goodsId, String num) {
        homeCoursePresenter.addCart(goodsId, num, new DataResponseCallback<ClassTwoBeen>() {
            @Override
            public void onResponseSuccess(ClassTwoBeen content) {
                cartList();
            }

            @Override
            public void onResponseFail(String message) {

            }
        });

    }
}
