package com.zalnorel.tuneinapi.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open TuneIn screens so that signing out can close them all at once. Screens are held
 * weakly: a destroyed one is dropped on the next call.
 */
public class TuneinActivityManager {
    private static volatile TuneinActivityManager instance;

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static TuneinActivityManager getInstance() {
        if (instance == null) {
            synchronized (TuneinActivityManager.class) {
                if (instance == null) {
                    instance = new TuneinActivityManager();
                }
            }
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        removeGone();
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void closeAllActivities() {
        for (WeakReference<Activity> reference : activities) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    private void removeGone() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity == null || activity.isDestroyed()) {
                activities.remove(i);
            }
        }
    }
}
