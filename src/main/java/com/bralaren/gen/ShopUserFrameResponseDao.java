/*
 * Maps ShopUserFrameResponse objects to the SHOP_USER_FRAME_RESPONSE table: an auto-increment _id
 * key, five nullable text columns and a NOT NULL checked flag. Writing and reading both follow one
 * seven-column order. bindValues fills parameters 1 to 7, skipping null strings so they become
 * NULL and storing checked as 1 or 0. The readEntity methods read columns offset to offset + 6,
 * mapping NULL to null and non-zero to true. A null _id on insert makes SQLite assign the key,
 * which updateKeyAfterInsert writes back so getKey and hasKey can find it.
 */
package com.bralaren.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.elderix.tutuyue.bean.ShopUserFrameResponse;

/**
 * DAO for table "SHOP_USER_FRAME_RESPONSE".
 */
public class ShopUserFrameResponseDao extends AbstractDao<ShopUserFrameResponse, Long> {

    public static final String TABLENAME = "SHOP_USER_FRAME_RESPONSE";

    /**
     * Properties of entity ShopUserFrameResponse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in createTable and its distance from offset in
         * readEntity; _id is the only property flagged as primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Group_name = new Property(2, String.class, "group_name", false, "GROUP_NAME");
        public final static Property Group_values = new Property(3, String.class, "group_values", false, "GROUP_VALUES");
        public final static Property Group_values_one = new Property(4, String.class, "group_values_one", false, "GROUP_VALUES_ONE");
        public final static Property Create_sys = new Property(5, String.class, "create_sys", false, "CREATE_SYS");
        /**
         * checked is a primitive boolean, so its column is NOT NULL and is always bound, unlike
         * the nullable text columns.
         */
        public final static Property Checked = new Property(6, boolean.class, "checked", false, "CHECKED");
    }

    public ShopUserFrameResponseDao(DaoConfig config) {
        super(config);
    }

    public ShopUserFrameResponseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // when the table already exists does nothing instead of failing.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_USER_FRAME_RESPONSE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" TEXT ," + // 1: id
                "\"GROUP_NAME\" TEXT ," + // 2: group_name
                "\"GROUP_VALUES\" TEXT ," + // 3: group_values
                "\"GROUP_VALUES_ONE\" TEXT ," + // 4: group_values_one
                "\"CREATE_SYS\" TEXT ," + // 5: create_sys
                "\"CHECKED\" INTEGER NOT NULL );"); // 6: checked
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there succeeds quietly; with false,
        // SQLite reports an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_USER_FRAME_RESPONSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShopUserFrameResponse entity) {
        // Clears the reused statement's previous values, so any text field that is null and
        // therefore skipped below is stored as NULL, not as another entity's string.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(3, group_name);
        }

        String group_values = entity.getGroup_values();
        if (group_values != null) {
            stmt.bindString(4, group_values);
        }

        String group_values_one = entity.getGroup_values_one();
        if (group_values_one != null) {
            stmt.bindString(5, group_values_one);
        }

        String create_sys = entity.getCreate_sys();
        if (create_sys != null) {
            stmt.bindString(6, create_sys);
        }
        // Parameter 7 is the last one; true binds 1 and false binds 0, which readEntity reads back
        // through getShort.
        stmt.bindLong(7, entity.isChecked() ? 1L: 0L);
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw SQLiteStatement; both overloads must list
     * the same parameters in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShopUserFrameResponse entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(3, group_name);
        }

        String group_values = entity.getGroup_values();
        if (group_values != null) {
            stmt.bindString(4, group_values);
        }

        String group_values_one = entity.getGroup_values_one();
        if (group_values_one != null) {
            stmt.bindString(5, group_values_one);
        }

        String create_sys = entity.getCreate_sys();
        if (create_sys != null) {
            stmt.bindString(6, create_sys);
        }
        stmt.bindLong(7, entity.isChecked() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ShopUserFrameResponse readEntity(Cursor cursor, int offset) {
        // With offset 2, _id is read from column 2, the five text fields from columns 3 to 7, and
        // checked from column 8, where any non-zero value gives true.
        ShopUserFrameResponse entity = new ShopUserFrameResponse( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // group_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // group_values
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // group_values_one
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // create_sys
            cursor.getShort(offset + 6) != 0 // checked
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ShopUserFrameResponse entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, so the object reflects the
        // row exactly, including nulls.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroup_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroup_values(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroup_values_one(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreate_sys(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChecked(cursor.getShort(offset + 6) != 0);
     }

    /**
     * Stores the row id generated on insert, for example 21, into the entity, replacing the null
     * _id it was inserted with.
     */
    @Override
    protected final Long updateKeyAfterInsert(ShopUserFrameResponse entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for an entity that has not been inserted yet.
     */
    @Override
    public Long getKey(ShopUserFrameResponse entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShopUserFrameResponse entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
