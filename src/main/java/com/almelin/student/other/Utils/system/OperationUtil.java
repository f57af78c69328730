/*
 * Maintains the locally stored activity dialogs. activityCache replaces the database rows and
 * deletes the splash directory when the incoming list differs. downloadActivityData then fetches
 * the image for each row that lacks a local file and records its path. returnHomePageActivity
 * picks the highest-level dialog for the current date and a location. getDiffrent decides whether
 * the lists differ by row count and by the update times parsed from each row's dialog JSON.
 */
package com.almelin.student.other.Utils.system;

import android.app.Activity;

import com.almelin.student.UIApplication;
import com.almelin.student.bean.DialogShareBean;
import com.almelin.student.other.Utils.file.AppFileUtil;
import com.almelin.student.other.Utils.log.AppLogUtil;
import com.almelin.student.other.Utils.parse.JsonTools;
import com.almelin.student.other.constants.AppFileConstants;
import com.almelin.student.other.sdk.greendao.db.entity.DialogInfoBean;
import com.almelin.student.other.sdk.greendao.db.management.DaoUtils;
import com.almelin.student.other.sdk.okgo.OkGoUtil;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 对传过来的数据进行操作，以及下载文件等
 */
public class OperationUtil {

    /** 对活动缓存差异处理 有差异时更新缓存并返回false，否则返回true */
    public static boolean activityCache(List<DialogInfoBean> dialogInfoBeanList) {
        DaoUtils.init(UIApplication.getInstance().getApplicationContext());
        File file = new File(AppFileConstants.SPLASH_PATH);

        //查询所有本地缓存
        List<DialogInfoBean> dialogInfoBeans = DaoUtils.getDialogInfoManager().QueryAll(DialogInfoBean.class);
        // A null query result skips the update and returns true; otherwise rows are replaced only
        // when getDiffrent reports a change.
        if(dialogInfoBeans != null && !getDiffrent(dialogInfoBeanList,dialogInfoBeans)){
            //有差异 删除本地缓存，删除本地文件，缓存数据
            DaoUtils.getDialogInfoManager().deleteAll(DialogInfoBean.class);
            // Removing the splash directory discards the old rows' images, so downloadActivityData
            // will fetch them again for the new rows.
            if (AppFileUtil.isFileExists(file)){
                AppFileUtil.RecursionDeleteFile(file);
            }
            if (dialogInfoBeanList.size()>0){
                DaoUtils.getDialogInfoManager().insertMultObject(dialogInfoBeanList);
            }
            return false;
        }else {
            return true;
        }

    }

    /** 下载文件 */
    public static void downloadActivityData(Activity context) {
        DaoUtils.init(UIApplication.getInstance().getApplicationContext());
        List<DialogInfoBean> dialogInfoBeanList = DaoUtils.getDialogInfoManager().QueryAll(DialogInfoBean.class);
        if (dialogInfoBeanList !=null && dialogInfoBeanList.size()>0){
            for (int i=0; i<dialogInfoBeanList.size(); i++){
                //本地文件不存在时才去下载
                if (dialogInfoBeanList.get(i).getFilePath()==null || "".equals(dialogInfoBeanList.get(i).getFilePath()) ||
                        !AppFileUtil.isFileExist(dialogInfoBeanList.get(i).getFilePath())){
                    // The loop index is copied into an effectively final local so that the
                    // asynchronous callback can read the matching entry later.
                    int finalI = i;
                    // Each download runs independently and saves the image under the splash
                    // directory, using the activity number as the file name.
                    OkGoUtil.download(dialogInfoBeanList.get(i).getImageUrl(),context,new FileCallback(AppFileConstants.SPLASH_PATH ,
                            dialogInfoBeanList.get(i).getActivityNo()){
                        @Override
                        public void onSuccess(Response<File> response) {
                            AppLogUtil.i("下载完成："+dialogInfoBeanList.get(finalI).getImageUrl());
                            // The row is looked up again by activity number when the download
                            // completes; if no row is found, the path is not recorded.
                            DialogInfoBean dialogInfoBean = DaoUtils.getDialogInfoManager().getDialogInfoBean(dialogInfoBeanList.get(finalI).getActivityNo());
                            if (dialogInfoBean !=null){
                                // The stored path is the splash directory string joined directly
                                // with the activity number, which matches the file name given to
                                // FileCallback.
                                dialogInfoBean.setFilePath(AppFileConstants.SPLASH_PATH+dialogInfoBeanList.get(finalI).getActivityNo());
                                dialogInfoBean.setId(dialogInfoBeanList.get(finalI).getId());
                                DaoUtils.getDialogInfoManager().updateObject(dialogInfoBean);
                            }
                        }

                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            AppLogUtil.i("下载失败："+finalI);
                        }
                    });
                }
            }
        }
    }

    /** 对活动进行排序 */
    public static void OperatioCollections(List<DialogInfoBean> dialogInfoBeanList){
        Collections.sort(dialogInfoBeanList, new Comparator<DialogInfoBean>() {
            @Override
            public int compare(DialogInfoBean o1, DialogInfoBean o2) {
                // Sorts in place by level, highest first: levels 1, 3, 2 become 3, 2, 1. Equal
                // levels keep their relative order because Collections.sort is stable.
                if (o1.getLevel()>o2.getLevel()){
                    return -1;
                }
                else if (o1.getLevel()==o2.getLevel()){
                    return 0;
                }
                else {
                    return 1;
                }
            }
        });
    }

    /** 比较两个集合的更新时间，有差异返回false */
    public static boolean getDiffrent(List<DialogInfoBean> dialogInfoBeanList, List<DialogInfoBean> dialogInfoBeans){
        List<Integer> activityNo = new ArrayList<>();
        List<Integer> activityNo2 = new ArrayList<>();
        if (dialogInfoBeanList != null & dialogInfoBeans != null){
            // A different count is reported as a change at once.
            if (dialogInfoBeanList.size()!=dialogInfoBeans.size()){
                return false;
            }
        }
        // Rows whose dialog JSON cannot be parsed contribute no update time.
        for (int i = 0; i < dialogInfoBeanList.size(); i++) {
            DialogShareBean newBean = JsonTools.getBean(dialogInfoBeanList.get(i).getDialog(), DialogShareBean.class);
            if (newBean != null) {
                activityNo.add(newBean.getDialogUpdateTime());
            }
        }
        for (int i = 0; i < dialogInfoBeans.size(); i++) {
            DialogShareBean oldBean = JsonTools.getBean(dialogInfoBeans.get(i).getDialog(), DialogShareBean.class);
            if (oldBean != null) {
                activityNo2.add(oldBean.getDialogUpdateTime());
            }
        }
        // Only new times missing from the old list count as a change. New times 5 and 8 against
        // old 5 and 7 return false at 8, while 7 and 5 against 5 and 7 return true because order
        // is ignored.
        for (Integer i : activityNo){
            if (!activityNo2.contains(i)){
                return false;
            }
        }
        return true;
    }

    /** 获取活动 */
    public static DialogInfoBean returnHomePageActivity(final int location) {
        DaoUtils.init(UIApplication.getInstance().getApplicationContext());
        Date date = new Date(System.currentTimeMillis());
        List<DialogInfoBean> dialogInfoBeanList = DaoUtils.getDialogInfoManager().getDialogInfoBeans(date, location);

        if (dialogInfoBeanList !=null && dialogInfoBeanList.size()>0){

            //排序
            OperatioCollections(dialogInfoBeanList);
            // After sorting, the first element is the highest-level dialog; null is returned when
            // nothing matches the current date and location.
            DialogInfoBean dialogInfoBean = dialogInfoBeanList.get(0);
            return dialogInfoBean;
        }

        return null;
    }

}
