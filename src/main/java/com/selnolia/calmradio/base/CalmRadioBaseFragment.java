/*
 * Base fragment that registers itself on the default EventBus while attached, from onAttach until
 * onDetach, and offers layout helpers and fragment operations to subclasses. The empty onEvent
 * subscriber gives EventBus a subscribing method on this class even when a subclass declares none.
 * Fragments are added into fragment_container_inner with slide animations, and are removed one at
 * a time or all together.
 */
package com.selnolia.calmradio.base;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.calmradio.R;
import com.selnolia.calmradio.bean.CalmRadioEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CalmRadioBaseFragment extends Fragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    public int getItemWidth(RecyclerView recyclerView, int spanCount) {
        // Falls back to the display width when the RecyclerView has not been measured yet, for
        // example 1200 px over 3 spans gives 400.
        int width = recyclerView.getMeasuredWidth();
        if (width == 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            width = metrics.widthPixels;
        }
        return width / spanCount;
    }

    public boolean isPad() {
        try {
            return OrientationUtil.getPhoneSize(requireActivity()) > 7;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isPortrait() {
        try {
            int ori = requireActivity().getResources().getConfiguration().orientation;//获取屏幕方向
            if (ori == Configuration.ORIENTATION_LANDSCAPE) {//横屏
                return false;
            } else if (ori == Configuration.ORIENTATION_PORTRAIT) {//竖屏
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for an undefined orientation or after an exception, both of which count as not
        // portrait.
        return false;
    }

    @Subscribe
    public void onEvent(CalmRadioEvent event) {
    }

    protected void remove() {
        // Only an exit animation is set, and commitAllowingStateLoss lets the removal go through
        // even after the activity state has been saved.
        getFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.right_out).remove(this).commitAllowingStateLoss();
    }

    protected void clearFragment() {
        try {
            // Takes the fragments from the parent manager and removes each added one in its own
            // transaction; an exception is printed and ends the loop.
            getParentFragmentManager().getFragments().forEach(fragment -> {
                if (fragment.isAdded()) {
                    getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void switchFragment(Fragment fragment) {
        // commitNow runs the add synchronously, so the fragment is attached when this method
        // returns; it is added on top of the container's current content rather than replacing it.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.right_in, R.anim.right_out)
                .add(R.id.fragment_container_inner, fragment)
                .commitNow();
    }
}
