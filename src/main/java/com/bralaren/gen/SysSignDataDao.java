/*
 * Persists SysSignData objects in the SYS_SIGN_DATA table through greenDAO's AbstractDao. Each row
 * has an auto-increment _id, four nullable text columns, a required integer SIGN_TYPE and a
 * required integer SELECT that holds a boolean as 1 or 0. bindValues converts an entity into
 * prepared-statement parameters for insert or update, and updateKeyAfterInsert writes the new row
 * id back. The readEntity methods reverse the mapping, turning the stored integer into a boolean
 * again. One column order (0 to 6) links Properties, CREATE TABLE, bind indexes 1 to 7 and the
 * cursor offsets.
 */
package com.bralaren.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.elderix.tutuyue.bean.SysSignData;

/**
 * DAO for table "SYS_SIGN_DATA".
 */
public class SysSignDataDao extends AbstractDao<SysSignData, Long> {

    public static final String TABLENAME = "SYS_SIGN_DATA";

    /**
     * Properties of entity SysSignData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give each column's position in createTable and its cursor offset, and the last
         * argument is the quoted SQL column name.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Daynameshow = new Property(1, String.class, "daynameshow", false, "DAYNAMESHOW");
        public final static Property Gift_icon = new Property(2, String.class, "gift_icon", false, "GIFT_ICON");
        public final static Property Gift_name = new Property(3, String.class, "gift_name", false, "GIFT_NAME");
        public final static Property Giftnumber = new Property(4, String.class, "giftnumber", false, "GIFTNUMBER");
        public final static Property SignType = new Property(5, int.class, "signType", false, "SIGN_TYPE");
        /**
         * SELECT is an SQL keyword and works as a column name only because it is quoted, so any
         * hand-written SQL against this table must quote it as well.
         */
        public final static Property Select = new Property(6, boolean.class, "select", false, "SELECT");
    }

    public SysSignDataDao(DaoConfig config) {
        super(config);
    }

    public SysSignDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SIGN_TYPE and SELECT are NOT NULL because the entity holds them as a primitive int and a
        // boolean, while the four text columns may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SYS_SIGN_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"DAYNAMESHOW\" TEXT ," + // 1: daynameshow
                "\"GIFT_ICON\" TEXT ," + // 2: gift_icon
                "\"GIFT_NAME\" TEXT ," + // 3: gift_name
                "\"GIFTNUMBER\" TEXT ," + // 4: giftnumber
                "\"SIGN_TYPE\" INTEGER NOT NULL ," + // 5: signType
                "\"SELECT\" INTEGER NOT NULL );"); // 6: select
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYS_SIGN_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SysSignData entity) {
        // Clearing first ensures that each null text field, or a null _id, is sent as NULL instead
        // of a value left over from an earlier bind.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String daynameshow = entity.getDaynameshow();
        if (daynameshow != null) {
            stmt.bindString(2, daynameshow);
        }

        String gift_icon = entity.getGift_icon();
        if (gift_icon != null) {
            stmt.bindString(3, gift_icon);
        }

        String gift_name = entity.getGift_name();
        if (gift_name != null) {
            stmt.bindString(4, gift_name);
        }

        String giftnumber = entity.getGiftnumber();
        if (giftnumber != null) {
            stmt.bindString(5, giftnumber);
        }
        // signType is a primitive, so it is always bound, and an unset value is stored as 0.
        stmt.bindLong(6, entity.getSignType());
        // The boolean is stored as 1 or 0. readEntity reverses this with getShort != 0, so true is
        // written as 1 and read back as true, and any nonzero value reads as true.
        stmt.bindLong(7, entity.isSelect() ? 1L: 0L);
    }

    /**
     * This overload mirrors the DatabaseStatement version for Android's native statement, and both
     * must keep the same seven indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SysSignData entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String daynameshow = entity.getDaynameshow();
        if (daynameshow != null) {
            stmt.bindString(2, daynameshow);
        }

        String gift_icon = entity.getGift_icon();
        if (gift_icon != null) {
            stmt.bindString(3, gift_icon);
        }

        String gift_name = entity.getGift_name();
        if (gift_name != null) {
            stmt.bindString(4, gift_name);
        }

        String giftnumber = entity.getGiftnumber();
        if (giftnumber != null) {
            stmt.bindString(5, giftnumber);
        }
        stmt.bindLong(6, entity.getSignType());
        stmt.bindLong(7, entity.isSelect() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SysSignData readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's order: id, the four strings, signType, then
        // select. Only the nullable columns are tested with isNull.
        SysSignData entity = new SysSignData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // daynameshow
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // gift_icon
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gift_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // giftnumber
            cursor.getInt(offset + 5), // signType
            cursor.getShort(offset + 6) != 0 // select
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SysSignData entity, int offset) {
        // Refreshes an existing object in place, using the same offsets and conversions as the
        // constructor path.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDaynameshow(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGift_icon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGift_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGiftnumber(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSignType(cursor.getInt(offset + 5));
        // A stored 1 sets select to true, and a stored 0 sets it to false.
        entity.setSelect(cursor.getShort(offset + 6) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(SysSignData entity, long rowId) {
        // Copies the id SQLite assigned on insert, so hasKey returns true afterwards.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SysSignData entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SysSignData entity) {
        // entity must be non-null, because this method dereferences it directly, unlike getKey.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
