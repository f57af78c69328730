/*
 * Keeps the signed-in user's phone, token and JSON-serialized UserBean, plus a generated device
 * id, as string entries in AppConfigFileImpl, and holds the current latitude and longitude only in
 * static fields. Saving methods skip empty or null input, so a stored value is only replaced by a
 * non-empty one, while clearUserInfo writes an empty string that getUserInfo treats as absent.
 * getToken also records the user as not logged in whenever no token is stored. Coordinates start
 * at the "-1" marker and count as missing until both setters store real values.
 */
package com.almelin.student.other.Utils;

import android.content.Context;
import android.text.TextUtils;

import com.almelin.student.UIApplication;
import com.almelin.student.other.Utils.file.AppConfigFile;
import com.almelin.student.other.Utils.file.AppConfigFileImpl;
import com.almelin.student.other.Utils.parse.JsonTools;
import com.almelin.student.test.json.bean.UserBean;

import java.util.Random;

public class UserInfoNewUtil {


    public static String getAddress() {
        return "上海市";
    }

    /**
     * An empty or null phone is ignored, so this cannot be used to erase a saved number.
     */
    public static void saveUserPhone(Context context, String phone) {
        if (!TextUtils.isEmpty(phone)) {
            AppConfigFileImpl.saveParams(context, "userPhone", phone);
        }
    }

    public static String getUserPhone(Context context) {
        return AppConfigFileImpl.getStringParams(context, "userPhone");
    }

    /**
     * Same rule as the phone: empty tokens are dropped and the previous token stays.
     */
    public static void saveUserToken(Context context, String token) {
        if (!TextUtils.isEmpty(token)) {
            AppConfigFileImpl.saveParams(context, "userToken", token);
        }
    }

    public static void saveUserInfo(Context context, UserBean userinfo) {
        if (userinfo != null) {
            AppConfigFileImpl.saveParams(context, "UserBean", JsonTools.getJsonString(userinfo));
        }
    }

    public static void clearUserInfo(Context context) {
        AppConfigFileImpl.saveParams(context, "UserBean", "");
    }

    /**
     * When nothing is stored, or after clearUserInfo wrote "", the result is a new empty UserBean
     * instead of null; otherwise it is what JsonTools.getBean parses from the stored JSON.
     */
    public static UserBean getUserInfo(Context context) {
        UserBean userinfo = new UserBean();
        String str = AppConfigFileImpl.getStringParams(context, "UserBean");
        if (!TextUtils.isEmpty(str)) {
            userinfo = JsonTools.getBean(str, UserBean.class);
        }
        return userinfo;
    }

    public static String getToken(Context context) {

        String token = AppConfigFileImpl.getStringParams(context, "userToken");
        // Side effect: a missing token sets the "user_logined" flag to false, written through
        // AppConfigFile rather than AppConfigFileImpl.
        if (TextUtils.isEmpty(token)) {
            AppConfigFile.getInstance(context).saveParams("user_logined", false);
        }
        return token;
    }


    /**
     * The id is made on the first call and persisted, so later calls return the same 15-character
     * value; it reads the application instance, so UIApplication must already exist.
     */
    public static String getDevicesId() {
        String ids = AppConfigFileImpl.getStringParams(UIApplication.getInstance(), "devicesId");
        if (TextUtils.isEmpty(ids)) {
            ids = getRandomNickname(15);
            AppConfigFileImpl.saveParams(UIApplication.getInstance(), "devicesId", ids);

        }
        return ids;
    }

    /**
     * "-1" is the unset marker that locationIsNull checks for.
     */
    private static String latitude = "-1";//纬度
    private static String longitude = "-1";//经度

    /**
     * True when either coordinate is empty or still "-1", so one coordinate alone is not enough.
     */
    public static boolean locationIsNull() {
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude) || "-1".equalsIgnoreCase(longitude) || "-1".equalsIgnoreCase(latitude)) {
            return true;
        }
        return false;
    }

    public static String getLatitude() {
        return latitude;
    }

    public static String getLongitude() {
        return longitude;
    }

    public static void setLatitude(String latitude) {
        UserInfoNewUtil.latitude = latitude;
    }

    public static void setLongitude(String longitude) {
        UserInfoNewUtil.longitude = longitude;
    }

    /**
     * For each position a coin flip picks a digit 0-9 or a letter; letters pick base 65 ('A') or
     * 97 ('a') and add 0-25, e.g. base 97 plus 2 gives 'c'. A length of 0 returns "".
     */
    public static String getRandomNickname(int length) {
        String result = "";
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            int num = random.nextInt(2) % 2;
            String type;

            if (num == 0) {
                type = "char";
            } else {
                type = "num";
            }
            if ("char".equalsIgnoreCase(type)) {
                int num1 = random.nextInt(2) % 2 == 0 ? 65 : 97;
                int numFinal = num1 + random.nextInt(26);
                result += ((char) numFinal) + "";
            } else if ("num".equalsIgnoreCase(type)) {
                result += String.valueOf(random.nextInt(10));
            }
        }
        return result;
    }


}
