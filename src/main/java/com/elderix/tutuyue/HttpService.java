/*
 * Declares the server's endpoints as Retrofit POST calls that return RxJava2 Observables of
 * BaseResponse, plus one static helper that uses them. Most methods post a caller-built map as
 * form fields; commbrow takes its full path as an @Url argument, upLoadImage sends one multipart
 * file with extra text parts, and getNickName and getactivitiesdate send no body. rechargeData and
 * vipData share one path, as do personalskillall and indexSkillAll, and differ only in the element
 * type Gson parses. getBaseKey fetches the Basekey data and mirrors each non-empty list into its
 * local greenDAO table.
 */
package com.elderix.tutuyue;

import com.bralaren.gen.DaoSession;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BaseResponse;
import com.elderix.tutuyue.bean.AttentionResponse;
import com.elderix.tutuyue.bean.BegResponse;
import com.elderix.tutuyue.bean.BlacktListBean;
import com.elderix.tutuyue.bean.BrowseResponse;
import com.elderix.tutuyue.bean.DynamicCommentBean;
import com.elderix.tutuyue.bean.DynamicGift;
import com.elderix.tutuyue.bean.ExchangeMoneyResponse;
import com.elderix.tutuyue.bean.ExpensesRecordResponse;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.IncomeRecordResponse;
import com.elderix.tutuyue.bean.InviteRecordData;
import com.elderix.tutuyue.bean.LiveEndResponse;
import com.elderix.tutuyue.bean.LotteryGiftResponse;
import com.elderix.tutuyue.bean.MemberRightsResponse;
import com.elderix.tutuyue.bean.MenureserveResponse;
import com.elderix.tutuyue.bean.MySignBean;
import com.elderix.tutuyue.bean.OrderListResponse;
import com.elderix.tutuyue.bean.PersonInfoBean;
import com.elderix.tutuyue.bean.PrivacBean;
import com.elderix.tutuyue.bean.RegisterResponse;
import com.elderix.tutuyue.bean.RoomListResponse;
import com.elderix.tutuyue.bean.ServiceSkill;
import com.elderix.tutuyue.bean.ShopUserFrameResponse;
import com.elderix.tutuyue.bean.ShopUserResponse;
import com.elderix.tutuyue.bean.SkillUserDetailBean;
import com.elderix.tutuyue.bean.SysGfitBoxBean;
import com.elderix.tutuyue.bean.SysSignData;
import com.elderix.tutuyue.bean.TalkFaceBean;
import com.elderix.tutuyue.bean.TypeBean;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.baseKey.BaseKeyResponse;
import com.elderix.tutuyue.bean.baseKey.RoomBaseKey;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.mine.OpenVIPActivity;
import com.elderix.tutuyue.mvpactivity.mine.RechargeActivity;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * 接口定义，路径相对于 UrlHelper.BASE_URL（与 UrlHelper 中的地址对应），
 * 参数为表单字段（含 CommonUtils.signAfterMd5 生成的 sign），返回统一的 BaseResponse
 */
public interface HttpService {

    /** 启动配置：版本、分类、广告、聊天室地址等 */
    @FormUrlEncoded
    @POST("Api/menureserve.aspx")
    Observable<BaseResponse<MenureserveResponse>> menuReserve(@FieldMap Map<String, String> map);

    /** 发送验证码 UrlHelper.SEND_CODE */
    @FormUrlEncoded
    @POST("Api/NeteaseCloud/Sendcode.aspx")
    Observable<BaseResponse<Object>> verifyCode(@FieldMap Map<String, String> map);

    /** 注册 */
    @FormUrlEncoded
    @POST("Api/Register.aspx")
    Observable<BaseResponse<RegisterResponse>> register(@FieldMap Map<String, String> map);

    /** 找回密码 UrlHelper.FIND_PSD */
    @FormUrlEncoded
    @POST("Api/FindPassWord.aspx")
    Observable<BaseResponse<Object>> findPassword(@FieldMap Map<String, String> map);

    /** 随机昵称 UrlHelper.nickName */
    @POST("Api/GetNickName.aspx")
    Observable<BaseResponse<String>> getNickName();

    /** 用户全部资料 */
    @FormUrlEncoded
    @POST("Api/usereditall.aspx")
    Observable<BaseResponse<UserData>> getUseEditall(@FieldMap Map<String, String> map);

    /** 修改个人资料 UrlHelper.UserInfo */
    @FormUrlEncoded
    @POST("Api/UserInfo.aspx")
    Observable<BaseResponse<Object>> UserInfo(@FieldMap Map<String, String> map);

    /** 上传图片、音频、视频，返回文件地址 */
    @Multipart
    @POST("Api/UpLoadImage.aspx")
    Observable<BaseResponse<String>> upLoadImage(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> map);

    /** 实名认证 UrlHelper.REAL_NAME_AUTH */
    @FormUrlEncoded
    @POST("Api/RealNameAuth.aspx")
    Observable<BaseResponse<Object>> realNameAuth(@FieldMap Map<String, String> map);

    /** 财务认证 UrlHelper.FINANCIAL */
    @FormUrlEncoded
    @POST("Api/Financial.aspx")
    Observable<BaseResponse<Object>> financial(@FieldMap Map<String, String> map);

    /** 意见反馈 */
    @FormUrlEncoded
    @POST("Api/feedback.aspx")
    Observable<BaseResponse<Object>> feedBack(@FieldMap Map<String, String> map);

    /** 用户价位和提示数据 UrlHelper.userprivateset */
    @FormUrlEncoded
    @POST("Api/userprivateset.aspx")
    Observable<BaseResponse<PrivacBean>> userprivateset(@FieldMap Map<String, String> map);

    /** 用户签到信息 UrlHelper.usersigndata */
    @FormUrlEncoded
    @POST("Api/usersigndata.aspx")
    Observable<BaseResponse<MySignBean>> usersigndata(@FieldMap Map<String, String> map);

    /** 系统签到数据 UrlHelper.systasksign */
    @FormUrlEncoded
    @POST("Api/systasksign.aspx")
    Observable<BaseResponse<List<SysSignData>>> systasksign(@FieldMap Map<String, String> map);

    /** 浏览记录，地址由调用方给出（UrlHelper.browse / commbrow） */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<List<BrowseResponse>>> commbrow(@Url String url, @FieldMap Map<String, String> map);

    /** 支出记录 UrlHelper.consumptionMoney */
    @FormUrlEncoded
    @POST("Api/consumptionmoney.aspx")
    Observable<BaseResponse<List<ExpensesRecordResponse>>> consumptionMoney(@FieldMap Map<String, String> map);

    /** 收入记录 */
    @FormUrlEncoded
    @POST("Api/incomerecord.aspx")
    Observable<BaseResponse<List<IncomeRecordResponse>>> incomeRecord(@FieldMap Map<String, String> map);

    /** 兑换订单 UrlHelper.exchangemoney */
    @FormUrlEncoded
    @POST("Api/exchangemoney.aspx")
    Observable<BaseResponse<List<ExchangeMoneyResponse>>> exchangemoney(@FieldMap Map<String, String> map);

    /** 邀请记录 UrlHelper.invite_record */
    @FormUrlEncoded
    @POST("Api/user_referrer/user_referrer.aspx")
    Observable<BaseResponse<List<InviteRecordData>>> getInviteRecordData(@FieldMap Map<String, String> map);

    /** 个人主页信息 UrlHelper.personal */
    @FormUrlEncoded
    @POST("Api/personal.aspx")
    Observable<BaseResponse<PersonInfoBean>> personal(@FieldMap Map<String, String> map);

    /** 个人动态 UrlHelper.personaldynamic */
    @FormUrlEncoded
    @POST("Api/personaldynamic.aspx")
    Observable<BaseResponse<List<PersonInfoBean.UserDynamicBean>>> personaldynamic(@FieldMap Map<String, String> map);

    /** 动态详情 UrlHelper.Dynamicdetails */
    @FormUrlEncoded
    @POST("Api/Dynamicdetails.aspx")
    Observable<BaseResponse<PersonInfoBean.UserDynamicBean>> Dynamicdetails(@FieldMap Map<String, String> map);

    /** 评论 UrlHelper.Comments */
    @FormUrlEncoded
    @POST("Api/Comments.aspx")
    Observable<BaseResponse<Object>> Comments(@FieldMap Map<String, String> map);

    /** 发布动态，返回动态id */
    @FormUrlEncoded
    @POST("Api/ReleaseDynamic.aspx")
    Observable<BaseResponse<String>> ReleaseDynamic(@FieldMap Map<String, String> map);

    /** 动态打赏列表 UrlHelper.userdynamicgift */
    @FormUrlEncoded
    @POST("Api/userdynamicgift.aspx")
    Observable<BaseResponse<List<DynamicGift>>> userdynamicgift(@FieldMap Map<String, String> map);

    /** 技能用户详情 */
    @FormUrlEncoded
    @POST("Api/typeskill.aspx")
    Observable<BaseResponse<SkillUserDetailBean>> typeskill(@FieldMap Map<String, String> map);

    /** 直播间列表（热门） */
    @FormUrlEncoded
    @POST("Api/roomlist.aspx")
    Observable<BaseResponse<List<RoomListResponse>>> getRoomList(@FieldMap Map<String, String> map);

    /** 某类型的直播间列表 UrlHelper.roomOne */
    @FormUrlEncoded
    @POST("Api/roomtypeone.aspx")
    Observable<BaseResponse<List<RoomListResponse>>> getRoomOneData(@FieldMap Map<String, String> map);

    /** 直播间扩展信息 UrlHelper.roomKey */
    @FormUrlEncoded
    @POST("Api/roomkey.aspx")
    Observable<BaseResponse<RoomListResponse>> getRoomKey(@FieldMap Map<String, String> map);

    /** 直播结束数据 UrlHelper.liveEnd */
    @FormUrlEncoded
    @POST("Api/roomcloseend.aspx")
    Observable<BaseResponse<LiveEndResponse>> getLiveEndData(@FieldMap Map<String, String> map);

    /** 直播间基础信息 UrlHelper.roombasekey */
    @FormUrlEncoded
    @POST("Api/roombasekey.aspx")
    Observable<BaseResponse<RoomBaseKey>> roombasekey(@FieldMap Map<String, String> map);

    /** 礼物列表 */
    @FormUrlEncoded
    @POST("Api/sysgiftlist.aspx")
    Observable<BaseResponse<List<Gift>>> sysgiftlist(@FieldMap Map<String, String> map);

    /** 我的背包 UrlHelper.userBag */
    @FormUrlEncoded
    @POST("Api/userbaglist.aspx")
    Observable<BaseResponse<List<BegResponse>>> userbaglist(@FieldMap Map<String, String> map);

    /** 表情列表 UrlHelper.getSysFaceList */
    @FormUrlEncoded
    @POST("Api/sysfacelist.aspx")
    Observable<BaseResponse<List<TalkFaceBean>>> getSysFaceList(@FieldMap Map<String, String> map);

    /** 抽奖数据 UrlHelper.getactivitiesdate */
    @POST("Api/getactivitiesdate.aspx")
    Observable<BaseResponse<LotteryGiftResponse>> getactivitiesdate();

    /** 座驾 UrlHelper.shopCar */
    @FormUrlEncoded
    @POST("Api/shop/user_in_room.aspx")
    Observable<BaseResponse<List<ShopUserResponse>>> getCar(@FieldMap Map<String, String> map);

    /** 头像框 UrlHelper.shopEmployFrame */
    @FormUrlEncoded
    @POST("Api/shop/user_employ_frame.aspx")
    Observable<BaseResponse<List<ShopUserFrameResponse>>> getUserEmplpyFrame(@FieldMap Map<String, String> map);

    /** 系统盲盒 UrlHelper.sysGiftBox */
    @FormUrlEncoded
    @POST("Api/gift_box/sysconfiggiftbox.aspx")
    Observable<BaseResponse<List<SysGfitBoxBean>>> getSysGiftBoxData(@FieldMap Map<String, String> map);

    /** 黑名单 UrlHelper.blanklist */
    @FormUrlEncoded
    @POST("Api/blanklist.aspx")
    Observable<BaseResponse<List<BlacktListBean>>> blanklist(@FieldMap Map<String, String> map);

    /** 关注 UrlHelper.ATTENTION_URL */
    @FormUrlEncoded
    @POST("Api/attention.aspx")
    Observable<BaseResponse<List<AttentionResponse>>> attention(@FieldMap Map<String, String> map);

    /** 粉丝 UrlHelper.FANS_URL */
    @FormUrlEncoded
    @POST("Api/fans.aspx")
    Observable<BaseResponse<List<AttentionResponse>>> fans(@FieldMap Map<String, String> map);

    /** 提现 UrlHelper.withdraw */
    @FormUrlEncoded
    @POST("Api/Withdrawal.aspx")
    Observable<BaseResponse<Object>> withdraw(@FieldMap Map<String, String> map);

    /** 商城对应的面板数据（type 0 金币）UrlHelper.recharge_data */
    @FormUrlEncoded
    @POST("Api/shop/user_money_set.aspx")
    Observable<BaseResponse<List<RechargeActivity.RechargeItem>>> rechargeData(@FieldMap Map<String, String> map);

    /** 商城对应的面板数据（type 1 会员）UrlHelper.recharge_data */
    @FormUrlEncoded
    @POST("Api/shop/user_money_set.aspx")
    Observable<BaseResponse<List<OpenVIPActivity.VipBean>>> vipData(@FieldMap Map<String, String> map);

    /** 在线预充值生成订单，返回订单号 UrlHelper.payOrderID */
    @FormUrlEncoded
    @POST("Api/Pay/PayOrderID.aspx")
    Observable<BaseResponse<String>> payOrderID(@FieldMap Map<String, String> map);

    /** 用户自己开通的VIP等级（会员权益）UrlHelper.userVipAll */
    @FormUrlEncoded
    @POST("Api/uservipall.aspx")
    Observable<BaseResponse<List<MemberRightsResponse>>> userVipAll(@FieldMap Map<String, String> map);

    /** 我的订单列表 UrlHelper.orderlist */
    @FormUrlEncoded
    @POST("Api/orderlist.aspx")
    Observable<BaseResponse<List<OrderListResponse>>> orderlist(@FieldMap Map<String, String> map);

    /** 单个订单 UrlHelper.orderOne */
    @FormUrlEncoded
    @POST("Api/orderone.aspx")
    Observable<BaseResponse<OrderListResponse>> orderOne(@FieldMap Map<String, String> map);

    /** 下单 UrlHelper.PlaceOrder */
    @FormUrlEncoded
    @POST("Api/PlaceOrder.aspx")
    Observable<BaseResponse<Object>> placeOrder(@FieldMap Map<String, String> map);

    /** 技能添加 UrlHelper.SKILL_ADD */
    @FormUrlEncoded
    @POST("Api/SkillAdd.aspx")
    Observable<BaseResponse<Object>> skillAdd(@FieldMap Map<String, String> map);

    /** 举报类型 UrlHelper.SINGLE_TYPE_DATA */
    @FormUrlEncoded
    @POST("Api/typedata.aspx")
    Observable<BaseResponse<List<TypeBean>>> typedata(@FieldMap Map<String, String> map);

    /** 个人所有技能信息 UrlHelper.personalskillall */
    @FormUrlEncoded
    @POST("Api/personalskillall.aspx")
    Observable<BaseResponse<List<ServiceSkill>>> personalskillall(@FieldMap Map<String, String> map);

    /** 首页陪玩技能列表（按技能分类 skill_base_id 筛选，0 为全部，分页 pageid） UrlHelper.personalskillall */
    @FormUrlEncoded
    @POST("Api/personalskillall.aspx")
    Observable<BaseResponse<List<com.elderix.tutuyue.bean.IndexDataResponse>>> indexSkillAll(@FieldMap Map<String, String> map);

    /** 直播间在线用户 UrlHelper.roomUserList */
    @FormUrlEncoded
    @POST("Api/roomuserlist.aspx")
    Observable<BaseResponse<List<com.elderix.tutuyue.mvpactivity.adapter.OnlineUserBean>>> roomUserList(@FieldMap Map<String, String> map);

    /** 动态的评论 UrlHelper.usercommentall */
    @FormUrlEncoded
    @POST("Api/usercommentall.aspx")
    Observable<BaseResponse<List<DynamicCommentBean>>> usercommentall(@FieldMap Map<String, String> map);

    /** 用户基础 key UrlHelper.BASEKEY */
    @FormUrlEncoded
    @POST("Api/Basekey.aspx")
    Observable<BaseResponse<BaseKeyResponse>> basekey(@FieldMap Map<String, String> map);

    /**
     * 获取用户基础信息（勋章、状态、标签、礼物经验、分享图、游戏礼物、宝箱）并缓存到本地数据库
     */
    static void getBaseKey(String userid) {
        // A fresh map per call keeps requests from sharing fields, and it carries only userid plus
        // the sign computed from it.
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        // signAfterMd5 is handed the map with userid already inside, so every field to be signed
        // must be put before this line, and the sign entry itself is added after the call and so
        // is not part of its input.
        params.put("sign", CommonUtils.signAfterMd5(params));
        // getHttpService is looked up at call time, so the request goes to whatever BASE_URL is
        // current, and the Retrofit call is only sent once subscribe runs; the observer is built
        // with the application context, so no screen has to be alive for the result to be stored.
        Http.getHttpService().basekey(params)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<BaseKeyResponse>(MyApp.getAppContext()) {
                    // Each of the nine lists below is checked and stored on its own, so a missing
                    // list in the response does not stop the others from being cached.
                    @Override
                    protected void onSuccess(BaseKeyResponse response) {
                        // A null body leaves every local table exactly as it was.
                        if (response == null) {
                            return;
                        }
                        // All writes below go through the single DaoSession held by the
                        // application instance.
                        DaoSession daoSession = MyApp.getInstances().getDaoSession();
                        // A list is copied only when it is non-null and has at least one item, so
                        // for example an empty medal list from the server never clears the cached
                        // medal rows.
                        if (response.getMedal() != null && response.getMedal().size() > 0) {
                            // Deleting first makes the table hold only the latest response instead
                            // of adding to rows from earlier calls; deleteAll runs outside the
                            // transaction that insertInTx opens, so if the insert throws, the
                            // table stays empty until the next successful call.
                            daoSession.getUserMedalBeanDao().deleteAll();
                            // Each UserMedalBean passes through UserMedalBeanDao.bindValues, and
                            // beans whose _id is null get a new row id that updateKeyAfterInsert
                            // writes back into them.
                            daoSession.getUserMedalBeanDao().insertInTx(response.getMedal());
                        }
                        // Login states follow the same replace-if-non-empty rule, and the
                        // remaining blocks repeat it, each with its own DAO from the session.
                        if (response.getLogin_state() != null && response.getLogin_state().size() > 0) {
                            daoSession.getLoginStateBeanDao().deleteAll();
                            daoSession.getLoginStateBeanDao().insertInTx(response.getLogin_state());
                        }
                        if (response.getOrder_state() != null && response.getOrder_state().size() > 0) {
                            daoSession.getOrderStateBeanDao().deleteAll();
                            daoSession.getOrderStateBeanDao().insertInTx(response.getOrder_state());
                        }
                        if (response.getSkill_lev_state() != null && response.getSkill_lev_state().size() > 0) {
                            daoSession.getSkillLevStateBeanDao().deleteAll();
                            daoSession.getSkillLevStateBeanDao().insertInTx(response.getSkill_lev_state());
                        }
                        if (response.getTag_all() != null && response.getTag_all().size() > 0) {
                            daoSession.getTagAllBeanDao().deleteAll();
                            daoSession.getTagAllBeanDao().insertInTx(response.getTag_all());
                        }
                        if (response.getGift_exp() != null && response.getGift_exp().size() > 0) {
                            daoSession.getGiftExpBeanDao().deleteAll();
                            daoSession.getGiftExpBeanDao().insertInTx(response.getGift_exp());
                        }
                        if (response.getShare_pic() != null && response.getShare_pic().size() > 0) {
                            daoSession.getSharePicBeanDao().deleteAll();
                            daoSession.getSharePicBeanDao().insertInTx(response.getShare_pic());
                        }
                        if (response.getGame_gift() != null && response.getGame_gift().size() > 0) {
                            daoSession.getGameGiftDao().deleteAll();
                            daoSession.getGameGiftDao().insertInTx(response.getGame_gift());
                        }
                        // The list from getGame_baoxian is stored through getBaoxiangDao, so the
                        // getter and the DAO have to be changed together.
                        if (response.getGame_baoxian() != null && response.getGame_baoxian().size() > 0) {
                            daoSession.getBaoxiangDao().deleteAll();
                            daoSession.getBaoxiangDao().insertInTx(response.getGame_baoxian());
                        }
                    }

                    // This override adds no handling for an ApiException, so the cached tables
                    // keep their previous contents.
                    @Override
                    protected void onError(ApiException ex) {
                    }

                    // The code and message passed to onFail are ignored here, with the same effect
                    // on the cache as an error.
                    @Override
                    protected void onFail(int code, String msg) {
                    }

                    // The helper holds no view or progress state, so nothing needs to be released
                    // when the call ends.
                    @Override
                    protected void onFinish() {
                    }
                });
    }
}
