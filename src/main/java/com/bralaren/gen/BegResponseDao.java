/*
 * Persists BegResponse objects in BEG_RESPONSE: an auto-assigned Long _id, seven nullable TEXT
 * columns and one NOT NULL INTEGER column, GIFT_MONEY, declared as int. Most fields are bound only
 * when non-null, and NULL is read back as null. gift_money is the exception: it is always bound
 * and always read with getInt. Parameter index, Properties ordinal and cursor offset all follow
 * the column order of createTable, so GIFT_MONEY sits at ordinal 6, parameter 7 and cursor column
 * offset + 6.
 */
package com.bralaren.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.elderix.tutuyue.bean.BegResponse;

/**
 * DAO for table "BEG_RESPONSE".
 */
public class BegResponseDao extends AbstractDao<BegResponse, Long> {

    /**
     * The SQL in createTable and dropTable repeats this name literally.
     */
    public static final String TABLENAME = "BEG_RESPONSE";

    /**
     * Properties of entity BegResponse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Gift_id = new Property(1, String.class, "gift_id", false, "GIFT_ID");
        public final static Property Gift_name = new Property(2, String.class, "gift_name", false, "GIFT_NAME");
        public final static Property Gfit_pic = new Property(3, String.class, "gfit_pic", false, "GFIT_PIC");
        public final static Property Gift_iocn = new Property(4, String.class, "gift_iocn", false, "GIFT_IOCN");
        public final static Property Gift_effects = new Property(5, String.class, "gift_effects", false, "GIFT_EFFECTS");
        /**
         * Declared as primitive int: it matches the NOT NULL column in createTable and is the one
         * field bound and read without a null check.
         */
        public final static Property Gift_money = new Property(6, int.class, "gift_money", false, "GIFT_MONEY");
        public final static Property Price_number = new Property(7, String.class, "price_number", false, "PRICE_NUMBER");
        public final static Property Number = new Property(8, String.class, "number", false, "NUMBER");
    }

    public BegResponseDao(DaoConfig config) {
        super(config);
    }

    public BegResponseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Unlike the other columns, GIFT_MONEY carries NOT NULL, so an insert that left it unbound
        // would fail; bindValues always binds it.
        db.execSQL("CREATE TABLE " + constraint + "\"BEG_RESPONSE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"GIFT_ID\" TEXT ," + // 1: gift_id
                "\"GIFT_NAME\" TEXT ," + // 2: gift_name
                "\"GFIT_PIC\" TEXT ," + // 3: gfit_pic
                "\"GIFT_IOCN\" TEXT ," + // 4: gift_iocn
                "\"GIFT_EFFECTS\" TEXT ," + // 5: gift_effects
                "\"GIFT_MONEY\" INTEGER NOT NULL ," + // 6: gift_money
                "\"PRICE_NUMBER\" TEXT ," + // 7: price_number
                "\"NUMBER\" TEXT );"); // 8: number
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Pass ifExists true when the table may not exist, otherwise execSQL throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEG_RESPONSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BegResponse entity) {
        // Cleared first so that null TEXT fields skipped below are stored as NULL instead of
        // keeping values bound for a previous entity.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            // A null _id stays unbound, and SQLite assigns the next key on insert.
            stmt.bindLong(1, _id);
        }

        String gift_id = entity.getGift_id();
        if (gift_id != null) {
            stmt.bindString(2, gift_id);
        }

        String gift_name = entity.getGift_name();
        if (gift_name != null) {
            stmt.bindString(3, gift_name);
        }

        String gfit_pic = entity.getGfit_pic();
        if (gfit_pic != null) {
            stmt.bindString(4, gfit_pic);
        }

        String gift_iocn = entity.getGift_iocn();
        if (gift_iocn != null) {
            stmt.bindString(5, gift_iocn);
        }

        String gift_effects = entity.getGift_effects();
        if (gift_effects != null) {
            stmt.bindString(6, gift_effects);
        }
        // Bound unconditionally, since the property is declared int.class and the column is NOT
        // NULL; bindLong receives the value widened to long.
        stmt.bindLong(7, entity.getGift_money());

        String price_number = entity.getPrice_number();
        if (price_number != null) {
            stmt.bindString(8, price_number);
        }

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(9, number);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BegResponse entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String gift_id = entity.getGift_id();
        if (gift_id != null) {
            stmt.bindString(2, gift_id);
        }

        String gift_name = entity.getGift_name();
        if (gift_name != null) {
            stmt.bindString(3, gift_name);
        }

        String gfit_pic = entity.getGfit_pic();
        if (gfit_pic != null) {
            stmt.bindString(4, gfit_pic);
        }

        String gift_iocn = entity.getGift_iocn();
        if (gift_iocn != null) {
            stmt.bindString(5, gift_iocn);
        }

        String gift_effects = entity.getGift_effects();
        if (gift_effects != null) {
            stmt.bindString(6, gift_effects);
        }
        // Must keep the same unconditional bind as the DatabaseStatement overload; index 7 is
        // ordinal 6 plus one.
        stmt.bindLong(7, entity.getGift_money());

        String price_number = entity.getPrice_number();
        if (price_number != null) {
            stmt.bindString(8, price_number);
        }

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(9, number);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only column offset, the key, as a nullable Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BegResponse readEntity(Cursor cursor, int offset) {
        // Fields are read from offset to offset + 8 in column order. With offset 0, gift_money
        // comes from column 6 via getInt, with no isNull test because the column is NOT NULL.
        BegResponse entity = new BegResponse( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // gift_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // gift_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gfit_pic
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // gift_iocn
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // gift_effects
            cursor.getInt(offset + 6), // gift_money
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // price_number
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // number
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BegResponse entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGift_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGift_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGfit_pic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGift_iocn(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGift_effects(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // getInt is used without isNull here, consistent with the NOT NULL column; every other
        // setter gets null for a NULL column.
        entity.setGift_money(cursor.getInt(offset + 6));
        entity.setPrice_number(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNumber(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(BegResponse entity, long rowId) {
        // Writes back the id SQLite chose for the new row, so the entity can then be updated or
        // deleted by key.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BegResponse entity) {
        if(entity != null) {
            // Gives null both for a null entity and for an entity whose _id is null.
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BegResponse entity) {
        // entity must not be null; returns false until an id is set, for example by
        // updateKeyAfterInsert.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets updates run against existing BEG_RESPONSE rows.
        return true;
    }

}
