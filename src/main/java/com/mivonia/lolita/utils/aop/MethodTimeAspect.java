/*
 * Times methods by wrapping them in around advice: App.onCreate and every method of SplashActivity
 * and MainActivity. It reads the wall-clock time before and after proceed and logs the short
 * signature with the elapsed milliseconds.
 */
package com.mivonia.lolita.utils.aop;

import com.mivonia.lolita.utils.launchinit.launchutils.LogHelper;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class MethodTimeAspect {
    private final static String MainActivity_execution = "execution(* com.mivonia.lolita.ui.activity.MainActivity.*(..))";

    private final static String MyApplication_execution = "execution(* com.mivonia.lolita.app.App.onCreate(..))";
    private final static String MyApplication = "call(* com.mivonia.lolita.app.App.init*(..))";

    private final static String SplashActivity_execution = "execution(* com.mivonia.lolita.ui.activity.SplashActivity.*(..))";
    private final static String SplashActivity = "call(* com.mivonia.lolita.ui.activity.SplashActivity.*(..))";

    // public: the hand-woven onCreate advice in App logs under this tag
    public String TAG = "aop_time" ;


    @Around("execution(* com.mivonia.lolita.app.App.onCreate(..))" +
            "||execution(* com.mivonia.lolita.ui.activity.SplashActivity.*(..))" +

            "||execution(* com.mivonia.lolita.ui.activity.MainActivity.*(..))")
    public Object getTime(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {


        String funName = proceedingJoinPoint.getSignature().toShortString();
        long methodBegin = System.currentTimeMillis();
        // If the method throws, the exception propagates and no time is logged.
        Object result = proceedingJoinPoint.proceed();
        long methodEnd = System.currentTimeMillis();

        // Example: begin 1000 and end 1250 log "花费 250 毫秒".
        LogHelper.i(TAG,funName+ " 花费 " +(methodEnd - methodBegin)+" 毫秒");
        // Hands back the method's own return value so callers see no difference.
        return result;
    }
}
