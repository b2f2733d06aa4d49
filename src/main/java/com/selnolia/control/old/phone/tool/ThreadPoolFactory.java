/*
 * Provides one process-wide thread pool for background work, named "phone-control-pool-N". The
 * pool is created lazily together with the singleton in getInstance, so callers must go through
 * getInstance before getThreadPool returns it.
 */
package com.selnolia.control.old.phone.tool;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池工厂类
 *
 */

public class ThreadPoolFactory {
    private static ThreadPoolExecutor threadPoolExecutor;
    public static ThreadPoolFactory threadPoolFactory;

    public static synchronized ThreadPoolFactory getInstance() {
        if (threadPoolFactory == null) {
            threadPoolFactory = new ThreadPoolFactory();
            ThreadFactory namedThreadFactory = new ThreadFactoryBuilder().setNameFormat("phone-control-pool-%d").build();
            // Runs 2 core threads and only grows toward 10 once the 1024-slot queue is full; if 10
            // threads are busy and the queue is full, CallerRunsPolicy runs the task on the
            // submitting thread instead of rejecting it.
            threadPoolExecutor = new ThreadPoolExecutor(2, 10, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(1024), namedThreadFactory, new ThreadPoolExecutor.CallerRunsPolicy());

        }
        return threadPoolFactory;
    }


    public ExecutorService getThreadPool() {
        return threadPoolExecutor;
    }
}
