/*
 * Maps GiftExpBean objects to rows of a two-column SQLite table through the hooks greenDAO's
 * AbstractDao calls. bindValues writes an entity into a prepared insert or update statement, and
 * readKey and the readEntity methods rebuild one from a cursor row. The Properties ordinals, the
 * column order in createTable, the 1-based bind indices and the cursor offsets all follow one
 * order, so adding or moving a column means changing all four together. After an insert the base
 * class passes the new row id to updateKeyAfterInsert, which stores it back on the entity.
 */
package com.bralaren.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.elderix.tutuyue.bean.baseKey.GiftExpBean;

/**
 * DAO for table "GIFT_EXP_BEAN".
 */
public class GiftExpBeanDao extends AbstractDao<GiftExpBean, Long> {

    public static final String TABLENAME = "GIFT_EXP_BEAN";

    /**
     * Properties of entity GiftExpBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is also cursor index offset + 0 and bind index 1; the true flag marks this as
         * the primary key, whose column name stays lowercase _id.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Draw_number = new Property(1, String.class, "draw_number", false, "DRAW_NUMBER");
    }

    public GiftExpBeanDao(DaoConfig config) {
        super(config);
    }

    public GiftExpBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table; with false,
        // SQLite raises an error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GIFT_EXP_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"DRAW_NUMBER\" TEXT );"); // 1: draw_number
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GIFT_EXP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GiftExpBean entity) {
        // The statement is reused between entities, and null fields are skipped below; clearing
        // first makes a skipped field bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null id is left unbound, so SQLite receives NULL for the INTEGER PRIMARY KEY and
        // assigns a new row id on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String draw_number = entity.getDraw_number();
        if (draw_number != null) {
            stmt.bindString(2, draw_number);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GiftExpBean entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String draw_number = entity.getDraw_number();
        if (draw_number != null) {
            stmt.bindString(2, draw_number);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor: 0 for a plain query, larger
        // when other columns come first, e.g. offset 3 reads _id from column 3 and draw_number
        // from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GiftExpBean readEntity(Cursor cursor, int offset) {
        GiftExpBean entity = new GiftExpBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // draw_number
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GiftExpBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDraw_number(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(GiftExpBean entity, long rowId) {
        // rowId is the id SQLite gave the inserted row; writing it back gives the entity its key
        // for later updates and deletes.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GiftExpBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GiftExpBean entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
