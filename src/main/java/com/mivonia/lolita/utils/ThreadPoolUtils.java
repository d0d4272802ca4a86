/*
 * Runs background work on one lazily created, process-wide thread pool of fixed size. Its threads
 * drop to background priority before running tasks. Immediate tasks go straight to the pool.
 * Delayed tasks are first posted to a main-looper Handler and handed to the pool when the delay
 * ends, so the runnable itself still runs on a pool thread.
 */
package com.mivonia.lolita.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @description 线程池
 */

public class ThreadPoolUtils {
    private final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Clamps the worker count to 2..4 and leaves one core free where possible. 8 cores give
     * min(7,4)=4, 3 cores give 2, and a single core still gets 2.
     */
    private final int DEAFULT_THREAD_COUNT = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    private final int KEEP_ALIVE = 3;
    private InternalHandler mHandler;
    private static ThreadPoolUtils instance;
    private ExecutorService mThreadPool;

    private ThreadPoolUtils() {
        // Core and maximum size are equal, so the pool never grows past DEAFULT_THREAD_COUNT. Up
        // to 10000 tasks can wait in the queue. Once it is full, DiscardOldestPolicy drops the
        // longest-waiting task to admit the new one.
        mThreadPool = new ThreadPoolExecutor(DEAFULT_THREAD_COUNT, DEAFULT_THREAD_COUNT,
                KEEP_ALIVE, TimeUnit.SECONDS,
                new ArrayBlockingQueue<>(10000), mBackgroundThreadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    /**
     * Bound to the main looper, and used only to schedule runnables, so handleMessage does
     * nothing.
     */
    private static class InternalHandler extends Handler {
        public InternalHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }

    public static ThreadPoolUtils getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolUtils.class) {
                if (instance == null) {
                    instance = new ThreadPoolUtils();
                }
            }
        }
        return instance;
    }

    public static void execute(Runnable runnable) {
        ThreadPoolUtils.getInstance().executeRunnable(runnable);
    }

    public static void executeDelayed(Runnable runnable, long delayTime) {
        ThreadPoolUtils.getInstance().executeRunnableDelayed(runnable, delayTime);
    }

    private void executeRunnable(Runnable runnable) {
        mThreadPool.execute(runnable);
    }

    private void executeRunnableDelayed(final Runnable runnable, long delayTime) {
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mThreadPool.execute(runnable);
            }
        }, delayTime);
    }

    private Handler getHandler() {
        synchronized (this) {
            if (mHandler == null) {
                mHandler = new InternalHandler();
            }
            return mHandler;
        }
    }

    /**
     * Field initializers run before the constructor body, so this factory already exists when the
     * pool is built, even though it is declared below.
     */
    private ThreadFactory mBackgroundThreadFactory = new PriorityThreadFactory(
            Process.THREAD_PRIORITY_BACKGROUND);

    public class PriorityThreadFactory implements ThreadFactory {

        private final AtomicInteger mCount = new AtomicInteger(1);
        private final int mThreadPriority;

        public PriorityThreadFactory(int threadPriority) {
            mThreadPriority = threadPriority;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            Runnable wrapperRunnable = new Runnable() {
                @Override
                public void run() {
                    // setThreadPriority changes the calling thread, so it must run inside the new
                    // thread rather than in newThread.
                    Process.setThreadPriority(mThreadPriority);
                    runnable.run();
                }
            };
            // Threads are named "ThreadPoolUtils #1", "#2" and so on.
            return new Thread(wrapperRunnable, "ThreadPoolUtils #" + mCount.getAndIncrement());
        }
    }
}
