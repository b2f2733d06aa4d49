/*
 * Asks the connected device for sign-in details over HTTP. When the device reports a signed-in
 * server, it saves them into PlexConfig and opens PlexHomeFragment in this fragment's own inner
 * container. The request starts as soon as the view is built, with the progress bar shown from
 * onBefore to onAfter. Status -2, an unsuccessful response or a request error shows the
 * not-logged-in tips and the title bar. Status 200 with data stores the credentials; any other
 * status, a null result or missing data changes nothing.
 */
package com.zalnorel.plexmusic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.plexapi.config.PlexConfig;
import com.zalnorel.plexmusic.R;
import com.zalnorel.plexmusic.base.PlexBaseFragment;
import com.zalnorel.plexmusic.bean.PlexServerInfo;
import com.zalnorel.plexmusic.bean.PlexServerInfoResult;
import com.zalnorel.plexmusic.databinding.FragmentPlexLoginBinding;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public class PlexLoginFragment extends PlexBaseFragment {
    private FragmentPlexLoginBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentPlexLoginBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        mProgressBar = mBinding.progressBar;
        // The back button removes this fragment through the inherited remove().
        mBinding.titleBack.setOnClickListener(v -> remove());
        getPlexServerInfo();
    }

    @Override
    protected void switchFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.right_in, R.anim.right_out)
                .add(R.id.fragment_container_inner, fragment, fragment.getClass().getName())
                .commitNow();
    }

    private void getPlexServerInfo() {
        // The URL is built from the inherited getDevice() plus a fixed path.
        OkGo.get(Utils.toUrl(getDevice(), "/ZidooMusicControl/v2/getPlexServerInfo")).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                if (response.isSuccessful()) {

                    // When Gson returns null, as it does for an empty body, the method stops
                    // without changing the screen.
                    PlexServerInfoResult result = new Gson().fromJson(body, PlexServerInfoResult.class);
                    if (result == null) {
                        return;
                    }
                    int status = result.getStatus();
                    if (status == -2) {
                        mBinding.noLoginTips.setVisibility(View.VISIBLE);
                        mBinding.titleLayout.setVisibility(View.VISIBLE);
                    } else if (status == 200) {
                        mBinding.noLoginTips.setVisibility(View.GONE);
                        PlexServerInfo data = result.getData();
                        if (data != null) {
                            setPlexLoginSuccess(data);
                        }
                    }

                } else {
                    mBinding.noLoginTips.setVisibility(View.VISIBLE);
                    mBinding.titleLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.noLoginTips.setVisibility(View.VISIBLE);
                mBinding.titleLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Every value is written before PlexHomeFragment is created, because that fragment reads the
     * client identifier and account UUID from PlexConfig when it loads.
     */
    private void setPlexLoginSuccess(PlexServerInfo plexServerInfo) {
        PlexConfig.setUserToken(requireContext(), plexServerInfo.getUserToken());
        PlexConfig.setPlexAuthToken(requireContext(), plexServerInfo.getPlexAuthToken());
        PlexConfig.setClientIdentifier(requireContext(), plexServerInfo.getClientIdentifier());
        PlexConfig.setHttpsRequired(requireContext(), plexServerInfo.isHttpsRequired());
        PlexConfig.setPlexAccountUUID(requireContext(), plexServerInfo.getPlexAccountUUID());
        PlexConfig.setServerAddress(requireContext(), plexServerInfo.getServerAddress());
        PlexConfig.setUserName(requireContext(), plexServerInfo.getUserName());
        PlexConfig.setDeviceSerialNumber(requireContext(), plexServerInfo.getDeviceSerialNumber());
        PlexConfig.setRemoteServerAddress(requireContext(), plexServerInfo.getRemoteAddress());
        PlexConfig.setLocalServerAddress(requireContext(), plexServerInfo.getLocalAddress());
        switchFragment(new PlexHomeFragment());
    }

}
