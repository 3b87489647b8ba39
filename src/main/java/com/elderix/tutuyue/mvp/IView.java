package com.elderix.tutuyue.mvp;

/**
 * MVP 中的 View
 */
public interface IView {

    /**
     * 显示加载框
     */
    void showLoading();

    /**
     * 显示带文字的加载框
     */
    void showLoading(String msg);

    /**
     * 隐藏加载框
     */
    void hideLoading();
}
