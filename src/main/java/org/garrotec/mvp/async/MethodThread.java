/*
 * Runs one reflective method call on its own thread and reports the outcome to an optional
 * TaskListener. cancel sets the flag and interrupts, and LOCK keeps listener calls from
 * overlapping, so a result or error found after the flag is set is dropped. Whatever happens, run
 * removes itself from the TaskList and marks itself loaded.
 */
package org.garrotec.mvp.async;

import java.lang.reflect.Method;

import org.garrotec.mvp.Mvp;

public class MethodThread extends Thread {
    private final Object LOCK = new Object();
    private Object base;
    private Method method;
    private Object[] args;
    private TaskList taskList;
    private TaskListener listener;

    private volatile boolean loaded = false;//加载完成
    private volatile boolean cancel = false;
    private int key;

    public MethodThread(Object base, Method method, Object[] args, TaskList taskList, TaskListener listener){
        this.base = base;
        this.method = method;
        this.args = args;
        this.taskList = taskList;
        this.listener = listener;
    }

    public boolean isLoaded(){
        return loaded;
    }

    public boolean isCancel(){
        return cancel;
    }

    public void cancel(){
        try {
            if(!cancel){
                cancel = true;
                interrupt();
            }
            synchronized (LOCK){
                if(listener != null)
                    listener.onCancelled();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public int getKey(){
        // Zero means not yet computed; the key hashes Mvp.getMethodKey, so tasks of the same
        // method share it.
        if(key == 0){
            key = Mvp.getMethodKey(method).hashCode();
        }
        return key;
    }

    @Override
    public void run() {
        try {
            if(!cancel){
                Object result = method.invoke(base, args);
                synchronized (LOCK){
                    if(!cancel){
                        if(listener != null)
                            listener.onResult(result);
                    }
                }
            }
        }catch (Exception e){
            synchronized (LOCK) {
                if (!cancel && listener != null)
                    listener.onError(e);
            }
        }finally {
            taskList.remove(this);
            // Set even after an error or cancellation, so loaded means finished, not succeeded.
            loaded = true;
        }
    }
}
