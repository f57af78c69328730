/*
 * Lets a shop owner view and edit shop settings: minimum order fee, delivery fee, opening hours,
 * open status, shop category and bank payout details. initView looks up the views, builds two time
 * pickers and calls getShopManage, which fills the form from the server and keeps the loaded bean
 * in newshopManageBean. Picker choices, the radio group and the category dialog update the text
 * views and the classid and OpenStatus fields. The line_update click gathers these with the edit
 * texts into a new bean sent by udpateManageMessage, and saving is refused until a load has
 * succeeded.
 */
package com.almelin.student.view.newpage.activity.business;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.almelin.student.R;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.activity.business.adapter.PublicCliectAdapter;
import com.almelin.student.view.newpage.activity.business.bean.IndexTypesBean;
import com.almelin.student.view.newpage.activity.business.bean.ShopManageBean;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.almelin.student.view.newpage.utils.ShowDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @Description 店铺管理
 */

public class ShopManageActivity extends AppBaseActivity implements View.OnClickListener, OnRecyclerItemClickerListener {
    /**
     * pvTime writes into starttime and pvTime2 into endtime; both are built in initView and shown
     * from onClick.
     */
    TimePickerView pvTime,pvTime2;

    RadioButton radiobutton1, radiobutton2;
    RadioGroup radiogroup1;
    EditText edit_qsf, edit_dbf, edit_bankAccountName, edit_bankCardNo, edit_kaihuhang;
    AutoLinearLayout line_update;
    AutoRelativeLayout rela_class;
    /**
     * Category options for the picker dialog; empty until a load replaces it with
     * getClientIndexTypes, which may be null, and indexed by position in onRecyclerItemClick.
     */
    List<IndexTypesBean> list = new ArrayList<>();
    /**
     * Id of the chosen shop category, set from getShopType on load or from a dialog pick, and sent
     * as the shop type on save.
     */
    String classid = "";
    private HomeCoursePresenter homeCoursePresenter;
    TextView text_class;
    TextView starttime, endtime;
    /**
     * "1" while radiobutton1 is checked, "0" for radiobutton2, empty until a load or a user choice
     * sets it.
     */
    String OpenStatus = "";
    /**
     * Stays null until getShopManage succeeds; save reads only its shop number, so a failed load
     * blocks saving.
     */
    ShopManageBean newshopManageBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates the layout; initView's findViewById calls rely on this layout already
        // being set.
        setContentView(R.layout.activity_shop_manage);
    }

    public void initView() {

        homeCoursePresenter = new HomeCoursePresenter();
        edit_qsf = (EditText) findViewById(R.id.edit_qsf);
        starttime = (TextView) findViewById(R.id.starttime);
        endtime = (TextView) findViewById(R.id.endtime);
        starttime.setOnClickListener(this);
        endtime.setOnClickListener(this);
        radiogroup1 = (RadioGroup) findViewById(R.id.radiogroup1);
        radiobutton1 = (RadioButton) findViewById(R.id.radiobutton1);
        radiobutton2 = (RadioButton) findViewById(R.id.radiobutton2);
        edit_bankAccountName = (EditText) findViewById(R.id.edit_bankAccountName);
        edit_kaihuhang = (EditText) findViewById(R.id.edit_kaihuhang);
        edit_bankCardNo = (EditText) findViewById(R.id.edit_bankCardNo);
        text_class = (TextView) findViewById(R.id.text_class);
        rela_class = (AutoRelativeLayout) findViewById(R.id.rela_class);
        edit_dbf = (EditText) findViewById(R.id.edit_dbf);
        rela_class.setOnClickListener(this);
        line_update = (AutoLinearLayout) findViewById(R.id.line_update);
        line_update.setOnClickListener(this);
        // The pickers are built here so they exist before any starttime or endtime click reaches
        // onClick.
        showTimePicker();
        showTimePicker2();
        // The title bar's right button closes this screen.
        initTitle("店铺管理", "", new IRightButtonClickListener() {
            @Override
            public void right(View v) {
                super.right(v);
                ShopManageActivity.this.finish();
            }
        });
        // Called after every view lookup, because the response callback writes straight into those
        // views.
        getShopManage();
        // Keeps OpenStatus in step with the radio buttons; setChecked in the load callback assigns
        // the same value that callback already stored.
        radiogroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radiobutton1) {
                    OpenStatus = "1";
                } else if (checkedId == R.id.radiobutton2) {
                    OpenStatus = "0";
                }
            }
        });
    }

    /**
     * On success copies each server field into its view and keeps the bean; on failure nothing
     * changes, so newshopManageBean stays null.
     */
    public void getShopManage() {

        homeCoursePresenter.getShopManaage(new DataResponseCallback<ShopManageBean>() {
            @Override
            public void onResponseSuccess(ShopManageBean shopManageBean) {
                newshopManageBean = shopManageBean;
                edit_qsf.setText(shopManageBean.getQsf());
                edit_dbf.setText(shopManageBean.getDbf());
                starttime.setText(shopManageBean.getOpenStartTime());
                endtime.setText(shopManageBean.getOpenEndTime());
                edit_bankAccountName.setText(shopManageBean.getBankAccountName());
                edit_bankCardNo.setText(shopManageBean.getBankCardNo());
                edit_kaihuhang.setText(shopManageBean.getBankName());
                OpenStatus = shopManageBean.getOpenStatus();
                classid = shopManageBean.getShopType();
                // Any status other than "1" checks radiobutton2.
                if (shopManageBean.getOpenStatus().equals("1")) {
                    radiobutton1.setChecked(true);
                } else {
                    radiobutton2.setChecked(true);
                }
                // Shows the label of the category whose id equals the shop type; with no match
                // text_class keeps its old text, and with several matches the last one wins.
                list = shopManageBean.getClientIndexTypes();
                if (list != null) {
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            String classid = shopManageBean.getShopType();
                            if (list.get(i).getId().equals(classid)) {
                                text_class.setText(list.get(i).getTypeName());
                            }
                        }
                    }
                }
            }

            @Override
            public void onResponseFail(String data) {
            }
        });
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initEventData() {

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: the two time fields open their pickers, line_update saves,
        // rela_class opens the category dialog.
        switch (v.getId()) {
            case R.id.starttime:
                pvTime.show();
                break;
            case R.id.endtime:
                pvTime2.show();
                break;
            case R.id.line_update:
                // Reads the form as raw text; only the minimum order fee is checked, the other
                // fields are sent as typed.
                String qsf = edit_qsf.getText().toString();
                String dbf = edit_dbf.getText().toString();
                String starttime_str = starttime.getText().toString();
                String endtime_str = endtime.getText().toString();
                String bankAccountName = edit_bankAccountName.getText().toString();
                String bankCardNo = edit_bankCardNo.getText().toString();
                String kaihuhang = edit_kaihuhang.getText().toString();
                // an empty or non-integer fee is treated as below the minimum
                int qsfValue;
                try {
                    qsfValue = Integer.parseInt(qsf);
                } catch (NumberFormatException e) {
                    qsfValue = 0;
                }
                // For example "0", "" or "abc" give 0 and show the minimum-fee toast, while "5"
                // passes to the load check.
                if (qsfValue < 1) {
                    Toast.makeText(ShopManageActivity.this, "起送费不能低于1元", Toast.LENGTH_SHORT).show();
                } else if (newshopManageBean == null) {
                    Toast.makeText(ShopManageActivity.this, "店铺信息加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                } else {
                    // Builds a new bean instead of editing the loaded one; only the shop number is
                    // copied from the loaded bean, the rest comes from the form, classid and
                    // OpenStatus.
                    ShopManageBean shopManageBean = new ShopManageBean();
                    shopManageBean.setShopNo(newshopManageBean.getShopNo());
                    shopManageBean.setBankAccountName(bankAccountName);
                    shopManageBean.setBankCardNo(bankCardNo);
                    shopManageBean.setBankName(kaihuhang);
                    shopManageBean.setOpenEndTime(endtime_str);
                    shopManageBean.setOpenStartTime(starttime_str);
                    // The fee is sent as the typed string, not as the parsed qsfValue.
                    shopManageBean.setQsf(qsf);
                    shopManageBean.setDbf(dbf);
                    shopManageBean.setShopType(classid);
                    shopManageBean.setOpenStatus(OpenStatus);
                    udpateManageMessage(shopManageBean);
                }
                break;
            case R.id.rela_class:
                // The adapter reports item clicks back to this activity, and the dialog shows the
                // same list that onRecyclerItemClick later indexes.
                PublicCliectAdapter classesInputAdapter = new PublicCliectAdapter(this);
                classesInputAdapter.setOnItemClick(this);
                ShowDialog.showCliectDialog(classesInputAdapter, this, list);
                break;
        }
    }

    /**
     * Sends the edited bean; success shows a saved toast, failure shows the message string from
     * the callback.
     */
    public void udpateManageMessage(ShopManageBean shopManageBean) {
        homeCoursePresenter.udpateManageMessage(shopManageBean, new DataResponseCallback<ShopManageBean>() {
            @Override
            public void onResponseSuccess(ShopManageBean data) {
                Toast.makeText(ShopManageActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponseFail(String data) {
                Toast.makeText(ShopManageActivity.this, data, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        int id = view.getId();
        // Only clicks on the line_take_phone view select a category; the position indexes list,
        // stores the id in classid, shows the name and closes the shared dialog.
        if (id == R.id.line_take_phone) {
            classid = list.get(position).getId();
            text_class.setText(list.get(position).getTypeName());
            ShowDialog.getCliectpublicdialog().dismiss();
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {
    }

    /**
     * 时间选择器
     */
    public void showTimePicker() {
        // Builds the start-time picker; the setType flags keep only the hour, minute and second
        // wheels.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {


            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats the chosen time with 24-hour fields, so 9:05 in the evening becomes
                // "21:05:00" in starttime.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                String zhuce_time_str = sdf.format(date);
                starttime.setText(zhuce_time_str);
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setSubCalSize(16)
                .setType(new boolean[]{false, false, false, true, true, true})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .build();
        //设置当前时间
        Calendar selectedDate = Calendar.getInstance();
        try {
            selectedDate.setTime(new SimpleDateFormat("HH:mm:ss").parse("2020-11-20"));
        } catch (ParseException e) {
        }
        // Sets the position the wheels show when the picker first opens.
        pvTime.setDate(selectedDate);
    }

    /**
     * 时间选择器
     */
    public void showTimePicker2() {
        // Built the same way as pvTime, but the selection is written into endtime.
        pvTime2 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {


            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Uses the same "HH:mm:ss" pattern as the start picker, so both times reach the
                // save request in one format.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                String zhuce_time_str = sdf.format(date);
                endtime.setText(zhuce_time_str);
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setSubCalSize(16)
                .setType(new boolean[]{false, false, false, true, true, true})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .build();

        //设置当前时间
        Calendar selectedDate = Calendar.getInstance();
        try {
            selectedDate.setTime(new SimpleDateFormat("HH:mm:ss").parse("2020-11-20"));

        } catch (ParseException e) {
        }
        // Sets the position the end-time wheels show when the picker first opens.
        pvTime2.setDate(selectedDate);
    }
}
