/*
 * Lets the job queue's framework scheduler service run scheduled jobs by handing it the JobManager
 * that MyApp provides.
 */
package com.elderix.tutuyue.service;

import android.support.annotation.NonNull;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.elderix.tutuyue.MyApp;

public class MyJobService extends FrameworkJobSchedulerService {
    @NonNull
    @Override
    protected JobManager getJobManager() {
        return MyApp.getInstances().getJobManager();
    }
}
