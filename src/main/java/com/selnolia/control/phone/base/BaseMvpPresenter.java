/*
 * Routes calls between a presenter and views through dynamic proxies. attach collects a view's
 * methods marked with the given annotation under a name-and-parameter-types key. Calls on
 * getView() or postView() run every registered method with a matching key, either at once on the
 * caller's thread or later on the main thread. async() returns a proxy that runs each call on this
 * presenter in a new thread, and detach drops a view's methods.
 */
package com.selnolia.control.phone.base;

import android.os.Handler;
import android.os.Looper;

import com.selnolia.control.phone.tool.ViewMethod;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

public class BaseMvpPresenter<V, P> {

    @SuppressWarnings("unchecked")
    public BaseMvpPresenter(Class<V> viewCls, Class<P> presenterCls, Class<? extends Annotation> annotation) {
        this.annotation = annotation;
        viewProxy = viewCls.cast(Proxy.newProxyInstance(
                getClass().getClassLoader(),
                new Class<?>[]{viewCls},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // Every proxy handler returns null, so an interface method with a
                        // primitive return type would throw NullPointerException; only void
                        // methods work through these proxies.
                        sendToTarget(method, args);
                        return null;
                    }
                }));
        postViewProxy = viewCls.cast(Proxy.newProxyInstance(
                getClass().getClassLoader(),
                new Class<?>[]{viewCls},
                new InvocationHandler() {
                    private Handler handler = new Handler(Looper.getMainLooper());

                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        handler.post(new MethodRunnable(method, args));
                        return null;
                    }
                }));
        // Reflection invokes the method on this presenter object, so the presenter instance must
        // itself implement P, or each call fails with an exception that is only printed.
        asyncProxy = presenterCls.cast(Proxy.newProxyInstance(
                getClass().getClassLoader(),
                new Class<?>[]{presenterCls},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        asyncInvoke(method, args);
                        return null;
                    }
                }));
    }

    private Class<? extends Annotation> annotation;
    /**
     * Copy-on-write list: attach and detach build a new list and swap the reference, so
     * sendToTarget iterating an older snapshot on another thread never sees it change.
     */
    private volatile ArrayList<ViewMethod> viewMethods = new ArrayList<>();
    private V viewProxy;
    private V postViewProxy;
    private P asyncProxy;

    public void attach(Object obj) {
        ArrayList<ViewMethod> aList = new ArrayList<>(viewMethods);
        try {
            Method[] methods = obj.getClass().getDeclaredMethods();
            for (Method method : methods) {
                // Only methods declared on the object's own class are scanned, and the annotation
                // must be retained at runtime to be found. Attaching the same object twice
                // registers its methods twice, so each call reaches it twice.
                if (method.isAnnotationPresent(annotation)) {
                    method.setAccessible(true);
                    aList.add(new ViewMethod(obj, method, getMethodKey(method)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.viewMethods = aList;
    }

    public void detach(Object obj) {
        ArrayList<ViewMethod> rList = new ArrayList<>();
        for (ViewMethod viewMethod : viewMethods) {
            // Uses equals, so any view equal to obj also loses its methods.
            if (!viewMethod.getView().equals(obj)) {
                rList.add(viewMethod);
            }
        }
        this.viewMethods = rList;
    }

    private static String getMethodKey(Method method) {
        // onLoad(int, String) gives "onLoad-int-java.lang.String"; a generic parameter such as
        // List<String> adds its toString, "java.util.List<java.lang.String>". Matching on this key
        // lets an interface method reach a method of the same shape on the view class.
        StringBuilder methodKey = new StringBuilder(method.getName());
        Type[] types = method.getGenericParameterTypes();
        for (Type type : types) {
            if (type instanceof Class<?>) {
                methodKey.append("-").append(((Class<?>) type).getName());
            } else {
                methodKey.append("-").append(type);
            }
        }
        return methodKey.toString();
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

    private void sendToTarget(Method method, Object[] args) {
        String key = getMethodKey(method);
        Iterator<ViewMethod> iterator = viewMethods.iterator();
        while (iterator.hasNext()) {
            ViewMethod viewMethod = iterator.next();
            if (viewMethod.getKey().equals(key)) {
                try {
                    // Exceptions are caught per target, so one failing view does not stop the
                    // rest.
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
