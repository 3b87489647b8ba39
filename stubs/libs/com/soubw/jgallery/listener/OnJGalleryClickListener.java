/*
 * Stand-in for the JGallery library's OnJGalleryClickListener (com.soubw.jgallery.listener), written
 * from this app's callers: told which page was tapped.
 */
package com.soubw.jgallery.listener;

import android.view.View;

public interface OnJGalleryClickListener {
    void OnClick(View view, int position);
}
