/*
 * Records an order notification as an OrderNews row and signals it with an OrderNewsTip event.
 * saveOrderNews runs from onAdded. It raises a stored tip counter, pulls the order id and the
 * content out of the event's message text, and maps the event's command id to a status label. The
 * save is not wrapped in a try/catch here, and a throwable from onRun asks the queue to retry.
 */
package com.elderix.tutuyue.utils.messagejob;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.bean.OrderNews;
import com.elderix.tutuyue.bean.eventbus.OrderNewsTip;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.utils.AppContants;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

public class OrderNewsJob extends Job {
    SocketEvent socketEvent;
    public OrderNewsJob(SocketEvent socketEvent) {
        super(new Params(Priority.MID).persist().addTags("order_message"));
        this.socketEvent=socketEvent;
    }

    @Override
    public void onAdded() {
        saveOrderNews();
    }

    /**
     * 保存订单消息
     */
    private void saveOrderNews() {
        // The tip counter is raised before the row is built, so it is already incremented if the
        // insert later fails.
        int recentOrdersTipCount=(Integer)SpUtils.get(AppContants.recentOrdersTipCount,0);
        SpUtils.put(AppContants.recentOrdersTipCount,recentOrdersTipCount+1);
        OrderNews orderNews = new OrderNews();
        orderNews.setUserId((String)SpUtils.get("user_ID",""));
        orderNews.setTime(CommonUtils.convertString(System.currentTimeMillis()));
        if (socketEvent.getMsg() != null) {
            String msg = socketEvent.getMsg();
            try {
                // The order id is the text between the first "[" and the first "]", so "x[123]y"
                // gives "123". A missing "]" makes substring throw, which sets the id to "" and
                // leaves content unset.
                orderNews.setOrderid(msg.substring(msg.indexOf("[") + 1, msg.indexOf("]")));
                // The content is the text before the first "-", split on "β". For example, "aβb-c"
                // gives "b", while text without "β" is kept whole.
                String[] parts = msg.split("-")[0].split("β");

                orderNews.setContent(parts.length > 1 ? parts[1] : parts[0]);
            } catch (Exception e) {
                orderNews.setOrderid("");
            }
        }

        // A command id not listed here leaves the status unset, but the row is still inserted.
        if ("M19".equals(socketEvent.getCmId())) {
            //收到接单消息,订单信息tip
            orderNews.setOrderStatus("确认接单");
        }else if("M20".equals(socketEvent.getCmId())){
            //收到订单取消消息,订单信息tip
            orderNews.setOrderStatus("已被取消");
        }else if("M21".equals(socketEvent.getCmId())){
            //收到申请退款消息，订单信息tip
            orderNews.setOrderStatus("等待退款");
        }else if("M22".equals(socketEvent.getCmId())){
            //收到退款成功消息，订单信息tip
            orderNews.setOrderStatus("退款成功");
        }else if("M23".equals(socketEvent.getCmId())){
            //收到订单自动取消消息提醒
            orderNews.setOrderStatus("自动取消");
        }else if("M24".equals(socketEvent.getCmId())){
            //收到订单自动结算消息提醒
            orderNews.setOrderStatus("自动结算");
        }else if ("M12".equals(socketEvent.getCmId())) {
            //支付成功,订单信息tip
            orderNews.setOrderStatus("已支付");
        } else if ("M11".equals(socketEvent.getCmId())) {
            //订单已完成,订单信息tip
            orderNews.setOrderStatus("已完成");
        } else if ("M10".equals(socketEvent.getCmId())) {
            //收到订单未支付,订单信息tip
            orderNews.setOrderStatus("未支付");
        }
        MyApp.getInstances().getDaoSession().getOrderNewsDao().insert(orderNews);
        // The tip carries no data. Subscribers learn of the new row only through this signal.
        EventBus.getDefault().post(new OrderNewsTip());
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
}
