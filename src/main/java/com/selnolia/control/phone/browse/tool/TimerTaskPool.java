/*
 * Runs queued tasks on their own threads, at most count at a time, and ends any task that runs
 * longer than timeOutSet milliseconds. The execute method queues a task, and delayExecute starts
 * threads while slots are free. When a task returns, end calls onEnd, then submit frees the slot
 * and starts the next task. A Timer, created on demand, calls checkTimeOut every second and is
 * cancelled when no thread is running.
 */
package com.selnolia.control.phone.browse.tool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingDeque;

public class TimerTaskPool {


    private Queue<TaskRunnable> tasks = new LinkedBlockingDeque<>();
    private ArrayList<TimerTaskThread> runningTasks = new ArrayList<>(0);
    private int timeOutSet;
    private int count;
    private Timer mTimer = null;
    boolean stop = false;

    /**
     * Leaves count at 0, so no task starts until reset sets a positive count.
     */
    public TimerTaskPool() {

    }

    public TimerTaskPool(int count, int timeOutSet) {
        this.count = count;
        this.timeOutSet = timeOutSet;
        this.runningTasks = new ArrayList<>(count);
    }

    public void execute(TaskRunnable r) {
        tasks.offer(r);
        delayExecute();
    }

    /**
     * Clears stop and cancels the timer; threads already started are not cancelled here and are no
     * longer tracked.
     */
    public void reset(int count, int timeOutSet) {
        stop = false;
        this.count = count;
        this.timeOutSet = timeOutSet;
        this.runningTasks = new ArrayList<>(count);
        closeTimer();
    }

    public void shutdown() {
        this.stop = true;
        tasks.clear();
        synchronized (this) {
            for (TimerTaskThread timerTaskThread : runningTasks) {
                timerTaskThread.cancel();
            }
        }
        runningTasks.clear();
        closeTimer();
    }

    private class TimerTaskThread extends Thread {
        TaskRunnable r;
        boolean stop = false;
        boolean end = false;
        long startTime = -1;

        TimerTaskThread(TaskRunnable r) {
            this.r = r;
        }

        @Override
        public void run() {
            if (stop) {
                return;
            }
            startTime = System.currentTimeMillis();
            this.r.run();
            if (!stop) {
                end(false);
            }
        }


        /**
         * The end flag, set under the thread's lock, makes onEnd run once even if a timeout and a
         * normal return race. After a timeout submit is skipped, because checkTimeOut removes the
         * thread through its own iterator.
         */
        void end(boolean timeOut) {
            synchronized (this) {
                if (end) {
                    return;
                }
                end = true;
            }
            r.onEnd();
            if (!timeOut) {
                submit(this);
            }
        }

        /**
         * startTime stays -1 until run begins, so a thread that has not started is never timed
         * out. With checks once a second and timeOutSet 5000, a task can run for about 6000 ms
         * before it is caught.
         */
        boolean timeOut(int timeOutSet) {
            if (startTime != -1 && (System.currentTimeMillis() - startTime) > timeOutSet) {
                this.stop = true;
                interrupt();
                end(true);
                return true;
            }
            return false;
        }

        /**
         * After this, run skips end when the task returns, so onEnd is not called for a cancelled
         * task.
         */
        void cancel() {
            this.stop = true;
            interrupt();
        }
    }

    /**
     * With count 2, three execute calls start two threads and keep the third queued until one of
     * the two ends.
     */
    private synchronized void delayExecute() {
        if (mTimer == null) {
            mTimer = new Timer();
            mTimer.schedule(new TimeOutCheckTask(), 1000, 1000);
        }
        while (runningTasks.size() < count && !stop) {
            TaskRunnable r = tasks.poll();
            if (r == null) {
                break;
            }
            TimerTaskThread submitRunnable = new TimerTaskThread(r);
            runningTasks.add(submitRunnable);
            submitRunnable.start();
        }
    }


    private synchronized void submit(TimerTaskThread th) {
        runningTasks.remove(th);
        this.delayExecute();
        if (runningTasks.size() == 0) {
            closeTimer();
        }
    }

    private void closeTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }


    /**
     * Does nothing after shutdown. Otherwise it drops overdue threads, fills the freed slots from
     * the queue and stops the timer once nothing is running.
     */
    private synchronized void checkTimeOut() {
        if (!stop) {
            Iterator<TimerTaskThread> iterator = runningTasks.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().timeOut(timeOutSet)) {
                    iterator.remove();
                }
            }
            delayExecute();
            if (runningTasks.size() == 0) {
                closeTimer();
            }
        }
    }

    private class TimeOutCheckTask extends TimerTask {

        @Override
        public void run() {
            TimerTaskPool.this.checkTimeOut();
        }
    }


    public interface TaskRunnable {
        void run();

        void onEnd();
    }
}
