/*
 * Runs each apps request as a task on TaskPoolExecutor. Each task fetches a response through
 * Utils.connect, using a path joined to the device by getSpliceUrl, and posts the parsed result to
 * a Handler that calls back the attached AppsView. List responses are parsed with Gson and dropped
 * when parsing fails or gives null. Install responses are parsed with fastjson and posted even
 * when the result is null. Clear and uninstall post only a bare message code. The constructor sets
 * the device and attachView sets the view; detachView clears both, after which posted messages are
 * ignored.
 */
package com.selnolia.control.old.phone.module.apps.mvp;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.selnolia.control.old.phone.base.BasePresenter;
import com.selnolia.control.old.phone.module.apps.bean.AppInstallStateBean;
import com.selnolia.control.phone.module.apps.bean.AppInstalllListBean;
import com.selnolia.control.phone.module.apps.bean.ListAppsBean;
import com.zalnorel.mylibrary.task.TaskPoolExecutor;
import com.selnolia.control.old.phone.module.apps.task.TaskRunnable;
import com.selnolia.control.old.phone.tool.Utils;

import java.util.ArrayList;

public class AppsPresenter extends BasePresenter<AppsView> implements AppsController {

    /**
     * Read on the handler's thread. It is null before attachView and after detachView, and while
     * null every incoming message is ignored.
     */
    private AppsView view = null;
    /**
     * Built with no Looper argument, so it binds to the Looper of the thread that constructs the
     * presenter. Construct the presenter on the UI thread so the view callbacks below run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            if (view != null) {
                // msg.what selects the callback. TYPE_CLEAR and TYPE_UNINSTALL carry no payload,
                // so the code itself is passed to onMessage to let the view tell them apart.
                switch (msg.what) {
                    case AppsView.TYPE_GET:
                        view.onList((ListAppsBean) msg.obj);
                        break;
                    case AppsView.TYPE_CLEAR:
                    case AppsView.TYPE_UNINSTALL:
                        view.onMessage(msg.what);
                        break;
                    case AppsView.APPINSTALLACTION:
                        view.onAppInstallactionList((AppInstalllListBean) msg.obj);
                        break;
                    case AppsView.APPINSTALL_STATE:
                        view.onAppInstallactionState((AppInstallStateBean) msg.obj);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Distinct int codes from 1 to 10, split by a blank line into two groups.
     */
    public final static class STATE {
        public static final int WAIT_DOWNLOAD = 1;//等待下载
        public static final int DOWNLOAD_LOAD = 2;//下载中
        public static final int INSTALL_LOAD = 3;//安装中
        public static final int INSTALL_DEFEATED = 4;//安装失败
        public static final int INSTALL_FINISH = 5;//安装完成
        public static final int DOWNLOAD_ERROR = 6;//下载失败

        public static final int LOADDATAERROR = 7;//数据出错
        public static final int LOADDATAENORMAL = 8;//数据正常
        public static final int LOADDATAEMPTY = 9;//数据为空
        public static final int EXIT = 10;


    }
    /**
     * Device that getSpliceUrl joins to every path; detachView sets it to null.
     */
    private ZcpDevice device;
    public AppsPresenter(ZcpDevice device) {
        this.device = device;
    }

    @Override
    public void list() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                String arg = Utils.connect(getSpliceUrl(GET_LIST));
                Gson gson = new Gson();
                try {
                    ListAppsBean adb = gson.fromJson(arg, ListAppsBean.class);
                    if (adb != null) {
                        handler.sendMessage(handler.obtainMessage(AppsView.TYPE_GET, adb));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void listSortInstall(int sortInstall) {
        // Copied into a final local so the anonymous Runnable can capture it.
        final int key=sortInstall;
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                JsonObject object = new JsonObject();
                // The sort key travels as JSON in the data parameter: for sortInstall 47 the path
                // becomes GET_LIST + "?data={\"order\":47}".
                object.addProperty("order",key);
                String param = "?data=" + object.toString();
                String arg = Utils.connect(getSpliceUrl(GET_LIST + param));
                Gson gson = new Gson();
                try {
                    ListAppsBean adb = gson.fromJson(arg, ListAppsBean.class);
                    if (adb != null) {
                        handler.sendMessage(handler.obtainMessage(AppsView.TYPE_GET, adb));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });



    }

    @Override
    public void open(String url) {
        // Fire-and-forget: the response is ignored and no message reaches the view.
        TaskPoolExecutor.run(new TaskRunnable<String>(url) {
            @Override
            protected void onRun(String url) {
                Utils.connect(getSpliceUrl(OPEN_APP + url));
            }
        });
    }

    @Override
    public void listInstallAction(String url) {
        // url is used as the whole path, with nothing added besides what getSpliceUrl adds.
        TaskPoolExecutor.run(new TaskRunnable<String>(url) {
            @Override
            protected void onRun(final String url) {
                String arg = Utils.connect(getSpliceUrl(url));

                Message message = new Message();
                message.what = AppsView.APPINSTALLACTION;
                // fastjson returns null for a null or empty response, and the message is sent
                // anyway, so onAppInstallactionList can receive null.
                AppInstalllListBean bean = JSON.parseObject(arg, AppInstalllListBean.class);
                message.obj = bean;
                handler.sendMessage(message);

            }
        });
    }

    /**
     * getState, install and cancel all post APPINSTALL_STATE, so their results reach the view
     * through the same onAppInstallactionState callback with nothing marking which request
     * produced them.
     */
    @Override
    public void getState(String url) {
        TaskPoolExecutor.run(new TaskRunnable<String>(url) {
            @Override
            protected void onRun(final String url) {
                String arg = Utils.connect(getSpliceUrl(url));

                Message message = new Message();
                message.what = AppsView.APPINSTALL_STATE;
                AppInstallStateBean bean = JSON.parseObject(arg, AppInstallStateBean.class);
                message.obj = bean;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public void install(String url) {
        TaskPoolExecutor.run(new TaskRunnable<String>(url) {
            @Override
            protected void onRun(final String url) {

                String arg = Utils.connect(getSpliceUrl(url));
                Message message = new Message();
                message.what = AppsView.APPINSTALL_STATE;
                AppInstallStateBean bean = JSON.parseObject(arg, AppInstallStateBean.class);
                message.obj = bean;
                handler.sendMessage(message);

            }
        });
    }

    @Override
    public void cancel(String url) {
        TaskPoolExecutor.run(new TaskRunnable<String>(url) {
            @Override
            protected void onRun(final String url) {

                String arg = Utils.connect(getSpliceUrl(url));

                Message message = new Message();
                message.what = AppsView.APPINSTALL_STATE;
                AppInstallStateBean bean = JSON.parseObject(arg, AppInstallStateBean.class);
                message.obj = bean;
                handler.sendMessage(message);

            }
        });
    }

    @Override
    public void clear(String url) {
        TaskPoolExecutor.run(new TaskRunnable<String>(url) {
            @Override
            protected void onRun(String url) {
                // The response is ignored; TYPE_CLEAR is queued 50 ms later whatever the request
                // returned.
                Utils.connect(AppsPresenter.this.getSpliceUrl(CLEAR_APP + url));
                handler.sendEmptyMessageDelayed(AppsView.TYPE_CLEAR, 50);
            }
        });
    }

    @Override
    public void unInstall(String url) {
        TaskPoolExecutor.run(new TaskRunnable<String>(url) {
            @Override
            protected void onRun(String url) {
                Utils.connect(getSpliceUrl(UNINSTALL_APP + url));
                // After the confirmation is queued, list() starts a separate pool task to refetch
                // the list. The view gets TYPE_UNINSTALL and a fresh TYPE_GET, in an order that
                // depends on timing.
                handler.sendEmptyMessageDelayed(AppsView.TYPE_UNINSTALL, 50);
                list();
            }
        });
    }

    @Override
    public void clears(ArrayList<String> url) {
        TaskPoolExecutor.run(new TaskRunnable<ArrayList<String>>(url) {
            @Override
            protected void onRun(ArrayList<String> url) {

                // Requests run one after another on this pool thread. One message follows the
                // whole batch, and an empty list still produces it.
                for (String packageName : url) {
                    Utils.connect(getSpliceUrl(CLEAR_APP + packageName));
                }

                handler.sendEmptyMessageDelayed(AppsView.TYPE_CLEAR, 50);

            }
        });


    }

    @Override
    public void unInstalls(ArrayList<String> url) {
        TaskPoolExecutor.run(new TaskRunnable<ArrayList<String>>(url) {
            @Override
            protected void onRun(ArrayList<String> url) {

                for (String packageName : url) {
                    Utils.connect(getSpliceUrl(UNINSTALL_APP + packageName));
                }
                // Unlike unInstall, the batch does not refetch the list afterwards.
                handler.sendEmptyMessageDelayed(AppsView.TYPE_UNINSTALL, 50);
            }
        });
    }

    /**
     * Delegates to BasePresenter's two-argument form with the device field as read when each task
     * runs, not when it was queued.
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
        // Ignores its argument and clears whichever view is attached. Running tasks still finish,
        // but the handler's null check drops their messages.
        this.view = null;
        device = null;
    }


}
