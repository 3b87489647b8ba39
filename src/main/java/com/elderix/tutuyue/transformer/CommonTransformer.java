/*
 * Turns an Observable of BaseResponse envelopes into an Observable of their payloads. Subscription
 * and disposal run on the io scheduler, and each envelope is checked inside flatMap. Results and
 * errors reach the subscriber on the Android main thread, so callbacks may touch views.
 */
package com.elderix.tutuyue.transformer;

import com.elderix.tutuyue.base.BaseResponse;
import com.elderix.tutuyue.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在 io 线程执行，拆开 BaseResponse：成功时发出 data，
 * 失败时发出 ApiException.ServerException(code, msg)，结果切回主线程
 */
public class CommonTransformer<T> implements ObservableTransformer<BaseResponse<T>, T> {

    /**
     * RxJava 2 不能发出 null，成功但 data 为空时发出它，BaseObserver 再还原成 null
     */
    public static final Object NULL_DATA = new Object();

    /**
     * Factory for use with compose(), for example call.compose(CommonTransformer.<User>compose()).
     */
    public static <T> CommonTransformer<T> compose() {
        return new CommonTransformer<>();
    }

    @Override
    public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResponse<T>, ObservableSource<T>>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public ObservableSource<T> apply(BaseResponse<T> response) {
                        // A null envelope ends the stream as a ServerException carrying
                        // ApiException.PARSE_ERROR.
                        if (response == null) {
                            return Observable.error(new ApiException.ServerException(ApiException.PARSE_ERROR, "返回数据为空"));
                        }
                        // A failed envelope ends the stream with the server's own code and
                        // message, so subscribers see it in onError instead of onNext.
                        if (!response.isSuccess()) {
                            return Observable.error(new ApiException.ServerException(response.getCode(), response.getMsg()));
                        }
                        if (response.getData() == null) {
                            // This cast is unchecked. A subscriber typed as T receives the
                            // sentinel object here, so it must compare by identity before using
                            // the value as T.
                            return Observable.just((T) NULL_DATA);
                        }
                        return Observable.just(response.getData());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
