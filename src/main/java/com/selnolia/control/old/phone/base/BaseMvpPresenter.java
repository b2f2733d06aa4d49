/*
 * Routes calls on a view interface V to annotated methods on attached objects, and calls on a
 * presenter interface P to background threads. The constructor builds three dynamic proxies.
 * getView() delivers each call on the caller's thread, postView() queues it on the main looper,
 * and async() starts a thread that runs the same method on this presenter. A V call reaches a
 * target when the key built from its name and parameter types matches the key of a method that
 * attach registered.
 */
package com.selnolia.control.old.phone.base;

import android.os.Handler;
import android.os.Looper;

import com.selnolia.control.old.phone.tool.ViewMethod;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class BaseMvpPresenter<V,P> {

    private Class<? extends Annotation> annotation;
    private V syncView;
    private V postedView;
    private P asyncProxy;
    /**
     * Copy-on-write: attach and detach build a new list and swap the reference, so a loop in
     * sendToTarget keeps iterating the snapshot it started with, and volatile makes the new list
     * visible to other threads.
     */
    private volatile ArrayList<ViewMethod> viewMethods = new ArrayList<>();

    public BaseMvpPresenter(Class<V> vClass,Class<P> pClass,Class<? extends Annotation> annotationClass){

        this.annotation = annotationClass;

        // Runs matching targets synchronously on the calling thread; the handler returns null for
        // every call, so V's methods give callers no result.
        syncView = vClass.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{ vClass },
                new java.lang.reflect.InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        sendToTarget(method, args);
                        return null;
                    }
                }));

        postedView = vClass.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{ vClass },
                new java.lang.reflect.InvocationHandler() {
                    private Handler handler = new Handler(Looper.getMainLooper());
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // Only the method and args are captured here; the key and target list are
                        // read when the runnable runs on the main thread, so a view detached
                        // before then is not called.
                        handler.post(new MethodRunnable(method,args));
                        return null;
                    }
                }));

        asyncProxy = pClass.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{ pClass },
                new java.lang.reflect.InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // Each P call starts its own thread, so two calls have no guaranteed
                        // order.
                        asyncInvoke(method,args);
                        return null;
                    }
                }));
    }

    public void attach(Object object){
        try {
            // Only methods declared by the object's own class are scanned, not inherited ones;
            // attaching the same object twice registers its methods twice and each copy is called.
            Method[] methods = object.getClass().getDeclaredMethods();
            ArrayList<ViewMethod> arrayList = new ArrayList<>(viewMethods);
            for (Method method : methods) {
                if (method.isAnnotationPresent(annotation)) {
                    method.setAccessible(true);
                    arrayList.add(new ViewMethod(object, method, getMethodKey(method)));
                }
            }
            this.viewMethods = arrayList;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void detach(Object object){
        ArrayList<ViewMethod> arrayList = new ArrayList<>();
        for (ViewMethod method : viewMethods) {
            // Removes every entry whose view equals the object, comparing by equals rather than
            // identity.
            if(!method.getView().equals(object)){
                arrayList.add(method);
            }
        }
        this.viewMethods = arrayList;
    }

    /**
     * 生成key
     * @param method 方法
     * @return key
     */
    private static String getMethodKey(Method method){
        // Example: onResult(int, String) gives "onResult-int-java.lang.String", and a generic
        // parameter uses its toString, such as java.util.List<java.lang.String>. A target matches
        // only when its name and parameter types give the same key as the V method.
        StringBuilder sb =  new StringBuilder(method.getName());
        for (Type type : method.getGenericParameterTypes()) {
            if (type instanceof Class) {
                sb.append("-").append(((Class) type).getName());
            } else {
                sb.append("-").append(type);
            }
        }

        return sb.toString();
    }

    public P async(){
        return asyncProxy;
    }

    public V getView(){
        return syncView;
    }

    public V postView(){
        return postedView;
    }

    private void sendToTarget(Method method,Object[] args){
        // An exception from one target is printed, and later targets are still called for that
        // event.
        String methodKey = getMethodKey(method);
        for (ViewMethod vm : viewMethods) {
            if(vm.getKey().equals(methodKey)){
                try {
                    vm.getMethod().invoke(vm.getView(),args);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    private void asyncInvoke(Method method,Object[] args){
        new MethodThread(this,method,args).start();
    }

    private class MethodThread extends Thread{
        private Object obj;
        private Method method;
        private Object[] args;
        private MethodThread(Object obj,Method method,Object[] tags){
            this.obj = obj;
            this.method = method;
            this.args = tags;
        }

        @Override
        public void run() {
            try {
                // The Method comes from P, so obj (this presenter) must implement P; otherwise
                // invoke throws and the error is only printed.
                method.invoke(obj,args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class MethodRunnable implements Runnable{

        private Method method;
        private Object[] args;

        private MethodRunnable(Method method,Object[] args){
            this.method = method;
            this.args = args;
        }

        @Override
        public void run() {
            sendToTarget(method,args);
        }
    }

}
