package com.yandex.promolib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.yandex.promolib.impl.ConfigInitializer;

import unnamed.PromolibraryTracker;
import unnamed.YPLImpl;

/**
 * {@link YPLAdPromoter} is the main YPL class. To get {@link YPLAdPromoter} instance call method {@link #getInstance(Context)}.
 */
public final class YPLAdPromoter {

    private static final String TAG = YPLAdPromoter.class.getSimpleName();

    /**
     * Assigned only inside synchronized methods. Volatile makes the reference visible to
     * unsynchronized readers.
     */
    private static volatile YPLAdPromoter sInstance = null;

    private YPLImpl mYPLImpl;

    /**
     * @return Current promolib configuration {@link YPLConfiguration}
     */
    public static YPLConfiguration getCurrentConfiguration() {
        return YPLImpl.currentConfiguration;
    }

    /**
     * Returns the initialized instance.
     * @param context May be {@code application} context
     * @return {@link YPLAdPromoter} instance
     */
    public static synchronized YPLAdPromoter getInstance(final Context context) {
        // The context is not used. This fails until initialize has run.
        if (sInstance == null) {
            throw new IllegalStateException("YPLAdPromoter was not initialized! Please, initialize it in your Application.onCreate()");
        }
        return sInstance;
    }

    /**
     * Initialize {@link YPLAdPromoter}.
     * @param application Application context
     * @param ypl initialize and attach YPLConfig to YPLAdPromoter
     * @return instance of YPLAdPromoter
     */
    public static synchronized YPLAdPromoter initialize(final Application application, final YPLConfig ypl) {
        // Only the first call creates the instance and applies its configuration. Later calls
        // ignore their YPLConfig and return the existing instance.
        if (sInstance == null) {
            // The instance is published before the configuration is applied. If tuneByConfig
            // throws, later calls return an instance whose configuration was never applied.
            sInstance = new YPLAdPromoter(application, ypl);
            tuneByConfig(ypl.yplConfiguration);
        }
        return YPLAdPromoter.getInstance(application);
    }

    /**
     * Is Initialized?
     * @return true, if promolib was initialized.
     */
    public static synchronized boolean isInitialized() {
        return sInstance != null;
    }

    /**
     * Generate new default {@link YPLConfiguration}.
     * @param context application or activity Context
     * @return Provide {@link YPLConfiguration} for further configuration looks like expression
     * <core>YPLConfiguration configuration = newConfig(this);</core>
     */
    public static YPLConfiguration newConfig(final Context context) {
        // Each call builds a fresh configuration filled with defaults for this context.
        final YPLConfiguration yplConfiguration = new YPLConfiguration();
        ConfigInitializer.fillConfiguration(yplConfiguration, context);
        return yplConfiguration;
    }

    /**
     * Apply configuration
     */
    public static void tuneByConfig(YPLConfiguration yplConfiguration) {
        // A null configuration leaves the current one unchanged.
        if (yplConfiguration != null) {
            YPLImpl.applyConfiguration(yplConfiguration);
        }
    }

    /**
     * Activates promo content for the given {@link Activity}.
     * @param activity current activity
     */
    public final void activateContent(final Activity activity) {
        mYPLImpl.activateContent(activity);
    }

    /**
     * The same as {@link #activateContent(Activity)} but with a {@link YPLBannerListener}
     * @param activity {@link android.app.Activity}
     * @param bannerListener {@link com.yandex.promolib.YPLBannerListener}
     */
    public void activateContent(final Activity activity, final YPLBannerListener bannerListener) {
        mYPLImpl.activateContent(activity, bannerListener);
    }

    /**
     * Deactivates promo content for the given {@link Activity}.
     * @param activity current activity
     */
    public final void deactivateContent(final Activity activity) {
        mYPLImpl.deactivateContent(activity);
    }


    /**
     * @return {@link PromolibraryTracker}
     */
    public final PromolibraryTracker getPromolibraryTracker() {
        return mYPLImpl.getPromolibraryTracker();
    }

    /**
     * Rolls the time left before the next banner back to the past.
     */
    public final void rollBackTimeLeftToThePast() {
        mYPLImpl.rollBackTimeLeftToThePast();
    }


    private YPLAdPromoter(final Application application, final YPLConfig ypl) {
        mYPLImpl = new YPLImpl(application, ypl);
    }
}
