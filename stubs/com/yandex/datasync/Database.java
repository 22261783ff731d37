package com.yandex.datasync;

/** Stand-in for the maker's datasync SDK interface (not in the tree): the methods its binding implements. */
public interface Database {
    void addListener(DatabaseListener listener);
    void close();
    String getDatabaseId();
    boolean isValid();
    void openSnapshot(Database.SnapshotListener snapshotListener);
    Snapshot openSnapshotBlocking();
    void removeListener(DatabaseListener listener);
    void requestInfo();
    void requestReset();
    void requestResetBlocking();
    void requestSync();
    void setResolutionRule(String collectionId, String fieldName, ResolutionRule rule);
    void setSyncInterval(long interval);

    interface SnapshotListener {
    }
}
