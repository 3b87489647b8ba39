/*
 * Maps RxJava Observer events to the four abstract callbacks, with onFinish as the step that runs
 * after each terminal event.
 */
package com.elderix.tutuyue.base;

import android.content.Context;

import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.transformer.CommonTransformer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 接收 CommonTransformer 的结果（主线程）：
 * 成功 -> onSuccess(data)，服务器返回失败码 -> onFail(code, msg)，
 * 网络/解析等出错 -> onError(ApiException)，结束后都调 onFinish()
 */
public abstract class BaseObserver<T> implements Observer<T> {

    protected Context mContext;

    /**
     * The context is stored for subclasses; this class never uses it itself.
     */
    public BaseObserver(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(T t) {
        // Compared by reference with CommonTransformer.NULL_DATA, which reaches onSuccess as null
        // instead of as the marker object.
        if (t == CommonTransformer.NULL_DATA) {
            onSuccess(null);
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException.ServerException) {
            ApiException.ServerException serverException = (ApiException.ServerException) e;
            onFail(serverException.code, serverException.msg);
        } else {
            // Any other throwable is converted by ApiException.handleException and passed to the
            // abstract onError overload, not back into this method.
            onError(ApiException.handleException(e));
        }
        // Runs after onFail and after onError alike; since a stream ends with either onError or
        // onComplete, onFinish runs once per stream.
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    protected abstract void onSuccess(T t);

    protected abstract void onError(ApiException ex);

    protected abstract void onFail(int code, String msg);

    protected abstract void onFinish();
}
