package com.yandex.datasync;

import android.content.Context;

/** Entry point in Yandex.Datasync SDK. */
public final class DatabaseManagerFactory {
    private static boolean initialized_ = false;
    private static String apiKey_;

    /**
     * Initializes the runtime and passes the previously set API key to the database manager.
     * <p>
     * Use {@link #setApiKey} before calling this method.</p>
     * 
     * @param context Context of this application.
     */
    public static void initialize(Context context) {
        // The runtime is initialized before getInstance is called, and only then is the stored key
        // handed to the manager.
        com.yandex.runtime.Runtime.init(context);
        // apiKey_ is null here if setApiKey was never called. A key set after this call is not
        // forwarded by this method.
        getInstance().setApiKey(apiKey_);
        initialized_ = true;
    }

    /**
     * Stores the API key that {@link #initialize(Context)} passes to the database manager.
     * 
     * @param key API key.
     */
    synchronized public static void setApiKey(String key) {
        apiKey_ = key;
    }

    /**
     * Returns the current Yandex.Datasync SDK version.
     * 
     * @return Version string.
     */
    public static native String getVersion();

    /** @hide */
    public static native DatabaseManager getInstance();
}
