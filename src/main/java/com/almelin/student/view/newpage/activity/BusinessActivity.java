/*
 * Shows one shop's goods as a category list beside a goods list, with a running cart total and
 * buttons to view the cart or place an order. initView reads the shop number and name from the
 * intent and sets up both lists. onStart then calls getTable, which fills the categories, seeds
 * pricecount from the server's cart total and loads the first category's goods through
 * getShoopingClass. Tab clicks reload the goods for that category. The plus and minus buttons
 * change an item's count and the total on the device, then send the new count with addCart. The
 * order button passes the adapter's current goods, with their counts, as JSON to
 * OrderResultActivity.
 */
package com.almelin.student.view.newpage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.activity.adapter.ClassTabAdapter;
import com.almelin.student.view.newpage.activity.adapter.ShoppringClassAdapter;
import com.almelin.student.view.newpage.activity.been.CartIntentBeen;
import com.almelin.student.view.newpage.activity.been.ClassBeen;
import com.almelin.student.view.newpage.activity.been.ClassTwoBeen;
import com.almelin.student.view.newpage.activity.been.GoodsListBeen;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemStoopingClickerListener;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BusinessActivity extends AppBaseActivity implements OnRecyclerItemStoopingClickerListener, OnRecyclerItemClickerListener {

    /**
     * Holds the "shopNo" extra; it is the key for fetching categories and is sent on to the order
     * page as "id".
     */
    String id;
    /**
     * Holds the "name" extra as received; only the title uses the decoded form, while the order
     * page gets this raw value.
     */
    String  name;

    RecyclerView more_table,more_rv;
    TextView cart_money;
    Button cart_shopp_moular;
    AutoLinearLayout line_add_cart;
    ClassTabAdapter tabadapter;
    ShoppringClassAdapter shoopringadapter;

    private HomeCoursePresenter homeCoursePresenter;
    /**
     * The running cart total, first set from the server in getTable and then moved by one unit
     * price on each add or decrease click; it is sent to the order page without rounding.
     */
    private  double pricecount=0;

    List<ClassBeen> lists = new ArrayList<>();
    List<GoodsListBeen> listshooping = new ArrayList<>();

    /**
     * Scratch value for the count being changed, overwritten on every add or decrease click.
     */
    int number = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business);

    }

    @Override
    public void initView() {
        homeCoursePresenter = new HomeCoursePresenter();
        id = getIntent().getStringExtra("shopNo");
        name = getIntent().getStringExtra("name");
        initTitle(TripesDesUtils.decode3Des(name), "", new IRightButtonClickListener() {
            @Override
            public void right(View v) {
                super.right(v);
                finish();
            }
        });


        line_add_cart = findViewById(R.id.line_add_cart);
        more_table = findViewById(R.id.more_table);
        more_rv = findViewById(R.id.more_rv);
        cart_money = findViewById(R.id.cart_money);
        cart_shopp_moular = findViewById(R.id.cart_shopp_moular);

        // Both adapters must exist before getTable's callbacks write into them.
        initList();
        initListshooping();


        line_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BusinessActivity.this,CartActivity.class);
                startActivity(intent);
            }
        });

        cart_shopp_moular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CartIntentBeen been = new CartIntentBeen();
                // Takes the adapter's current goods list, including each item's chosen count, and
                // sends it as a JSON string under "details" together with the unrounded total and
                // type 1.
                been.setGoodsbeen( shoopringadapter.getLists());
                Intent intent = new Intent(BusinessActivity.this, OrderResultActivity.class);
                Gson gson = new Gson();
                String details = gson.toJson(been);
                intent.putExtra("details",details);
                intent.putExtra("pricecount",pricecount);
                intent.putExtra("name",name);
                intent.putExtra("id",id);
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });

    }

    /**
     * Tab rows report clicks to onRecyclerItemClick, which picks them out by the R.id.line_bag
     * view id.
     */
    public void initList() {
        tabadapter = new ClassTabAdapter(this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        more_table.setLayoutManager(llm);
        tabadapter.setOnItemClick(this);
        more_table.setAdapter(tabadapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
       getTable(id);
    }

    public void getTable(String shopNo){
        homeCoursePresenter.getClassTable(shopNo, new DataResponseCallback<ClassTwoBeen>() {
            @Override
            public void onResponseSuccess(ClassTwoBeen  classTwoBeen ) {
                // Every refresh resets the selection to the first tab, to match the goods loaded
                // below.
                tabadapter.setLists(classTwoBeen.getList());
                tabadapter.setBe_selected_item(0);
                tabadapter.notifyDataSetChanged();

                // The cart total arrives in encoded form and is decoded, then parsed;
                // Double.parseDouble throws NumberFormatException on text that is not a number,
                // and nothing in this callback catches it.
                pricecount = Double.parseDouble(TripesDesUtils.decode3Des(classTwoBeen.getCartTotalAmount()));
                // Rounds only for display: an accumulated 0.30000000000000004 rounds to 0.3 and
                // shows as "￥0.3", because doubleValue drops trailing zeros.
                BigDecimal b = new BigDecimal(pricecount);
                double priceout = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                cart_money.setText("￥"+priceout);

                // Goods are loaded only when at least one category came back, and then always for
                // the first category.
                if(classTwoBeen!=null && classTwoBeen.getList().size()>0)
                getShoopingClass(classTwoBeen.getList().get(0).getTypeId());
            }
            @Override
            public void onResponseFail(String code) {

            }
        });
    }


    public void initListshooping() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        more_rv.setLayoutManager(llm);
        shoopringadapter = new ShoppringClassAdapter(this);
        shoopringadapter.setOnItemClick(this);
        more_rv.setAdapter(shoopringadapter);
    }


    /**
     * Replaces the goods list for the given category wholesale. Each item's stepper starts at the
     * count the server already holds for it in the cart.
     */
    public void getShoopingClass(String typeid) {
        homeCoursePresenter.getClassShooping(typeid, new DataListResponseCallback<GoodsListBeen>() {
            @Override
            public void onResponseSuccess(List<GoodsListBeen> lists) {

                // Integer.parseInt throws if a decoded count is not a whole number, and the
                // adapter is then left unchanged.
                for(int i = 0; i<lists.size();i++){
                    lists.get(i).setChoosenumber(Integer.parseInt(TripesDesUtils.decode3Des(lists.get(i).getCartGoodsNum())));
                }
                shoopringadapter.setLists(lists);
                shoopringadapter.notifyDataSetChanged();
            }

            @Override
            public void onResponseFail(String code) {

            }
        });
    }

    /**
     * Sends a goods id and its new count; the parameter named type carries the count as a string.
     * The response is ignored, so a failed request leaves the count and total already changed on
     * the device.
     */
    public void addCart(String goodsnum,String type){
        homeCoursePresenter.addCart(goodsnum,type, new DataResponseCallback<ClassTwoBeen>() {
            @Override
            public void onResponseSuccess(ClassTwoBeen classTwoBeen) {

            }

            @Override
            public void onResponseFail(String code) {

            }
        });
    }


    /**
     * Setup happens in initView and fetching in onStart, so these base-class hooks stay empty.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initEventData() {


    }

    /**
     * Both adapters report here, and the view id tells them apart: line_bag is a category tab,
     * vper_item_layout is a goods row.
     */
    @Override
    public void onRecyclerItemClick(View v, int position) {
          if(v.getId()==R.id.line_bag){
              // Clicking the tab that is already selected does nothing, so the goods are not
              // reloaded.
              if(tabadapter.getBe_selected_item()!=position){
                  tabadapter.setBe_selected_item(position);
                  tabadapter.notifyDataSetChanged();
                  getShoopingClass(tabadapter.getLists().get(position).getTypeId());
              }
          }else if(v.getId()==R.id.vper_item_layout){
              Intent intent = new Intent(this,ShoopingDetailsActivity.class);
              intent.putExtra("id",shoopringadapter.getLists().get(position).getId());
              startActivity(intent);
          }
    }

    @Override
    public void onRecyclerItemLongClick(View v, int position) {

    }

    @Override
    public void OnRecyclerItemStoopingItemClick(View view, int parentposition, int position) {

    }

    @Override
    public void OnRecyclerItemStoopinggroupPositionItemClick(View view, int groupPosition, int childPosition, int parentPosition) {

    }

    /**
     * Example: a count of 2 and a decoded unit price of 9.9 against a total of 20.0 give a count
     * of 1, a total shown as "￥10.1", and addCart(id, "1").
     */
    @Override
    public void deleteBtn(View view, int position) {
        // Any exception is only printed. Steps already done stay done, so if the price fails to
        // parse, the count has changed but the total has not.
        try {
            if (view.getId() == R.id.rela_btnDecrease) {
                number = shoopringadapter.getLists().get(position).getChoosenumber() ;
                --number;
                shoopringadapter.getLists().get(position).setChoosenumber(number);
                shoopringadapter.notifyDataSetChanged();


                pricecount = pricecount-Double.parseDouble(TripesDesUtils.decode3Des(shoopringadapter.getLists().get(position).getPriceLs()));
                BigDecimal b = new BigDecimal(pricecount);
                double priceout = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                cart_money.setText("￥"+priceout);
                addCart(shoopringadapter.getLists().get(position).getId(),String.valueOf(shoopringadapter.getLists().get(position).getChoosenumber()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like deleteBtn but adds one to the count and one unit price to the total, and likewise
     * sends the new count through addCart.
     */
    @Override
    public void addBtn(View view, int position) {
        try {
            if (view.getId() == R.id.btnIncrease) {
                number = shoopringadapter.getLists().get(position).getChoosenumber() ;
                ++number;
                shoopringadapter.getLists().get(position).setChoosenumber(number);
                shoopringadapter.notifyDataSetChanged();

                pricecount = pricecount+Double.parseDouble(TripesDesUtils.decode3Des(shoopringadapter.getLists().get(position).getPriceLs()));
                BigDecimal b = new BigDecimal(pricecount);
                double priceout = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                cart_money.setText("￥"+priceout);

                addCart(shoopringadapter.getLists().get(position).getId(),String.valueOf(shoopringadapter.getLists().get(position).getChoosenumber()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
