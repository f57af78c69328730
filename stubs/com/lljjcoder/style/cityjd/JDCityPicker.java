// Stand-in for CityPicker (com.lljjcoder): a dialog to pick province, city and district, read from citydata.txt.
package com.lljjcoder.style.cityjd;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择对话框：先列省，点省列市，点市列区（按 JDCityConfig 的级数），选完把结果交给
 * OnCityItemClickListener；顶部显示已选的各级，点一级回到那一级重选；取消对话框调用 onCancel。
 * 地名来自类路径上的 /com/lljjcoder/citydata.txt：一行一个地名，行首空两格为市，空四格为区。
 */
public class JDCityPicker {

    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_TAB = 0xFFE4393C;

    private static List<ProvinceBean> sProvinces;

    private Context mContext;
    private JDCityConfig mConfig = new JDCityConfig.Builder().build();
    private OnCityItemClickListener mListener;

    private Dialog mDialog;
    private LinearLayout mTabsLayout;
    private LinearLayout mListLayout;
    private ProvinceBean mProvince;
    private CityBean mCity;

    public void init(Context context) {
        mContext = context;
    }

    public void setConfig(JDCityConfig config) {
        mConfig = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void showCityPicker() {
        mProvince = null;
        mCity = null;
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        mTabsLayout = new LinearLayout(mContext);
        mTabsLayout.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(mTabsLayout);
        ScrollView scrollView = new ScrollView(mContext);
        mListLayout = new LinearLayout(mContext);
        mListLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(mListLayout);
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(300)));

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
        showLevel();
        mDialog.show();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    /** 按已选的省、市列出下一级 */
    private void showLevel() {
        mTabsLayout.removeAllViews();
        if (mProvince != null) {
            addTab(mProvince.getName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProvince = null;
                    mCity = null;
                    showLevel();
                }
            });
        }
        if (mCity != null) {
            addTab(mCity.getName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCity = null;
                    showLevel();
                }
            });
        }
        addTab("请选择", null);

        mListLayout.removeAllViews();
        if (mProvince == null) {
            for (final ProvinceBean province : loadProvinces()) {
                addItem(province.getName(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mProvince = province;
                        showLevel();
                    }
                });
            }
        } else if (mCity == null) {
            for (final CityBean city : mProvince.getCityList()) {
                addItem(city.getName(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mConfig.getShowType() == JDCityConfig.ShowType.PRO_CITY) {
                            select(city, null);
                        } else {
                            mCity = city;
                            showLevel();
                        }
                    }
                });
            }
        } else {
            for (final DistrictBean district : mCity.getDistrictList()) {
                addItem(district.getName(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(mCity, district);
                    }
                });
            }
        }
    }

    private void select(CityBean city, DistrictBean district) {
        mDialog.dismiss();
        if (mListener != null) {
            mListener.onSelected(mProvince, city, district);
        }
    }

    private void addTab(String text, View.OnClickListener listener) {
        TextView tab = new TextView(mContext);
        tab.setText(text);
        tab.setTextColor(listener == null ? COLOR_TAB : COLOR_TEXT);
        tab.setPadding(dp(12), dp(12), dp(12), dp(12));
        tab.setOnClickListener(listener);
        mTabsLayout.addView(tab);
    }

    private void addItem(String text, View.OnClickListener listener) {
        TextView item = new TextView(mContext);
        item.setText(text);
        item.setTextColor(COLOR_TEXT);
        item.setPadding(dp(16), dp(12), dp(16), dp(12));
        item.setOnClickListener(listener);
        mListLayout.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /** 读 citydata.txt：行首空格数 0 为省，2 为市，4 为区；# 开头的行是说明 */
    private static synchronized List<ProvinceBean> loadProvinces() {
        if (sProvinces != null) {
            return sProvinces;
        }
        List<ProvinceBean> provinces = new ArrayList<>();
        // In this stub, place names come from a plain-text classpath resource; CityPicker instead
        // parses its bundled JSON city data from the app's assets.
        InputStream in = JDCityPicker.class.getResourceAsStream("/com/lljjcoder/citydata.txt");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
            ProvinceBean province = null;
            CityBean city = null;
            String line;
            while ((line = reader.readLine()) != null) {
                String name = line.trim();
                if (name.isEmpty() || name.startsWith("#")) {
                    continue;
                }
                int indent = line.indexOf(name);
                if (indent == 0) {
                    province = new ProvinceBean(name);
                    provinces.add(province);
                } else if (indent == 2) {
                    city = new CityBean(name);
                    province.getCityList().add(city);
                } else {
                    city.getDistrictList().add(new DistrictBean(name));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        sProvinces = provinces;
        return sProvinces;
    }
}
