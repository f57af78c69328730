/*
 * Mutable static flags and address strings shared across the app; both booleans start false.
 */
package com.almelin.student.view.newpage.utils;

public class Const {
    public static boolean first=false;
    public static boolean shuaxin=false;
    public static String adress="";
    public static String adressnongye="";

}
