/*
 * Holds one constructor argument and passes it to onRun when run, so subclasses need not capture
 * final locals.
 */
package com.selnolia.control.old.phone.module.apps.task;

public abstract class TaskRunnable<T> implements Runnable {
    private T t;

    public TaskRunnable(T t) {
        this.t = t;
    }

    @Override
    public void run() {
        onRun(t);
    }

    protected abstract void onRun(T url);

}
