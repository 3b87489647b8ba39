/*
 * Refreshes the app's local database cache of per-user data in the background. When the service
 * handles an intent, onHandleIntent starts a series of HTTP requests, one per data set, and each
 * observer's onSuccess replaces the matching DAO table with the server's list. Every request
 * except the lottery one sends the user id stored in SpUtils under "user_ID" plus a "sign" entry
 * computed over those parameters. Most handlers write only when the reply is non-empty, and the
 * error, failure and finish callbacks do nothing, so the old rows stay. On Android O and later the
 * service first moves itself to the foreground.
 */
package com.elderix.tutuyue.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;

import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.HttpService;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.BegResponse;
import com.elderix.tutuyue.bean.LotteryGiftResponse;
import com.elderix.tutuyue.bean.ShopUserFrameResponse;
import com.elderix.tutuyue.bean.ShopUserResponse;
import com.elderix.tutuyue.bean.SysGfitBoxBean;
import com.elderix.tutuyue.bean.SysSignData;
import com.elderix.tutuyue.bean.TalkFaceBean;
import com.elderix.tutuyue.bean.baseKey.RoomBaseKey;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.url.GiftBiz;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckVersionService extends IntentService {

    /**
     * Passed to the IntentService constructor, which uses it as the name of the worker thread.
     */
    private static final String TAG = CheckVersionService.class.getSimpleName();

    public CheckVersionService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Only on Android O (API 26) and later, where a notification needs a channel, does the
            // service create one and start itself in the foreground. Older versions skip the whole
            // block and run it as a plain background service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ONE_ID = "40";
                String CHANNEL_ONE_NAME = "app_service";
                // Creating a channel whose id already exists keeps the existing channel's
                // importance, so running this on every onCreate does not reset a user's channel
                // settings.
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                        CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
                NotificationManager manager = (NotificationManager)
                        getSystemService(NOTIFICATION_SERVICE);
                manager.createNotificationChannel(notificationChannel);
                // The notification sets nothing but its channel id, which must match the channel
                // created above.
                Notification notification =
                        new Notification.Builder(getApplicationContext(), CHANNEL_ONE_ID)
                                .build();
                // startForeground rejects a notification id of 0, so a non-zero id such as 1 is
                // required here.
                startForeground(1, notification);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Runs on the IntentService worker thread, handling queued intents one at a time. Each call
     * below starts its own request, and only that request's observer writes the result. No fetch
     * in this file reads a table that another one writes.
     */
    @Override
    protected void onHandleIntent(Intent workIntent) {
        getCar();
        getUserFrameDatas();
        getSysFaceList();//获取属于自己的表情
        requestSignData();//获取签到信息
        requestLotteryGift();//获取抽奖信息
        loadBagData();//获取背包列表
        // Passes the stored user id, or an empty string when none is stored, straight to
        // HttpService rather than building a signed map here.
        HttpService.getBaseKey(SpUtils.getString("user_ID",""));//获取第一基础信息
        getLiveBaseKey();//获取直播间基础信息
        getSysGiftBox();
        // Hands the gift list to GiftBiz, which refreshes the gift table with the same
        // replace-if-non-empty rule.
        cacheGiftList();
    }

    private void cacheGiftList() {
       GiftBiz.giftShop();
    }

    /**
     * 获取用户表情列表
     */
    private void getSysFaceList() {
        // Shared request shape for this file: the map holds only the user id, and the sign is
        // computed from that map before "sign" itself is put in. The signature therefore never
        // covers its own value, and moving the put of "userid" after the sign would leave it
        // unsigned.
        Map<String, String> params = new HashMap<>();
        params.put("userid", SpUtils.getString("user_ID",""));
        params.put("sign", CommonUtils.signAfterMd5(params));
        // compose applies CommonTransformer to the response stream before it reaches the
        // BaseObserver subclass below.
        Http.getHttpService().getSysFaceList(params)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<TalkFaceBean>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<TalkFaceBean> response) {
                        // A null or empty reply is ignored, so the cached faces survive a blank
                        // response. Otherwise the table is wiped and then refilled, with
                        // insertInTx writing the whole list in one transaction.
                        if (response != null && response.size() > 0) {
                            MyApp.getInstances().getDaoSession().getTalkFaceBeanDao().deleteAll();
                            MyApp.getInstances().getDaoSession().getTalkFaceBeanDao().insertInTx(response);
                        }
                    }

                    // Errors and failures write nothing, so whatever was cached before stays in
                    // place.
                    @Override
                    protected void onError(ApiException ex) {
                    }

                    @Override
                    protected void onFail(int errcode, String errmsg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * 请求签到数据
     */
    private void requestSignData() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", SpUtils.getString("user_ID",""));
        params.put("sign", CommonUtils.signAfterMd5(params));
        Http.getHttpService().systasksign(params)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<SysSignData>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<SysSignData> response) {
                        // For example, a reply of three sign entries replaces all existing rows
                        // with those three, while an empty reply leaves the old rows untouched.
                        if (response != null && response.size() > 0) {
                            MyApp.getInstances().getDaoSession().getSysSignDataDao().deleteAll();
                            MyApp.getInstances().getDaoSession().getSysSignDataDao().insertInTx(response);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                    }

                    @Override
                    protected void onFail(int errcode, String errmsg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * 获取抽奖信息
     */
    private void requestLotteryGift() {

        // Unlike the other fetches, this request sends no user id and no sign.
        Http.getHttpService().getactivitiesdate()
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<LotteryGiftResponse>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(LotteryGiftResponse response) {
                        // The two lists are checked separately. If acti_data has entries but
                        // acti_money is empty, only the first table is replaced and the money
                        // table keeps its old rows.
                        if (response != null && response.getActi_data().size() > 0){
                            MyApp.getInstances().getDaoSession().getActiDataBeanDao().deleteAll();
                            MyApp.getInstances().getDaoSession().getActiDataBeanDao().insertInTx(response.getActi_data());
                        }
                        if (response != null && response.getActi_money().size() > 0){
                            MyApp.getInstances().getDaoSession().getActiMoneyDataDao().deleteAll();
                            MyApp.getInstances().getDaoSession().getActiMoneyDataDao().insertInTx(response.getActi_money());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                    }

                    @Override
                    protected void onFail(int errcode, String errmsg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * 加载用户背包数据
     */
    private void loadBagData() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", SpUtils.getString("user_ID",""));
        params.put("sign", CommonUtils.signAfterMd5(params));
        Http.getHttpService().userbaglist(params)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<BegResponse>>(MyApp.getAppContext()) {
                    // There is no emptiness check here: an empty list still runs deleteAll, so the
                    // bag table ends up empty. Any exception thrown by the DAO calls is caught and
                    // goes no further.
                    @Override
                    protected void onSuccess(List<BegResponse> response) {
                        try {
                            MyApp.getInstances().getDaoSession().getBegResponseDao().deleteAll();
                            MyApp.getInstances().getDaoSession().getBegResponseDao().insertInTx(response);
                        }catch (Exception exception){

                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                    }

                    @Override
                    protected void onFail(int errcode, String errmsg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }
    /**
     * 获取直播间基础信息
     */
    private void getLiveBaseKey() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", SpUtils.getString("user_ID",""));
        params.put("sign", CommonUtils.signAfterMd5(params));
        Http.getHttpService().roombasekey(params)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<RoomBaseKey>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(RoomBaseKey response) {
                        // Room pictures and room types are refreshed independently. A list that is
                        // null or empty leaves its own table as it was, even when the other list
                        // is replaced.
                        if (response != null){
                            if (response.getRoom_pic() != null && response.getRoom_pic().size() > 0) {
                                MyApp.getInstances().getDaoSession().getRoomPicBeanDao().deleteAll();
                                MyApp.getInstances().getDaoSession().getRoomPicBeanDao().insertInTx(response.getRoom_pic());
                            }

                            if (response.getRoom_type() != null && response.getRoom_type().size() > 0) {
                                MyApp.getInstances().getDaoSession().getRoomTypeBeanDao().deleteAll();
                                MyApp.getInstances().getDaoSession().getRoomTypeBeanDao().insertInTx(response.getRoom_type());
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                    }

                    @Override
                    protected void onFail(int errcode, String errmsg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }



    /**
     * Public and static, so other code can refresh this cache without starting the service. It
     * uses only SpUtils, Http and MyApp, not any state of the service instance.
     */
    public static void getUserFrameDatas(){
        Map<String, String> params = new HashMap<>();
        params.put("userid", SpUtils.getString("user_ID",""));
        params.put("sign", CommonUtils.signAfterMd5(params));
        Http.getHttpService().getUserEmplpyFrame(params)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<ShopUserFrameResponse>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<ShopUserFrameResponse> response) {
                        // As with the bag list, an empty reply still clears this table, and DAO
                        // exceptions are caught.
                        try {
                            MyApp.getInstances().getDaoSession().getShopUserFrameResponseDao().deleteAll();
                            MyApp.getInstances().getDaoSession().getShopUserFrameResponseDao().insertInTx(response);
                        }catch (Exception exception){

                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                    }

                    @Override
                    protected void onFail(int errcode, String errmsg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });

    }


    /**
     * Public and static like getUserFrameDatas, with the same unconditional replace of the
     * ShopUserResponse table.
     */
    public static void getCar(){
        Map<String, String> params = new HashMap<>();
        params.put("userid", SpUtils.getString("user_ID",""));
        params.put("sign", CommonUtils.signAfterMd5(params));
        Http.getHttpService().getCar(params)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<ShopUserResponse>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<ShopUserResponse> response) {
                        try {
                            MyApp.getInstances().getDaoSession().getShopUserResponseDao().deleteAll();
                            MyApp.getInstances().getDaoSession().getShopUserResponseDao().insertInTx(response);
                        }catch (Exception exception){

                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                    }

                    @Override
                    protected void onFail(int errcode, String errmsg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });

    }

    /**
     * 获取盲盒信息
     */
    private void getSysGiftBox(){
        Map<String, String> params = new HashMap<>();
        params.put("userid", SpUtils.getString("user_ID",""));
        params.put("sign", CommonUtils.signAfterMd5(params));
        Http.getHttpService().getSysGiftBoxData(params)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<SysGfitBoxBean>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<SysGfitBoxBean> response) {
                        try {
                            // ObjectUtils.isNotEmpty returns false for both null and an empty
                            // list, so only a reply with at least one box replaces the cached
                            // rows.
                            if (ObjectUtils.isNotEmpty(response)){
                                MyApp.getInstances().getDaoSession().getSysGfitBoxBeanDao().deleteAll();
                                MyApp.getInstances().getDaoSession().getSysGfitBoxBeanDao().insertInTx(response);
                            }
                        }catch (Exception exception){

                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                    }

                    @Override
                    protected void onFail(int errcode, String errmsg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }






}
