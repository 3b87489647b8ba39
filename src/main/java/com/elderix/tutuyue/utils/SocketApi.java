/*
 * Turns app actions into text frames for the main socket and hands each one to SocketManger
 * through send. Most methods build the frame with SocketFrame.build from a user id, a command code
 * and optional fields. The rest send the text produced by a command object's toString or
 * toCancelString. Nothing here waits for a reply or returns a result. loginWangyi is the one
 * method that goes to the NIM SDK's AuthService instead of the socket.
 */
package com.elderix.tutuyue.utils;

import com.elderix.tutuyue.bean.socket.BlackPersonCmd;
import com.elderix.tutuyue.bean.socket.ConcernCmd;
import com.elderix.tutuyue.bean.socket.EditInfoCmd;
import com.elderix.tutuyue.bean.socket.GetCoinCmd;
import com.elderix.tutuyue.bean.socket.GiftSendData;
import com.elderix.tutuyue.bean.socket.LocationCmd;
import com.elderix.tutuyue.bean.socket.LookPersonCmd;
import com.elderix.tutuyue.bean.socket.MessageCloseCmd;
import com.elderix.tutuyue.bean.socket.OrderRecCloseCmd;
import com.elderix.tutuyue.bean.socket.SocketFrame;
import com.elderix.tutuyue.bean.socket.TalkFeeCloseCmd;
import com.elderix.tutuyue.bean.socket.ZanCmd;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * 主 socket（SocketManger）上的请求。帧为 SocketFrame.build 的形式
 * α|用户id-0|指令|字段1-字段2...|γ；用户id 未给出时取保存的 user_ID。
 * 回复的指令与请求相同，由 BaseActivity 分发（见 stubs/SOCKET_PROTOCOL.md）
 */
public class SocketApi {

    /**
     * Reads the saved user id on every call, so frames follow the current login. With nothing
     * saved, the id is an empty string.
     */
    private static String userId() {
        return SpUtils.getString("user_ID", "");
    }

    /**
     * The single path to the socket, used by every socket method in this class.
     */
    private static void send(String frame) {
        SocketManger.getInstance().send(frame);
    }

    /** 登录网易云信 */
    public static void loginWangyi(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        // Login is asynchronous, and its outcome arrives only through callback.
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(callback);
    }

    /** 签到（R1）：字段 第几天 */
    public static void sendSign(String userId, String week) {
        // Uses the caller's userId rather than the saved one, as do the other methods that take a
        // userId parameter.
        send(SocketFrame.build(userId, "R1", week));
    }

    /** 领取免费通话次数（S10），M36 推送的领取机会 */
    public static void receiveTonghua() {
        send(SocketFrame.build(userId(), "S10"));
    }

    /** 动态发布成功（D2）：字段 动态id */
    public static void sendDynamicSucc(String userId, String dynamicId) {
        send(SocketFrame.build(userId, "D2", dynamicId));
    }

    /** 删除动态（D3）：字段 类型、动态id */
    public static void sendDelDynamic(String userId, String type, String dynamicId) {
        // type comes before dynamicId, and the argument order is the field order in the frame.
        send(SocketFrame.build(userId, "D3", type, dynamicId));
    }

    /** 评论成功，通知动态主人（D4）：字段 动态主人id、动态id */
    public static void sendCommetSucc(String userId, String toUserId, String dynamicId) {
        // toUserId, the owner to notify, comes first, then the dynamic id.
        send(SocketFrame.build(userId, "D4", toUserId, dynamicId));
    }

    /** 资料已保存，等待审核（D5） */
    public static void sendSaveInfoSucc(String userId) {
        send(SocketFrame.build(userId, "D5"));
    }

    /** 钻石兑换金币（X16）：字段 数量 */
    public static void exchangeCoinsCmd(String userId, long num) {
        send(SocketFrame.build(userId, "X16", num));
    }

    /** 查询金币（X6） */
    public static void getCoinCmd(GetCoinCmd cmd) {
        // The frame text is whatever cmd.toString returns; no saved user id is added here.
        send(cmd.toString());
    }

    /** 送礼物（S1 W9） */
    public static void sendGiftCmd(GiftSendData data) {
        // Gift frames come from GiftSendData.toString, so changes to the gift fields belong in
        // that class.
        send(data.toString());
    }

    /** 关注（G1） */
    public static void concern(ConcernCmd cmd) {
        send(cmd.toString());
    }

    /** 取消关注（G2） */
    public static void cancelConcern(ConcernCmd cmd) {
        // The same ConcernCmd serves both follow and unfollow; toCancelString gives the unfollow
        // frame.
        send(cmd.toCancelString());
    }

    /** 是否已关注（A29）：字段 对方id；回复 1 已关注 / 0 未关注 */
    public static void isConcern(String toUserId) {
        send(SocketFrame.build(userId(), "A29", toUserId));
    }

    /** 看过谁的主页（G3） */
    public static void lookPerson(LookPersonCmd cmd) {
        send(cmd.toString());
    }

    /** 拉黑（G4） */
    public static void blcakPerson(BlackPersonCmd cmd) {
        send(cmd.toString());
    }

    /** 取消拉黑（G6） */
    public static void cancelBlackPerson(BlackPersonCmd cmd) {
        // As with cancelConcern, the cancel frame comes from toCancelString on the same command
        // type.
        send(cmd.toCancelString());
    }

    /** 点赞（Z1） */
    public static void zan(ZanCmd cmd) {
        send(cmd.toString());
    }

    /** 完善资料（L2） */
    public static void editInfo(EditInfoCmd cmd) {
        send(cmd.toString());
    }

    /** 消息开关（G15） */
    public static void setMessageCloseCmd(MessageCloseCmd cmd) {
        send(cmd.toString());
    }

    /** 接单开关（G14） */
    public static void setOrderRecCloseCmd(OrderRecCloseCmd cmd) {
        send(cmd.toString());
    }

    /** 位置开关（G16） */
    public static void setLocationCmd(LocationCmd cmd) {
        send(cmd.toString());
    }

    /** 聊天收费开关（G19） */
    public static void setFeeCmd(TalkFeeCloseCmd cmd) {
        send(cmd.toString());
    }

    /** 消息发送开关（G20）：字段 1 / 0 */
    public static void setMessageSend(boolean checked) {
        // The flag is sent as the text 1 or 0.
        send(SocketFrame.build(userId(), "G20", checked ? "1" : "0"));
    }

    /** 设置私聊价格（G17）：字段 价格 */
    public static void setChatFee(String price) {
        // price is sent as given, with no range or format check here.
        send(SocketFrame.build(userId(), "G17", price));
    }

    /** 设置登录状态（G18）：字段 状态 */
    public static void setLoginState(String state) {
        send(SocketFrame.build(userId(), "G18", state));
    }

    /** 资料修改审核状态（M46） */
    public static void checkEditStatus() {
        send(SocketFrame.build(userId(), "M46"));
    }

    /** 主播申请状态（A36） */
    public static void getZhuboSatus() {
        send(SocketFrame.build(userId(), "A36"));
    }

    /** 邀请数据（L23） */
    public static void getInviteData() {
        send(SocketFrame.build(userId(), "L23"));
    }

    /** 注销账号（DU1） */
    public static void logout() {
        // Sends the cancel-account command only. No local data, such as saved preferences, is
        // cleared here.
        send(SocketFrame.build(userId(), "DU1"));
    }

    /** 靓号列表（L5）：字段 类型 */
    public static void getLianghao(String type) {
        // type is sent as given, and its allowed values are not checked here.
        send(SocketFrame.build(userId(), "L5", type));
    }

    /** 购买靓号（L6）：字段 靓号id */
    public static void buyLianghao(String numberId) {
        send(SocketFrame.build(userId(), "L6", numberId));
    }

    /** 使用靓号（L3）：字段 靓号 */
    public static void updateLianghao(String lianghao) {
        send(SocketFrame.build(userId(), "L3", lianghao));
    }

    /** 取消靓号，恢复原 id（L7） */
    public static void clearUserId() {
        // Takes no field: the saved id in the frame identifies the account.
        send(SocketFrame.build(userId(), "L7"));
    }

    /** 购买头像框（L16）：字段 头像框id */
    public static void buyHeadFrame(String frameId) {
        send(SocketFrame.build(userId(), "L16", frameId));
    }

    /** 我的全部头像框（L17） */
    public static void getAllHeadFrame() {
        send(SocketFrame.build(userId(), "L17"));
    }

    /** 装备头像框（L18）：字段 头像框id */
    public static void updateFrame(String frameId) {
        send(SocketFrame.build(userId(), "L18", frameId));
    }

    /** 卸下头像框（L19）：字段 头像框id */
    public static void deleteFrame(String frameId) {
        send(SocketFrame.build(userId(), "L19", frameId));
    }

    /** 当前头像框（L22） */
    public static void getCurrentFrame() {
        send(SocketFrame.build(userId(), "L22"));
    }

    /** 购买座驾（L8）：字段 座驾id */
    public static void buyCar(String carId) {
        // Car commands mirror the head-frame commands: buy, list all, equip, remove and current,
        // each with its own code.
        send(SocketFrame.build(userId(), "L8", carId));
    }

    /** 我的全部座驾（L11） */
    public static void getAllCar() {
        send(SocketFrame.build(userId(), "L11"));
    }

    /** 使用座驾（L9）：字段 座驾id */
    public static void updateCar(String carId) {
        send(SocketFrame.build(userId(), "L9", carId));
    }

    /** 卸下座驾（L10）：字段 座驾id */
    public static void deleteCar(String carId) {
        send(SocketFrame.build(userId(), "L10", carId));
    }

    /** 当前座驾（L20） */
    public static void getCurrentCar() {
        send(SocketFrame.build(userId(), "L20"));
    }
}
