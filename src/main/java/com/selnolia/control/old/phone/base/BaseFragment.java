/*
 * Base fragment that gives subclasses toasts, an http URL builder and a CompositeDisposable
 * cleared in onDetach. getDevice asks the host activity, which has to be an OnlineBaseActivity or
 * a BaseActivity; any other host makes the cast throw ClassCastException.
 */
package com.selnolia.control.old.phone.base;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.old.phone.module.Online.base.OnlineBaseActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;

public class BaseFragment extends Fragment implements Serializable {

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public ZcpDevice getDevice() {
        if (requireActivity() instanceof OnlineBaseActivity) {
            return ((OnlineBaseActivity) requireActivity()).getDevice();
        } else {
            return ((BaseActivity) requireActivity()).getDevice();
        }
    }

    /**
     * Empty hooks that subclasses may override to show or hide a progress indicator.
     */
    public void openProgress() {
    }

    public void closeProgress() {
    }

    public void toast(int id) {
        Toast.makeText(requireContext(), getString(id), Toast.LENGTH_SHORT).show();
    }

    public void toast(String msg) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
    }

    protected String getSpliceUrl(ZcpDevice device, String url) {
        return "http://" + device.getHost() + ":" + device.getPort() + url;
    }

    public void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing here ends the added subscriptions when the fragment leaves its activity, and
        // the container can still take new ones afterwards.
        mCompositeDisposable.clear();
    }
}
