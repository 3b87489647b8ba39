/*
 * Sets up a greenDAO database for the app's stored entities. It creates or drops every entity
 * table in one pass and registers each DAO's configuration against schema version 40. Sessions are
 * then built from that registered configuration. The open helper creates the tables when the
 * database file is new, and its development subclass handles any version change by dropping and
 * recreating every table, so stored rows are lost on upgrade. The usual order is: open a helper,
 * get a writable Database, wrap it in a DaoMaster, then call newSession.
 */
package com.bralaren.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Handed to the open helper as the database version and to AbstractDaoMaster; raising it makes
     * Android call onUpgrade on existing installs, which in DevOpenHelper wipes every table.
     */
    public static final int SCHEMA_VERSION = 40;

    
    /**
     * Creates 33 tables by delegating to each DAO's static createTable and forwarding ifNotExists;
     * onCreate passes false because the database is empty at that point.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ActiDataBeanDao.createTable(db, ifNotExists);
        GiftExpBeanDao.createTable(db, ifNotExists);
        LoginStateBeanDao.createTable(db, ifNotExists);
        OrderStateBeanDao.createTable(db, ifNotExists);
        RoomPicBeanDao.createTable(db, ifNotExists);
        RoomTypeBeanDao.createTable(db, ifNotExists);
        SkillLevStateBeanDao.createTable(db, ifNotExists);
        TagAllBeanDao.createTable(db, ifNotExists);
        BegResponseDao.createTable(db, ifNotExists);
        CitiesDao.createTable(db, ifNotExists);
        GiftDao.createTable(db, ifNotExists);
        LoginBeanDao.createTable(db, ifNotExists);
        MsgBeanDao.createTable(db, ifNotExists);
        OrderNewsDao.createTable(db, ifNotExists);
        RecentConnectNewsDao.createTable(db, ifNotExists);
        RoomAdDao.createTable(db, ifNotExists);
        RoomTypeDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
        SiteinfoDao.createTable(db, ifNotExists);
        SysSignDataDao.createTable(db, ifNotExists);
        SystemNewsDao.createTable(db, ifNotExists);
        TalkFaceBeanDao.createTable(db, ifNotExists);
        TypeBeanDao.createTable(db, ifNotExists);
        UserDataDao.createTable(db, ifNotExists);
        ShopUserFrameResponseDao.createTable(db, ifNotExists);
        ShopUserResponseDao.createTable(db, ifNotExists);
        UserMedalBeanDao.createTable(db, ifNotExists);
        ActiMoneyDataDao.createTable(db, ifNotExists);
        TempLiveMessageDao.createTable(db, ifNotExists);
        SharePicBeanDao.createTable(db, ifNotExists);
        GameGiftDao.createTable(db, ifNotExists);
        BaoxiangDao.createTable(db, ifNotExists);
        SysGfitBoxBeanDao.createTable(db, ifNotExists);
    }
    
    /**
     * Covers the same 33 DAOs as createAllTables and the constructor; a DAO added to only one of
     * the three lists will not have its table created, dropped or reachable from a session.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        ActiDataBeanDao.dropTable(db, ifExists);
        GiftExpBeanDao.dropTable(db, ifExists);
        LoginStateBeanDao.dropTable(db, ifExists);
        OrderStateBeanDao.dropTable(db, ifExists);
        RoomPicBeanDao.dropTable(db, ifExists);
        RoomTypeBeanDao.dropTable(db, ifExists);
        SkillLevStateBeanDao.dropTable(db, ifExists);
        TagAllBeanDao.dropTable(db, ifExists);
        BegResponseDao.dropTable(db, ifExists);
        CitiesDao.dropTable(db, ifExists);
        GiftDao.dropTable(db, ifExists);
        LoginBeanDao.dropTable(db, ifExists);
        MsgBeanDao.dropTable(db, ifExists);
        OrderNewsDao.dropTable(db, ifExists);
        RecentConnectNewsDao.dropTable(db, ifExists);
        RoomAdDao.dropTable(db, ifExists);
        RoomTypeDao.dropTable(db, ifExists);
        SearchHistoryDao.dropTable(db, ifExists);
        SiteinfoDao.dropTable(db, ifExists);
        SysSignDataDao.dropTable(db, ifExists);
        SystemNewsDao.dropTable(db, ifExists);
        TalkFaceBeanDao.dropTable(db, ifExists);
        TypeBeanDao.dropTable(db, ifExists);
        UserDataDao.dropTable(db, ifExists);
        ShopUserFrameResponseDao.dropTable(db, ifExists);
        ShopUserResponseDao.dropTable(db, ifExists);
        UserMedalBeanDao.dropTable(db, ifExists);
        ActiMoneyDataDao.dropTable(db, ifExists);
        TempLiveMessageDao.dropTable(db, ifExists);
        SharePicBeanDao.dropTable(db, ifExists);
        GameGiftDao.dropTable(db, ifExists);
        BaoxiangDao.dropTable(db, ifExists);
        SysGfitBoxBeanDao.dropTable(db, ifExists);
    }
    
    
    /**
     * Opens, creating or upgrading as needed, the named database file through DevOpenHelper, so a
     * version change here drops all stored data; the returned session uses session-scoped
     * identity.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    /**
     * Wraps a raw Android SQLiteDatabase in greenDAO's StandardDatabase adapter, then delegates to
     * the Database constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    /**
     * registerDaoClass builds a DaoConfig for each DAO into daoConfigMap, which both newSession
     * overloads pass to DaoSession; a DAO not registered here cannot be obtained from a session.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ActiDataBeanDao.class);
        registerDaoClass(GiftExpBeanDao.class);
        registerDaoClass(LoginStateBeanDao.class);
        registerDaoClass(OrderStateBeanDao.class);
        registerDaoClass(RoomPicBeanDao.class);
        registerDaoClass(RoomTypeBeanDao.class);
        registerDaoClass(SkillLevStateBeanDao.class);
        registerDaoClass(TagAllBeanDao.class);
        registerDaoClass(BegResponseDao.class);
        registerDaoClass(CitiesDao.class);
        registerDaoClass(GiftDao.class);
        registerDaoClass(LoginBeanDao.class);
        registerDaoClass(MsgBeanDao.class);
        registerDaoClass(OrderNewsDao.class);
        registerDaoClass(RecentConnectNewsDao.class);
        registerDaoClass(RoomAdDao.class);
        registerDaoClass(RoomTypeDao.class);
        registerDaoClass(SearchHistoryDao.class);
        registerDaoClass(SiteinfoDao.class);
        registerDaoClass(SysSignDataDao.class);
        registerDaoClass(SystemNewsDao.class);
        registerDaoClass(TalkFaceBeanDao.class);
        registerDaoClass(TypeBeanDao.class);
        registerDaoClass(UserDataDao.class);
        registerDaoClass(ShopUserFrameResponseDao.class);
        registerDaoClass(ShopUserResponseDao.class);
        registerDaoClass(UserMedalBeanDao.class);
        registerDaoClass(ActiMoneyDataDao.class);
        registerDaoClass(TempLiveMessageDao.class);
        registerDaoClass(SharePicBeanDao.class);
        registerDaoClass(GameGiftDao.class);
        registerDaoClass(BaoxiangDao.class);
        registerDaoClass(SysGfitBoxBeanDao.class);
    }
    
    public DaoSession newSession() {
        // IdentityScopeType.Session makes the session cache entities by key, so loading the same
        // row twice yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the scope; for example, None skips the entity cache when other code
        // also writes to these tables.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Supplies only onCreate and leaves onUpgrade abstract, so a concrete subclass such as
     * DevOpenHelper must decide how version changes are handled.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
        
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs only when the database file has no version yet, so passing false skips the IF
            // NOT EXISTS guard.
            createAllTables(db, false);
        }
    }
    
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
        
        /**
         * For example, moving from version 39 to 40 drops all 33 tables, tolerating any that are
         * absent, and then recreates them through onCreate; no rows are carried over.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    
}
