/*
 * Stores TagAllBean objects in the TAG_ALL_BEAN table through greenDAO's AbstractDao. The table
 * has an auto-increment _id, two nullable text columns (GROUP_VALUES_ONE, GROUP_VALUES_TWO) and a
 * required integer CHECKED that holds a boolean as 1 or 0. bindValues writes an entity into a
 * prepared statement for insert or update, and updateKeyAfterInsert then copies the new row id
 * into it. The readEntity methods build or refresh objects from a cursor, turning the stored
 * integer back into a boolean. Properties ordinals, CREATE TABLE order, bind indexes 1 to 4 and
 * cursor offsets 0 to 3 share one column order.
 */
package com.bralaren.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.elderix.tutuyue.bean.baseKey.TagAllBean;

/**
 * DAO for table "TAG_ALL_BEAN".
 */
public class TagAllBeanDao extends AbstractDao<TagAllBean, Long> {

    public static final String TABLENAME = "TAG_ALL_BEAN";

    /**
     * Properties of entity TagAllBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Group_values_one = new Property(1, String.class, "group_values_one", false, "GROUP_VALUES_ONE");
        public final static Property Group_values_two = new Property(2, String.class, "group_values_two", false, "GROUP_VALUES_TWO");
        /**
         * boolean.class is a primitive, so CHECKED is NOT NULL and is stored as an integer.
         */
        public final static Property Checked = new Property(3, boolean.class, "checked", false, "CHECKED");
    }

    public TagAllBeanDao(DaoConfig config) {
        super(config);
    }

    public TagAllBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CHECKED has no default, but bindValues always binds it, so inserts through this DAO
        // never leave it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TAG_ALL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"GROUP_VALUES_ONE\" TEXT ," + // 1: group_values_one
                "\"GROUP_VALUES_TWO\" TEXT ," + // 2: group_values_two
                "\"CHECKED\" INTEGER NOT NULL );"); // 3: checked
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TAG_ALL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TagAllBean entity) {
        // Clearing first means a null _id or null text field is sent as NULL rather than left over
        // from an earlier bind.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String group_values_one = entity.getGroup_values_one();
        if (group_values_one != null) {
            stmt.bindString(2, group_values_one);
        }

        String group_values_two = entity.getGroup_values_two();
        if (group_values_two != null) {
            stmt.bindString(3, group_values_two);
        }
        // true is stored as 1 and false as 0. readEntity reads it back with getShort != 0, so any
        // nonzero value becomes true.
        stmt.bindLong(4, entity.isChecked() ? 1L: 0L);
    }

    /**
     * This overload mirrors the DatabaseStatement version for Android's native statement, and both
     * must keep the same four indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TagAllBean entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String group_values_one = entity.getGroup_values_one();
        if (group_values_one != null) {
            stmt.bindString(2, group_values_one);
        }

        String group_values_two = entity.getGroup_values_two();
        if (group_values_two != null) {
            stmt.bindString(3, group_values_two);
        }
        stmt.bindLong(4, entity.isChecked() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TagAllBean readEntity(Cursor cursor, int offset) {
        // With offset 0 the constructor gets _id, group_values_one, group_values_two and checked
        // from columns 0 to 3, and only the nullable columns are tested with isNull.
        TagAllBean entity = new TagAllBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // group_values_one
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // group_values_two
            cursor.getShort(offset + 3) != 0 // checked
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TagAllBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroup_values_one(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroup_values_two(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // A stored 1 sets checked to true, and a stored 0 sets it to false.
        entity.setChecked(cursor.getShort(offset + 3) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(TagAllBean entity, long rowId) {
        // Copies the row id SQLite assigned, so hasKey returns true for this entity afterwards.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TagAllBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TagAllBean entity) {
        // entity must be non-null, because this method dereferences it without a check.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that TagAllBean objects may be changed in place by the
        // three-argument readEntity.
        return true;
    }

}
