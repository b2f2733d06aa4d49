/*
 * Shows a login form with username and password fields, a password visibility toggle and a back
 * button. A tap on login with both fields non-blank calls the inherited checkTrackLiked. Its
 * answer comes back through onLikeResult, which picks a token from the account entries and hands
 * the credentials and token to loginTidal. The layout is inflated and bound only once, and the
 * cached root view is returned on later onCreateView calls. Event bus registration lets a
 * "backLast" message finish the hosting activity.
 */
package com.selnolia.tidalmusic.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.R2;
import com.selnolia.tidalmusic.base.BaseFragment;
import com.selnolia.tidalmusic.bean.AccountInfo;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.util.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginFragment extends BaseFragment {

    @BindView(R2.id.back)
    ImageView back;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.userName)
    EditText userName;
    @BindView(R2.id.password)
    EditText password;
    @BindView(R2.id.login)
    TextView login;
    @BindView(R2.id.visible)
    ImageView visible;

    /**
     * Cached inflated layout; while non-null, onCreateView skips inflation and binding.
     */
    private View rootView = null;
    /**
     * False means the password is masked, which matches the input type the field starts with.
     */
    private boolean passwordVisible = false;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    protected void onLikeResult(AccountInfo info, String username, String password) {
        super.onLikeResult(info, username, password);
        // Fallback token, kept when no type-0 entry exists at all.
        String token = "YOUR_CLIENT_TOKEN";
        List<AccountInfo.Entry> items = info.getItems();
        for (AccountInfo.Entry item : items) {
            // Only the first entry of type 0 counts; an empty value keeps the default token
            if (item.getType() == 0) {
                if (!TextUtils.isEmpty(item.getValue())) {
                    token = item.getValue();
                }
                break;
            }
        }
        // Uses the credentials that were checked, not the current field contents.
        loginTidal(username,password,token);
    }

    /**
     * Must run before any bound field is touched, since ButterKnife fills the fields here.
     */
    public void initViews(View view) {
        ButterKnife.bind(this, view);
        back.setImageResource(R.drawable.icon_tidal_back_home);
        // A password input type can switch the field to a monospace font, so the default typeface
        // is set again here and after every toggle.
        password.setTypeface(Typeface.DEFAULT);
    }

    @OnClick({R2.id.back, R2.id.login, R2.id.visible})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back) {
            activity.finish();
        } else if (viewId == R.id.login) {
            String un = userName.getText().toString();
            String pwd = password.getText().toString();
            // Both fields must be non-blank, or only a toast is shown and no request starts.
            if (StringUtils.isBlank(un) || StringUtils.isBlank(pwd)) {
                toast(R.string.tidal_login_blank);
            } else {
                checkTrackLiked(un, pwd);
            }
        } else if (viewId == R.id.visible) {
            // The cursor position is saved because changing the input type can move the selection;
            // it is restored at the end.
            int index = password.getSelectionStart();
            if (passwordVisible) {
                passwordVisible = false;
                visible.setImageResource(R.drawable.icon_tidal_visible);
                // Text class combined with the password variation masks the characters again.
                password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                passwordVisible = true;
                visible.setImageResource(R.drawable.icon_tidal_invisible);
                password.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            password.setTypeface(Typeface.DEFAULT);
            password.setSelection(index);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view that survives a fragment's view recreation is reused as is, with its existing
        // bindings.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_fragment_tidal_login, container, false);
            initViews(rootView);
        }
        EventBus.getDefault().register(this);
        return rootView;
    }


    @Subscribe
    public void onEvent(AnyEventType event) {
        // Any other message is ignored.
        if (event.getMessage().equals("backLast")) {
            activity.finish();
        }
    }
}
