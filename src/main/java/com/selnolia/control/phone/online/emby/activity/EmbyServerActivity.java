/*
 * Lists servers from EmbyApi.getEmbyServer and lets the user refresh the list or type a host and
 * port. Picking or typing an address pings that address, and on a 200 status opens
 * EmbyLoginActivity with the raw address in the "serverIp" extra. isSearch is false for the first
 * fetch from onCreate, becomes true once refresh is tapped, and is passed to getEmbyServer on each
 * fetch. During a refresh a progress bar shows; it hides 500 ms after any response, or at once on
 * failure.
 */
package com.selnolia.control.phone.online.emby.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.databinding.ActivityEmbyServerBinding;
import com.selnolia.control.phone.online.emby.adapter.EmbyServerAdapter;
import com.selnolia.control.phone.online.emby.api.EmbyApi;
import com.selnolia.control.phone.online.emby.bean.EmbyBaseBean;
import com.selnolia.control.phone.online.emby.bean.EmbyServerBean;
import com.selnolia.control.phone.online.emby.dailog.EmbyTwoEditDialog;
import com.selnolia.control.phone.online.emby.utils.ActivityManager;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmbyServerActivity extends BaseActivity implements View.OnClickListener,
        BaseRecyclerAdapter.OnItemClickListener<EmbyServerBean.Data> {
    private ActivityEmbyServerBinding serverBinding;
    private EmbyServerAdapter serverAdapter;
    /**
     * Set to true by the refresh button and never reset, so every fetch after a refresh passes
     * true.
     */
    private boolean isSearch = false;
    /**
     * The adapter gets this same list, and onItemClick indexes into it.
     */
    private List<EmbyServerBean.Data> serverList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serverBinding = ActivityEmbyServerBinding.inflate(getLayoutInflater());
        setContentView(serverBinding.getRoot());
        ActivityManager.getInstance().addActivity(this);
        getIntent().getBooleanExtra("choose", false);
        initView();
        getServer();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        if(isSearch){
            serverBinding.pbLoad.setVisibility(View.VISIBLE);
        }
        serverBinding.tvInputServer.setOnClickListener(this);
        serverBinding.tvRefresh.setOnClickListener(this);
        serverBinding.titleBack.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        serverBinding.recyclerServer.setLayoutManager(manager);
        serverAdapter = new EmbyServerAdapter();
        serverAdapter.setIcon(R.drawable.emby_library_icon_net);
        serverBinding.recyclerServer.setAdapter(serverAdapter);
        serverAdapter.setOnItemClickListener(this);
    }

    private void getServer(){
        EmbyApi.getInstance(this).getEmbyServer(isSearch).enqueue(new Callback<EmbyServerBean>() {
            @Override
            public void onResponse(Call<EmbyServerBean> call, Response<EmbyServerBean> response) {
                EmbyServerBean body = response.body();
                if(body != null && body.getStatus() == 200){
                    // Cleared before refilling so a refresh replaces the entries; on a null body
                    // or non-200 status the previous list stays.
                    serverList.clear();
                    serverList.addAll(body.getData());
                    serverAdapter.setList(serverList);
                }
                // The progress bar hides 500 ms after a response even when the body was rejected.
                serverBinding.pbLoad.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        serverBinding.pbLoad.setVisibility(View.GONE);
                    }
                }, 500);
            }

            @Override
            public void onFailure(Call<EmbyServerBean> call, Throwable t) {
                serverBinding.pbLoad.setVisibility(View.GONE);
            }
        });
    }



    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.tv_input_server){//手输服务器
            twoLoginDialog();
        }else if(id == R.id.tv_refresh){//重新搜索
            serverBinding.pbLoad.setVisibility(View.VISIBLE);
            isSearch = true;
            getServer();
        }else if(id == R.id.title_back){//退出
            finish();
        }
    }

    @Override
    public void onItemClick(View view, List<EmbyServerBean.Data> list, int index) {
        // The stored serverAddress is used as-is; pingServer encodes it only for the request.
        pingServer(serverList.get(index).getServerAddress());
    }

    private void twoLoginDialog(){
        new EmbyTwoEditDialog<>(this, "")
                .setTitle(getString(R.string.hand_setting))
                .setInput1Hint(getString(R.string.input_server_ip))
                .setInput2Hint(getString(R.string.input_server_port))
                .setOnEditListener(new EmbyTwoEditDialog.OnEditListener<String>() {

                    @Override
                    public boolean onEdit(String input, String host, String port) {
                        if(TextUtils.isEmpty(host) || TextUtils.isEmpty(port)){
                            ToastUtil.showToast(EmbyServerActivity.this, R.string.server_null);
                            return false;
                        }
                        // For example host "media" and port "8096" give "media:8096"; the port is
                        // checked only for being non-empty.
                        String serverIp = host + ":" + port;
                        pingServer(serverIp);
                        return true;
                    }
                })
                .show();
    }


    private void pingServer(final String serverIp){
        try {
            // Only the request gets the encoded form; the raw value goes to EmbyLoginActivity,
            // which encodes it itself in getUserList.
            String encodedServerIp = URLEncoder.encode(serverIp, "UTF-8");
            EmbyApi.getInstance(this).pingEmbyServer(encodedServerIp).enqueue(new Callback<EmbyBaseBean>() {
                @Override
                public void onResponse(Call<EmbyBaseBean> call, Response<EmbyBaseBean> response) {
                    EmbyBaseBean body = response.body();
                    if(body != null && body.getStatus() == 200){
                        Intent intent = new Intent(EmbyServerActivity.this, EmbyLoginActivity.class);
                        // Declared final so the callback can pass the unencoded address on.
                        intent.putExtra("serverIp", serverIp);
                        startActivity(intent);
                    }else {
                        // A null body or non-200 status shows the same connect_error toast as a
                        // network failure.
                        ToastUtil.showToast(EmbyServerActivity.this, R.string.connect_error);
                    }
                }

                @Override
                public void onFailure(Call<EmbyBaseBean> call, Throwable t) {
                    ToastUtil.showToast(EmbyServerActivity.this, R.string.connect_error);
                }
            });
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


}
