/*
 * A single table of server endpoint addresses: each constant is the base address Url with a
 * relative path appended, so all endpoints share one host and port. Most paths point to .aspx
 * handlers, while a few point to .html pages. Some end in "?" or "?userid=" so that callers can
 * append query parameters directly. The constants are built from Url rather than from BASE_URL, so
 * reassigning BASE_URL at runtime leaves every one of them unchanged.
 */
package com.elderix.tutuyue.url;

/**
 * Holds only static members and is used through the class name.
 */
public class UrlHelper {

    /**
     * Must end with a slash, because every path below is appended without one. Since Url is a
     * static final String literal, each Url + "..." constant is a compile-time constant that Java
     * copies into the code that uses it. Classes that read these constants keep the old address
     * until they are recompiled as well.
     */
    public static final String Url="https://service.example:8001/";

    /**
     * Not final and starts out equal to Url. Code that reassigns it changes only what later
     * readers of BASE_URL see, never the constants built from Url.
     */
    public static String BASE_URL = Url;


    /**举报类型**/
    public static final String SINGLE_TYPE_DATA=Url+"Api/typedata.aspx";
    /**昵称**/
    public static final String nickName=Url+"Api/GetNickName.aspx";

    /**下单**/
    public static final String PlaceOrder = Url+"Api/PlaceOrder.aspx";

    /**
     * 用户基础key
     */
    public static final String BASEKEY=Url+"Api/Basekey.aspx";


    /**
     * 发送验证码
     */
    public static final String SEND_CODE = Url + "Api/NeteaseCloud/Sendcode.aspx";

    /**
     * 找回密码
     */
    public static final String FIND_PSD = Url + "Api/FindPassWord.aspx";

    /**
     * 实名认证
     */
    public static final String REAL_NAME_AUTH = Url + "Api/RealNameAuth.aspx";

    /**
     * 评论
     */
    public static final String Comments = Url + "Api/Comments.aspx";

    /**
     * 动态详情
     */
    public static final String Dynamicdetails = Url + "Api/Dynamicdetails.aspx";

    /**
     * 关注
     */
    public static final String ATTENTION_URL = Url + "Api/attention.aspx";

    /**
     * 粉丝
     */
    public static final String FANS_URL = Url + "Api/fans.aspx";
    /**
     * 技能添加
     */
    public static final String SKILL_ADD = Url + "Api/SkillAdd.aspx";
    /**
     * 财务中心（收入/支出）
     */
    public static final String FINANCIAL = Url + "Api/Financial.aspx";

    /**
     * 直播间获取扩展信息
     */
    public static final String roomKey =Url + "Api/roomkey.aspx";
    /**
     * 获取直播间列表信息
     */
    public static final String roomOne =Url + "Api/roomtypeone.aspx";
    /**
     * 直播间类型
     */
    public static final String roomType =Url + "Api/roomtype.aspx";

    /**
     *获取直播间列表的用户在线列表
     */
    public static final String roomUserList =Url + "Api/roomuserlist.aspx";
    /**
     * 获取直播间基础信息列表
     */
    public static final String roombasekey =Url + "Api/roombasekey.aspx";
    /**
     * Built from Url like its neighbours: the full address is the base followed directly by
     * Api/UserInfo.aspx.
     */
    public static final String UserInfo =Url + "Api/UserInfo.aspx";
    /**房间用户列表**/
    public static final String roomlistuserorder=Url+"Api/roomlistuserorder.aspx";



    /**
     * The same concatenation rule applies, giving the base followed by Api/blanklist.aspx.
     */
    public static final String blanklist=Url+"Api/blanklist.aspx";
    /**个人信息**/
    public static final String personal=Url+"Api/personal.aspx";
    /**个人动态信息**/
    public static final String personaldynamic=Url+"Api/personaldynamic.aspx";

    /**个人所有技能信息**/
    public static final String personalskillall= Url+"Api/personalskillall.aspx";

    /**
     * 评论信息 浏览信息
     */
    public static final String usercommentall= Url+"Api/usercommentall.aspx";
    //我的订单列表
    public static final String orderlist=Url+"Api/orderlist.aspx";
    //提现
    public static final String withdraw=Url+"Api/Withdrawal.aspx";

    //公告
    public static final String announcement=Url+"Api/announcement.aspx";
    //公告详情
    public static final String announcementInfo=Url+"Api/announcementinfo.aspx";

    //创建订单
    public static final String orderOne=Url+"Api/orderone.aspx";

    //用户自己开通的VIP等级
    public static final String userVipAll=Url+"Api/uservipall.aspx";
    //商城对应的面板数据
    public static final String recharge_data=Url+"Api/shop/user_money_set.aspx";
    /**
     * The same concatenation rule applies; the path sits directly under Api, not under Api/Pay
     * like the order and payment addresses below it.
     */
    public static final String consumptionMoney=Url+"Api/consumptionmoney.aspx";


    //新播放浏览
    public static final String commbrow=Url+"Api/commbrow.aspx";

    //在线预充值生成订单
    public static final String payOrderID=Url+"Api/Pay/PayOrderID.aspx";

    /**充值记录**/
    public static final String rechargeRecord=Url+"Api/rushmoney.aspx";

    //订单查询V2版本
    public static final String queryOrder=Url+"Api/Pay/OrderQuery.aspx";

    //检测充值状态
    public static final String succOrder=Url+"Api/Pay/SuccessOrder.aspx";


    //浏览
    public static final String browse=Url+"Api/browse.aspx";

//    预约金额
    public static final String assessmoney=Url+"Api/assessmoney.aspx";
    //系统任务
    public static final String systemTask=Url+"Api/taskdate/systaskall.aspx";
    //用户任务状态
    public static final String usertaskdate=Url+"Api/taskdate/usertaskdate.aspx";
    /**
     * 创建直播间结束
     */
    public static final String liveEnd=Url+"Api/roomcloseend.aspx";

    //动态打赏
    public static final String userdynamicgift=Url+"Api/userdynamicgift.aspx";

    //获取用户价位和提示数据
    public static final String userprivateset=Url+"Api/userprivateset.aspx";

    //座驾
    public static final String shopCar=Url+"Api/shop/user_in_room.aspx";
    //用户正在装备的框颜色
    public static final String shopEmployFrame=Url+"Api/shop/user_employ_frame.aspx";
    //兑换订单
    public static final String exchangemoney=Url+"Api/exchangemoney.aspx";
    //用户兑换银行账户
    public static final String drawmoney=Url+"Api/drawmoney.aspx";
    //    留言提醒
    public static final String numbercode=Url+"Api/numbercode.aspx";
//    表情列表
    public static final String getSysFaceList=Url+"Api/sysfacelist.aspx";

    //系统签到数据
    public static final String systasksign=Url+"Api/systasksign.aspx";
    //用户签到信息
    public static final String usersigndata=Url+"Api/usersigndata.aspx";

    //用户VIP信息
    public static final String uservipdata=Url+"Api/uservipdata.aspx";


    //用户发送的红包
    public static final String sendRedPkg=Url+"Api/red_bag/red_bag_send.aspx";
    //用户发送红包总量
    public static final String sendTotal=Url+"Api/red_bag/red_bag_send_sum.aspx";

    //用户领取的红包
    public static final String receivceRedPkg=Url+"Api/red_bag/red_bag_accept.aspx";
    //用户领取的红包总量
    public static final String receivceTotal=Url+"Api/red_bag/red_bag_accetp_sum.aspx";


    //用户的抽奖数据
    public static final String getactivitiesdate=Url+"Api/getactivitiesdate.aspx";


    //在线直播间排行榜
    public static final String roomRank=Url+"Api/Rank/roomranktreasure.html?";

    //抽奖排行榜
    public static final String rank=Url+"Api/Rank/index.html?userid=";

    //查看我的背包列表
    public static final String userBag=Url+"Api/userbaglist.aspx";

    //邀请记录
    public static final String invite_record=Url+"Api/user_referrer/user_referrer.aspx";
    //系统的盲盒信息
    public static final String sysGiftBox=Url+"Api/gift_box/sysconfiggiftbox.aspx";

    //获取用户权限列表
    public static final String permissionUrl=Url  + "Api/Advertis/9.html";

    //邀请
    public static final String shareUrl=Url  + "api/advertis/7.html?";

    //首充任务
    public static final String taskShouChong=Url  + "Api/Advertis/FirstPay.html?";

    //月卡任务
    public static final String taskYueka=Url  + "Api/Advertis/yueka.html?";

    //奖品页面
    public static final String prize=Url + "Api/Prize/Prize.html";

    //派单测试
    public static final String gameDahuasai=Url + "Api/game/game_dahuasai.aspx";
}
