/*
 * Account page for one online music service: it shows the user name, status text and service logo,
 * offers a stream quality choice, and logs out after confirmation. Arguments come from either
 * newInstance and are read in initView. Logout goes through the presenter's getAlbum with the
 * logout URL; the URL is recorded in mRequestKeyMap so onForbidden can retry it, and onGetAlbum
 * clears the parent page on success. The quality choice is saved per service id and also passed to
 * MusicManager.
 */
package com.selnolia.control.phone.online.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineFilterBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.dialog.ConfirmDialog;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.utils.OnlineUtils;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.adapter.OnlineStreamFormatAdapter;
import com.selnolia.control.phone.online.api.OnlineConstant;
import com.selnolia.control.phone.online.contract.OnlineAlbumContract;
import com.selnolia.control.phone.online.model.OnlineAlbumModel;
import com.selnolia.control.phone.online.presenter.OnlineAlbumPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OnlineAccountFragment extends OnlineBaseFragment<OnlineAlbumPresenter, OnlineAlbumModel> implements OnlineAlbumContract.OnlineAlbumIView {
    private String user;
    private String status;
    private String id_2;
    private String logoutUrl;
    private List<OnlineRootBean.ImagesBean> mImageUrl;
    /**
     * Forbidden replies since the last resume; retries stop once it passes 10.
     */
    private int errorCount=0;

    public static OnlineAccountFragment newInstance(String user, String status, String id, String logoutUrl,List<OnlineRootBean.ImagesBean> imageUrl) {
        Bundle args = new Bundle();
        args.putString("user", user);
        args.putString("status", status);
        args.putString("id", id);
        args.putString("logoutUrl", logoutUrl);
        // The list must be a Serializable implementation, or this cast throws ClassCastException.
        args.putSerializable("logo", (Serializable) imageUrl);
        OnlineAccountFragment fragment = new OnlineAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Takes a bundle built elsewhere; initView expects the same keys as the other factory, with
     * non-null status and id values.
     */
    public static OnlineAccountFragment newInstance(Bundle bundle) {
        OnlineAccountFragment fragment = new OnlineAccountFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_account;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Arguments must be present, as nothing checks them for null before reading.
        Bundle arguments = getArguments();
        user = arguments.getString("user");
        status = arguments.getString("status");
        id_2 = arguments.getString("id");
        logoutUrl = arguments.getString("logoutUrl");
        mImageUrl=(List<OnlineRootBean.ImagesBean>)arguments.getSerializable("logo");

        TextView textView = mView.findViewById(R.id.title_text);
        textView.setText(R.string.account);
        ((TextView) mView.findViewById(R.id.user_name)).setText(user);
        ((TextView) mView.findViewById(R.id.status)).setText(status);

        RecyclerView rlSetting = mView.findViewById(R.id.rl_setting);

        mView.findViewById(R.id.title_back).setOnClickListener(v -> remove());
        mView.findViewById(R.id.logout).setOnClickListener(v -> new ConfirmDialog<String>(requireContext())
                .setTip(R.string.tip)
                .setMessage(R.string.tip_logout)
                .setOnConfirmListener(((confirmDialog, data) -> {
                    // The URL is stored as a getAlbum request so that a forbidden reply can be
                    // repeated by onForbidden.
                    mPresenter.getAlbum(logoutUrl);
                    mRequestKeyMap.put(logoutUrl, "getAlbum");
                }))
                .show()
        );
        if (!status.contains("tidal")) {
            status.contains("qobuz");
        }
        final String online_stream_format = OnlineConstant.getOnlineStreamFormat(requireContext(), id_2);
        rlSetting.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        List<OnlineFilterBean> list = new ArrayList<>();
        // Five fixed quality ids in ascending order; only the HiRes label depends on the service,
        // naming MAX when the id is tidal.
        OnlineFilterBean low = new OnlineFilterBean("low", "Low");
        OnlineFilterBean medium = new OnlineFilterBean("medium", "Medium (128 kb/s)");
        OnlineFilterBean high = new OnlineFilterBean("high", "High (320 kb/s)");
        OnlineFilterBean lossless2 = new OnlineFilterBean("lossless", "Lossless (CD-Quality)");
        OnlineFilterBean highres;
        if(id_2.equals("tidal")){
            highres = new OnlineFilterBean("highres", "HiRes (MAX/Master)");
        }else {
            highres = new OnlineFilterBean("highres", "HiRes (Master)");
        }
        list.add(low);
        list.add(medium);
        list.add(high);
        list.add(lossless2);
        list.add(highres);
        OnlineStreamFormatAdapter adapter = new OnlineStreamFormatAdapter(requireActivity());
        rlSetting.setAdapter(adapter);
        adapter.setList(list);
        // Marks the stored format for this service as the current row.
        adapter.setCurrent(online_stream_format);
        adapter.setOnItemClickListener((view1, data, position) -> {
            final String id = data.get(position).getId();
            adapter.setCurrent(id);
            // The preference key is the fixed prefix plus the service id, so id tidal gives
            // online_stream_formattidal in the config file; the same id is then sent to
            // MusicManager for that service.
            SPUtil.putString(requireContext(), "config", "online_stream_format" + id_2, id);
            MusicManager.getAsync().setAirAbleStreamQuality(id_2,id);
        });
        Glide.with(this).load(OnlineUtils.findBestIconImage(mImageUrl,100,true)).into((ImageView) mView.findViewById(R.id.logo_account));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a fresh retry budget.
        errorCount=0;
    }

    @Override
    public void onGetAlbum(OnlineRootBean bean) {
        showMessage(bean);
        // showMessage runs first for every reply; a null status ends here, and any status other
        // than success does nothing further.
        if (bean.getStatus()==null)return;
        if (bean.getStatus().equals("success")) {
            List<?> ids = bean.getId();
            // On success the first element of the reply's id list is taken as the service id and
            // marked logged out, then the parent, which must be an OnlineRootFragment2, is cleared
            // and this page removed.
            MusicManager.getAsync().updateAirAbleLoginState((String) ids.get(0),false);
            startProgressDialog();
            ((OnlineRootFragment2) getParentFragment()).clear();
            remove();
            return;
        }
    }

    @Override
    public void onForbidden(long date, String errorInfo, String requestUrl) {
        super.onForbidden(date, errorInfo, requestUrl);
        String type = mRequestKeyMap.get(requestUrl);
        errorCount+=1;
        // errorCount runs from 1 to 10 over the first ten forbidden replies, each of which
        // schedules a retry; the eleventh and later return here.
        if(errorCount>10){
            return;
        }
        // Retries after 200 ms on the calling thread's Looper, choosing the call by the type
        // recorded for the URL; an unrecorded URL or an unknown type is not retried.
        new Handler().postDelayed(() -> {
            if (!TextUtils.isEmpty(type)) {
                switch (type) {
                    case "getAlbum":
                        mPresenter.getAlbum(requestUrl);
                        break;
                    case "clickButton":
                        mPresenter.clickButton(requestUrl);
                        break;
                }
            }
        },200);

    }

    @Override
    public void onGetHomeDirectoryContent(int index, OnlineRootBean bean) {

    }

    @Override
    public void onGetDirectoryContent(OnlineRootBean bean) {

    }

    @Override
    public void onButtonSuccess(OnlineAlbumButtonBean bean) {
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void onGetMoreAlbum(OnlineRootBean bean) {
    }

}
