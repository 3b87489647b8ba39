/*
 * Configures Glide for the app with a disk cache named GlideImgCache in internal cache storage,
 * capped at 150*1024*1024 = 157,286,400 bytes. It also sets ARGB_8888 as the preferred decode
 * format and glide_tag_id as the tag key ViewTarget uses on views.
 */
package com.elderix.tutuyue.utils;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.elderix.tutuyue.R;

/**
    功能: Glide 全局配置类
 */
public class MyAppGlideModule extends AppGlideModule {

    /**
     * 配置磁盘缓存、默认图片格式和全局 TAG
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //定制缓存大小和位置
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "GlideImgCache", 150 * 1024 * 1024));

        //定制化图片格式
        builder.setDefaultRequestOptions(RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888));

        //全局 TAG
        ViewTarget.setTagId(R.id.glide_tag_id);
    }

    /**
     * 关闭 manifest 中 GlideModule 的解析
     */
    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from reading GlideModule entries from the manifest.
        return false;
    }

}
