/*
 * Gives each table manager insert, update, load-all and delete-all calls on one greenDAO session
 * that all instances share. The first construction opens the database file and creates the
 * session. Later constructions reuse that session, whatever context they pass.
 */
package com.almelin.student.other.sdk.greendao.db.management;

import android.content.Context;

import com.almelin.student.other.sdk.greendao.db.DBManage.DaoMaster;
import com.almelin.student.other.sdk.greendao.db.DBManage.DaoSession;

import java.util.List;

/**
 * 各表管理类的基类：第一次创建时打开数据库（DevOpenHelper 建全部表），所有管理类共用一个 DaoSession
 */
public class BaseDao<T> {

    private static final String DB_NAME = "almelin_student.db";

    /**
     * Static and created once, so every BaseDao subclass works on the same session and its cache.
     */
    private static DaoSession sDaoSession;

    protected DaoSession daoSession;

    public BaseDao(Context context) {
        daoSession = getDaoSession(context);
    }

    /**
     * Synchronized so that two threads constructing managers at the same time cannot open the
     * database twice. The application context is used so the session does not keep an Activity
     * alive.
     */
    private static synchronized DaoSession getDaoSession(Context context) {
        if (sDaoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
            sDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return sDaoSession;
    }

    /**
     * 插入一条，成功（得到新行 id）时为 true
     */
    public boolean insertObject(T object) {
        // insert returns the new row id; comparing it with -1 turns that into a boolean.
        return daoSession.insert(object) != -1;
    }

    /**
     * 在一个事务里插入多条
     */
    public Boolean insertMultObject(final List<T> objects) {
        // Running inside one transaction means either every object is written or, if one call
        // throws, none are. insertOrReplace overwrites a row whose key already exists.
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                for (T object : objects) {
                    daoSession.insertOrReplace(object);
                }
            }
        });
        return true;
    }

    public void updateObject(T object) {
        daoSession.update(object);
    }

    /**
     * 查询表中全部数据（没有数据时为空列表）
     */
    public List<T> QueryAll(Class<T> cls) {
        return daoSession.loadAll(cls);
    }

    /**
     * 删除表中全部数据
     */
    public Boolean deleteAll(Class<T> cls) {
        daoSession.deleteAll(cls);
        return true;
    }
}
