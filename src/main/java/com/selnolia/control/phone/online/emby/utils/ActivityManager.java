package com.selnolia.control.phone.online.emby.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Remembers the Emby/Jellyfin screens that are open, so that a logout or a new login can close
 * them all at once. Screens are held weakly and dropped once gone.
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity held = iterator.next().get();
            if (held == null || held == activity || held.isFinishing()) {
                iterator.remove();
            }
        }
        activities.add(new WeakReference<>(activity));
    }

    /**
     * Finishes every remembered screen that is still open and forgets them all.
     */
    public synchronized void closeAllActivities() {
        for (WeakReference<Activity> reference : activities) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
