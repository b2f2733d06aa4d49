package org.garrotec.mvp.view;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import org.garrotec.mvp.Mvp;

/**
 * Automatically inject the views that need to be performed when executing mvpViews
 * <pre>
 *     当执行mvpViews时，自动注入需要执行的视图
 * </pre>
 */

public class ViewInvocationHandler implements InvocationHandler {
    private ViewList viewList;
    public ViewInvocationHandler(ViewList viewList) {
        this.viewList = viewList;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Runs on the caller's thread, unlike PostViewInvocationHandler. The Mvp fallback is used
        // only until the first attach.
        if(viewList.isAttached()){
            viewList.invoke(method, args);
        }else {
            Mvp.getInstance().invoke(method, args);
        }
        return null;
    }

}
