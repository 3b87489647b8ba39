/*
 * Stand-in for the JGallery library's PageTransformer (com.soubw.jgallery.config), written from this
 * app's callers: how the gallery animates between pages. Default is the ViewPager's plain slide.
 */
package com.soubw.jgallery.config;

public enum PageTransformer {
    Default
}
