/*
 * Backs the presenter proxy of AbstractPresenter. cancelLast() and listen(listener) only store
 * one-shot settings and return the proxy for chaining, as in
 * async().listen(l).cancelLast().load(x). Any other call is redirected to the matching method
 * declared on base. It runs in a MethodThread that receives the stored listener and is registered
 * in the TaskList and started, after which the settings are reset.
 */
package org.garrotec.mvp.present;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import org.garrotec.mvp.async.Async;
import org.garrotec.mvp.async.MethodTask;
import org.garrotec.mvp.async.MethodThread;
import org.garrotec.mvp.async.TaskList;
import org.garrotec.mvp.async.TaskListener;

public class PresenterInvocationHandler implements InvocationHandler {

    private TaskListener listener = null;
    private boolean cancelLast = false;
    private Object base;
    private TaskList taskList;

    public PresenterInvocationHandler(Object base, TaskList taskList) {
        this.base = base;
        this.taskList = taskList;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String methodName = method.getName();
        // Object methods are answered here: equals and hashCode by identity, others such as
        // toString by base.
        if(method.getDeclaringClass() == Object.class){
            if(methodName.equals("equals")) return proxy == args[0];
            if(methodName.equals("hashCode")) return System.identityHashCode(proxy);
            return method.invoke(base, args);
        }
        if(methodName.equals("cancelLast") && (args == null || args.length == 0)){
            //Cancel the execution of the last mission
            cancelLast = true;
            return proxy;
        }else if(methodName.equals("listen") && args != null && args.length == 1 && args[0] instanceof TaskListener){
            //Listening to events
            listener = (TaskListener)args[0];
            return proxy;
        }

        // getDeclaredMethod sees only methods declared by base's own class, not inherited ones,
        // and throws if none matches.
        Method m = this.base.getClass().getDeclaredMethod(method.getName(), method.getParameterTypes());
        MethodThread thread = new MethodThread(base, m, args, taskList, listener);
        if(cancelLast){
            //Cancel the execution of the last mission
            taskList.cancel(thread);
        }else {
            Async async = m.getAnnotation(Async.class);
            if(async != null && async.cancelLast()){
                //Cancel the execution of the last mission
                taskList.cancel(thread);
            }
        }
        taskList.add(thread);

        cancelLast = false;
        listener = null;
        thread.start();
        // The proxy casts this to the interface method's return type, so that type must accept a
        // MethodTask.
        return new MethodTask(thread);
    }

}
