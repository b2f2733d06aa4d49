/*
 * Tracks running MethodThreads in a set guarded by locking on the set itself. The presenter
 * handler adds each thread, and each thread removes itself when run ends.
 */
package org.garrotec.mvp.async;

import java.util.HashSet;
import java.util.Iterator;

public class TaskList {

    private final HashSet<MethodThread> tasks = new HashSet<>();

    /**
     * 添加任务
     */
    public void add(MethodThread thread){
        synchronized (tasks){
            tasks.add(thread);
        }
    }

    /**
     * 移除任务
     */
    public void remove(MethodThread thread){
        synchronized (tasks){
            tasks.remove(thread);
        }
    }

    /**
     * 取消任务
     */
    public void cancel(MethodThread thread){
        synchronized (tasks){
            Iterator<MethodThread> ite = tasks.iterator();
            while (ite.hasNext()){
                MethodThread t = ite.next();
                // Every stored task with the same method key as the given thread is removed and
                // cancelled; the given thread is cancelled only if it is already stored.
                if(t.getKey() == thread.getKey()){
                    ite.remove();
                    t.cancel();
                }
            }
        }
    }

    /**
     * 取消所有的任务
     */
    public void cancelAll(){
        synchronized (tasks){
            for(MethodThread thread : tasks){
                thread.cancel();
            }
            tasks.clear();
        }
    }

}
