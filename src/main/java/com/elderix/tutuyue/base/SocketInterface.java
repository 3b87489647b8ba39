/*
 * Declares 110 callbacks that each take one SocketEvent and return nothing. Every implementer must
 * define all 110, even as empty bodies, because none has a default. Which callback runs for a
 * given message is decided by the dispatching caller, not here. The interface holds no state and
 * sets no call order.
 */
package com.elderix.tutuyue.base;

import com.elderix.tutuyue.bean.eventbus.SocketEvent;

/**
 * Socket 消息的回调，由 BaseActivity 分发
 */
public interface SocketInterface {

    /**
     * Every method has this shape: the whole SocketEvent is passed in, and each implementation
     * reads its own payload from it.
     */
    void checkEditStatus(SocketEvent socketEvent);

    void recviceY2MsgResponce(SocketEvent socketEvent);

    void recviceCreateRoomResponce(SocketEvent socketEvent);

    void receviceAllHeadFrame(SocketEvent socketEvent);

    void receviceAllCar(SocketEvent socketEvent);

    void receviceCurrentFrame(SocketEvent socketEvent);

    void receviceUpdateFrame(SocketEvent socketEvent);

    void receviceDeleteFrame(SocketEvent socketEvent);

    void receviceUpdateCar(SocketEvent socketEvent);

    void receviceDeleteCar(SocketEvent socketEvent);

    void receviceCurrentCar(SocketEvent socketEvent);

    void receviceSingleRoom(SocketEvent socketEvent);

    void onRecTiExitRoom(SocketEvent event);

    void onRecMeili(SocketEvent event);

    void onRecLiveCount(SocketEvent event);

    void onRecJinya(SocketEvent event);

    void onRecRoomMangeChange(SocketEvent event);

    void onSetRoomMangerResponce(SocketEvent event);

    void onLockMicResponce(SocketEvent event);

    void onRecLockMic(SocketEvent event);

    void onForceMicResponce(SocketEvent event);

    void onBlockMicResponce(SocketEvent event);

    void onRecBlockMic(SocketEvent event);

    void onDelRoomMangerResponce(SocketEvent event);

    void onRecRoomMangerList(SocketEvent event);

    void onReceiveZhuboStatus(SocketEvent event);

    void onReceiveApplyZhuboStatus(SocketEvent event);

    void onReceiveIsconcern(SocketEvent event);

    void onReceiveThreeRank(SocketEvent event);

    void onReceiveOpenChat(SocketEvent event);

    void onReceiveInviteBaoMic(SocketEvent event);

    void onReceiveBaoMic(SocketEvent event);

    void recPaiMicResponce(SocketEvent event);

    void recMicDetail(SocketEvent event);

    void recMicResponce(SocketEvent event);

    void recXiamic(SocketEvent event);

    void receviceChaiRedPkgResult(SocketEvent event);

    void receviceRedPkgDetail(SocketEvent event);

    void receviceRedSendPkgDetail(SocketEvent event);

    void receviceJinka(SocketEvent event);

    void receviceYinka(SocketEvent event);

    void recevicePacket(SocketEvent event);

    void receviceSendRedPkgResult(SocketEvent socketEvent);

    void receviceGifPos(SocketEvent event);

    void recMicType(SocketEvent event);

    void recSetLiveBg(SocketEvent event);

    void receviceMicType(SocketEvent event);

    void receviceMicVoice(SocketEvent event);

    void receviceMaxManagePeople(SocketEvent event);

    void receviceXun(SocketEvent event);

    void recviceMeiliChangeResponce(SocketEvent event);

    void recviceCaifuChangeResponce(SocketEvent event);

    void onRecY12Result(SocketEvent socketEvent);

    void onRecTonghua(SocketEvent socketEvent);

    void receviceInviteGameResponse(SocketEvent socketEvent);

    void receviceCreateGameResponse(SocketEvent socketEvent);

    void receviceGameDetail(SocketEvent socketEvent);

    void receviceGameState(SocketEvent socketEvent);

    void receviceGameAgreeResponse(SocketEvent socketEvent);

    void receviceOtherInviteResponse(SocketEvent socketEvent);

    void recevicePrepareGame(SocketEvent socketEvent);

    void receviceTiGameResult(SocketEvent socketEvent);

    void receviceGameBeginResult(SocketEvent socketEvent);

    void receviceYaoshaiziResult(SocketEvent socketEvent);

    void receviceFeeYaoshaiziResult(SocketEvent socketEvent);

    void receviceBeginjiao(SocketEvent socketEvent);

    void receviceShaiziResult(SocketEvent socketEvent);

    void receviceListShaiziResult(SocketEvent socketEvent);

    void receviceJiaoPaiResponce(SocketEvent event);

    void receviceDelayJiaoPaiResponce(SocketEvent event);

    void receviceToKaipai(SocketEvent socketEvent);

    void receviceKaipaiResponce(SocketEvent socketEvent);

    void receviceSomeoneKaipai(SocketEvent socketEvent);

    void receviceGameResult(SocketEvent socketEvent);

    void receviceDamaoxianResponce(SocketEvent socketEvent);

    void receviceDamaoxianList(SocketEvent socketEvent);

    void receviceFaileList(SocketEvent socketEvent);

    void recevicePiResponce(SocketEvent socketEvent);

    void receviceBeipi(SocketEvent socketEvent);

    void receviceFanPiResponce(SocketEvent socketEvent);

    void receviceAgreePiResponce(SocketEvent socketEvent);

    void receviceBeiFanpi(SocketEvent socketEvent);

    void receviceAgreeFanPiResponce(SocketEvent socketEvent);

    void receviceServiceTime(SocketEvent socketEvent);

    void receviceEndGameGift(SocketEvent socketEvent);

    void receviceEndBaoxiang(SocketEvent socketEvent);

    void receviceBaoxiangList(SocketEvent socketEvent);

    void receviceSendBaoxiang(SocketEvent socketEvent);

    void receviceOpenBaoxiang(SocketEvent socketEvent);

    void receviceZhuboNotice(SocketEvent socketEvent);

    void receviceChaiZhiboPacket(SocketEvent socketEvent);

    void recevicePayRedFee(SocketEvent socketEvent);

    void receviceZhiboRedSendPkgDetail(SocketEvent socketEvent);

    void receviceZhiboChaiResult(SocketEvent socketEvent);

    void receviceZhiboCreatePacket(SocketEvent socketEvent);

    void receviceQryPacResult(SocketEvent socketEvent);

    void receviceRedPacDetail(SocketEvent socketEvent);

    void receviceZhiboPacket(SocketEvent socketEvent);

    void receviceUpdateLianghao(SocketEvent socketEvent);

    void receviceClearUserId(SocketEvent socketEvent);

    void receviceBlack(SocketEvent socketEvent);

    void receviceLogout(SocketEvent socketEvent);

    void receviceInviteData(SocketEvent socketEvent);

    void receviceGetRechargeMoney(SocketEvent socketEvent);

    void receviceBuyLianghao(SocketEvent socketEvent);

    void receviceBuyHeadFrame(SocketEvent socketEvent);

    void receviceBuyCar(SocketEvent socketEvent);

    void receviceLianghaoResponse(SocketEvent socketEvent);

    void receviceTaskEvent(SocketEvent socketEvent);

    void receviceTaskReward(SocketEvent socketEvent);

}
