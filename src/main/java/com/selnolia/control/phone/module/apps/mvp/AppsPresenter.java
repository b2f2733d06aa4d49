package com.selnolia.control.phone.module.apps.mvp;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.selnolia.control.phone.base.BasePresenter;
import com.selnolia.control.phone.module.apps.bean.AppInstallStateBean;
import com.selnolia.control.phone.module.apps.bean.AppInstalllListBean;
import com.selnolia.control.phone.module.apps.bean.ListAppsBean;
import com.zalnorel.mylibrary.task.TaskPoolExecutor;
import com.selnolia.control.phone.module.apps.task.TaskRunnable;
import com.selnolia.control.phone.tool.Utils;

import java.util.ArrayList;

/**
 * Each request runs on TaskPoolExecutor, and its result is posted through handler so that view
 * callbacks run on the handler's thread.
 */
public class AppsPresenter extends BasePresenter<AppsView> implements AppsController {
    private AppsView view = null;
    private ZcpDevice device;

    /**
     * Plain int codes from 1 to 10 for download and install progress. The per-state meaning is in
     * the comments below.
     */
    public static final class STATE {
        /**
         * 等待下载
         **/
        public final static int WAIT_DOWNLOAD = 1;
        /**
         * 下载中
         **/
        public final static int DOWNLOAD_LOAD = 2;
        /**
         * 安装中
         **/
        public final static int INSTALL_LOAD = 3;
        /**
         * 安装失败
         **/
        public final static int INSTALL_DEFEATED = 4;
        /**
         * 安装完成
         **/
        public final static int INSTALL_FINISH = 5;
        /**
         * 下载错误
         **/
        public final static int DOWNLOAD_ERROR = 6;
        /**
         * 加载应用的编码错误
         **/
        public final static int LOADDATAERROR = 7;
        /**
         * 加载应用的编码正常
         **/
        public final static int LOADDATAENORMAL = 8;
        /**
         * 加载应用的列表为空
         **/
        public final static int LOADDATAEMPTY = 9;
        /**
         * 退出
         **/
        public final static int EXIT = 10;
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter, so
     * build it on the main thread. Messages that arrive after detachView are dropped because view
     * is null.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (view != null) {
                switch (msg.what) {
                    case AppsView.TYPE_GET:
                        view.onList((ListAppsBean) msg.obj);
                        break;
                    case AppsView.TYPE_CLEAR:
                    case AppsView.TYPE_UNINSTALL:
                        view.onMessage(msg.what);
                        break;
                    case AppsView.APPINSTALL_STATE:
                        view.onAppInstallactionState((AppInstallStateBean) msg.obj);
                        break;
                    case AppsView.APPINSTALLACTION:
                        view.onAppInstallactionList((AppInstalllListBean) msg.obj);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    public AppsPresenter(ZcpDevice device) {
        super();
        this.device = device;
    }

    @Override
    public void list() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                // Gson returns null for a null response, so the null check also covers a failed
                // connection. A malformed body is only logged, and the view gets no message.
                String data = Utils.connect(getSpliceUrl(GET_LIST));
                Gson gson = new Gson();
                try {
                    ListAppsBean apps = gson.fromJson(data, ListAppsBean.class);
                    if (apps != null) {
                        handler.sendMessage(handler.obtainMessage(AppsView.TYPE_GET, apps));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void listSortInstall(final int order) {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                StringBuilder url = new StringBuilder();
                url.append(GET_LIST);
                JsonObject j = new JsonObject();
                j.addProperty("order", order);
                // The JSON is appended without URL encoding. For example, order 45 gives
                // "/SelnoliaControlCenter/Apps/getApps?data={"order":45}".
                String jsonUrl = "?data=" + j.toString();
                url.append(jsonUrl);
                String data = Utils.connect(getSpliceUrl(url.toString()));
                Gson gson = new Gson();
                try {
                    ListAppsBean apps = gson.fromJson(data, ListAppsBean.class);
                    if (apps != null) {
                        handler.sendMessage(handler.obtainMessage(AppsView.TYPE_GET, apps));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void open(final String name) {
        TaskPoolExecutor.run(new TaskRunnable<String>(name) {
            @Override
            protected void onRun(String data) {
                Utils.connect(getSpliceUrl(OPEN_APP + data));
            }
        });
    }

    @Override
    public void listInstallAction(String data) {
        TaskPoolExecutor.run(new TaskRunnable<String>(data) {
            @Override
            protected void onRun(String data) {
                // data is a whole request path, such as INSTALL_STATE, not a package name. The
                // result is posted even when parsing yields null, so onAppInstallactionList must
                // accept null.
                String jsonData = Utils.connect(getSpliceUrl(data));
                AppInstalllListBean appInstalllListBean = JSON.parseObject(jsonData, AppInstalllListBean.class);
                handler.sendMessage(handler.obtainMessage(AppsView.APPINSTALLACTION, appInstalllListBean));
            }
        });

    }

    @Override
    public void getState(String data) {
        TaskPoolExecutor.run(new TaskRunnable<String>(data) {
            @Override
            protected void onRun(String data) {
                // Same request path as listInstallAction, but the body is parsed as a single
                // state. A null result is still posted.
                String jsonData = Utils.connect(getSpliceUrl(data));
                AppInstallStateBean appInstalllList = JSON.parseObject(jsonData, AppInstallStateBean.class);
                handler.sendMessage(handler.obtainMessage(AppsView.APPINSTALL_STATE, appInstalllList));
            }
        });

    }

    @Override
    public void install(String url) {
        TaskPoolExecutor.run(new TaskRunnable<String>(url) {
            @Override
            protected void onRun(String data) {
                // install and cancel report through APPINSTALL_STATE, just like getState.
                String jsonData = Utils.connect(getSpliceUrl(data));
                AppInstallStateBean appInstalllListBean = JSON.parseObject(jsonData, AppInstallStateBean.class);
                handler.sendMessage(handler.obtainMessage(AppsView.APPINSTALL_STATE, appInstalllListBean));
            }
        });

    }


    @Override
    public void cancel(String url) {
        TaskPoolExecutor.run(new TaskRunnable<String>(url) {
            @Override
            protected void onRun(String data) {
                String jsonData = Utils.connect(getSpliceUrl(data));
                AppInstallStateBean appInstalllListBean = JSON.parseObject(jsonData, AppInstallStateBean.class);
                handler.sendMessage(handler.obtainMessage(AppsView.APPINSTALL_STATE, appInstalllListBean));
            }
        });

    }


    @Override
    public void clear(final String name) {
        TaskPoolExecutor.run(new TaskRunnable<String>(name) {
            @Override
            protected void onRun(String data) {
                Utils.connect(getSpliceUrl(CLEAR_APP + data));
                // The view is told after a 50 ms delay. The device response body is not checked.
                handler.sendEmptyMessageDelayed(AppsView.TYPE_CLEAR, 50);
            }
        });

    }

    @Override
    public void unInstall(final String name) {
        TaskPoolExecutor.run(new TaskRunnable<String>(name) {
            @Override
            protected void onRun(String data) {
                Utils.connect(getSpliceUrl(UNINSTALL_APP + data));
                handler.sendEmptyMessageDelayed(AppsView.TYPE_UNINSTALL, 50);
                // Runs on the worker thread, so it queues a second task that refreshes the list.
                list();
            }
        });

    }

    @Override
    public void clears(final ArrayList<String> list) {
        TaskPoolExecutor.run(new TaskRunnable<ArrayList<String>>(list) {
            @Override
            protected void onRun(ArrayList<String> data) {
                for (String app : data) {
                    Utils.connect(getSpliceUrl(CLEAR_APP + app));
                }
                handler.sendEmptyMessageDelayed(AppsView.TYPE_CLEAR, 50);
            }
        });
    }

    @Override
    public void unInstalls(final ArrayList<String> list) {
        TaskPoolExecutor.run(new TaskRunnable<ArrayList<String>>(list) {
            @Override
            protected void onRun(ArrayList<String> data) {
                for (String url : data) {
                    Utils.connect(getSpliceUrl(UNINSTALL_APP + url));
                }
                handler.sendEmptyMessageDelayed(AppsView.TYPE_UNINSTALL, 50);
            }
        });
    }

    /**
     * Prefixes the path with the address of the current device.
     */
    private String getSpliceUrl(String url) {
        return getSpliceUrl(device, url);
    }

    @Override
    public void attachView(AppsView view) {
        this.view = view;
    }

    @Override
    public void detachView(AppsView view) {
        // Also drops the device reference, so the presenter is not meant to be reused after
        // detach.
        this.view = null;
        this.device = null;
    }
}
