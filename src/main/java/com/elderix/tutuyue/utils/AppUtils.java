/*
 * Starts the one-to-one chat screen and passes the other user's id, name and avatar address as
 * extras.
 */
package com.elderix.tutuyue.utils;

import android.content.Context;
import android.content.Intent;

import com.elderix.tutuyue.mvpactivity.messages.SingleMessageActivity;

/**
 * 应用内跳转
 */
public class AppUtils {

    /**
     * 打开与 userId 的私聊
     */
    public static void startChat(Context context, String userId, String userName, String headUrl) {
        Intent intent = new Intent(context, SingleMessageActivity.class);
        intent.putExtra("send_user_id", userId);
        intent.putExtra("send_user_name", userName);
        intent.putExtra("send_user_headurl", headUrl);
        // No new-task flag is added here, so callers should pass an Activity context.
        context.startActivity(intent);
    }
}
