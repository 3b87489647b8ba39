/*
 * Stores an incoming private message and tells the UI about it. It upserts the conversation
 * summary for that sender, inserts a MsgBean, raises a shared unread counter in SpUtils, and then
 * posts the event with the saved bean attached. The job runs from onAdded, like the other message
 * jobs, and exceptions there are caught and printed. If one is thrown partway, earlier writes stay
 * in place and later ones are skipped. Unlike the live and broadcast jobs, a throwable from onRun
 * asks the queue to retry.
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
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.bean.RecentConnectNews;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SpUtils;
import com.bralaren.gen.RecentConnectNewsDao;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageJob extends Job {

    SocketEvent socketEvent;
    public MessageJob(SocketEvent socketEvent) {
        // The 600 ms delay applies only to the empty onRun. saveMessage has already run in onAdded
        // by then.
        super(new Params(Priority.MID).persist().delayInMs(600).addTags("message"));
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
        return RetryConstraint.RETRY;
    }

    private void saveMessage(SocketEvent socketEvent) {
        // Conversations are matched on the account and the full event user name, not split on "-"
        // as in LiveMessageJob. Only the first matching row is updated.
        List<RecentConnectNews> list=MyApp.getInstances().getDaoSession().getRecentConnectNewsDao().queryBuilder().where(RecentConnectNewsDao.Properties.UserSendId.eq(socketEvent.getUserName()),RecentConnectNewsDao.Properties.CurrentUserId.eq(SpUtils.getString("user_ID",""))).list();
        // The conversation's display name is the text before the first comma in otherTip.
        String userName=socketEvent.getNewsBean().getOtherTip().split(",")[0];

        if(list!=null&&list.size()>0){
            RecentConnectNews recentConnectNews=list.get(0);
            // An existing conversation gains one unread message per event. A new conversation
            // starts at 1 in the insert branch.
            recentConnectNews.setUnReadCount(recentConnectNews.getUnReadCount()+1);
            recentConnectNews.setRedPacDesc(CommonUtils.isNull(socketEvent.getNewsBean().getRedPacDesc()));
            recentConnectNews.setRedPacID(CommonUtils.isNull(socketEvent.getNewsBean().getRedPacID()));

            // A non-empty red packet id stores cmd "W24" whatever the event's own cmd was. The
            // insert branch follows the same rule.
            if(!TextUtils.isEmpty(socketEvent.getNewsBean().getRedPacID())){
                recentConnectNews.setCmd("W24");
            }else {
                recentConnectNews.setCmd(socketEvent.getNewsBean().getCmd());
            }
            recentConnectNews.setGiftCount(socketEvent.getNewsBean().getGiftCount());
            recentConnectNews.setLatestSendContent(socketEvent.getNewsBean().getContent());
            recentConnectNews.setLatestSendTime(socketEvent.getNewsBean().getTime());
            // The send time must parse as a long. If it doesn't, the exception is thrown before
            // the update, so neither the conversation nor the message is saved.
            recentConnectNews.setLatestSendMillsecs(Long.valueOf(socketEvent.getNewsBean().getTime()));
            recentConnectNews.setHeadUrl(CommonUtils.isNull(socketEvent.getNewsBean().getHeadUrl()));
            recentConnectNews.setUserName(userName);
            recentConnectNews.setOtherTip(CommonUtils.isNull(socketEvent.getNewsBean().getOtherTip()));
            recentConnectNews.setHeadFrameUrl(CommonUtils.isNull(socketEvent.getNewsBean().getHeadFrameUrl()));
            recentConnectNews.setHonourableUrl(CommonUtils.isNull(socketEvent.getNewsBean().getHonourableUrl()));
            recentConnectNews.setIsRedName(CommonUtils.isNull(socketEvent.getNewsBean().getIsRedName()));
            MyApp.getInstances().getDaoSession().getRecentConnectNewsDao().update(recentConnectNews);
        }else {
            // No row matched this sender and account, so a new conversation row is created with
            // the full event user name as its sender id.
            RecentConnectNews recentConnectNews=new RecentConnectNews();
            recentConnectNews.setUnReadCount(1);

            // This reads the same account key as the lookup above, but through a cast of
            // SpUtils.get instead of getString.
            recentConnectNews.setCurrentUserId((String) SpUtils.get("user_ID",""));
            recentConnectNews.setHeadUrl(CommonUtils.isNull(socketEvent.getNewsBean().getHeadUrl()));
            recentConnectNews.setUserName(userName);
            recentConnectNews.setUserSendId(socketEvent.getUserName());
            if(!TextUtils.isEmpty(socketEvent.getNewsBean().getRedPacID())){
                recentConnectNews.setCmd("W24");
            }else {
                recentConnectNews.setCmd(socketEvent.getNewsBean().getCmd());
            }
            recentConnectNews.setGiftCount(socketEvent.getNewsBean().getGiftCount());
            recentConnectNews.setLatestSendContent(socketEvent.getNewsBean().getContent());
            recentConnectNews.setLatestSendTime(socketEvent.getNewsBean().getTime());
            recentConnectNews.setLatestSendMillsecs(Long.valueOf(socketEvent.getNewsBean().getTime()));
            recentConnectNews.setOtherTip(CommonUtils.isNull(socketEvent.getNewsBean().getOtherTip()));
            recentConnectNews.setHeadFrameUrl(CommonUtils.isNull(socketEvent.getNewsBean().getHeadFrameUrl()));
            recentConnectNews.setHonourableUrl(CommonUtils.isNull(socketEvent.getNewsBean().getHonourableUrl()));
            recentConnectNews.setIsRedName(CommonUtils.isNull(socketEvent.getNewsBean().getIsRedName()));
            recentConnectNews.setRedPacDesc(CommonUtils.isNull(socketEvent.getNewsBean().getRedPacDesc()));
            recentConnectNews.setRedPacID(CommonUtils.isNull(socketEvent.getNewsBean().getRedPacID()));
            MyApp.getInstances().getDaoSession().getRecentConnectNewsDao().insert(recentConnectNews);
        }

        MsgBean msgBean=new MsgBean();
        msgBean.setHeadUrl(CommonUtils.isNull(socketEvent.getNewsBean().getHeadUrl()));
        msgBean.setUserName(userName);
        msgBean.setOtherTip(CommonUtils.isNull(socketEvent.getNewsBean().getOtherTip()));
        msgBean.setHeadFrameUrl(CommonUtils.isNull(socketEvent.getNewsBean().getHeadFrameUrl()));
        msgBean.setHonourableUrl(CommonUtils.isNull(socketEvent.getNewsBean().getHonourableUrl()));
        msgBean.setIsRedName(CommonUtils.isNull(socketEvent.getNewsBean().getIsRedName()));
        msgBean.setRedPacDesc(CommonUtils.isNull(socketEvent.getNewsBean().getRedPacDesc()));
        msgBean.setRedPacID(CommonUtils.isNull(socketEvent.getNewsBean().getRedPacID()));

        msgBean.setCurrentUserId((String) SpUtils.get("user_ID",""));

        msgBean.setIsRead(false);
        msgBean.setIsSelf(false);
        msgBean.setResult(CommonUtils.isNull(socketEvent.getNewsBean().getResult()));
        msgBean.setContent(socketEvent.getNewsBean().getContent());
        // The cmd maps to newsType as W1 to 0, W2 to 1, W3 to 3, W4 to 4, W5 to 5, W6 to 6, W9 to
        // 7 and W11 to 8. Any other cmd leaves the bean's default.
        if("W1".equals(socketEvent.getNewsBean().getCmd())){
            msgBean.setNewsType(0);
        }else if("W2".equals(socketEvent.getNewsBean().getCmd())){
            msgBean.setNewsType(1);
        }

        if("W3".equals(socketEvent.getNewsBean().getCmd())){
            msgBean.setNewsType(3);
        }

        if("W4".equals(socketEvent.getNewsBean().getCmd())){
            msgBean.setNewsType(4);
        }

        if("W5".equals(socketEvent.getNewsBean().getCmd())){
            msgBean.setNewsType(5);
        }

        if("W6".equals(socketEvent.getNewsBean().getCmd())){
            msgBean.setNewsType(6);
        }

        if("W9".equals(socketEvent.getNewsBean().getCmd())){
            msgBean.setNewsType(7);
            // The gift lookup works as in LiveMessageJob: the break leaves only the inner loop,
            // and the last matching gift wins. Here the message is stored even when no gift
            // matches.
            List<Gift> gifts=MyApp.getInstances().getDaoSession().getGiftDao().loadAll();
            for(Gift gift:gifts){
                for(Gift.GiftValueBean giftValueBean:gift.getGift_value()){
                    if(("" + giftValueBean.getId()).equals(socketEvent.getNewsBean().getGiftId())){
                        msgBean.setGiftName(giftValueBean.getGift_name());
                        msgBean.setGiftPic(giftValueBean.getGift_iocn());
                        msgBean.setGiftEffect(giftValueBean.getGift_effects());

                        break;
                    }
                }
            }
        }

        if("W11".equals(socketEvent.getNewsBean().getCmd())){
            msgBean.setNewsType(8);

        }

        // This check comes last, so a red packet id forces newsType 19 over whatever the cmd
        // chose.
        if(!TextUtils.isEmpty(socketEvent.getNewsBean().getRedPacID())){
            msgBean.setNewsType(19);
        }

        msgBean.setSendTime(socketEvent.getNewsBean().getTime());
        msgBean.setUid(socketEvent.getNewsBean().getUid());
        msgBean.setUserSendId(socketEvent.getUserName());
        msgBean.setCurrentUserId(SpUtils.getString("user_ID",""));
        msgBean.setGiftCount(socketEvent.getNewsBean().getGiftCount());
        // The gift recipient name comes from the first stored UserData row. It stays unset when
        // that table is empty.
        List<UserData> users=MyApp.getInstances().getDaoSession().getUserDataDao().loadAll();

        if(users!=null&&users.size()>0){
            UserData userData=users.get(0);


            msgBean.setGiftRecName(userData.getName_nike());
        }

        MyApp.getInstances().getDaoSession().getMsgBeanDao().insert(msgBean);
        // The shared unread counter goes up by one for each stored message. It starts from 0 when
        // the key is absent.
        int secret_news_unread_count =(int) SpUtils.get("secret_news_unread_count",0)+1;
        SpUtils.put("secret_news_unread_count",secret_news_unread_count);

        // The bean is attached only after it has been inserted, so subscribers get the stored
        // record.
        socketEvent.setMsgBean(msgBean);

        // Posting comes after all database and preference writes, so subscribers that reload data
        // see this message.
        EventBus.getDefault().post(socketEvent);
    }
}
