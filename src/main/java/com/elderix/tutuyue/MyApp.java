/*
 * Sets up process-wide state once the app starts. It stores a static handle to itself, opens the
 * generated DAO session on a writable database, registers lifecycle callbacks that track the
 * latest created or resumed Activity, and starts the NetEase IM client with any saved login. The
 * job queue is not built in onCreate; getJobManager builds it on first call under the instance
 * lock. The static accessors read the handle set in onCreate, so before that getInstances returns
 * null and getAppContext throws a NullPointerException.
 */
package com.elderix.tutuyue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.blankj.utilcode.util.Utils;
import com.bralaren.gen.DaoMaster;
import com.bralaren.gen.DaoSession;
import com.elderix.tutuyue.service.MyJobService;
import com.elderix.tutuyue.utils.SpUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.lang.ref.WeakReference;

/**
 * Application：数据库、后台任务队列、当前 Activity
 */
public class MyApp extends Application {

    /** 本地数据库文件名 */
    private static final String DB_NAME = "tutuyue.db";

    /**
     * Static handle assigned in onCreate; getInstances and getAppContext both read it.
     */
    private static MyApp instances;

    private DaoSession daoSession;

    private JobManager jobManager;

    private WeakReference<Activity> currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the other setup steps, so any of them that reach back through
        // getInstances or getAppContext get this instance instead of null.
        instances = this;
        Utils.init(this);
        // Opens the database on the calling thread; getDaoSession is non-null only after this
        // returns.
        setDatabase();
        // Registered during application start, so the callbacks see every Activity created
        // afterwards.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        // 网易云信：有保存的账号时自动登录
        NIMClient.init(this, loginInfo(), null);
    }

    /**
     * 保存的云信账号（用户id 与 socket 登录返回的 token），没有时为 null
     */
    private LoginInfo loginInfo() {
        // Missing keys read as empty strings, so an account saved without a token counts as no
        // saved login and the method returns null.
        String account = SpUtils.getString("user_ID", "");
        String token = SpUtils.getString("user_token", "");
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
            return null;
        }
        return new LoginInfo(account, token);
    }

    public static MyApp getInstances() {
        return instances;
    }

    public static Context getAppContext() {
        return instances.getApplicationContext();
    }

    /**
     * 打开 SQLite 数据库（DevOpenHelper：表结构版本变化时重建）
     */
    private void setDatabase() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, DB_NAME);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 后台任务队列（消息入库等），第一次使用时建立
     */
    public synchronized JobManager getJobManager() {
        // synchronized with this check means two threads calling at once still get one shared
        // JobManager.
        if (jobManager == null) {
            // Keeps 1 to 3 consumer threads, adds a consumer for about every 3 waiting jobs, and
            // lets an idle extra consumer stop after 120 seconds; e.g. 6 queued jobs allow 2
            // consumers, and 12 are still capped at 3.
            Configuration.Builder builder = new Configuration.Builder(this)
                    .minConsumerCount(1)
                    .maxConsumerCount(3)
                    .loadFactor(3)
                    .consumerKeepAlive(120);
            // From API 21 a framework JobScheduler backed by MyJobService is attached, with
            // batching on; older versions get no system scheduler.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.scheduler(FrameworkJobSchedulerService.createSchedulerFor(this, MyJobService.class), true);
            }
            jobManager = new JobManager(builder.build());
        }
        return jobManager;
    }

    /**
     * 当前在前台的 Activity
     */
    public Activity getCurrentActivity() {
        // Null before any Activity is created, after the tracked one is destroyed, or once the
        // weak reference has been cleared.
        return currentActivity == null ? null : currentActivity.get();
    }

    /**
     * Holds the tracked Activity only weakly, so the Application never keeps a finished Activity
     * in memory.
     */
    private final ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Updating on resume as well as on create makes a back-stack Activity the current one
            // again when the user returns to it.
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Clears only when the destroyed Activity is still the tracked one; e.g. if A is
            // destroyed after B has resumed, B stays current.
            if (getCurrentActivity() == activity) {
                currentActivity = null;
            }
        }
    };
}
