/*
 * Fetches the system gift list for the stored user id and, when the reply is non-empty, replaces
 * the local gift table with it. giftShop is the public entry point and only starts that request.
 * The file also holds a download path: downloadSvga gathers every non-empty effect URL from each
 * gift's values. downGiftResource then downloads those URLs one at a time, starting the next only
 * after the previous one completes.
 */
package com.elderix.tutuyue.url;

import android.text.TextUtils;

import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.HttpService;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.utils.stopdownload.DownLoadObserver;
import com.elderix.tutuyue.utils.stopdownload.DownloadInfo;
import com.elderix.tutuyue.utils.stopdownload.DownloadManagerNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des:获取礼物列表并缓存到本地数据库
 */
public class GiftBiz {
    public static void giftShop(){
        getSysgiftList();
    }

    private static void getSysgiftList() {
        HttpService httpService = Http.getHttpService();
        Map<String, String> params = new HashMap<>();
        params.put("userid", SpUtils.getString("user_ID",""));
        // The sign is computed over the map holding only the user id, before "sign" is added to
        // it.
        params.put("sign", CommonUtils.signAfterMd5(params));
        httpService.sysgiftlist(params)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<Gift>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<Gift> response) {
                        // A null or empty list keeps the existing gift rows; otherwise they are
                        // all replaced in one batch.
                        if (response != null && response.size() > 0) {
                            MyApp.getInstances().getDaoSession().getGiftDao().deleteAll();
                            MyApp.getInstances().getDaoSession().getGiftDao().insertInTx(response);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                    }

                    @Override
                    protected void onFail(int errcode, String errmsg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * 下载svga效果
     */
    private static void downloadSvga(List<Gift> list){
        // For example, gifts whose values carry effects "a", "" and "b" yield the list [a, b].
        // Empty effect strings and gifts with no value list add nothing.
        List<String> downUrls = new ArrayList<>();
        if (list != null){
            for (int i=0;i<list.size();i++){
                Gift gift = list.get(i);
                if (gift.getGift_value() != null){
                    for (int j = 0; j < gift.getGift_value().size(); j++) {
                        if (!TextUtils.isEmpty(gift.getGift_value().get(j).getGift_effects())){
                            downUrls.add(gift.getGift_value().get(j).getGift_effects());
                        }
                    }
                }

            }
        }

        // No download starts when no effect URL was found.
        if (downUrls.size() > 0){
            downGiftResource(downUrls);
        }
    }

    /**
     * 依次下载礼物资源
     */
    private static void downGiftResource(List<String> downUrls){
        // Downloads are chained rather than parallel. Only the head URL is started, and onComplete
        // removes it and recurses, so the same list shrinks by one per finished download until it
        // is empty.
        if (downUrls != null && downUrls.size() > 0){
            DownloadManagerNew.getInstance().download(downUrls.get(0), new DownLoadObserver() {
                @Override
                public void onComplete() {
                    // The next URL starts only when downloadInfo is set. If a download completes
                    // without it, the remaining URLs are left undownloaded.
                    if (downloadInfo !=null){
                        downUrls.remove(0);
                        downGiftResource(downUrls);
                    }
                }

                @Override
                public void onNext(DownloadInfo downloadInfo) {
                    // Passes each progress update to the base observer and adds no handling of its
                    // own.
                    super.onNext(downloadInfo);

                }
            });
        }
    }

}
