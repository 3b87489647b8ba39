/*
 * Maps RecentConnectNews objects to the 17-column RECENT_CONNECT_NEWS table for greenDAO. The
 * columns are a nullable autoincrement key, fourteen nullable TEXT columns, and two NOT NULL
 * INTEGER columns for latestSendMillsecs and unReadCount. createTable and dropTable manage the
 * schema, the two bindValues overloads copy an entity into a prepared statement, and readKey and
 * readEntity rebuild keys and objects from a cursor row. Properties ordinals, the CREATE column
 * order, the 1-based bind positions and the cursor offsets all follow one order, 0 to 16, and must
 * be changed together. At every step, the two primitive fields are handled differently from the
 * rest.
 */
package com.bralaren.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.elderix.tutuyue.bean.RecentConnectNews;

/**
 * DAO for table "RECENT_CONNECT_NEWS".
 */
public class RecentConnectNewsDao extends AbstractDao<RecentConnectNews, Long> {

    /**
     * Same name as the quoted literal in createTable and dropTable. Those strings repeat it rather
     * than use this constant, so a rename has to change all three.
     */
    public static final String TABLENAME = "RECENT_CONNECT_NEWS";

    /**
     * Properties of entity RecentConnectNews.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name.
         * isRedName and giftCount are declared String and stored as TEXT, so they are written and
         * read back as text whatever they hold.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property UserSendId = new Property(1, String.class, "userSendId", false, "USER_SEND_ID");
        public final static Property CurrentUserId = new Property(2, String.class, "currentUserId", false, "CURRENT_USER_ID");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property HeadUrl = new Property(4, String.class, "headUrl", false, "HEAD_URL");
        public final static Property HeadFrameUrl = new Property(5, String.class, "headFrameUrl", false, "HEAD_FRAME_URL");
        public final static Property HonourableUrl = new Property(6, String.class, "honourableUrl", false, "HONOURABLE_URL");
        public final static Property OtherTip = new Property(7, String.class, "otherTip", false, "OTHER_TIP");
        public final static Property IsRedName = new Property(8, String.class, "isRedName", false, "IS_RED_NAME");
        public final static Property Cmd = new Property(9, String.class, "cmd", false, "CMD");
        public final static Property GiftCount = new Property(10, String.class, "giftCount", false, "GIFT_COUNT");
        public final static Property LatestSendContent = new Property(11, String.class, "latestSendContent", false, "LATEST_SEND_CONTENT");
        public final static Property LatestSendTime = new Property(12, String.class, "latestSendTime", false, "LATEST_SEND_TIME");
        /**
         * latestSendMillsecs and unReadCount are the only primitive types here, long and int. That
         * is why their columns are NOT NULL and why they are always bound and read without a null
         * check.
         */
        public final static Property LatestSendMillsecs = new Property(13, long.class, "latestSendMillsecs", false, "LATEST_SEND_MILLSECS");
        public final static Property UnReadCount = new Property(14, int.class, "unReadCount", false, "UN_READ_COUNT");
        public final static Property RedPacDesc = new Property(15, String.class, "redPacDesc", false, "RED_PAC_DESC");
        public final static Property RedPacID = new Property(16, String.class, "redPacID", false, "RED_PAC_ID");
    }

    public RecentConnectNewsDao(DaoConfig config) {
        super(config);
    }

    public RecentConnectNewsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without IF NOT EXISTS this fails if the table already exists. A NULL _id makes SQLite
        // assign the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"RECENT_CONNECT_NEWS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USER_SEND_ID\" TEXT ," + // 1: userSendId
                "\"CURRENT_USER_ID\" TEXT ," + // 2: currentUserId
                "\"USER_NAME\" TEXT ," + // 3: userName
                "\"HEAD_URL\" TEXT ," + // 4: headUrl
                "\"HEAD_FRAME_URL\" TEXT ," + // 5: headFrameUrl
                "\"HONOURABLE_URL\" TEXT ," + // 6: honourableUrl
                "\"OTHER_TIP\" TEXT ," + // 7: otherTip
                "\"IS_RED_NAME\" TEXT ," + // 8: isRedName
                "\"CMD\" TEXT ," + // 9: cmd
                "\"GIFT_COUNT\" TEXT ," + // 10: giftCount
                "\"LATEST_SEND_CONTENT\" TEXT ," + // 11: latestSendContent
                "\"LATEST_SEND_TIME\" TEXT ," + // 12: latestSendTime
                "\"LATEST_SEND_MILLSECS\" INTEGER NOT NULL ," + // 13: latestSendMillsecs
                "\"UN_READ_COUNT\" INTEGER NOT NULL ," + // 14: unReadCount
                "\"RED_PAC_DESC\" TEXT ," + // 15: redPacDesc
                "\"RED_PAC_ID\" TEXT );"); // 16: redPacID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS this fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECENT_CONNECT_NEWS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecentConnectNews entity) {
        // Nullable strings are skipped rather than bound, so clearing first leaves them NULL.
        // Without it, a reused statement would keep the previous entity's text in any slot this
        // entity leaves empty.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            // Bind positions are the Property ordinal plus one. A null _id stays NULL so the
            // database picks the key.
            stmt.bindLong(1, _id);
        }

        String userSendId = entity.getUserSendId();
        if (userSendId != null) {
            stmt.bindString(2, userSendId);
        }

        String currentUserId = entity.getCurrentUserId();
        if (currentUserId != null) {
            stmt.bindString(3, currentUserId);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }

        String headUrl = entity.getHeadUrl();
        if (headUrl != null) {
            stmt.bindString(5, headUrl);
        }

        String headFrameUrl = entity.getHeadFrameUrl();
        if (headFrameUrl != null) {
            stmt.bindString(6, headFrameUrl);
        }

        String honourableUrl = entity.getHonourableUrl();
        if (honourableUrl != null) {
            stmt.bindString(7, honourableUrl);
        }

        String otherTip = entity.getOtherTip();
        if (otherTip != null) {
            stmt.bindString(8, otherTip);
        }

        String isRedName = entity.getIsRedName();
        if (isRedName != null) {
            stmt.bindString(9, isRedName);
        }

        String cmd = entity.getCmd();
        if (cmd != null) {
            stmt.bindString(10, cmd);
        }

        String giftCount = entity.getGiftCount();
        if (giftCount != null) {
            stmt.bindString(11, giftCount);
        }

        String latestSendContent = entity.getLatestSendContent();
        if (latestSendContent != null) {
            stmt.bindString(12, latestSendContent);
        }

        String latestSendTime = entity.getLatestSendTime();
        if (latestSendTime != null) {
            stmt.bindString(13, latestSendTime);
        }
        // The two primitives are bound with no null check, since a long or int cannot be null, and
        // bindLong widens unReadCount to long. They sit at positions 14 and 15 between the
        // strings, so inserting a column before them shifts these indexes too.
        stmt.bindLong(14, entity.getLatestSendMillsecs());
        stmt.bindLong(15, entity.getUnReadCount());

        String redPacDesc = entity.getRedPacDesc();
        if (redPacDesc != null) {
            stmt.bindString(16, redPacDesc);
        }

        String redPacID = entity.getRedPacID();
        if (redPacID != null) {
            stmt.bindString(17, redPacID);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecentConnectNews entity) {
        // Copy of the DatabaseStatement overload for a raw Android SQLiteStatement. Any change to
        // one must be made to the other.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String userSendId = entity.getUserSendId();
        if (userSendId != null) {
            stmt.bindString(2, userSendId);
        }

        String currentUserId = entity.getCurrentUserId();
        if (currentUserId != null) {
            stmt.bindString(3, currentUserId);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }

        String headUrl = entity.getHeadUrl();
        if (headUrl != null) {
            stmt.bindString(5, headUrl);
        }

        String headFrameUrl = entity.getHeadFrameUrl();
        if (headFrameUrl != null) {
            stmt.bindString(6, headFrameUrl);
        }

        String honourableUrl = entity.getHonourableUrl();
        if (honourableUrl != null) {
            stmt.bindString(7, honourableUrl);
        }

        String otherTip = entity.getOtherTip();
        if (otherTip != null) {
            stmt.bindString(8, otherTip);
        }

        String isRedName = entity.getIsRedName();
        if (isRedName != null) {
            stmt.bindString(9, isRedName);
        }

        String cmd = entity.getCmd();
        if (cmd != null) {
            stmt.bindString(10, cmd);
        }

        String giftCount = entity.getGiftCount();
        if (giftCount != null) {
            stmt.bindString(11, giftCount);
        }

        String latestSendContent = entity.getLatestSendContent();
        if (latestSendContent != null) {
            stmt.bindString(12, latestSendContent);
        }

        String latestSendTime = entity.getLatestSendTime();
        if (latestSendTime != null) {
            stmt.bindString(13, latestSendTime);
        }
        stmt.bindLong(14, entity.getLatestSendMillsecs());
        stmt.bindLong(15, entity.getUnReadCount());

        String redPacDesc = entity.getRedPacDesc();
        if (redPacDesc != null) {
            stmt.bindString(16, redPacDesc);
        }

        String redPacID = entity.getRedPacID();
        if (redPacID != null) {
            stmt.bindString(17, redPacID);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key column, returning null rather than 0 for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RecentConnectNews readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so with offset 0,
        // userName comes from column 3 and redPacID from column 16. Each nullable column is
        // checked with isNull so NULL becomes a Java null. latestSendMillsecs and unReadCount are
        // read directly with getLong and getInt, relying on their NOT NULL columns.
        RecentConnectNews entity = new RecentConnectNews( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userSendId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // currentUserId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // headUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // headFrameUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // honourableUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // otherTip
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // isRedName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cmd
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // giftCount
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // latestSendContent
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // latestSendTime
            cursor.getLong(offset + 13), // latestSendMillsecs
            cursor.getInt(offset + 14), // unReadCount
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // redPacDesc
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // redPacID
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RecentConnectNews entity, int offset) {
        // Overwrites every field of an existing object using the same offsets as the constructor
        // form. A NULL string column clears the field to null rather than leaving its old value.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserSendId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCurrentUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHeadUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHeadFrameUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHonourableUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOtherTip(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsRedName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCmd(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGiftCount(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLatestSendContent(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLatestSendTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // No null check here, because these NOT NULL columns always hold a number to read.
        entity.setLatestSendMillsecs(cursor.getLong(offset + 13));
        entity.setUnReadCount(cursor.getInt(offset + 14));
        entity.setRedPacDesc(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRedPacID(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }

    @Override
    protected final Long updateKeyAfterInsert(RecentConnectNews entity, long rowId) {
        // Copies the database-assigned row id into the entity. An entity inserted with a null _id
        // that received row 7 now reports _id 7, and getKey and hasKey see it.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RecentConnectNews entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecentConnectNews entity) {
        // Unlike getKey, this dereferences entity, so callers must pass a non-null object.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
