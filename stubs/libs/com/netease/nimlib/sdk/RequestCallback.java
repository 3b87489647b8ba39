/*
 * Plain stand-in for the NetEase IM and audio SDK (com.netease.nimlib.sdk), which is not served
 * here, written from this app's callers: the answer to a request, given on the main thread.
 */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    /** code: 302 wrong account or token, 408 timed out, 415 network error. */
    void onFailed(int code);

    void onException(Throwable exception);
}
