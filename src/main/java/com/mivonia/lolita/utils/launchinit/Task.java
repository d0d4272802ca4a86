/*
 * Base class for launch-time init tasks that supplies default ITask answers. A task runs on
 * ThreadPoolUtils at background priority, in the main process only, with no dependencies, no
 * waiting and no tail runnable. Subclasses override any of these and implement run().
 */
package com.mivonia.lolita.utils.launchinit;

import android.content.Context;
import android.os.Process;

import com.mivonia.lolita.app.App;
import com.mivonia.lolita.utils.ThreadPoolUtils;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * 启动任务基类：默认在线程池里、只在主进程、不等待、无依赖地执行 run()
 */
public abstract class Task implements ITask {

    /**
     * Captured from App.mContext when the task object is created, so it is null if the task is
     * built before App.mContext is set.
     */
    protected Context mContext = App.mContext;
    protected TaskCallBack mTaskCallBack;

    @Override
    public Executor runOn() {
        // The method reference adapts ThreadPoolUtils.execute to the Executor interface.
        return ThreadPoolUtils::execute;
    }

    @Override
    public boolean runOnMainThread() {
        return false;
    }

    @Override
    public boolean onlyInMainProcess() {
        return true;
    }

    @Override
    public boolean needCall() {
        return false;
    }

    @Override
    public boolean needWait() {
        return false;
    }

    @Override
    public List<Class<? extends Task>> dependsOn() {
        return null;
    }

    @Override
    public int priority() {
        return Process.THREAD_PRIORITY_BACKGROUND;
    }

    @Override
    public Runnable getTailRunnable() {
        return null;
    }

    @Override
    public void setTaskCallBack(TaskCallBack taskCallBack) {
        this.mTaskCallBack = taskCallBack;
    }
}
