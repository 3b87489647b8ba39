/*
 * Maps ActiDataBean objects to rows of ACTI_DATA_BEAN: a nullable Long _id that SQLite assigns,
 * plus five nullable TEXT columns. createTable and dropTable manage the schema. bindValues copies
 * an entity into an insert or update statement, and the readEntity methods build or refill an
 * entity from a cursor row. All of them share one column order, _id first and MONEYALL last, used
 * as the Properties ordinal, as statement parameter index minus one, and as cursor offset. After
 * an insert, updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.bralaren.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.elderix.tutuyue.bean.ActiDataBean;

/**
 * DAO for table "ACTI_DATA_BEAN".
 */
public class ActiDataBeanDao extends AbstractDao<ActiDataBean, Long> {

    /**
     * The SQL in createTable and dropTable spells this name out again rather than using the
     * constant, so a rename must change all three.
     */
    public static final String TABLENAME = "ACTI_DATA_BEAN";

    /**
     * Properties of entity ActiDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal must equal the column's position in createTable, because bindValues binds at
         * ordinal + 1 and readEntity reads at offset + ordinal.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Gift_id = new Property(1, String.class, "gift_id", false, "GIFT_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Gfit_pic = new Property(3, String.class, "gfit_pic", false, "GFIT_PIC");
        public final static Property Number = new Property(4, String.class, "number", false, "NUMBER");
        public final static Property Moneyall = new Property(5, String.class, "moneyall", false, "MONEYALL");
    }

    public ActiDataBeanDao(DaoConfig config) {
        super(config);
    }

    public ActiDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACTI_DATA_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"GIFT_ID\" TEXT ," + // 1: gift_id
                "\"NAME\" TEXT ," + // 2: name
                "\"GFIT_PIC\" TEXT ," + // 3: gfit_pic
                "\"NUMBER\" TEXT ," + // 4: number
                "\"MONEYALL\" TEXT );"); // 5: moneyall
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTI_DATA_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ActiDataBean entity) {
        // The statement is reused across entities, so clearing first keeps a value bound for an
        // earlier entity from surviving when a field below is null and skipped; cleared parameters
        // are written as SQL NULL.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null _id leaves parameter 1 NULL, so on insert SQLite assigns the next id for the
        // INTEGER PRIMARY KEY AUTOINCREMENT column.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String gift_id = entity.getGift_id();
        if (gift_id != null) {
            stmt.bindString(2, gift_id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String gfit_pic = entity.getGfit_pic();
        if (gfit_pic != null) {
            stmt.bindString(4, gfit_pic);
        }

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(5, number);
        }

        String moneyall = entity.getMoneyall();
        if (moneyall != null) {
            stmt.bindString(6, moneyall);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ActiDataBean entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String gift_id = entity.getGift_id();
        if (gift_id != null) {
            stmt.bindString(2, gift_id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String gfit_pic = entity.getGfit_pic();
        if (gfit_pic != null) {
            stmt.bindString(4, gfit_pic);
        }

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(5, number);
        }

        String moneyall = entity.getMoneyall();
        if (moneyall != null) {
            stmt.bindString(6, moneyall);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ActiDataBean readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor row; with offset 3, _id comes
        // from column 3 and moneyall from column 8.
        ActiDataBean entity = new ActiDataBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // gift_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gfit_pic
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // number
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // moneyall
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ActiDataBean entity, int offset) {
        // Every field is overwritten, so a NULL column clears the field to null rather than
        // leaving its old value.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGift_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGfit_pic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNumber(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMoneyall(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(ActiDataBean entity, long rowId) {
        // rowId is the id the insert produced; storing it lets hasKey return true and lets later
        // updates and deletes address this row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ActiDataBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ActiDataBean entity) {
        // Unlike getKey, a null entity is not checked for here, so callers must pass a real
        // object.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
