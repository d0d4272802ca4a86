/*
 * Logs each Activity method whose name begins with on, as it starts, under the tag
 * aop_activitylifecycle.
 */
package com.mivonia.lolita.utils.aop;

import com.mivonia.lolita.utils.launchinit.launchutils.LogHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

@Aspect
public class LifeCycleAspect {











@Before("execution(* android.app.Activity.on**(..))")
public void onActivityMethodBefore(JoinPoint joinPoint){
    String key  = joinPoint.getSignature().getName() ;
    // toString of the target instance identifies which Activity object ran the method.
    LogHelper.i("aop_activitylifecycle","开始执行:"+joinPoint.getTarget().toString()+"=====："+key);
}


}
