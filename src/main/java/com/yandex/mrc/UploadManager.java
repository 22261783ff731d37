/*
 * Declares control of uploads: starting and stopping, and reading or choosing the current upload
 * by id. It allows or disallows cellular networks and sets or reads the network state. It clears
 * data for one assignment, for useless entries or in full, computes sizes for one assignment or
 * all, and moves data to a new path. It also reads the uploading state, from the three states of
 * the nested enum, and subscribes and unsubscribes listeners.
 */
package com.yandex.mrc;

public interface UploadManager {

    public enum UploadingState {

        STOPPED,

        DELAYED,

        ACTIVE,

    }

    public enum CellularNetworksAccess {

        ALLOW,

        DISALLOW,

    }

    public enum NetworkState {

        DISCONNECTED,

        CELLULAR,

        NON_CELLULAR,

    }

    void start();

    String getCurrentUploadingId();
    void setCurrentUploadingId(String id);

    void setCellularNetworksAccess(com.yandex.mrc.UploadManager.CellularNetworksAccess access);
    com.yandex.mrc.UploadManager.CellularNetworksAccess getCellularNetworksAccess();
    void setNetworkState(com.yandex.mrc.UploadManager.NetworkState state);
    com.yandex.mrc.UploadManager.NetworkState getNetworkState();
    void clearUseless();
    void clear(String assignment);

    void clear();

    void stop();

    void calcSize(String assignment);

    void calcSize();

    void moveData(String to_path);
    boolean isValid();
    void subscribe(com.yandex.mrc.UploadManagerListener listener);
    void unsubscribe(com.yandex.mrc.UploadManagerListener listener);
    void requestPath();
    com.yandex.mrc.UploadManager.UploadingState getUploadingState();
}
