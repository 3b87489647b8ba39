package com.elderix.tutuyue.utils;

import com.elderix.tutuyue.bean.socket.SocketFrame;

/**
 * 聊天室 socket（ChatRoomSocketManger）上的请求，帧为 SocketFrame.build 的形式，
 * 用户为保存的 user_ID（抽奖时为传入的用户id），房间为该用户当前所在的聊天室。
 * 回复的指令与请求相同，由 BaseActivity 按 eventId 5 分发（见 stubs/SOCKET_PROTOCOL.md）
 */
public class ChatRoomSocketApi {

    private static String userId() {
        return SpUtils.getString("user_ID", "");
    }

    private static void send(String cmd, Object... fields) {
        ChatRoomSocketManger.getInstance().send(SocketFrame.build(userId(), cmd, fields));
    }

    /** 创建（开启）自己的房间（A1）；回复房间信息 JSON 或状态码 */
    public static void createRoom() {
        send("A1");
    }

    /** 单个房间信息（M43） */
    public static void getSingleRoomInfo() {
        send("M43");
    }

    /** 麦位详情（A19） */
    public static void getMicDeitail() {
        send("A19");
    }

    /** 上麦（A7）：字段 麦位号，主持麦为 1 */
    public static void upOrDownMic(int micPos) {
        send("A7", micPos);
    }

    /** 排麦（A8） */
    public static void paiMic() {
        send("A8");
    }

    /** 下麦（A10） */
    public static void xiaMic() {
        send("A10");
    }

    /** 锁定 / 解锁麦位（A24）：字段 麦位号、1 锁定 / 0 解锁 */
    public static void lockMic(String micPos, boolean lock) {
        send("A24", micPos, lock ? "1" : "0");
    }

    /** 屏蔽 / 打开麦位（A25）：字段 麦位号、1 屏蔽 / 0 打开 */
    public static void blockMic(String micPos, boolean block) {
        send("A25", micPos, block ? "1" : "0");
    }

    /** 把某人踢下麦（A21）：字段 用户id */
    public static void foceDownMic(String userId) {
        send("A21", userId);
    }

    /** 把某人踢出游戏（N14）：字段 用户id */
    public static void tiGame(String userId) {
        send("N14", userId);
    }

    /** 房间管理员列表（A2） */
    public static void getLiveManageList() {
        send("A2");
    }

    /** 房间人数（A20） */
    public static void getLiveCount() {
        send("A20");
    }

    /** 房间魅力值（A33） */
    public static void getMeili() {
        send("A33");
    }

    /** 设置房间背景（A17）：字段 背景图地址 */
    public static void setLiveBg(String bgUrl) {
        send("A17", bgUrl);
    }

    /** 抽奖（M32）：字段 次数；回复中奖的面板序号，以 "-" 连接 */
    public static void sendLottery(String userId, String times) {
        ChatRoomSocketManger.getInstance().send(SocketFrame.build(userId, "M32", times));
    }
}
