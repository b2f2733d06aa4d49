/*
 * Thread subclass that passes the value given at construction to onRun when the thread runs.
 */
package com.zalnorel.mylibrary.task;

public abstract class TaskThread<T> extends Thread{

    private T t;

    public TaskThread(T t){
        this.t = t;
    }


    @Override
    public void run() {
        onRun(t);
    }

    protected abstract void onRun(T t);

}
