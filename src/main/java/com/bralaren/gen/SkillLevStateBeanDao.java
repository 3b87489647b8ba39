/*
 * Persists SkillLevStateBean objects in the SKILL_LEV_STATE_BEAN table through greenDAO's
 * AbstractDao. The table has an auto-increment _id and two nullable text columns, GROUP_VALUES and
 * GROUP_VALUES_ONE. On insert or update, AbstractDao calls bindValues to fill a prepared
 * statement, then updateKeyAfterInsert copies the new row id into the entity. The two readEntity
 * methods either build a new object from a cursor row or refresh an existing one. Column order 0,
 * 1, 2 is shared by Properties, CREATE TABLE, bind indexes 1 to 3 and the cursor offsets, so all
 * of them must change together.
 */
package com.bralaren.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.elderix.tutuyue.bean.baseKey.SkillLevStateBean;

/**
 * DAO for table "SKILL_LEV_STATE_BEAN".
 */
public class SkillLevStateBeanDao extends AbstractDao<SkillLevStateBean, Long> {

    public static final String TABLENAME = "SKILL_LEV_STATE_BEAN";

    /**
     * Properties of entity SkillLevStateBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column's position in createTable and its cursor offset in
         * readEntity, and the last argument is the SQL column name that query conditions use.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Group_values = new Property(1, String.class, "group_values", false, "GROUP_VALUES");
        public final static Property Group_values_one = new Property(2, String.class, "group_values_one", false, "GROUP_VALUES_ONE");
    }

    public SkillLevStateBeanDao(DaoConfig config) {
        super(config);
    }

    public SkillLevStateBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both text columns are nullable and have no default, so a row can hold NULL in either
        // one, and the readers map that back to a Java null.
        db.execSQL("CREATE TABLE " + constraint + "\"SKILL_LEV_STATE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"GROUP_VALUES\" TEXT ," + // 1: group_values
                "\"GROUP_VALUES_ONE\" TEXT );"); // 2: group_values_one
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SKILL_LEV_STATE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SkillLevStateBean entity) {
        // A reused statement would otherwise keep values from the previous entity, and after
        // clearing, every field skipped as null goes to the database as SQL NULL.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String group_values = entity.getGroup_values();
        if (group_values != null) {
            stmt.bindString(2, group_values);
        }

        String group_values_one = entity.getGroup_values_one();
        if (group_values_one != null) {
            stmt.bindString(3, group_values_one);
        }
    }

    /**
     * This overload does the same mapping for Android's native statement, and it must bind the
     * same indexes as the DatabaseStatement version or rows would differ depending on which path
     * wrote them.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SkillLevStateBean entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String group_values = entity.getGroup_values();
        if (group_values != null) {
            stmt.bindString(2, group_values);
        }

        String group_values_one = entity.getGroup_values_one();
        if (group_values_one != null) {
            stmt.bindString(3, group_values_one);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SkillLevStateBean readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, so a NULL _id becomes null instead of the 0
        // that getLong would return.
        SkillLevStateBean entity = new SkillLevStateBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // group_values
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // group_values_one
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SkillLevStateBean entity, int offset) {
        // Refreshes an existing object in place using the same offsets as the constructor path, so
        // with offset 0 it reads _id, group_values and group_values_one from columns 0, 1 and 2.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroup_values(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroup_values_one(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(SkillLevStateBean entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SkillLevStateBean entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SkillLevStateBean entity) {
        // entity must be non-null here, because it is dereferenced directly.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
