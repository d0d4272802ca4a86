/*
 * Marks a method for click throttling; time() is the minimum gap in milliseconds.
 */
package com.mivonia.lolita.utils.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 放置点击抖动,自定义注解
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SingleClick {

    long time() default 1000;
}
