/*
 * Confirms a cart order for one shop and pays for it. initView reads the intent extras and shows
 * the passed-in total, then cartList fills the item list and afterwards getCoponPrice loads the
 * shop's coupon. Choosing an address through AdressListActivity triggers getPeiSong, which quotes
 * the shop's fees, recomputes the total and unlocks payment through the shared isplay flag. Paying
 * turns lists into a goods JSON and calls setPlay. The WeChat result comes back through the
 * event-bus subscriber wxPayResult.
 */
package com.almelin.student.view.newpage.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.almelin.student.R;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.iview.IDialogTwoView;
import com.almelin.student.view.newpage.activity.adapter.MyOrderShoopingList;
import com.almelin.student.view.newpage.activity.been.CartListBeenTwo;
import com.almelin.student.view.newpage.activity.been.CartShoopingBeen;
import com.almelin.student.view.newpage.activity.been.CoponDetailsBeen;
import com.almelin.student.view.newpage.activity.been.GoodsBeen;
import com.almelin.student.view.newpage.activity.been.GoodsListBeen;
import com.almelin.student.view.newpage.activity.been.OrderSuccess;
import com.almelin.student.view.newpage.activity.been.PeiSongBeen;
import com.almelin.student.view.newpage.ali.ToastUtils;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.almelin.student.view.newpage.utils.Const;
import com.almelin.student.view.newpage.utils.ShowDialog;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.Subscriber;

public class OrderResultActivity extends AppBaseActivity implements View.OnClickListener, OnRecyclerItemClickerListener {

    TextView text_name;
    RecyclerView recy_answer;
    MyOrderShoopingList shoopingadapter;
    TextView text_adress, text_membername, text_phone, text_shangpin_price, text_peisong, text_qisong, text_peisong2, text_freightprice,
            text_total_bottom, text_dabao, text_copon2;
    AutoLinearLayout line_play;
    EditText edit_remark;
    String name, chooseid;
    /**
     * Order mode from the intent: 1 takes every cart item of the shop, and any other value filters
     * the items by chooseid; it is -1 when the extra is absent.
     */
    int type = -1;
    IWXAPI api = null;
    /**
     * Items used for display, for pricing in getPeiSong and for the goods list sent on payment;
     * the adapter is handed this list in initList and again after cartList fills it.
     */
    List<GoodsListBeen> lists = new ArrayList<>();
    AutoRelativeLayout rela_my_adress;
    /**
     * Empty until getCoponPrice succeeds with a coupon; it is passed unchanged to wmPay.
     */
    String couponId = "";
    String adressid;
    String remark, shoopid, adress;
    /**
     * Set only by initGpS from a last known fix or by getGeoPointBystr; otherwise these stay null.
     */
    Double latitude = null;
    Double longitude = null;
    /**
     * Rebuilt from lists on each payment attempt as id/count pairs and serialized with Gson for
     * wmPay.
     */
    List<GoodsBeen> listplay = new ArrayList<>();
    private HomeCoursePresenter homeCoursePresenter;
    /**
     * pricecount is the total passed in the intent; totleprice is recomputed by each successful
     * getPeiSong; coponprice stays 0 until a coupon is loaded.
     */
    double pricecount, totleprice = 0, coponprice = 0;
    /**
     * True only while the most recent getPeiSong call succeeded; the payment dialog opens only
     * when it is true.
     */
    boolean isplay = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affirm_order);
    }

    @Override
    public void initView() {
        homeCoursePresenter = new HomeCoursePresenter();
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        type = intent.getIntExtra("type", -1);
        // chooseid is read only in mode 0, and cartList splits it when filtering items.
        if (type == 0)
            chooseid = intent.getStringExtra("chooseid");
        pricecount = intent.getDoubleExtra("pricecount", 0);
        shoopid = intent.getStringExtra("id");
        text_name = findViewById(R.id.text_name);
        // In mode 0 the name extra is shown as given; in any other mode it passes through
        // decode3Des first.
        if (type == 0)
            text_name.setText(name);
        else
            text_name.setText(TripesDesUtils.decode3Des(name));
        text_adress = findViewById(R.id.text_adress);
        text_membername = findViewById(R.id.text_membername);
        text_phone = findViewById(R.id.text_phone);
        text_adress.setText(Const.adress);
        text_shangpin_price = findViewById(R.id.text_shangpin_price);
        text_peisong = findViewById(R.id.text_peisong);
        text_qisong = findViewById(R.id.text_qisong);
        text_peisong2 = findViewById(R.id.text_peisong2);
        line_play = findViewById(R.id.line_play);
        line_play.setOnClickListener(this);
        edit_remark = findViewById(R.id.edit_remark);
        rela_my_adress = findViewById(R.id.rela_my_adress);
        text_copon2 = findViewById(R.id.text_copon2);
        text_freightprice = findViewById(R.id.text_freightprice);
        text_freightprice.setText("￥" + pricecount);
        text_total_bottom = findViewById(R.id.text_total_bottom);
        text_dabao = findViewById(R.id.text_dabao);
        // The fee line above shows the raw double, while the bottom total is rounded to two places
        // half-up; for example, 9.999 is shown as 10.0.
        BigDecimal bb1 = new BigDecimal(pricecount);
        double f1 = bb1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        text_total_bottom.setText("合计￥" + f1);
        rela_my_adress.setOnClickListener(this);
        recy_answer = findViewById(R.id.recy_answer);
        // initList must run before cartList so that shoopingadapter exists when cartList's success
        // callback refreshes it.
        initList();
        cartList();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rela_my_adress:
                intent = new Intent(this, AdressListActivity.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.line_play:
                // These checks only decide whether the dialog opens; the dialog callback repeats
                // them before it submits.
                if (TextUtils.isEmpty(text_membername.getText().toString())) {
                    ToastUtils.showToast(this, "请输入姓名");
                } else if (TextUtils.isEmpty(text_phone.getText().toString())) {
                    ToastUtils.showToast(this, "请输入手机号");
                } else if (TextUtils.isEmpty(adress)) {
                    ToastUtils.showToast(this, "请输入详细地址");
                } else {
                    // isplay becomes true only after an address is chosen and getPeiSong succeeds;
                    // until then the out-of-range toast is shown instead of the dialog.
                    if (isplay) {
                        ShowDialog.setPlayDialog(this, this, "", "退出", "立即支付", new OnRecyclerItemClickerListener() {
                            @Override
                            public void onRecyclerItemClick(View view, int position) {
                                final String nameto = text_membername.getText().toString();
                                if (TextUtils.isEmpty(nameto)) {
                                    ToastUtils.showToast(OrderResultActivity.this, "请输入姓名");
                                    return;
                                }
                                final String phone = text_phone.getText().toString();
                                if (TextUtils.isEmpty(phone)) {
                                    ToastUtils.showToast(OrderResultActivity.this, "请输入手机号");
                                    return;
                                }
                                if (TextUtils.isEmpty(adress)) {
                                    ToastUtils.showToast(OrderResultActivity.this, "请输入详细地址");
                                    return;
                                }
                                // listplay is cleared so that a repeated attempt does not
                                // duplicate goods; each entry carries goodId as received from the
                                // cart, without decode3Des, plus the chosen count.
                                if (listplay.size() > 0) {
                                    listplay.clear();
                                }
                                for (int i = 0; i < lists.size(); i++) {
                                    GoodsBeen goodsBeen = new GoodsBeen();
                                    goodsBeen.setGoodId(String.valueOf(lists.get(i).getId()));
                                    goodsBeen.setGoodNum(String.valueOf(lists.get(i).getChoosenumber()));
                                    listplay.add(goodsBeen);
                                }
                                if (position == -1) {
                                    ToastUtils.showToast(OrderResultActivity.this, "请选择支付方式");
                                    return;
                                }
                                // remark must be read before setPlay, because wmPay takes it from
                                // the field.
                                remark = edit_remark.getText().toString();
                                setPlay(adress, nameto, phone, position, new Gson().toJson(listplay));
                                // Closes the dialog as soon as setPlay returns, without waiting
                                // for the payment response.
                                ShowDialog.cloneDialog();
                            }

                            @Override
                            public void onRecyclerItemLongClick(View view, int position) {

                            }
                        });
                    } else {
                        ToastUtils.showToast(this, "超出配送范围，请修改收货地址");
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 matches the request started from rela_my_adress; any other result is ignored.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            if (null != data) {
                final String name = data.getStringExtra("name");
                adress = data.getStringExtra("adress");
                // A missing id extra yields the string "0".
                adressid = String.valueOf(data.getIntExtra("id", 0));
                final String phone = data.getStringExtra("phone");
                text_membername.setText(name);
                text_phone.setText(phone);
                text_adress.setText(Const.adress + adress);
                getGeoPointBystr("示例省示例市示例区示例路1号示例商店");
                // Quotes fees again for the new address; adressid is assigned above first because
                // getPeiSong reads the field.
                getPeiSong(shoopid);
            }
        }
    }

    public void cartList() {
        homeCoursePresenter.cartList(new DataListResponseCallback<CartListBeenTwo>() {
            @Override
            public void onResponseSuccess(List<CartListBeenTwo> list) {
                // An empty response skips the adapter refresh, but the coupon is still requested
                // below.
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        // A cart group is matched to this shop by its first item's shop number, so
                        // each group's goods list must be non-empty.
                        String id = list.get(i).getGoodsList().get(0).getShopNo();
                        if (shoopid.equals(id)) {
                            List<CartShoopingBeen> listone = list.get(i).getGoodsList();
                            for (int j = 0; j < listone.size(); j++) {
                                // The decoded good id is parsed for every item in both modes, so a
                                // value that is not an integer throws NumberFormatException.
                                int ids = Integer.parseInt(TripesDesUtils.decode3Des(listone.get(j).getGoodId()));
                                if (type == 1) {

                                    GoodsListBeen been = new GoodsListBeen();
                                    been.setImg(listone.get(j).getGoodImg());
                                    been.setName(listone.get(j).getGoodName());
                                    been.setId(listone.get(j).getGoodId());
                                    been.setPriceLs(listone.get(j).getGoodPriceLs());
                                    been.setChoosenumber(Integer.parseInt(TripesDesUtils.decode3Des(listone.get(j).getGoodNum())));
                                    lists.add(been);
                                } else {
                                    // chooseid is a comma-separated id list in which an empty
                                    // entry counts as 0 and a repeated id adds the item once per
                                    // occurrence; for example, "3,,3" compares against 3, 0 and 3.
                                    String[] strs = chooseid.split(",");
                                    for (int n = 0; n < strs.length; n++) {
                                        int idone = 0;
                                        if (!TextUtils.isEmpty(strs[n])) {
                                            idone = Integer.parseInt(strs[n]);
                                        }
                                        if (ids == idone) {
                                            GoodsListBeen been = new GoodsListBeen();
                                            been.setImg(listone.get(j).getGoodImg());
                                            been.setName(listone.get(j).getGoodName());
                                            been.setId(listone.get(j).getGoodId());
                                            been.setPriceLs(listone.get(j).getGoodPriceLs());
                                            been.setChoosenumber(Integer.parseInt(TripesDesUtils.decode3Des(listone.get(j).getGoodNum())));
                                            lists.add(been);
                                        }
                                    }
                                }

                            }
                        }
                    }
                    // lists is only appended to here and never cleared, so the adapter receives
                    // everything collected so far.
                    shoopingadapter.setLists(lists);
                    shoopingadapter.notifyDataSetChanged();
                }
                // The coupon lookup starts only after the cart response arrives; coponprice is
                // read later by getPeiSong.
                getCoponPrice(shoopid);
            }

            @Override
            public void onResponseFail(String s) {
                Toast.makeText(OrderResultActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void getPeiSong(String id) {
        homeCoursePresenter.getPeiSong(id, adressid, new DataResponseCallback<PeiSongBeen>() {
            @Override
            public void onResponseSuccess(PeiSongBeen peiSongBeen) {
                isplay = true;
                totleprice = 0;
                // The goods subtotal is rebuilt from zero on each quote as the decoded unit price
                // times the chosen count, summed over all items.
                for (int i = 0; i < lists.size(); i++) {
                    double f = Double.parseDouble(TripesDesUtils.decode3Des(lists.get(i).getPriceLs())) * lists.get(i).getChoosenumber();
                    totleprice += f;
                }
                text_shangpin_price.setText("￥" + totleprice);
                text_dabao.setText("￥" + peiSongBeen.getDbf());
                // Total = goods + getPsf() + getDbf() - coponprice; for example, 25 + 3 + 1 - 5 =
                // 24, shown as 24.0 after half-up rounding to two places.
                totleprice = totleprice + Double.parseDouble(peiSongBeen.getPsf()) + Double.parseDouble(peiSongBeen.getDbf());
                // Uses whatever coponprice holds at this moment, which is 0 if getCoponPrice has
                // not yet succeeded.
                totleprice = totleprice - coponprice;
                BigDecimal bb1 = new BigDecimal(totleprice);
                double f = bb1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                text_total_bottom.setText("合计￥" + f);
                text_peisong.setText("￥" + peiSongBeen.getPsf() + "(" + peiSongBeen.getQsf() + "元起送)");
            }

            @Override
            public void onResponseFail(String s) {
                // A failed quote blocks payment until another address is quoted successfully.
                isplay = false;
                Toast.makeText(OrderResultActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void getCoponPrice(String id) {
        homeCoursePresenter.getCoponPrice(id, new DataResponseCallback<CoponDetailsBeen>() {
            @Override
            public void onResponseSuccess(CoponDetailsBeen coponDetailsBeen) {
                // A null body leaves couponId empty and coponprice at its previous value.
                if (coponDetailsBeen != null) {
                    couponId = String.valueOf(coponDetailsBeen.getId());
                    coponprice = coponDetailsBeen.getPrice();
                    text_copon2.setText(coponDetailsBeen.getName());
                } else {
                    text_copon2.setText("暂无优惠");
                }
            }

            @Override
            public void onResponseFail(String s) {
                Toast.makeText(OrderResultActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void initList() {
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        shoopingadapter = new MyOrderShoopingList(this);
        shoopingadapter.setOnItemClick(this);
        recy_answer.setAdapter(shoopingadapter);
        shoopingadapter.setLists(lists);
        shoopingadapter.notifyDataSetChanged();
    }

    public void setPlay(String adress, String name, String phone, int type, String item) {
        // adressid, remark and couponId are read from fields rather than parameters, so they must
        // be set before this call.
        homeCoursePresenter.wmPay(adressid, adress, name, phone, String.valueOf(type), remark, couponId, item, new DataResponseCallback<OrderSuccess>() {
            @Override
            public void onResponseSuccess(OrderSuccess data) {
                // The type parameter shadows the activity's type field, so these checks test the
                // payment method, not the order mode.
                if (type == 2) {
                    finishActivity();
                    ToastUtils.showToast(OrderResultActivity.this, "支付成功");
                } else if (type == 1) {
                    // Fills a WeChat PayReq from the server's prepay data with a fixed
                    // packageValue; api is null until initEventData runs.
                    PayReq payReq = new PayReq();
                    payReq.appId = data.getResponseData().getAppid();
                    payReq.partnerId = data.getResponseData().getPartnerid();
                    payReq.prepayId = data.getResponseData().getPrepayid();
                    payReq.nonceStr = data.getResponseData().getNoncestr();
                    payReq.timeStamp = data.getResponseData().getTimestamp();
                    payReq.packageValue = "Sign=WXPay";
                    payReq.sign = data.getResponseData().getSign();
                    api.sendReq(payReq);
                }
            }

            @Override
            public void onResponseFail(String s) {
                Toast.makeText(OrderResultActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*************************************
     * 微信支付回调
     **********************************************/
    @Subscriber(tag = "pay_result_data")
    public void wxPayResult(BaseResp baseResp) {
        //微信支付回调
        if (baseResp.getType() == 5) {
            // errCode 0 counts as success; any other code, or an event of another type, shows the
            // failure dialog with errStr.
            if (baseResp.errCode == 0) {
                paySuccess();
            } else
                onShowPayFaild(baseResp.errStr);

        } else {
            onShowPayFaild(baseResp.errStr);
        }

    }

    /**
     * 支付成功
     */
    private void paySuccess() {
        showProgressDialog("购买成功");
        // finishActivity runs 500 ms after the progress dialog is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finishActivity();
            }
        }, 500);
    }

    private void onShowPayFaild(final String msg) {
        // Both button handlers are empty.
        showDialogNoCancel("支付失败", msg, new IDialogTwoView() {
            @Override
            public void onSure() {

            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void initEventData() {
        // Creates and registers the WeChat API object that setPlay uses to send the PayReq.
        api = WXAPIFactory.createWXAPI(OrderResultActivity.this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {

    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    /**
     * 地理位置监听器
     */
    public class locationListener implements LocationListener {


        @Override
        public void onLocationChanged(Location location) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.e("位置提供器：", "启用");
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    }

    public void initGpS() {
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        locationManager.getProviders(true);
        // Returns without a location when neither fine nor coarse location permission is granted;
        // no permission is requested here.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Uses the passive provider's last fix; when there is none, it registers for GPS updates
        // every 1000 ms or 1 m and returns with the coordinates unchanged.
        Location location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        if (location == null) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, new locationListener());
            return;
        }
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        Log.e("Latitude", String.valueOf(latitude));
        Log.e("Longitude", String.valueOf(longitude));
    }

    public Address getGeoPointBystr(String place) {

        Address locaAddress = null;
        if (place != null) {//天安门广场 北京市东城区天安门广场
            Geocoder gc = new Geocoder(this, Locale.CHINA);
            try {
                // Only the first match is used, and its coordinates are copied into latitude and
                // longitude.
                List<Address> addressList = gc.getFromLocationName(place, 1);
                if (!addressList.isEmpty()) {
                    locaAddress = addressList.get(0);
                    latitude = locaAddress.getLatitude();
                    longitude = locaAddress.getLongitude();
                    System.out.println("经度：" + latitude);
                    System.out.println("纬度：" + longitude);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Returns null when place is null, when nothing matches, or when the lookup throws
        // IOException.
        return locaAddress;
    }
}
