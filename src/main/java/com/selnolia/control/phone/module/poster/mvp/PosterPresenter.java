/*
 * Carries out poster-wall requests against one device and hands each outcome to registered
 * receivers. Requests run synchronously through a shared RequestTool or through a new PosterTool
 * built for each call. The async() proxy runs each call on its own new thread. Results go through
 * the postView() proxy, which posts every callback to the main looper. On the main thread,
 * sendToTarget matches the callback's name and parameter types against the methods registered by
 * attach() and invokes them. Failures arrive as onError codes 4001 to 4008, with 4003 as the
 * generic one.
 */
package com.selnolia.control.phone.module.poster.mvp;

import android.os.Handler;
import android.os.Looper;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.net.ListResult;
import com.zalnorel.mylibrary.net.RequestTool;
import com.zalnorel.mylibrary.posterbean.Aggregation;
import com.zalnorel.mylibrary.posterbean.ChildrenLockInfo;
import com.zalnorel.mylibrary.posterbean.FilterInfo;
import com.zalnorel.mylibrary.posterbean.GetWallpaperBean;
import com.zalnorel.mylibrary.posterbean.PosterConfig;
import com.zalnorel.mylibrary.posterbean.PosterResult;
import com.zalnorel.mylibrary.posterbean.SourceInfo;
import com.zalnorel.mylibrary.posterbean.SourcesStatus;
import com.selnolia.control.phone.module.poster.main.PosterWall;
import com.selnolia.control.old.phone.module.poster.tool.PosterRequest;
import com.selnolia.control.phone.module.poster.tool.PosterTool;
import com.selnolia.control.phone.tool.ViewMethod;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class PosterPresenter implements IPosterPresenter, PosterApiUrl {
    /**
     * Each PosterTool is built from this device at the time of the call.
     */
    private ZcpDevice device;
    private PosterView viewProxy = null;
    /**
     * Created lazily by postView(); calls on it are posted to the main thread.
     */
    private PosterView postProxy = null;
    /**
     * Created lazily by async() and reused afterwards.
     */
    private IPosterPresenter asyncProxy = null;
    /**
     * Receivers registered by attach(), each stored with its signature key; detach() replaces this
     * list rather than editing it.
     */
    private ArrayList<ViewMethod> viewMethods = new ArrayList<>();
    /**
     * Shared by the config, directory, aggregation and recommendation requests.
     */
    private RequestTool requestTool;

    public PosterPresenter(ZcpDevice device) {
        this.device = device;
        requestTool = new RequestTool(device);
    }

    @Override
    public Aggregation getAggregation(int id) {
        // Runs on the calling thread and returns the parsed result. Through async() the call
        // returns null, because the proxy handler returns null.
        return requestTool.get(Aggregation.class, URI_GET_AGGREGATION, id);
    }

    @Override
    public void loadPosterConfig() {
        // A null config is reported as error 4001.
        PosterConfig config = requestTool.get(PosterConfig.class, URI_GET_CONFIG);
        if (config != null) {
            // The signature is stored before the callback is posted, so it is already set when
            // onPosterConfig runs.
            PosterWall.sSignature = config.getSignature();
            postView().onPosterConfig(config);
        } else {
            postView().onError(4001);
        }
    }

    @Override
    public void setPosterDirectory(String directory) {
        // Only the status field of the reply is read.
        int code = requestTool.getInt("status", URI_SET_POSTER_DIRECTORY, directory);
        switch (code) {
            case 200:
                postView().onPosterDirectory(directory);
                break;
            // Status 1016 gets its own code, 4002; any other status except 200 becomes the generic
            // 4003.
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
        int code = requestTool.getInt("status", URI_SET_CONFIG, key, value);
        // Success means status 200 exactly. Key and value are echoed so the view can tell which
        // setting the answer belongs to.
        postView().onConfigSet(code == 200, key, value);
    }

    @Override
    public void loadSources() {
        // Whatever PosterTool returns is posted without a null check.
        List<SourceInfo> sources = new PosterTool(device).getSources();
        postView().onSources(sources);
    }

    @Override
    public void addSource(String url, String name) {
        PosterResult<SourceInfo> result = new PosterTool(device).addSource(url, name);
        if (result != null) {
            // The device's result code is passed on with the added source; only a missing result
            // counts as an error.
            postView().onSourceAdd(result.getCode(), result.getData());
        } else {
            error();
        }
    }

    @Override
    public void scanSource(SourceInfo si) {
        // Success posts nothing, and a false result is reported as the generic 4003. The setters
        // below that test a boolean follow the same pattern.
        if (!new PosterTool(device).scanSource(si)) {
            error();
        }
    }

    @Override
    public void getSourceDirs(SourceInfo si) {
        // Directories are looked up by the source's URL, not its id.
        List<String> dirs = new PosterTool(device).getSourceDirs(si.getUrl());
        postView().onSourceDirs(dirs);
    }

    @Override
    public void setSourceBlacklist(int id, String blacklist) {
        if (!new PosterTool(device).setSourceBlacklist(id, blacklist)) {
            error();
        }
    }

    @Override
    public void setPosterSize(int factor) {
        if (!new PosterTool(device).setPosterSize(factor)) {
            error();
        }
    }

    @Override
    public void showPosterTitle(boolean enable) {
        if (!new PosterTool(device).showPosterTitle(enable)) {
            error();
        }
    }

    @Override
    public void showPosterLabel(boolean enable) {
        if (!new PosterTool(device).showPosterLabel(enable)) {
            error();
        }
    }

    @Override
    public void showWatched(boolean enable) {
        if (!new PosterTool(device).showWatched(enable)) {
            error();
        }
    }

    @Override
    public void identify(String pwd) {
        // The outcome is posted whether or not the password matched.
        boolean ok = new PosterTool(device).identify(pwd);
        postView().onIdentify(ok);
    }

    @Override
    public void loadChildrenLockInfo() {
        // Null lock info becomes error 4004.
        ChildrenLockInfo info = new PosterTool(device).getChildrenLockInfo();
        if (info != null) {
            postView().onChildrenLock(info);
        } else {
            postView().onError(4004);
        }
    }

    @Override
    public void changePassword(String oldPwd, String newPwd) {
        boolean ok = new PosterTool(device).changePassword(oldPwd, newPwd);
        postView().onChangePassword(ok);
    }

    @Override
    public void setProtection(int enable) {
        if (!new PosterTool(device).setProtection(enable)) {
            error();
        }
    }

    @Override
    public void setCertification(int enable, ChildrenLockInfo.CertificationInfo info) {
        if (!new PosterTool(device).setCertification(enable, info)) {
            error();
        }
    }

    @Override
    public void getScrapInfo() {
        // Fetched through PosterRequest instead of PosterTool. A null result posts nothing, so the
        // view gets no callback at all.
        SourcesStatus result = PosterRequest.build(device, "/getSourcesStatus").getResult(SourcesStatus.class);
        if (result != null) {
            postView().onSourcesStatus(result);
        }
    }

    @Override
    public void backup(String dir) {
        // Unlike the setters above, success is also posted, as onbackup.
        if (!new PosterTool(device).backup(dir)) {
            error();
        } else {
            postView().onbackup();
        }
    }

    @Override
    public void reset(String dir) {
        if (!new PosterTool(device).reset(dir)) {
            error();
        } else {
            postView().onreset();
        }
    }

    @Override
    public void getWallpaper() {
        // The bean is posted without a null check.
        GetWallpaperBean info = new PosterTool(device).getWallpaper();
        postView().onWallpaper(info);
    }

    @Override
    public void setWallpaper(int blurriness, int lightness, int saturability) {
        if (!new PosterTool(device).setWallpaper(blurriness, lightness, saturability)) {
            // Wallpaper failures have their own codes: 4006 here and 4007 for the dynamic
            // background.
            postView().onError(4006);
        }
    }

    @Override
    public void setDynamicBackground(int enable, int level_of_shade, int blurriness) {
        if (!new PosterTool(device).setDynamicBackground(enable, level_of_shade, blurriness)) {
            postView().onError(4007);
        }
    }

    @Override
    public void cancelScan(SourceInfo si) {
        // Cancels by the source's id; failure is reported as 4005.
        if (!new PosterTool(device).cancelScan(si.getId())) {
            postView().onError(4005);
        }
    }

    @Override
    public void getAggregations(int type, int start, int count) {
        // type is echoed to onAggregations so results of different listings can be told apart.
        ListResult<Aggregation> result = requestTool.getList(Aggregation.class, URI_GET_AGGREGATIONS, type, start, count);
        postView().onAggregations(type, result);
    }

    @Override
    public void getRecommends() {
        ListResult<Aggregation> result = requestTool.getList(Aggregation.class, URI_GET_RECOMMENDS);
        postView().onRecommends(result);
    }

    @Override
    public void getFilterAggregations(int type, int start, int count) {
        // Sends the same request as getAggregations but reports through onFilterAggregations,
        // without the type.
        ListResult<Aggregation> result = requestTool.getList(Aggregation.class, URI_GET_AGGREGATIONS, type, start, count);
        postView().onFilterAggregations(result);
    }

    @Override
    public void getFilterAggregations(FilterInfo filterinfo, int start, int count) {
        // Argument order must follow the nine placeholders of URI_GET_FILTER_AGGREGATIONS: seven
        // filter fields, then start and count.
        ListResult<Aggregation> result = requestTool.getList(Aggregation.class, URI_GET_FILTER_AGGREGATIONS,
                filterinfo.getType(), filterinfo.getSource(), filterinfo.getVideoType(), filterinfo.getGenre(),
                filterinfo.getArea(), filterinfo.getYear(), filterinfo.getSort(), start, count);
        postView().onFilterAggregations(result);
    }

    @Override
    public void setCustomWallpaper(String wallpaper) {
        // Success posts onCustomWallpaper; failure posts 4008.
        if (new PosterTool(device).setCustomWallpaper(wallpaper)) {
            postView().onCustomWallpaper();
        } else {
            postView().onError(4008);
        }
    }

    /**
     * Generic failure code shared by several operations, including unexpected setPosterDirectory
     * statuses.
     */
    private void error() {
        postView().onError(4003);
    }

    /**
     * Registers every method of the given object that is annotated with {@link IPosterView}
     * as a receiver for view callbacks.
     */
    public void attach(Object obj) {
        try {
            Class<?> _class = obj.getClass();
            // getDeclaredMethods covers only the object's own class, so annotated methods
            // inherited from a superclass are not registered. setAccessible lets private receivers
            // be invoked later.
            Method[] methods = _class.getDeclaredMethods();
            for (Method m : methods) {
                m.setAccessible(true);
                if (m.isAnnotationPresent(IPosterView.class)) {
                    ViewMethod mm = new ViewMethod(obj, m, getMethodKey(m));
                    // Attaching the same object twice registers its methods twice, so each
                    // callback then reaches it twice.
                    viewMethods.add(mm);
                }
            }
        } catch (Exception e) {
            // An exception stops registration partway, and the methods already added stay
            // registered.
            e.printStackTrace();
        }
    }

    // Builds a signature key from the method name and its parameter types
    private String getMethodKey(Method m) {
        StringBuilder key = new StringBuilder(m.getName());

        // For example, onError(int) gives onError-int and onbackup() gives just onbackup. A
        // generic parameter such as ListResult<Aggregation> contributes its type's string form, so
        // receivers must match the generic arguments too.
        for (Type pt : m.getGenericParameterTypes()) {
            // Plain classes use getName, so String becomes java.lang.String and int stays int.
            if (pt instanceof Class) {
                key.append("-");
                key.append(((Class) pt).getName());
            } else {
                key.append("-");
                key.append(pt);
            }
        }
        return key.toString();
    }

    public void detach(Object obj) {
        // Drops every registration whose receiver equals obj. Because the filtered list is swapped
        // in as a new object, a loop already iterating the old list is not disturbed.
        ArrayList<ViewMethod> views = new ArrayList<>();
        for (ViewMethod vm: viewMethods) {
            if (!vm.getView().equals(obj)) {
                views.add(vm);
            }
        }
        viewMethods = views;
    }

    /**
     * Returns a proxy that runs each presenter call on a new background thread.
     */
    public IPosterPresenter async() {
        if (asyncProxy == null) {
            // Only IPosterPresenter methods pass through this proxy, and the handler returns null
            // for every call.
            asyncProxy = (IPosterPresenter) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class[]{IPosterPresenter.class}, ASYNC_INVOCATION_HANDLER);
        }
        return asyncProxy;
    }

    private PosterView getView() {
        if (viewProxy == null) {
            viewProxy = (PosterView) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class[]{PosterView.class}, VIEW_INVOCATION_HANDLER);
        }
        return viewProxy;
    }

    // View proxy whose callbacks are delivered on the main thread
    private PosterView postView() {
        if (postProxy == null) {
            postProxy = (PosterView) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class[]{PosterView.class}, POST_INVOCATION_HANDLER);
        }
        return postProxy;
    }

    private final InvocationHandler POST_INVOCATION_HANDLER = new InvocationHandler() {
        // Bound to the main looper, so every posted callback runs on the UI thread whatever thread
        // made the request.
        private Handler handler = new Handler(Looper.getMainLooper());
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // Posting returns at once; the callback runs later, after the request method has
            // returned.
            handler.post(new MethodRunnable(method, args));
            return null;
        }
    };

    private final InvocationHandler VIEW_INVOCATION_HANDLER = new InvocationHandler() {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            sendToTarget(method, args);
            return null;
        }
    };

    private final InvocationHandler ASYNC_INVOCATION_HANDLER = new InvocationHandler() {

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // Each call gets its own thread, so concurrent calls can finish and post their results
            // in any order.
            new MethodThread(PosterPresenter.this, method, args).start();
            return null;
        }

    };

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
                // Invokes the interface method on the presenter. Exceptions, wrapped by
                // reflection, are only printed.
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
            // Runs on the main thread and walks viewMethods there.
            sendToTarget(method, args);
        }
    }

    // Invokes every registered view method whose signature matches the called method
    private void sendToTarget(Method method, Object[] args) {
        try {
            // The key is built from the PosterView method that was called, so it matches receivers
            // that declare the same name and parameter types.
            String key = getMethodKey(method);
            for (ViewMethod vm : viewMethods) {
                if (vm.getKey().equals(key)) {
                    // The same args array is passed to every matching receiver.
                    vm.getMethod().invoke(vm.getView(), args);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
