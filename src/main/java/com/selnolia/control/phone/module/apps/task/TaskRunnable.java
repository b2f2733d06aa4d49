package com.selnolia.control.phone.module.apps.task;

/**
 * Holds one value from construction and hands it to onRun when run.
 */
public abstract class TaskRunnable<T> implements Runnable{
    private T value;
    public TaskRunnable(T value) {
        super();
        this.value = value;
    }
    @Override
    public void run() {
        onRun(value);
    }
    protected abstract void onRun(T data);
}
