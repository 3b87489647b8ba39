/*
 * Stores OrderNews objects as rows of the ORDER_NEWS SQLite table for greenDAO: a nullable
 * autoincrement Long key plus five TEXT columns. createTable and dropTable manage the schema.
 * bindValues copies an entity into a prepared statement, and readKey and readEntity turn a cursor
 * row back into a key or an object. Properties, the CREATE statement, the bind positions and the
 * cursor offsets all share one column order, ordinal 0 to 5, so a change must be made in all four.
 */
package com.bralaren.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.elderix.tutuyue.bean.OrderNews;

/**
 * DAO for table "ORDER_NEWS".
 */
public class OrderNewsDao extends AbstractDao<OrderNews, Long> {

    public static final String TABLENAME = "ORDER_NEWS";

    /**
     * Properties of entity OrderNews.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal is the column's position, so Time at 2 is bound as parameter 3 and read at
         * offset + 2.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        public final static Property Orderid = new Property(3, String.class, "orderid", false, "ORDERID");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property OrderStatus = new Property(5, String.class, "orderStatus", false, "ORDER_STATUS");
    }

    public OrderNewsDao(DaoConfig config) {
        super(config);
    }

    public OrderNewsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A null _id given to the INTEGER PRIMARY KEY AUTOINCREMENT column makes SQLite choose the
        // next row id. No TEXT column is NOT NULL, so each may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_NEWS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USER_ID\" TEXT ," + // 1: userId
                "\"TIME\" TEXT ," + // 2: time
                "\"ORDERID\" TEXT ," + // 3: orderid
                "\"CONTENT\" TEXT ," + // 4: content
                "\"ORDER_STATUS\" TEXT );"); // 5: orderStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_NEWS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderNews entity) {
        // Null fields are skipped below rather than bound, so clearing first leaves those
        // parameters NULL. Without it, a reused statement would keep the previous entity's value
        // in any slot this entity leaves empty.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }

        String orderid = entity.getOrderid();
        if (orderid != null) {
            stmt.bindString(4, orderid);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        String orderStatus = entity.getOrderStatus();
        if (orderStatus != null) {
            stmt.bindString(6, orderStatus);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderNews entity) {
        // Same binding as the DatabaseStatement overload, but on a raw Android SQLiteStatement.
        // The two must stay identical so both paths write the same row.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }

        String orderid = entity.getOrderid();
        if (orderid != null) {
            stmt.bindString(4, orderid);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        String orderStatus = entity.getOrderStatus();
        if (orderStatus != null) {
            stmt.bindString(6, orderStatus);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderNews readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. If they start at 3, _id is
        // read from 3 and orderStatus from 8, and each NULL becomes a Java null.
        OrderNews entity = new OrderNews( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // orderid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // orderStatus
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderNews entity, int offset) {
        // Refills an existing object with the same mapping, overwriting every field and setting
        // null wherever a column is NULL.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrderid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrderStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(OrderNews entity, long rowId) {
        // Writes the database-assigned row id back into the entity. An entity inserted with a null
        // _id that received row 42 now reports _id 42 and hasKey true.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderNews entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderNews entity) {
        // Dereferences entity, so it must not be null, unlike getKey above.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
