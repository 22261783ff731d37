package com.yandex.mrc.pedestrian;

import android.content.Context;

/**
 * MRC factory class.
 *
 */
public final class MRCFactory {
    /**
     * @param context
     *            context for the runtime
     */
    public static void initialize(Context context) {
        com.yandex.runtime.Runtime.init(context);
    }

    /**
     * Sets the API key for both MRC engines.
     */
    public static void setApiKey(String key) {
        // The same key is passed to both engines. Each getter is native, so both instances exist
        // after this call.
        getInstance().setApiKey(key);
        getPanoramicInstance().setApiKey(key);
    }

    /**
     * Get MRC engine
     */
    public static native PedestrianMRC getInstance();

    /**
     * Get collecting panoramas MRC engine
     */
    public static native PedestrianMRC getPanoramicInstance();
}
