/*
 * Converts DialogInfoBean objects to and from rows of one SQLite table for greenDAO. createTable
 * and dropTable manage the table itself. bindValues writes an object's fields into an insert or
 * update statement by position, and readEntity and readKey read them back from a cursor by the
 * same positions, counted from an offset the caller gives. After an insert, updateKeyAfterInsert
 * stores the row id the database assigned, so getKey and hasKey can find the row for later updates
 * or deletes. The column order in the CREATE statement, in Properties and in every bind and read
 * must stay the same.
 */
package com.almelin.student.other.sdk.greendao.db.DBManage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.almelin.student.other.sdk.greendao.db.entity.DialogInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps DIALOG_INFO_BEAN rows to DialogInfoBean objects, keyed by the Long "_id" column.
 */
public class DialogInfoBeanDao extends AbstractDao<DialogInfoBean, Long> {

    /**
     * dropTable uses this name; createTable writes the same name out in its own SQL string.
     */
    public static final String TABLENAME = "DIALOG_INFO_BEAN";

    /**
     * Each Property ordinal is that column's position in the CREATE statement and in the cursor;
     * the bind index is the ordinal plus one.
     */
    public static class Properties {
        /**
         * Id is the only property marked as the primary key and maps to the "_id" column. Ordinal
         * 0 means cursor offset + 0 and bind index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ActivityNo = new Property(1, String.class, "activityNo", false, "ACTIVITY_NO");
        public final static Property ActivityType = new Property(2, int.class, "activityType", false, "ACTIVITY_TYPE");
        public final static Property TimeBegin = new Property(3, long.class, "timeBegin", false, "TIME_BEGIN");
        public final static Property TimeEnd = new Property(4, long.class, "timeEnd", false, "TIME_END");
        public final static Property Level = new Property(5, int.class, "level", false, "LEVEL");
        public final static Property Dialog = new Property(6, String.class, "dialog", false, "DIALOG");
        public final static Property ImageUrl = new Property(7, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property FilePath = new Property(8, String.class, "filePath", false, "FILE_PATH");
    }


    public DialogInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public DialogInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing if the table already exists; with
        // false, it fails in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The four NOT NULL columns hold the primitive int and long fields, which can never be
        // null. _id and the TEXT columns accept NULL. AUTOINCREMENT means a row inserted with a
        // NULL _id gets a new id chosen by the database.
        db.execSQL("CREATE TABLE " + constraint + "\"DIALOG_INFO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ACTIVITY_NO\" TEXT," +
                "\"ACTIVITY_TYPE\" INTEGER NOT NULL ," +
                "\"TIME_BEGIN\" INTEGER NOT NULL ," +
                "\"TIME_END\" INTEGER NOT NULL ," +
                "\"LEVEL\" INTEGER NOT NULL ," +
                "\"DIALOG\" TEXT," +
                "\"IMAGE_URL\" TEXT," +
                "\"FILE_PATH\" TEXT);");
    }

    /**
     * 删除表
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DialogInfoBean entity) {
        // Clearing first resets every parameter to NULL. A null field that is skipped below is
        // then stored as NULL, not as a value left over from an earlier row bound to the same
        // statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so the insert passes NULL for _id and the database assigns
        // the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String activityNo = entity.getActivityNo();
        if (activityNo != null) {
            stmt.bindString(2, activityNo);
        }
        // Primitive fields are bound every time; int values are widened to long.
        stmt.bindLong(3, entity.getActivityType());
        stmt.bindLong(4, entity.getTimeBegin());
        stmt.bindLong(5, entity.getTimeEnd());
        stmt.bindLong(6, entity.getLevel());

        String dialog = entity.getDialog();
        if (dialog != null) {
            stmt.bindString(7, dialog);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(8, imageUrl);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(9, filePath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DialogInfoBean entity) {
        // Does the same binding as the DatabaseStatement overload above, for a raw Android
        // SQLiteStatement. The two overloads must be changed together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String activityNo = entity.getActivityNo();
        if (activityNo != null) {
            stmt.bindString(2, activityNo);
        }
        stmt.bindLong(3, entity.getActivityType());
        stmt.bindLong(4, entity.getTimeBegin());
        stmt.bindLong(5, entity.getTimeEnd());
        stmt.bindLong(6, entity.getLevel());

        String dialog = entity.getDialog();
        if (dialog != null) {
            stmt.bindString(7, dialog);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(8, imageUrl);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(9, filePath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. A NULL there gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0); // java.lang.Long id
    }

    @Override
    public DialogInfoBean readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order. Nullable columns are checked with
        // isNull first, because getLong or getInt would return 0 for NULL. The NOT NULL columns
        // are read directly.
        DialogInfoBean entity = new DialogInfoBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // java.lang.Long id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // java.lang.String activityNo
                cursor.getInt(offset + 2), // int activityType
                cursor.getLong(offset + 3), // long timeBegin
                cursor.getLong(offset + 4), // long timeEnd
                cursor.getInt(offset + 5), // int level
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // java.lang.String dialog
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // java.lang.String imageUrl
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // java.lang.String filePath
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DialogInfoBean entity, int offset) {
        // Fills an existing object in place instead of creating a new one, using the same offsets
        // as the other readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActivityNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setActivityType(cursor.getInt(offset + 2));
        entity.setTimeBegin(cursor.getLong(offset + 3));
        entity.setTimeEnd(cursor.getLong(offset + 4));
        entity.setLevel(cursor.getInt(offset + 5));
        entity.setDialog(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImageUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFilePath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(DialogInfoBean entity, long rowId) {
        // rowId is the value SQLite gave the new row's _id. Writing it back makes hasKey true, so
        // the object can be updated or deleted afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DialogInfoBean entity) {
        // A null entity returns null instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DialogInfoBean entity) {
        // True only once an id has been set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
