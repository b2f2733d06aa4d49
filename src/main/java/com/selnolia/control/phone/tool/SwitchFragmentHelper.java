/*
 * Keeps fragments, their tags and argument bundles under shared integer keys, and switches which
 * one is visible in a container. A fragment is added on first use and shown on later uses, while
 * the others are hidden. Every display path (showFragment, backFragment, replaceFragment) ends in
 * switchFragment. init creates two process-wide instances over one FragmentManager, and the static
 * showFragment and lastFragment are shared by both. Fragments tagged "music_control_tag", "module"
 * or "device" are never hidden by a switch.
 */
package com.selnolia.control.phone.tool;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selnolia.control.phone.R;

import java.util.HashMap;
import java.util.Map;

public class SwitchFragmentHelper {
    public static SwitchFragmentHelper helperInstance;
    public static SwitchFragmentHelper cloudInstance;
    public static Fragment lastFragment;
    /**
     * The three maps share keys: addFragment and removeFragment touch all three, and one key
     * stands for one registration.
     */
    private Map<Integer, Fragment> fragmentHash = new HashMap<>();
    private Map<Integer,String> tagHash = new HashMap<>();
    private Map<String,String> tagStHash = new HashMap<>();
    private Map<Integer,Bundle> bundleHash = new HashMap<>();
    private FragmentManager fragmentManager;
    private static Fragment showFragment;
    public SwitchFragmentHelper(FragmentManager manager) {
        this.fragmentManager = manager;
    }


    /**
     * Only the first call creates the instances. Later calls with another manager are ignored, and
     * both helpers keep the first manager.
     */
    public static void init(FragmentManager manager) {
        if (helperInstance == null) {
            synchronized (SwitchFragmentHelper.class) {
                if (helperInstance == null) {
                    helperInstance = new SwitchFragmentHelper(manager);
                }
            }
        }
        if (cloudInstance == null) {
            synchronized (SwitchFragmentHelper.class) {
                if (cloudInstance == null) {
                    cloudInstance = new SwitchFragmentHelper(manager);
                }
            }
        }
    }

    public void addFragment(Fragment fragment,Bundle bundle) {
        // Each map is keyed by its own current size, so three adds give keys 0, 1 and 2. The
        // bundle must not be null. Its "type" string, or else the fragment's class name, becomes
        // the tag used to find the fragment in the manager.
        fragmentHash.put(fragmentHash.size(), fragment);
        String str = bundle.getString("type");
        if (str == null) str = fragment.getClass().getName();
        tagHash.put(tagHash.size(),str);
        bundleHash.put(bundleHash.size(),bundle);
    }

    /**
     * The key the fragment was added under, or null when it was never added.
     */
    private Integer getKey(Fragment fragment){
        for (Map.Entry<Integer, Fragment> entry : fragmentHash.entrySet()) {
            if (entry.getValue() == fragment) return entry.getKey();
        }
        return null;
    }

    public void replaceFragment(Fragment fragment,String str){
        // Map.forEach needs API 24, so on older releases nothing is replaced.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Entries whose bundle has no "type" string are skipped. Each entry whose type matches
            // gets the new fragment and is switched to immediately.
            bundleHash.forEach((key, value) -> {
                if (str != null && str.equals(value.getString("type"))){
                    // The old fragment is removed synchronously so that switchFragment no longer
                    // finds the tag and takes its add branch for the new fragment.
                    Fragment oldFragment = fragmentManager.findFragmentByTag(tagHash.get(key));
                    if (oldFragment != null && oldFragment != fragment)
                        fragmentManager.beginTransaction().remove(oldFragment).commitNowAllowingStateLoss();
                    fragmentHash.put(key, fragment);
                    switchFragment(key,-1);
                }
            });
        }
    }

    public void removeFragment(Fragment fragment){
        // An unregistered fragment yields a null key, and removing null from each map changes
        // nothing.
        Integer key = getKey(fragment);
        fragmentHash.remove(key);
        tagHash.remove(key);
        bundleHash.remove(key);
    }

    public void showFragment(){
        // This is the most recently added key. With no fragments it is -1, which finds nothing and
        // returns early.
        switchFragment(fragmentHash.size()-1,-1);
    }

    public void backFragment(){
        Integer key = getKey(lastFragment);
        // Falls back to key 0 when lastFragment is null or not registered.
        switchFragment(key == null ? 0 : key,-1);
    }

    public void switchFragment(int key,int id){
      if (id==-1)  id =  R.id.fragment_container;
        String tag = tagHash.get(key);
        Fragment lastShowFragment = fragmentManager.findFragmentByTag(tag);
        Fragment addFragment = fragmentHash.get(key);
        if (addFragment==null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        try {
            if (lastShowFragment==null){
                //fragment尚未添加
                if(fragmentManager.getFragments().size()>0){
                    for (Fragment fragment : fragmentManager.getFragments()) {
                        //隐藏除音乐控制、module、device外的所有fragment
                        if (!"music_control_tag".equals(fragment.getTag())&&!"module".equals(fragment.getTag())
                                &&!"device".equals(fragment.getTag())) {
                            transaction.hide(fragment);
                        }
                    }
                }

                try {
                    if (bundleHash!=null && bundleHash.get(key)!=null) {
                        addFragment.setArguments(bundleHash.get(key));
                        transaction.add(id, addFragment, tag);
                        showFragment=addFragment;
                    }else {
                        addFragment.setArguments(new Bundle());
                        // Without a stored bundle, a new instance is built through the public
                        // no-argument constructor and added in place of the registered one. A
                        // class lacking that constructor lands in the catch and adds nothing.
                        addFragment=addFragment.getClass().getConstructor().newInstance();
                        transaction.add(id, addFragment, tag);
                        showFragment=addFragment;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                //已添加过此fragment
                for (Fragment fragment : fragmentManager.getFragments()) {
                    if (lastShowFragment.equals(fragment)) {
                        transaction.show(fragment);
                        showFragment=fragment;
                        continue;
                    }
                    if (!"music_control_tag".equals(fragment.getTag())&&!"module".equals(fragment.getTag())
                            &&!"device".equals(fragment.getTag())) {
                        transaction.hide(fragment);
                    }
                }
            }
            // commit only schedules the transaction, so the change is not yet applied when this
            // method returns.
            transaction.commit();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void destroy(){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Removes every registered fragment but leaves the maps filled;
                // commitAllowingStateLoss permits this after state is saved.
                fragmentHash.forEach((key, value) -> {
                    if (fragmentManager != null)
                        fragmentManager.beginTransaction().remove(value).commitAllowingStateLoss();
                });
            }
            showFragment=null;
            lastFragment=null;
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public static Fragment getShowFragment(){
        return showFragment;
    }

}
