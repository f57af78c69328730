/*
 * Owns one greenDAO session over a database. It builds the DAOs for the dialog, game-code-auth and
 * video entities and registers each against its entity class, so the session's generic entity
 * operations can find it. It is built from a map of shared per-DAO configs and can clear their
 * identity caches.
 */
package com.almelin.student.other.sdk.greendao.db.DBManage;

import com.almelin.student.other.sdk.greendao.db.entity.DialogInfoBean;
import com.almelin.student.other.sdk.greendao.db.entity.GameCodeAuthBean;
import com.almelin.student.other.sdk.greendao.db.entity.VideoInfoBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dialogInfoBeanDaoConfig;
    private final DaoConfig gameCodeAuthBeanDaoConfig;
    private final DaoConfig videoInfoBeanDaoConfig;

    private final DialogInfoBeanDao dialogInfoBeanDao;
    private final GameCodeAuthBeanDao gameCodeAuthBeanDao;
    private final VideoInfoBeanDao videoInfoBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>daoConfigMap) {
        super(db);

        // Each config is cloned so that this session's identity scope belongs to it alone; the map
        // must hold an entry for all three DAO classes, or get returns null and clone throws.
        dialogInfoBeanDaoConfig = daoConfigMap.get(DialogInfoBeanDao.class).clone();
        dialogInfoBeanDaoConfig.initIdentityScope(type);

        gameCodeAuthBeanDaoConfig = daoConfigMap.get(GameCodeAuthBeanDao.class).clone();
        gameCodeAuthBeanDaoConfig.initIdentityScope(type);

        videoInfoBeanDaoConfig = daoConfigMap.get(VideoInfoBeanDao.class).clone();
        videoInfoBeanDaoConfig.initIdentityScope(type);

        // The DAOs are created only after their configs have identity scopes, because each DAO
        // receives its config here.
        dialogInfoBeanDao = new DialogInfoBeanDao(dialogInfoBeanDaoConfig, this);
        gameCodeAuthBeanDao = new GameCodeAuthBeanDao(gameCodeAuthBeanDaoConfig, this);
        videoInfoBeanDao = new VideoInfoBeanDao(videoInfoBeanDaoConfig, this);

        registerDao(DialogInfoBean.class, dialogInfoBeanDao);
        registerDao(GameCodeAuthBean.class, gameCodeAuthBeanDao);
        registerDao(VideoInfoBean.class, videoInfoBeanDao);
    }
    
    /**
     * Empties the cached entity instances in all three identity scopes, so later loads read rows
     * from the database again instead of returning cached objects.
     */
    public void clear() {
        dialogInfoBeanDaoConfig.clearIdentityScope();
        gameCodeAuthBeanDaoConfig.clearIdentityScope();
        videoInfoBeanDaoConfig.clearIdentityScope();
    }

    public DialogInfoBeanDao getDialogInfoBeanDao() {
        return dialogInfoBeanDao;
    }

    public GameCodeAuthBeanDao getGameCodeAuthBeanDao() {
        return gameCodeAuthBeanDao;
    }

    public VideoInfoBeanDao getVideoInfoBeanDao() {
        return videoInfoBeanDao;
    }

}
