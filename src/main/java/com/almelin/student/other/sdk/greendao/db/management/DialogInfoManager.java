/*
 * Queries DialogInfoBean rows through the inherited greenDAO session, either the rows active at a
 * given moment for one activity type or the row with a given activity number, and deletes batches
 * of rows. Lookup failures are swallowed and come back as null.
 */
package com.almelin.student.other.sdk.greendao.db.management;

import android.content.Context;
import android.util.Log;

import com.almelin.student.other.Utils.AppDateUtil;
import com.almelin.student.other.sdk.greendao.db.DBManage.DialogInfoBeanDao;
import com.almelin.student.other.sdk.greendao.db.entity.DialogInfoBean;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DialogInfoManager extends BaseDao<DialogInfoBean> {

    public DialogInfoManager(Context context) {
        super(context);
    }

    public List<DialogInfoBean> getDialogInfoBeans(Date date, int type){
        try {
            QueryBuilder<DialogInfoBean> queryBuilder = daoSession.getDialogInfoBeanDao().queryBuilder();

            // Both time bounds are strict. With TimeBegin 100 and TimeEnd 200, a timestamp of 150
            // matches, but 100 and 200 do not.
            queryBuilder.where(DialogInfoBeanDao.Properties.TimeBegin.lt(AppDateUtil.getSecondTimestamp(date)),
                    DialogInfoBeanDao.Properties.TimeEnd.gt(AppDateUtil.getSecondTimestamp(date)),
                    DialogInfoBeanDao.Properties.ActivityType.eq(type));
            // Callers get null both when nothing matches and when the query throws, never an empty
            // list.
            if(queryBuilder.list().size()>0){
                return queryBuilder.list();
            }
        } catch (Exception e) {
        }
        return null;
    }

    public DialogInfoBean getDialogInfoBean(String activityNo){
        try {
            QueryBuilder<DialogInfoBean> queryBuilder = daoSession.getDialogInfoBeanDao().queryBuilder();
            queryBuilder.where(DialogInfoBeanDao.Properties.ActivityNo.eq(activityNo));
            // unique() throws when several rows share the activity number, so that case also
            // yields null.
            return queryBuilder.build().unique();
        } catch (Exception e) {
            return null;
        }
    }

    public void deleteByName(List<DialogInfoBean> allDialog) {
        try {
            // Deletes the given entities in one transaction. A failure is only logged and is not
            // passed back to the caller.
            daoSession.getDialogInfoBeanDao().deleteInTx(allDialog);
        }catch(Exception e){
            Log.e("----",e.toString());
        }
    }

    public void update(){
        try {
            daoSession.getDialogInfoBeanDao().updateInTx();
        }catch (Exception e){

        }
    }

}
