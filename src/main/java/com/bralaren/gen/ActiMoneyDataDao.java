/*
 * Stores ActiMoneyData objects in ACTI_MONEY_DATA as an auto-assigned Long _id plus six nullable
 * TEXT columns in three ..._ACTI / ..._ACTI_MONEY pairs for ONE, TWO and THREE. Writing goes
 * through bindValues, which fills statement parameters 1 to 7 from the getters. Reading goes
 * through readEntity, which walks cursor columns offset to offset + 6 in the same order. Keys come
 * back from inserts through updateKeyAfterInsert, and getKey and hasKey expose them.
 */
package com.bralaren.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.elderix.tutuyue.bean.ActiMoneyData;

/**
 * DAO for table "ACTI_MONEY_DATA".
 */
public class ActiMoneyDataDao extends AbstractDao<ActiMoneyData, Long> {

    public static final String TABLENAME = "ACTI_MONEY_DATA";

    /**
     * Properties of entity ActiMoneyData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 are also the column positions in createTable and the cursor offsets;
         * bindValues uses ordinal + 1 because statement parameters start at 1.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property One_acti = new Property(1, String.class, "one_acti", false, "ONE_ACTI");
        public final static Property One_acti_money = new Property(2, String.class, "one_acti_money", false, "ONE_ACTI_MONEY");
        public final static Property Two_acti = new Property(3, String.class, "two_acti", false, "TWO_ACTI");
        public final static Property Two_acti_money = new Property(4, String.class, "two_acti_money", false, "TWO_ACTI_MONEY");
        public final static Property Three_acti = new Property(5, String.class, "three_acti", false, "THREE_ACTI");
        public final static Property Three_acti_money = new Property(6, String.class, "three_acti_money", false, "THREE_ACTI_MONEY");
    }

    public ActiMoneyDataDao(DaoConfig config) {
        super(config);
    }

    public ActiMoneyDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false the statement is plain CREATE TABLE, which fails if
        // ACTI_MONEY_DATA already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACTI_MONEY_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ONE_ACTI\" TEXT ," + // 1: one_acti
                "\"ONE_ACTI_MONEY\" TEXT ," + // 2: one_acti_money
                "\"TWO_ACTI\" TEXT ," + // 3: two_acti
                "\"TWO_ACTI_MONEY\" TEXT ," + // 4: two_acti_money
                "\"THREE_ACTI\" TEXT ," + // 5: three_acti
                "\"THREE_ACTI_MONEY\" TEXT );"); // 6: three_acti_money
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw rather than silently
        // succeed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTI_MONEY_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ActiMoneyData entity) {
        // Without clearing, a null field that is skipped below would keep whatever the previous
        // entity bound at that index.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            // Leaving _id unbound on insert makes SQLite choose the row id; a non-null _id is
            // written as given.
            stmt.bindLong(1, _id);
        }

        String one_acti = entity.getOne_acti();
        if (one_acti != null) {
            stmt.bindString(2, one_acti);
        }

        String one_acti_money = entity.getOne_acti_money();
        if (one_acti_money != null) {
            stmt.bindString(3, one_acti_money);
        }

        String two_acti = entity.getTwo_acti();
        if (two_acti != null) {
            stmt.bindString(4, two_acti);
        }

        String two_acti_money = entity.getTwo_acti_money();
        if (two_acti_money != null) {
            stmt.bindString(5, two_acti_money);
        }

        String three_acti = entity.getThree_acti();
        if (three_acti != null) {
            stmt.bindString(6, three_acti);
        }

        String three_acti_money = entity.getThree_acti_money();
        if (three_acti_money != null) {
            stmt.bindString(7, three_acti_money);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ActiMoneyData entity) {
        // This mirrors the DatabaseStatement overload for the platform SQLiteStatement; both must
        // use the same indexes when a column is added or moved.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String one_acti = entity.getOne_acti();
        if (one_acti != null) {
            stmt.bindString(2, one_acti);
        }

        String one_acti_money = entity.getOne_acti_money();
        if (one_acti_money != null) {
            stmt.bindString(3, one_acti_money);
        }

        String two_acti = entity.getTwo_acti();
        if (two_acti != null) {
            stmt.bindString(4, two_acti);
        }

        String two_acti_money = entity.getTwo_acti_money();
        if (two_acti_money != null) {
            stmt.bindString(5, two_acti_money);
        }

        String three_acti = entity.getThree_acti();
        if (three_acti != null) {
            stmt.bindString(6, three_acti);
        }

        String three_acti_money = entity.getThree_acti_money();
        if (three_acti_money != null) {
            stmt.bindString(7, three_acti_money);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, mapping NULL to null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ActiMoneyData readEntity(Cursor cursor, int offset) {
        // Columns are read at offset through offset + 6. A query that places this table after
        // three other columns would pass offset 3, putting three_acti_money at column 9.
        ActiMoneyData entity = new ActiMoneyData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // one_acti
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // one_acti_money
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // two_acti
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // two_acti_money
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // three_acti
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // three_acti_money
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ActiMoneyData entity, int offset) {
        // Refills a given object; each of the seven fields is replaced, nulls included.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOne_acti(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOne_acti_money(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTwo_acti(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTwo_acti_money(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setThree_acti(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setThree_acti_money(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(ActiMoneyData entity, long rowId) {
        // Copies the SQLite row id into the entity so hasKey no longer sees it as lacking a key.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ActiMoneyData entity) {
        // A null entity gives a null key here instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ActiMoneyData entity) {
        // Requires a non-null entity; a non-null _id is what counts as having a key.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on this DAO.
        return true;
    }

}
