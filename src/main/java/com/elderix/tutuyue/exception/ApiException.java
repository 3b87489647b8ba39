/*
 * Maps any throwable from a request to one ApiException with a code and a message: HTTP errors
 * keep their status code, parse errors, timeouts and I/O failures get the local codes, and
 * anything else gets UNKNOWN. ServerException is a separate unchecked type carrying a server
 * status code and its text.
 */
package com.elderix.tutuyue.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * 请求出错：网络、HTTP、解析出错时由 BaseObserver.onError 交给页面，
 * code 为下面的本地错误码或 HTTP 状态码，message 为可显示的说明
 */
public class ApiException extends Exception {

    /** 未知错误 */
    public static final int UNKNOWN = 1000;
    /** 解析错误 */
    public static final int PARSE_ERROR = 1001;
    /** 网络错误 */
    public static final int NETWORK_ERROR = 1002;
    /** 连接超时 */
    public static final int TIMEOUT_ERROR = 1003;

    public int code;
    /**
     * This field shadows the Throwable message; getMessage returns it, so it is null until
     * handleException sets it.
     */
    public String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * 把请求过程中的异常转成 ApiException
     */
    public static ApiException handleException(Throwable e) {
        ApiException ex;
        if (e instanceof ApiException) {
            // An ApiException passes through unchanged, so handling it twice keeps the first code
            // and message.
            return (ApiException) e;
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ApiException(e, httpException.code());
            ex.message = "网络错误(" + httpException.code() + ")";
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ApiException(e, PARSE_ERROR);
            ex.message = "解析错误";
        } else if (e instanceof SocketTimeoutException) {
            // SocketTimeoutException is tested before the I/O branch because it is itself an
            // IOException; moving it below would report timeouts as NETWORK_ERROR.
            ex = new ApiException(e, TIMEOUT_ERROR);
            ex.message = "连接超时";
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException
                || e instanceof IOException) {
            ex = new ApiException(e, NETWORK_ERROR);
            ex.message = "网络连接失败";
        } else {
            ex = new ApiException(e, UNKNOWN);
            // An exception built with no message shows the fixed unknown-error text instead of
            // null.
            ex.message = e.getMessage() == null ? "未知错误" : e.getMessage();
        }
        return ex;
    }

    /**
     * 服务器按约定返回了非成功的状态码，BaseObserver 把它交给 onFail(code, msg)
     */
    public static class ServerException extends RuntimeException {
        public final int code;
        public final String msg;

        public ServerException(int code, String msg) {
            super(msg);
            this.code = code;
            this.msg = msg;
        }
    }
}
