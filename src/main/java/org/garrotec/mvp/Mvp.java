/*
 * Keeps one process-wide Mvp with a ViewList that views join through bind and leave through
 * unBind. It also holds helpers for the presenter code: newProxy makes a typed dynamic proxy, and
 * getMethodKey builds the signature string that identifies calls to the same method.
 */
package org.garrotec.mvp;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import org.garrotec.mvp.view.ViewList;

public class Mvp {

    private static Mvp sMvp;
    private ViewList viewList = new ViewList();

    private Mvp(){ }

    public static Mvp getInstance(){
        if(sMvp == null){
            sMvp = new Mvp();
        }
        return sMvp;
    }

    public static void bind(Object view){
        getInstance().attach(view);
    }

    public static void unBind(Object view){
        getInstance().detach(view);
    }

    public void attach(Object view){
        viewList.attach(view);
    }

    public void detach(Object view){
        viewList.detach(view);
    }

    public void invoke(Method method, Object... args){
        viewList.invoke(method ,args);
    }

    public static <T> T newProxy(Class<T> type, InvocationHandler h){
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, h));
    }

    public static String getMethodKey(Method method){
        // The key is the name plus each parameter type, so foo(String, int) gives
        // "foo-java.lang.String-int"; generic parameter types use their toString form.
        StringBuilder sb = new StringBuilder(method.getName());
        for(Type type : method.getGenericParameterTypes()) {
            if(type instanceof Class){
                sb.append("-").append(((Class)type).getName());
            }else {
                sb.append("-").append(type);
            }
        }
        return sb.toString();
    }
}
