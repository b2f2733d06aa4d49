/*
 * Shows a list of Plex users in a fixed-size dialog and switches the stored account to the one the
 * user picks. The list comes from the constructor or, when that is null or empty, from PlexApi. A
 * tap closes the dialog when the current account is picked, asks for a PIN through
 * PlexPinCodeDialog for a protected user, or starts the switch request at once. A successful
 * switch saves the name, UUID and token in PlexConfig, notifies the listener and dismisses. Both
 * requests post messages 1001 and 1000 to the inherited mHandler while they run.
 */
package com.zalnorel.plexmusic.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.plexapi.PlexApi;
import com.zalnorel.plexapi.bean.PlexAccountInfo;
import com.zalnorel.plexapi.bean.PlexUserInfo;
import com.zalnorel.plexapi.bean.dto.UsersDTO;
import com.zalnorel.plexapi.callback.PlexApiCallback;
import com.zalnorel.plexapi.config.PlexConfig;
import com.zalnorel.plexmusic.R;
import com.zalnorel.plexmusic.adapter.PlexChooseAccountAdapter;
import com.zalnorel.plexmusic.base.BaseDialog;
import com.zalnorel.plexmusic.databinding.DialogPlexChooseAccountBinding;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * Description: 选择PlexTV用户的UUID
 */
public class PlexChooseAccountDialog extends BaseDialog implements BaseRecyclerAdapter.OnItemClickListener<UsersDTO> {
    private final Context context;
    /**
     * When true, initView makes the dialog impossible to close with back or an outside touch, so a
     * user has to be chosen.
     */
    private final boolean isFirst;
    private DialogPlexChooseAccountBinding mBinding;
    private PlexChooseAccountAdapter userAdapter;
    /**
     * Users passed in by the caller. A null or empty list makes initView fetch the list from the
     * server instead.
     */
    private List<UsersDTO> usersDTOList;
    /**
     * Receives the new PlexUserInfo after a switch. setPlexChooseAccount calls it directly, so it
     * must be set before any switch completes.
     */
    private onAccountSwitchListener accountSwitchListener;

    public interface onAccountSwitchListener {
        void onConfirm(PlexUserInfo userInfo);
    }

    public void setAccountSwitchListener(onAccountSwitchListener l) {
        this.accountSwitchListener = l;
    }

    public PlexChooseAccountDialog(Context context, List<UsersDTO> usersDTOList, boolean isFirst) {
        super(context, R.style.DefaultDialog);
        this.context = context;
        this.isFirst = isFirst;
        this.usersDTOList = usersDTOList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content is inflated here, so initView, which reads the binding's views, has to run
        // after setContentView.
        mBinding = DialogPlexChooseAccountBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initView();
    }

    private void initView() {
        final Window window = getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();

        // The window size is in pixels, fixed at 1200 by 800 and centred, whatever the screen
        // density.
        attributes.width = 1200;
        attributes.height = 800;
        attributes.gravity = Gravity.CENTER;

        window.setAttributes(attributes);
        // Hands the layout's progress bar to the inherited mProgressBar field.
        mProgressBar = mBinding.progressBar;

        if (isFirst) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }

        mBinding.list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        userAdapter = new PlexChooseAccountAdapter(context);
        mBinding.list.setAdapter(userAdapter);
        // Row taps are handled by this dialog's onItemClick.
        userAdapter.setOnItemClickListener(this);

        // A caller's list is reused when it has entries. Otherwise the server is asked, and rows
        // appear only when that request delivers a non-empty list.
        if (usersDTOList != null && !usersDTOList.isEmpty()) {
            userAdapter.setList(usersDTOList);
        } else {
            getPlexServerAccountList();
        }
    }

    @Override
    public void onItemClick(View view, List<UsersDTO> data, int position) {
        UsersDTO usersDTO = data.get(position);

        String uuid = usersDTO.getUuid();
        String title = usersDTO.getTitle();
        boolean isProtected = usersDTO.isProtectedX();

        // Picking the account already stored in PlexConfig needs no request, so the dialog just
        // closes.
        if (uuid.equals(PlexConfig.getPlexAccountUUID(context))) {
            dismiss();
            return;
        }

        // A protected user needs a PIN first, and the switch starts only from the PIN dialog's
        // callback. An unprotected user switches at once with an empty PIN.
        if (isProtected) {
            PlexPinCodeDialog plexPinCodeDialog = new PlexPinCodeDialog(context);
            plexPinCodeDialog.setDialogClickListener(pinCode -> switchPlexServerAccount(uuid, pinCode, title));
            plexPinCodeDialog.show();
        }else {
            switchPlexServerAccount(uuid, "", title);
        }
    }

    private void setPlexAccountInfoData(PlexAccountInfo accountInfo) {
        // A null result or an empty user list leaves the adapter unchanged, so any rows already
        // shown stay.
        if (accountInfo != null) {
            List<UsersDTO> usersDTOList = accountInfo.getUsers();
            if (!usersDTOList.isEmpty()) {
                userAdapter.setList(usersDTOList);
            }
        }
    }

    private void setPlexChooseAccount(PlexUserInfo userInfo, String uuid, String userTitle) {
        // A null result saves nothing and leaves the dialog open. Otherwise the name, UUID and
        // token are stored before onConfirm runs, so PlexConfig already holds the new account when
        // the listener reacts, and the dialog closes last.
        if (userInfo != null) {
            // 保存用户名
            PlexConfig.setUserName(context, userTitle);
            PlexConfig.setPlexAccountUUID(context, uuid);

            String authToken = userInfo.getAuthToken();
            PlexConfig.setUserToken(context, authToken);
            accountSwitchListener.onConfirm(userInfo);

            dismiss();
        }
    }

    /** 获取Plex可用账户列表 */
    private void getPlexServerAccountList() {
        // onStart cancels any pending 1001 and posts it 100 ms later. onCompleted and onError
        // cancel it and send 1000 at once, so a request that ends within 100 ms never delivers
        // 1001.
        PlexApi.getInstance(context).getPlexServerAccountInfo(new PlexApiCallback<PlexAccountInfo>() {
            @Override
            public void onNext(PlexAccountInfo result) {
                setPlexAccountInfoData(result);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mHandler.removeMessages(1001);
                mHandler.sendEmptyMessage(1000);
            }

            @Override
            public void onStart() {
                super.onStart();
                isLoad = true;
                mHandler.removeMessages(1001);
                mHandler.sendEmptyMessageDelayed(1001, 100);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mHandler.removeMessages(1001);
                mHandler.sendEmptyMessage(1000);
                // A failure ends the loading messages and shows the load-failure toast. Rows
                // already shown are kept.
                ToastUtil.showToast(context, context.getString(R.string.load_fail));
            }
        });
    }

    /** 切换账户 */
    private void switchPlexServerAccount(String uuid, String pinCode, String userName) {
        // Uses the same message pattern as the list request, but with a 1000 ms delay before 1001.
        // The uuid and pinCode go to the API after the callback, while userName is only captured
        // for setPlexChooseAccount.
        PlexApi.getInstance(context).switchPlexAccountUser(new PlexApiCallback<PlexUserInfo>() {
            @Override
            public void onNext(PlexUserInfo result) {
                setPlexChooseAccount(result, uuid, userName);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mHandler.removeMessages(1001);
                mHandler.sendEmptyMessage(1000);

                // A failed switch leaves PlexConfig untouched and the dialog open, and shows the
                // switch-error toast.
                ToastUtil.showToast(context, context.getString(R.string.error_switch_user));
            }

            @Override
            public void onStart() {
                super.onStart();
                isLoad = true;
                mHandler.removeMessages(1001);
                mHandler.sendEmptyMessageDelayed(1001, 1000);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mHandler.removeMessages(1001);
                mHandler.sendEmptyMessage(1000);
            }
        }, uuid, pinCode);
    }

    @Override
    public void show() {
        super.show();
    }
}
