/*
 * Holds two public article lists that callers read and assign directly.
 */
package com.almelin.student.bean;

import java.util.List;

public class RecommendBean {
	public List<RecommendArticleBean> boutiqueList; //精品任务list
	public List<RecommendArticleBean> allList;  //全部任务list
}
