/*
 * Process-wide Android application object that, on startup, sets app-wide defaults for
 * pull-to-refresh layouts and loads the extra dex files. In the app's main process only, it stores
 * itself as the shared instance and initialises the two OkGo network helpers. In every process it
 * registers a connectivity receiver that posts "no" or "has" to the EventBus under the tag
 * "noNetWork". It also offers helpers to refresh the login token, fall back to the code-login
 * screen, and fetch GPS coordinates. These helpers all go through getInstance, so they need the
 * main process, where instance has been set.
 */
package com.almelin.student;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.support.multidex.MultiDex;

import com.almelin.student.bean.TokenBean;
import com.almelin.student.bean.response.ResponseBean;
import com.almelin.student.other.Utils.ConClickUtil;
import com.almelin.student.other.Utils.GPSUtils;
import com.almelin.student.other.Utils.UserInfoNewUtil;
import com.almelin.student.other.Utils.file.AppConfigFile;
import com.almelin.student.other.Utils.log.AppLogUtil;
import com.almelin.student.other.Utils.system.NetWorkReceiver;
import com.almelin.student.other.constants.UrlConstants;
import com.almelin.student.other.sdk.okgo.OkGoUtil;
import com.almelin.student.other.sdk.okgo.ResponseCallback;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.view.HomeActivity;
import com.almelin.student.view.login.CodeLoginActivity;
import com.almelin.student.view.newpage.utils.OkGoWebUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class UIApplication extends Application {
    /**
     * Assigned only in onCreate when shouldInit reports the main process; in any other process it
     * stays null and getInstance returns null.
     */
    private static UIApplication instance;
    /**
     * Global flags kept as static state; of these, only isAppStart is written in this class.
     */
    public static volatile boolean isAgoraLogin = false;
    public static boolean isNetEaseLogin = false;
    public static boolean isJusTalkAction = false;
    public static boolean isAppStart = false;
    /**
     * Created once by registerBroadcastReceiver and unregistered in onTerminate.
     */
    private NetWorkReceiver myNetReceiver;//网络识别监听器

    static {
        // Runs once when the class loads, so any SmartRefreshLayout without its own header or
        // footer gets a ClassicsHeader tinted colorPrimary on white and a ClassicsFooter with
        // drawable size 20.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
                return new ClassicsHeader(context);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                ClassicsFooter classicsFooter = new ClassicsFooter(context).setDrawableSize(20);
                return classicsFooter;
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can be loaded during
        // the rest of startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set in every process, before the main-process check.
        isAppStart = true;//标记应用已启动
        boolean mainProcess = shouldInit();
        AppLogUtil.d("onCreate is mainProcess == " + mainProcess);
        // Other processes of the app skip the instance assignment and network setup.
        if (mainProcess) {
            instance = UIApplication.this;
            AppLogUtil.d("onCreate is the instance is == " + instance);
            OkGoUtil.init(UIApplication.this);
            OkGoWebUtil.init(UIApplication.this);//初始化网页okgo
        }
        // Runs in every process, whether or not it is the main one.
        registerBroadcastReceiver();
    }

    /**
     * Returns true only when some running process has both this pid and a name equal to the
     * package name. Any exception, including a null process list, leaves the result false and so
     * skips main-process setup.
     */
    private boolean shouldInit() {
        boolean rs = false;
        try {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            String mainProcessName = getPackageName();
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                AppLogUtil.d("my.pid -> " + myPid + ",mainProcessName -> " + mainProcessName);
                AppLogUtil.d("info.pid -> " + info.pid + ",info.processName -> " + info.processName);
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    rs = true;
                    break;
                }
            }
        } catch (Exception e) {
        }
        return rs;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterReceiver(myNetReceiver);
    }

    public static UIApplication getInstance() {
        return instance;
    }

    private void registerBroadcastReceiver() {
        // The null check makes repeated calls no-ops, so only one receiver is ever registered.
        if (null == myNetReceiver) {
            myNetReceiver = new NetWorkReceiver(new NetWorkReceiver.IWorkReceiver() {

                @Override
                public void isNetWorkAvailable(boolean hasNetWork) {
                    // Both states use the same EventBus tag; subscribers tell them apart by the
                    // "no" or "has" payload.
                    if (!hasNetWork) {
                        EventBus.getDefault().post("no", "noNetWork");
                    }else {
                        EventBus.getDefault().post("has", "noNetWork");
                    }
                }
            });
            registerReceiver(myNetReceiver, new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }


    // 限制字体大小
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // 字体大小设置
        configuration.fontScale = 1.0f;
        resources.updateConfiguration(null, null);
        return resources;
    }

    /**
     * Sends the phone number, 3DES-encoded by TripesDesUtils, to the token endpoint. On success it
     * saves the token if one came back, then opens HomeActivity even when no token was returned.
     * On failure it opens the code-login screen.
     */
    public void updateToken() {
        String phoneNum = UserInfoNewUtil.getUserPhone(this);

        Map<String, String> params = new HashMap<>(1);
        params.put("phone", TripesDesUtils.des3Encode(phoneNum.getBytes()));
        OkGoUtil.post(UrlConstants.UPDATE_TOKEN, params, new ResponseCallback() {
            @Override
            public void onResponseSuccess(ResponseBean bean) {
                TokenBean tokenBean = bean.getData(TokenBean.class);
                if (tokenBean != null) {
                    UserInfoNewUtil.saveUserToken(getInstance(), tokenBean.getToken());
                }

                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from the application
                // context, and CLEAR_TASK drops the existing back stack.
                getInstance().startActivity(new Intent(getInstance(), HomeActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }

            @Override
            public void onResponseFail(String message) {
                // Returns early whenever isFastClick reports true, so that failure opens no login
                // screen.
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                goToCodeLogin();
            }
        });
    }

    /*
    * token 错误登出，返回到登入界面
    * */
    public void goToCodeLogin() {
        // Clears the logged-in flag before showing the login screen, so the saved state matches
        // the screen shown.
        AppConfigFile.getInstance(getInstance()).saveParams("user_logined",false);
        getInstance().startActivity(new Intent(getInstance(), CodeLoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

    }

    /*
    * 开始位置定位获取
    * */
    public void goToGPSLocation() {
        // The listener is removed after its first callback, so only one fix is handled per call.
        // Only onLocationResult stores the coordinates; OnLocationChange just logs them.
        GPSUtils.getInstance(UIApplication.getInstance()).getLngAndLat(new GPSUtils.OnLocationResultListener() {
            @Override
            public void onLocationResult(Location location) {
                GPSUtils.getInstance(UIApplication.getInstance()).removeListener();

                AppLogUtil.e("经度：" + location.getLongitude());
                AppLogUtil.e("纬度：" + location.getLatitude());
                // Stored as decimal strings; for example, a longitude of 116.4 becomes "116.4".
                UserInfoNewUtil.setLongitude(String.valueOf(location.getLongitude()));
                UserInfoNewUtil.setLatitude(String.valueOf(location.getLatitude()));
            }

            @Override
            public void OnLocationChange(Location location) {
                GPSUtils.getInstance(UIApplication.getInstance()).removeListener();

                AppLogUtil.e("经度：" + location.getLongitude());
                AppLogUtil.e("纬度：" + location.getLatitude());
            }
        });
    }
}
