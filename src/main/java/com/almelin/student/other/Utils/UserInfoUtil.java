/*
 * Stores a UserBean, an event file name, a music book list and a search history as strings in
 * AppConfigFileImpl, using JSON for the bean and the lists. Clearing writes an empty string, and
 * every getter treats an empty string as nothing stored, returning a new bean or an empty list.
 * saveSearchHistory reads the current history through getSearchHistory, updates it and writes the
 * whole list back.
 */
package com.almelin.student.other.Utils;

import android.content.Context;
import android.text.TextUtils;

import com.almelin.student.bean.UserBean;
import com.almelin.student.other.Utils.file.AppConfigFileImpl;
import com.almelin.student.other.Utils.parse.JsonTools;

import java.util.ArrayList;
import java.util.List;

public class UserInfoUtil {
	public static void saveUserInfo(Context context,UserBean userinfo) {
		if (userinfo != null)
			AppConfigFileImpl.saveParams(context, "userinfo", JsonTools.getJsonString(userinfo));
	}
	/**
	 * The userinfo argument holds the event file name here; null is skipped, but an empty string
	 * is stored.
	 */
	public static void saveEventFileName(Context context,String userinfo) {
		if (userinfo != null)
			AppConfigFileImpl.saveParams(context, "eventData", userinfo);
	}
	public static void clearEventFileName(Context context) {
			AppConfigFileImpl.saveParams(context, "eventData", "");
	}
	public static String getEventFileName(Context context) {
		return AppConfigFileImpl.getStringParams(context, "eventData");
	}

	/**
	 * A null or empty list clears the entry instead of storing an empty JSON array.
	 */
	public static void saveMusicBookList(Context context,List<String> names) {
		if (names != null && names.size() > 0)
			AppConfigFileImpl.saveParams(context, "musicBookList", JsonTools.getJsonString(names));
		else
			clearMusicBookList(context);
	}
	public static void clearMusicBookList(Context context) {
			AppConfigFileImpl.saveParams(context, "musicBookList", "");
	}
	public static void clearUserInfo(Context context) {
		AppConfigFileImpl.saveParams(context, "userinfo","");
	}

	public static UserBean getUserInfo(Context context) {
		UserBean userinfo = new UserBean();
		String str =   AppConfigFileImpl.getStringParams(context, "userinfo") ;
		if (!TextUtils.isEmpty(str)) {
			userinfo = JsonTools.getBean(str , UserBean.class);
		};
		return userinfo;
	}
	/**
	 * Never returns null: an empty stored string or a null parse result gives a new empty list.
	 */
	public static List<String> getMusicBookList(Context context) {
		List<String> ids = null;
		String str =   AppConfigFileImpl.getStringParams(context, "musicBookList") ;
		if (!TextUtils.isEmpty(str)) {
			ids = JsonTools.getBeanList(str , String.class);
		};
		if(ids==null){
			ids = new  ArrayList<String>();
		}
		return ids;
	}
	public static List<String> getSearchHistory(Context context) {
		List<String> ids = null;
		String str =   AppConfigFileImpl.getStringParams(context, "searchHistoryOneBook") ;
		if (!TextUtils.isEmpty(str)) {
			ids = JsonTools.getBeanList(str , String.class);
		};
		if(ids==null){
			ids = new  ArrayList<String>();
		}
		return ids;
	}
	//搜索历史记录
	public  static void saveSearchHistory(Context context,String key){

		// Blank or whitespace-only keys are ignored, and trimming makes " abc" and "abc" count as
		// the same entry.
		if(key != null && !key.trim().isEmpty()){
			key=key.trim();
			List<String> data = getSearchHistory(context);
			if(data != null && data.size() > 0){
				// Drops an existing equal entry so that re-searching a key moves it to the front
				// instead of listing it twice.
				for(int i=0;i<data.size();i++){
					if(data.get(i).equals(key)){
						data.remove(i);
					}
				}
			}
			else{
				data = new ArrayList<String>();
			}

			if(data!=null){
				data.add(0,key);//添加到第一位置
				int size = data.size();
				// The newest entry sits at index 0; when the list reaches 11, index 10, the
				// oldest, is dropped, keeping at most 10.
				if(size>10){
					data.remove(10);//删除多余10  最多保存10条搜索记录
				}

			}

			AppConfigFileImpl.saveParams(context, "searchHistoryOneBook", JsonTools.getJsonString(data));

		}

	}
	//清空搜索历史记录
	public static void delAllSearchHistory(Context context){
		AppConfigFileImpl.saveParams(context, "searchHistoryOneBook","");
	}

}
