/*
 * Finds a drawable's resource ID by name in the app's own package; getIdentifier returns 0 when no
 * such drawable exists.
 */
package com.almelin.student.other.Utils;

import android.content.Context;

public class ResourceUtils {
    public ResourceUtils() {
    }

    public static int getDrawResourceID(Context context, String name) {

        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

}
