/*
 * Lets the user pick a province, city, county and town one level at a time and save them as the
 * user's area. Each level's text view sets click to its level and calls getTable with the parent
 * level's area id, or -1 for provinces. The response replaces beentype and opens a bottom-sheet
 * list, and onRecyclerItemClick stores the picked name and id for the level held in click. The
 * confirm row needs province, city and county ids before it calls saveUserArea. A separate
 * JDCityPicker, opened from rela_city, only writes a display string into text_address.
 */
package com.almelin.student.view.newpage.activity;

import android.content.Context;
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

/**
 * @description: 编辑地址页面
 */
public class AdressActivity extends AppBaseActivity implements View.OnClickListener, OnRecyclerItemClickerListener {

    NiceTypeAdapter adapter;
    /**
     * Areas currently listed in the dialog; item-click positions index into this list, so it has
     * to be the same list last handed to the adapter.
     */
    List<CityBeen> beentype;
    TextView text_sheng, text_shi, text_qu, text_zhen;
    AutoRelativeLayout rela_city;
    TextView text_address;
    AutoLinearLayout line_querenadress;
    JDCityPicker cityPicker;
    private HomeCoursePresenter homeCoursePresenter;
    private BottomSheetDialog dialog;
    /**
     * Built with default settings; initJDCity switches it to province-city-district display before
     * the picker uses it.
     */
    private JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();

    /**
     * Chosen area ids per level, with -1 meaning not chosen yet; saveUserArea sends them as
     * strings, so an unchosen town goes out as "-1".
     */
    int sheng = -1;
    int shi = -1;
    int qu = -1;
    int zhen = -1;

    /**
     * Set before each fetch so that the shared item-click handler knows which level the picked row
     * belongs to.
     */
    int click = -1;//城市点击类型，1：省级，2：市级，3：县级，4：镇级


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adress);
    }

    @Override
    public void initView() {
        homeCoursePresenter = new HomeCoursePresenter();
        initTitle("编辑地址", "", new IRightButtonClickListener() {
            @Override
            public void right(View view) {
                super.right(view);
                finish();
            }
        });
        text_address = (TextView) findViewById(R.id.text_address);
        rela_city = (AutoRelativeLayout) findViewById(R.id.rela_city);
        text_sheng = (TextView) findViewById(R.id.text_sheng);
        line_querenadress = (AutoLinearLayout) findViewById(R.id.line_querenadress);
        line_querenadress.setOnClickListener(this);
        text_shi = (TextView) findViewById(R.id.text_shi);
        text_shi.setOnClickListener(this);
        text_qu = (TextView) findViewById(R.id.text_qu);
        text_qu.setOnClickListener(this);
        text_zhen = (TextView) findViewById(R.id.text_zhen);
        text_zhen.setOnClickListener(this);
        // Has to run before the rela_city listener below can fire, because that listener calls
        // showCityPicker on cityPicker.
        initJDCity();
        rela_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cityPicker.showCityPicker();
            }
        });
        text_sheng.setOnClickListener(this);
        // The one adapter serves every level's dialog and reports its item clicks back to this
        // activity.
        adapter = new NiceTypeAdapter(this);
        adapter.setOnItemClick(this);
        beentype = new ArrayList<>();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEventData() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Provinces have no parent, so -1 is passed as the parent id.
            case R.id.text_sheng:
                click = 1;
                getTable(-1);
                break;
            case R.id.text_shi:
                click = 2;
                // Each lower level needs the id of the level above as its parent; for example,
                // tapping the county before a city is chosen shows a toast and fetches nothing.
                if (sheng == -1) {
                    ToastUtils.makeText(this, "请选择省份", Toast.LENGTH_SHORT).show();
                    return;
                }
                getTable(sheng);
                break;
            case R.id.text_qu:
                click = 3;
                if (shi == -1) {
                    ToastUtils.makeText(this, "请选择市", Toast.LENGTH_SHORT).show();
                    return;
                }
                getTable(shi);
                break;
            case R.id.text_zhen:
                click = 4;
                if (qu == -1) {
                    ToastUtils.makeText(this, "请选择县", Toast.LENGTH_SHORT).show();
                    return;
                }
                getTable(qu);
                break;
            // The town is optional: the save goes ahead with zhen still -1, while the three upper
            // levels must be chosen.
            case R.id.line_querenadress:
                if (sheng == -1) {
                    ToastUtils.makeText(this, "请选择省份", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (shi == -1) {
                    ToastUtils.makeText(this, "请选择市", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (qu == -1) {
                    ToastUtils.makeText(this, "请选择县", Toast.LENGTH_SHORT).show();
                    return;
                }
                saveUserArea(sheng, shi, qu, zhen);
                break;
        }
    }

    //初始化城市选择器
    private void initJDCity() {
        cityPicker = new JDCityPicker();
        jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(this);
        cityPicker.setConfig(jdCityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                String provinceName = province != null ? province.getName() : null;
                String cityNamw = city != null ? city.getName() : null;
                //省市同名时只显示市和区县，用 "-"进行拼接
                String disName = district != null ? district.getName() : null;
                // With province and city both named A and district B, the text is "A-B"; with
                // province A, city C and district B, it is "A-C-B".
                if (provinceName.equals(cityNamw)) {
                    text_address.setText(cityNamw + "-" + disName);
                } else {
                    text_address.setText(provinceName + "-" + cityNamw + "-" + disName);
                }


            }

            @Override
            public void onCancel() {

            }
        });
    }

    //点击选择通用dia
    public void showReplyDialog(NiceTypeAdapter adapter, List<CityBeen> classBeens) {
        // A new sheet is built on every fetch and kept in dialog, which onRecyclerItemClick
        // dismisses after a pick.
        dialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.list_dialog_layout, null);
        AutoLinearLayout line_quxiao = (AutoLinearLayout) dialogView.findViewById(R.id.line_quxiao);
        RecyclerView recy_series_list = (RecyclerView) dialogView.findViewById(R.id.recy_series_list);
        // Lists of 8 or more rows get a fixed 350dp height; shorter lists keep the height set in
        // the layout.
        if (classBeens.size() >= 8) {
            recy_series_list.getLayoutParams().height = dip2px(350, this);
        }
        recy_series_list.setLayoutManager(new LinearLayoutManager(this));
        recy_series_list.setAdapter(adapter);
        adapter.setLists(classBeens);
        adapter.notifyDataSetChanged();
        dialog.setContentView(dialogView);
        line_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private int dip2px(float dpValue, Context context) {
        // Converts dp to pixels, rounding to the nearest value: 350dp at density 2.0 gives 700.5,
        // which is cast to 700, and at density 1.5 gives 525.5, which becomes 525.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        // Only taps on a row's line_item view count as a pick.
        if (view.getId() == R.id.line_item) {
            // A new province clears the city, county and town ids and texts, since those were
            // chosen under the old province; picking a city or county leaves the levels below it
            // as they were.
            if (click == 1) {
                text_sheng.setText(beentype.get(position).getAreaname());
                sheng = beentype.get(position).getAreaid();
                shi = -1;
                qu = -1;
                zhen = -1;
                text_shi.setText("");
                text_qu.setText("");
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
            dialog.dismiss();
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    //省市县镇接口
    public void getTable(int id) {
        // id is the parent area's id; the returned list becomes beentype before the dialog opens,
        // so later item clicks read the rows on screen.
        homeCoursePresenter.getCity(id, new DataListResponseCallback<CityBeen>() {

            @Override
            public void onResponseSuccess(List<CityBeen> courseDetailQuestionListBeans) {
                beentype = courseDetailQuestionListBeans;
                showReplyDialog(adapter, beentype);

            }

            @Override
            public void onResponseFail(String msg) {
                // On failure, beentype and the open dialog stay as they were and only a toast is
                // shown.
                ToastUtils.makeText(AdressActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //保存地址接口
    public void saveUserArea(int sheng, int shi, int qu, int zhen) {
        homeCoursePresenter.saveUserArea(String.valueOf(sheng), String.valueOf(shi), String.valueOf(qu), String.valueOf(zhen), new DataListResponseCallback<CityBeen>() {
            @Override
            public void onResponseSuccess(List<CityBeen> cityBeens) {
                // Const.shuaxin is a static flag that is set only on a successful save, before the
                // page closes.
                Const.shuaxin = true;
                ToastUtils.makeText(AdressActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onResponseFail(String msg) {
                ToastUtils.makeText(AdressActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
