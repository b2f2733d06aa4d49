/*
 * Lists the users a chosen server exposes publicly in a three-column grid, followed by a
 * manual-login entry, and logs in as a picked or typed user. onCreate reads the server address
 * from the "serverIp" extra. initView then builds the grid and calls getUserList, and each of its
 * callbacks ends by appending the manual-login entry through addManualLogin. Tapping an item opens
 * a password dialog, opens the two-field manual dialog, or logs in directly. login posts through
 * EmbyApi; on a 200 status it opens the home screen that matches EmbyApi's isJellyfit mode and
 * then calls ActivityManager.closeAllActivities.
 */
package com.selnolia.control.phone.online.emby.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.tool.ListItemDecoration;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.databinding.ActivityEmbyLoginBinding;
import com.selnolia.control.phone.online.dialog.EditDialog;
import com.selnolia.control.phone.online.emby.adapter.EmbyUserAdapter;
import com.selnolia.control.phone.online.emby.api.EmbyApi;
import com.selnolia.control.phone.online.emby.bean.EmbyBaseBean;
import com.selnolia.control.phone.online.emby.bean.EmbyPublicUserBean;
import com.selnolia.control.phone.online.emby.dailog.EmbyTwoEditDialog;
import com.selnolia.control.phone.online.emby.jellyfit.JellyHomeActivity;
import com.selnolia.control.phone.online.emby.utils.ActivityManager;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmbyLoginActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener<EmbyPublicUserBean.Data> {
    private ActivityEmbyLoginBinding loginBinding;
    /**
     * Mirrors the adapter's list: public users in response order, with the manual-login entry
     * always last, which onItemClick relies on.
     */
    private List<EmbyPublicUserBean.Data> data;
    private EmbyUserAdapter userAdapter;
    /**
     * Holds the raw address from the intent until getUserList overwrites it with its URL-encoded
     * form, which login later sends.
     */
    private String serverIp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with the same ActivityManager whose closeAllActivities runs after a
        // successful login.
        ActivityManager.getInstance().addActivity(this);
        loginBinding = ActivityEmbyLoginBinding.inflate(getLayoutInflater());
        setContentView(loginBinding.getRoot());
        serverIp = getIntent().getStringExtra("serverIp");
        initView();
    }

    private void initView() {
        loginBinding.titleBack.setOnClickListener(this);
        // Three columns, so the manual-login entry lands in whichever cell follows the last user.
        GridLayoutManager manager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        loginBinding.recyclerUser.addItemDecoration(new ListItemDecoration(this,RecyclerView.VERTICAL, R.color.gray_line));
        loginBinding.recyclerUser.setLayoutManager(manager);
        userAdapter = new EmbyUserAdapter();
        loginBinding.recyclerUser.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener(this);
        // Created before the request is queued so either callback can append to it.
        data = new ArrayList<>();
        getUserList();
    }

    private void getUserList(){
        try {
            // Overwrites the field, so every later login call uses the encoded value; for example
            // "host:8096" becomes "host%3A8096".
            serverIp = URLEncoder.encode(serverIp, "UTF-8");
            EmbyApi.getInstance(this).getEmbyServerPublicUser(serverIp).enqueue(new Callback<EmbyPublicUserBean>() {
                @Override
                public void onResponse(Call<EmbyPublicUserBean> call, Response<EmbyPublicUserBean> response) {
                    EmbyPublicUserBean body = response.body();
                    if(body != null && body.getStatus() == 200){
                        // getUserList runs only once from initView, so users are appended only
                        // once.
                        data.addAll(body.getData());
                    }
                    // The manual-login entry is appended whatever the response, even on a null
                    // body or non-200 status.
                    addManualLogin();
                }

                @Override
                public void onFailure(Call<EmbyPublicUserBean> call, Throwable t) {
                    // On a network failure the grid shows only the manual-login entry.
                    addManualLogin();
                }
            });
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The entry has only a name set; onItemClick picks it out by position before any password flag
     * would be read.
     */
    private void addManualLogin() {
        EmbyPublicUserBean.Data manual = new EmbyPublicUserBean.Data();
        manual.setName(getString(R.string.manual_login));
        data.add(manual);
        // The adapter is given the whole list again after each append.
        userAdapter.setList(data);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    @Override
    public void onItemClick(View view, List<EmbyPublicUserBean.Data> list, int index) {
        // The last index is the manual-login entry because addManualLogin appends it after all
        // users; with two users the size is 3, so index 2 opens the manual dialog.
        if(index == data.size() -1){//手动登陆
            twoLoginDialog();
        }else {
            EmbyPublicUserBean.Data data1 = list.get(index);
            // In isJellyfit mode a user without a password still gets the password dialog, where
            // it may be left empty; the other mode logs such a user in with an empty password.
            if(!data1.isHasPassword()){
                if(EmbyApi.getInstance(this).isJellyfit()){//jelli登陆要密码
                    oneLoginDialog(data1.getName(), false);
                }else {//否则 emby免密登陆
                    login(data1.getName(), "");
                }
            }else {
                oneLoginDialog(data1.getName(), true);
            }
        }
    }

    /**
     * hasPassword decides whether an empty password field is accepted.
     */
    private void oneLoginDialog(String userName, boolean hasPassword){
        new EditDialog<>(this, "")
                .setTitle(userName)
                .setHint(getString(R.string.emby_password_hint))
                .setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .setOnEditListener(new EditDialog.OnEditListener<String>() {
                    @Override
                    public boolean onEdit(String input, String password) {
                        // An empty password is rejected with a toast and login is not attempted,
                        // unless the user has none.
                        if(hasPassword && TextUtils.isEmpty(password)){
                            ToastUtil.showToast(EmbyLoginActivity.this, R.string.user_null);
                            return false;
                        }
                        login(userName, password);
                        return true;
                    }
                })
                .show();
    }

    /**
     * Unlike oneLoginDialog, both user name and password must be non-empty here.
     */
    private void twoLoginDialog(){
        new EmbyTwoEditDialog<>(this, "")
                .setTitle(getString(R.string.manual_input))
                .setInput1Hint(getString(R.string.emby_user_hint))
                .setInput2Hint(getString(R.string.emby_password_hint))
                .setInput2Type(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .setOnEditListener(new EmbyTwoEditDialog.OnEditListener<String>() {
                    @Override
                    public boolean onEdit(String input, String user, String password) {
                        if(TextUtils.isEmpty(user) || TextUtils.isEmpty(password)){
                            ToastUtil.showToast(EmbyLoginActivity.this, R.string.user_null);
                            return false;
                        }
                        login(user, password);
                        return true;
                    }
                })
                .show();
    }

    private void login(String name, String password){
        // By now serverIp holds the URL-encoded address set in getUserList.
        EmbyApi.getInstance(this).loginEmbyUser(name, password, serverIp).enqueue(new Callback<EmbyBaseBean>() {
            @Override
            public void onResponse(Call<EmbyBaseBean> call, Response<EmbyBaseBean> response) {
                EmbyBaseBean body = response.body();
                if(body != null && body.getStatus() == 200){
                    // The same isJellyfit flag that chose the dialog path in onItemClick now picks
                    // the home screen.
                    if(EmbyApi.getInstance(EmbyLoginActivity.this).isJellyfit()){//jelli
                        startActivity(new Intent(EmbyLoginActivity.this, JellyHomeActivity.class));
                    }else {
                        startActivity(new Intent(EmbyLoginActivity.this, EmbyHomeActivity.class));
                    }
                    // Runs after startActivity, so the new home screen has been started before the
                    // registered screens are closed.
                    ActivityManager.getInstance().closeAllActivities();
                }else {
                    // A null body or non-200 status shows the same login_error toast as a network
                    // failure.
                    ToastUtil.showToast(EmbyLoginActivity.this, R.string.login_error);
                }
            }

            @Override
            public void onFailure(Call<EmbyBaseBean> call, Throwable t) {
                ToastUtil.showToast(EmbyLoginActivity.this, R.string.login_error);
            }
        });


    }




}
