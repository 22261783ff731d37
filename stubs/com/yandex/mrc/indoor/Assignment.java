/*
 * Declares an indoor assignment's task, times and status, its completion, per-track upload flags,
 * and path loading and execution.
 */
package com.yandex.mrc.indoor;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.Time;
import com.yandex.mrc.AssignmentStatus;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface Assignment {
    String getId();
    Task getTask();
    Time getAcquired();
    Time getDeadline();
    AssignmentStatus getStatus();
    Time getCompleted();
    LocalizedValue getRemainingDuration();
    LocalizedValue getExecutionDuration();
    com.yandex.runtime.Error getStorageError();
    void complete();
    void abandon();
    boolean isUploadable();
    void setUploadable(boolean value);
    boolean hasTrack(final String trackId);
    String getTrackId(final String trackId);
    boolean isUploadableTrack(final String trackId);
    void setUploadableTrack(final String trackId);
    void clearTracks();
    void removeTrack(final String trackId);
    IndoorPathsLoadSession loadPaths(IndoorPathsLoadSession.LoadListener loadCallback);
    IndoorPathExecutionSession createIndoorPathExecutionSession(String pathId);
    boolean isValid();
    void subscribe(AssignmentListener listener);
    void unsubscribe(AssignmentListener listener);
}
