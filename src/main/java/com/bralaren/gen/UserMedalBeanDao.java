/*
 * Maps UserMedalBean objects to rows of the USER_MEDAL_BEAN SQLite table through greenDAO's
 * AbstractDao, keyed by the nullable Long _id column. Writes use the two bindValues overloads,
 * which fill statement parameters 1 to 6 in column order. Reads use readKey and the readEntity
 * overloads, which take columns offset+0 to offset+5 from a cursor. The column order in
 * Properties, createTable, bindValues and readEntity must stay identical, because each works by
 * position rather than by name.
 */
package com.bralaren.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.elderix.tutuyue.bean.baseKey.UserMedalBean;

/**
 * DAO for table "USER_MEDAL_BEAN".
 */
public class UserMedalBeanDao extends AbstractDao<UserMedalBean, Long> {

    public static final String TABLENAME = "USER_MEDAL_BEAN";

    /**
     * Properties of entity UserMedalBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal: Have is 5, read at cursor offset + 5
         * and bound at statement index 6, so reordering these entries means changing every
         * position-based method below.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Group_name = new Property(2, String.class, "group_name", false, "GROUP_NAME");
        public final static Property Group_values = new Property(3, String.class, "group_values", false, "GROUP_VALUES");
        public final static Property Group_values_two = new Property(4, String.class, "group_values_two", false, "GROUP_VALUES_TWO");
        public final static Property Have = new Property(5, boolean.class, "have", false, "HAVE");
    }

    public UserMedalBeanDao(DaoConfig config) {
        super(config);
    }

    public UserMedalBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so calling it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_MEDAL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"GROUP_NAME\" TEXT ," + // 2: group_name
                "\"GROUP_VALUES\" TEXT ," + // 3: group_values
                "\"GROUP_VALUES_TWO\" TEXT ," + // 4: group_values_two
                "\"HAVE\" INTEGER NOT NULL );"); // 5: have
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_MEDAL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserMedalBean entity) {
        // Clearing first matters because a statement can be reused, and a parameter skipped below
        // for a null field would otherwise keep the previous entity's value instead of being NULL.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null _id leaves parameter 1 NULL, so the AUTOINCREMENT primary key picks the next row
        // id, while a set _id is written as given.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getId());

        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(3, group_name);
        }

        String group_values = entity.getGroup_values();
        if (group_values != null) {
            stmt.bindString(4, group_values);
        }

        String group_values_two = entity.getGroup_values_two();
        if (group_values_two != null) {
            stmt.bindString(5, group_values_two);
        }
        // The boolean is stored as 1 or 0 in the NOT NULL HAVE column, and readEntity turns any
        // nonzero value back into true.
        stmt.bindLong(6, entity.isHave() ? 1L: 0L);
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement type, so a
     * change to one overload has to be made in the other too.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserMedalBean entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getId());

        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(3, group_name);
        }

        String group_values = entity.getGroup_values();
        if (group_values != null) {
            stmt.bindString(4, group_values);
        }

        String group_values_two = entity.getGroup_values_two();
        if (group_values_two != null) {
            stmt.bindString(5, group_values_two);
        }
        stmt.bindLong(6, entity.isHave() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserMedalBean readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, so with offset 0
        // the six values come from columns 0 to 5; NULL text columns become null, and ID is read
        // with getInt without a NULL check since the table declares it NOT NULL.
        UserMedalBean entity = new UserMedalBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // group_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // group_values
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // group_values_two
            cursor.getShort(offset + 5) != 0 // have
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserMedalBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setGroup_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroup_values(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroup_values_two(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHave(cursor.getShort(offset + 5) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(UserMedalBean entity, long rowId) {
        // rowId is the id SQLite assigned, and storing it makes hasKey true afterwards so later
        // updates and deletes address that row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserMedalBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserMedalBean entity) {
        // Unlike getKey this dereferences entity directly, so callers must pass a non-null entity.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
