/*
 * Maps RoomPicBean objects to the ROOM_PIC_BEAN table for greenDAO. The table holds a nullable
 * autoincrement key, a nullable TEXT column, and a boolean check flag kept as INTEGER 1 or 0.
 * bindValues converts the flag to a number on write, and readEntity converts it back on read. The
 * database fills in the key, which is copied back after insert. Properties ordinals, CREATE column
 * order, bind positions and cursor offsets must stay aligned.
 */
package com.bralaren.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.elderix.tutuyue.bean.baseKey.RoomPicBean;

/**
 * DAO for table "ROOM_PIC_BEAN".
 */
public class RoomPicBeanDao extends AbstractDao<RoomPicBean, Long> {

    public static final String TABLENAME = "ROOM_PIC_BEAN";

    /**
     * Properties of entity RoomPicBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Group_values = new Property(1, String.class, "group_values", false, "GROUP_VALUES");
        /**
         * check is a primitive boolean, so its column is NOT NULL and it is always bound, unlike
         * the nullable group_values.
         */
        public final static Property Check = new Property(2, boolean.class, "check", false, "CHECK");
    }

    public RoomPicBeanDao(DaoConfig config) {
        super(config);
    }

    public RoomPicBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CHECK is an SQL keyword, and the double quotes around every identifier are what let it
        // serve as a column name here.
        db.execSQL("CREATE TABLE " + constraint + "\"ROOM_PIC_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"GROUP_VALUES\" TEXT ," + // 1: group_values
                "\"CHECK\" INTEGER NOT NULL );"); // 2: check
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROOM_PIC_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RoomPicBean entity) {
        // Clearing means a null group_values or _id is bound as NULL, instead of keeping the
        // previous entity's value on a reused statement.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String group_values = entity.getGroup_values();
        if (group_values != null) {
            stmt.bindString(2, group_values);
        }
        // Writes true as 1 and false as 0.
        stmt.bindLong(3, entity.isCheck() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RoomPicBean entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String group_values = entity.getGroup_values();
        if (group_values != null) {
            stmt.bindString(2, group_values);
        }
        stmt.bindLong(3, entity.isCheck() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RoomPicBean readEntity(Cursor cursor, int offset) {
        // Any non-zero value reads as true, so a stored 2 or -1 gives true and only 0 gives false.
        // NULL strings become null.
        RoomPicBean entity = new RoomPicBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // group_values
            cursor.getShort(offset + 2) != 0 // check
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RoomPicBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroup_values(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCheck(cursor.getShort(offset + 2) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(RoomPicBean entity, long rowId) {
        // Copies the new row id into the entity so hasKey turns true.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RoomPicBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RoomPicBean entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
