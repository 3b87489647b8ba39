/*
 * Keeps RoomAd objects in the ROOM_AD table for greenDAO: a nullable autoincrement Long key and
 * three nullable TEXT columns. bindValues writes an entity into a prepared statement, readKey and
 * readEntity read it back from a cursor, and updateKeyAfterInsert stores the new row id.
 * Properties ordinals 0 to 3, the CREATE column order, bind positions 1 to 4 and cursor offsets 0
 * to 3 must stay aligned.
 */
package com.bralaren.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.elderix.tutuyue.bean.RoomAd;

/**
 * DAO for table "ROOM_AD".
 */
public class RoomAdDao extends AbstractDao<RoomAd, Long> {

    public static final String TABLENAME = "ROOM_AD";

    /**
     * Properties of entity RoomAd.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first four arguments are ordinal, Java type, field name and primary-key flag. The
         * last is the column name used in SQL, such as TITLE_PIC.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Title_pic = new Property(1, String.class, "title_pic", false, "TITLE_PIC");
        public final static Property Jump_http = new Property(2, String.class, "jump_http", false, "JUMP_HTTP");
        public final static Property Message_id = new Property(3, String.class, "message_id", false, "MESSAGE_ID");
    }

    public RoomAdDao(DaoConfig config) {
        super(config);
    }

    public RoomAdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A null _id makes SQLite assign the next row id, and the three TEXT columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ROOM_AD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"TITLE_PIC\" TEXT ," + // 1: title_pic
                "\"JUMP_HTTP\" TEXT ," + // 2: jump_http
                "\"MESSAGE_ID\" TEXT );"); // 3: message_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROOM_AD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RoomAd entity) {
        // Clearing first is what makes skipped null fields arrive as NULL. Otherwise a reused
        // statement would keep the previous ad's values in those slots.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String title_pic = entity.getTitle_pic();
        if (title_pic != null) {
            stmt.bindString(2, title_pic);
        }

        String jump_http = entity.getJump_http();
        if (jump_http != null) {
            stmt.bindString(3, jump_http);
        }

        String message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindString(4, message_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RoomAd entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement, and both must bind the
        // same positions.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String title_pic = entity.getTitle_pic();
        if (title_pic != null) {
            stmt.bindString(2, title_pic);
        }

        String jump_http = entity.getJump_http();
        if (jump_http != null) {
            stmt.bindString(3, jump_http);
        }

        String message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindString(4, message_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RoomAd readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column. With offset 2, the key comes
        // from column 2 and message_id from column 5, and NULL becomes null.
        RoomAd entity = new RoomAd( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title_pic
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // jump_http
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // message_id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RoomAd entity, int offset) {
        // Overwrites every field in place, nulling any whose column is NULL.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle_pic(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJump_http(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMessage_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(RoomAd entity, long rowId) {
        // Stores the database-assigned row id into the entity so hasKey is true afterwards.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RoomAd entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RoomAd entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
