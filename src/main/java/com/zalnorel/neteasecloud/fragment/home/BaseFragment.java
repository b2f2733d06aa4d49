/*
 * Base fragment that provides the connected device, short toasts, device URLs, Rx subscription
 * cleanup and add/remove navigation into fragment_container_inner. getDevice asks the host
 * activity first and falls back to the copy stored through SPUtil. Disposables given to
 * addDisposable live until onDetach. switchFragment uses the manager set through
 * setFragmentManager when there is one, otherwise the parent manager.
 */
package com.zalnorel.neteasecloud.fragment.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.base.OnlineBaseActivity;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.neteasecloud.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;

public class BaseFragment extends Fragment implements Serializable {

    /**
     * Holds every subscription passed to addDisposable; clear in onDetach disposes them but leaves
     * the container usable if the fragment is attached again.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private FragmentManager fragmentManager;


    /**
     * An exception from requireActivity when the fragment is not attached, or from the cast in the
     * final branch, is caught and leaves device null; a null result is then replaced by the device
     * read through the application context, which needs no attached activity.
     */
    public ZcpDevice getDevice() {
        ZcpDevice device = null;
        try {
            FragmentActivity activity = requireActivity();
            if (activity instanceof OnlineBaseActivity) {
                device = ((OnlineBaseActivity) requireActivity()).getDevice();
            } else {
                if (activity instanceof BaseActivity) {
                    device = ((BaseActivity) requireActivity()).getDevice();
                } else {
                    device =  ((BaseActivity) requireActivity()).getDevice();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (device == null) {
            Log.i("zxs", "getDevice: 从SP中提取的Device信息");
            device = SPUtil.getDevice(App.context);
        }

        return device;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
    public void openProgress(){

    }
    public void closeProgress(){

    }
    public void toast(int res) {
        Toast.makeText(requireContext(), getString(res), Toast.LENGTH_SHORT).show();
    }

    public void toast(String res) {
        Toast.makeText(requireContext(), res, Toast.LENGTH_SHORT).show();
    }

    protected String getSpliceUrl(ZcpDevice zcpDevice, String urlPath) {
        return "http://" + zcpDevice.getHost() + ":" + zcpDevice.getPort() + urlPath;
    }

    public void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCompositeDisposable.clear();
    }

    protected void remove() {
        // commitAllowingStateLoss lets the removal go through even after the host has saved its
        // state.
        getFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.right_out).remove(this).commitAllowingStateLoss();
    }

    /**
     * Adds f on top of the container's current content rather than replacing it, and commitNow
     * runs the transaction synchronously, so f exists when this returns.
     */
    protected void switchFragment(Fragment f) {
        if(fragmentManager!=null){
            fragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.right_in, R.anim.right_out)
                    .add(R.id.fragment_container_inner, f)
                    .commitNow();
        }else{
            getParentFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.right_in, R.anim.right_out)
                    .add(R.id.fragment_container_inner, f)
                    .commitNow();
        }

    }
    /**
     * Returns this so a new fragment can be configured inline, as in
     * switchFragment(x.setFragmentManager(m)).
     */
    public Fragment  setFragmentManager(FragmentManager manager){
        this.fragmentManager=manager;
        return this;
    }

    public FragmentManager getMFragmentManager() {
        return fragmentManager;
    }
}
