/*
 * Declares the operations on one assignment. It can be ended with abandon or with complete and
 * serialized report data. Its status, id, times, task, upload and passage progress, and localized
 * duration and distance figures can be read. It also exposes its execution session and its storage
 * error, and registers AssignmentListener observers through subscribe and unsubscribe.
 */
package com.yandex.mrc;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.Time;

public interface Assignment {
    void abandon();
    void complete(String serializedReportData);
    AssignmentStatus getStatus();
    String getId();
    Time getAcquired();
    Time getCompleted();
    Task getTask();
    float getUploadProgress();
    LocalizedValue getExecutionDuration();
    LocalizedValue getCapturedDistance();
    LocalizedValue getRemainingDuration();
    LocalizedValue getRemainingDistance();
    float getPassageProgress();
    Time getDeadline();
    AssignmentExecutionSession getExecutionSession();
    com.yandex.runtime.Error getStorageError();
    boolean isValid();
    void subscribe(AssignmentListener listener);
    void unsubscribe(AssignmentListener listener);
}
