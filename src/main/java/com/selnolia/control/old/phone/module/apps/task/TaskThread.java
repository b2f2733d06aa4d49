/*
 * Thread form of TaskRunnable: start() runs onRun with the constructor argument on a new thread.
 */
package com.selnolia.control.old.phone.module.apps.task;

public abstract class TaskThread<T> extends Thread {
    private T t;

    public TaskThread(T t) {
        this.t = t;
    }

    @Override
    public void run() {
        onRun(t);
    }

    protected abstract void onRun(T url);

}
