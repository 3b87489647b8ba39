/*
 * Maps RoomType objects to the ROOM_TYPE table, which has an auto-increment _id key and two
 * nullable text columns, type_id and group_key. AbstractDao calls bindValues to write an entity's
 * fields into insert or update statements, and the readEntity methods to build or refill entities
 * from cursor rows. Both sides follow the column order in Properties and createTable. A null field
 * is never bound, so it is stored as NULL, and on the way back a NULL column becomes a null
 * String. The key that SQLite assigns on insert reaches the entity through updateKeyAfterInsert.
 */
package com.bralaren.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.elderix.tutuyue.bean.RoomType;

/**
 * DAO for table "ROOM_TYPE".
 */
public class RoomTypeDao extends AbstractDao<RoomType, Long> {

    public static final String TABLENAME = "ROOM_TYPE";

    /**
     * Properties of entity RoomType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * The ordinals 0, 1 and 2 match the column positions in createTable and the cursor offsets
         * that readEntity uses; the same three-column layout drives the binding indexes 1 to 3.
         */
        public final static Property Type_id = new Property(1, String.class, "type_id", false, "TYPE_ID");
        public final static Property Group_key = new Property(2, String.class, "group_key", false, "GROUP_KEY");
    }

    public RoomTypeDao(DaoConfig config) {
        super(config);
    }

    public RoomTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ROOM_TYPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"TYPE_ID\" TEXT ," + // 1: type_id
                "\"GROUP_KEY\" TEXT );"); // 2: group_key
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROOM_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RoomType entity) {
        // Clears the previous entity's values first, so a null type_id or group_key, which is
        // skipped below, is stored as NULL rather than as a leftover string.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String type_id = entity.getType_id();
        if (type_id != null) {
            stmt.bindString(2, type_id);
        }

        String group_key = entity.getGroup_key();
        if (group_key != null) {
            stmt.bindString(3, group_key);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RoomType entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String type_id = entity.getType_id();
        if (type_id != null) {
            stmt.bindString(2, type_id);
        }

        String group_key = entity.getGroup_key();
        if (group_key != null) {
            stmt.bindString(3, group_key);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RoomType readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull, so a NULL TEXT value comes back as a null String;
        // with offset 0, _id, type_id and group_key are read from columns 0, 1 and 2.
        RoomType entity = new RoomType( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // group_key
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RoomType entity, int offset) {
        // Refills an existing entity in place from the same columns, so an object the caller
        // already holds can be reloaded without creating a new instance.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroup_key(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    /**
     * Copies the generated row id into the entity after an insert made with a null _id. For
     * example, a new row numbered 15 leaves get_id() returning 15.
     */
    @Override
    protected final Long updateKeyAfterInsert(RoomType entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RoomType entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RoomType entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
