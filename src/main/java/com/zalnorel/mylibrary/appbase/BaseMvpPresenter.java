/*
 * Routes calls between a presenter and its views through dynamic proxies. Calls on getView() run,
 * on the calling thread, every attached annotated view method whose name-and-parameter key
 * matches. postView() makes the same dispatch but posts it to the main looper. async() runs the
 * matching method on this presenter in a new thread for each call. Every proxy call returns null
 * at once. attach and detach replace the volatile list with a fresh copy, so a dispatch already
 * walking the old list is not disturbed.
 */
package com.zalnorel.mylibrary.appbase;

import android.os.Handler;
import android.os.Looper;

import com.selnolia.control.phone.tool.ViewMethod;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class BaseMvpPresenter<V, P> {
    private V viewProxy;
    private V postViewProxy;
    private P asyncProxy;
    private Class<? extends Annotation> annotation;
    /**
     * Never changed once published. It is replaced as a whole, so each reader walks a stable
     * snapshot.
     */
    private volatile ArrayList<ViewMethod> viewMethods = new ArrayList<>();

    public BaseMvpPresenter(Class<V> viewInterface, Class<P> presenterInterface, Class<? extends Annotation> annotation) {
        this.annotation = annotation;
        viewProxy = viewInterface.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{viewInterface}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                sendToTarget(method, args);
                return null;
            }
        }));
        postViewProxy = viewInterface.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{viewInterface}, new InvocationHandler() {
            private Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                handler.post(new MethodRunnable(method, args));
                return null;
            }
        }));
        asyncProxy = presenterInterface.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{presenterInterface}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                asyncInvoke(method, args);
                return null;
            }
        }));
    }

    /**
     * Registers only methods declared directly on the view's class, not inherited ones, and makes
     * them accessible so private handlers work. Attaching the same view twice registers it twice,
     * so each call then reaches it twice.
     */
    public void attach(Object view) {
        ArrayList<ViewMethod> methods = new ArrayList<>(viewMethods);
        try {
            for (Method method : view.getClass().getDeclaredMethods()) {
                if (method.isAnnotationPresent(annotation)) {
                    method.setAccessible(true);
                    methods.add(new ViewMethod(view, method, getMethodKey(method)));
                }
            }
        } catch (Exception e) {
            // An exception stops the scan, but the methods gathered so far are still kept.
            e.printStackTrace();
        }
        viewMethods = methods;
    }

    public void detach(Object view) {
        // Keeps every entry whose view is not equal to the given one.
        ArrayList<ViewMethod> methods = new ArrayList<>();
        for (ViewMethod viewMethod : viewMethods) {
            if (!viewMethod.getView().equals(view)) {
                methods.add(viewMethod);
            }
        }
        viewMethods = methods;
    }

    /**
     * The key is the method name followed by each parameter type. For example, onData(String,
     * List<Integer>) gives "onData-java.lang.String-java.util.List<java.lang.Integer>". Plain
     * classes use getName, and generic types use their string form, so both sides must declare the
     * same types to match.
     */
    private static String getMethodKey(Method method) {
        StringBuilder key = new StringBuilder(method.getName());
        for (Type paramType : method.getGenericParameterTypes()) {
            if (paramType instanceof Class<?>) {
                key.append("-").append(((Class<?>) paramType).getName());
            } else {
                key.append("-").append(paramType);
            }
        }
        return key.toString();
    }

    public P async() {
        return asyncProxy;
    }

    public V getView() {
        return viewProxy;
    }

    public V postView() {
        return postViewProxy;
    }

    /**
     * A call with no matching view method is silently dropped.
     */
    private void sendToTarget(Method method, Object[] args) {
        String key = getMethodKey(method);
        for (ViewMethod viewMethod : viewMethods) {
            if (viewMethod.getKey().equals(key)) {
                // An exception from one view is only logged; the remaining views still get the
                // call.
                try {
                    viewMethod.getMethod().invoke(viewMethod.getView(), args);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void asyncInvoke(Method method, Object[] args) {
        new MethodThread(this, method, args).start();
    }

    /**
     * Each async call gets its own thread, so there is no ordering between calls.
     */
    private class MethodThread extends Thread {
        private Object obj;
        private Method method;
        private Object[] args;

        private MethodThread(Object obj, Method method, Object[] args) {
            this.obj = obj;
            this.method = method;
            this.args = args;
        }

        @Override
        public void run() {
            try {
                method.invoke(obj, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The key lookup happens when the runnable runs on the main thread, so views attached or
     * detached in between are taken into account.
     */
    private class MethodRunnable implements Runnable {
        private Method method;
        private Object[] args;

        private MethodRunnable(Method method, Object[] args) {
            this.method = method;
            this.args = args;
        }

        @Override
        public void run() {
            sendToTarget(method, args);
        }
    }
}
