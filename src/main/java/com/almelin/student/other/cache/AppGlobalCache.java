/*
 * Keeps app-wide lists and small values in ACache under the fixed string keys of the Key class,
 * mostly with a lifetime in seconds. Typed save methods skip a null context or an empty list and
 * hand off to saveData, which turns the list into JSON with JsonTools. Typed get methods read the
 * string back through getListData and let JsonTools rebuild the beans. Grade lists are kept either
 * under one combined key or in three per-stage keys chosen by a tag string. Timestamps and
 * per-workbook mistake counts are stored as plain strings without JSON.
 */
package com.almelin.student.other.cache;

import android.content.Context;
import android.text.TextUtils;

import com.almelin.student.RecommendTypesBean;
import com.almelin.student.bean.GradeBean;
import com.almelin.student.bean.PpBannerBean;
import com.almelin.student.bean.ProjectEditionBean;
import com.almelin.student.bean.ProjectTypeBean;
import com.almelin.student.other.Utils.parse.JsonTools;
import com.almelin.student.test.json.bean.BannerBean;

import java.util.ArrayList;
import java.util.List;

public class AppGlobalCache {
	
	/**
	 * Shared instance, created on the first getInstance call and returned on every later one.
	 */
	private static AppGlobalCache appGlobalCache;
	/**
	 * Monitor held by getInstance while it creates the shared instance.
	 */
	private static Object lock = new Object();
	/**
	 * Lifetimes in seconds, passed as the last argument of ACache.put; for example Time_OneWeek is
	 * 86400 * 7 = 604800.
	 */
	public static Integer Time_OneHour = 60*60;
	public static Integer Time_OneDay = 24*60*60;
	public static Integer Time_OneWeek = Time_OneDay*7;
	
	/**
	 * Cache key names; KeyWorkBookMistakeCount is used as a prefix, with the workbook number
	 * appended to form the real key.
	 */
	public static class Key{
		public static final String KeyGradeList = "GRADE_LIST";
		public static final String KeyProjectTypeList = "PROJECT_LIST";
		public static final String KeyCompositionTypeList = "COMPOSITION_LIST";
		//全部课程
		public static final String KeyProjectEditionList = "PROJECT_EDITION_LIST";
		//国小MALL
		public static final String KeyMallList = "Mall_LIST";
		public static final String KeyHalfList = "Half_LIST";
		public static final String KeyHighList = "High_LIST";
		//轮播图
		public static final String KeyBannerList = "BANNER_LIST";
		//章节联系列表
		public static final String KeyWorkBookUnitList = "WORKBOOK_UNIT_LIST";
		//缓存当前时间
		public static final String KeySystemTimeStart = "START_SYSTEM_TIME";
		//缓存错题解析视频开始播放的时间
		public static final String KeyAlSystemTimeStart = "AL_START_SYSTEM_TIME";
		//缓存错题个数
		public static final String KeyWorkBookMistakeCount = "WORKBOOK_MISTAKE_COUNT";
		//老师页面轮播图
		public static final String KeyTeacherBannerList = "TEACHER_BANNER_LIST";
	}
	/**
	 * Returns the shared instance and creates it only when none exists yet.
	 */
	public static AppGlobalCache getInstance(){
		if(appGlobalCache==null){
			synchronized (lock) {
				appGlobalCache = new AppGlobalCache();
			}
		}
		return appGlobalCache;
	}
	
	/**
	 * Does no null or empty check itself, since the typed save methods do that first. A null
	 * lifetime becomes 3600 seconds, the same value as Time_OneHour.
	 */
	public void saveData(Context mContext,List list,String SaveName,Integer second){
		ACache aCache = ACache.get(mContext);
		String jsonStr = JsonTools.getJsonString(list);
		if(second==null){
			second = 3600;
		}
		aCache.put(SaveName, jsonStr, second);
	}
	//获取数据集合
	public <T> List<T> getListData(Context mContext,Class<T> cls,String key){
		// A null context returns null without touching the cache. For a missing or expired key,
		// the result is whatever JsonTools.getBeanList gives for the string ACache returns.
		if(mContext!=null){
			ACache aCache = ACache.get(mContext);
			String jsonStr = aCache.getAsString(key);
			return JsonTools.getBeanList(jsonStr, cls);
		}
		return null;
	}
	//获取单个数据
	public <T> T getData(Context mContext,Class<T> cls,String key){
		// Same path as getListData, but JsonTools.getBean rebuilds one object instead of a list.
		if(mContext!=null){
			ACache aCache = ACache.get(mContext);
			String jsonStr = aCache.getAsString(key);
			return JsonTools.getBean(jsonStr, cls);
		}
		return null;
	}
	
	//保存专业列表
	public void saveProjectTypeList(Context context,List<ProjectTypeBean> list,Integer second) {
		// A null or empty list is not saved, so any list cached earlier stays until it expires.
		if(context!=null&&list!=null&&list.size()>0){
			saveData(context, list, Key.KeyProjectTypeList, second);
		}
	}
	//获取专业列表
	public List<ProjectTypeBean> getProjectTypeList(Context context) {
		if(context!=null){
			return getListData(context, ProjectTypeBean.class, Key.KeyProjectTypeList);
		}
		return null;
	}
	
	//保存年级列表
	public void saveGradeList(Context context,List<GradeBean> list,String tag,Integer second) {
		if(context!=null&&list!=null&&list.size()>0){
			// The tag picks one of three per-stage keys, and "smallList" maps to KeyMallList. Any
			// other tag, null included, stores nothing.
			if("smallList".equals(tag))
				saveData(context, list, Key.KeyMallList, second);
			else if("halfList".equals(tag))
				saveData(context, list, Key.KeyHalfList, second);
			else if("highList".equals(tag))
				saveData(context, list, Key.KeyHighList, second);
		}
	}
	//保存、获取完整年级列表（不分学段）
	public void saveGradeList(Context context,List<GradeBean> list,Integer second) {
		// Writes the full list under KeyGradeList, which is separate from the per-stage keys; only
		// the one-argument getGradeList reads it back.
		if(context!=null&&list!=null&&list.size()>0){
			saveData(context, list, Key.KeyGradeList, second);
		}
	}
	/**
	 * There is no null check here, and getListData returns null for a null context.
	 */
	public List<GradeBean> getGradeList(Context context) {
		return getListData(context, GradeBean.class, Key.KeyGradeList);
	}
	//获取年级列表
	public List<GradeBean> getGradeList(Context context,String tag) {
		// A matching tag reads one stage key. Any other tag merges the three stages in small,
		// half, high order; for example, cached lists of 6, 3 and 3 grades give 12 entries, and
		// missing or empty stages are skipped.
		if("smallList".equals(tag))
			return getListData(context, GradeBean.class, Key.KeyMallList);
		else if("halfList".equals(tag))
			return getListData(context, GradeBean.class, Key.KeyHalfList);
		else if("highList".equals(tag))
			return getListData(context, GradeBean.class, Key.KeyHighList);
		else{
			// The list is created fresh, so when no stage is cached the result is an empty list,
			// not null.
			List<GradeBean> allList = new ArrayList<>();
			List<GradeBean> smallList = getListData(context, GradeBean.class, Key.KeyMallList);
			List<GradeBean> halfList = getListData(context, GradeBean.class, Key.KeyHalfList);
			List<GradeBean> highList = getListData(context, GradeBean.class, Key.KeyHighList);
			if(smallList!=null&&smallList.size()>0){
				System.out.println(smallList.size());
				allList.addAll(smallList);
			}
			if(halfList!=null&&halfList.size()>0){
				System.out.println(halfList.size());
				allList.addAll(halfList);
			}
			if(highList!=null&&highList.size()>0){
				System.out.println(highList.size());
				allList.addAll(highList);
			}
			return allList;
		}
	}
	
	//保存头条列表
	public void saveCompositionTypeList(Context context,List<RecommendTypesBean> list,Integer second) {
		if(context!=null&&list!=null&&list.size()>0){
			saveData(context, list, Key.KeyCompositionTypeList, second);
		}
	}
	//获取头条列表
	public List<RecommendTypesBean> getCompositionTypeList(Context context) {
		return getListData(context, RecommendTypesBean.class, Key.KeyCompositionTypeList);
	}
	
	//保存课程项目列表
	public void saveProjectEditionList(Context context,List<ProjectEditionBean> list,Integer second) {
		if(context!=null&&list!=null&&list.size()>0){
			saveData(context, list, Key.KeyProjectEditionList, second);
		}
	}
	//获取课程项目列表
	public List<ProjectEditionBean> getProjectEditionList(Context context) {
		return getListData(context, ProjectEditionBean.class, Key.KeyProjectEditionList);
	}
	
	//保存轮播图列表
	public void saveBannerList(Context context,List<BannerBean> list,Integer second) {
		if(context!=null&&list!=null&&list.size()>0){
			saveData(context, list, Key.KeyBannerList, second);
		}
	}
	//获取轮播图列表
	public List<BannerBean> getBannerList(Context context) {
		return getListData(context, BannerBean.class, Key.KeyBannerList);
	}
	
	//保存老师页面轮播图
	public void saveTeacherBannerList(Context context,List<PpBannerBean> list,Integer second) {
		if(context!=null&&list!=null&&list.size()>0){
			saveData(context, list, Key.KeyTeacherBannerList, second);
		}
	}
	//获取老师页面轮播图列表
	public List<PpBannerBean> getTeacherBannerList(Context context) {
		return getListData(context, PpBannerBean.class, Key.KeyTeacherBannerList);
	}
	
	//保存当前练习册的错题个数
	public void saveMistakeCount(Context context,String bookNo,String mistaceCount,Integer second) {
		// Each workbook gets its own entry because bookNo is appended to the key prefix, for
		// example "WORKBOOK_MISTAKE_COUNT" + "B12". An empty or null count is not stored.
		if(context!=null&&!TextUtils.isEmpty(mistaceCount)){
			ACache mCache = ACache.get(context);
			mCache.put(Key.KeyWorkBookMistakeCount + bookNo, mistaceCount,second);
		}
	}
	//获取当前练习册的错题个数
	public String getMistakeCount(Context context,String bookNo) {
		if(context!=null){
			ACache mCache = ACache.get(context);
			// Reads with the same concatenated key that saveMistakeCount built, so bookNo must
			// match exactly.
			return mCache.getAsString(Key.KeyWorkBookMistakeCount + bookNo);
		}
		return null;
	}
	
	//移除某个key值已经对应的值
	public void removeByKey(Context context,String key){
		// Takes a raw key name, so it can clear any entry, including the prefixed mistake-count
		// keys.
		if(context!=null){
			ACache aCache = ACache.get(context);
			aCache.remove(key);
		}
	}
	
	//保存记录当前的system时间
	public void saveNowSystemTime(Context context){
		if(context!=null){
			ACache mCache = ACache.get(context);
			// Stores milliseconds since the epoch as a decimal string that expires after one day.
			mCache.put(Key.KeySystemTimeStart,System.currentTimeMillis()+"",Time_OneDay);
		}
	}
	//获取之间保存的system时间
	public Long getLastSystemTime(Context context){
		if(context!=null){
			ACache mCache = ACache.get(context);
			String timeStr = mCache.getAsString(Key.KeySystemTimeStart);
			// An absent or expired entry gives null; otherwise the stored decimal string is parsed
			// back into milliseconds.
			if(!TextUtils.isEmpty(timeStr)){
				Long time = Long.valueOf(timeStr);
				return time;
			}
			
		}
		return null;
	}
	//删除缓存中的system的时间
	public void removeNowSystemTime(Context context){
		if(context!=null){
			ACache mCache = ACache.get(context);
			mCache.remove(Key.KeySystemTimeStart);
		}
	}

	//保存错题解析视频开始播放的system时间（毫秒，一天后失效）
	public void saveAlNowStartSystemTime(Context context){
		if(context!=null){
			// Uses the same format as saveNowSystemTime but a separate key, so the two start times
			// are set, read and cleared independently.
			ACache.get(context).put(Key.KeyAlSystemTimeStart,System.currentTimeMillis()+"",Time_OneDay);
		}
	}
	//获取错题解析视频开始播放的system时间，没有时为null
	public Long getAlLastSystemTime(Context context){
		if(context!=null){
			String timeStr = ACache.get(context).getAsString(Key.KeyAlSystemTimeStart);
			if(!TextUtils.isEmpty(timeStr)){
				return Long.valueOf(timeStr);
			}
		}
		return null;
	}
	//删除错题解析视频开始播放的system时间
	public void removeAlNowSystemTime(Context context){
		if(context!=null){
			// Clears only the video start time and leaves KeySystemTimeStart untouched.
			ACache.get(context).remove(Key.KeyAlSystemTimeStart);
		}
	}
}
