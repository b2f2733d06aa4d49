package com.selnolia.control.phone.tool;

import com.selnolia.control.phone.module.setting.base.ObserveInerface;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open setting screens that reload when a value they show was changed on another
 * screen.
 */
public class ActivityObserveManager {

    private static final ActivityObserveManager instance = new ActivityObserveManager();
    private final List<ObserveInerface> observes = new ArrayList<>();

    public static ActivityObserveManager getInstance() {
        return instance;
    }

    public void addObserve(ObserveInerface observe) {
        if (!observes.contains(observe)) {
            observes.add(observe);
        }
    }

    public void removeObserve(ObserveInerface observe) {
        observes.remove(observe);
    }

    public void clearObserve() {
        observes.clear();
    }

    /**
     * Asks every registered screen of the given class name to reload its data.
     */
    public void notifyRefreshSpecialPage(String className) {
        for (ObserveInerface observe : new ArrayList<>(observes)) {
            if (observe.getClass().getName().equals(className)) {
                observe.refreshData();
            }
        }
    }
}
