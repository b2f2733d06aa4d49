/*
 * Decides at startup whether the screen in R.id.main_layout shows login or home, based on stored
 * access and refresh tokens, and switches to home when a "loginTidal" event arrives. onCreate sets
 * the layout, then initView picks a fragment. showHomeFragment creates the home fragment lazily
 * and passes it to showFragment, which in one transaction removes any login fragment, hides home
 * and shows the target. Back presses become a "backLast" event instead of the default back
 * handling.
 */
package com.selnolia.tidalmusic.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.base.BaseActivity;
import com.selnolia.tidalmusic.util.StringUtils;
import com.selnolia.tidalmusic.util.UserUtils;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.fragment.HomeFragment;
import com.selnolia.tidalmusic.fragment.LoginFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeActivity extends BaseActivity {

    private HomeFragment homeFragment;
    private LoginFragment loginFragment;

    /**
     * Queues the removal on the caller's transaction and clears the field, so the next
     * showLoginFragment builds a new instance.
     */
    private void removeLoginFragment(FragmentTransaction transaction) {
        if (loginFragment != null) {
            transaction.remove(loginFragment);
            loginFragment = null;
        }
    }

    public void showHomeFragment() {
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance();
        }
        showFragment(homeFragment);
    }

    public void showLoginFragment() {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // Because removal runs first, loginFragment is always null at the check below, so each
        // call adds a fresh LoginFragment.
        removeLoginFragment(transaction);
        if (loginFragment == null) {
            loginFragment = LoginFragment.newInstance();
        }
        transaction.add(R.id.main_layout, loginFragment);
        transaction.show(loginFragment);//显示LoginFragment
        transaction.commit();
    }

    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        removeLoginFragment(transaction);
        // Expects homeFragment to be set already; showHomeFragment creates it before calling here.
        transaction.hide(homeFragment);
        // Prevents adding the same fragment twice when it is shown again after being hidden.
        if (!fragment.isAdded()) {
            transaction.add(R.id.main_layout, fragment);
        }
        transaction.show(fragment);
        transaction.commit();
    }

    public void initView() {
        String token = UserUtils.getAccessToken(this);
        String refreshToken = UserUtils.getRefreshToken(this);
        // Both tokens must be non-empty; if either is missing, the login screen is shown.
        if (StringUtils.isNotEmpty(token) && StringUtils.isNotEmpty(refreshToken)) {
            showHomeFragment();
        } else {
            showLoginFragment();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity does not finish here; whatever subscribes to
        // "backLast" decides what back does.
        EventBus.getDefault().post(new AnyEventType("backLast"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_tidal_main);
        initView();
    }

    @Override
    @Subscribe
    public void onEvent(AnyEventType event) {
        // Only "loginTidal" is handled; other messages are ignored.
        if (event.getMessage().equals("loginTidal")) {
            showHomeFragment();
        }
    }
}
