package com.elderix.tutuyue.base;

import com.elderix.tutuyue.mvp.IView;

/**
 * MVP 中的 Presenter，持有 View
 */
public class BasePresenter<V extends IView> {

    protected V mView;

    /**
     * 绑定 View
     */
    public void attachView(V view) {
        this.mView = view;
    }

    /**
     * 解绑 View
     */
    public void detachView() {
        this.mView = null;
    }
}
