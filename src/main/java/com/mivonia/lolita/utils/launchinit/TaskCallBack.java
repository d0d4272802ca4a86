/*
 * Single no-argument callback passed to an ITask through setTaskCallBack.
 */
package com.mivonia.lolita.utils.launchinit;

/**
 * 定义一个回调接口用于任务依赖
 */
public interface TaskCallBack {

    void call();
}
