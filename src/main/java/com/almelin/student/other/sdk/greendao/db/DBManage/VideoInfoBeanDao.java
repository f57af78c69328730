/*
 * Converts VideoInfoBean objects to and from rows of a three-column SQLite table for greenDAO, in
 * the same way as the dialog table's DAO. Statements are bound by position in the order id, video
 * id, address. Cursor values are read back from an offset in that same order. After an insert, the
 * new row id is copied into the object so later updates can address its row.
 */
package com.almelin.student.other.sdk.greendao.db.DBManage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.almelin.student.other.sdk.greendao.db.entity.VideoInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps VIDEO_INFO_BEAN rows to VideoInfoBean objects, keyed by the Long "_id" column.
 */
public class VideoInfoBeanDao extends AbstractDao<VideoInfoBean, Long> {

    public static final String TABLENAME = "VIDEO_INFO_BEAN";

    /**
     * Each Property ordinal is that column's position in the CREATE statement and in the cursor;
     * the bind index is the ordinal plus one.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps to cursor offset + 0 and bind index 1; the other two properties follow in
         * the same order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VideoID = new Property(1, int.class, "videoID", false, "VIDEO_ID");
        public final static Property VideoAddress = new Property(2, String.class, "videoAddress", false, "VIDEO_ADDRESS");
    }


    public VideoInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public VideoInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // VIDEO_ID is NOT NULL because its field is a primitive int; VIDEO_ADDRESS may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_INFO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"VIDEO_ID\" INTEGER NOT NULL ," +
                "\"VIDEO_ADDRESS\" TEXT);");
    }

    /**
     * 删除表
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoInfoBean entity) {
        // Resetting the bindings first means a skipped null id or address binds as NULL instead of
        // keeping a previous row's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Left unbound when null, so the database assigns a new _id on insert.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getVideoID());

        String videoAddress = entity.getVideoAddress();
        if (videoAddress != null) {
            stmt.bindString(3, videoAddress);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoInfoBean entity) {
        // Same binding as the DatabaseStatement overload, for a raw SQLiteStatement; keep both
        // identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getVideoID());

        String videoAddress = entity.getVideoAddress();
        if (videoAddress != null) {
            stmt.bindString(3, videoAddress);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0); // java.lang.Long id
    }

    @Override
    public VideoInfoBean readEntity(Cursor cursor, int offset) {
        // videoID is read without an isNull check because its column cannot be NULL. The id and
        // address are checked because reading NULL with getLong or getString would not give null.
        VideoInfoBean entity = new VideoInfoBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // java.lang.Long id
                cursor.getInt(offset + 1), // int videoID
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // java.lang.String videoAddress
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoInfoBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideoID(cursor.getInt(offset + 1));
        entity.setVideoAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(VideoInfoBean entity, long rowId) {
        // Copies the database-assigned row id into the object so hasKey and getKey see it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoInfoBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoInfoBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
