/*
 * Base for the app's fragments. It finds the current device from the host activity or from stored
 * preferences, builds device URLs, shows toasts, hides the soft keyboard when the view appears or
 * its visibility changes, and opens child fragments. A FragmentManager passed in through
 * set_fragmentManager decides which container switchFragment uses. Rx disposables gathered with
 * addDisposable are cleared on detach.
 */
package com.selnolia.control.phone.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.base.OnlineBaseActivity;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.selnolia.control.phone.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;

/**
 * The type Base fragment.
 */
public class BaseFragment extends Fragment implements Serializable {
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Set by set_fragmentManager; when it is non-null, switchFragment uses the inner container.
     */
    private FragmentManager _fragmentManager;

    public FragmentManager get_fragmentManager() {
        return _fragmentManager;
    }

    /**
     * Asks the host activity for its device. If the activity is neither library base type, the
     * cast throws ClassCastException. That, or requireActivity failing while detached, is caught,
     * and the copy stored in preferences is used instead.
     */
    public ZcpDevice getDevice() {
        ZcpDevice device = null;
        try {
            if (requireActivity() instanceof OnlineBaseActivity) {
                device = ((OnlineBaseActivity) requireActivity()).getDevice();
            } else if (requireActivity() instanceof BaseActivity) {
                device = ((BaseActivity) requireActivity()).getDevice();
            } else {
                device = ((BaseActivity) requireActivity()).getDevice();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == device) {
            Log.i("zxs", "getDevice: 从SP中提取的Device信息");
            device = SPUtil.getDevice(App.context);
        }

        return device;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);

    }

    /**
     * Toast.
     *
     * @param strId the str id
     */
    public void toast(int strId) {
        Toast.makeText(requireContext(), getString(strId), Toast.LENGTH_SHORT).show();
    }

    /**
     * Toast.
     *
     * @param str the str
     */
    public void toast(String str) {
        Toast.makeText(requireContext(), str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Gets spliceUrl.
     *
     * @param device the device
     * @param url    the url
     * @return the spliceUrl
     */
    protected String getSpliceUrl(ZcpDevice device, String url) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("http://").append(device.getHost()).append(":").append(device.getPort() + "").append(url);
        return stringBuilder.toString();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // clear() disposes every subscription added through addDisposable and leaves the container
        // reusable if the fragment is attached again.
        mCompositeDisposable.clear();
    }

    /**
     * Remove.
     */
    protected void remove() {
        // Removes this fragment with only an exit animation; commitAllowingStateLoss lets it run
        // even after the activity state was saved.
        getFragmentManager()
                .beginTransaction()
                .setCustomAnimations(0, R.anim.right_out)
                .remove(this)
                .commitAllowingStateLoss();
    }

    /**
     * Open progress.
     */
    public void openProgress() {
    }

    /**
     * Close progress.
     */
    public void closeProgress() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    public BaseFragment set_fragmentManager(FragmentManager _fragmentManager) {
        this._fragmentManager = _fragmentManager;
        return this;
    }

    protected void switchFragment(@NonNull Fragment fragment) {
        // Without an injected manager, the new fragment goes into fragment_container of the parent
        // fragment's parent manager, which throws if this fragment has no parent. With one, it
        // goes into fragment_container_inner and inherits the same manager, so its own
        // switchFragment calls stay in that inner container.
        if (_fragmentManager == null) {
            getParentFragment().getParentFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, fragment, "SongListFragment")
                    .setCustomAnimations(R.anim.right_in, R.anim.right_out)
                    .commitAllowingStateLoss();
        } else {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).set_fragmentManager(_fragmentManager);
            }
            _fragmentManager
                    .beginTransaction()
                    .add(R.id.fragment_container_inner, fragment, "SongListFragment")
                    .setCustomAnimations(R.anim.right_in, R.anim.right_out)
                    .commitAllowingStateLoss();
        }
    }

    public void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }
}
