/*
 * Wraps fastjson to convert between JSON text and Java objects. It can parse text into a single
 * bean, a typed list or a list of string-keyed maps, serialise objects to text, and test whether
 * text parses as an object or an array. Every method catches parser failures and returns null or
 * false instead of throwing, so callers must check the result.
 */
package com.almelin.student.other.Utils.parse;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.almelin.student.other.Utils.AppStrUtil;

import java.util.List;
import java.util.Map;

/**
 * 分析json数据： getBean 可以json转为对象 getBeanList可以json转化为对象集合 getListMap可以将json
 * 转化乘list中有Map的对象 isJSONObject判断是否为json对象，isJSONArray判断是array对象。
 */
public class JsonTools {
    //その獲得

    public static <T> T getBean(String jsonData, Class<T> clazz) {
        // Empty input returns null before fastjson is called, the same result as unparseable
        // input.
        if (AppStrUtil.isEmpty(jsonData))
            return null;
        try {
            T t = JSON.parseObject(jsonData, clazz);
            return t;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getJsonString(Object object){
        if(object==null){
            return "";
        }
        try {
            // The true flag asks fastjson for indented output. Null input gives an empty string,
            // while a serialisation failure gives null.
            return  JSON.toJSONString(object,true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static String getJsonString(Object object, boolean format){
        if(object==null)
            return "";
        try {
            // Same as the one-argument version, except that the caller chooses between compact and
            // indented output.
            return  JSON.toJSONString(object,format);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    //リストの取得

    public static <T> List<T> getBeanList(String jsonData, Class<T> clazz) {
        if (AppStrUtil.isEmpty(jsonData))
            return null;
        try {
            List<T> list = JSON.parseArray(jsonData, clazz);
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> List<Map<String, T>> getListMap(String jsonData, Class<T> clazz) {
        if (AppStrUtil.isEmpty(jsonData))
            return null;
        try {
            // The anonymous TypeReference subclass passes the full list-of-maps generic type to
            // fastjson, which expects a JSON array of objects here.
            List<Map<String, T>> bofanbeanMap = JSON.parseObject(jsonData,
                    new TypeReference<List<Map<String, T>>>() {
                    }

            );
            return bofanbeanMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //鉴定strJson是否是json文件
    public static boolean isJSONObject(String strJson) {
        if(TextUtils.isEmpty(strJson)){
            return false;
        }
        try {
            // The parsed value is discarded; only whether parsing throws decides the answer.
            JSON.parseObject(strJson);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    //鉴定strJson是否是jsonarray文件
    public static boolean isJSONArray(String strJson) {
        if(TextUtils.isEmpty(strJson)){
            return false;
        }
        try {
            JSON.parseArray(strJson);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
