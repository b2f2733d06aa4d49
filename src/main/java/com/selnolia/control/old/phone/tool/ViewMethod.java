/*
 * Pairs an object with a reflected Method and a string key. All three are set once in the
 * constructor and exposed only through getters, and nothing here invokes the method.
 */
package com.selnolia.control.old.phone.tool;

import java.lang.reflect.Method;

public class ViewMethod {
    private Object view;
    private Method method;
    private String key;

    public ViewMethod(Object view, Method method, String key) {
        this.view = view;
        this.method = method;
        this.key = key;
    }

    public Object getView() {
        return view;
    }

    public Method getMethod() {
        return method;
    }

    public String getKey() {
        return key;
    }
}
