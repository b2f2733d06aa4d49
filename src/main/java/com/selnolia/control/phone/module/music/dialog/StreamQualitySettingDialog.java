/*
 * Lets the user choose the streaming quality of one online music service on a device. onCreate
 * inflates the layout, wires the list and starts a GET request to the device for the service's
 * quality options. It then sizes the window by orientation. The callback turns each option into an
 * OnlineFilterBean and marks the device's current choice. Tapping a supported option that differs
 * from the current one selects it and sends it through MusicManager. Tapping the current one
 * closes the dialog, and an unsupported one only shows a toast.
 */
package com.selnolia.control.phone.module.music.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.OnlineFilterBean;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.online.adapter.OnlineStreamFormatAdapter;
import com.selnolia.control.phone.online.bean.StreamBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * desc   : 音质设置
 */
public class StreamQualitySettingDialog extends Dialog implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener<OnlineFilterBean> {

    private OnlineStreamFormatAdapter onlineStreamFormatAdapter;
    private ImageView cancel;
    private RecyclerView streamList;
    /**
     * Captured once at construction and used to turn 550 dp into pixels for the centered layout.
     */
    private float density;
    private String id;//服务id
    private ZcpDevice device;

    public StreamQualitySettingDialog(Context context, ZcpDevice device, String id) {
        super(context, R.style.DefaultDialog);
        this.id = id;
        this.device = device;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_stream_quality_setting);
        initView();

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // When getOrientation is true, the dialog spans the full width at the bottom;
            // otherwise it is centered at a fixed width.
            if (OrientationUtil.getOrientation()) {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
            }else {
                // For example, a density of 2.0 gives 550 × 2.0 = 1100 pixels wide.
                attributes.width = (int) (density*550);
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
            }
            window.setAttributes(attributes);
        }
    }

    private void initView() {
        cancel = findViewById(R.id.cancel);
        streamList = findViewById(R.id.streamList);
        TextView title = findViewById(R.id.title);

        cancel.setOnClickListener(this);
        streamList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        onlineStreamFormatAdapter = new OnlineStreamFormatAdapter(getContext());
        streamList.setAdapter(onlineStreamFormatAdapter);
        onlineStreamFormatAdapter.setOnItemClickListener(this);

        // Only this service id gets a replaced title; others keep the layout's text.
        if (id.equals("neteasemusic")) {
            title.setText("音质选择");
        }

        OkGo.get(Utils.toUrl(device, String.format("/SelnoliaMusicControl/v2/getMusicStreamQuality?id=%s", id)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        StreamBean streamBean = new Gson().fromJson(s, StreamBean.class);
                        // With no data the list stays empty and no selection is set.
                        if (streamBean.getData() == null) {
                            return;
                        }

                        int selectIndex = streamBean.getSelectIndex();
                        List<StreamBean.DataBean> data = streamBean.getData();
                        List<OnlineFilterBean> list = new ArrayList<>();
                        for (StreamBean.DataBean datum : data) {
                            String iconUrl = datum.getQualityIcon();
                            // An empty icon path leaves the URL as an empty string instead of
                            // resolving it against the device.
                            String url = "";
                            if (!TextUtils.isEmpty(iconUrl)) {
                                url = Utils.toUrl(StreamQualitySettingDialog.this.device, iconUrl);
                            }
                            // The quality value becomes the bean's id, which onItemClick later
                            // sends back as the chosen quality.
                            list.add(new OnlineFilterBean(datum.getQuality(), datum.getTitle(), datum.isTitle(), url, datum.getDescription(), datum.isSupport()));
                        }

                        // The selection is applied only after the list is set, so the index refers
                        // to the new rows.
                        if (!list.isEmpty()) {
                            onlineStreamFormatAdapter.setList(list);
                            onlineStreamFormatAdapter.setCurrentPosition(selectIndex);
                        }
                    }
                });

    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onItemClick(View view, List<OnlineFilterBean> list, int position) {
        // This local id is the chosen quality; the service id used in the request is the field
        // this.id.
        OnlineFilterBean onlineFilterBean = list.get(position);
        String id = onlineFilterBean.getId();
        // Unsupported options show a toast and change neither the selection nor the dialog.
        if (!onlineFilterBean.isSupport()) {
            ToastUtil.showToast(getContext(), "当前账号权限不支持此音质，请在官方APP升级对应会员");
        }else {
            // Choosing a new option keeps the dialog open after sending it, and tapping the
            // current one closes it.
            if (onlineStreamFormatAdapter.getCurrentPosition() != position) {
                onlineStreamFormatAdapter.setCurrentPosition(position);
                MusicManager.getAsync().setAirAbleStreamQuality(this.id, id);
            } else {
                dismiss();
            }
        }
    }

}
