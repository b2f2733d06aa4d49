package com.zalnorel.mylibrary.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs short background jobs (device requests) on a shared cached thread pool.
 */
public class TaskPoolExecutor {

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void run(Runnable runnable) {
        executor.execute(runnable);
    }
}
