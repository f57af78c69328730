/*
 * Reads game authorization rows through the greenDAO session inherited from BaseDao: the rows of
 * one user, the single row for an institution code plus auth code, or the row count of the table.
 * Each query builds its own QueryBuilder, so the calls share no query state.
 */
package com.almelin.student.other.sdk.greendao.db.game;

import android.content.Context;

import com.almelin.student.other.sdk.greendao.db.DBManage.GameCodeAuthBeanDao;
import com.almelin.student.other.sdk.greendao.db.entity.GameCodeAuthBean;
import com.almelin.student.other.sdk.greendao.db.management.BaseDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 游戏授权码表管理类
 */

public class GameCodeAuthManager extends BaseDao<GameCodeAuthBean>{


    public GameCodeAuthManager(Context context) {
        super(context);
    }

    /**
     * 根据用户id查询授权数据
     * @param userId
     * @return
     */
    public List<GameCodeAuthBean> queryByUserId(String userId) {
        // Matches UserId exactly, and greenDAO's list() gives an empty list rather than null when
        // the user has no rows.
        List<GameCodeAuthBean> userInfoBeans = daoSession.getGameCodeAuthBeanDao().queryBuilder().where(GameCodeAuthBeanDao.Properties.UserId.eq(userId)).build().list();
        return userInfoBeans;
    }

    /**
     * 根据机构代码和授权码查询授权数据
     * @param organNo
     * @param code
     * @return
     */
    public GameCodeAuthBean queryByCode(String organNo,String code) {
        QueryBuilder<GameCodeAuthBean> queryBuilder = daoSession.getGameCodeAuthBeanDao().queryBuilder();
        GameCodeAuthBean authBean=null;
        try {
            // Both conditions must hold. unique() returns null for no match and throws when more
            // than one row matches, and the catch turns that case into null too.
            authBean = queryBuilder.where(GameCodeAuthBeanDao.Properties.OrganNo.eq(organNo),GameCodeAuthBeanDao.Properties.AuthCode.eq(code)).build().unique();
        } catch (Exception e) {
        }
        return  authBean;
    }

    /**
     * 查询授权数据的总条数
     * @return
     */
    public Long queryTotalCount() {
        // Counts every row in the table, with no user or code filter.
        long count = daoSession.getGameCodeAuthBeanDao().queryBuilder().count();
        return count;
    }

}
