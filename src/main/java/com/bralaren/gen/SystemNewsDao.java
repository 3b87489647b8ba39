/*
 * Maps SystemNews objects to the SYSTEM_NEWS table through greenDAO's AbstractDao. The table has
 * an auto-increment _id and six nullable text columns: USER_ID, TIME, TITLE, CONTENT, CMD and
 * SKIP_ID. On insert or update, bindValues fills a prepared statement, and updateKeyAfterInsert
 * then stores the new row id in the entity. The readEntity methods create or refresh objects from
 * cursor rows, mapping NULL columns to null fields. The column order 0 to 6 ties together
 * Properties, CREATE TABLE, bind indexes 1 to 7 and the cursor offsets, so reordering any one of
 * them breaks the others.
 */
package com.bralaren.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.elderix.tutuyue.bean.SystemNews;

/**
 * DAO for table "SYSTEM_NEWS".
 */
public class SystemNewsDao extends AbstractDao<SystemNews, Long> {

    public static final String TABLENAME = "SYSTEM_NEWS";

    /**
     * Properties of entity SystemNews.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position in createTable and its cursor offset, and the final
         * argument is the SQL column name used in query conditions.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Cmd = new Property(5, String.class, "cmd", false, "CMD");
        public final static Property SkipId = new Property(6, String.class, "skipId", false, "SKIP_ID");
    }

    public SystemNewsDao(DaoConfig config) {
        super(config);
    }

    public SystemNewsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every data column, TIME included, is TEXT, so sorting by TIME compares strings character
        // by character, and "9" sorts after "10".
        db.execSQL("CREATE TABLE " + constraint + "\"SYSTEM_NEWS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USER_ID\" TEXT ," + // 1: userId
                "\"TIME\" TEXT ," + // 2: time
                "\"TITLE\" TEXT ," + // 3: title
                "\"CONTENT\" TEXT ," + // 4: content
                "\"CMD\" TEXT ," + // 5: cmd
                "\"SKIP_ID\" TEXT );"); // 6: skipId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYSTEM_NEWS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SystemNews entity) {
        // Clearing first stops a reused statement from carrying values from the previous entity,
        // so every null field below goes to the database as NULL.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        // Each optional string is bound only when non-null. An entity with only a title set binds
        // index 4, plus index 1 if it already has an id, and every other parameter stays NULL.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        String cmd = entity.getCmd();
        if (cmd != null) {
            stmt.bindString(6, cmd);
        }

        String skipId = entity.getSkipId();
        if (skipId != null) {
            stmt.bindString(7, skipId);
        }
    }

    /**
     * This overload mirrors the DatabaseStatement version for Android's native statement, and both
     * must bind the same seven indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SystemNews entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        String cmd = entity.getCmd();
        if (cmd != null) {
            stmt.bindString(6, cmd);
        }

        String skipId = entity.getSkipId();
        if (skipId != null) {
            stmt.bindString(7, skipId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id at offset, returning null when that column is NULL instead of the 0
        // that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SystemNews readEntity(Cursor cursor, int offset) {
        // Arguments follow the SystemNews constructor order: id, userId, time, title, content,
        // cmd, skipId. With offset 3, userId comes from column 4.
        SystemNews entity = new SystemNews( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cmd
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // skipId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SystemNews entity, int offset) {
        // Refreshes an existing object in place with the same offsets as the constructor path, so
        // both readers must be changed together.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCmd(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSkipId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(SystemNews entity, long rowId) {
        // rowId is the key SQLite assigned, and writing it back lets later update or delete calls
        // on this object target the new row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SystemNews entity) {
        // Returns null for a null entity as well as for one that has not been inserted.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SystemNews entity) {
        // entity must be non-null here, because it is dereferenced directly.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that SystemNews objects may be changed in place, which
        // the three-argument readEntity does.
        return true;
    }

}
