package com.yandex.mrc;

import com.yandex.runtime.auth.Account;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface MRC {
    interface ServiceUrlListener {
    }

    boolean isValid();
    void setApiKey(String apiKey);
    void onResume();
    void onPause();
    SensorsManager createSensorsManager();
    void subscribeOnNonFatalErrors(NonFatalErrorsListener listener);
    void unsubscribeFromNonFatalErrors(NonFatalErrorsListener listener);
    void setAccount(Account account);
    StorageManager getStorageManager();
    String getVersion();
    void setClientIdentifiers(String deviceId, String deviceName);
    void getServiceUrl(MRC.ServiceUrlListener listener);
}
