/*
 * Lets the user pick an area in up to four nested levels (sheng, shi, qu, zhen) and returns it as
 * an activity result. Tapping a level's view records the level in click and calls getTable with
 * the parent's id, or -1 for the top. The presenter's list is shown in a bottom sheet through one
 * shared adapter, and onRecyclerItemClick stores the tapped row's name and id for the recorded
 * level. Confirming needs the first three levels set and returns the four ids with two joined name
 * strings. A JDCityPicker opened from rela_city only updates text_address.
 */
package com.almelin.student.view.newpage.agricu.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.almelin.student.R;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.widget.ToastUtils;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.activity.adapter.NiceTypeAdapter;
import com.almelin.student.view.newpage.activity.been.CityBeen;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.almelin.student.view.newpage.utils.Const;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class AdressChooseActivity extends AppBaseActivity implements View.OnClickListener, OnRecyclerItemClickerListener {
    private HomeCoursePresenter homeCoursePresenter;
    TextView text_address, text_sheng, text_shi, text_qu, text_zhen;
    AutoRelativeLayout rela_city;
    NiceTypeAdapter adapter;
    /**
     * Latest loaded list; row clicks index into it by position, and getTable sets it together with
     * the adapter's data.
     */
    List<CityBeen> beentype;
    private BottomSheetDialog dialog;
    JDCityPicker cityPicker;
    AutoLinearLayout line_querenadress;

    /**
     * Built once with default settings; initJDCity sets the show type before handing it to the
     * picker.
     */
    private JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adress);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        homeCoursePresenter = new HomeCoursePresenter();

        // Closing through the right button finishes with no setResult, so the caller sees
        // RESULT_CANCELED.
        initTitle("编辑地址", "", new IRightButtonClickListener() {
            @Override
            public void right(View view) {
                super.right(view);
                finish();
            }
        });
        text_address=findViewById(R.id.text_address);
        rela_city = findViewById(R.id.rela_city);
        text_sheng = findViewById(R.id.text_sheng);
        line_querenadress = findViewById(R.id.line_querenadress);
        line_querenadress.setOnClickListener(this);

        text_shi = findViewById(R.id.text_shi);
        text_shi.setOnClickListener(this);
        text_qu = findViewById(R.id.text_qu);
        text_qu.setOnClickListener(this);
        text_zhen = findViewById(R.id.text_zhen);
        text_zhen.setOnClickListener(this);

        initJDCity();
        rela_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityPicker.showCityPicker();
            }
        });

        text_sheng.setOnClickListener(this);
        // Shared across all four levels; each showReplyDialog call replaces its list.
        adapter = new NiceTypeAdapter(this);
        adapter.setOnItemClick(this);
        beentype = new ArrayList<>();


    }

    @Override
    public void initEventData() {


    }

    @Override
    public void loadData() {

    }
    /**
     * Chosen area ids per level; -1 means not chosen yet. Re-picking the province resets the
     * levels below it.
     */
    int sheng = -1, shi = -1, qu = -1, zhen = -1;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_querenadress:
                // Checks run top-down and stop at the first unset level, so the toast names the
                // highest missing one; zhen alone may stay -1.
                if (sheng == -1) {
                    ToastUtils.makeText(AdressChooseActivity.this, "请选择省份", Toast.LENGTH_SHORT).show();
                } else if (shi == -1) {
                    ToastUtils.makeText(AdressChooseActivity.this, "请选择市", Toast.LENGTH_SHORT).show();
                } else if (qu == -1) {
                    ToastUtils.makeText(AdressChooseActivity.this, "请选择县", Toast.LENGTH_SHORT).show();
                } else {
                    // adress keeps a "-" between all four views, so an unset zhen leaves a
                    // trailing "-", e.g. "A-B-C-".
                    String adress = text_sheng.getText() + "-" + text_shi.getText() + "-" + text_qu.getText() + "-" + text_zhen.getText();
                    // adress2 joins the same four texts with no separator: "A", "B", "C", "" gives
                    // "ABC".
                    String adress2 = text_sheng.getText() + text_shi.getText().toString() + text_qu.getText().toString() + text_zhen.getText().toString();
                    Intent intent = new Intent();
                    intent.putExtra("shengid", sheng);
                    intent.putExtra("shiid", shi);
                    intent.putExtra("quid", qu);
                    intent.putExtra("zhenid", zhen);
                    intent.putExtra("adress", adress);
                    intent.putExtra("adress2", adress2);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                break;

            case R.id.text_sheng:
                // Set before getTable, since the row chosen later is applied to whichever level
                // click holds.
                click = 1;
                // Parent id -1 requests the top-level list.
                getTable(-1);
                break;

            case R.id.text_shi:
                click = 2;
                // A level's list is fetched with its parent's id, so it stays closed until the
                // parent is set.
                if (sheng == -1) {
                    ToastUtils.makeText(AdressChooseActivity.this, "请选择省份", Toast.LENGTH_SHORT).show();
                } else {
                    getTable(sheng);
                }
                break;

            case R.id.text_qu:

                click = 3;
                if (shi == -1) {
                    ToastUtils.makeText(AdressChooseActivity.this, "请选择市", Toast.LENGTH_SHORT).show();
                } else {
                    getTable(shi);
                }
                break;

            case R.id.text_zhen:
                click = 4;
                if (qu == -1) {
                    ToastUtils.makeText(AdressChooseActivity.this, "请选择县", Toast.LENGTH_SHORT).show();
                } else {
                    getTable(qu);
                }
                break;

        }
    }


    /**
     * Sets the picker to three levels (PRO_CITY_DIS); its selection only writes text_address.
     */
    private void initJDCity() {
        cityPicker = new JDCityPicker();
        jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);

        cityPicker.init(this);
        cityPicker.setConfig(jdCityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {


                String provinceName = null;
                String cityName = null;
                String districtName = null;

                if (province != null) {
                    provinceName = province.getName();
                }
                if (city != null) {
                    cityName = city.getName();
                }
                if (district != null) {
                    districtName = district.getName();
                }

                // Equal first and second names collapse to one: "X", "X", "Y" shows "X-Y".
                if (provinceName.equals(cityName)) {
                    text_address.setText(cityName+"-"+districtName);
                } else {
                    text_address.setText(provinceName + "-" + cityName + "-" + districtName);
                }


            }

            @Override
            public void onCancel() {

            }

        });
    }


    /**
     * Creates a new bottom sheet each call and points the shared adapter at beentypes; the cancel
     * row only dismisses the sheet.
     */
    public void showReplyDialog(NiceTypeAdapter rvAdapter, List<CityBeen> beentypes) {
        dialog = new BottomSheetDialog(this);
        View commentView = LayoutInflater.from(this).inflate(R.layout.list_dialog_layout, null);
        AutoLinearLayout mCommentImgBtn = commentView.findViewById(R.id.line_quxiao);
        RecyclerView recyhot = commentView.findViewById(R.id.recy_series_list);
        // With 8 or more rows the list is capped at 350dp and scrolls; shorter lists use the
        // layout's height.
        if (beentypes.size() >= 8) {
            recyhot.getLayoutParams().height = dip2px(350, this);
        }
        recyhot.setLayoutManager(new LinearLayoutManager(this));
        recyhot.setAdapter(rvAdapter);
        rvAdapter.setLists(beentypes);
        rvAdapter.notifyDataSetChanged();

        dialog.setContentView(commentView);
        mCommentImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Scales by screen density and adds 0.5 so the cast rounds to nearest: 350dp at density 2.75
     * gives 963px.
     */
    private int dip2px(float dpValue, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public void onRecyclerItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.line_item:
                // Only this first-level branch resets the lower ids to -1; the branches for levels
                // 2 to 4 change just their own text and id.
                if (click == 1) {
                    text_sheng.setText(beentype.get(position).getAreaname());
                    sheng = beentype.get(position).getAreaid();
                    shi = -1;
                    qu = -1;
                    zhen = -1;
                    text_zhen.setText("");
                } else if (click == 2) {
                    text_shi.setText(beentype.get(position).getAreaname());
                    shi = beentype.get(position).getAreaid();
                } else if (click == 3) {
                    text_qu.setText(beentype.get(position).getAreaname());
                    qu = beentype.get(position).getAreaid();
                } else if (click == 4) {
                    text_zhen.setText(beentype.get(position).getAreaname());
                    zhen = beentype.get(position).getAreaid();
                }
                // Dismissed after any line_item tap, including when click matches no branch.
                dialog.dismiss();

                break;
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }


    /**
     * Level awaiting a pick, 1 to 4 from top to bottom; -1 until a level view is tapped.
     */
    int click = -1;



    //获取列表数据
    public void getTable(final int zhongl) {
        // Requests the children of zhongl. Success replaces beentype and opens the list sheet;
        // failure shows the presenter's message and keeps the earlier list.
        homeCoursePresenter.getCity(zhongl, new DataListResponseCallback<CityBeen>() {
            @Override
            public void onResponseSuccess(List<CityBeen> dataList) {

                beentype = dataList;

                showReplyDialog(adapter, beentype);

            }

            @Override
            public void onResponseFail(String errorMsg) {
                ToastUtils.makeText(AdressChooseActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    //保存地址
    public void saveUserArea(int provinceId, int cityId, int districtId, int streetId) {

        // Ids are sent as strings, so -1 becomes "-1". On success it sets Const.shuaxin, shows a
        // toast and finishes with no result extras.
        homeCoursePresenter.saveUserArea(String.valueOf(provinceId), String.valueOf(cityId), String.valueOf(districtId), String.valueOf(streetId), new DataListResponseCallback<CityBeen>() {
            @Override
            public void onResponseSuccess(List<CityBeen> dataList) {
                Const.shuaxin=true;
                ToastUtils.makeText(AdressChooseActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onResponseFail(String errorMsg) {
                ToastUtils.makeText(AdressChooseActivity.this, errorMsg, Toast.LENGTH_SHORT).show();

            }
        });

    }


}
