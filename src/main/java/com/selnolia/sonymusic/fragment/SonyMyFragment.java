/*
 * Builds the account screen: the login or logged-out header, the membership badge and the
 * four-entry favorites list. initView wires the clicks and fills the list, then calls
 * getUserDetail, which also runs on every onResume and after a confirmed login. getUserDetail
 * sends two requests in turn. The membership reply switches between the logged-in and logged-out
 * layouts. The open-id reply shows a masked phone name, or on code "4002" refreshes the token off
 * the main thread and posts back to mHandler to reload. Each navigation checks
 * OrientationUtil.getOrientation(): when true it starts an activity, otherwise it swaps in the
 * matching fragment.
 */
package com.selnolia.sonymusic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.activity.SonyListActivity;
import com.selnolia.sonymusic.activity.SonyMembershipActivity;
import com.selnolia.sonymusic.activity.SonyPlaylistActivity;
import com.selnolia.sonymusic.activity.SonyWebActivity;
import com.selnolia.sonymusic.adapter.SonyMyLikeAdapter;
import com.selnolia.sonymusic.base.SonyBaseFragment;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusic.databinding.FragmentSonyMyBinding;
import com.selnolia.sonymusic.dialog.OnDialogClickListener;
import com.selnolia.sonymusic.dialog.SonyLoginDialog;
import com.selnolia.sonymusic.dialog.SonyQuestionDialog;
import com.selnolia.sonymusic.pad.SonyListAcFragment;
import com.selnolia.sonymusic.pad.SonyMembershipFragment;
import com.selnolia.sonymusic.pad.SonyPlayListAcFragment;
import com.selnolia.sonymusic.pad.SonyWebFragment;
import com.selnolia.sonymusic.viewmodel.HomeVM;
import com.selnolia.sonymusiclibrary.api.SonyApi;
import com.selnolia.sonymusiclibrary.api.SonyDeviceApi;
import com.selnolia.sonymusiclibrary.bean.SonyBaseBean;
import com.selnolia.sonymusiclibrary.bean.SonyMyLikeBean;
import com.selnolia.sonymusiclibrary.bean.SonyOpenBean;
import com.selnolia.sonymusiclibrary.bean.SonyUserInfo;
import com.selnolia.sonymusiclibrary.config.SonyContract;
import com.selnolia.sonymusiclibrary.devicebean.SonyDeviceBase;
import com.zalnorel.mylibrary.tool.NetworkExecutor;
import com.selnolia.sonymusiclibrary.utils.SPUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SonyMyFragment extends SonyBaseFragment<FragmentSonyMyBinding> implements View.OnClickListener {
    /**
     * Activity-scoped HomeVM; ViewModelProvider returns the same instance as homeVM because both
     * use requireActivity() and HomeVM.class. Only logout reads it, to publish the logout event.
     */
    private HomeVM vm;
    private FragmentSonyMyBinding binding;
    private Handler logoutHandler;
    private HomeVM homeVM;
    private SonyMyLikeAdapter sonyMyLikeAdapter;
    /**
     * Creates the fragment without a FragmentManager; newInstance(fm) below is the variant that
     * stores one through setFm.
     */
    public static SonyMyFragment newInstance() {
        return new SonyMyFragment();
    }

    /**
     * Stores the given manager with setFm so getFM can hand it back; use this variant where the
     * fragment-switching branches are expected to run.
     */
    public static SonyMyFragment newInstance(FragmentManager fm) {
        SonyMyFragment fragment = new SonyMyFragment();
        fragment.setFm(fm);
        return fragment;
    }
    @Override
    public void onResume() {
        super.onResume();
        getUserDetail();
    }
    @Override
    protected void initView() {
        binding = getBinding();
        vm = new ViewModelProvider(requireActivity()).get(HomeVM.class);
        // Handler bound to the creating thread's looper; onDestroy clears it.
        logoutHandler = new Handler();
        binding.ivLogout.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.tvRenew.setOnClickListener(this);
        binding.ivCoupon.setOnClickListener(this);
        // Draws the header from the saved login flag before any network reply arrives; getUserInfo
        // later corrects it from the server's answer.
        isLoginView(SPUtil.isLogin(getContext()));
        homeVM = new ViewModelProvider(requireActivity()).get(HomeVM.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        binding.recyclerMy.setLayoutManager(layoutManager);
        sonyMyLikeAdapter = new SonyMyLikeAdapter();
        List<SonyMyLikeBean> list = new ArrayList<>();
        // The tag array sets the number of rows; icons repeat through i % 4, so a fifth tag would
        // reuse the first icon.
        List<String> tags = Arrays.asList(getResources().getStringArray(R.array.sony_my_tags));
        int[] icons = {R.drawable.sony_my_collection_tracks,R.drawable.sony_my_collection_album,R.drawable.sony_my_collection_playlist,R.drawable.sony_my_collection_addplaylist};
        for (int i = 0; i < tags.size(); i++) {
            SonyMyLikeBean bean = new SonyMyLikeBean();
            bean.setIcon(icons[i%4]);
            bean.setTitle(tags.get(i));
            // A count of -1 marks the row as having no count loaded yet.
            bean.setCount(-1);
            list.add(bean);
        }
        sonyMyLikeAdapter.setList(list);
        binding.recyclerMy.setAdapter(sonyMyLikeAdapter);
        sonyMyLikeAdapter.setItemClickListener(new SonyBaseRecyclerAdapter.ItemClickListener<SonyMyLikeBean>() {
            @Override
            public void itemClick(SonyMyLikeBean data, int position) {
                // The login flag is read at click time, so a logout after initView sends the next
                // tap to the login dialog instead of opening a list.
                if (SPUtil.isLogin(getContext())){
                    startPlaylistActivity(data,position);
                }else{
                    showLoginDialog();
                }
            }
        });
        getUserDetail();
    }

    private void isLoginView(boolean isLogin){
        if (isLogin){
            binding.loginLayout.setVisibility(View.VISIBLE);
            binding.unLoginLayout.setVisibility(View.GONE);
            binding.btnLogin.setVisibility(View.GONE);
            binding.renewLayout.setVisibility(View.VISIBLE);
        }else{
            binding.loginLayout.setVisibility(View.GONE);
            binding.unLoginLayout.setVisibility(View.VISIBLE);
            binding.btnLogin.setVisibility(View.VISIBLE);
            binding.renewLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the row position to a favorites type and builds both an Intent and a fragment Bundle
     * with the same "title" and "type" keys. Either target then reads the same arguments,
     * whichever branch below runs.
     */
    private void startPlaylistActivity(SonyMyLikeBean data,int position) {
        Intent intent = new Intent();
        intent.putExtra("title",data.getTitle());
        Bundle bundle = new Bundle();
        bundle.putString("title",data.getTitle());
        Fragment fragment = null;
        // Positions 0 to 3 match the four icons. For any other position the fragment stays null,
        // so the fragment branch does nothing.
        switch (position){
            // Favorite tracks open the playlist screen; the other three rows share the generic
            // list screen and differ only by type.
            case 0:
                intent.setClass(getContext(), SonyPlaylistActivity.class);
                intent.putExtra("type",SonyContract.SONY_FAVORITE_TRACK);
                bundle.putInt("type",SonyContract.SONY_FAVORITE_TRACK);
                fragment = new SonyPlayListAcFragment();
                break;
            case 1:
                intent.setClass(getContext(), SonyListActivity.class);
                intent.putExtra("type",SonyContract.SONY_FAVORITE_ALBUM);
                bundle.putInt("type",SonyContract.SONY_FAVORITE_ALBUM);
                fragment = new SonyListAcFragment();
                break;
            case 2:
                intent.setClass(getContext(), SonyListActivity.class);
                intent.putExtra("type",SonyContract.SONY_FAVORITE_PLAYLIST);
                bundle.putInt("type",SonyContract.SONY_FAVORITE_PLAYLIST);
                fragment = new SonyListAcFragment();
                break;
            case 3:
                intent.setClass(getContext(), SonyListActivity.class);
                intent.putExtra("type",SonyContract.SONY_MY_PLAYLIST);
                bundle.putInt("type",SonyContract.SONY_MY_PLAYLIST);
                fragment = new SonyListAcFragment();
                break;
        }
        if(OrientationUtil.getOrientation()){
            startActivity(intent);
        }else{
            // The null check covers positions that the switch does not map.
            if(fragment != null){
                fragment.setArguments(bundle);
                switchFragment(fragment);
            }

        }

    }


    /**
     * Number of reloads already triggered by token refreshes. mHandler increments it, and
     * getSonyToken sends it as the message code.
     */
    private int getTokenTimes = 0;
    // Reloads user details after a token refresh, at most twice
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what < 2) {
                getUserDetail();
                getTokenTimes++;
            }
        }
    };

    /**
     * Sends the membership request and the open-id request together. Each reply updates the view
     * on its own, so neither waits for the other.
     */
    private void getUserDetail() {
        getUserInfo();
        getSonyOpenId();
    }
    private void getUserInfo() {
        SonyApi.getInstance(getContext()).getMembershipUser(this, new AbsCallback<SonyBaseBean<SonyUserInfo>>() {
            @Override
            public SonyBaseBean<SonyUserInfo> convertSuccess(Response response) throws Exception {
                TypeToken<SonyBaseBean<SonyUserInfo>> token = new TypeToken<SonyBaseBean<SonyUserInfo>>() {
                };
                String s = response.body().string();
                return new Gson().fromJson(s, token.getType());
            }


            @Override
            public void onSuccess(SonyBaseBean<SonyUserInfo> userInfoSonyBaseBean, Call call, Response response) {
                // Counts as logged in only when the header code is exactly "1" and a body is
                // present. Any other reply, including a null bean, shows the logged-out layout.
                if (userInfoSonyBaseBean != null && userInfoSonyBaseBean.getBody() != null && TextUtils.equals(userInfoSonyBaseBean.getHeader().getCode(), "1")) {
                    showUserInfo(userInfoSonyBaseBean.getBody());
                    isLoginView(true);
                }else{
                    isLoginView(false);
                }
                // Favorite tracks are refreshed on either outcome, so the shared ViewModel follows
                // the current login state.
                homeVM.getFavoriteTracks(requireContext());
            }

        });
    }

    private void getSonyOpenId() {
        SonyApi.getInstance(getContext()).getSonySelectOpenId(this, new AbsCallback<SonyBaseBean<SonyOpenBean>>() {
            @Override
            public void onSuccess(SonyBaseBean<SonyOpenBean> sonyOpenBeanSonyBaseBean, Call call, Response response) {
                // A non-empty phone tail is shown after a fixed masking prefix, e.g. tail "1234"
                // gives "1******1234".
                if (sonyOpenBeanSonyBaseBean != null && sonyOpenBeanSonyBaseBean.getBody() != null && !TextUtils.isEmpty(sonyOpenBeanSonyBaseBean.getBody().getPhoneTailNo())) {
                    binding.tvName.setText("1******" + sonyOpenBeanSonyBaseBean.getBody().getPhoneTailNo());
                }else if (sonyOpenBeanSonyBaseBean != null && TextUtils.equals(sonyOpenBeanSonyBaseBean.getHeader().getCode(),"4002")){
                    getSonyToken();
                }
            }

            @Override
            public SonyBaseBean<SonyOpenBean> convertSuccess(Response response) throws Exception {
                TypeToken<SonyBaseBean<SonyOpenBean>> token = new TypeToken<SonyBaseBean<SonyOpenBean>>() {
                };
                String s = response.body().string();
                return new Gson().fromJson(s, token.getType());
            }
        });
    }

    /**
     * Sets the badge, the date and the renew button from the membership data, then saves the grade
     * that other code reads from preferences. Any exception is caught and printed, so a bad field
     * leaves the view partly updated rather than crashing.
     */
    private void showUserInfo(SonyUserInfo sonyUserInfo) {
        try {
            if (sonyUserInfo != null) {
                if (!sonyUserInfo.isIsOverdue()) {
                    if (sonyUserInfo.getGrade() != null) {
                        // Only grades 200 and 300 have badge images. Any other non-null grade
                        // keeps whatever image was set before but still makes it visible.
                        switch (sonyUserInfo.getGrade()) {
                            case 200:
                                binding.ivVip.setImageResource(R.drawable.sony_vip_icon_tag_pl);
                                break;
                            case 300:
                                binding.ivVip.setImageResource(R.drawable.sony_vip_icon_tag_pr);
                                break;
                        }
                        binding.vipLayout.setVisibility(View.VISIBLE);
                        binding.ivVip.setVisibility(View.VISIBLE);
                        binding.vipLayout.setSelected(true);
                        binding.tvVip.setText(sonyUserInfo.getGradeName());
                        binding.tvVip.setSelected(true);
                        binding.tvRenew.setText(R.string.renew_membership);
                    } else {
                        binding.vipLayout.setVisibility(View.VISIBLE);
                        binding.ivVip.setVisibility(View.GONE);
                        binding.vipLayout.setSelected(false);
                        binding.tvVip.setText(R.string.sony_not_vip);
                        binding.tvVip.setSelected(false);
                        binding.tvRenew.setText(R.string.open_membership);
                    }
                    if (sonyUserInfo.getEndDate() != null) {
                        binding.tvDate.setText(getString(R.string.date_membership, sonyUserInfo.getEndDate().toString()));
                    }
                } else {
                    binding.vipLayout.setVisibility(View.GONE);
                    binding.tvDate.setText(getString(R.string.sony_over_date));
                }
                // When platform renewal is on, the renew button is marked selected and disabled,
                // so it cannot be tapped.
                if (sonyUserInfo.isIsPlatRenewal() != null) {
                    binding.tvRenew.setSelected(sonyUserInfo.isIsPlatRenewal());
                    binding.tvRenew.setEnabled(!sonyUserInfo.isIsPlatRenewal());
                }
                // Saves the real grade only for an active account with a grade, e.g. grade 300,
                // not overdue, saves 300. Overdue or grade-less accounts save 0.
                if (sonyUserInfo.getGrade() != null && !sonyUserInfo.isIsOverdue()) {
                    SPUtil.saveUserGrade(getContext(), sonyUserInfo.getGrade());
                } else {
                    SPUtil.saveUserGrade(getContext(), 0);
                }
            } else {
                // A null user also resets the saved grade to 0.
                SPUtil.saveUserGrade(getContext(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_logout) {
            showLogoutDialog();
        } else if (id == R.id.btn_login) {
            showLoginDialog();
        } else if (id == R.id.tv_renew) {
            if(OrientationUtil.getOrientation()){
                startActivity(new Intent(getContext(), SonyMembershipActivity.class));
            }else{
                switchFragment(new SonyMembershipFragment());
            }
        } else if (id == R.id.iv_coupon) {
            // The coupon page is addressed by the "couponRedeem" key, not a full URL. The same
            // title and key go into either the Intent or the fragment Bundle.
            if(OrientationUtil.getOrientation()){
                startActivity(new Intent(getContext(), SonyWebActivity.class)
                        .putExtra("title", requireContext().getString(R.string.coupon_title))
                        .putExtra("url", "couponRedeem"));
            }else{
                Bundle bundle = new Bundle();
                bundle.putString("title", requireContext().getString(R.string.coupon_title));
                bundle.putString("url","couponRedeem");
                SonyWebFragment sonyWebFragment = new SonyWebFragment();
                sonyWebFragment.setArguments(bundle);
                switchFragment(sonyWebFragment);
            }
        }

    }


    @Override
    public void showLoginDialog() {
        new SonyLoginDialog(getContext()).setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onClick(boolean confirm, String... data) {
                if (confirm) {
                    getUserDetail();
                }
            }
        }).show();
    }


    /**
     * Asks for confirmation first; only a confirm answer calls logout.
     */
    private void showLogoutDialog() {
        new SonyQuestionDialog(getContext())
                .setTitleRes(R.string.sony_tip)
                .setContentRes(R.string.sony_logout_tip)
                .setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onClick(boolean confirm, String... data) {
                        if (confirm) {
                            logout();
                        }
                    }
                }).show();
    }
    /**
     * Runs getLoginInfo through NetworkExecutor, then posts the current reload count to mHandler.
     * Because mHandler uses the main looper, getUserDetail and its view updates run back on the
     * main thread.
     */
    private void getSonyToken() {
        NetworkExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SonyDeviceApi.getInstance(getContext()).getLoginInfo(false);
                // The message code is the count at send time. The first refresh sends 0 and the
                // second sends 1, and both reload. A third sends 2, which the handler ignores,
                // which ends a possible 4002 loop.
                mHandler.sendEmptyMessage(getTokenTimes);
            }
        });
    }
    /**
     * Tells the device API about the logout first, and clears local state only when that call
     * returns a parsed reply.
     */
    private void logout() {
        SonyDeviceApi.getInstance(getContext()).syncTokenInfo("logout", new AbsCallback<SonyDeviceBase>() {
            @Override
            public void onSuccess(SonyDeviceBase sonyDeviceBase, Call call, Response response) {
                if (sonyDeviceBase != null) {
                    // Both tokens are blanked before preferences are cleared, so requests made
                    // during the refresh below do not carry the old session.
                    SonyApi.getInstance(getContext()).setAccessToken("");
                    SonyApi.getInstance(getContext()).setRefreshToken("");
                    SPUtil.logout(requireContext());
                    isLoginView(false);
                    homeVM.getFavoriteTracks(requireContext());
                    // When getOrientation() is false, the logout is also published through the
                    // shared HomeVM LiveData so other screens can react. postValue is used, which
                    // is allowed from any thread.
                    if(!OrientationUtil.getOrientation()){
                        vm.getLogoutData().postValue(true);
                    }
                }
            }

            @Override
            public SonyDeviceBase convertSuccess(Response response) throws Exception {
                String s = response.body().string();
                return new Gson().fromJson(s, SonyDeviceBase.class);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (logoutHandler != null) {
            logoutHandler.removeCallbacksAndMessages(null);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public FragmentSonyMyBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSonyMyBinding.inflate(inflater, container, false);
    }
    @Override
    public FragmentManager getFM() {
        return getFm();
    }
}
