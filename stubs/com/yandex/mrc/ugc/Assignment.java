/*
 * Declares an assignment's task, progress, distances, times and status, plus completion with a
 * comment.
 */
package com.yandex.mrc.ugc;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.Time;
import com.yandex.mrc.AssignmentStatus;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface Assignment {
    String getId();
    Task getTask();
    float getUploadProgress();
    float getPassageProgress();
    LocalizedValue getRemainingDistance();
    LocalizedValue getCapturedDistance();
    LocalizedValue getRemainingDuration();
    LocalizedValue getExecutionDuration();
    Time getDeadline();
    Time getAcquired();
    Time getCompleted();
    AssignmentStatus getStatus();
    com.yandex.runtime.Error getStorageError();
    boolean isValid();
    AssignmentExecutionSession getExecutionSession();
    void complete(String comment);
    void abandon();
    void subscribe(AssignmentListener listener);
    void unsubscribe(AssignmentListener listener);
}
