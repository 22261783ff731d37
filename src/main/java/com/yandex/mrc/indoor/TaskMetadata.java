/*
 * Wraps one task data value as metadata that can be attached to other objects and written to or
 * read from an archive. The value arrives in one of three ways: passed to the public constructor,
 * read back during serialize, or fetched from the native peer the first time getTask is called. A
 * flag records whether the value is already held. That flag lets getTask skip the native call once
 * the value is present, including when the value is null.
 */
package com.yandex.mrc.indoor;

import com.yandex.mapkit.BaseMetadata;
import com.yandex.mrc.TaskData;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class TaskMetadata implements BaseMetadata, Serializable
{
    /**
     * Peer handle. It is created by init in the public constructor and after an archive read, or
     * handed in directly by the private constructor.
     */
    private NativeObject nativeObject;

    public static String getNativeName() {
        return "yandex::maps::mrc::indoor::TaskMetadata";
    }
    /**
     * False only for instances built from a bare handle that have not yet been asked for their
     * task.
     */
    private boolean task__is_initialized = false;
    private TaskData task;
    private native TaskData getTask__Native();
    /**
     * Synchronized so that two threads calling at once cannot both run the native fetch and
     * overwrite each other's cached value.
     */
    public synchronized TaskData getTask() {
        if (!task__is_initialized) {
            task = getTask__Native();
            task__is_initialized = true;
        }
        return task;
    }

    public TaskMetadata() {}

    @Override
    @SuppressWarnings("unchecked")
    public void serialize(Archive archive)
    {
        // On read, the value is stored and marked loaded before init builds a native peer from it,
        // so the Java copy and the peer start out identical. On write, getTask is used instead of
        // the field so that a handle-backed instance fetches its value before writing.
        if (archive.isReader()) {
            // Reading executions for field: task
            task = (TaskData) archive.add(task, false, TaskData.class);
            task__is_initialized = true;
            nativeObject = init(task);
        } else {
            // Writing executions for field: task
            archive.add(getTask(), false, TaskData.class);
        }
    }

    private native NativeObject init(final TaskData task);
    public TaskMetadata(final TaskData task)
    {
        // Rejected before init runs, so no native peer is ever built around a missing task.
        if (task == null) {
             throw new IllegalArgumentException("Required field \"task\" cannot be null");
        }
        this.nativeObject = init(task);
        this.task = task;
        task__is_initialized = true;
    }

    /**
     * Used for objects that already exist natively; the task stays unloaded until getTask asks the
     * peer for it.
     */
    private TaskMetadata(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }


}
