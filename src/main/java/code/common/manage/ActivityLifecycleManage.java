/*
 * Tracks every activity's lifecycle to keep a list of live activities and a count of
 * started-but-not-stopped ones, from which it derives whether the app is in the foreground. Each
 * framework callback is forwarded to every registered LifeCycleListeners. When the count rises
 * from zero or falls back to zero, FrontAndBackPlatformListeners also hear about the switch to
 * foreground or background. Exceptions thrown by any listener are swallowed, so one failing
 * listener never stops the rest or the bookkeeping. The single shared instance is created lazily
 * on the first getInstance call.
 */
package code.common.manage;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Activity生命周期及前后台切换管理
 */
public class ActivityLifecycleManage
        implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = ActivityLifecycleManage.class.getName();

    private static ActivityLifecycleManage instance;//单例
    private boolean foreground = false;
    /**
     * Number of activities started and not yet stopped; zero means nothing is visible, and it is
     * clamped so it never stays negative.
     */
    private int count = 0;//Activity个数
    /**
     * Copy-on-write lists iterate over a snapshot, so a listener may add or remove listeners while
     * a dispatch loop is running without a ConcurrentModificationException.
     */
    private List<LifeCycleListeners> lifeCycleListeners = new CopyOnWriteArrayList<>();//生命周期的监听对象集合
    private List<FrontAndBackPlatformListeners> frontAndBackPlatformListeners = new CopyOnWriteArrayList<>();//前后台切换的监听对象集合
    /**
     * Activities that have been created and not yet destroyed, in creation order.
     */
    public List<Activity> activities = new ArrayList<Activity>();//存储所有的活动页面

    private ActivityLifecycleManage() {
    }

    /**
     * @return 单例
     */
    public static ActivityLifecycleManage getInstance() {
        if (instance == null) instance = new ActivityLifecycleManage();
        return instance;
    }

    /**
     * 关闭所有Activity
     */
    public void finishAll() {
        for (Activity activity : activities) {
            // Skipping activities already finishing avoids a second finish call; removal from the
            // list happens later, in onActivityDestroyed.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * @return 是否处于前台
     */
    public boolean isForeground() {
        return foreground;
    }

    /**
     * @return 是否处于后台
     */
    public boolean isBackground() {
        return !foreground;
    }

    /**
     * 添加监听
     *
     * @param frontAndBackPlatformListener 前后台切换监听
     */
    public void addListener(FrontAndBackPlatformListeners frontAndBackPlatformListener) {
        frontAndBackPlatformListeners.add(frontAndBackPlatformListener);
    }

    /**
     * 移除监听
     *
     * @param listener 前后台切换监听
     */
    public void removeListener(FrontAndBackPlatformListeners listener) {
        frontAndBackPlatformListeners.remove(listener);
    }

    /**
     * 添加监听
     *
     * @param lifeCycleListener 生命周期监听
     */
    public void addListener(LifeCycleListeners lifeCycleListener) {
        lifeCycleListeners.add(lifeCycleListener);
    }

    /**
     * 移除监听
     *
     * @param listener 生命周期监听
     */
    public void removeListener(LifeCycleListeners listener) {
        lifeCycleListeners.remove(listener);
    }

    /**
     * 添加活动页面
     *
     * @param activity 活动Activity
     */
    private void addActivity(Activity activity) {
        activities.add(activity);
    }

    private void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Listeners run before the activity is added, so during onCreated the new activity is not
        // yet in the activities list.
        for (LifeCycleListeners listener : lifeCycleListeners) {
            try {
                listener.onCreated(activity);
            } catch (Exception e) {
            }
        }
        addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The foreground flag turns true on any start; only the transition from a zero count
        // notifies the foreground listeners.
        foreground = true;
        // Example: A starts (0 to 1, foreground fired), B starts (1 to 2, nothing fired), A stops
        // (2 to 1), B stops (1 to 0, background fired).
        if (count <= 0) {
            // A count pushed below zero by an unmatched stop is reset here, so the next start is
            // still seen as the first.
            if (count < 0) count = 0;
            for (FrontAndBackPlatformListeners listener : frontAndBackPlatformListeners) {
                try {
                    listener.onBecameForeground(activity);
                } catch (Exception e) {
                }
            }
        }
        // The count rises only after the foreground listeners have run, and lifecycle listeners
        // get onStarted last.
        count++;
        for (LifeCycleListeners listener : lifeCycleListeners) {
            try {
                listener.onStarted(activity);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (LifeCycleListeners listener : lifeCycleListeners) {
            try {
                listener.onResumed(activity);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (LifeCycleListeners listener : lifeCycleListeners) {
            try {
                listener.onPaused(activity);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Decrementing first means the last visible activity's stop brings the count to zero and
        // triggers the background switch.
        count--;
        if (count <= 0) {
            if (count < 0) count = 0;
            foreground = false;
            for (FrontAndBackPlatformListeners listener : frontAndBackPlatformListeners) {
                try {
                    listener.onBecameBackground(activity);
                } catch (Exception e) {
                }
            }
        }
        // Lifecycle listeners get onStopped after any background notification for the same
        // activity.
        for (LifeCycleListeners listener : lifeCycleListeners) {
            try {
                listener.onStopped(activity);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (LifeCycleListeners listener : lifeCycleListeners) {
            try {
                listener.onSaveInstanceState(activity, outState);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Listeners still find the activity in the activities list during onDestroyed; it is
        // removed only afterwards.
        for (LifeCycleListeners listener : lifeCycleListeners) {
            try {
                listener.onDestroyed(activity);
            } catch (Exception e) {
            }
        }
        removeActivity(activity);
    }

    /**
     * Per-activity callbacks mirroring the framework's lifecycle, fired for every activity.
     */
    public interface LifeCycleListeners {
        void onCreated(Activity targetActivity);

        void onStarted(Activity targetActivity);

        void onResumed(Activity targetActivity);

        void onPaused(Activity targetActivity);

        void onStopped(Activity targetActivity);

        void onSaveInstanceState(Activity targetActivity, Bundle outState);

        void onDestroyed(Activity targetActivity);
    }

    /**
     * Fired once when the first activity starts from a zero count and once when the count drops
     * back to zero.
     */
    public interface FrontAndBackPlatformListeners {

        void onBecameForeground(Activity targetActivity);

        void onBecameBackground(Activity targetActivity);

    }
}
