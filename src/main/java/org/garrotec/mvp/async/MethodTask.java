/*
 * Handle returned for each background presenter call; it passes status queries and cancellation
 * straight to its MethodThread.
 */
package org.garrotec.mvp.async;

public class MethodTask {

    private MethodThread thread;

    public MethodTask(MethodThread thread){
        this.thread = thread;
    }

    public boolean isLoaded(){
        return thread.isLoaded();
    }

    public boolean isCancel(){
        return thread.isCancel();
    }

    public void cancel(){
        this.thread.cancel();
    }
}
