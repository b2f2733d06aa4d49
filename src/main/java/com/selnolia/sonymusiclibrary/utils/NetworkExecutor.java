package com.selnolia.sonymusiclibrary.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for the blocking network jobs (login lookups, favourite paging) that must stay
 * off the main thread.
 */
public class NetworkExecutor {

    private static volatile NetworkExecutor instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private NetworkExecutor() {
    }

    public static NetworkExecutor getInstance() {
        if (instance == null) {
            synchronized (NetworkExecutor.class) {
                if (instance == null) {
                    instance = new NetworkExecutor();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
