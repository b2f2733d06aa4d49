package com.selnolia.control.old.phone.browse.upnp;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stands behind the OnUpnpListener proxy of UpnpObserver: the search and watch threads call the
 * proxy, and every call is handed to the current base listener on the main thread. Without a base
 * the call is dropped.
 */
class UpnpListenerInvocationHandler implements InvocationHandler {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile OnUpnpListener base;

    void setBase(OnUpnpListener base) {
        this.base = base;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "UpnpListenerProxy";
            }
        }
        handler.post(() -> {
            OnUpnpListener listener = base;
            if (listener == null) {
                return;
            }
            try {
                method.invoke(listener, args);
            } catch (IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        });
        return null;
    }
}
