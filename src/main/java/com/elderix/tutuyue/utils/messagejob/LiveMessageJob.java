/*
 * Turns an incoming socket event into a TempLiveMessage row and stores it through the app's DAO
 * session, which keeps about 500 rows. As in the other message jobs, all the work runs from
 * onAdded, so saving happens when the job is added to the queue and not after a delay. Any
 * exception from building or storing the row is caught and printed, so that message is dropped. A
 * throwable from the empty onRun cancels the job.
 */
package com.elderix.tutuyue.utils.messagejob;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.TempLiveMessage;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SpUtils;
import com.bralaren.gen.TempLiveMessageDao;

import java.util.List;

public class LiveMessageJob extends Job{

    SocketEvent socketEvent;
    public LiveMessageJob(SocketEvent socketEvent) {
        super(new Params(Priority.MID).persist().addTags("livemessage"));
        this.socketEvent=socketEvent;
    }

    @Override
    public void onAdded() {
        try {
            saveMessage(socketEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRun() throws Throwable {

    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.CANCEL;
    }
    /**
     * Builds one row from the event's news bean. It skips red-packet messages, and gift messages
     * whose effect is unknown, then passes every other row to insertMessage.
     */
    private void saveMessage(SocketEvent socketEvent) {
        if(!TextUtils.isEmpty(socketEvent.getNewsBean().getRedPacID())){
            return;
        }

        // The display name is the text before the first comma, so "Alice,vip" gives "Alice". A
        // null otherTip throws here, and onAdded swallows the error.
        String userName=socketEvent.getNewsBean().getOtherTip().split(",")[0];

        TempLiveMessage tempLiveMessage=new TempLiveMessage();
        tempLiveMessage.setHeadUrl(CommonUtils.isNull(socketEvent.getNewsBean().getHeadUrl()));
        tempLiveMessage.setUserName(userName);
        tempLiveMessage.setOtherTip(CommonUtils.isNull(socketEvent.getNewsBean().getOtherTip()));
        tempLiveMessage.setHeadFrameUrl(CommonUtils.isNull(socketEvent.getNewsBean().getHeadFrameUrl()));
        tempLiveMessage.setHonourableUrl(CommonUtils.isNull(socketEvent.getNewsBean().getHonourableUrl()));
        tempLiveMessage.setIsRedName(CommonUtils.isNull(socketEvent.getNewsBean().getIsRedName()));

        // currentUserId is assigned again further down using SpUtils.getString with the same key,
        // and that later value is the one stored.
        tempLiveMessage.setCurrentUserId((String) SpUtils.get("user_ID",""));

        tempLiveMessage.setIsRead(false);
        tempLiveMessage.setIsSelf(false);
        tempLiveMessage.setTime(System.currentTimeMillis());
        tempLiveMessage.setResult(CommonUtils.isNull(socketEvent.getNewsBean().getResult()));
        tempLiveMessage.setContent(socketEvent.getNewsBean().getContent());
        // Only W1 maps to 0, W2 to 1 and W9 to 7. Any other cmd leaves newsType at the bean's
        // default.
        if("W1".equals(socketEvent.getNewsBean().getCmd())){
            tempLiveMessage.setNewsType(0);
        }else if("W2".equals(socketEvent.getNewsBean().getCmd())){
            tempLiveMessage.setNewsType(1);
        }

        if("W9".equals(socketEvent.getNewsBean().getCmd())){
            tempLiveMessage.setNewsType(7);
            List<Gift> list=MyApp.getInstances().getDaoSession().getGiftDao().loadAll();
            for(Gift gift:list){
                // The break only leaves the inner loop, so the outer loop keeps scanning gifts. A
                // later gift with the same id would overwrite the name, picture and effect.
                for(Gift.GiftValueBean giftValueBean:gift.getGift_value()){
                    // The numeric id is turned into text before it is compared with the string
                    // giftId, so id 12 matches "12".
                    if(("" + giftValueBean.getId()).equals(socketEvent.getNewsBean().getGiftId())){
                        tempLiveMessage.setGiftName(giftValueBean.getGift_name());
                        tempLiveMessage.setGiftPic(giftValueBean.getGift_iocn());
                        tempLiveMessage.setGiftEffect(giftValueBean.getGift_effects());

                        break;
                    }
                }
            }
        }


        tempLiveMessage.setSendTime(socketEvent.getNewsBean().getTime());
        tempLiveMessage.setUid(socketEvent.getNewsBean().getUid());
        // The sender id is the part of the event user name before the first "-", so "1001-abc"
        // gives "1001".
        tempLiveMessage.setUserSendId(socketEvent.getUserName().split("-")[0]);
        tempLiveMessage.setCurrentUserId(SpUtils.getString("user_ID",""));
        tempLiveMessage.setGiftCount(socketEvent.getNewsBean().getGiftCount());

        if(socketEvent.getNewsBean().getRecName()!=null){

            tempLiveMessage.setGiftRecName(socketEvent.getNewsBean().getRecName());
        }

        // Gift messages are only stored when their effect is known
        if(!TextUtils.isEmpty(tempLiveMessage.getGiftName())){


            if(!TextUtils.isEmpty(tempLiveMessage.getGiftEffect())){


                insertMessage(tempLiveMessage);

            }
        }else {

            // This branch also covers a W9 message whose gift id matched nothing, because its gift
            // name stays empty.
            insertMessage(tempLiveMessage);
        }

    }

    private void insertMessage(TempLiveMessage tempLiveMessage){

        // Keep the store capped by dropping the oldest message
        if(MyApp.getInstances().getDaoSession().getTempLiveMessageDao().count()> 500 ){
            // Only the single oldest row by Time is deleted, and only when the count is already
            // above 500. With 501 rows, one row goes and one comes in, so the table stays at 501.
            List<TempLiveMessage> messages=MyApp.getInstances().getDaoSession().getTempLiveMessageDao().queryBuilder().orderAsc(TempLiveMessageDao.Properties.Time).limit(1).list();

            MyApp.getInstances().getDaoSession().getTempLiveMessageDao().delete(messages.get(0));

        }


        MyApp.getInstances().getDaoSession().getTempLiveMessageDao().insert(tempLiveMessage);
    }
}
