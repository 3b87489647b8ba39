package com.elderix.tutuyue.base;

/**
 * 接口返回的统一外层：{"code": 200, "msg": "...", "data": ...}
 * code 为 SUCCESS 时 data 交给 BaseObserver.onSuccess，
 * 其他 code 连同 msg 交给 BaseObserver.onFail
 */
public class BaseResponse<T> {

    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
