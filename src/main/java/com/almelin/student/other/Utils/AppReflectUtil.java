/*
 * Turns an object's instance fields into a name-to-text map by walking its class and each
 * superclass up to, but not including, Object, and reading each field by reflection.
 */
package com.almelin.student.other.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * 反射工具：把请求对象的字段转成参数表（OkGoUtil 再加公共参数并签名）
 */
public class AppReflectUtil {

    /**
     * 对象（含父类）的非静态字段名 -> 字段值文本；值为 null 的字段不放入
     */
    public static HashMap<String, String> getFieldsInfo(Object obj) {
        HashMap<String, String> map = new HashMap<>();
        for (Class<?> cls = obj.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                // Names already in the map are skipped, so a subclass field hides a same-named
                // superclass field; synthetic fields, such as an inner class's reference to its
                // outer instance, are left out.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || map.containsKey(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Object value = field.get(obj);
                    if (value != null) {
                        // String.valueOf calls toString, so a field holding an object appears as
                        // its toString text.
                        map.put(field.getName(), String.valueOf(value));
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }
}
