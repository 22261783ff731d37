/*
 * Metadata that pairs TaskData with AssignmentRawData; it is both a BaseMetadata and serializable,
 * and a native object backs it. Each getter pulls its field from native code once, records that in
 * a flag, and then returns the kept value, with access synchronized. The checked constructor and
 * the archive-reading path both set both fields and create the native object through init. The
 * writing path calls the getters, so fields not yet loaded are fetched before they are written.
 */
package com.yandex.mrc.ugc;

import com.yandex.mapkit.BaseMetadata;
import com.yandex.mrc.AssignmentRawData;
import com.yandex.mrc.TaskData;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class AssignmentMetadata implements BaseMetadata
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

    private boolean assignment__is_initialized = false;

    private AssignmentRawData assignment; 

    @androidx.annotation.NonNull
    public synchronized AssignmentRawData getAssignment() {
        // The flag rather than a null test decides loading, so a second call returns the kept
        // value without calling native code again.
        if (!assignment__is_initialized) {
            assignment = getAssignment__Native();
            assignment__is_initialized = true;
        }
        return assignment;
    }

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            task = archive.add(task, false, TaskData.class);
            task__is_initialized = true;

            assignment = archive.add(assignment, false, AssignmentRawData.class);
            assignment__is_initialized = true;

            // Called after both reads so that init gets the values just taken from the archive;
            // the two branches must keep the same field order.
            nativeObject = init(task,assignment);
        } else {
            archive.add(getTask(), false, TaskData.class);
            archive.add(getAssignment(), false, AssignmentRawData.class);
        }
    }

    public static String getNativeName() {
        return "yandex::maps::mrc::ugc::AssignmentMetadata";
    }

    public AssignmentMetadata() {}

    public AssignmentMetadata(
        @androidx.annotation.NonNull
        TaskData _task,
        @androidx.annotation.NonNull
        AssignmentRawData _assignment)
    {
        if (_task == null) {
            throw new IllegalArgumentException("Required field \"task\" cannot be null");
        }
        if (_assignment == null) {
            throw new IllegalArgumentException("Required field \"assignment\" cannot be null");
        }

        // init runs only after both null checks pass, so a null argument throws before any native
        // object exists.
        this.nativeObject = init(
            _task,
            _assignment);
        this.task = _task;
        this.task__is_initialized = true;
        this.assignment = _assignment;
        this.assignment__is_initialized = true;
    }

    private native NativeObject init(
        @androidx.annotation.NonNull
        TaskData _task,
        @androidx.annotation.NonNull
        AssignmentRawData _assignment);


    /**
     * Adopts a native object that already exists; task and assignment are loaded lazily by their
     * getters.
     */
    private AssignmentMetadata(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private NativeObject nativeObject;

    private native TaskData getTask__Native();
    private native AssignmentRawData getAssignment__Native();
}
