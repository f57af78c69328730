/*
 * Lets the user type an address and returns it with coordinates to the calling screen. On confirm,
 * the trimmed text is rejected if empty. Otherwise getGeoPointBystr asks the platform Geocoder for
 * a match, and if that yields nothing the saved location from UserInfoNewUtil is used. If neither
 * is available, both coordinates stay 0. The result goes back through setResult with RESULT_OK,
 * and the activity finishes.
 */
package com.almelin.student.view.newpage.activity;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.other.Utils.UserInfoNewUtil;
import com.almelin.student.view.AppBaseActivity;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 选择收货位置（EditorActivity 请求码 1001）：填写地址，确定后用系统 Geocoder 查它的经纬度；
 * 查不到时用本机已定位到的经纬度。交回 Latitude、Longitude（double）和 adress。
 */
public class MapChooseActivity extends AppBaseActivity {

    private EditText edit_adress;
    private TextView text_sure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_choose);
    }

    @Override
    public void initView() {
        initTitle("选择位置");
        edit_adress = (EditText) findViewById(R.id.edit_adress);
        text_sure = (TextView) findViewById(R.id.text_sure);
    }

    @Override
    public void initEventData() {

    }

    @Override
    public void bindEvent() {
        text_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String adress = edit_adress.getText().toString().trim();
                if (TextUtils.isEmpty(adress)) {
                    showToast("请输入地址");
                    return;
                }
                // These 0 defaults are what the caller receives when the geocoder finds nothing
                // and no saved location exists, so 0,0 stands for no position rather than a real
                // point.
                double latitude = 0;
                double longitude = 0;
                Address address = getGeoPointBystr(adress);
                if (address != null) {
                    latitude = address.getLatitude();
                    longitude = address.getLongitude();
                } else if (!UserInfoNewUtil.locationIsNull()) {
                    // The saved location is held as strings and parsed to double here; the else-if
                    // guard makes this run only when locationIsNull returns false.
                    latitude = Double.parseDouble(UserInfoNewUtil.getLatitude());
                    longitude = Double.parseDouble(UserInfoNewUtil.getLongitude());
                }
                Intent intent = new Intent();
                intent.putExtra("Latitude", latitude);
                intent.putExtra("Longitude", longitude);
                intent.putExtra("adress", adress);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void loadData() {

    }

    /**
     * 地址查经纬度，查不到为 null。
     */
    private Address getGeoPointBystr(String place) {
        Geocoder gc = new Geocoder(this, Locale.CHINA);
        try {
            // Asks for at most one match, so the first element is the only candidate; an
            // IOException from the geocoder is printed and falls through to return null.
            List<Address> addressList = gc.getFromLocationName(place, 1);
            if (addressList != null && !addressList.isEmpty()) {
                return addressList.get(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
