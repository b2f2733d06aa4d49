/*
 * Lists the users a media server exposes publicly, followed by a manual login entry, and logs in
 * the user that is picked. newInstance stores the server address; onCreateView reads it back, and
 * initView sets up a five-column grid before requesting the user list. Both the response path and
 * the failure path end in addManualLogin, which appends the manual entry and refreshes the
 * adapter. Tapping an entry leads to a password dialog, a two-field dialog or a direct login. A
 * successful login replaces this fragment with JellyHomeFragment or EmbyHomeFragment, depending on
 * EmbyApi.isJellyfit().
 */
package com.selnolia.control.phone.online.emby.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zalnorel.mylibrary.tool.ListItemDecoration;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.neteasecloud.fragment.home.BaseFragment;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.databinding.ActivityEmbyLoginBinding;
import com.selnolia.control.phone.online.dialog.EditDialog;
import com.selnolia.control.phone.online.emby.adapter.EmbyUserAdapter;
import com.selnolia.control.phone.online.emby.api.EmbyApi;
import com.selnolia.control.phone.online.emby.bean.EmbyBaseBean;
import com.selnolia.control.phone.online.emby.bean.EmbyPublicUserBean;
import com.selnolia.control.phone.online.emby.dailog.EmbyTwoEditDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmbyLoginFragment extends BaseFragment implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener<EmbyPublicUserBean.Data> {

    private ActivityEmbyLoginBinding loginBinding;
    private EmbyUserAdapter          userAdapter;
    /**
     * Server address taken from the arguments. getUserList replaces it with its URL-encoded form,
     * and login later sends that encoded value.
     */
    private String                   serverIp;
    /**
     * Backing list handed to the adapter: public users come first, then a single manual entry at
     * the end, which onItemClick finds by its index.
     */
    private List<EmbyPublicUserBean.Data> data;
    /**
     * The address is stored under the "serverIp" argument key that onCreateView reads back, so the
     * fragment has to be created through this method to have its arguments.
     */
    public static EmbyLoginFragment newInstance(String ip) {
        Bundle bundle = new Bundle();
        bundle.putString("serverIp", ip);
        EmbyLoginFragment fragment = new EmbyLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loginBinding = ActivityEmbyLoginBinding.inflate(inflater, container, false);
        loginBinding = ActivityEmbyLoginBinding.inflate(getLayoutInflater());
        serverIp = getArguments().getString("serverIp");
        initView();
        return loginBinding.getRoot();
    }

    private void initView() {
        loginBinding.titleBack.setOnClickListener(this);
        final GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 5, GridLayoutManager.VERTICAL, false);
        loginBinding.recyclerUser.addItemDecoration(new ListItemDecoration(requireContext(), 1, R.color.gray_line));
        loginBinding.recyclerUser.setLayoutManager(layoutManager);
        userAdapter = new EmbyUserAdapter();
        loginBinding.recyclerUser.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener(this);
        data = new ArrayList<>();
        getUserList();
    }

    private void getUserList() {
        try {
            // If encoding or building the call throws, only the stack trace is printed. No request
            // is made, and the list stays empty without even the manual entry.
            serverIp = URLEncoder.encode(serverIp, "UTF-8");
            EmbyApi.getInstance(requireContext()).getEmbyServerPublicUser(serverIp).enqueue(new Callback<EmbyPublicUserBean>() {
                @Override
                public void onResponse(Call<EmbyPublicUserBean> call, Response<EmbyPublicUserBean> response) {
                    // Responses may arrive after the fragment has left its activity; returning
                    // early avoids calling getString and requireContext, which need an attached
                    // fragment.
                    if (!isAdded()) return;
                    EmbyPublicUserBean body = response.body();
                    // A null body or non-200 status adds no users, but the manual entry is still
                    // appended. On a network failure only the manual entry is shown.
                    if (body != null && body.getStatus() == 200) {
                        data.addAll(body.getData());
                    }
                    addManualLogin();
                }

                @Override
                public void onFailure(Call<EmbyPublicUserBean> call, Throwable t) {
                    if (!isAdded()) return;
                    addManualLogin();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addManualLogin() {
        // The manual entry carries only a display name; it is told apart from real users by its
        // position, not by its fields.
        EmbyPublicUserBean.Data dataItem = new EmbyPublicUserBean.Data();
        dataItem.setName(getString(R.string.manual_login));
        data.add(dataItem);
        userAdapter.setList(data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            remove();
        }
    }

    @Override
    public void onItemClick(View view, List<EmbyPublicUserBean.Data> data, int position) {
        // The index is compared against the field, not against the adapter's list argument. With
        // three public users, the manual entry sits at index 3, which equals 4 - 1.
        if (position == this.data.size() - 1) {
            twoLoginDialog();
        } else {
            EmbyPublicUserBean.Data itemData = data.get(position);
            // A user without a password logs in at once with an empty password. The exception is
            // when isJellyfit() is true, where the password dialog is still shown and may be left
            // empty.
            if (!itemData.isHasPassword()) {
                if (EmbyApi.getInstance(requireContext()).isJellyfit()) {
                    oneLoginDialog(itemData.getName(), false);
                } else {
                    login(itemData.getName(), "");
                }
            } else {
                oneLoginDialog(itemData.getName(), true);
            }
        }
    }

    private void oneLoginDialog(String name, boolean hasPassword) {
        // The dialog's payload is an empty string that onEdit ignores; the user name becomes the
        // title, and the password input type masks what is typed.
        new EditDialog<String>(requireActivity(), "").setTitle(name).setHint(getString(R.string.emby_password_hint)).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD).setOnEditListener(new EditDialog.OnEditListener<String>() {
            @Override
            public boolean onEdit(String t, String input) {
                // An empty password is refused with a toast for a user who has one. Returning false
                // keeps the dialog open for another try.
                if (hasPassword && TextUtils.isEmpty(input)) {
                    ToastUtil.showToast(requireActivity(), R.string.user_null);
                    return false;
                } else {
                    login(name, input);
                    return true;
                }
            }
        }).show();
    }

    private void twoLoginDialog() {
        // Both the user name field and the password field must be filled; leaving either empty
        // shows a toast and keeps the dialog open.
        new EmbyTwoEditDialog<String>(requireContext(), "").setTitle(getString(R.string.manual_input)).setInput1Hint(getString(R.string.emby_user_hint)).setInput2Hint(getString(R.string.emby_password_hint)).setInput2Type(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD).setOnEditListener(new EmbyTwoEditDialog.OnEditListener<String>() {
            @Override
            public boolean onEdit(String t, String input1, String input2) {
                if (TextUtils.isEmpty(input1) || TextUtils.isEmpty(input2)) {
                    ToastUtil.showToast(requireContext(), R.string.user_null);
                    return false;
                } else {
                    login(input1, input2);
                    return true;
                }
            }
        }).show();
    }

    /**
     * input1 is the user name and input2 the password; they are sent together with the encoded
     * server address.
     */
    private void login(String input1, String input2) {
        EmbyApi.getInstance(requireContext()).loginEmbyUser(input1, input2, serverIp).enqueue(new Callback<EmbyBaseBean>() {
            @Override
            public void onResponse(Call<EmbyBaseBean> call, Response<EmbyBaseBean> response) {
                if (!isAdded()) return;
                EmbyBaseBean body = response.body();
                // Only a non-null body with status 200 counts as success. Any other response, like
                // a network failure, shows login_error and leaves this fragment in place for
                // another try.
                if (body != null && body.getStatus() == 200) {
                    if (EmbyApi.getInstance(requireContext()).isJellyfit()) {
                        switchFragment(new JellyHomeFragment());
                    } else {
                        switchFragment(new EmbyHomeFragment());
                    }
                } else {
                    ToastUtil.showToast(requireContext(), R.string.login_error);
                }
            }

            @Override
            public void onFailure(Call<EmbyBaseBean> call, Throwable t) {
                if (!isAdded()) return;
                ToastUtil.showToast(requireContext(), R.string.login_error);
            }
        });
    }
}
