/*
 * Maps RoomTypeBean objects to rows of the ROOM_TYPE_BEAN table, supplying the hooks that
 * greenDAO's AbstractDao calls when it inserts, loads, refreshes and keys entities. Every method
 * relies on one column order, fixed by Properties and createTable: bindValues fills statement
 * parameters 1 to 3, and both readEntity methods read cursor columns offset to offset + 2. A null
 * _id is left unbound, so SQLite assigns the row id. updateKeyAfterInsert then copies that id back
 * into the entity, and getKey and hasKey report it from then on.
 */
package com.bralaren.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.elderix.tutuyue.bean.baseKey.RoomTypeBean;

/**
 * DAO for table "ROOM_TYPE_BEAN".
 */
public class RoomTypeBeanDao extends AbstractDao<RoomTypeBean, Long> {

    public static final String TABLENAME = "ROOM_TYPE_BEAN";

    /**
     * Properties of entity RoomTypeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal equals the column's position in createTable and its distance
         * from offset in the readEntity methods, so changing one of these means changing all of
         * them.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Select = new Property(2, boolean.class, "select", false, "SELECT");
    }

    public RoomTypeBeanDao(DaoConfig config) {
        super(config);
    }

    public RoomTypeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The SELECT column name is quoted because SELECT is an SQL keyword, and the CREATE TABLE
        // statement would not parse with it bare.
        db.execSQL("CREATE TABLE " + constraint + "\"ROOM_TYPE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"SELECT\" INTEGER NOT NULL );"); // 2: select
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROOM_TYPE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RoomTypeBean entity) {
        // The statement is reused across entities, so earlier values are cleared first; a
        // parameter that is not bound below stays NULL.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getId());
        // The boolean is stored as 1 or 0 in a NOT NULL column, and readEntity turns any non-zero
        // value back into true.
        stmt.bindLong(3, entity.isSelect() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RoomTypeBean entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.isSelect() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RoomTypeBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so in a joined query with
        // offset 3, _id is read from column 3, id from 4 and select from 5.
        RoomTypeBean entity = new RoomTypeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // id
            cursor.getShort(offset + 2) != 0 // select
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RoomTypeBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setSelect(cursor.getShort(offset + 2) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(RoomTypeBean entity, long rowId) {
        // After an insert with a null _id, the row id SQLite generated, for example 7, is written
        // into the entity and returned as its key.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RoomTypeBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RoomTypeBean entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
