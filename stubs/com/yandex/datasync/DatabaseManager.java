package com.yandex.datasync;

import com.yandex.runtime.auth.Account;

/** Stand-in for the maker's datasync SDK interface (not in the tree): the methods its binding implements. */
public interface DatabaseManager {
    void deleteDatabase(String databaseId, DeleteListener listener, Account account);
    void initialize(String first, String second);
    boolean isForceLegacyFormat();
    boolean isValid();
    void onPause();
    void onResume();
    Database openDatabase(String databaseId, Account account);
    void requestDatabaseList(Account account);
    void setApiKey(String key);
    void setForceLegacyFormat(boolean forceLegacyFormat);
    void setListListener(ListListener listener);
    void setListSyncInterval(long interval, Account account);

    interface DeleteListener {
    }
}
