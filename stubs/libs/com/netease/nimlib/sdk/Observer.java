/*
 * Plain stand-in for the NetEase IM and audio SDK (com.netease.nimlib.sdk), which is not served
 * here, written from this app's callers: a listener for events the SDK reports on the main thread.
 */
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
