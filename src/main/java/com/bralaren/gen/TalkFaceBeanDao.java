/*
 * Stores TalkFaceBean objects in a two-column SQLite table: an auto-increment integer key and one
 * TEXT column that holds a list of GiftValueBean, turned into a string by a Gson-based converter.
 * The AbstractDao base class drives each operation. It calls bindValues to fill prepared insert
 * and update statements, readKey and readEntity to turn cursor rows back into objects, and
 * updateKeyAfterInsert to copy the new row id onto the entity. A column's position is shared by
 * the Properties ordinal, the CREATE TABLE order, the bind slot (ordinal plus one) and the cursor
 * read (offset plus ordinal), so these must change together.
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
import com.elderix.tutuyue.bean.TalkFaceBean;
import com.elderix.tutuyue.bean.TalkFaceBean.GiftValueBean;

/**
 * DAO for table "TALK_FACE_BEAN".
 */
public class TalkFaceBeanDao extends AbstractDao<TalkFaceBean, Long> {

    public static final String TABLENAME = "TALK_FACE_BEAN";

    /**
     * Properties of entity TalkFaceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Gift_value is declared String because that is the stored type. The entity field is a
         * list, and only the converter below bridges the two, so SQL conditions on this column
         * compare against the serialised text.
         */
        public final static Property Gift_value = new Property(1, String.class, "gift_value", false, "GIFT_VALUE");
    }

    /**
     * The anonymous TypeToken subclass keeps the full generic type List<GiftValueBean> at runtime,
     * which a plain class literal would lose through erasure. The converter uses it to turn the
     * list into the string bound to GIFT_VALUE and to parse that string back when a row is read.
     */
    private final GsonPropertyConverter<List<GiftValueBean>> gift_valueConverter = new GsonPropertyConverter<>(new TypeToken<List<GiftValueBean>>() {}.getType());

    public TalkFaceBeanDao(DaoConfig config) {
        super(config);
    }

    public TalkFaceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TALK_FACE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"GIFT_VALUE\" TEXT );"); // 1: gift_value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TALK_FACE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TalkFaceBean entity) {
        // Statements are reused across entities, so bindings are cleared first. A null id or null
        // list then leaves its slot NULL instead of holding the previous entity's value.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        List<GiftValueBean> gift_value = entity.getGift_value();
        if (gift_value != null) {
            stmt.bindString(2, gift_valueConverter.convertToDatabaseValue(gift_value));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TalkFaceBean entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        List<GiftValueBean> gift_value = entity.getGift_value();
        if (gift_value != null) {
            stmt.bindString(2, gift_valueConverter.convertToDatabaseValue(gift_value));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key, at the first of this entity's columns. offset is 0 for a plain query
        // on this table and larger when other columns come first in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TalkFaceBean readEntity(Cursor cursor, int offset) {
        TalkFaceBean entity = new TalkFaceBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : gift_valueConverter.convertToEntityProperty(cursor.getString(offset + 1)) // gift_value
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TalkFaceBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGift_value(cursor.isNull(offset + 1) ? null : gift_valueConverter.convertToEntityProperty(cursor.getString(offset + 1)));
     }

    @Override
    protected final Long updateKeyAfterInsert(TalkFaceBean entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TalkFaceBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TalkFaceBean entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
