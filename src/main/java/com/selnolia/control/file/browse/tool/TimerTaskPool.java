/*
 * Tasks wait in a queue until a running slot is free, and each one runs on its own thread while a
 * Timer polls once a second for threads past the time limit. A thread that finishes or times out
 * gets onEnd called once and frees its slot, which delayExecute refills from the queue. The timer
 * is cancelled when no thread is left running. The start, completion and timeout paths change
 * runningTasks inside methods synchronized on the pool.
 */
package com.selnolia.control.file.browse.tool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * 这是一个可以超时无响应就停止任务的线程池
 */
public class TimerTaskPool {
    /**
     * 待添加的线程
     */
    private Queue<TaskRunnable> tasks = new LinkedBlockingDeque<>();
    /**
     * 执行中的线程
     */
    private ArrayList<TimerTaskThread> runningTasks = new ArrayList<>(0);
    /**
     * 最大允许同时执行任务数
     */
    private int count;
    /**
     * 线程任务超时设定时间
     */
    private int timeOutSet;
    /**
     * 检测是否有超时任务的定时计时器
     */
    private Timer mTimer =null;

    /**
     * Set by shutdown to block new starts and timeout checks; only reset clears it.
     */
    boolean stop =false;

    /**
     * Leaves count at 0, so queued tasks do not start until reset sets a positive count and a
     * later execute drains the queue.
     */
    public TimerTaskPool(){
    }

    /**
     * @param count      最大允许同时执行任务数
     * @param timeOutSet 线程任务超时设定时间
     */
    public TimerTaskPool(int count, int timeOutSet) {
        this.count = count;
        this.timeOutSet = timeOutSet;
        this.runningTasks =new ArrayList<>(count);
    }

    public void execute(TaskRunnable taskRunnable) {
        tasks.offer(taskRunnable);
        delayExecute();
    }

    /**
     * Keeps queued tasks but drops its record of running ones and cancels the timer, without
     * stopping their threads.
     */
    public void reset(int count,int timeOut){
        stop =false;
        this.count=count;
        this.timeOutSet=timeOut;
        runningTasks =new ArrayList<>(count);
        closeTimer();
    }

    public void shutdown(){
        stop =true;
        tasks.clear();
        synchronized (this){
            for (TimerTaskThread task:runningTasks){
                task.cancel();
            }
        }
        runningTasks.clear();
        closeTimer();
    }

    private synchronized void delayExecute(){
        if(mTimer==null){
            mTimer=new Timer();
            // Starts checking after one second and then every second, so a task can overrun its
            // limit by up to about a second.
            mTimer.schedule(new TimeOutCheckTask(), 1000, 1000);
        }
        while (runningTasks.size()<count) {
            if (stop) {
                break;
            }
            TaskRunnable poll = tasks.poll();
            if(poll==null){
                break;
            }
            TimerTaskThread timerTaskThread = new TimerTaskThread(poll);
            runningTasks.add(timerTaskThread);
            timerTaskThread.start();
        }
    }

    private synchronized void submit(TimerTaskThread taskThread){
        runningTasks.remove(taskThread);
        delayExecute();
        // Stopping the timer when idle ends its background thread; the next delayExecute creates a
        // new one.
        if(runningTasks.size()==0){
            closeTimer();
        }
    }

    private void closeTimer(){
        if(mTimer!=null){
            mTimer.cancel();
            mTimer=null;
        }
    }


    private synchronized void checkTimeOut(){
        if (stop) {
            return;
        }
        Iterator<TimerTaskThread> iterator = runningTasks.iterator();
        while (iterator.hasNext()){
            TimerTaskThread next = iterator.next();
            // timeOut has already called onEnd and interrupted the thread, so removal here is the
            // only bookkeeping left.
            if(next.timeOut(timeOutSet)){
                iterator.remove();
            }
        }
        delayExecute();
        if(runningTasks.size()==0){
            closeTimer();
        }
    }

    private class TimerTaskThread extends Thread {
        /**任务本体*/
        TaskRunnable runnable;
        /**
         * Set by a timeout or cancel, so a runnable that returns afterwards skips end and does not
         * free its slot a second time.
         */
        boolean  stop =false;
        boolean end =false;
        /**
         * -1 marks a thread that is not yet running, which the timeout check ignores.
         */
        long  startTime =-1;

        TimerTaskThread(TaskRunnable runnable) {
            this.runnable=runnable;
        }

        @Override
        public void run() {
            if(stop){
                return;
            }
            startTime =System.currentTimeMillis();
            runnable.run();
            if(!stop){
                end(false);
            }
        }

        void end(boolean itTimeOut){
            // Guarded so that onEnd runs only once even when normal completion and a timeout race.
            synchronized (this) {
                if(end){
                    return;
                }
                end =true;
            }
            runnable.onEnd();
            // A timed-out thread is removed by checkTimeOut's iterator instead, since that method
            // is the caller in that case.
            if(!itTimeOut){
                submit(this);
            }
        }

        boolean timeOut(int timeOutSet){
            if(startTime ==-1){
                return false;
            }
            // With a limit of 5000 ms, a task started at 0 and checked at 5200 ms exceeds it and
            // is ended.
            if(System.currentTimeMillis()- startTime >timeOutSet){
                stop =true;
                // Interrupting only ends the task if its code responds to interruption; otherwise
                // it keeps running but no longer holds a slot.
                interrupt();
                end(true);
                return true;
            }
            return false;
        }

        void cancel(){
            // Unlike a timeout, cancel does not call onEnd.
            stop =true;
            interrupt();
        }
    }

    private class TimeOutCheckTask extends TimerTask {
        @Override
        public void run() {
            checkTimeOut();
        }
    }

    public interface TaskRunnable {
        void run();
        void onEnd();
    }
}
