/*
 * Holds an object, a reflected Method and a string key together; the values are set once in the
 * constructor and only read through the getters.
 */
package com.selnolia.control.phone.tool;

import java.lang.reflect.Method;

/**
 * desc   : view和method
 */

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
