package com.yandex.maps.push;

public final class PushSupportManager {
    private static boolean initialized_ = false;
    private static String apiKey_ = null;

    /** @nodoc */
    public static synchronized void setApiKey(final String apiKey) {
        // The key is only stored here. It reaches the PushSupport instance when initialize runs,
        // so call this first. A later call does not update the instance.
        apiKey_ = apiKey;
    }

    /**
     * The method is intended to be called by the host application.
     * @param context Application context.
     */
    public static void initialize(android.content.Context context) {
        com.yandex.runtime.Runtime.init(context);
        // This passes the stored key, which is null if setApiKey was never called.
        PushSupportManager.getInstance().setApiKey(apiKey_);
        initialized_ = true;
    }

    /**
     * @nodoc
     * @return Instance of [PushSupport](PushSupport) class.
     */
    public static native PushSupport getInstance();

    /**
     * Get string representation of library version
     */
    public static native String getVersion();

}
