/*
 * Holds a single job priority constant, MID, for work of middle importance.
 */
package com.elderix.tutuyue.utils.messagejob;

/**
 * 后台任务（JobManager）的优先级，数值越大越先执行
 */
public class Priority {
    public static final int MID = 500;
}
