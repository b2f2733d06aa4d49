/*
 * Shows a device's audio inputs and outputs and lets the user switch between them. Once the views
 * are set up, a handler on the main looper polls the device every two seconds. Each reply is
 * parsed into a SourceInBean, its icon paths are resolved against the device, and it is passed
 * back to the same handler as message 111, which refills the input grid, the output grid and the
 * output info list. Clicking an input or output sends a set request whose reply goes through the
 * same parse-and-display path. Info rows and the settings icon open setting fragments on top.
 */
package com.selnolia.control.phone.module.control.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.base.SettingBaseFragment;
import com.selnolia.control.phone.module.control.SourceInBean;
import com.selnolia.control.phone.module.control.adapter.SourceInItemAdapter;
import com.selnolia.control.phone.module.control.adapter.SourceOutputAdapter;
import com.selnolia.control.phone.module.control.adapter.SourceOutputInfoAdapter;
import com.selnolia.control.phone.module.control.dialog.SourceInEditDialog;
import com.selnolia.control.phone.module.setting.fragment.ListItemFragment;
import com.selnolia.control.phone.module.setting.fragment.SelectedItemFragment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SourceInOutputFragment extends BaseFragment implements View.OnClickListener {
    private View mContentView;
    private RecyclerView rvInput;
    private RecyclerView rvOutput;
    private SourceInItemAdapter sourceInItemAdapter;
    private SourceOutputAdapter sourceOutputAdapter;
    private TextView title;
    private RecyclerView outPutInfoList;
    /**
     * Banner that handleMessage shows whenever the output info reports no connection.
     */
    private View no_connect;
    private SourceOutputInfoAdapter sourceOutputInfoAdapter;
    private ImageView setting;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only once and reused if the view is recreated, but initView still
        // runs on every call and rebuilds the adapters and listeners.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_source_in_output, container, false);
        }
        initView();
        return mContentView;
    }

    private void initView() {
        // requireActivity is used below for the adapter and dialogs, so it would throw if the
        // fragment were not attached.
        if (!isAdded()) {
            return;
        }
        mContentView.findViewById(R.id.title_back).setVisibility(View.GONE);
        TextView text = mContentView.findViewById(R.id.title_text);
        text.setText(R.string.source_output);
        rvInput = mContentView.findViewById(R.id.input_list);
        rvOutput = mContentView.findViewById(R.id.output_list);
        outPutInfoList = mContentView.findViewById(R.id.outputInfoList);
        title = mContentView.findViewById(R.id.title);
        no_connect = mContentView.findViewById(R.id.no_connect);
        no_connect.setVisibility(View.GONE);
        setting = mContentView.findViewById(R.id.setting);
        sourceInItemAdapter = new SourceInItemAdapter(0);
        sourceInItemAdapter.setOnSourceInEditListener(bean -> new SourceInEditDialog(requireActivity(), getDevice(), bean).show());
        // The list position is sent as the index together with the item's tag. The reply is
        // handled like a poll reply, so the grid reflects the new selection without waiting for
        // the next poll.
        sourceInItemAdapter.setOnItemClickListener((view, list, position) -> {
            String tag = list.get(position).getTag();
            initData(Utils.toUrl(getDevice(), "/SelnoliaMusicControl/v2/setInputList?tag=" + tag + "&index=" + position));
        });
        sourceOutputAdapter = new SourceOutputAdapter(0);
        sourceOutputAdapter.setOnItemClickListener((view, list, position) -> {
            SourceInBean.OutputDataBean bean = list.get(position);
            String tag = bean.getTag();
            // A USB output that is not enabled only shows a toast, and no request is sent for it.
            if (tag.equals("USB") && !bean.isEnable()) {
                ToastUtil.showToast(requireActivity(), getString(R.string.msg_source_output_no_usb));
                return;
            }
            initData(Utils.toUrl(getDevice(), "/SelnoliaMusicControl/v2/setOutInputList?tag=" + tag + "&index=" + position));
        });
        sourceOutputInfoAdapter = new SourceOutputInfoAdapter(requireActivity());
        sourceOutputInfoAdapter.setOnItemClickListener((view, list, position) -> {
            SourceInBean.OutputInfoBean.InputListBean bean = list.get(position);
            String setUrl = bean.getSetUrl();
            if (!TextUtils.isEmpty(setUrl)) {
                String urlTitle = bean.getUrlTitle();
                // Rows without a setUrl do nothing. Option 1 opens a selection page, option 3
                // opens a list page, and any other option value is ignored.
                if (bean.getOption() == 1) {
                    switchFragment(SelectedItemFragment.newInstance(null, setUrl, urlTitle, false, position));
                } else if (bean.getOption() == 3) {
                    switchFragment(ListItemFragment.newInstance(null, setUrl, urlTitle));
                }
            }
        });
        // The first poll runs as soon as the handler gets to it, and getData then reschedules
        // itself.
        mHandler.post(getData);
    }

    // Refreshes the input/output state every two seconds
    Runnable getData = new Runnable() {
        @Override
        public void run() {
            initData(Utils.toUrl(getDevice(), "/ZidooMusicControl/v2/getInputAndOutputList"));
            // The next poll is scheduled when this request is sent, not when its reply arrives.
            mHandler.postDelayed(this, 2000);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes both the pending poll and any undelivered 111 message, so the
        // polling loop ends with the fragment.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void initData(String url) {
        // Only strings starting with http are requested. Anything else returned by Utils.toUrl is
        // dropped without a request or an error.
        if (url.startsWith("http")) {
            OkGo.get(url).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if (response.isSuccessful()) {
                        try {
                            Gson gson = new Gson();
                            SourceInBean bean = gson.fromJson(s, SourceInBean.class);
                            // Icon and selected-icon values are run through Utils.toUrl with the
                            // current device before they reach the adapters.
                            for (SourceInBean.InputDataBean inputBean : bean.getInputData()) {
                                inputBean.setIcon(Utils.toUrl(getDevice(), inputBean.getIcon()));
                                inputBean.setSelecticon(Utils.toUrl(getDevice(), inputBean.getSelecticon()));
                            }

                            for (SourceInBean.OutputDataBean outputBean : bean.getOutputData()) {
                                outputBean.setIcon(Utils.toUrl(getDevice(), outputBean.getIcon()));
                                outputBean.setSelecticon(Utils.toUrl(getDevice(), outputBean.getSelecticon()));
                            }
                            Message message = new Message();
                            // 111 is the only message code handleMessage acts on, and it ties this
                            // reply to the UI update there.
                            message.what = 111;
                            message.obj = bean;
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
    protected void switchFragment(Fragment fragment) {
        // Setting fragments are given the parent fragment manager before they are shown.
        if (fragment instanceof SettingBaseFragment) {
            ((SettingBaseFragment) fragment).setFragmentManager(getParentFragmentManager());
        }
        // The page is added on top of the parent's fragment_container rather than replacing it,
        // and commitNow applies it before this method returns.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.right_in, R.anim.right_out)
                .add(R.id.fragment_container, fragment).commitNow();
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread no matter which thread sent
     * the parsed reply.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Replies can arrive after the fragment is detached, and the requireActivity calls
            // below would then throw.
            if (!isAdded()) {
                return;
            }
            if (msg.what == 111) {
                SourceInBean bean = (SourceInBean) msg.obj;
                // The selected position is set before the list so the adapter has both when it
                // binds.
                sourceInItemAdapter.setPosition(bean.getInputIndex());
                List<SourceInBean.InputDataBean> inputData = bean.getInputData();
                sourceInItemAdapter.setList(inputData);
                // Layout managers and adapters are attached again on every refresh, so both grids
                // always show five columns laid out vertically.
                rvInput.setLayoutManager(new GridLayoutManager(requireActivity(), 5, GridLayoutManager.VERTICAL, false));
                rvInput.setAdapter(sourceInItemAdapter);
                sourceOutputAdapter.setPosition(bean.getOutputIndex());
                sourceOutputAdapter.setList(bean.getOutputData());
                rvOutput.setLayoutManager(new GridLayoutManager(requireActivity(), 5, GridLayoutManager.VERTICAL, false));
                rvOutput.setAdapter(sourceOutputAdapter);
                SourceInBean.OutputInfoBean outputInfo = bean.getOutputInfo();
                boolean connect = outputInfo.isIsConnect();
                // The banner is hidden when the output reports a connection and shown otherwise.
                no_connect.setVisibility(connect ? View.GONE : View.VISIBLE);
                // outputIndex is used directly to index outputData, so the reply must keep it
                // inside that list's range.
                String name = bean.getOutputData().get(bean.getOutputIndex()).getName();
                title.setText(String.format("(%s)", name));
                outPutInfoList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
                outPutInfoList.setAdapter(sourceOutputInfoAdapter);
                List<SourceInBean.OutputInfoBean.InputListBean> infolist = outputInfo.getInfolist();
                // With no infolist from the device, a fallback list is built from the name,
                // VID/PID, format and sample rate, skipping empty fields. For example, if only the
                // name and format are set, it has two rows.
                if (infolist == null || infolist.isEmpty()) {
                    List<SourceInBean.OutputInfoBean.InputListBean> list = new ArrayList<>();
                    String outputName = outputInfo.getName();
                    String vidPid = outputInfo.getVidPid();
                    String format = outputInfo.getFormat();
                    String sampleRate = outputInfo.getSampleRate();
                    if (!TextUtils.isEmpty(outputName)) {
                        list.add(new SourceInBean.OutputInfoBean.InputListBean(getString(R.string.device_name), outputName));
                    }
                    if (!TextUtils.isEmpty(vidPid)) {
                        list.add(new SourceInBean.OutputInfoBean.InputListBean("VID/PID：", vidPid));
                    }
                    if (!TextUtils.isEmpty(format)) {
                        list.add(new SourceInBean.OutputInfoBean.InputListBean(getString(R.string.output_format), format));
                    }
                    if (!TextUtils.isEmpty(sampleRate)) {
                        list.add(new SourceInBean.OutputInfoBean.InputListBean(getString(R.string.max_samping), sampleRate));
                    }
                    sourceOutputInfoAdapter.setList(list);
                } else {
                    sourceOutputInfoAdapter.setList(infolist);
                }
                // The click handler is rebound on each refresh, so it always opens the setUrl and
                // title from the latest reply.
                setting.setOnClickListener(v -> {
                    String setUrl = bean.getOutputInfo().getSetUrl();
                    String title = bean.getOutputInfo().getTitle();
                    switchFragment(ListItemFragment.newInstance(null, setUrl, title));
                });
            }
            // Every message, including ones other than 111, is also passed to the base Handler.
            super.handleMessage(msg);
        }
    };

    @Override
    public void onClick(View view) {

    }
}
