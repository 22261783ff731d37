/*
 * Metadata holding a single TaskData that is both a BaseMetadata and serializable, backed by a
 * native object. getTask loads the value from native code once under synchronization and keeps it
 * after that. The checked constructor and the archive-reading path set the field and create the
 * native object through init, while writing reads the value through getTask.
 */
package com.yandex.mrc.ugc;

import com.yandex.mapkit.BaseMetadata;
import com.yandex.mrc.TaskData;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class TaskMetadata implements BaseMetadata
        , Serializable
{
    private boolean task__is_initialized = false;

    private TaskData task; 

    @androidx.annotation.NonNull
    public synchronized TaskData getTask() {
        if (!task__is_initialized) {
            task = getTask__Native();
            task__is_initialized = true;
        }
        return task;
    }

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            task = archive.add(task, false, TaskData.class);
            task__is_initialized = true;

            // init runs right after the read so that the deserialized object gets a native object
            // made from the value just read.
            nativeObject = init(task);
        } else {
            archive.add(getTask(), false, TaskData.class);
        }
    }

    public static String getNativeName() {
        return "yandex::maps::mrc::ugc::TaskMetadata";
    }

    public TaskMetadata() {}

    public TaskMetadata(
        @androidx.annotation.NonNull
        TaskData _task)
    {
        // The check comes before init, so a null task throws IllegalArgumentException before any
        // native object is created.
        if (_task == null) {
            throw new IllegalArgumentException("Required field \"task\" cannot be null");
        }

        this.nativeObject = init(
            _task);
        this.task = _task;
        this.task__is_initialized = true;
    }

    private native NativeObject init(
        @androidx.annotation.NonNull
        TaskData _task);


    /**
     * Adopts a native object that already exists; the task is loaded on the first getTask call.
     */
    private TaskMetadata(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private NativeObject nativeObject;

    private native TaskData getTask__Native();
}
