/*
 * Stores Gift objects in GIFT, with an auto-assigned _id, three nullable TEXT columns and a fourth
 * TEXT column, GIFT_VALUE, that holds the whole List<Gift.GiftValueBean> as one string. The list
 * passes through gift_valueConverter in both directions. convertToDatabaseValue runs when
 * bindValues fills parameter 5, and convertToEntityProperty runs when readEntity reads column
 * offset + 4. Other fields are bound and read as they are, and a null field on either side stays
 * null. Inserted rows report their id back through updateKeyAfterInsert.
 */
package com.bralaren.gen;

import java.util.List;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.google.gson.reflect.TypeToken;
import com.elderix.tutuyue.bean.Gift;

/**
 * DAO for table "GIFT".
 */
public class GiftDao extends AbstractDao<Gift, Long> {

    public static final String TABLENAME = "GIFT";

    /**
     * Properties of entity Gift.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Gift_group_id = new Property(1, String.class, "gift_group_id", false, "GIFT_GROUP_ID");
        public final static Property Gift_type_name = new Property(2, String.class, "gift_type_name", false, "GIFT_TYPE_NAME");
        public final static Property Gift_show = new Property(3, String.class, "gift_show", false, "GIFT_SHOW");
        /**
         * Declared as String.class because the column stores the converted text, not the list
         * itself.
         */
        public final static Property Gift_value = new Property(4, String.class, "gift_value", false, "GIFT_VALUE");
    }

    /**
     * The anonymous TypeToken subclass keeps the full generic type, element class included,
     * available at runtime, which a plain List.class could not. The converter is built once per
     * DAO instance and used for every row.
     */
    private final GsonPropertyConverter<List<Gift.GiftValueBean>> gift_valueConverter = new GsonPropertyConverter<>(new TypeToken<List<Gift.GiftValueBean>>() {}.getType());

    public GiftDao(DaoConfig config) {
        super(config);
    }

    public GiftDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // GIFT_VALUE is plain TEXT; queries on it compare the converted string, not list elements.
        db.execSQL("CREATE TABLE " + constraint + "\"GIFT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"GIFT_GROUP_ID\" TEXT ," + // 1: gift_group_id
                "\"GIFT_TYPE_NAME\" TEXT ," + // 2: gift_type_name
                "\"GIFT_SHOW\" TEXT ," + // 3: gift_show
                "\"GIFT_VALUE\" TEXT );"); // 4: gift_value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GIFT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Gift entity) {
        // Clears earlier bindings so that skipped null fields, including a null list, are stored
        // as NULL.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String gift_group_id = entity.getGift_group_id();
        if (gift_group_id != null) {
            stmt.bindString(2, gift_group_id);
        }

        String gift_type_name = entity.getGift_type_name();
        if (gift_type_name != null) {
            stmt.bindString(3, gift_type_name);
        }

        String gift_show = entity.getGift_show();
        if (gift_show != null) {
            stmt.bindString(4, gift_show);
        }

        List<Gift.GiftValueBean> gift_value = entity.getGift_value();
        // Only a null list is skipped; an empty list is not null and is still passed to the
        // converter and stored.
        if (gift_value != null) {
            stmt.bindString(5, gift_valueConverter.convertToDatabaseValue(gift_value));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Gift entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String gift_group_id = entity.getGift_group_id();
        if (gift_group_id != null) {
            stmt.bindString(2, gift_group_id);
        }

        String gift_type_name = entity.getGift_type_name();
        if (gift_type_name != null) {
            stmt.bindString(3, gift_type_name);
        }

        String gift_show = entity.getGift_show();
        if (gift_show != null) {
            stmt.bindString(4, gift_show);
        }

        List<Gift.GiftValueBean> gift_value = entity.getGift_value();
        if (gift_value != null) {
            // Same conversion as in the DatabaseStatement overload; both must change together if
            // the list's storage changes.
            stmt.bindString(5, gift_valueConverter.convertToDatabaseValue(gift_value));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Gift readEntity(Cursor cursor, int offset) {
        // Column offset + 4 is converted only when not NULL, so a NULL GIFT_VALUE gives a null
        // list without a converter call; with offset 0, gift_value comes from column 4.
        Gift entity = new Gift( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // gift_group_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // gift_type_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gift_show
            cursor.isNull(offset + 4) ? null : gift_valueConverter.convertToEntityProperty(cursor.getString(offset + 4)) // gift_value
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Gift entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGift_group_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGift_type_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGift_show(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Uses the same converter and null check as the constructor path above, overwriting any
        // list the entity held.
        entity.setGift_value(cursor.isNull(offset + 4) ? null : gift_valueConverter.convertToEntityProperty(cursor.getString(offset + 4)));
     }

    @Override
    protected final Long updateKeyAfterInsert(Gift entity, long rowId) {
        // Sets the row id produced by the insert on the entity so later updates hit the same row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Gift entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Gift entity) {
        // The entity must be non-null; a set _id is the only test.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
