package com.jaydenxiao.common.baseapp;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the jaydenxiao common library's AppManager: the stack of live activities
 * (filled by BaseActivity), so that screens can close others by class.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** 结束该类的全部Activity */
    public synchronized void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    /** 回到最后一个cls页面：结束压在它上面的全部Activity */
    public synchronized void finishNoHomeActivity(Class<?> cls) {
        for (int i = activities.size() - 1; i >= 0 && !activities.get(i).getClass().equals(cls); i--) {
            finish(activities.get(i));
        }
    }

    private void finish(Activity activity) {
        activities.remove(activity);
        activity.finish();
    }
}
