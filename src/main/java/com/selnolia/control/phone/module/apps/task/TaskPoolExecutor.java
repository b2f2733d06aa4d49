package com.selnolia.control.phone.module.apps.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for the short device requests of the apps, video and share screens.
 */
public class TaskPoolExecutor {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void run(Runnable runnable) {
        POOL.execute(runnable);
    }
}
