/*
 * Plain stand-in for the NetEase IM and audio SDK (com.netease.nimlib.sdk), which is not served
 * here, written from this app's callers: a request in progress that can be abandoned before its answer arrives.
 */
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    /** Drops the answer if it has not been given yet; true when it was dropped. */
    boolean abort();
}
