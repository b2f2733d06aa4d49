/*
 * Intercepts calls on a proxy and replays each one later on the main thread through a Handler on
 * the main Looper. The posted call goes to the ViewList's views if the list is attached, otherwise
 * to Mvp's own invoke.
 */
package org.garrotec.mvp.view;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import org.garrotec.mvp.Mvp;
import org.garrotec.mvp.async.MethodThread;

/**
 * Ensures that the method is executed in the main thread
 * <pre>
 *     可确保方法在主线程中执行
 * </pre>
 */

public class PostViewInvocationHandler implements InvocationHandler {
    private ViewList viewList;
    private Handler handler = new Handler(Looper.getMainLooper());

    public PostViewInvocationHandler(ViewList viewList) {
        this.viewList = viewList;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

        // Calls from a cancelled MethodThread are dropped; calls from any other thread are always
        // posted.
        Thread thread = Thread.currentThread();
        boolean flag = true;
        if (thread instanceof MethodThread) {
            flag = !((MethodThread) thread).isCancel();
        }

        if (flag) {
            handler.post(new Post(method, args));
        }
        // The caller gets null before the posted call has run.
        return null;
    }

    private final class Post implements Runnable {
        private Method method;
        private Object[] args;

        Post(Method method, Object[] args) {
            this.method = method;
            this.args = args;
        }

        @Override
        public void run() {
            // Attachment is checked when the post runs, not when the call was made.
            if (viewList.isAttached()) {
                viewList.invoke(method, args);
            } else {
                Mvp.getInstance().invoke(method, args);
            }
        }
    }
}
