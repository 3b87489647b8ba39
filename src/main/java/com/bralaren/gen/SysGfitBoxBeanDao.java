/*
 * Stores SysGfitBoxBean objects in the SYS_GFIT_BOX_BEAN table through greenDAO's AbstractDao. The
 * table has an auto-increment _id, two required integer columns (TYPEID, TYPEINT) and two nullable
 * text columns (GIFT_BOX_INT, GIFT_EXPIRY_DATE). bindValues writes an entity into a prepared
 * statement for insert or update, and updateKeyAfterInsert then copies the assigned row id back.
 * The readEntity methods rebuild or refresh objects from a cursor. Properties ordinals, CREATE
 * TABLE order, bind indexes 1 to 5 and cursor offsets 0 to 4 all follow one column order.
 */
package com.bralaren.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.elderix.tutuyue.bean.SysGfitBoxBean;

/**
 * DAO for table "SYS_GFIT_BOX_BEAN".
 */
public class SysGfitBoxBeanDao extends AbstractDao<SysGfitBoxBean, Long> {

    public static final String TABLENAME = "SYS_GFIT_BOX_BEAN";

    /**
     * Properties of entity SysGfitBoxBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * int.class marks a primitive field, which is why TYPEID and TYPEINT are declared NOT NULL
         * in createTable and read without null checks.
         */
        public final static Property Typeid = new Property(1, int.class, "typeid", false, "TYPEID");
        public final static Property Typeint = new Property(2, int.class, "typeint", false, "TYPEINT");
        public final static Property Gift_box_int = new Property(3, String.class, "gift_box_int", false, "GIFT_BOX_INT");
        public final static Property Gift_expiry_date = new Property(4, String.class, "gift_expiry_date", false, "GIFT_EXPIRY_DATE");
    }

    public SysGfitBoxBeanDao(DaoConfig config) {
        super(config);
    }

    public SysGfitBoxBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The integer columns are NOT NULL because the entity keeps them as primitive ints with no
        // null state, while the two text columns stay nullable.
        db.execSQL("CREATE TABLE " + constraint + "\"SYS_GFIT_BOX_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"TYPEID\" INTEGER NOT NULL ," + // 1: typeid
                "\"TYPEINT\" INTEGER NOT NULL ," + // 2: typeint
                "\"GIFT_BOX_INT\" TEXT ," + // 3: gift_box_int
                "\"GIFT_EXPIRY_DATE\" TEXT );"); // 4: gift_expiry_date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYS_GFIT_BOX_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SysGfitBoxBean entity) {
        // Clearing first keeps values from an earlier entity out of this statement, so a null _id
        // or null text field is sent as NULL.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Primitive ints are always bound, so an unset field is stored as 0 and never as NULL,
        // with the int widened to a long by bindLong.
        stmt.bindLong(2, entity.getTypeid());
        stmt.bindLong(3, entity.getTypeint());

        String gift_box_int = entity.getGift_box_int();
        if (gift_box_int != null) {
            stmt.bindString(4, gift_box_int);
        }

        String gift_expiry_date = entity.getGift_expiry_date();
        if (gift_expiry_date != null) {
            stmt.bindString(5, gift_expiry_date);
        }
    }

    /**
     * This overload mirrors the DatabaseStatement version for Android's native statement, so any
     * column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SysGfitBoxBean entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getTypeid());
        stmt.bindLong(3, entity.getTypeint());

        String gift_box_int = entity.getGift_box_int();
        if (gift_box_int != null) {
            stmt.bindString(4, gift_box_int);
        }

        String gift_expiry_date = entity.getGift_expiry_date();
        if (gift_expiry_date != null) {
            stmt.bindString(5, gift_expiry_date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SysGfitBoxBean readEntity(Cursor cursor, int offset) {
        // Columns 1 and 2 are read with getInt and no isNull check, relying on the NOT NULL
        // schema. With offset 5, typeid comes from column 6 and gift_expiry_date from column 9.
        SysGfitBoxBean entity = new SysGfitBoxBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // typeid
            cursor.getInt(offset + 2), // typeint
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gift_box_int
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // gift_expiry_date
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SysGfitBoxBean entity, int offset) {
        // Refreshes an existing object using the same offsets and null handling as the constructor
        // path.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTypeid(cursor.getInt(offset + 1));
        entity.setTypeint(cursor.getInt(offset + 2));
        entity.setGift_box_int(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGift_expiry_date(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(SysGfitBoxBean entity, long rowId) {
        // rowId is the id SQLite assigned, and setting it lets later updates and deletes find this
        // row by key.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SysGfitBoxBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SysGfitBoxBean entity) {
        // entity must be non-null, because this method dereferences it without a check.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
