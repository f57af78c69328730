/*
 * Plain data holder pairing an id string with a display text string.
 */
package com.almelin.student;

public class RecommendTypesBean {
    public String id;
    public String text;
}
