/*
 * Base fragment for screens stacked inside one shared inner container. The owner injects a
 * FragmentManager, and switchFragment hands that same manager to each child before adding it, so
 * every fragment in the chain can open the next one and remove itself. It is registered with the
 * default EventBus while attached and offers toast helpers.
 */
package com.zalnorel.tunein.base;

import android.content.Context;
import android.util.Log;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.tunein.R;
import com.zalnorel.tunein.bean.TuneinEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TuneinBaseFragment extends Fragment {
    protected FragmentManager fragmentManager;

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration lasts from attach to detach. The empty onEvent subscriber below lets
        // registration succeed even when a subclass declares no subscriber of its own.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    protected void switchFragment(Fragment fragment) {
        // Without an injected manager nothing is added and the call is only logged.
        if (fragmentManager == null) {
            Log.d("TuneinBaseFragment", "switchFragment: fragmentManager==null");
            return;
        }
        if (fragment instanceof TuneinBaseFragment) {
            ((TuneinBaseFragment) fragment).setFragmentManager(fragmentManager);
        }
        if (fragment instanceof com.zalnorel.tunein.pad.base.TuneinBaseFragment) {
            ((com.zalnorel.tunein.pad.base.TuneinBaseFragment) fragment).setMFm(fragmentManager);
        }
        // The fragment is added, not replaced, so the current fragment stays underneath the new
        // one.
        fragmentManager.beginTransaction()
                .add(R.id.fragment_container_inner, fragment).commit();
    }

    protected void remove() {
        if (fragmentManager != null) {
            fragmentManager.beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss();
        }
    }

    protected void toast(@StringRes int resId) {
        ToastUtil.showToast(getContext(), getString(resId));
    }

    protected void toast(String text) {
        ToastUtil.showToast(getContext(), text);
    }

    @Subscribe
    public void onEvent(TuneinEvent event) {

    }
}
