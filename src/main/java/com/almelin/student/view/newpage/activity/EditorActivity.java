/*
 * Shows a form for adding or editing a delivery address and sends it to the server through
 * HomeCoursePresenter. The "type" extra picks the mode: 1 fills the form from a JSON address in
 * the "details" extra, and 2 creates a new one. Tapping the map row asks for fine-location
 * permission and opens MapChooseActivity for a result. That result fills in the coordinates and
 * the address text. On confirm, the four required fields are checked in order, and the form is
 * then sent as a save (type 2) or as an update of the parsed address's id (any other type);
 * success closes the screen.
 */
package com.almelin.student.view.newpage.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.almelin.student.R;
import com.almelin.student.other.Utils.system.AppPermissionUtil;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.activity.been.AdressListBean;
import com.almelin.student.view.newpage.activity.been.CityBeen;
import com.almelin.student.view.newpage.ali.ToastUtils;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.almelin.student.view.newpage.utils.Const;
import com.google.gson.Gson;
import com.liaoinstan.springview.utils.CommonPopupWindow;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class EditorActivity extends AppBaseActivity implements View.OnClickListener, OnRecyclerItemClickerListener {

    TextView text_address;
    LinearLayout line_top2;
    EditText edit_name, edit_houseNumber;
    EditText edit_phone;
    TextView edit_adress;
    EditText edit_remark;
    LinearLayout line_map;
    AutoLinearLayout line_querenadress;
    CommonPopupWindow commonPopupWindow;
    private HomeCoursePresenter homeCoursePresenter;
    /**
     * Mode taken from the "type" extra: 1 means edit an existing address and 2 means create a new
     * one; it is 0 when the extra is absent.
     */
    int type;
    /**
     * Set only when type is 1; the update path reads its id.
     */
    AdressListBean beens;
    /**
     * Coordinates sent with the form; they come from the parsed address or from the map result and
     * stay 0.0 if neither sets them.
     */
    double Latitude, Longitude;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        homeCoursePresenter = new HomeCoursePresenter();
        line_top2 = (LinearLayout) findViewById(R.id.line_top2);
        text_address = (TextView) findViewById(R.id.text_address);
        // Header text comes from the shared static Const.adress, not from the intent.
        text_address.setText(Const.adress);
        edit_name = (EditText) findViewById(R.id.edit_name);
        edit_phone = (EditText) findViewById(R.id.edit_phone);
        edit_adress = (TextView) findViewById(R.id.edit_adress);
        edit_remark = (EditText) findViewById(R.id.edit_remark);
        line_map = (LinearLayout) findViewById(R.id.line_map);
        edit_houseNumber = (EditText) findViewById(R.id.edit_houseNumber);
        line_querenadress = (AutoLinearLayout) findViewById(R.id.line_querenadress);
        line_querenadress.setOnClickListener(this);
        line_map.setOnClickListener(this);

        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        // Only edit mode pre-fills the form; in other modes every field starts empty.
        if (type == 1) {
            String details = intent.getStringExtra("details");
            Gson gson = new Gson();
            beens = gson.fromJson(details, AdressListBean.class);
            edit_name.setText(beens.getLxrname());
            edit_phone.setText(beens.getLxrphone());
            edit_adress.setText(beens.getSpecificAddress());
            // The address stores coordinates as strings; Double.parseDouble throws
            // NumberFormatException on non-numeric text and NullPointerException on null.
            Latitude = Double.parseDouble(beens.getLatitude());
            Longitude = Double.parseDouble(beens.getLongitude());
            edit_houseNumber.setText(beens.getHouseNumber());
        }


    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initEventData() {

    }

    @Override
    public void onRecyclerItemClick(View view, int position) {

    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_querenadress://确认
                // Fields are checked in screen order (name, phone, address, house number), and the
                // first empty one shows a toast and stops the submit.
                String names = edit_name.getText().toString().trim();
                if (TextUtils.isEmpty(names)) {
                    ToastUtils.showToast(this, "请输入收货人");
                    return;
                }
                String phone = edit_phone.getText().toString().trim();
                // Only emptiness after trimming is checked here; the phone format is not
                // validated.
                if (phone.isEmpty()) {
                    ToastUtils.showToast(this, "请输入手机号");
                    return;
                }

                String adress = edit_adress.getText().toString().trim();
                if (TextUtils.isEmpty(adress)) {
                    ToastUtils.showToast(this, "请输入详细地址");
                    return;
                }
                String house = edit_houseNumber.getText().toString().trim();
                if (TextUtils.isEmpty(house)) {
                    ToastUtils.showToast(this, "请输入门牌号");
                    return;
                }

                // Type 2 creates a new record; every other type updates the record whose id came
                // from the parsed address.
                if (type == 2) {
                    // Coordinates go out as Java double strings, e.g. 31.23 becomes "31.23" and an
                    // unset value becomes "0.0".
                    saveUserArea(names, phone, adress, String.valueOf(Latitude), String.valueOf(Longitude), house);
                } else {
                    updateUserArea(beens.getId(), names, phone, adress, String.valueOf(Latitude), String.valueOf(Longitude), house);
                }


                break;
            case R.id.line_map://地图选址

                // When the permission is granted, the map picker opens with request code 1001,
                // which onActivityResult matches.
                AppPermissionUtil.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new AppPermissionUtil.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        //校验通过
                        Intent intent = new Intent(EditorActivity.this, MapChooseActivity.class);
                        startActivityForResult(intent, 1001);
                    }

                    @Override
                    public void onPermissionDenied() {
                        //校验失败
                    }
                });
                // Runs straight after the request call, so if the permission is not granted at
                // that moment, the hint popup is shown under the top bar.
                isCheckSelfPermission();

                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the OK result and the 1001 request code must match; a cancelled pick leaves the
        // coordinates and address unchanged.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            if (data != null) {
                // A missing extra falls back to 0, so the coordinates can become 0.0 even when an
                // address string is returned.
                Latitude = data.getDoubleExtra("Latitude", 0);
                Longitude = data.getDoubleExtra("Longitude", 0);
                String adress = data.getStringExtra("adress");
                edit_adress.setText(adress);
            }
        }

    }


    /**
     * 定位授权
     */
    public void isCheckSelfPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The popup is anchored to line_top2, so it drops down right below that bar.
            showTopDialog(line_top2);
        }
    }

    /**
     * 定位提示
     */
    private void showTopDialog(View view) {
        // The popup spans the full width and wraps its height; only the tv_comfirm button inside
        // it dismisses it.
        commonPopupWindow = new CommonPopupWindow(this, R.layout.layout_pop_terminal3, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            private String mCode;
            private String mCode1;

            @Override
            protected void initView() {

                getContentView().findViewById(R.id.tv_comfirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });


            }

            @Override
            protected void initEvent() {

            }
        };
        PopupWindow popupWindow = commonPopupWindow.getPopupWindow();
        // With a transparent background and outside touches turned off, tapping outside does not
        // close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        commonPopupWindow.showAsDropDown(view, 0, 0);
    }

    /**
     * 保存用户地址
     */
    public void saveUserArea(String name, String phone, String adress, String lat, String login, String housenumber) {

        // The parameter named login carries the longitude string and is passed in the presenter's
        // longitude slot.
        homeCoursePresenter.saveUserAdress(name, phone, adress, lat, login, housenumber, new DataListResponseCallback<CityBeen>() {
            @Override
            public void onResponseSuccess(List<CityBeen> cityBeens) {
                com.almelin.student.other.widget.ToastUtils.makeText(EditorActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                // Closing the screen on success returns the user to whichever screen launched the
                // editor.
                finish();
            }

            @Override
            public void onResponseFail(String message) {
                // On failure the screen stays open with the form intact, so the user can retry
                // with the server's message shown.
                com.almelin.student.other.widget.ToastUtils.makeText(EditorActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 修改用户地址
     */
    public void updateUserArea(int id, String name, String phone, String adress, String lat, String login, String housenumber) {
        // The numeric id is sent as a string, e.g. 42 becomes "42".
        homeCoursePresenter.updateUserAdress(String.valueOf(id), name, phone, adress, lat, login, housenumber, new DataListResponseCallback<CityBeen>() {
            @Override
            public void onResponseSuccess(List<CityBeen> cityBeens) {
                com.almelin.student.other.widget.ToastUtils.makeText(EditorActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onResponseFail(String message) {
                com.almelin.student.other.widget.ToastUtils.makeText(EditorActivity.this, message, Toast.LENGTH_SHORT).show();

            }
        });
    }
}
