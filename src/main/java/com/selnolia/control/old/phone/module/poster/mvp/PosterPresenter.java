/*
 * Runs poster-wall operations against one device and reports each outcome to whatever views are
 * attached. Every operation makes a blocking request through RequestTool, a fresh PosterTool or
 * PosterRequest, so callers are expected to go through async(), whose proxy runs each call on a
 * new thread. Results go out through postView(), whose proxy posts each callback to the main
 * Looper, where sendToTarget hands it to the registered view methods with a matching key. Views
 * must call attach before results arrive and detach when gone, since a callback only reaches
 * methods registered at dispatch time. Failures reach views as numeric codes through onError.
 */
package com.selnolia.control.old.phone.module.poster.mvp;

import android.os.Handler;
import android.os.Looper;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.net.ListResult;
import com.selnolia.control.old.phone.base.net.RequestTool;
import com.selnolia.control.old.phone.module.poster.bean.Aggregation;
import com.selnolia.control.old.phone.module.poster.bean.ChildrenLockInfo;
import com.zalnorel.mylibrary.posterbean.FilterInfo;
import com.selnolia.control.old.phone.module.poster.bean.GetWallpaperBean;
import com.selnolia.control.old.phone.module.poster.bean.PosterConfig;
import com.zalnorel.mylibrary.posterbean.PosterResult;
import com.selnolia.control.old.phone.module.poster.bean.SourceInfo;
import com.selnolia.control.old.phone.module.poster.bean.SourcesStatus;
import com.selnolia.control.old.phone.module.poster.main.PosterWall;
import com.selnolia.control.old.phone.module.poster.tool.PosterRequest;
import com.selnolia.control.old.phone.module.poster.tool.PosterTool;
import com.selnolia.control.old.phone.tool.ViewMethod;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PosterPresenter implements IPosterPresenter,PosterApiUrl{

    /**
     * Built once from the constructor's device; the PosterTool calls below instead build a new
     * tool from the same device on each call.
     */
    private RequestTool requestTool;
    private ZcpDevice device;

    public PosterPresenter(ZcpDevice device){
        this.device = device;
        requestTool =new RequestTool(device);
    }

    /**
     * Each proxy is created lazily on first use and then reused.
     */
    private PosterView viewProxy = null;
    private PosterView postViewProxy = null;
    private IPosterPresenter asyncProxy = null;
    /**
     * Registry of annotated view methods filled by attach; detach replaces the list rather than
     * editing it, so a dispatch loop already iterating the old list keeps its snapshot.
     */
    private ArrayList<ViewMethod> viewMethods = new ArrayList<>();

    @Override
    public Aggregation getAggregation(int id) {
        // Unlike the other operations this returns its result instead of calling the view; through
        // the async() proxy the caller gets null, so the value is only usable when called directly
        // on a worker thread.
        return requestTool.get(Aggregation.class, "/SelnoliaPoster/v2/getAggregation?id=%s",id);
    }

    @Override
    public void loadPosterConfig() {
        PosterConfig config=requestTool.get(PosterConfig.class,"/ZidooPoster/v2/getConfig");
        if (config!=null){
            // The signature is stored in the static field before the callback is posted, so the
            // view's onPosterConfig can already read it.
            PosterWall.sSignature=config.getSignature();
            postView().onPosterConfig(config);
        }else{
            postView().onError(4001);
        }
    }

    @Override
    public void setPosterDirectory(String url) {
        int status=requestTool.getInt("status","/SelnoliaPoster/v2/setPosterDirectory?url=%s",url);
        // Only 200 counts as success; 1016 maps to code 4002 and every other status, including
        // whatever getInt yields on failure, falls to the shared 4003.
        switch (status){
            case 200:
                postView().onPosterDirectory(url);
                break;
            case 1016:
                postView().onError(4002);
                break;
            default:
                error();
                break;
        }
    }

    @Override
    public void setConfig(String key, Object value) {
        int status=requestTool.getInt("status","/SelnoliaPoster/v2/setConfig?name=%s&value=%s",key,value);
        // Success is status 200, and the original key and value are echoed so the view can tell
        // which setting the reply belongs to.
        postView().onConfigSet(status==200,key,value);
    }

    @Override
    public void loadSources() {
        List<SourceInfo> sources=new PosterTool(device).getSources();
        // Passed on without a null check, so the view receives whatever getSources returned.
        postView().onSources(sources);
    }

    @Override
    public void addSource(String url, String name) {
        PosterResult<SourceInfo> result=new PosterTool(device).addSource(url,name);
        // A missing result means the request failed; otherwise the server code and the added
        // source are forwarded together, even when the code is not a success code.
        if (result!=null){
            postView().onSourceAdd(result.getCode(),result.getData());
        }else{
            error();
        }
    }

    @Override
    public void scanSource(SourceInfo source) {
        // The boolean PosterTool calls of this kind report only failure, through error(); success
        // produces no callback at all.
        if(!new PosterTool(device).scanSource(source)){
            error();
        }
    }

    @Override
    public void getSourceDirs(SourceInfo source) {
        List<String> dirs = new PosterTool(device).getSourceDirs(source.getUrl());
        postView().onSourceDirs(dirs);
    }

    @Override
    public void setSourceBlacklist(int id, String blacklist) {
        if(!new PosterTool(device).setSourceBlacklist(id,blacklist)){
            error();
        }
    }

    @Override
    public void setPosterSize(int size) {
        if(!new PosterTool(device).setPosterSize(size)){
            error();
        }
    }

    @Override
    public void showPosterTitle(boolean show) {
        if(!new PosterTool(device).showPosterTitle(show)){
            error();
        }
    }

    @Override
    public void showPosterLabel(boolean show) {
        if(!new PosterTool(device).showPosterLabel(show)){
            error();
        }
    }

    @Override
    public void showWatched(boolean show) {
        if(!new PosterTool(device).showWatched(show)){
            error();
        }
    }

    @Override
    public void identify(String password) {
        boolean isIdentify=new PosterTool(device).identify(password);
        // Both outcomes go to onIdentify, so a wrong password is not reported through onError.
        postView().onIdentify(isIdentify);
    }

    @Override
    public void loadChildrenLockInfo() {
        ChildrenLockInfo info=new PosterTool(device).getChildrenLockInfo();
        if (info!=null){
            postView().onChildrenLock(info);
        }else{
            // A missing lock info is reported with its own code 4004 rather than the shared 4003.
            postView().onError(4004);
        }
    }

    @Override
    public void changePassword(String oldPass, String newPass) {
        boolean isChange=new PosterTool(device).changePassword(oldPass,newPass);
        postView().onChangePassword(isChange);
    }

    @Override
    public void setProtection(int enable) {
        if(!new PosterTool(device).setProtection(enable)){
            error();
        }
    }

    @Override
    public void setCertification(int type, ChildrenLockInfo.CertificationInfo info) {
        if(!new PosterTool(device).setCertification(type,info)){
            error();
        }
    }

    @Override
    public void getScrapInfo() {
        SourcesStatus status=PosterRequest.build(device,"/getSourcesStatus")
                .getResult(SourcesStatus.class);
        // When the status cannot be fetched no callback is sent, so the view hears nothing.
        if (status!=null){
            postView().onSourcesStatus(status);
        }
    }

    @Override
    public void backup(String url) {
        // Success and failure each give exactly one callback here, unlike the silent-success
        // operations above.
        if(!new PosterTool(device).backup(url)){
            error();
        }else{
            postView().onbackup();
        }
    }

    @Override
    public void reset(String url) {
        if(!new PosterTool(device).reset(url)){
            error();
        }else{
            postView().onreset();
        }
    }

    @Override
    public void getWallpaper() {
        GetWallpaperBean wallpaper=new PosterTool(device).getWallpaper();
        postView().onWallpaper(wallpaper);
    }

    @Override
    public void setWallpaper(int mode, int shade, int vacuity) {
        if(!new PosterTool(device).setWallpaper(mode,shade,vacuity)){
            // Failures of this and the next three operations each carry their own code (4006,
            // 4007, 4005 and 4008 below).
            postView().onError(4006);
        }
    }

    @Override
    public void setDynamicBackground(int enable, int shade, int vacuity) {
        if(!new PosterTool(device).setDynamicBackground(enable,shade,vacuity)){
            postView().onError(4007);
        }
    }

    @Override
    public void cancelScan(SourceInfo source) {
        if(!new PosterTool(device).cancelScan(source.getId())){
            postView().onError(4005);
        }
    }

    @Override
    public void getAggregations(int type, int start, int count) {
        ListResult<Aggregation> list=requestTool.getList(Aggregation.class,"/SelnoliaPoster/v2/getAggregations?type=%s&start=%s&count=%s",type,start,count);
        // The type is echoed so the view can place the page; start and count select the page, e.g.
        // start=20, count=10 asks for items 20 to 29.
        postView().onAggregations(type,list);
    }

    @Override
    public void getRecommends() {
        ListResult<Aggregation> list=requestTool.getList(Aggregation.class,"/ZidooPoster/v2/getRecommends");
        postView().onRecommends(list);
    }

    @Override
    public void getFilterAggregations(int type ,int start,int count) {
        // Same request as getAggregations, but the page goes to onFilterAggregations without the
        // type.
        ListResult<Aggregation> list=requestTool.getList(Aggregation.class,"/SelnoliaPoster/v2/getAggregations?type=%s&start=%s&count=%s",type,start,count);
        postView().onFilterAggregations(list);
    }

    @Override
    public void getFilterAggregations(FilterInfo filterInfo, int start, int count) {
        // The nine placeholders are filled in order: the seven filter fields, then start and
        // count.
        ListResult<Aggregation> list=requestTool.getList(Aggregation.class,
                "/ZidooPoster/v2/getFilterAggregations?type=%s&source=%s&videoType=%s&genre=%s&area=%s&year=%s&sort=%s&start=%s&count=%s",
                filterInfo.getType(),
                filterInfo.getSource(),filterInfo.getVideoType(),filterInfo.getGenre(),
                filterInfo.getArea(),filterInfo.getYear(),filterInfo.getSort(),start,count);
        postView().onFilterAggregations(list);
    }

    @Override
    public void setCustomWallpaper(String url) {
        if(new PosterTool(device).setCustomWallpaper(url)){
            postView().onCustomWallpaper();
        }else{
            postView().onError(4008);
        }
    }
    
    /**
     * Shared fallback code for operations without a specific one.
     */
    private void error(){
        postView().onError(4003);
    }


    //-----------------------------MVP核心框架--------------------------------

    public void attach(Object view) {
        try {
            // getDeclaredMethods sees only methods declared in the view's own class, not inherited
            // ones, and setAccessible lets private annotated methods be called. There is no
            // duplicate check, so attaching the same view twice delivers every callback to it
            // twice.
            Class<?> clazz = view.getClass();
            for (Method method : clazz.getDeclaredMethods()) {
                method.setAccessible(true);
                if (method.isAnnotationPresent(IPosterView.class)) {
                    viewMethods.add(new ViewMethod(view, method, getMethodKey(method)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The key is the method name plus its parameter types, so a view method must declare identical
     * generic types to match. onError(int) gives "onError-int". onRecommends gives
     * "onRecommends-com.selnolia.control.old.phone.base.net.ListResult<com.selnolia.control.old.phone.module.poster.bean.Aggregation>".
     */
    private String getMethodKey(Method method) {
        StringBuilder key = new StringBuilder(method.getName());
        Type[] types = method.getGenericParameterTypes();
        for (Type type : types) {
            // Class names come from getName, so a nested parameter type appears with a dollar
            // sign, e.g. ChildrenLockInfo$CertificationInfo.
            if (type instanceof Class) {
                key.append("-").append(((Class<?>) type).getName());
            } else {
                key.append("-").append(type);
            }
        }
        return key.toString();
    }

    public void detach(Object view) {
        // Entries are matched by equals, so every method registered for that view is dropped in
        // one pass.
        ArrayList<ViewMethod> tmp = new ArrayList<>();
        for (ViewMethod method : viewMethods) {
            if (!method.getView().equals(view)) {
                tmp.add(method);
            }
        }
        viewMethods = tmp;
    }

    /**
     * Each call on the returned proxy starts its own thread and returns at once, so two async
     * calls can finish, and post their callbacks, in either order.
     */
    public IPosterPresenter async() {
        if (asyncProxy == null) {
            // The proxy implements only IPosterPresenter, so attach, detach and async itself
            // cannot be reached through it.
            asyncProxy = (IPosterPresenter) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IPosterPresenter.class}, ASYNC_INVOCATION_HANDLER);
        }
        return asyncProxy;
    }

    /**
     * Unlike postView, this proxy dispatches on the calling thread.
     */
    private PosterView getView() {
        if (viewProxy == null) {
            viewProxy = (PosterView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{PosterView.class}, VIEW_INVOCATION_HANDLER);
        }
        return viewProxy;
    }

    private PosterView postView() {
        if (postViewProxy == null) {
            postViewProxy = (PosterView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{PosterView.class}, POST_INVOCATION_HANDLER);
        }
        return postViewProxy;
    }


    private final InvocationHandler POST_INVOCATION_HANDLER = new InvocationHandler() {
        // Created with the presenter and bound to the main Looper, so every posted callback runs
        // on the main thread in the order it was posted.
        private Handler handler = new Handler(Looper.getMainLooper());
        public Object invoke(Object proxy, Method method, Object[] args) {
            handler.post(new MethodRunnable(method, args));
            // Returning null is enough because every PosterView method is void.
            return null;
        }
    };
    private final InvocationHandler VIEW_INVOCATION_HANDLER = new InvocationHandler() {
        public Object invoke(Object proxy, Method method, Object[] args) {
            sendToTarget(method, args);
            return null;
        }
    };
    /**
     * The key is rebuilt from the PosterView method, so, for example, onError(4003) gives
     * "onError-int" and reaches every attached onError(int). The catch sits outside the loop, so a
     * view method that throws stops delivery to the views after it.
     */
    private void sendToTarget(Method method, Object[] args) {
        try {
            String key = getMethodKey(method);
            for (ViewMethod viewMethod : viewMethods) {
                if (viewMethod.getKey().equals(key)) {
                    viewMethod.getMethod().invoke(viewMethod.getView(), args);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Carries one view call from the posting thread to the main thread.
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
    /**
     * Runs one presenter method on its own thread; an exception thrown inside the presenter
     * arrives wrapped by reflection and is only printed, never reported to the view.
     */
    private class MethodThread extends Thread {
        private Method method;
        private Object obj;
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
    private final InvocationHandler ASYNC_INVOCATION_HANDLER = new InvocationHandler() {
        public Object invoke(Object proxy, Method method, Object[] args) {
            // The outer presenter instance is the target, so the real implementation runs on the
            // new thread.
            new MethodThread(PosterPresenter.this, method, args).start();
            return null;
        }
    };
}
