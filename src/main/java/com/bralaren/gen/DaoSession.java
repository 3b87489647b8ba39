/*
 * Builds one greenDAO session over a single database and holds a DAO for each of 33 entity types.
 * For each type, the constructor takes that type's DaoConfig from a shared map and copies it. It
 * gives the copy an identity scope of the requested kind, builds the DAO over the copy and
 * registers the DAO under its entity class. Callers reach a DAO through its getter, or through the
 * inherited session methods that look the DAO up by an entity's class. clear() empties every
 * identity scope at once. Each of the seven parallel lists below names the 33 entities in the same
 * order, so adding or removing an entity means editing all seven.
 */
package com.bralaren.gen;

import com.elderix.tutuyue.bean.ActiDataBean;
import com.elderix.tutuyue.bean.ActiMoneyData;
import com.elderix.tutuyue.bean.Baoxiang;
import com.elderix.tutuyue.bean.BegResponse;
import com.elderix.tutuyue.bean.Cities;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.LoginBean;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.bean.OrderNews;
import com.elderix.tutuyue.bean.RecentConnectNews;
import com.elderix.tutuyue.bean.RoomAd;
import com.elderix.tutuyue.bean.RoomType;
import com.elderix.tutuyue.bean.SearchHistory;
import com.elderix.tutuyue.bean.ShopUserFrameResponse;
import com.elderix.tutuyue.bean.ShopUserResponse;
import com.elderix.tutuyue.bean.Siteinfo;
import com.elderix.tutuyue.bean.SysGfitBoxBean;
import com.elderix.tutuyue.bean.SysSignData;
import com.elderix.tutuyue.bean.SystemNews;
import com.elderix.tutuyue.bean.TalkFaceBean;
import com.elderix.tutuyue.bean.TempLiveMessage;
import com.elderix.tutuyue.bean.TypeBean;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.baseKey.GameGift;
import com.elderix.tutuyue.bean.baseKey.GiftExpBean;
import com.elderix.tutuyue.bean.baseKey.LoginStateBean;
import com.elderix.tutuyue.bean.baseKey.OrderStateBean;
import com.elderix.tutuyue.bean.baseKey.RoomPicBean;
import com.elderix.tutuyue.bean.baseKey.RoomTypeBean;
import com.elderix.tutuyue.bean.baseKey.SharePicBean;
import com.elderix.tutuyue.bean.baseKey.SkillLevStateBean;
import com.elderix.tutuyue.bean.baseKey.TagAllBean;
import com.elderix.tutuyue.bean.baseKey.UserMedalBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * A session owns its per-type configs and DAOs for its whole life, and every field is final.
 * Building a second session from the same config map yields independent caches, while both
 * sessions still work against the database each one was given. Two similarly named entities,
 * RoomType and RoomTypeBean, are distinct classes with distinct DAOs and tables here, so neither
 * can stand in for the other.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are session-private copies of the shared configs, one per entity type, and each
     * carries that session's identity scope. The DAOs below are built on these copies, and clear()
     * reaches the caches through them. A DAO and the clear() call for the same type therefore
     * always touch the same scope object.
     */
    private final DaoConfig actiDataBeanDaoConfig;
    private final DaoConfig giftExpBeanDaoConfig;
    private final DaoConfig loginStateBeanDaoConfig;
    private final DaoConfig orderStateBeanDaoConfig;
    private final DaoConfig roomPicBeanDaoConfig;
    private final DaoConfig roomTypeBeanDaoConfig;
    private final DaoConfig skillLevStateBeanDaoConfig;
    private final DaoConfig tagAllBeanDaoConfig;
    private final DaoConfig begResponseDaoConfig;
    private final DaoConfig citiesDaoConfig;
    private final DaoConfig giftDaoConfig;
    private final DaoConfig loginBeanDaoConfig;
    private final DaoConfig msgBeanDaoConfig;
    private final DaoConfig orderNewsDaoConfig;
    private final DaoConfig recentConnectNewsDaoConfig;
    private final DaoConfig roomAdDaoConfig;
    private final DaoConfig roomTypeDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig siteinfoDaoConfig;
    private final DaoConfig sysSignDataDaoConfig;
    private final DaoConfig systemNewsDaoConfig;
    private final DaoConfig talkFaceBeanDaoConfig;
    private final DaoConfig typeBeanDaoConfig;
    private final DaoConfig userDataDaoConfig;
    private final DaoConfig shopUserFrameResponseDaoConfig;
    private final DaoConfig shopUserResponseDaoConfig;
    private final DaoConfig userMedalBeanDaoConfig;
    private final DaoConfig actiMoneyDataDaoConfig;
    private final DaoConfig tempLiveMessageDaoConfig;
    private final DaoConfig sharePicBeanDaoConfig;
    private final DaoConfig gameGiftDaoConfig;
    private final DaoConfig baoxiangDaoConfig;
    private final DaoConfig sysGfitBoxBeanDaoConfig;

    /**
     * Each DAO is created exactly once in the constructor and handed out unchanged by its getter.
     * Callers that keep a reference hold the same instance this session uses for class-based
     * lookups.
     */
    private final ActiDataBeanDao actiDataBeanDao;
    private final GiftExpBeanDao giftExpBeanDao;
    private final LoginStateBeanDao loginStateBeanDao;
    private final OrderStateBeanDao orderStateBeanDao;
    private final RoomPicBeanDao roomPicBeanDao;
    private final RoomTypeBeanDao roomTypeBeanDao;
    private final SkillLevStateBeanDao skillLevStateBeanDao;
    private final TagAllBeanDao tagAllBeanDao;
    private final BegResponseDao begResponseDao;
    private final CitiesDao citiesDao;
    private final GiftDao giftDao;
    private final LoginBeanDao loginBeanDao;
    private final MsgBeanDao msgBeanDao;
    private final OrderNewsDao orderNewsDao;
    private final RecentConnectNewsDao recentConnectNewsDao;
    private final RoomAdDao roomAdDao;
    private final RoomTypeDao roomTypeDao;
    private final SearchHistoryDao searchHistoryDao;
    private final SiteinfoDao siteinfoDao;
    private final SysSignDataDao sysSignDataDao;
    private final SystemNewsDao systemNewsDao;
    private final TalkFaceBeanDao talkFaceBeanDao;
    private final TypeBeanDao typeBeanDao;
    private final UserDataDao userDataDao;
    private final ShopUserFrameResponseDao shopUserFrameResponseDao;
    private final ShopUserResponseDao shopUserResponseDao;
    private final UserMedalBeanDao userMedalBeanDao;
    private final ActiMoneyDataDao actiMoneyDataDao;
    private final TempLiveMessageDao tempLiveMessageDao;
    private final SharePicBeanDao sharePicBeanDao;
    private final GameGiftDao gameGiftDao;
    private final BaoxiangDao baoxiangDao;
    private final SysGfitBoxBeanDao sysGfitBoxBeanDao;

    /**
     * The map is keyed by DAO class, not entity class, and must hold an entry for all 33 DAO
     * classes. For a missing key, get returns null and the following clone() throws a
     * NullPointerException, so the session is never built. The type argument decides caching for
     * every DAO alike; there is no per-entity choice.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // This hands the database to the greenDAO base class, which the inherited session
        // operations use. It has to be the first statement because Java requires the super call
        // before any field assignment.
        super(db);

        // Cloning keeps the identity scope created by initIdentityScope on this session's own copy
        // and off the shared map entry. Other sessions built from the same map therefore do not
        // see or clear these cached entities. Example: with a session-wide scope, loading the same
        // key twice through actiDataBeanDao returns one cached ActiDataBean instance until clear()
        // runs. With no scope, each load builds a new object.
        actiDataBeanDaoConfig = daoConfigMap.get(ActiDataBeanDao.class).clone();
        actiDataBeanDaoConfig.initIdentityScope(type);

        giftExpBeanDaoConfig = daoConfigMap.get(GiftExpBeanDao.class).clone();
        giftExpBeanDaoConfig.initIdentityScope(type);

        loginStateBeanDaoConfig = daoConfigMap.get(LoginStateBeanDao.class).clone();
        loginStateBeanDaoConfig.initIdentityScope(type);

        orderStateBeanDaoConfig = daoConfigMap.get(OrderStateBeanDao.class).clone();
        orderStateBeanDaoConfig.initIdentityScope(type);

        roomPicBeanDaoConfig = daoConfigMap.get(RoomPicBeanDao.class).clone();
        roomPicBeanDaoConfig.initIdentityScope(type);

        roomTypeBeanDaoConfig = daoConfigMap.get(RoomTypeBeanDao.class).clone();
        roomTypeBeanDaoConfig.initIdentityScope(type);

        skillLevStateBeanDaoConfig = daoConfigMap.get(SkillLevStateBeanDao.class).clone();
        skillLevStateBeanDaoConfig.initIdentityScope(type);

        tagAllBeanDaoConfig = daoConfigMap.get(TagAllBeanDao.class).clone();
        tagAllBeanDaoConfig.initIdentityScope(type);

        begResponseDaoConfig = daoConfigMap.get(BegResponseDao.class).clone();
        begResponseDaoConfig.initIdentityScope(type);

        citiesDaoConfig = daoConfigMap.get(CitiesDao.class).clone();
        citiesDaoConfig.initIdentityScope(type);

        giftDaoConfig = daoConfigMap.get(GiftDao.class).clone();
        giftDaoConfig.initIdentityScope(type);

        loginBeanDaoConfig = daoConfigMap.get(LoginBeanDao.class).clone();
        loginBeanDaoConfig.initIdentityScope(type);

        msgBeanDaoConfig = daoConfigMap.get(MsgBeanDao.class).clone();
        msgBeanDaoConfig.initIdentityScope(type);

        orderNewsDaoConfig = daoConfigMap.get(OrderNewsDao.class).clone();
        orderNewsDaoConfig.initIdentityScope(type);

        recentConnectNewsDaoConfig = daoConfigMap.get(RecentConnectNewsDao.class).clone();
        recentConnectNewsDaoConfig.initIdentityScope(type);

        roomAdDaoConfig = daoConfigMap.get(RoomAdDao.class).clone();
        roomAdDaoConfig.initIdentityScope(type);

        // This config is for RoomTypeDao, which is separate from the RoomTypeBeanDao config set up
        // earlier. Mixing the two class keys would give one entity the other's table settings.
        roomTypeDaoConfig = daoConfigMap.get(RoomTypeDao.class).clone();
        roomTypeDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        siteinfoDaoConfig = daoConfigMap.get(SiteinfoDao.class).clone();
        siteinfoDaoConfig.initIdentityScope(type);

        sysSignDataDaoConfig = daoConfigMap.get(SysSignDataDao.class).clone();
        sysSignDataDaoConfig.initIdentityScope(type);

        systemNewsDaoConfig = daoConfigMap.get(SystemNewsDao.class).clone();
        systemNewsDaoConfig.initIdentityScope(type);

        talkFaceBeanDaoConfig = daoConfigMap.get(TalkFaceBeanDao.class).clone();
        talkFaceBeanDaoConfig.initIdentityScope(type);

        typeBeanDaoConfig = daoConfigMap.get(TypeBeanDao.class).clone();
        typeBeanDaoConfig.initIdentityScope(type);

        userDataDaoConfig = daoConfigMap.get(UserDataDao.class).clone();
        userDataDaoConfig.initIdentityScope(type);

        shopUserFrameResponseDaoConfig = daoConfigMap.get(ShopUserFrameResponseDao.class).clone();
        shopUserFrameResponseDaoConfig.initIdentityScope(type);

        shopUserResponseDaoConfig = daoConfigMap.get(ShopUserResponseDao.class).clone();
        shopUserResponseDaoConfig.initIdentityScope(type);

        userMedalBeanDaoConfig = daoConfigMap.get(UserMedalBeanDao.class).clone();
        userMedalBeanDaoConfig.initIdentityScope(type);

        actiMoneyDataDaoConfig = daoConfigMap.get(ActiMoneyDataDao.class).clone();
        actiMoneyDataDaoConfig.initIdentityScope(type);

        tempLiveMessageDaoConfig = daoConfigMap.get(TempLiveMessageDao.class).clone();
        tempLiveMessageDaoConfig.initIdentityScope(type);

        sharePicBeanDaoConfig = daoConfigMap.get(SharePicBeanDao.class).clone();
        sharePicBeanDaoConfig.initIdentityScope(type);

        gameGiftDaoConfig = daoConfigMap.get(GameGiftDao.class).clone();
        gameGiftDaoConfig.initIdentityScope(type);

        baoxiangDaoConfig = daoConfigMap.get(BaoxiangDao.class).clone();
        baoxiangDaoConfig.initIdentityScope(type);

        // All configs are fully set up before any DAO is built, because each DAO constructor
        // receives its config and relies on the scope already being in place.
        sysGfitBoxBeanDaoConfig = daoConfigMap.get(SysGfitBoxBeanDao.class).clone();
        sysGfitBoxBeanDaoConfig.initIdentityScope(type);

        // Each DAO gets its own config copy plus this session. The session reference is what links
        // every DAO back to the same session and its registrations. Constructing a DAO before its
        // config line above would pass a null config.
        actiDataBeanDao = new ActiDataBeanDao(actiDataBeanDaoConfig, this);
        giftExpBeanDao = new GiftExpBeanDao(giftExpBeanDaoConfig, this);
        loginStateBeanDao = new LoginStateBeanDao(loginStateBeanDaoConfig, this);
        orderStateBeanDao = new OrderStateBeanDao(orderStateBeanDaoConfig, this);
        roomPicBeanDao = new RoomPicBeanDao(roomPicBeanDaoConfig, this);
        roomTypeBeanDao = new RoomTypeBeanDao(roomTypeBeanDaoConfig, this);
        skillLevStateBeanDao = new SkillLevStateBeanDao(skillLevStateBeanDaoConfig, this);
        tagAllBeanDao = new TagAllBeanDao(tagAllBeanDaoConfig, this);
        begResponseDao = new BegResponseDao(begResponseDaoConfig, this);
        citiesDao = new CitiesDao(citiesDaoConfig, this);
        giftDao = new GiftDao(giftDaoConfig, this);
        loginBeanDao = new LoginBeanDao(loginBeanDaoConfig, this);
        msgBeanDao = new MsgBeanDao(msgBeanDaoConfig, this);
        orderNewsDao = new OrderNewsDao(orderNewsDaoConfig, this);
        recentConnectNewsDao = new RecentConnectNewsDao(recentConnectNewsDaoConfig, this);
        roomAdDao = new RoomAdDao(roomAdDaoConfig, this);
        roomTypeDao = new RoomTypeDao(roomTypeDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        siteinfoDao = new SiteinfoDao(siteinfoDaoConfig, this);
        sysSignDataDao = new SysSignDataDao(sysSignDataDaoConfig, this);
        systemNewsDao = new SystemNewsDao(systemNewsDaoConfig, this);
        talkFaceBeanDao = new TalkFaceBeanDao(talkFaceBeanDaoConfig, this);
        typeBeanDao = new TypeBeanDao(typeBeanDaoConfig, this);
        userDataDao = new UserDataDao(userDataDaoConfig, this);
        shopUserFrameResponseDao = new ShopUserFrameResponseDao(shopUserFrameResponseDaoConfig, this);
        shopUserResponseDao = new ShopUserResponseDao(shopUserResponseDaoConfig, this);
        userMedalBeanDao = new UserMedalBeanDao(userMedalBeanDaoConfig, this);
        actiMoneyDataDao = new ActiMoneyDataDao(actiMoneyDataDaoConfig, this);
        tempLiveMessageDao = new TempLiveMessageDao(tempLiveMessageDaoConfig, this);
        sharePicBeanDao = new SharePicBeanDao(sharePicBeanDaoConfig, this);
        gameGiftDao = new GameGiftDao(gameGiftDaoConfig, this);
        baoxiangDao = new BaoxiangDao(baoxiangDaoConfig, this);
        sysGfitBoxBeanDao = new SysGfitBoxBeanDao(sysGfitBoxBeanDaoConfig, this);

        // Registration maps each entity class to its DAO, and the inherited class-based session
        // methods use that mapping to route a call. If an entity were built but not registered,
        // its getter would still work, but session-level calls with that entity's class would find
        // no DAO. The key is the entity class imported at the top, not the DAO class used for the
        // config map.
        registerDao(ActiDataBean.class, actiDataBeanDao);
        registerDao(GiftExpBean.class, giftExpBeanDao);
        registerDao(LoginStateBean.class, loginStateBeanDao);
        registerDao(OrderStateBean.class, orderStateBeanDao);
        registerDao(RoomPicBean.class, roomPicBeanDao);
        registerDao(RoomTypeBean.class, roomTypeBeanDao);
        registerDao(SkillLevStateBean.class, skillLevStateBeanDao);
        registerDao(TagAllBean.class, tagAllBeanDao);
        registerDao(BegResponse.class, begResponseDao);
        registerDao(Cities.class, citiesDao);
        registerDao(Gift.class, giftDao);
        registerDao(LoginBean.class, loginBeanDao);
        registerDao(MsgBean.class, msgBeanDao);
        registerDao(OrderNews.class, orderNewsDao);
        registerDao(RecentConnectNews.class, recentConnectNewsDao);
        registerDao(RoomAd.class, roomAdDao);
        // RoomType and RoomTypeBean are registered separately, so a session-level call routes each
        // to its own DAO by exact class.
        registerDao(RoomType.class, roomTypeDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(Siteinfo.class, siteinfoDao);
        registerDao(SysSignData.class, sysSignDataDao);
        registerDao(SystemNews.class, systemNewsDao);
        registerDao(TalkFaceBean.class, talkFaceBeanDao);
        registerDao(TypeBean.class, typeBeanDao);
        registerDao(UserData.class, userDataDao);
        registerDao(ShopUserFrameResponse.class, shopUserFrameResponseDao);
        registerDao(ShopUserResponse.class, shopUserResponseDao);
        registerDao(UserMedalBean.class, userMedalBeanDao);
        registerDao(ActiMoneyData.class, actiMoneyDataDao);
        registerDao(TempLiveMessage.class, tempLiveMessageDao);
        registerDao(SharePicBean.class, sharePicBeanDao);
        registerDao(GameGift.class, gameGiftDao);
        registerDao(Baoxiang.class, baoxiangDao);
        registerDao(SysGfitBoxBean.class, sysGfitBoxBeanDao);
    }
    
    /**
     * This drops every cached entity in all 33 identity scopes, so later loads read rows from the
     * database again instead of returning earlier instances. Objects callers already hold are left
     * as they are, and no rows are changed. A type left out of this list would keep serving stale
     * cached instances after clear().
     */
    public void clear() {
        // The scopes are cleared one by one with no lock across them. A load running on another
        // thread at the same moment may see some types already cleared and others not.
        actiDataBeanDaoConfig.clearIdentityScope();
        giftExpBeanDaoConfig.clearIdentityScope();
        loginStateBeanDaoConfig.clearIdentityScope();
        orderStateBeanDaoConfig.clearIdentityScope();
        roomPicBeanDaoConfig.clearIdentityScope();
        roomTypeBeanDaoConfig.clearIdentityScope();
        skillLevStateBeanDaoConfig.clearIdentityScope();
        tagAllBeanDaoConfig.clearIdentityScope();
        begResponseDaoConfig.clearIdentityScope();
        citiesDaoConfig.clearIdentityScope();
        giftDaoConfig.clearIdentityScope();
        loginBeanDaoConfig.clearIdentityScope();
        msgBeanDaoConfig.clearIdentityScope();
        orderNewsDaoConfig.clearIdentityScope();
        recentConnectNewsDaoConfig.clearIdentityScope();
        roomAdDaoConfig.clearIdentityScope();
        roomTypeDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
        siteinfoDaoConfig.clearIdentityScope();
        sysSignDataDaoConfig.clearIdentityScope();
        systemNewsDaoConfig.clearIdentityScope();
        talkFaceBeanDaoConfig.clearIdentityScope();
        typeBeanDaoConfig.clearIdentityScope();
        userDataDaoConfig.clearIdentityScope();
        shopUserFrameResponseDaoConfig.clearIdentityScope();
        shopUserResponseDaoConfig.clearIdentityScope();
        userMedalBeanDaoConfig.clearIdentityScope();
        actiMoneyDataDaoConfig.clearIdentityScope();
        tempLiveMessageDaoConfig.clearIdentityScope();
        sharePicBeanDaoConfig.clearIdentityScope();
        gameGiftDaoConfig.clearIdentityScope();
        baoxiangDaoConfig.clearIdentityScope();
        sysGfitBoxBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built in the constructor and never creates a new one, so
     * repeated calls give the same instance and share its cache.
     */
    public ActiDataBeanDao getActiDataBeanDao() {
        return actiDataBeanDao;
    }

    public GiftExpBeanDao getGiftExpBeanDao() {
        return giftExpBeanDao;
    }

    public LoginStateBeanDao getLoginStateBeanDao() {
        return loginStateBeanDao;
    }

    public OrderStateBeanDao getOrderStateBeanDao() {
        return orderStateBeanDao;
    }

    public RoomPicBeanDao getRoomPicBeanDao() {
        return roomPicBeanDao;
    }

    public RoomTypeBeanDao getRoomTypeBeanDao() {
        return roomTypeBeanDao;
    }

    public SkillLevStateBeanDao getSkillLevStateBeanDao() {
        return skillLevStateBeanDao;
    }

    public TagAllBeanDao getTagAllBeanDao() {
        return tagAllBeanDao;
    }

    /**
     * This returns the same BegResponseDao that registration maps to BegResponse.class, so direct
     * use and class-based session calls share one cache.
     */
    public BegResponseDao getBegResponseDao() {
        return begResponseDao;
    }

    public CitiesDao getCitiesDao() {
        return citiesDao;
    }

    public GiftDao getGiftDao() {
        return giftDao;
    }

    public LoginBeanDao getLoginBeanDao() {
        return loginBeanDao;
    }

    public MsgBeanDao getMsgBeanDao() {
        return msgBeanDao;
    }

    public OrderNewsDao getOrderNewsDao() {
        return orderNewsDao;
    }

    public RecentConnectNewsDao getRecentConnectNewsDao() {
        return recentConnectNewsDao;
    }

    public RoomAdDao getRoomAdDao() {
        return roomAdDao;
    }

    /**
     * This returns the DAO for RoomType, not for RoomTypeBean; getRoomTypeBeanDao serves the
     * latter.
     */
    public RoomTypeDao getRoomTypeDao() {
        return roomTypeDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public SiteinfoDao getSiteinfoDao() {
        return siteinfoDao;
    }

    public SysSignDataDao getSysSignDataDao() {
        return sysSignDataDao;
    }

    public SystemNewsDao getSystemNewsDao() {
        return systemNewsDao;
    }

    public TalkFaceBeanDao getTalkFaceBeanDao() {
        return talkFaceBeanDao;
    }

    public TypeBeanDao getTypeBeanDao() {
        return typeBeanDao;
    }

    public UserDataDao getUserDataDao() {
        return userDataDao;
    }

    public ShopUserFrameResponseDao getShopUserFrameResponseDao() {
        return shopUserFrameResponseDao;
    }

    public ShopUserResponseDao getShopUserResponseDao() {
        return shopUserResponseDao;
    }

    public UserMedalBeanDao getUserMedalBeanDao() {
        return userMedalBeanDao;
    }

    public ActiMoneyDataDao getActiMoneyDataDao() {
        return actiMoneyDataDao;
    }

    public TempLiveMessageDao getTempLiveMessageDao() {
        return tempLiveMessageDao;
    }

    public SharePicBeanDao getSharePicBeanDao() {
        return sharePicBeanDao;
    }

    public GameGiftDao getGameGiftDao() {
        return gameGiftDao;
    }

    public BaoxiangDao getBaoxiangDao() {
        return baoxiangDao;
    }

    /**
     * This is the last getter and mirrors the last entry in every other list. A new entity added
     * after it needs matching entries in the config, DAO, clone, construction, registration and
     * clear lists as well.
     */
    public SysGfitBoxBeanDao getSysGfitBoxBeanDao() {
        return sysGfitBoxBeanDao;
    }

}
