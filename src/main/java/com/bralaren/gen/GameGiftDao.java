/*
 * Maps GameGift objects, from the baseKey bean package, to GAME_GIFT, a table holding just an
 * auto-assigned _id. Statements get the key at parameter 1 when it is set, cursor reads take it
 * from column offset, and inserts feed the new row id back through updateKeyAfterInsert.
 */
package com.bralaren.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.elderix.tutuyue.bean.baseKey.GameGift;

/**
 * DAO for table "GAME_GIFT".
 */
public class GameGiftDao extends AbstractDao<GameGift, Long> {

    public static final String TABLENAME = "GAME_GIFT";

    /**
     * Properties of entity GameGift.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
    }

    public GameGiftDao(DaoConfig config) {
        super(config);
    }

    public GameGiftDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the key column exists, so rows differ from one another by _id alone.
        db.execSQL("CREATE TABLE " + constraint + "\"GAME_GIFT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: _id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS so a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME_GIFT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GameGift entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            // Skipped when null, leaving the parameter NULL after clearBindings so an insert gets
            // an id from SQLite.
            stmt.bindLong(1, _id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GameGift entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null, not 0, when the key column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GameGift readEntity(Cursor cursor, int offset) {
        GameGift entity = new GameGift( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // _id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GameGift entity, int offset) {
        // Overwrites the id of an existing object, setting it to null if the column is NULL.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(GameGift entity, long rowId) {
        // rowId comes from the insert; storing it ties this object to its new row for later
        // updates and deletes.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GameGift entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GameGift entity) {
        // Needs a non-null entity; only _id decides whether the entity has a key.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
