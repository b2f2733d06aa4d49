/*
 * Base fragment for the module's screens. It stays registered with EventBus from attach to detach,
 * finds the current device from the host activity or from saved preferences, and manages child
 * screens in the fragment_container_inner area. switchFragment and switchNewFragment add or
 * replace screens there. remove takes the current screen off and hides the
 * fragment_container_inside area once at most one Netease screen is counted. A back-key listener
 * set in onResume calls remove for any screen whose class name does not match a home tab, and an
 * injected FragmentManager, when set, is used in place of the default one.
 */
package com.zalnorel.neteasecloud.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.base.OnlineBaseActivity;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NeteaseBaseFragment extends Fragment {

    private int mWidth;
    /**
     * Optional manager set through setFragmentManager; remove fills it lazily from
     * getFragmentManager, and the switch methods fall back to another manager while it is still
     * null.
     */
    private FragmentManager fragmentManager;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Paired with the unregister in onDetach so events reach the fragment only while it is
        // attached; EventBus rejects a class with no @Subscribe method, which onEvent below
        // supplies.
        EventBus.getDefault().register(this);
    }

    /**
     * Asks the host activity first; when that yields null or throws (requireActivity throws if the
     * fragment is not attached), the device saved in preferences is read through SPUtil instead.
     */
    public ZcpDevice getDevice() {
        ZcpDevice device = null;
        try {
            Context context = requireActivity();
            if(context instanceof OnlineBaseActivity){
                device = ((OnlineBaseActivity) requireActivity()).getDevice();
            }else if(context instanceof BaseActivity){
                device = ((BaseActivity) requireActivity()).getDevice();
            }else {
                device = ((BaseActivity) requireActivity()).getDevice();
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWidth = (getView().getWidth());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is set again on every resume. It acts on the back key's release, not its
        // press, and only when OrientationUtil reports false; home tabs return false so the key
        // event goes on to the activity.
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && !OrientationUtil.getOrientation()) {
                if (!isHomeFragment()){
                    remove();
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Empty here; subclasses override it to react to NeteaseEvent posts.
     */
    @Subscribe
    public void onEvent(NeteaseEvent event) {

    }

    protected void showToast(int id) {
        ToastUtil.showToast(getContext(), getString(id));
    }

    protected void showToast(String text) {
        ToastUtil.showToast(getContext(), text);
    }

    /**
     * Removes this fragment with no enter animation and the right_out exit animation;
     * commitAllowingStateLoss lets the removal go ahead even after the host has saved its state.
     */
    protected  void remove(){
        if (fragmentManager == null){
            fragmentManager = getFragmentManager();
        }
        if (fragmentManager != null){
            fragmentManager.beginTransaction()
                    .setCustomAnimations(
                            0,
                            R.anim.right_out
                    )
                    .remove(this)
                    .commitAllowingStateLoss();

            // The commit above is scheduled rather than run at once, so the list read next can
            // still include this fragment. The inside container is hidden when at most one
            // fragment whose class name contains Netease is counted; for example, a list holding
            // one host fragment and this Netease screen counts 1, so the container is hidden.
            if (requireActivity().findViewById(R.id.fragment_container_inside)!=null) {
                List<Fragment> list = fragmentManager.getFragments();
                if (list.size() > 1) {
                    AtomicInteger number = new AtomicInteger();
                    // Below Android N the counter is never incremented and stays 0, so whenever
                    // this branch runs the container is hidden.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        list.forEach(fragment -> {
                            String fragmentClassName = fragment.getClass().getName();
                            if (fragmentClassName.contains("Netease")) {
                                number.getAndIncrement();
                            }
                        });
                    }
                    if (number.get() <= 1) {
                        requireActivity().findViewById(R.id.fragment_container_inside).setVisibility(View.GONE);
                    }
                }else {
                    requireActivity().findViewById(R.id.fragment_container_inside).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Adds the fragment over the current one without removing it. For the single host activity
     * named below it goes through the parent manager, commits asynchronously and shows the inside
     * container; elsewhere commitNow runs the add at once. Any exception is printed and its
     * message shown as a toast.
     */
    public void switchFragment(Fragment fragment){
        try {
            String className = requireActivity().getClass().getName();
            if (className.equals("com.selnolia.control.phone.module.music.activity.MusicPlayingActivity")){
                getParentFragmentManager()
                        .beginTransaction()
                        .add(R.id.fragment_container_inner,fragment)
                        .commit();
                requireActivity().findViewById(R.id.fragment_container_inside).setVisibility(View.VISIBLE);
            }else {
                if (fragmentManager != null) {
                    fragmentManager.beginTransaction()
                            .add(R.id.fragment_container_inner, fragment)
                            .commitNow();
                } else {
                    getFragmentManager().beginTransaction()
                                    .add(R.id.fragment_container_inner, fragment)
                                    .commitNow();
                }
            }
        }catch (Exception exception){
            exception.printStackTrace();
            showToast(exception.getMessage());
        }
    }

    public void switchNewFragment(Fragment fragment){
        // Clears back-stack entries down to and including the one named music_control_tag before
        // the inner container's content is replaced, with the right_in and left_out animations.
        getParentFragmentManager().popBackStack("music_control_tag", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (fragmentManager != null) {
            fragmentManager.beginTransaction()
                    .setCustomAnimations(
                            R.anim.right_in,
                            R.anim.left_out
                    )
                    .replace(R.id.fragment_container_inner,fragment)
                    .commit();
        }else {
            getParentFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(
                            R.anim.right_in,
                            R.anim.left_out
                    )
                    .replace(R.id.fragment_container_inner,fragment)
                    .commit();
        }
    }

    public FragmentManager getMFragmentManager() {
        return fragmentManager;
    }

    /**
     * Returns this so a fragment can be created and given a manager in one expression, such as
     * passing new-fragment.setFragmentManager(fm) straight into switchNewFragment.
     */
    public Fragment setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /**
     * Matches by substring of the runtime class name, so any class whose name contains one of
     * these five strings counts as a home tab and is never removed by the back key.
     */
    private boolean isHomeFragment() {
        return getClass().getName().contains("HomeDiscoverFragment") ||
                getClass().getName().contains("HomePlaylistFragment") ||
                getClass().getName().contains("HomeTopListFragment") ||
                getClass().getName().contains("HomePodcastFragment") ||
                getClass().getName().contains("HomeUserFragment");
    }
}
