/*
 * Wraps a socket event in a persistent queued job whose only work, posting that event on the
 * default EventBus, happens in onAdded rather than onRun. Because of this, the 2500 ms delay only
 * postpones the empty onRun and not the post. A failed post is caught and printed, and any
 * throwable from onRun cancels the job instead of retrying it.
 */
package com.elderix.tutuyue.utils.messagejob;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;

import org.greenrobot.eventbus.EventBus;

public class AllMessageJob extends Job{

    SocketEvent socketEvent;
    public AllMessageJob(SocketEvent socketEvent) {
        super(new Params(Priority.MID).persist().delayInMs(2500).addTags("all_push"));
        this.socketEvent=socketEvent;

    }

    @Override
    public void onAdded() {
        try {
            EventBus.getDefault().post(socketEvent);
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
}
