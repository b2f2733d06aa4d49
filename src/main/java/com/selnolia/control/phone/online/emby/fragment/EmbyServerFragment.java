/*
 * Lists servers from EmbyApi.getEmbyServer and lets the user pick one or enter a host and port by
 * hand. The chosen address is pinged, and on status 200 an EmbyLoginFragment for that address is
 * added on top in fragment_container_inner. The first load passes isSearch false; after the user
 * taps refresh, isSearch stays true for every later request. The "choose" argument only controls
 * whether the back button is shown.
 */
package com.selnolia.control.phone.online.emby.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.neteasecloud.fragment.home.BaseFragment;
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

public class EmbyServerFragment extends BaseFragment implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener<EmbyServerBean.Data> {
    private ActivityEmbyServerBinding serverBinding;
    /**
     * Backing list for the adapter. onItemClick indexes it by adapter position, so the two must
     * hold the same items.
     */
    private List<EmbyServerBean.Data> serverList = new ArrayList<>();
    private EmbyServerAdapter serverAdapter;
    /**
     * False until the first refresh tap, after which it stays true. It is passed to getEmbyServer
     * and decides whether initView shows the loader.
     */
    private boolean isSearch = false;
    private boolean isChoose = false;

    /**
     * Keeps the flag in the arguments Bundle so it survives re-creation. onCreateView reads it
     * back.
     */
    public static EmbyServerFragment newInstance(boolean isChoose) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("choose", isChoose);
        EmbyServerFragment fragment = new EmbyServerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        serverBinding = ActivityEmbyServerBinding.inflate(inflater, container, false);
        // Registers the host with ActivityManager. The cast requires the hosting context to be a
        // BaseActivity, otherwise it throws ClassCastException.
        ActivityManager.getInstance().addActivity((BaseActivity) requireContext());
        Bundle arguments = getArguments();
        // Without arguments, isChoose stays false and the back button is hidden.
        if (arguments != null) {
            this.isChoose = arguments.getBoolean("choose");
        }
        // initView must run before getServer, because the response callback uses serverAdapter and
        // the binding.
        initView();
        getServer();
        return serverBinding.getRoot();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // On first creation isSearch is false, so the loader only shows here when the view is
        // rebuilt after a refresh.
        if (isSearch) {
            //显示加载框
            serverBinding.pbLoad.setVisibility(View.VISIBLE);
        }
        serverBinding.titleBack.setVisibility(isChoose ? View.VISIBLE : View.GONE);
        serverBinding.tvInputServer.setOnClickListener(this);
        serverBinding.tvRefresh.setOnClickListener(this);
        serverBinding.titleBack.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        serverBinding.recyclerServer.setLayoutManager(layoutManager);
        serverAdapter = new EmbyServerAdapter();
        serverAdapter.setIcon(R.drawable.emby_library_icon_net);
        serverBinding.recyclerServer.setAdapter(serverAdapter);
        serverAdapter.setOnItemClickListener(this);
    }

    /**
     * 获取服务器列表
     */
    private void getServer() {
        EmbyApi.getInstance(requireContext())
                .getEmbyServer(isSearch)
                .enqueue(new Callback<EmbyServerBean>() {
                    @Override
                    public void onResponse(Call<EmbyServerBean> call, Response<EmbyServerBean> response) {
                        EmbyServerBean embyServerBean = response.body();
                        if (embyServerBean != null) {
                            // Only a status of 200 replaces the list. Any other status keeps the
                            // previous servers on screen.
                            if (embyServerBean.getStatus() == 200) {
                                serverList.clear();
                                serverList.addAll(embyServerBean.getData());
                                serverAdapter.setList(serverList);
                            }
                        }
                        //返回后关闭加载框
                        serverBinding.pbLoad.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                serverBinding.pbLoad.setVisibility(View.GONE);
                            }
                        }, 500);
                        // Shows the empty notice whenever the adapter holds no items, including a
                        // non-200 response when no servers were loaded before.
                        if (serverAdapter != null && serverAdapter.getItemCount() == 0) {
                            serverBinding.tvNoContent.setVisibility(View.VISIBLE);
                        } else {
                            serverBinding.tvNoContent.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<EmbyServerBean> call, Throwable t) {
                        // A network failure only hides the loader. The list and empty notice keep
                        // their previous state.
                        serverBinding.pbLoad.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_input_server) {
            twoLoginDialog();
        } else if (i == R.id.tv_refresh) {
            // Shows the loader right away. Setting isSearch before getServer makes this and every
            // later request pass true.
            serverBinding.pbLoad.setVisibility(View.VISIBLE);
            isSearch = true;
            getServer();
        } else if (i == R.id.title_back) {
            remove();
        }
    }


    /**
     * Uses the adapter position as an index into serverList and pings that server's address.
     */
    @Override
    public void onItemClick(View itemView, List<EmbyServerBean.Data> list, int position) {
        //连接服务器
        pingServer(serverList.get(position).getServerAddress());
    }

    /**
     * 两输入框
     */
    private void twoLoginDialog() {
        // The dialog's first argument is an empty string. onEdit returns false and shows a toast
        // when either field is empty. Otherwise host h and port p are joined as "h:p" and pinged.
        new EmbyTwoEditDialog<String>(requireActivity(), "")
                .setTitle(getString(R.string.hand_setting))
                .setInput1Hint(getString(R.string.input_server_ip))
                .setInput2Hint(getString(R.string.input_server_port))
                .setOnEditListener(new EmbyTwoEditDialog.OnEditListener<String>() {
                    @Override
                    public boolean onEdit(String input, String host, String port) {
                        if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(port)) {
                            pingServer(host + ":" + port);
                            return true;
                        }
                        ToastUtil.showToast(requireContext(), R.string.server_null);
                        return false;
                    }
                })
                .show();
    }

    /**
     * URL-encodes the address with UTF-8 before the ping, so "h:p" is sent as "h%3Ap". The login
     * fragment still receives the raw name. The catch covers the encoding call throwing.
     */
    private void pingServer(String name) {
        try {
            String serverIp = URLEncoder.encode(name, "UTF-8");
            EmbyApi.getInstance(requireContext())
                    .pingEmbyServer(serverIp)
                    .enqueue(new Callback<EmbyBaseBean>() {
                        @Override
                        public void onResponse(Call<EmbyBaseBean> call, Response<EmbyBaseBean> response) {
                            EmbyBaseBean embyBaseBean = response.body();
                            // Success needs a non-null body with status 200. commitNow adds the
                            // login screen synchronously on top of this list.
                            if (embyBaseBean != null && embyBaseBean.getStatus() == 200) {
                                getParentFragmentManager()
                                        .beginTransaction()
                                        .setCustomAnimations(R.anim.right_in, R.anim.right_out)
                                        .add(R.id.fragment_container_inner, EmbyLoginFragment.newInstance(name))
                                        .commitNow();
                            } else {
                                ToastUtil.showToast(requireContext(), R.string.connect_error);
                            }
                        }

                        @Override
                        public void onFailure(Call<EmbyBaseBean> call, Throwable t) {
                            // Network failures show the same connect-error toast as a rejected
                            // ping.
                            ToastUtil.showToast(requireContext(), R.string.connect_error);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
