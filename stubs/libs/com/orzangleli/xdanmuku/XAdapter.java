/*
 * Stand-in for the XDanmuku library's XAdapter (com.orzangleli.xdanmuku), written from this app's
 * callers: makes the view of one danmaku item for a DanmuContainerView, reusing a view that has
 * left the screen when it gets one.
 */
package com.orzangleli.xdanmuku;

import android.view.View;

public abstract class XAdapter<M> {

    /** The item's view; convertView is a view of the same type that has left the screen, or null. */
    public abstract View getView(M entity, View convertView);

    /** The view types this adapter makes. */
    public abstract int[] getViewTypeArray();

    /** The height in pixels of one line of danmaku. */
    public abstract int getSingleLineHeight();
}
