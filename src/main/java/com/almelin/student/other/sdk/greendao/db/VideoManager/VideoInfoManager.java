/*
 * Reads and writes VideoInfoBean rows through the session inherited from BaseDao, adding lookups
 * by VideoID and VideoAddress on top of the inherited insert, query-all and delete-all helpers.
 */
package com.almelin.student.other.sdk.greendao.db.VideoManager;

import android.content.Context;

import com.almelin.student.other.sdk.greendao.db.DBManage.VideoInfoBeanDao;
import com.almelin.student.other.sdk.greendao.db.entity.VideoInfoBean;
import com.almelin.student.other.sdk.greendao.db.management.BaseDao;

import java.util.List;

public class VideoInfoManager extends BaseDao<VideoInfoBean> {

    public VideoInfoManager(Context context) {
        super(context);
    }

    public VideoInfoBean getVideoInfoBean(int id) {
        try {
            // unique() gives null when no row matches; an exception, such as from more than one
            // row matching, is swallowed and also returns null, so callers cannot tell these cases
            // apart.
            return daoSession.getVideoInfoBeanDao().queryBuilder().where(VideoInfoBeanDao.Properties.VideoID.eq(id)).build().unique();
        } catch (Exception ex) {
            return null;
        }
    }

    public VideoInfoBean GetInfoByAddress(String address) {
        try {
            // Same null-on-miss and null-on-exception behaviour as getVideoInfoBean, matching on
            // the exact address string.
            return daoSession.getVideoInfoBeanDao().queryBuilder().where(VideoInfoBeanDao.Properties.VideoAddress.eq(address)).build().unique();
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * 插入一条数据
     */
    public void insertVideo(VideoInfoBean documentsBean) {
        insertObject(documentsBean);
    }

    public Boolean insertData(List<VideoInfoBean> documentsBeen) {
        return insertMultObject(documentsBeen);
    }

    /**
     * 查询表中所有数据
     */
    public List<VideoInfoBean> queryAllVideo() {
        return QueryAll(VideoInfoBean.class);
    }

    /**
     * 删除表中所有数据
     */
    public Boolean deleteAll() {
        return deleteAll(VideoInfoBean.class);
    }

    /**
     * 判断是否存在
     */
    public Boolean queryData(int id) {
        // Runs the same VideoID query as getVideoInfoBean but reports only presence; a failed
        // query returns false, exactly as a missing row does.
        Boolean flag = false;
        try {
            VideoInfoBean data = daoSession.getVideoInfoBeanDao().queryBuilder().where(VideoInfoBeanDao.Properties.VideoID.eq(id)).build().unique();
            if (data != null) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            return flag;
        }
    }


}
