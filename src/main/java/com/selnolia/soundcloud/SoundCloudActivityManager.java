/*
 * Tracks live BaseActivity instances in a list held by a lazily created shared instance.
 * Activities can then be checked for by class, finished by class, or all finished at once. Callers
 * add and remove entries themselves, and the list keeps each activity referenced until it is
 * removed.
 */
package com.selnolia.soundcloud;

import android.app.Activity;

import com.zalnorel.mylibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SoundCloudActivityManager {
    private static SoundCloudActivityManager manager;
    private List<BaseActivity> activityList;

    public static SoundCloudActivityManager getInstance(){
        if(manager==null){
            manager=new SoundCloudActivityManager();
        }
        return manager;

    }

    public SoundCloudActivityManager(){
        activityList=new ArrayList<>();

    }

    public void addActivity(BaseActivity baseActivity){
        activityList.add(baseActivity);

    }

    public void removeActivity(BaseActivity baseActivity){
        activityList.remove(baseActivity);

    }

    public boolean containsActivity(final Class<? extends BaseActivity> baseActivity){
        for(Activity activity:activityList){
            // Compares exact classes, so an instance of a subclass of the given class does not
            // match.
            if(activity.getClass().equals(baseActivity)){
                return true;
            }
        }
        return false;

    }

    public void removeActivity(final Class<? extends BaseActivity> baseActivity){
        BaseActivity activity=null;
        // The loop continues past a match, so when several instances share the class, only the
        // last one added is finished and removed.
        for(BaseActivity temp:activityList){
            if(temp.getClass().equals(baseActivity)){
                activity=temp;
            }
        }

        if(activity!=null){
            activity.finish();
            activityList.remove(activity);
        }

    }

    public void closeAllActivities(){
        // Every tracked activity is finished before the list is emptied.
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();

    }

}
