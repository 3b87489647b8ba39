/*
 * Stores UserData objects in a 31-column SQLite table: an auto-increment key, nineteen nullable
 * TEXT columns, two booleans and eight ints kept as INTEGER NOT NULL, and a list of DetailAdress
 * turned into TEXT by a Gson-based converter. The AbstractDao base class calls bindValues to fill
 * prepared insert and update statements, readKey and readEntity to turn cursor rows into objects,
 * and updateKeyAfterInsert to copy the new row id onto the entity. Position ties everything
 * together: Property ordinal n is cursor index offset + n and bind slot n + 1, and createTable
 * lists columns in that same order.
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
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.UserData.DetailAdress;

/**
 * DAO for table "USER_DATA".
 */
public class UserDataDao extends AbstractDao<UserData, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_DATA";

    /**
     * Properties of entity UserData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name. Only
         * _id is the primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Userid and Userloginid are both plain nullable text; no uniqueness is declared on either
         * column.
         */
        public final static Property Userid = new Property(1, String.class, "userid", false, "USERID");
        public final static Property Userloginid = new Property(2, String.class, "userloginid", false, "USERLOGINID");
        public final static Property Name_nike = new Property(3, String.class, "name_nike", false, "NAME_NIKE");
        public final static Property User_pic = new Property(4, String.class, "user_pic", false, "USER_PIC");
        public final static Property User_sex_addres = new Property(5, String.class, "user_sex_addres", false, "USER_SEX_ADDRES");
        public final static Property User_birthday = new Property(6, String.class, "user_birthday", false, "USER_BIRTHDAY");
        /**
         * User_city, like the other text fields, is nullable: no column except the primitives and
         * the key carries a constraint.
         */
        public final static Property User_city = new Property(7, String.class, "user_city", false, "USER_CITY");
        public final static Property User_job = new Property(8, String.class, "user_job", false, "USER_JOB");
        public final static Property User_interest = new Property(9, String.class, "user_interest", false, "USER_INTEREST");
        /**
         * The capital S in user_Signature becomes an extra underscore in the column name,
         * USER__SIGNATURE. Raw SQL must use that spelling, which referring to this Property
         * avoids.
         */
        public final static Property User_Signature = new Property(10, String.class, "user_Signature", false, "USER__SIGNATURE");
        /**
         * User_Sig_sound and User_Sig_void follow the same rule, giving USER__SIG_SOUND and
         * USER__SIG_VOID.
         */
        public final static Property User_Sig_sound = new Property(11, String.class, "user_Sig_sound", false, "USER__SIG_SOUND");
        public final static Property User_Sig_void = new Property(12, String.class, "user_Sig_void", false, "USER__SIG_VOID");
        public final static Property User_true_name = new Property(13, String.class, "user_true_name", false, "USER_TRUE_NAME");
        public final static Property User_employ_frame = new Property(14, String.class, "user_employ_frame", false, "USER_EMPLOY_FRAME");
        public final static Property User_vip_pic_addres = new Property(15, String.class, "user_vip_pic_addres", false, "USER_VIP_PIC_ADDRES");
        /**
         * User_charm and User_treasure are text while their level numbers further down are ints,
         * so sorting by these two compares strings, with "10" coming before "9".
         */
        public final static Property User_charm = new Property(16, String.class, "user_charm", false, "USER_CHARM");
        public final static Property User_charm_lev_addres = new Property(17, String.class, "user_charm_lev_addres", false, "USER_CHARM_LEV_ADDRES");
        public final static Property User_treasure = new Property(18, String.class, "user_treasure", false, "USER_TREASURE");
        public final static Property User_treasure_lev_addres = new Property(19, String.class, "user_treasure_lev_addres", false, "USER_TREASURE_LEV_ADDRES");
        /**
         * User_sex is a boolean held as INTEGER 1 or 0, separate from the User_sex_addres text
         * column above.
         */
        public final static Property User_sex = new Property(20, boolean.class, "user_sex", false, "USER_SEX");
        /**
         * The two level numbers are primitive ints, so each row always has a value for them: 0
         * when the Java field was never set.
         */
        public final static Property User_charm_lev_number = new Property(21, int.class, "user_charm_lev_number", false, "USER_CHARM_LEV_NUMBER");
        public final static Property User_treasure_lev_number = new Property(22, int.class, "user_treasure_lev_number", false, "USER_TREASURE_LEV_NUMBER");
        /**
         * Audi_Authentication also maps to a double-underscore column, AUDI__AUTHENTICATION,
         * because of its capital A.
         */
        public final static Property Audi_Authentication = new Property(23, int.class, "audi_Authentication", false, "AUDI__AUTHENTICATION");
        /**
         * Audi_bank is an int, not a boolean, so it can hold values other than 0 and 1.
         */
        public final static Property Audi_bank = new Property(24, int.class, "audi_bank", false, "AUDI_BANK");
        /**
         * User_push_bit is the second boolean column; like User_sex it is stored as 1 or 0 and is
         * NOT NULL.
         */
        public final static Property User_push_bit = new Property(25, boolean.class, "user_push_bit", false, "USER_PUSH_BIT");
        /**
         * Attention through Comebrow are primitive ints, each in an INTEGER NOT NULL column read
         * without a null check.
         */
        public final static Property Attention = new Property(26, int.class, "attention", false, "ATTENTION");
        public final static Property Fans = new Property(27, int.class, "fans", false, "FANS");
        public final static Property Brow = new Property(28, int.class, "brow", false, "BROW");
        public final static Property Comebrow = new Property(29, int.class, "comebrow", false, "COMEBROW");
        /**
         * User_detail is declared String because the column holds the converter's text; the entity
         * field itself is a List of DetailAdress.
         */
        public final static Property User_detail = new Property(30, String.class, "user_detail", false, "USER_DETAIL");
    }

    /**
     * The anonymous TypeToken subclass preserves List<DetailAdress> past erasure so the converter
     * can rebuild typed list elements. The converter turns the list into the string bound to slot
     * 31 and parses column offset + 30 on reads.
     */
    private final GsonPropertyConverter<List<DetailAdress>> user_detailConverter = new GsonPropertyConverter<>(new TypeToken<List<DetailAdress>>() {}.getType());

    /**
     * Either constructor only forwards to AbstractDao; the session variant passes the DaoSession
     * along with the table config.
     */
    public UserDataDao(DaoConfig config) {
        super(config);
    }

    public UserDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true the table is created only if missing; with false an existing table
        // makes SQLite raise an error. Primitive-backed columns carry NOT NULL, and nothing else
        // constrains the data beyond the AUTOINCREMENT key. Column order here must match the
        // Properties ordinals, since the reads use fixed positions.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USERID\" TEXT ," + // 1: userid
                "\"USERLOGINID\" TEXT ," + // 2: userloginid
                "\"NAME_NIKE\" TEXT ," + // 3: name_nike
                "\"USER_PIC\" TEXT ," + // 4: user_pic
                "\"USER_SEX_ADDRES\" TEXT ," + // 5: user_sex_addres
                "\"USER_BIRTHDAY\" TEXT ," + // 6: user_birthday
                "\"USER_CITY\" TEXT ," + // 7: user_city
                "\"USER_JOB\" TEXT ," + // 8: user_job
                "\"USER_INTEREST\" TEXT ," + // 9: user_interest
                "\"USER__SIGNATURE\" TEXT ," + // 10: user_Signature
                "\"USER__SIG_SOUND\" TEXT ," + // 11: user_Sig_sound
                "\"USER__SIG_VOID\" TEXT ," + // 12: user_Sig_void
                "\"USER_TRUE_NAME\" TEXT ," + // 13: user_true_name
                "\"USER_EMPLOY_FRAME\" TEXT ," + // 14: user_employ_frame
                "\"USER_VIP_PIC_ADDRES\" TEXT ," + // 15: user_vip_pic_addres
                "\"USER_CHARM\" TEXT ," + // 16: user_charm
                "\"USER_CHARM_LEV_ADDRES\" TEXT ," + // 17: user_charm_lev_addres
                "\"USER_TREASURE\" TEXT ," + // 18: user_treasure
                "\"USER_TREASURE_LEV_ADDRES\" TEXT ," + // 19: user_treasure_lev_addres
                "\"USER_SEX\" INTEGER NOT NULL ," + // 20: user_sex
                "\"USER_CHARM_LEV_NUMBER\" INTEGER NOT NULL ," + // 21: user_charm_lev_number
                "\"USER_TREASURE_LEV_NUMBER\" INTEGER NOT NULL ," + // 22: user_treasure_lev_number
                "\"AUDI__AUTHENTICATION\" INTEGER NOT NULL ," + // 23: audi_Authentication
                "\"AUDI_BANK\" INTEGER NOT NULL ," + // 24: audi_bank
                "\"USER_PUSH_BIT\" INTEGER NOT NULL ," + // 25: user_push_bit
                "\"ATTENTION\" INTEGER NOT NULL ," + // 26: attention
                "\"FANS\" INTEGER NOT NULL ," + // 27: fans
                "\"BROW\" INTEGER NOT NULL ," + // 28: brow
                "\"COMEBROW\" INTEGER NOT NULL ," + // 29: comebrow
                "\"USER_DETAIL\" TEXT );"); // 30: user_detail
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The IF EXISTS form turns dropping a missing table into a no-op instead of an SQLite
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserData entity) {
        // The statement is reused for each entity. Clearing it first means each null string or
        // null list skipped below is written as NULL, not left over from the previous entity.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null id stays unbound, letting AUTOINCREMENT pick the key that updateKeyAfterInsert
        // later writes back.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String userid = entity.getUserid();
        if (userid != null) {
            // Each nullable string follows the same pattern: bind when present, otherwise leave
            // the cleared slot NULL.
            stmt.bindString(2, userid);
        }

        String userloginid = entity.getUserloginid();
        if (userloginid != null) {
            stmt.bindString(3, userloginid);
        }

        String name_nike = entity.getName_nike();
        if (name_nike != null) {
            stmt.bindString(4, name_nike);
        }

        String user_pic = entity.getUser_pic();
        if (user_pic != null) {
            stmt.bindString(5, user_pic);
        }

        String user_sex_addres = entity.getUser_sex_addres();
        if (user_sex_addres != null) {
            stmt.bindString(6, user_sex_addres);
        }

        String user_birthday = entity.getUser_birthday();
        if (user_birthday != null) {
            stmt.bindString(7, user_birthday);
        }

        String user_city = entity.getUser_city();
        if (user_city != null) {
            stmt.bindString(8, user_city);
        }

        String user_job = entity.getUser_job();
        if (user_job != null) {
            stmt.bindString(9, user_job);
        }

        String user_interest = entity.getUser_interest();
        if (user_interest != null) {
            stmt.bindString(10, user_interest);
        }

        String user_Signature = entity.getUser_Signature();
        if (user_Signature != null) {
            // Slot numbers run one ahead of ordinals: user_Signature is ordinal 10 and binds at
            // 11.
            stmt.bindString(11, user_Signature);
        }

        String user_Sig_sound = entity.getUser_Sig_sound();
        if (user_Sig_sound != null) {
            stmt.bindString(12, user_Sig_sound);
        }

        String user_Sig_void = entity.getUser_Sig_void();
        if (user_Sig_void != null) {
            stmt.bindString(13, user_Sig_void);
        }

        String user_true_name = entity.getUser_true_name();
        if (user_true_name != null) {
            stmt.bindString(14, user_true_name);
        }

        String user_employ_frame = entity.getUser_employ_frame();
        if (user_employ_frame != null) {
            stmt.bindString(15, user_employ_frame);
        }

        String user_vip_pic_addres = entity.getUser_vip_pic_addres();
        if (user_vip_pic_addres != null) {
            stmt.bindString(16, user_vip_pic_addres);
        }

        String user_charm = entity.getUser_charm();
        if (user_charm != null) {
            stmt.bindString(17, user_charm);
        }

        String user_charm_lev_addres = entity.getUser_charm_lev_addres();
        if (user_charm_lev_addres != null) {
            stmt.bindString(18, user_charm_lev_addres);
        }

        String user_treasure = entity.getUser_treasure();
        if (user_treasure != null) {
            stmt.bindString(19, user_treasure);
        }

        String user_treasure_lev_addres = entity.getUser_treasure_lev_addres();
        if (user_treasure_lev_addres != null) {
            // user_treasure_lev_addres at slot 20 is the last nullable string before the block of
            // primitives.
            stmt.bindString(20, user_treasure_lev_addres);
        }
        // From here to slot 30 every value is primitive, so each is bound unconditionally;
        // booleans become 1 or 0.
        stmt.bindLong(21, entity.getUser_sex() ? 1L: 0L);
        // int getters such as getUser_charm_lev_number widen to long for bindLong, so any int
        // fits, and getInt narrows the value back on read.
        stmt.bindLong(22, entity.getUser_charm_lev_number());
        stmt.bindLong(23, entity.getUser_treasure_lev_number());
        stmt.bindLong(24, entity.getAudi_Authentication());
        stmt.bindLong(25, entity.getAudi_bank());
        // user_push_bit goes to slot 26 as 1 or 0, and the remaining four ints fill slots 27 to
        // 30.
        stmt.bindLong(26, entity.getUser_push_bit() ? 1L: 0L);
        stmt.bindLong(27, entity.getAttention());
        stmt.bindLong(28, entity.getFans());
        stmt.bindLong(29, entity.getBrow());
        stmt.bindLong(30, entity.getComebrow());

        // user_detail is the only value that is neither primitive nor String; it reaches the
        // statement only through the converter.
        List<DetailAdress> user_detail = entity.getUser_detail();
        if (user_detail != null) {
            // Slot 31, the last, is user_detail's ordinal 30 plus one. The converter supplies the
            // string, and a null list leaves the slot NULL.
            stmt.bindString(31, user_detailConverter.convertToDatabaseValue(user_detail));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserData entity) {
        // Mirror of the DatabaseStatement overload for a raw SQLiteStatement; any column change
        // must be made in both, with identical slot numbers.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }

        String userloginid = entity.getUserloginid();
        if (userloginid != null) {
            stmt.bindString(3, userloginid);
        }

        String name_nike = entity.getName_nike();
        if (name_nike != null) {
            stmt.bindString(4, name_nike);
        }

        String user_pic = entity.getUser_pic();
        if (user_pic != null) {
            stmt.bindString(5, user_pic);
        }

        String user_sex_addres = entity.getUser_sex_addres();
        if (user_sex_addres != null) {
            stmt.bindString(6, user_sex_addres);
        }

        String user_birthday = entity.getUser_birthday();
        if (user_birthday != null) {
            stmt.bindString(7, user_birthday);
        }

        String user_city = entity.getUser_city();
        if (user_city != null) {
            stmt.bindString(8, user_city);
        }

        String user_job = entity.getUser_job();
        if (user_job != null) {
            stmt.bindString(9, user_job);
        }

        String user_interest = entity.getUser_interest();
        if (user_interest != null) {
            stmt.bindString(10, user_interest);
        }

        String user_Signature = entity.getUser_Signature();
        if (user_Signature != null) {
            stmt.bindString(11, user_Signature);
        }

        String user_Sig_sound = entity.getUser_Sig_sound();
        if (user_Sig_sound != null) {
            stmt.bindString(12, user_Sig_sound);
        }

        String user_Sig_void = entity.getUser_Sig_void();
        if (user_Sig_void != null) {
            stmt.bindString(13, user_Sig_void);
        }

        String user_true_name = entity.getUser_true_name();
        if (user_true_name != null) {
            stmt.bindString(14, user_true_name);
        }

        String user_employ_frame = entity.getUser_employ_frame();
        if (user_employ_frame != null) {
            stmt.bindString(15, user_employ_frame);
        }

        String user_vip_pic_addres = entity.getUser_vip_pic_addres();
        if (user_vip_pic_addres != null) {
            stmt.bindString(16, user_vip_pic_addres);
        }

        String user_charm = entity.getUser_charm();
        if (user_charm != null) {
            stmt.bindString(17, user_charm);
        }

        String user_charm_lev_addres = entity.getUser_charm_lev_addres();
        if (user_charm_lev_addres != null) {
            stmt.bindString(18, user_charm_lev_addres);
        }

        String user_treasure = entity.getUser_treasure();
        if (user_treasure != null) {
            stmt.bindString(19, user_treasure);
        }

        String user_treasure_lev_addres = entity.getUser_treasure_lev_addres();
        if (user_treasure_lev_addres != null) {
            stmt.bindString(20, user_treasure_lev_addres);
        }
        // The booleans at slots 21 and 26 are encoded as 1 or 0, exactly as in the other overload.
        stmt.bindLong(21, entity.getUser_sex() ? 1L: 0L);
        stmt.bindLong(22, entity.getUser_charm_lev_number());
        stmt.bindLong(23, entity.getUser_treasure_lev_number());
        stmt.bindLong(24, entity.getAudi_Authentication());
        stmt.bindLong(25, entity.getAudi_bank());
        stmt.bindLong(26, entity.getUser_push_bit() ? 1L: 0L);
        stmt.bindLong(27, entity.getAttention());
        stmt.bindLong(28, entity.getFans());
        stmt.bindLong(29, entity.getBrow());
        stmt.bindLong(30, entity.getComebrow());

        List<DetailAdress> user_detail = entity.getUser_detail();
        if (user_detail != null) {
            // In this overload too, a null list is skipped and stays NULL after clearBindings.
            stmt.bindString(31, user_detailConverter.convertToDatabaseValue(user_detail));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where UserData's columns begin in the cursor, so the key is at offset + 0,
        // which is 0 for a query on this table alone.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserData readEntity(Cursor cursor, int offset) {
        // Arguments go to the UserData constructor strictly in column order, 31 of them; with
        // offset 2, for instance, user_sex is read from cursor index 22 and user_detail from 32.
        // Primitive columns are read without an isNull test because createTable declares them NOT
        // NULL.
        UserData entity = new UserData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userloginid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name_nike
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // user_pic
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // user_sex_addres
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // user_birthday
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // user_city
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // user_job
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // user_interest
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // user_Signature
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // user_Sig_sound
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // user_Sig_void
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // user_true_name
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // user_employ_frame
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // user_vip_pic_addres
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // user_charm
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // user_charm_lev_addres
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // user_treasure
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // user_treasure_lev_addres
            cursor.getShort(offset + 20) != 0, // user_sex
            cursor.getInt(offset + 21), // user_charm_lev_number
            cursor.getInt(offset + 22), // user_treasure_lev_number
            cursor.getInt(offset + 23), // audi_Authentication
            cursor.getInt(offset + 24), // audi_bank
            cursor.getShort(offset + 25) != 0, // user_push_bit
            cursor.getInt(offset + 26), // attention
            cursor.getInt(offset + 27), // fans
            cursor.getInt(offset + 28), // brow
            cursor.getInt(offset + 29), // comebrow
            cursor.isNull(offset + 30) ? null : user_detailConverter.convertToEntityProperty(cursor.getString(offset + 30)) // user_detail
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserData entity, int offset) {
        // Refills an existing UserData from a row with the same index mapping as the constructor
        // call. It replaces every field and sets null wherever the cell is NULL.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Text columns map NULL to null; they do not substitute empty strings.
        entity.setUserid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserloginid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName_nike(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUser_pic(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUser_sex_addres(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUser_birthday(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUser_city(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUser_job(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUser_interest(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUser_Signature(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUser_Sig_sound(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUser_Sig_void(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUser_true_name(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUser_employ_frame(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUser_vip_pic_addres(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUser_charm(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUser_charm_lev_addres(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUser_treasure(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUser_treasure_lev_addres(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // getShort(...) != 0 restores the boolean; any nonzero stored value reads as true.
        entity.setUser_sex(cursor.getShort(offset + 20) != 0);
        // Int columns are read with getInt directly. NOT NULL guarantees a value, and getInt
        // returns the int bound earlier through bindLong.
        entity.setUser_charm_lev_number(cursor.getInt(offset + 21));
        entity.setUser_treasure_lev_number(cursor.getInt(offset + 22));
        entity.setAudi_Authentication(cursor.getInt(offset + 23));
        entity.setAudi_bank(cursor.getInt(offset + 24));
        // user_push_bit at index offset + 25 uses the same nonzero test.
        entity.setUser_push_bit(cursor.getShort(offset + 25) != 0);
        entity.setAttention(cursor.getInt(offset + 26));
        entity.setFans(cursor.getInt(offset + 27));
        entity.setBrow(cursor.getInt(offset + 28));
        entity.setComebrow(cursor.getInt(offset + 29));
        // The converter runs only on non-NULL text; a NULL cell gives a null list rather than an
        // empty one.
        entity.setUser_detail(cursor.isNull(offset + 30) ? null : user_detailConverter.convertToEntityProperty(cursor.getString(offset + 30)));
     }

    @Override
    protected final Long updateKeyAfterInsert(UserData entity, long rowId) {
        // Writes the row id SQLite assigned onto the entity and returns it as the key, so the same
        // object can then be updated or deleted by id.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserData entity) {
        // A null entity yields null, as does an entity whose id is still unset.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserData entity) {
        // True once _id is set, whether by the caller or after insert.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True tells the base class that UserData objects may be written to, which matches
        // updateKeyAfterInsert setting their id.
        return true;
    }

}
