/*
 * Polls a device over HTTP every two seconds for its audio input and output lists and shows them
 * as two five-column grids plus a list of details about the current output. initData fetches the
 * JSON, parses it into a SourceInBean, turns every icon path into a full URL with Utils.toUrl, and
 * posts the bean to mHandler as message 111. The handler pushes the selected indices and lists
 * into the adapters, shows or hides the no-connect view, titles the screen with the selected
 * output's name, and fills the info list. Taps on an input or output go back through initData with
 * a set request, and the reply redraws the screen. onDestroy clears the handler, which stops the
 * polling.
 */
package com.selnolia.control.phone.module.control.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.control.SourceInBean;
import com.selnolia.control.phone.module.control.adapter.SourceInItemAdapter;
import com.selnolia.control.phone.module.control.adapter.SourceOutputAdapter;
import com.selnolia.control.phone.module.control.adapter.SourceOutputInfoAdapter;
import com.selnolia.control.phone.module.control.dialog.SourceInEditDialog;
import com.selnolia.control.phone.module.setting.activity.ListItemActivity;
import com.selnolia.control.phone.module.setting.activity.SelecteditemActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SourceInOutputActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView rvInput;
    private RecyclerView rvOutput;
    private RecyclerView outPutInfoList;
    private SourceInItemAdapter sourceInItemAdapter;
    private SourceOutputAdapter sourceOutputAdapter;
    private SourceOutputInfoAdapter sourceOutputInfoAdapter;
    private TextView title;
    private View no_connect;
    private ImageView setting;

    /**
     * Bound to the main looper so the view updates in handleMessage run on the UI thread. The
     * polling runnable is also scheduled on this handler.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // 111 is the only code sent, by initData after a reply has been parsed and its icons
            // rewritten.
            if (msg.what == 111) {

                SourceInBean sourceInBean = (SourceInBean) msg.obj;

                //同步输入
                sourceInItemAdapter.setPosition(sourceInBean.getInputIndex());
                List<SourceInBean.InputDataBean> inputData = sourceInBean.getInputData();

                // A fresh layout manager and setAdapter on every message force a full rebind, so
                // the highlight follows the index set just above even if the list contents are
                // unchanged.
                sourceInItemAdapter.setList(inputData);
                rvInput.setLayoutManager(new GridLayoutManager(SourceInOutputActivity.this, 5, GridLayoutManager.VERTICAL, false));
                rvInput.setAdapter(sourceInItemAdapter);

                //同步输出
                sourceOutputAdapter.setPosition(sourceInBean.getOutputIndex());
                sourceOutputAdapter.setList(sourceInBean.getOutputData());
                rvOutput.setLayoutManager(new GridLayoutManager(SourceInOutputActivity.this, 5, GridLayoutManager.VERTICAL, false));
                rvOutput.setAdapter(sourceOutputAdapter);

                // 同步输出信息
                SourceInBean.OutputInfoBean outputInfoBean = sourceInBean.getOutputInfo();
                boolean isConnect = outputInfoBean.isIsConnect();
                // The view shows only when the output info reports no connection; onCreate hides
                // it until the first reply.
                no_connect.setVisibility(isConnect ? View.GONE : View.VISIBLE);

                // The title uses the output at outputIndex, so index 1 of outputs named A and B
                // gives "(B)". The index must lie within outputData.
                SourceInBean.OutputDataBean outputDataBean = sourceInBean.getOutputData().get(sourceInBean.getOutputIndex());
                String name = outputDataBean.getName();
                title.setText(String.format("(%s)", name));

                //同步Android输出信息 输出信息

                outPutInfoList.setLayoutManager(new LinearLayoutManager(SourceInOutputActivity.this, LinearLayoutManager.VERTICAL, false));
                outPutInfoList.setAdapter(sourceOutputInfoAdapter);

                List<SourceInBean.OutputInfoBean.InputListBean> infolist = outputInfoBean.getInfolist();
                // Rows sent by the server win. Only when infolist is null or empty are rows built
                // here, one for each non-empty field. A reply with only a name and a format gives
                // two rows.
                if (infolist != null && !infolist.isEmpty()) {
                    sourceOutputInfoAdapter.setList(infolist);
                } else {
                    List<SourceInBean.OutputInfoBean.InputListBean> newList = new ArrayList<>();
                    String name1 = outputInfoBean.getName();
                    String vidPid = outputInfoBean.getVidPid();
                    String format = outputInfoBean.getFormat();
                    String sampleRate = outputInfoBean.getSampleRate();
                    if (!TextUtils.isEmpty(name1))
                        newList.add(new SourceInBean.OutputInfoBean.InputListBean(getString(R.string.device_name), name1));
                    if (!TextUtils.isEmpty(vidPid))
                        newList.add(new SourceInBean.OutputInfoBean.InputListBean("VID/PID：", vidPid));
                    if (!TextUtils.isEmpty(format))
                        newList.add(new SourceInBean.OutputInfoBean.InputListBean(getString(R.string.output_format), format));
                    if (!TextUtils.isEmpty(sampleRate))
                        newList.add(new SourceInBean.OutputInfoBean.InputListBean(getString(R.string.max_samping), sampleRate));
                    sourceOutputInfoAdapter.setList(newList);
                }

                //更多设置
                setting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String setUrl = sourceInBean.getOutputInfo().getSetUrl();
                        String title = sourceInBean.getOutputInfo().getTitle();
                        startActivity(new Intent(SourceInOutputActivity.this, ListItemActivity.class).putExtra("title", title).putExtra("url", setUrl));
                        // The slide animation is applied only on phones.
                        if (OrientationUtil.isPhone(SourceInOutputActivity.this))
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    }
                });
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Fetches state and then schedules itself again 2000 ms later. It is started once from
     * onCreate and removed only in onDestroy. Each run starts a new request without waiting for
     * the previous one.
     */
    Runnable getData = new Runnable() {
        @Override
        public void run() {

            initData(Utils.toUrl(getDevice(), "/ZidooMusicControl/v2/getInputAndOutputList"));
            mHandler.postDelayed(this, 2000);
        }
    };

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        //适配屏幕旋转至手机模式
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        // Sets the configuration orientation from the app's own OrientationUtil before
        // setContentView, so the layout is inflated with resources for that orientation.
        configuration.orientation = com.selnolia.control.phone.tool.OrientationUtil.getOrientation() ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        resources.updateConfiguration(configuration, getResources().getDisplayMetrics());

        setContentView(R.layout.activity_source_in_output);

        findViewById(R.id.title_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_text)).setText(R.string.source_output);

        rvInput = findViewById(R.id.input_list);
        rvOutput = findViewById(R.id.output_list);
        outPutInfoList = findViewById(R.id.outputInfoList);
        title = findViewById(R.id.title);
        no_connect = findViewById(R.id.no_connect);
        // Hidden until the first reply decides whether the output is connected.
        no_connect.setVisibility(View.GONE);
        setting = findViewById(R.id.setting);

        // Starts with index 0 highlighted; the first reply replaces it with the device's input
        // index.
        sourceInItemAdapter = new SourceInItemAdapter(0);
        sourceInItemAdapter.setOnSourceInEditListener(new SourceInItemAdapter.OnSourceInEditListener() {
            @Override
            public void onSourceInEdit(SourceInBean.InputDataBean inputBean) {
                new SourceInEditDialog(SourceInOutputActivity.this, getDevice(),inputBean).show();
            }
        });
        sourceInItemAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SourceInBean.InputDataBean>() {
            @Override
            public void onItemClick(View view, List<SourceInBean.InputDataBean> list, int position) {

                String tag = list.get(position).getTag();
                // Sends the tapped tag and list position to the device instead of changing the
                // highlight locally. initData parses the reply as a SourceInBean, and on success
                // the screen is redrawn from the device's new state.
                String url = Utils.toUrl(getDevice(), "/SelnoliaMusicControl/v2/setInputList?tag=" + tag + "&index=" + position);
                initData(url);
            }
        });

        sourceOutputAdapter = new SourceOutputAdapter(0);
        sourceOutputAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SourceInBean.OutputDataBean>() {
            @Override
            public void onItemClick(View view, List<SourceInBean.OutputDataBean> list, int position) {
                SourceInBean.OutputDataBean dataBean = list.get(position);
                String tag = dataBean.getTag();

                //android选择USB如未连接则不能保存
                if (tag.equals("USB") && !dataBean.isEnable()) {
                    ToastUtil.showToast(SourceInOutputActivity.this, getString(R.string.msg_source_output_no_usb));
                    return;
                }


                String url = Utils.toUrl(getDevice(), "/SelnoliaMusicControl/v2/setOutInputList?tag=" + tag + "&index=" + position);
                initData(url);

            }
        });

        sourceOutputInfoAdapter = new SourceOutputInfoAdapter(this);
        sourceOutputInfoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SourceInBean.OutputInfoBean.InputListBean>() {
            @Override
            public void onItemClick(View view, List<SourceInBean.OutputInfoBean.InputListBean> list, int position) {
                SourceInBean.OutputInfoBean.InputListBean inputListBean = list.get(position);
                String setUrl = inputListBean.getSetUrl();
                if (!TextUtils.isEmpty(setUrl)) {
                    String urlTitle = inputListBean.getUrlTitle();

                    // Option 1 opens a selection screen and option 3 opens a list screen. Any
                    // other option opens nothing, though the transition call below still runs.
                    if (inputListBean.getOption() == 1) {
                        startActivity(new Intent(SourceInOutputActivity.this, SelecteditemActivity.class).putExtra("title", urlTitle).putExtra("url", setUrl));
                    }else if (inputListBean.getOption() == 3) {
                        startActivity(new Intent(SourceInOutputActivity.this, ListItemActivity.class).putExtra("title", urlTitle).putExtra("url", setUrl));
                    }

                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }

            }
        });

        // post rather than a direct call, so the first fetch runs on a later pass of the main loop
        // and then repeats every two seconds.
        mHandler.post(getData);

    }


    /**
     * Only URLs starting with "http" are requested; anything else is dropped without a message.
     * The GET is asynchronous, and the result reaches the UI only through mHandler.
     */
    private void initData(String url) {

        if (url.startsWith("http")) {
            OkGo.<String>get(url)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String body, Call call, Response response) {

                            // Unsuccessful responses are ignored. Parse errors or missing lists
                            // end in the catch below, which only prints the trace, so the screen
                            // keeps its last state.
                            if (response.isSuccessful()) {
                                try {
                                    Gson gson = new Gson();
                                    SourceInBean sourceInBean = gson.fromJson(body, SourceInBean.class);

                                    // Each input's and output's normal and selected icon paths
                                    // become full device URLs here, so the adapters can pass them
                                    // straight to Glide.
                                    List<SourceInBean.InputDataBean> inputData = sourceInBean.getInputData();
                                    for (SourceInBean.InputDataBean data : inputData) {
                                        String iconUrl = data.getIcon();
                                        iconUrl = Utils.toUrl(getDevice(), iconUrl);
                                        data.setIcon(iconUrl);

                                        String selecticon = data.getSelecticon();
                                        selecticon = Utils.toUrl(getDevice(), selecticon);
                                        data.setSelecticon(selecticon);
                                    }

                                    List<SourceInBean.OutputDataBean> outputData = sourceInBean.getOutputData();
                                    for (SourceInBean.OutputDataBean dataBean : outputData) {
                                        String iconUrl = dataBean.getIcon();
                                        iconUrl = Utils.toUrl(getDevice(), iconUrl);
                                        dataBean.setIcon(iconUrl);

                                        String selecticon = dataBean.getSelecticon();
                                        selecticon = Utils.toUrl(getDevice(), selecticon);
                                        dataBean.setSelecticon(selecticon);
                                    }

                                    // The bean goes to the handler rather than touching views
                                    // here, so all view changes happen in handleMessage.
                                    Message message = new Message();
                                    message.what = 111;
                                    message.obj = sourceInBean;
                                    mHandler.sendMessage(message);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    });
        }
    }

    @Override
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Removes the polling runnable and any pending 111 messages, so nothing scheduled on the
        // handler runs after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
