/*
 * Runs the subclass's onTask repeatedly on a java.util.Timer background thread; schedule first
 * cancels any timer it holds, so each instance holds at most one timer.
 */
package org.garrotec.tool.others;

import java.util.Timer;
import java.util.TimerTask;

public abstract class TaskTimer {

    private Timer timer = null;

    public void schedule(long delay, long period) {
        cancel();
        timer = new Timer();
        timer.schedule(new MyTask(), delay, period);
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    protected abstract void onTask();

    private class MyTask extends TimerTask {
        @Override
        public void run() {
            TaskTimer.this.onTask();
        }
    }

}
