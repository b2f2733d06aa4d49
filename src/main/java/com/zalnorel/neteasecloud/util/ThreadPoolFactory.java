/*
 * Lazily builds one process-wide executor behind a synchronized singleton. getInstance must run
 * before getThreadPool, because the executor is only created inside it.
 */
package com.zalnorel.neteasecloud.util;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolFactory {
    public static ThreadPoolFactory threadPoolFactory;
    private static ThreadPoolExecutor threadPoolExecutor;

    public static synchronized ThreadPoolFactory getInstance() {
        if (threadPoolFactory == null) {
            threadPoolFactory = new ThreadPoolFactory();
            ThreadFactory namedThreadFactory = new ThreadFactoryBuilder()
                    .setNameFormat("phone-control-pool-%d").build();
            // Two core threads; ThreadPoolExecutor adds threads up to 10 only once the 1024-slot
            // queue is full. If the queue is full and all 10 threads are busy, CallerRunsPolicy
            // runs the task on the submitting thread.
            threadPoolExecutor = new ThreadPoolExecutor(2, 10, 0L,
                    TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(
                    1024), namedThreadFactory, new ThreadPoolExecutor.CallerRunsPolicy());
        }
        return threadPoolFactory;
    }


    public ExecutorService getThreadPool() {
        return threadPoolExecutor;
    }
}
