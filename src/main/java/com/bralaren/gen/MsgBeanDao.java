/*
 * Persists MsgBean message records in a 25-column table and rebuilds them from query results,
 * through the hooks greenDAO's AbstractDao calls. On insert or update the base class hands a
 * statement to bindValues, which fills parameter positions 1 to 25 in column order. On a query it
 * calls readEntity, which reads the same columns from the cursor starting at an offset, and after
 * an insert it passes the new row id to updateKeyAfterInsert. Text fields map to nullable TEXT
 * columns, while the two int fields and the three flags map to NOT NULL INTEGER columns. The
 * Properties ordinals, the createTable column list, the bind indices and both readEntity methods
 * share one order, so a column change must be made in all of them.
 */
package com.bralaren.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.elderix.tutuyue.bean.MsgBean;

/**
 * DAO for table "MSG_BEAN".
 */
public class MsgBeanDao extends AbstractDao<MsgBean, Long> {

    public static final String TABLENAME = "MSG_BEAN";

    /**
     * Properties of entity MsgBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is the column's position in the table, cursor index offset + n and bind index
         * n + 1; the true flag on _id marks the primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property UserSendId = new Property(1, String.class, "userSendId", false, "USER_SEND_ID");
        public final static Property CurrentUserId = new Property(2, String.class, "currentUserId", false, "CURRENT_USER_ID");
        public final static Property Uid = new Property(3, String.class, "uid", false, "UID");
        public final static Property UserName = new Property(4, String.class, "userName", false, "USER_NAME");
        public final static Property HeadUrl = new Property(5, String.class, "headUrl", false, "HEAD_URL");
        public final static Property HeadFrameUrl = new Property(6, String.class, "headFrameUrl", false, "HEAD_FRAME_URL");
        public final static Property HonourableUrl = new Property(7, String.class, "honourableUrl", false, "HONOURABLE_URL");
        public final static Property OtherTip = new Property(8, String.class, "otherTip", false, "OTHER_TIP");
        /**
         * isRedName is declared as a String, so it is stored as nullable TEXT and takes the
         * null-checked string path in binding and reading, not the 1 or 0 flag encoding.
         */
        public final static Property IsRedName = new Property(9, String.class, "isRedName", false, "IS_RED_NAME");
        public final static Property Content = new Property(10, String.class, "content", false, "CONTENT");
        /**
         * int.class marks a primitive field; its column is NOT NULL and is bound on every call
         * without a null check.
         */
        public final static Property NewsType = new Property(11, int.class, "newsType", false, "NEWS_TYPE");
        public final static Property SendTime = new Property(12, String.class, "sendTime", false, "SEND_TIME");
        /**
         * The boolean properties are stored as INTEGER columns holding 1 or 0.
         */
        public final static Property IsRead = new Property(13, boolean.class, "isRead", false, "IS_READ");
        public final static Property IsSelf = new Property(14, boolean.class, "isSelf", false, "IS_SELF");
        public final static Property IsShow = new Property(15, boolean.class, "isShow", false, "IS_SHOW");
        public final static Property Result = new Property(16, String.class, "result", false, "RESULT");
        public final static Property GiftName = new Property(17, String.class, "giftName", false, "GIFT_NAME");
        public final static Property GiftPic = new Property(18, String.class, "giftPic", false, "GIFT_PIC");
        public final static Property GiftEffect = new Property(19, String.class, "giftEffect", false, "GIFT_EFFECT");
        public final static Property GiftCount = new Property(20, String.class, "giftCount", false, "GIFT_COUNT");
        public final static Property GiftRecName = new Property(21, String.class, "giftRecName", false, "GIFT_REC_NAME");
        public final static Property RedPacDesc = new Property(22, String.class, "redPacDesc", false, "RED_PAC_DESC");
        public final static Property RedPacID = new Property(23, String.class, "redPacID", false, "RED_PAC_ID");
        /**
         * The last column: ordinal 24, bound at position 25 and read from offset + 24.
         */
        public final static Property RedPacketState = new Property(24, int.class, "redPacketState", false, "RED_PACKET_STATE");
    }

    /**
     * The DaoConfig passed to AbstractDao carries the table and column metadata the base class
     * builds its statements from.
     */
    public MsgBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also passes the owning DaoSession on to the base class.
     */
    public MsgBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing; with false,
        // SQLite fails because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USER_SEND_ID\" TEXT ," + // 1: userSendId
                "\"CURRENT_USER_ID\" TEXT ," + // 2: currentUserId
                "\"UID\" TEXT ," + // 3: uid
                "\"USER_NAME\" TEXT ," + // 4: userName
                "\"HEAD_URL\" TEXT ," + // 5: headUrl
                "\"HEAD_FRAME_URL\" TEXT ," + // 6: headFrameUrl
                "\"HONOURABLE_URL\" TEXT ," + // 7: honourableUrl
                "\"OTHER_TIP\" TEXT ," + // 8: otherTip
                "\"IS_RED_NAME\" TEXT ," + // 9: isRedName
                "\"CONTENT\" TEXT ," + // 10: content
                "\"NEWS_TYPE\" INTEGER NOT NULL ," + // 11: newsType
                "\"SEND_TIME\" TEXT ," + // 12: sendTime
                "\"IS_READ\" INTEGER NOT NULL ," + // 13: isRead
                "\"IS_SELF\" INTEGER NOT NULL ," + // 14: isSelf
                "\"IS_SHOW\" INTEGER NOT NULL ," + // 15: isShow
                "\"RESULT\" TEXT ," + // 16: result
                "\"GIFT_NAME\" TEXT ," + // 17: giftName
                "\"GIFT_PIC\" TEXT ," + // 18: giftPic
                "\"GIFT_EFFECT\" TEXT ," + // 19: giftEffect
                "\"GIFT_COUNT\" TEXT ," + // 20: giftCount
                "\"GIFT_REC_NAME\" TEXT ," + // 21: giftRecName
                "\"RED_PAC_DESC\" TEXT ," + // 22: redPacDesc
                "\"RED_PAC_ID\" TEXT ," + // 23: redPacID
                "\"RED_PACKET_STATE\" INTEGER NOT NULL );"); // 24: redPacketState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgBean entity) {
        // The statement is reused between entities; clearing it makes each skipped null field bind
        // as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null id stays unbound, so on insert SQLite assigns the next row id for the INTEGER
        // PRIMARY KEY AUTOINCREMENT column.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        // Each text field follows the same pattern: bind it at its ordinal plus one when non-null,
        // otherwise leave the position as NULL.
        String userSendId = entity.getUserSendId();
        if (userSendId != null) {
            stmt.bindString(2, userSendId);
        }

        String currentUserId = entity.getCurrentUserId();
        if (currentUserId != null) {
            stmt.bindString(3, currentUserId);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(4, uid);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }

        String headUrl = entity.getHeadUrl();
        if (headUrl != null) {
            stmt.bindString(6, headUrl);
        }

        String headFrameUrl = entity.getHeadFrameUrl();
        if (headFrameUrl != null) {
            stmt.bindString(7, headFrameUrl);
        }

        String honourableUrl = entity.getHonourableUrl();
        if (honourableUrl != null) {
            stmt.bindString(8, honourableUrl);
        }

        String otherTip = entity.getOtherTip();
        if (otherTip != null) {
            stmt.bindString(9, otherTip);
        }

        // Bound as a string at position 10, matching its TEXT column.
        String isRedName = entity.getIsRedName();
        if (isRedName != null) {
            stmt.bindString(10, isRedName);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(11, content);
        }
        // newsType is a primitive int, so it is bound unconditionally and widened to long, e.g. 3
        // binds as 3L.
        stmt.bindLong(12, entity.getNewsType());

        String sendTime = entity.getSendTime();
        if (sendTime != null) {
            stmt.bindString(13, sendTime);
        }
        // The three flags become 1 or 0 so their NOT NULL columns never receive NULL; e.g. isRead
        // true, isSelf false and isShow true bind 1, 0 and 1 at positions 14 to 16.
        stmt.bindLong(14, entity.getIsRead() ? 1L: 0L);
        stmt.bindLong(15, entity.isSelf() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsShow() ? 1L: 0L);

        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(17, result);
        }

        String giftName = entity.getGiftName();
        if (giftName != null) {
            stmt.bindString(18, giftName);
        }

        String giftPic = entity.getGiftPic();
        if (giftPic != null) {
            stmt.bindString(19, giftPic);
        }

        String giftEffect = entity.getGiftEffect();
        if (giftEffect != null) {
            stmt.bindString(20, giftEffect);
        }

        String giftCount = entity.getGiftCount();
        if (giftCount != null) {
            stmt.bindString(21, giftCount);
        }

        String giftRecName = entity.getGiftRecName();
        if (giftRecName != null) {
            stmt.bindString(22, giftRecName);
        }

        String redPacDesc = entity.getRedPacDesc();
        if (redPacDesc != null) {
            stmt.bindString(23, redPacDesc);
        }

        String redPacID = entity.getRedPacID();
        if (redPacID != null) {
            stmt.bindString(24, redPacID);
        }
        // Position 25 because SQLite parameters start at 1 while the ordinal is 24; the int is
        // bound unconditionally, like newsType.
        stmt.bindLong(25, entity.getRedPacketState());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgBean entity) {
        // Performs the same binding on Android's own SQLiteStatement; both overloads must change
        // together whenever a column is added, removed or reordered.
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

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(4, uid);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }

        String headUrl = entity.getHeadUrl();
        if (headUrl != null) {
            stmt.bindString(6, headUrl);
        }

        String headFrameUrl = entity.getHeadFrameUrl();
        if (headFrameUrl != null) {
            stmt.bindString(7, headFrameUrl);
        }

        String honourableUrl = entity.getHonourableUrl();
        if (honourableUrl != null) {
            stmt.bindString(8, honourableUrl);
        }

        String otherTip = entity.getOtherTip();
        if (otherTip != null) {
            stmt.bindString(9, otherTip);
        }

        String isRedName = entity.getIsRedName();
        if (isRedName != null) {
            stmt.bindString(10, isRedName);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(11, content);
        }
        stmt.bindLong(12, entity.getNewsType());

        String sendTime = entity.getSendTime();
        if (sendTime != null) {
            stmt.bindString(13, sendTime);
        }
        // Same flag encoding as the other overload: 1 for true, 0 for false.
        stmt.bindLong(14, entity.getIsRead() ? 1L: 0L);
        stmt.bindLong(15, entity.isSelf() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsShow() ? 1L: 0L);

        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(17, result);
        }

        String giftName = entity.getGiftName();
        if (giftName != null) {
            stmt.bindString(18, giftName);
        }

        String giftPic = entity.getGiftPic();
        if (giftPic != null) {
            stmt.bindString(19, giftPic);
        }

        String giftEffect = entity.getGiftEffect();
        if (giftEffect != null) {
            stmt.bindString(20, giftEffect);
        }

        String giftCount = entity.getGiftCount();
        if (giftCount != null) {
            stmt.bindString(21, giftCount);
        }

        String giftRecName = entity.getGiftRecName();
        if (giftRecName != null) {
            stmt.bindString(22, giftRecName);
        }

        String redPacDesc = entity.getRedPacDesc();
        if (redPacDesc != null) {
            stmt.bindString(23, redPacDesc);
        }

        String redPacID = entity.getRedPacID();
        if (redPacID != null) {
            stmt.bindString(24, redPacID);
        }
        stmt.bindLong(25, entity.getRedPacketState());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, 0 for a plain query;
        // only the key at offset + 0 is read, and NULL becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MsgBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order and must match the order of MsgBean's 25-argument
        // constructor; text columns map NULL to null, while the int and flag columns are read
        // directly because they are NOT NULL.
        MsgBean entity = new MsgBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userSendId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // currentUserId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // headUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // headFrameUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // honourableUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // otherTip
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // isRedName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // content
            cursor.getInt(offset + 11), // newsType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sendTime
            cursor.getShort(offset + 13) != 0, // isRead
            cursor.getShort(offset + 14) != 0, // isSelf
            cursor.getShort(offset + 15) != 0, // isShow
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // result
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // giftName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // giftPic
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // giftEffect
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // giftCount
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // giftRecName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // redPacDesc
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // redPacID
            cursor.getInt(offset + 24) // redPacketState
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MsgBean entity, int offset) {
        // Refreshes an existing instance in place from the same columns, so the caller keeps the
        // same object rather than receiving a new one.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserSendId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCurrentUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHeadUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHeadFrameUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHonourableUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOtherTip(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsRedName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setContent(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // NEWS_TYPE is NOT NULL, so getInt reads it without a null check.
        entity.setNewsType(cursor.getInt(offset + 11));
        entity.setSendTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // A flag reads as true for any non-zero stored value; bindValues writes only 1 or 0, so a
        // row written here reads back unchanged.
        entity.setIsRead(cursor.getShort(offset + 13) != 0);
        entity.setIsSelf(cursor.getShort(offset + 14) != 0);
        entity.setIsShow(cursor.getShort(offset + 15) != 0);
        // The text columns after the flags keep the NULL-to-null mapping, at offsets 16 to 23.
        entity.setResult(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setGiftName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setGiftPic(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setGiftEffect(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setGiftCount(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setGiftRecName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setRedPacDesc(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setRedPacID(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // Like newsType, the last column is read as an int with no null check because it is NOT
        // NULL.
        entity.setRedPacketState(cursor.getInt(offset + 24));
     }

    @Override
    protected final Long updateKeyAfterInsert(MsgBean entity, long rowId) {
        // rowId is the id SQLite assigned to the new row; storing it on the entity lets later
        // update and delete calls address that row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MsgBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MsgBean entity) {
        // False while the entity carries no id, as for a message built in memory before its first
        // insert.
        return entity.get_id() != null;
    }

    /**
     * Returning true tells the base class that MsgBean instances may be changed in place, which
     * the setters used by readEntity(cursor, entity, offset) and updateKeyAfterInsert rely on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
