/*
 * Maps SharePicBean objects to the SHARE_PIC_BEAN table: an auto-increment _id key plus three
 * nullable text columns, group_key, group_values and group_values_one. The four positions fixed in
 * Properties and createTable link writing and reading. bindValues fills statement parameters 1 to
 * 4, while the readEntity methods read cursor columns offset to offset + 3 and turn NULL into
 * null. An insert with a null _id lets SQLite choose the key, and updateKeyAfterInsert stores that
 * key in the entity. getKey and hasKey then read it back.
 */
package com.bralaren.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.elderix.tutuyue.bean.baseKey.SharePicBean;

/**
 * DAO for table "SHARE_PIC_BEAN".
 */
public class SharePicBeanDao extends AbstractDao<SharePicBean, Long> {

    public static final String TABLENAME = "SHARE_PIC_BEAN";

    /**
     * Properties of entity SharePicBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals are 0-based positions that match createTable and the cursor offsets;
         * the binding indexes in bindValues are the same positions plus one.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Group_key = new Property(1, String.class, "group_key", false, "GROUP_KEY");
        public final static Property Group_values = new Property(2, String.class, "group_values", false, "GROUP_VALUES");
        public final static Property Group_values_one = new Property(3, String.class, "group_values_one", false, "GROUP_VALUES_ONE");
    }

    public SharePicBeanDao(DaoConfig config) {
        super(config);
    }

    public SharePicBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All three text columns accept NULL, which matches bindValues leaving null strings
        // unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"SHARE_PIC_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"GROUP_KEY\" TEXT ," + // 1: group_key
                "\"GROUP_VALUES\" TEXT ," + // 2: group_values
                "\"GROUP_VALUES_ONE\" TEXT );"); // 3: group_values_one
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHARE_PIC_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SharePicBean entity) {
        // Clears values left from the last entity bound to this reused statement, so each field
        // that is skipped below as null is stored as NULL.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String group_key = entity.getGroup_key();
        if (group_key != null) {
            // Statement parameters are 1-based while Property ordinals are 0-based, so group_key,
            // with ordinal 1, binds to parameter 2.
            stmt.bindString(2, group_key);
        }

        String group_values = entity.getGroup_values();
        if (group_values != null) {
            stmt.bindString(3, group_values);
        }

        String group_values_one = entity.getGroup_values_one();
        if (group_values_one != null) {
            stmt.bindString(4, group_values_one);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw SQLiteStatement; a column
     * change has to be made in both overloads identically.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SharePicBean entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String group_key = entity.getGroup_key();
        if (group_key != null) {
            stmt.bindString(2, group_key);
        }

        String group_values = entity.getGroup_values();
        if (group_values != null) {
            stmt.bindString(3, group_values);
        }

        String group_values_one = entity.getGroup_values_one();
        if (group_values_one != null) {
            stmt.bindString(4, group_values_one);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SharePicBean readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order; with offset 2, _id comes from column 2
        // and group_values_one from column 5, and any NULL column yields null.
        SharePicBean entity = new SharePicBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // group_key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // group_values
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // group_values_one
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SharePicBean entity, int offset) {
        // Refills an existing entity in place, field by field, from the same columns, so a held
        // object can be refreshed.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroup_key(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroup_values(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroup_values_one(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    /**
     * Writes the row id SQLite assigned on insert, for example 4, into the entity and returns it
     * as the new key.
     */
    @Override
    protected final Long updateKeyAfterInsert(SharePicBean entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SharePicBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SharePicBean entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
