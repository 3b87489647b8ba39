/*
 * Records a server-pushed system notice as a SystemNews row as soon as the job is added to the job
 * queue. The socket event's command id picks a title and decides how the content and jump id are
 * pulled from the message. The row is then saved through the app's DAO session, and a
 * SystemNewsTip event is posted so listeners can refresh. A shared-preferences counter of recent
 * notices is bumped first, and the queue's run step does no work.
 */
package com.elderix.tutuyue.utils.messagejob;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.bean.SystemNews;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.bean.eventbus.SystemNewsTip;
import com.elderix.tutuyue.utils.AppContants;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

public class SystemNewsJob extends Job {

    /**
     * Event passed in at construction; its command id and message drive every branch of
     * saveSystemNews.
     */
    SocketEvent socketEvent;

    public SystemNewsJob(SocketEvent socketEvent) {
        // Mid priority, persisted by the queue, and tagged so the job can be found or cancelled
        // together with other order_message jobs.
        super(new Params(Priority.MID).persist().addTags("order_message"));
        this.socketEvent=socketEvent;
    }

    @Override
    public void onAdded() {
        // The whole save runs here rather than in onRun, so it happens when the job is queued. Any
        // exception, such as a message without the expected markers, is discarded and leaves no
        // row and no tip.
        try {
            saveSystemNews();
        }catch (Exception e){}
    }

    private void saveSystemNews() {
        // The counter is bumped before any parsing, so it rises even if a later step throws and
        // nothing is stored. The stored value is unboxed to int, with 0 when absent.
        int count= (int) SpUtils.get(AppContants.recentGuanfangTipCount,0);
        SpUtils.put(AppContants.recentGuanfangTipCount,count+1);
        SystemNews news = new SystemNews();
        news.setUserId((String) SpUtils.get("user_ID",""));
        news.setTime(CommonUtils.convertString(System.currentTimeMillis()));
        // The raw message is the default content. Branches that find a W1 segment replace it, and
        // unknown command ids keep it with no title.
        news.setContent(socketEvent.getMsg());
        String msg=socketEvent.getMsg();
        if ("M5".equals(socketEvent.getCmId())) {//实名认证审核通知
            // Assumes a single UserData row, which is set to authentication state 3 before the
            // notice is stored.
            UserData userData = MyApp.getInstances().getDaoSession().getUserDataDao().queryBuilder().unique();
            userData.setAudi_Authentication(3);
            MyApp.getInstances().getDaoSession().update(userData);

            news.setTitle("实名审核通知");
            // The message is segments joined by '-', each a key and a value split on 'β'. Only the
            // W1 value is kept, and the last one wins if several appear, e.g. 'W0βa-W1βpassed'
            // gives content 'passed'. A '-' inside a value splits it too.
            String[] ws= socketEvent.getMsg().split("-");
            for(String s:ws){
                String[] t=s.split("β");
                if("W1".equals(t[0])){
                    news.setContent(t[1]);
                }
            }
        } else if ("M6".equals(socketEvent.getCmId())) {//财务审核通知
            news.setTitle("财务审核通知");
            String[] ws= socketEvent.getMsg().split("-");
            for(String s:ws){
                String[] t=s.split("β");
                if("W1".equals(t[0])){
                    news.setContent(t[1]);
                }
            }
        } else if ("M7".equals(socketEvent.getCmId())) {//技能审核通知
            news.setTitle("技能审核通知");
            String[] ws= socketEvent.getMsg().split("-");
            for(String s:ws){
                String[] t=s.split("β");
                if("W1".equals(t[0])){
                    news.setContent(t[1]);
                }
            }
        } else if ("M17".equals(socketEvent.getCmId())) {//提现审核通知
            news.setTitle("提现审核通知");
            String[] ws= socketEvent.getMsg().split("-");
            for(String s:ws){
                String[] t=s.split("β");
                if("W1".equals(t[0])){
                    news.setContent(t[1]);
                }
            }
        } else if ("M8".equals(socketEvent.getCmId())) {//评论通知
            news.setTitle("评论通知");
            news.setContent(msg);
            // The jump id is the text between the first '[' and the first ']' of the whole
            // message, e.g. 'new comment [42]' gives '42'. Without a ']', substring throws and
            // nothing is saved.
            news.setSkipId(msg.substring(msg.indexOf("[")+1,msg.indexOf("]")));
        } else if ("M9".equals(socketEvent.getCmId())) {//服务通知
            news.setTitle("服务消息提醒");
            String[] ws= socketEvent.getMsg().split("-");
            for(String s:ws){
                String[] t=s.split("β");
                if("W1".equals(t[0])){
                    news.setContent(t[1]);
                    // Same W1 parsing, but the jump id comes from the brackets inside the W1
                    // value: 'W1βorder [123] paid' gives content 'order [123] paid' and id '123'.
                    news.setSkipId(t[1].substring(t[1].indexOf("[")+1,t[1].indexOf("]")));
                }
            }
        } else if ("M10".equals(socketEvent.getCmId())) {//订单通知
            news.setTitle("订单消息提醒");
            String[] ws= socketEvent.getMsg().split("-");
            for(String s:ws){
                String[] t=s.split("β");
                if("W1".equals(t[0])){
                    news.setContent(t[1]);
                    news.setSkipId(t[1].substring(t[1].indexOf("[")+1,t[1].indexOf("]")));
                }
            }
        } else if ("M11".equals(socketEvent.getCmId())) {//订单通知
            news.setTitle("订单消息提醒");
            String[] ws= socketEvent.getMsg().split("-");
            for(String s:ws){
                String[] t=s.split("β");
                if("W1".equals(t[0])){
                    news.setContent(t[1]);
                    news.setSkipId(t[1].substring(t[1].indexOf("[")+1,t[1].indexOf("]")));
                }
            }
        } else if ("M15".equals(socketEvent.getCmId())) {
            // Parsed like M10, but no title is set.
            String[] ws= socketEvent.getMsg().split("-");
            for(String s:ws){
                String[] t=s.split("β");
                if("W1".equals(t[0])){
                    news.setContent(t[1]);
                    news.setSkipId(t[1].substring(t[1].indexOf("[")+1,t[1].indexOf("]")));
                }
            }
        } else if ("M16".equals(socketEvent.getCmId())) {//动态通知
            news.setTitle("动态消息提醒");
            news.setContent(msg);
            news.setSkipId(msg.substring(msg.indexOf("[")+1,msg.indexOf("]")));
        } else if ("Y7".equals(socketEvent.getCmId())) {//关注通知
            news.setTitle("关注消息提醒");
            String[] ws= socketEvent.getMsg().split("-");
            for(String s:ws){
                String[] t=s.split("β");
                if("W1".equals(t[0])){
                    news.setContent(t[1]);
                }
            }
        } else if ("Y6".equals(socketEvent.getCmId())) {//点赞通知
            news.setTitle("点赞消息提醒");
            String[] ws= socketEvent.getMsg().split("-");
            for(String s:ws){
                String[] t=s.split("β");
                if("W1".equals(t[0])){
                    news.setContent(t[1]);
                }
            }
        } else if ("M25".equals(socketEvent.getCmId())) {//vip过期通知
            news.setTitle("Vip过期消息提醒");
            // From here on, the raw message is stored unchanged with only a title.
            news.setContent(msg);
        } else if ("M45".equals(socketEvent.getCmId())) {//vip过期，靓号回收
            news.setTitle("VIP到期，靓号回收提醒");
            news.setContent(msg);
        } else if ("M47".equals(socketEvent.getCmId())) {//主播申请审核
            news.setTitle("主播申请审核消息");
            news.setContent(msg);
        } else if ("M48".equals(socketEvent.getCmId())) {//赠送钻石和金币
            news.setTitle("赠送钻石和金币提醒");
            news.setContent(msg);
        } else if ("M49".equals(socketEvent.getCmId())) {//背包消息
            news.setTitle("背包消息");
            news.setContent(msg);
        } else if ("M50".equals(socketEvent.getCmId())) {//用户资料审核消息
            news.setTitle("用户资料审核消息");
            news.setContent(msg);
        } else if ("M51".equals(socketEvent.getCmId())) {//动态审核消息
            news.setTitle("动态审核消息");
            news.setContent(msg);
        }
        // Every row keeps its command id, including unknown ones, so readers can tell notices
        // apart.
        news.setCmd(socketEvent.getCmId());
        MyApp.getInstances().getDaoSession().getSystemNewsDao().insert(news);
        // Posted only after the insert returns, so listeners find the new row.
        EventBus.getDefault().post(new SystemNewsTip());
    }

    /**
     * Left empty because all work happens in onAdded.
     */
    @Override
    public void onRun() throws Throwable {
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Asks the queue to run again after any throwable from onRun.
        return RetryConstraint.RETRY;
    }
}
