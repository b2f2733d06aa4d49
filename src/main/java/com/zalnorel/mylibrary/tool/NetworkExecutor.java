package com.zalnorel.mylibrary.tool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for network jobs that must stay off the main thread.
 */
public class NetworkExecutor {

    private static final NetworkExecutor INSTANCE = new NetworkExecutor();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private NetworkExecutor() {
    }

    public static NetworkExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
