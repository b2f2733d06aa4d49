/*
 * Runnable base that keeps the one value given at construction and hands it to the subclass's
 * onRun when run.
 */
package com.zalnorel.mylibrary.task;

public abstract class TaskRunnable<T> implements Runnable {

    private T t;

    public TaskRunnable(T t){
        this.t = t;
    }


    @Override
    public void run() {
        onRun(t);
    }

    protected abstract void onRun(T t);

}
