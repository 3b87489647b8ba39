/*
 * Plain stand-in for the NetEase IM and audio SDK (com.netease.nimlib.sdk), which is not served
 * here, written from this app's callers: a request in progress; its answer goes to the callback set on it.
 */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
