/*
 * Shows the account page: the stored user name, a licence label chosen from the stored licence
 * count, and a list of stream qualities. A quality pick takes effect only for VIP users. It is
 * selected, saved locally by position and sent to the server; other users get a toast instead.
 * Logout asks for confirmation, then clears the stored login, notifies the server, and on either
 * outcome refreshes the screen. In portrait that means recreating the activity; in landscape it
 * calls the registered `LogoutListener`.
 */
package com.selnolia.calmradio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.utils.ScreenUtils;
import com.selnolia.calmradio.R;
import com.selnolia.calmradio.adapter.CalmQualityAdapter;
import com.selnolia.calmradio.base.CalmRadioBaseFragment;
import com.selnolia.calmradio.databinding.CalmradioFragmentHomeAccountBinding;
import com.selnolia.calmradio.dialog.CalmQuestionDialog;
import com.selnolia.calmradio.dialog.OnDialogClickListener;
import com.selnolia.calmradioapi.api.CalmRadioApi;
import com.selnolia.calmradioapi.bean.CalmRadioBaseBean;
import com.selnolia.calmradioapi.bean.CalmRadioQuality;
import com.selnolia.calmradioapi.config.CalmRadioConfig;

import java.util.Arrays;
import java.util.List;

import org.garrotec.tool.others.SelnoliaToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人信息
 */

public class HomeAccountFragment extends CalmRadioBaseFragment implements View.OnClickListener {
    private CalmradioFragmentHomeAccountBinding mBinding;
    private String userName;
    private List<String> licenseList;
    private CalmQualityAdapter qualityAdapter;
    /**
     * Set by the home fragment and called only from `refreshAfterLogout` in landscape. It may be
     * null, and the call site checks for that.
     */
    private LogoutListener logoutListener;

    public static HomeAccountFragment newInstance() {
        return new HomeAccountFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept for the fragment's lifetime, so a view recreated by the pager reuses
        // the same root. In that case `initView`, its listeners and the quality request do not run
        // again.
        if (mBinding == null) {
            mBinding = CalmradioFragmentHomeAccountBinding.inflate(inflater, container, false);
            initView();
        }
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.logoutLayout.setOnClickListener(this);
        userName = CalmRadioConfig.getCalmRadioUserName(getContext());
        mBinding.tvName.setText(userName);
        licenseList = Arrays.asList(getResources().getStringArray(R.array.calmradio_license_tabs));
        int license = CalmRadioConfig.getCalmRadioLicenseCount(getContext());
        // Counts map to the array in reverse: -1 uses entry 2, 0 uses entry 1, and 1 uses entry 0.
        // Any other count leaves the VIP text as it is in the layout. The string array needs at
        // least three entries.
        if (license == -1) {
            mBinding.tvVip.setText(licenseList.get(2));
        } else if (license == 0) {
            mBinding.tvVip.setText(licenseList.get(1));
        } else if (license == 1) {
            mBinding.tvVip.setText(licenseList.get(0));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mBinding.recyclerQuality.setLayoutManager(layoutManager);
        qualityAdapter = new CalmQualityAdapter(getContext());
        mBinding.recyclerQuality.setAdapter(qualityAdapter);
        qualityAdapter.setItemClickListener((dataDTO, pos) -> {
            // The VIP check happens at click time, so a non-VIP click changes neither the
            // highlighted row nor the stored stream.
            if (CalmRadioConfig.isCalmRadioVip(getContext())) {
                qualityAdapter.setSelectPos(pos);
                // The list position is what gets stored, not the quality value; the quality value
                // is what goes to the server.
                CalmRadioConfig.saveVipStream(getContext(), pos);
                setQualityState(dataDTO);
            } else {
                new SelnoliaToast.Build(getContext()).setMessage(R.string.calm_no_vip_tip).setTextSize(16).show();
            }
        });
        getQualityList();
    }

    private void setQualityState(CalmRadioQuality.DataDTO dataDTO) {
        // Both callbacks ignore the result. The local selection and saved position stay even when
        // the server call fails.
        CalmRadioApi.getInstance(getContext()).setAirAbleStreamQuality(dataDTO.getQuality())
                .enqueue(new Callback<CalmRadioBaseBean>() {
                    @Override
                    public void onResponse(@NonNull Call<CalmRadioBaseBean> call, @NonNull Response<CalmRadioBaseBean> response) {
                    }

                    @Override
                    public void onFailure(@NonNull Call<CalmRadioBaseBean> call, @NonNull Throwable t) {
                    }
                });
    }

    private void getQualityList() {
        CalmRadioApi.getInstance(getContext()).getMusicStreamQuality()
                .enqueue(new Callback<CalmRadioQuality>() {
                    @Override
                    public void onResponse(@NonNull Call<CalmRadioQuality> call, @NonNull Response<CalmRadioQuality> response) {
                        CalmRadioQuality body = response.body();
                        if (body != null) {
                            // `setSelectPos` comes after `setList`, so the server's index applies
                            // to the list just loaded. On failure or a null body, the list stays
                            // empty.
                            qualityAdapter.setList(body.getData());
                            qualityAdapter.setSelectPos(body.getSelectIndex());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CalmRadioQuality> call, @NonNull Throwable t) {
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.logout_layout) {
            new CalmQuestionDialog(getContext())
                    .setContent(getString(R.string.calm_logout_tip))
                    .setTitle(getString(R.string.calm_tip))
                    .setOnDialogClickListener(new OnDialogClickListener() {
                        @Override
                        public void onClick(boolean isConfirm, int index) {
                            if (isConfirm) {
                                logout();
                            }
                        }
                    }).show();
        }
    }

    /**
     * Public, so it can also be called from outside the confirmation dialog.
     */
    public void logout() {
        try {
            // Local login data is cleared before the server call, so the app is logged out locally
            // even if the request fails. The catch handles only exceptions thrown while starting
            // the call, and it just prints them.
            CalmRadioConfig.setCalmRadioLogout(getContext());
            CalmRadioApi.getInstance(getContext()).loginMusicServicePlatform("logout")
                    .enqueue(new Callback<CalmRadioBaseBean>() {
                        @Override
                        public void onResponse(@NonNull Call<CalmRadioBaseBean> call, @NonNull Response<CalmRadioBaseBean> response) {
                            // Refreshes on any HTTP response. `onFailure` does the same, so the
                            // screen updates whether or not the server was reached.
                            refreshAfterLogout();
                        }

                        @Override
                        public void onFailure(@NonNull Call<CalmRadioBaseBean> call, @NonNull Throwable t) {
                            refreshAfterLogout();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshAfterLogout() {
        // In portrait the whole activity is recreated. In landscape the home fragment's listener
        // re-checks login instead; with no listener set, nothing is refreshed.
        if (!ScreenUtils.isLand(getContext())) {
            requireActivity().recreate();
        } else if (logoutListener != null) {
            logoutListener.isLogout();
        }
    }

    interface LogoutListener {
        void isLogout();
    }

    public void setLogoutListener(LogoutListener logoutListener) {
        this.logoutListener = logoutListener;
    }
}
