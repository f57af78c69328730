/*
 * Maps GameCodeAuthBean entities to the GAME_CODE_AUTH_BEAN SQLite table for greenDAO. Properties
 * fixes each field's ordinal and column name, createTable and dropTable issue the schema
 * statements, the two bindValues methods write an entity into a prepared statement, and the two
 * readEntity methods rebuild one from a cursor row. All of these share one column order, id at 0
 * through gameTypeText at 12, so a bind position is always ordinal plus one and a cursor index is
 * offset plus ordinal. After an insert, updateKeyAfterInsert copies the new row id into the
 * entity, which getKey and hasKey then report.
 */
package com.almelin.student.other.sdk.greendao.db.DBManage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.almelin.student.other.sdk.greendao.db.entity.GameCodeAuthBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class GameCodeAuthBeanDao extends AbstractDao<GameCodeAuthBean, Long> {

    /**
     * Table name used by dropTable; createTable repeats it as a literal, so a rename must change
     * both places.
     */
    public static final String TABLENAME = "GAME_CODE_AUTH_BEAN";

    /**
     * Column metadata for query conditions: the first argument is the ordinal that sets the cursor
     * position and, plus one, the bind position, and true marks id as the primary key stored in
     * the _id column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property SysKey = new Property(2, String.class, "sysKey", false, "SYS_KEY");
        public final static Property OrganNo = new Property(3, String.class, "organNo", false, "ORGAN_NO");
        public final static Property AuthCode = new Property(4, String.class, "authCode", false, "AUTH_CODE");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property Selected = new Property(6, Integer.class, "selected", false, "SELECTED");
        public final static Property GameTitle = new Property(7, String.class, "gameTitle", false, "GAME_TITLE");
        public final static Property GamelevelText = new Property(8, String.class, "gamelevelText", false, "GAMELEVEL_TEXT");
        public final static Property GameEditionText = new Property(9, String.class, "gameEditionText", false, "GAME_EDITION_TEXT");
        public final static Property GameProjrctText = new Property(10, String.class, "gameProjrctText", false, "GAME_PROJRCT_TEXT");
        public final static Property GameProjectText = new Property(11, String.class, "gameProjectText", false, "GAME_PROJECT_TEXT");
        public final static Property GameTypeText = new Property(12, String.class, "gameTypeText", false, "GAME_TYPE_TEXT");
    }


    public GameCodeAuthBeanDao(DaoConfig config) {
        super(config);
    }

    public GameCodeAuthBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String CREATE_TABLE = ifNotExists ? "CREATE TABLE IF NOT EXISTS " : "CREATE TABLE ";
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append("\"GAME_CODE_AUTH_BEAN\" (");
        // INTEGER PRIMARY KEY makes _id the SQLite rowid, and AUTOINCREMENT stops ids of deleted
        // rows from being reused, which is why updateKeyAfterInsert can take the insert's rowId as
        // the key.
        sBuilder.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        // Columns appear in ordinal order 1 to 12 after _id; adding a column means adding it at
        // the same position here, in Properties, in both bindValues methods and in both readEntity
        // methods.
        sBuilder.append("\"USER_ID\" TEXT,");
        sBuilder.append("\"SYS_KEY\" TEXT,");
        sBuilder.append("\"ORGAN_NO\" TEXT,");
        sBuilder.append("\"AUTH_CODE\" TEXT,");
        sBuilder.append("\"TITLE\" TEXT,");
        sBuilder.append("\"SELECTED\" INTEGER,");
        sBuilder.append("\"GAME_TITLE\" TEXT,");
        sBuilder.append("\"GAMELEVEL_TEXT\" TEXT,");
        sBuilder.append("\"GAME_EDITION_TEXT\" TEXT,");
        sBuilder.append("\"GAME_PROJRCT_TEXT\" TEXT,");
        sBuilder.append("\"GAME_PROJECT_TEXT\" TEXT,");
        sBuilder.append("\"GAME_TYPE_TEXT\" TEXT);");
        db.execSQL(CREATE_TABLE + sBuilder.toString());
    }

    /**
     * 删除表
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is ignored; without it, dropping a table that does
        // not exist raises an SQL error.
        String DROP_TABLE = ifExists ? "DROP TABLE IF EXISTS " : "DROP TABLE ";
        String sql = DROP_TABLE + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }


    @Override
    protected final void bindValues(DatabaseStatement stmt, GameCodeAuthBean entity) {
        // The statement is reused between entities and a null field is simply not bound, so
        // without clearing, that position would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();

        // A null id leaves position 1 unbound, so on insert SQLite assigns the next AUTOINCREMENT
        // value.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String sysKey = entity.getSysKey();
        if (sysKey != null) {
            stmt.bindString(3, sysKey);
        }

        String organNo = entity.getOrganNo();
        if (organNo != null) {
            stmt.bindString(4, organNo);
        }

        String authCode = entity.getAuthCode();
        if (authCode != null) {
            stmt.bindString(5, authCode);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }

        // There is no Integer bind method, so bindLong widens the value, e.g. selected 1 binds as
        // 1L; readEntity narrows it back with getInt.
        Integer selected = entity.getSelected();
        if (selected != null) {
            stmt.bindLong(7, selected);
        }

        String gameTitle = entity.getGameTitle();
        if (gameTitle != null) {
            stmt.bindString(8, gameTitle);
        }

        String gamelevelText = entity.getGamelevelText();
        if (gamelevelText != null) {
            stmt.bindString(9, gamelevelText);
        }

        String gameEditionText = entity.getGameEditionText();
        if (gameEditionText != null) {
            stmt.bindString(10, gameEditionText);
        }

        String gameProjrctText = entity.getGameProjrctText();
        if (gameProjrctText != null) {
            stmt.bindString(11, gameProjrctText);
        }

        String gameProjectText = entity.getGameProjectText();
        if (gameProjectText != null) {
            stmt.bindString(12, gameProjectText);
        }

        String gameTypeText = entity.getGameTypeText();
        if (gameTypeText != null) {
            stmt.bindString(13, gameTypeText);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GameCodeAuthBean entity) {
        // Same bindings as the DatabaseStatement variant, made directly on the Android
        // SQLiteStatement; both must keep identical positions and null handling.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String sysKey = entity.getSysKey();
        if (sysKey != null) {
            stmt.bindString(3, sysKey);
        }

        String organNo = entity.getOrganNo();
        if (organNo != null) {
            stmt.bindString(4, organNo);
        }

        String authCode = entity.getAuthCode();
        if (authCode != null) {
            stmt.bindString(5, authCode);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }

        Integer selected = entity.getSelected();
        if (selected != null) {
            stmt.bindLong(7, selected);
        }

        String gameTitle = entity.getGameTitle();
        if (gameTitle != null) {
            stmt.bindString(8, gameTitle);
        }

        String gamelevelText = entity.getGamelevelText();
        if (gamelevelText != null) {
            stmt.bindString(9, gamelevelText);
        }

        String gameEditionText = entity.getGameEditionText();
        if (gameEditionText != null) {
            stmt.bindString(10, gameEditionText);
        }

        String gameProjrctText = entity.getGameProjrctText();
        if (gameProjrctText != null) {
            stmt.bindString(11, gameProjrctText);
        }

        String gameProjectText = entity.getGameProjectText();
        if (gameProjectText != null) {
            stmt.bindString(12, gameProjectText);
        }

        String gameTypeText = entity.getGameTypeText();
        if (gameTypeText != null) {
            stmt.bindString(13, gameTypeText);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin; id has ordinal 0, so with
        // offset 5 the key is read from column 5 and gameTypeText would be at column 17.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0); // java.lang.Long id
    }

    /**
     * @Description 实体有参构造
     */
    @Override
    public GameCodeAuthBean readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first so SQL NULL becomes a Java null rather than 0;
        // the arguments must follow the entity constructor's parameter order exactly.
        GameCodeAuthBean entity = new GameCodeAuthBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // java.lang.Long id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // java.lang.String userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // java.lang.String sysKey
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // java.lang.String organNo
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // java.lang.String authCode
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // java.lang.String title
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // java.lang.Integer selected
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // java.lang.String gameTitle
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // java.lang.String gamelevelText
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // java.lang.String gameEditionText
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // java.lang.String gameProjrctText
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // java.lang.String gameProjectText
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // java.lang.String gameTypeText
        );
        return entity;
    }

    /**
     * @Description 给已有实体赋值
     */
    @Override
    public void readEntity(Cursor cursor, GameCodeAuthBean entity, int offset) {
        // Fills an existing instance instead of creating one, overwriting every field, including
        // setting a field to null when its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)); // java.lang.Long id
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)); // java.lang.String userId
        entity.setSysKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)); // java.lang.String sysKey
        entity.setOrganNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)); // java.lang.String organNo
        entity.setAuthCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)); // java.lang.String authCode
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5)); // java.lang.String title
        entity.setSelected(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6)); // java.lang.Integer selected
        entity.setGameTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7)); // java.lang.String gameTitle
        entity.setGamelevelText(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8)); // java.lang.String gamelevelText
        entity.setGameEditionText(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9)); // java.lang.String gameEditionText
        entity.setGameProjrctText(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10)); // java.lang.String gameProjrctText
        entity.setGameProjectText(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11)); // java.lang.String gameProjectText
        entity.setGameTypeText(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12)); // java.lang.String gameTypeText
    }

    @Override
    protected final Long updateKeyAfterInsert(GameCodeAuthBean entity, long rowId) {
        // Called with the row id of a completed insert; storing it makes hasKey true for this
        // entity, so later updates and deletes address the new row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GameCodeAuthBean entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GameCodeAuthBean entity) {
        // Unlike getKey, this reads the id from entity directly, so the argument must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares that GameCodeAuthBean instances may be modified by the DAO, as
        // updateKeyAfterInsert and the filling readEntity both do.
        return true;
    }


}
