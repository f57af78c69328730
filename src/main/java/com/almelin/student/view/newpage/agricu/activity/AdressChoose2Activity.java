/*
 * Lets the user pick an area in up to four nested levels (sheng, shi, qu, zhen), one level at a
 * time, and hands the choice back to the caller as an activity result. Tapping a level's text view
 * stores that level number in click and calls getTable with the parent level's id, or -1 for the
 * top level. The presenter's list is kept in beentype and shown in a bottom sheet through the
 * shared adapter. onRecyclerItemClick then copies the chosen row's name and id into the level
 * named by click. Confirming builds the result from the levels that are set, and line_quanguo
 * returns a fixed result with every id 0; the JDCityPicker opened from rela_city only fills
 * text_address, which neither result reads.
 */
package com.almelin.student.view.newpage.agricu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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

public class AdressChoose2Activity extends AppBaseActivity implements View.OnClickListener, OnRecyclerItemClickerListener {
    private HomeCoursePresenter homeCoursePresenter;
    TextView text_address, text_sheng, text_shi, text_qu, text_zhen;
    AutoRelativeLayout rela_city;
    NiceTypeAdapter adapter;
    /**
     * Latest list from getTable; onRecyclerItemClick reads row data from it by position, so it
     * must match what the adapter shows, and getTable sets both from the same response.
     */
    List<CityBeen> beentype;
    /**
     * Replaced by a new sheet on each successful getTable; onRecyclerItemClick and the cancel row
     * dismiss whichever one is current.
     */
    private BottomSheetDialog dialog;
    JDCityPicker cityPicker;
    AutoLinearLayout line_querenadress;

    LinearLayout line_quanguo;

    private JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adress2);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        // Created here so it exists before any click handler can reach getTable or saveUserArea.
        homeCoursePresenter = new HomeCoursePresenter();

        // The right button finishes without setResult, so the caller receives RESULT_CANCELED and
        // no extras.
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

        line_quanguo = findViewById(R.id.line_quanguo);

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
        // One adapter serves every level; showReplyDialog swaps its list on each load, and this
        // activity receives its item clicks.
        adapter = new NiceTypeAdapter(this);
        adapter.setOnItemClick(this);
        beentype = new ArrayList<>();


        // Returns all four ids as 0 rather than -1, with the same label in both adress2 and
        // jiedao; no adress extra is set on this path.
        line_quanguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("shengid", 0);
                intent.putExtra("shiid", 0);
                intent.putExtra("quid", 0);
                intent.putExtra("zhenid", 0);
                intent.putExtra("adress2","全国");
                intent.putExtra("jiedao","全国");
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    public void initEventData() {


    }

    @Override
    public void loadData() {

    }
    /**
     * Chosen area ids per level; -1 means not chosen yet. A level is only offered once its parent
     * is set, and picking a parent again clears the lower levels.
     */
    int sheng = -1, shi = -1, qu = -1, zhen = -1;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_querenadress:
                // Only the top level is required; the lower levels are optional here, and the
                // nested checks below handle each depth.
                if (sheng == -1) {
                    ToastUtils.makeText(AdressChoose2Activity.this, "请选择省份", Toast.LENGTH_SHORT).show();
                } else {
                    // Joins all four views even when a level is unset, so after picking A then B
                    // with nothing below (the lower views cleared) this gives "A-B--".
                    String adress = text_sheng.getText() + "-" + text_shi.getText() + "-" + text_qu.getText() + "-" + text_zhen.getText();
                    String adress2 = text_zhen.getText() + "";
                    Intent intent = new Intent();
                    intent.putExtra("shengid", sheng);
                    intent.putExtra("shiid", shi);
                    intent.putExtra("quid", qu);
                    intent.putExtra("zhenid", zhen);
                    intent.putExtra("adress", adress);

                    // Walks down only while each level is set and stops at the first -1, so jiedao
                    // gets the deepest chosen name and adresskey joins names from the top to that
                    // level with no separator. Example: sheng and shi set, qu -1 gives jiedao =
                    // shi text and adresskey = sheng text + shi text.
                    String adresskey="";
                    if (shi !=-1){
                        if (qu!=-1){
                            if (zhen!=-1){
                                intent.putExtra("jiedao",text_zhen.getText().toString());
                                adresskey=text_sheng.getText().toString()+text_shi.getText().toString()+text_qu.getText().toString()+text_zhen.getText().toString();
                            }else {
                                intent.putExtra("jiedao",text_qu.getText().toString());
                                adresskey=text_sheng.getText().toString()+text_shi.getText().toString()+text_qu.getText().toString();
                            }
                        }else {
                            intent.putExtra("jiedao",text_shi.getText().toString());
                            adresskey=text_sheng.getText().toString()+text_shi.getText().toString();
                        }
                    }else {
                        intent.putExtra("jiedao",text_sheng.getText().toString());
                        adresskey=text_sheng.getText().toString();
                    }
                    intent.putExtra("adress2",adresskey);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;

            case R.id.text_sheng:
                // click must be set before getTable, because the list that opens later is applied
                // to whichever level click names when a row is tapped.
                click = 1;
                // A parent id of -1 asks the presenter for the top-level list.
                getTable(-1);
                break;

            case R.id.text_shi:
                click = 2;
                // A level's list is fetched with its parent's id, so it cannot open until the
                // parent is chosen.
                if (sheng == -1) {
                    ToastUtils.makeText(AdressChoose2Activity.this, "请选择省份", Toast.LENGTH_SHORT).show();
                } else {
                    getTable(sheng);
                }
                break;

            case R.id.text_qu:

                click = 3;
                if (shi == -1) {
                    ToastUtils.makeText(AdressChoose2Activity.this, "请选择市", Toast.LENGTH_SHORT).show();
                } else {
                    getTable(shi);
                }
                break;

            case R.id.text_zhen:
                click = 4;
                if (qu == -1) {
                    ToastUtils.makeText(AdressChoose2Activity.this, "请选择县", Toast.LENGTH_SHORT).show();
                } else {
                    getTable(qu);
                }
                break;

        }
    }


    /**
     * Configures the picker for three levels (PRO_CITY_DIS). Its selection only changes
     * text_address and never touches the sheng to zhen ids.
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

                // When the first two names are equal only one of them is shown: names "X", "X",
                // "Y" display as "X-Y".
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
     * Builds a fresh bottom sheet on each call, binds the shared adapter to beentypes and
     * refreshes it before showing. The sheet's cancel row only dismisses it and leaves all
     * selections as they were.
     */
    public void showReplyDialog(NiceTypeAdapter rvAdapter, List<CityBeen> beentypes) {
        dialog = new BottomSheetDialog(this);
        View commentView = LayoutInflater.from(this).inflate(R.layout.list_dialog_layout, null);
        AutoLinearLayout mCommentImgBtn = commentView.findViewById(R.id.line_quxiao);
        RecyclerView recyhot = commentView.findViewById(R.id.recy_series_list);
        // Lists of 8 or more rows get a fixed 350dp height so they scroll inside the sheet;
        // shorter lists keep the layout's height.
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
     * Multiplies by screen density and adds 0.5 so the int cast rounds to nearest: 350dp at
     * density 2.75 is 962.5 + 0.5, giving 963px.
     */
    private int dip2px(float dpValue, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public void onRecyclerItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.line_item:
                // position indexes beentype, which holds the list loaded for the level in click;
                // the id stored here becomes the parent id for the next level's getTable.
                if (click == 1) {
                    text_sheng.setText(beentype.get(position).getAreaname());
                    sheng = beentype.get(position).getAreaid();
                    shi = -1; qu = -1; zhen = -1;
                    text_shi.setText(""); text_qu.setText(""); text_zhen.setText("");
                } else if (click == 2) {
                    text_shi.setText(beentype.get(position).getAreaname());
                    shi = beentype.get(position).getAreaid();
                    qu = -1; zhen = -1;
                    text_qu.setText(""); text_zhen.setText("");
                } else if (click == 3) {
                    text_qu.setText(beentype.get(position).getAreaname());
                    qu = beentype.get(position).getAreaid();
                    zhen = -1;
                    text_zhen.setText("");
                } else if (click == 4) {
                    text_zhen.setText(beentype.get(position).getAreaname());
                    zhen = beentype.get(position).getAreaid();
                }
                // Runs for any line_item tap, even when click matches no level.
                dialog.dismiss();

                break;
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }


    /**
     * Level whose list is open: 1 to 4 from top to bottom, -1 before any level view is tapped.
     */
    int click = -1;



    //获取列表数据
    public void getTable(final int zhongl) {
        // Loads the children of zhongl. On success it replaces beentype and opens a new sheet; on
        // failure it shows the presenter's message and leaves beentype and the selections as they
        // were.
        homeCoursePresenter.getCity(zhongl, new DataListResponseCallback<CityBeen>() {
            @Override
            public void onResponseSuccess(List<CityBeen> dataList) {

                beentype = dataList;

                showReplyDialog(adapter, beentype);

            }

            @Override
            public void onResponseFail(String errorMsg) {
                ToastUtils.makeText(AdressChoose2Activity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    //保存地址
    public void saveUserArea(int provinceId, int cityId, int districtId, int streetId) {

        // Sends the four ids as strings, so an unset -1 is sent as "-1". On success it sets
        // Const.shuaxin, shows a toast and finishes without setResult.
        homeCoursePresenter.saveUserArea(String.valueOf(provinceId), String.valueOf(cityId), String.valueOf(districtId), String.valueOf(streetId), new DataListResponseCallback<CityBeen>() {
            @Override
            public void onResponseSuccess(List<CityBeen> dataList) {
                Const.shuaxin=true;
                ToastUtils.makeText(AdressChoose2Activity.this, "保存成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onResponseFail(String errorMsg) {
                ToastUtils.makeText(AdressChoose2Activity.this, errorMsg, Toast.LENGTH_SHORT).show();

            }
        });

    }


}
