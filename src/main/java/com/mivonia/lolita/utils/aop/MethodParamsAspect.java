/*
 * Before any method whose name starts with newInstance runs, logs its signature and each argument
 * under the tag aop_mothparams.
 */
package com.mivonia.lolita.utils.aop;

import com.mivonia.lolita.utils.launchinit.launchutils.LogHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

@Aspect
public class MethodParamsAspect {


    /**
     * Matches methods on any type with any return type and any parameters.
     */
    @Before("execution(* *.newInstance*(..))")
    public void onActivityMethodBefore(JoinPoint joinPoint) {


        String joinP = null;
        String methodNane = null;
        String clzNane = null;
        String loc = null;


        if (joinPoint.getSignature() != null) {
            joinP = joinPoint.getSignature().toString();
        }

        if (joinPoint.getSignature() != null) {
            methodNane = joinPoint.getSignature().getName();
        }

        if (joinPoint.getTarget() != null) {
            clzNane = joinPoint.getTarget().toString();
        }

        if (joinPoint.getSourceLocation() != null) {
            loc = joinPoint.getSourceLocation().toString();
        }

        Object[] objects = joinPoint.getArgs();
        String params = "";
        // Two arguments "a" and 5 give "params0：a +++++ params1：5 +++++ "; with no arguments the
        // string stays empty.
        if (objects != null) {
            for (int i = 0; i < objects.length; i++) {

                params += "params" + i + "：" + objects[i] + " +++++ ";
            }
        }


        String msg;
        // The log message carries only the signature and the joined arguments.
        msg = "info：" + joinP+ "\nparams：" +  params;
        LogHelper.i("aop_mothparams", msg);
    }


    public @interface DoubleClick { String moduleName(); }
}
