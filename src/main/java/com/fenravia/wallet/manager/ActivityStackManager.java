/*
 * Keeps one process-wide list of activities so that screens of one class, or all of them, can be
 * finished from anywhere. Finishing removes an activity from the list before calling finish on it.
 */
package com.fenravia.wallet.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, oldest first; BaseActivity adds and removes each one.
 */
public class ActivityStackManager {

    private static final ActivityStackManager instance = new ActivityStackManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivity(Activity activity) {
        activities.remove(activity);
        activity.finish();
    }

    /** Finishes every open screen of the given class. */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy because finishActivity removes from the list, which would otherwise
        // throw ConcurrentModificationException. The class must match exactly, so subclasses are
        // not finished.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) finishActivity(activity);
        }
    }

    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) finishActivity(activity);
    }
}
