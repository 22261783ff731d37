package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.yandex.promolib.YPLActivityBackgroundManager;

/**
 * Stand-in for the maker's old promo library (not in the tree): the activity callbacks of its
 * background manager. A pause marks the app paused and when; a resume after a pause marks it back
 * from the background; both go to the manager's listener.
 */
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final YPLActivityBackgroundManager manager;

    public LifecycleCallbacks(YPLActivityBackgroundManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        manager.mPauseState = true;
        manager.mLastPauseTime = System.currentTimeMillis();
        if (manager.mListener != null) {
            manager.mListener.onPause(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (manager.mPauseState) {
            manager.mAppFromBackground = true;
        }
        manager.mPauseState = false;
        if (manager.mListener != null) {
            manager.mListener.onResume(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
