/*
 * Turns a deep-link Uri into an Intent for an activity. The query parameters are copied into a
 * map. When from equals "h5" and type is one of three known keys, the fields that type requires
 * are checked and an Intent for the mapped activity is built. Every query parameter is put into
 * the Intent as a string extra, and the Uri itself is added under "uri". A link from another
 * source or of an unknown type gives null, while a known type missing a required field throws.
 */
package com.almelin.student.other.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.almelin.student.view.DistributionsActivity;
import com.almelin.student.view.VideoClassDesActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AppPageRouter {

    private static final String FromTag = "h5";
    /**
     * "course" and "fxbuy" both open VideoClassDesActivity. A new type needs an entry here and a
     * branch in checkParamsByType, or routerPage throws for it.
     */
    private static HashMap<String, Class> TypeMapper = new HashMap<>();

    static {
        TypeMapper.put("course", VideoClassDesActivity.class);
        TypeMapper.put("fxbuy", VideoClassDesActivity.class);
        TypeMapper.put("fxlist", DistributionsActivity.class);
    }

    public static Intent routerPage(Context context, Uri uri) throws Exception {
        Intent intent = null;
        if (uri != null) {
            HashMap<String, String> param = filterParamsFromUri(uri);
            String from = param.get("from");
            String type = param.get("type");

            if (FromTag.equals(from) && TypeMapper.containsKey(type)) {
                if (checkParamsByType(type, param)) {
                    intent = new Intent(context, TypeMapper.get(type));
                    for (Map.Entry<String, String> entry : param.entrySet()) {
                        intent.putExtra(entry.getKey(), entry.getValue());
                    }
                    intent.putExtra("uri", uri);
                } else {
                    throw new Exception("Open almelin Error from " + from + ",Loss Some Filed!");
                }

            }
        }

        return intent;
    }

    private static boolean checkParamsByType(String type, HashMap<String, String> param) {
        boolean isCompile = false;
        if ("course".equals(type)) {
            // For example, ?from=h5&type=course&courseNo= fails here because courseNo is empty, so
            // routerPage throws.
            isCompile = param.containsKey("courseNo") && !TextUtils.isEmpty(param.get("courseNo"));
        } else if ("fxbuy".equals(type)) {
            isCompile = param.containsKey("courseNo") && param.containsKey("bk") &&
                    !TextUtils.isEmpty(param.get("courseNo")) && !TextUtils.isEmpty(param.get("bk"));
        } else if ("fxlist".equals(type)) {
            isCompile = param.containsKey("mId") && !TextUtils.isEmpty(param.get("mId"));
        }


        return isCompile;
    }

    public static HashMap<String, String> filterParamsFromUri(Uri uri) {
        HashMap<String, String> param = new HashMap<>();
        if (uri != null) {
            Set<String> names = uri.getQueryParameterNames();
            for (String name : names) {
                param.put(name, uri.getQueryParameter(name));
            }
        }
        return param;
    }
}
