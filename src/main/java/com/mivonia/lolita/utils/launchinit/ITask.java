/*
 * Contract for a launch-time job: where and in which process it runs, what it waits on, its
 * priority, its work and a completion callback.
 */
package com.mivonia.lolita.utils.launchinit;

import androidx.annotation.IntRange;

import java.util.List;
import java.util.concurrent.Executor;

public interface ITask {

    // 任务启动的线程执行器
    Executor runOn();

    //主线程执行  需要与runOn方法组合使用
    boolean runOnMainThread();

    // 是否需要在主进程运行
    boolean onlyInMainProcess();

    //需要时调用
    boolean needCall();

    //是否需要等待
    boolean needWait();

    // 任务的依赖项
    List<Class<? extends Task>> dependsOn();

    //优先级
    @IntRange(from = -2, to = 19)
    int priority();

    //  任务的的做什么的事配置
    void run();

    //被等待任务需要提供的被等待对象
    Runnable getTailRunnable();

    /**
     * Hands the task a callback it can fire.
     */
    void setTaskCallBack(TaskCallBack taskCallBack);
}
