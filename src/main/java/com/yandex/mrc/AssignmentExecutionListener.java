package com.yandex.mrc;

/**
 * Callbacks for one execution session. onReportPrepared delivers the report id together with its
 * raw bytes.
 */
public interface AssignmentExecutionListener {
    void onError(com.yandex.runtime.Error error);
    void onPinObjectsUpdated();
    void onCaptureModeUpdated();
    void onReportPrepared(String id, byte[] data);
}
