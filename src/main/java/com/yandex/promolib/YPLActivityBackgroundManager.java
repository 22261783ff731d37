package com.yandex.promolib;

import android.app.Activity;
import android.app.Application;

import unnamed.LifecycleCallbacks;

/**
 * background manager for activities
 */
public final class YPLActivityBackgroundManager {

    private static final long PAUSE_TIME_THRESHOLD = 1000; // msec

    private static final String TAG = YPLActivityBackgroundManager.class.getSimpleName();

    private Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks;

    public ActivityListener mListener;
    public long mLastPauseTime;
    public boolean mPauseState;
    public boolean mAppFromBackground;

    /**
     * Activity listener
     */
    @SuppressWarnings("InterfaceNeverImplemented")
    public interface ActivityListener {
        /**
         * Called when an activity is paused
         * @param activity paused activity
         */
        void onPause(final Activity activity);
        /**
         * Called when an activity is resumed
         * @param activity resumed activity
         */
        void onResume(final Activity activity);
    }

    /**
     * Starts as if the app were paused in the background. The last pause is placed 2,000,000 ms
     * (about 33 minutes) back, far beyond PAUSE_TIME_THRESHOLD. Each instance registers its own
     * lifecycle callbacks.
     */
    public YPLActivityBackgroundManager(final Application application) {
        mLastPauseTime = System.currentTimeMillis() - 2000000L;
        mPauseState = true;
        mAppFromBackground = true;
        mActivityLifecycleCallbacks = new LifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
    }

    /**
     * @return true if the application came from background
     */
    public boolean isAppFromBackground() {
        return mAppFromBackground;
    }

    public boolean isPauseState() {
        return mPauseState;
    }

    public void resetAppFromBackground() {
        mAppFromBackground = false;
    }

    /**
     * Zero is the epoch, so the last pause looks arbitrarily long ago.
     */
    public void resetPauseTime() {
        mLastPauseTime = 0L;
    }

    /**
     * A null listener is stored as given.
     */
    public void setListener(final ActivityListener listener) {
        mListener = listener;
    }
}
