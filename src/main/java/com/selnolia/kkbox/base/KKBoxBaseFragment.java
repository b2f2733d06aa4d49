/*
 * Fragment base that sends play commands and stacks child fragments into an inner container,
 * passing one FragmentManager down to them. The parent sets mFragmentmanager through
 * setmFragmentmanager; otherwise switchFragment takes the host activity's support manager the
 * first time it runs without one. Each fragment it adds receives the same manager, so nested
 * switches keep adding to one stack. mContext, captured in onAttach, is used only to show the
 * play-failure toast.
 */
package com.selnolia.kkbox.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.selnolia.kkbox.R;
import com.selnolia.kkboxapi.api.KKBoxDeviceApi;
import com.selnolia.kkboxapi.bean.BoxDeviceBase;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KKBoxBaseFragment extends Fragment {
    protected FragmentManager mFragmentmanager;

    /**
     * onDetach does not clear this, so a play reply that arrives after detaching still shows its
     * toast.
     */
    private Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach( @NonNull Context context) {
        super.onAttach(context);
        mContext = context;


    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    //播放
    public void playMusic(int type,String id,boolean appened,boolean shuffle,String time){
        // requireContext throws IllegalStateException if the fragment is not attached when
        // playMusic is called.
        KKBoxDeviceApi.getInstance(requireContext()).playKKBoxMusic(type,id,appened,shuffle,time).enqueue(new Callback<BoxDeviceBase>() {
            @Override
            public void onResponse(Call<BoxDeviceBase> call, Response<BoxDeviceBase> response) {
                if (!response.isSuccessful()) {
                    showPlayFailed();
                }
            }

            @Override
            public void onFailure(Call<BoxDeviceBase> call, Throwable throwable) {
                showPlayFailed();
            }
        });
    }

    private void showPlayFailed() {
        if (mContext != null) {
            // Uses the application context, which stays valid even if the host activity has been
            // destroyed.
            Toast.makeText(mContext.getApplicationContext(), R.string.operate_fail, Toast.LENGTH_SHORT).show();
        }
    }


    public void setmFragmentmanager(FragmentManager manager){
        mFragmentmanager = manager;
    }

    public void switchFragment(Fragment fragment){
        // The activity's manager is taken only when none was set, and it is then kept for later
        // calls.
        if(mFragmentmanager == null)
            mFragmentmanager = requireActivity().getSupportFragmentManager();

        // Two classes share the name KKBoxBaseFragment: the pad one receives the manager through
        // setFm, and this one through setmFragmentmanager.
        if (fragment instanceof com.selnolia.kkbox.fragment.pad.KKBoxBaseFragment) {
            ((com.selnolia.kkbox.fragment.pad.KKBoxBaseFragment) fragment).setFm(mFragmentmanager);
        }

        if (fragment instanceof KKBoxBaseFragment) {
            ((KKBoxBaseFragment) fragment).setmFragmentmanager(mFragmentmanager);
        }

        // add, not replace, so earlier fragments stay in fragment_container_inner beneath the new
        // one; commit runs the transaction asynchronously.
        FragmentTransaction transaction = mFragmentmanager.beginTransaction();
        transaction.add(R.id.fragment_container_inner, fragment);
        transaction.commit();
    }

    /**
     * Hides fragment_container_inside when the manager holds at most one fragment, or when at most
     * two of them are OnlineBaseFragment. For example, 3 fragments with 2 online ones hide it, and
     * 3 online ones keep it.
     */
    private void removeInPlay(){
        View FrameLayout=requireActivity().findViewById(R.id.fragment_container_inside);
        if(FrameLayout!=null){
            if(mFragmentmanager != null){
                List<Fragment> fragments=mFragmentmanager.getFragments();
                if(fragments.size()>1){
                    AtomicInteger beFragmentCount= new AtomicInteger();
                    // forEach needs API 24; below that the count stays 0, so with more than one
                    // fragment the container is always hidden.
                    if(Build.VERSION.SDK_INT>=24){
                        fragments.forEach(s->{
                            if(s instanceof OnlineBaseFragment){
                                beFragmentCount.getAndIncrement();
                            }                        });
                    }
                    if(beFragmentCount.get()<=2){
                        requireActivity().findViewById(R.id.fragment_container_inside).setVisibility(View.GONE);
                    }
                }else {
                    requireActivity().findViewById(R.id.fragment_container_inside).setVisibility(View.GONE);
                }
            }
        }
    }

}
