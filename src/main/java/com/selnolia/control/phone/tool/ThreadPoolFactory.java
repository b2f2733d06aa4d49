/*
 * Lazily builds one shared ThreadPoolExecutor on the first synchronized getInstance call and hands
 * it out through getThreadPool. The pool keeps 2 core threads named phone-control-pool-0,
 * phone-control-pool-1 and so on. Because the queue holds 1024 tasks, extra threads (up to 20)
 * start only once it is full. With 20 busy threads and a full queue, CallerRunsPolicy runs the
 * task on the submitting thread.
 */
package com.selnolia.control.phone.tool;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolFactory {

    private static ThreadPoolExecutor threadPoolExecutor;
    private static ThreadPoolExecutor singleThreadPoolExecutor;

    public static ThreadPoolFactory threadPoolFactory;

    public static synchronized ThreadPoolFactory getInstance() {
        if (threadPoolFactory == null) {
            threadPoolFactory = new ThreadPoolFactory();
            String namePrefix = "phone-control-pool-";
            ThreadFactory threadFactory = new ThreadFactoryBuilder()
                    .setNameFormat(namePrefix + "%d")
                    .build();
            threadPoolExecutor = new ThreadPoolExecutor(2,
                    20,
                    0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>(1024),
                    threadFactory,
                    new ThreadPoolExecutor.CallerRunsPolicy());
        }
        return threadPoolFactory;
    }

    public ExecutorService getThreadPool(){
        return threadPoolExecutor;
    }

}
