/*
 * Runtime retention keeps the layout id readable through reflection while the app runs.
 */
package com.elderix.tutuyue.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 页面布局id，标注在 Activity / Fragment 类上
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface LayoutId {
    int id();
}
