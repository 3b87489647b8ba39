/*
 * Stores TypeBean objects in a five-column SQLite table: an auto-increment key, two nullable TEXT
 * columns, an int and a boolean. AbstractDao calls bindValues to fill prepared statements, readKey
 * and readEntity to rebuild objects from cursor rows, and updateKeyAfterInsert to copy the new row
 * id back. Bind slots are the Property ordinal plus one and cursor indices are offset plus
 * ordinal, so Properties, createTable and these methods must list columns in one order.
 */
package com.bralaren.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.elderix.tutuyue.bean.TypeBean;

/**
 * DAO for table "TYPE_BEAN".
 */
public class TypeBeanDao extends AbstractDao<TypeBean, Long> {

    public static final String TABLENAME = "TYPE_BEAN";

    /**
     * Properties of entity TypeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Group_key = new Property(1, String.class, "group_key", false, "GROUP_KEY");
        public final static Property Group_values = new Property(2, String.class, "group_values", false, "GROUP_VALUES");
        /**
         * Audit_state and Checked are primitives, so their columns are INTEGER NOT NULL and are
         * never bound as NULL.
         */
        public final static Property Audit_state = new Property(3, int.class, "audit_state", false, "AUDIT_STATE");
        public final static Property Checked = new Property(4, boolean.class, "checked", false, "CHECKED");
    }

    public TypeBeanDao(DaoConfig config) {
        super(config);
    }

    public TypeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise creating over an
        // existing table raises an SQLite error.
        db.execSQL("CREATE TABLE " + constraint + "\"TYPE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"GROUP_KEY\" TEXT ," + // 1: group_key
                "\"GROUP_VALUES\" TEXT ," + // 2: group_values
                "\"AUDIT_STATE\" INTEGER NOT NULL ," + // 3: audit_state
                "\"CHECKED\" INTEGER NOT NULL );"); // 4: checked
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TYPE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TypeBean entity) {
        // Clearing drops the previous entity's values, so a skipped null id or string binds as
        // NULL.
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
        stmt.bindLong(4, entity.getAudit_state());
        // checked becomes 1 or 0; slot 5 is its ordinal 4 plus one.
        stmt.bindLong(5, entity.isChecked() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TypeBean entity) {
        // Same bindings as the DatabaseStatement overload, for a raw SQLiteStatement; keep both in
        // step.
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
        stmt.bindLong(4, entity.getAudit_state());
        stmt.bindLong(5, entity.isChecked() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TypeBean readEntity(Cursor cursor, int offset) {
        // With offset 0 the columns are read from indices 0 to 4 in constructor order. audit_state
        // and checked skip the null test because their columns are NOT NULL.
        TypeBean entity = new TypeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // group_key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // group_values
            cursor.getInt(offset + 3), // audit_state
            cursor.getShort(offset + 4) != 0 // checked
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TypeBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroup_key(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroup_values(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAudit_state(cursor.getInt(offset + 3));
        // Any nonzero stored value reads as true.
        entity.setChecked(cursor.getShort(offset + 4) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(TypeBean entity, long rowId) {
        // Stores the id SQLite assigned on insert, so a later update of the same object targets
        // that row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TypeBean entity) {
        // getKey returns null both for a null entity and for one still without an id.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TypeBean entity) {
        // A null _id means the object has not been inserted and has no key yet.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
