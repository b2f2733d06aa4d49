/*
 * Base for presenters: each instance owns a ViewList and a TaskList and builds three proxies.
 * async() returns a proxy of P whose calls run this object's own declared methods on background
 * threads. getViews and postViews return proxies of V that pass calls to the attached views
 * through their handlers. cancelAll stops every task this presenter started.
 */
package org.garrotec.mvp.present;

import org.garrotec.mvp.Mvp;
import org.garrotec.mvp.async.TaskList;
import org.garrotec.mvp.view.PostViewInvocationHandler;
import org.garrotec.mvp.view.ViewInvocationHandler;
import org.garrotec.mvp.view.ViewList;

public class AbstractPresenter<V, P> {
    private ViewList viewList = new ViewList();
    private TaskList taskList = new TaskList();
    private P presenter;
    private V views;
    private V postViews;

    public AbstractPresenter(Class<V> viewClass, Class<P> presenterClass){
        presenter = Mvp.newProxy(presenterClass, new PresenterInvocationHandler(this, taskList));
        views = Mvp.newProxy(viewClass, new ViewInvocationHandler(viewList));
        postViews = Mvp.newProxy(viewClass, new PostViewInvocationHandler(viewList));
    }

    public P async(){
        return presenter;
    }

    public void attach(Object view){
        this.viewList.attach(view);
    }

    public void detach(Object view){
        this.viewList.detach(view);
    }

    protected V getViews(){
        return views;
    }

    protected V postViews(){
        return postViews;
    }

    public void cancelAll(){
        taskList.cancelAll();
    }

}
