/*
 * Drops calls to @SingleClick methods that come sooner than the annotation's time after the last
 * allowed call.
 */
package com.mivonia.lolita.utils.aop;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SingleClickAspect {

    /**
     * One timestamp shared by every annotated method, so a call to one method can block another.
     */
    private long mLastTime;

    @Pointcut("execution(@com.mivonia.lolita.utils.aop.SingleClick * *(..))")
    public void method() {
    }

    @Around("method() && @annotation(singleClick)")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable {

        // With time 1000 and last at 5000, a call at 5600 is dropped and mLastTime stays 5000.
        if (System.currentTimeMillis() - mLastTime < singleClick.time()) {
            // 小于最短间隔时间，不执行方法
            return;
        }
        mLastTime = System.currentTimeMillis();
        // 执行方法
        joinPoint.proceed();
    }

}
