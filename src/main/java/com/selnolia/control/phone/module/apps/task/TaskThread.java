package com.selnolia.control.phone.module.apps.task;

/**
 * Like TaskRunnable, but as a Thread. start() runs onRun on a new thread.
 */
public abstract class TaskThread<T> extends Thread{
    private T value;
    public TaskThread(T value) {
        super();
        this.value = value;
    }
    @Override
    public void run() {
        onRun(value);
    }
    protected abstract void onRun(T data);
}
