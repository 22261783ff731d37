/*
 * A serializable value that pairs a ugc Task with AssignmentRawData and is backed by a native
 * object. Each getter loads its field from native code on the first call and keeps it after that,
 * guarded by a flag and by synchronization. The public constructor checks both arguments, builds
 * the native object with init and marks both fields as loaded. Reading from an archive fills both
 * fields and then rebuilds the native object, while writing goes through the getters so that
 * fields not yet loaded are fetched first.
 */
package com.yandex.mrc.ugc;

import com.yandex.mrc.AssignmentRawData;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class AssignmentData 
        implements Serializable
{
    private boolean task__is_initialized = false;

    private Task task; 

    @androidx.annotation.NonNull
    public synchronized Task getTask() {
        // Loading is recorded by the flag, not by a null test, so the native getter runs at most
        // once per object.
        if (!task__is_initialized) {
            task = getTask__Native();
            task__is_initialized = true;
        }
        return task;
    }

    private boolean assignmentRawData__is_initialized = false;

    private AssignmentRawData assignmentRawData; 

    @androidx.annotation.NonNull
    public synchronized AssignmentRawData getAssignmentRawData() {
        if (!assignmentRawData__is_initialized) {
            assignmentRawData = getAssignmentRawData__Native();
            assignmentRawData__is_initialized = true;
        }
        return assignmentRawData;
    }

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            task = archive.add(task, false, Task.class);
            task__is_initialized = true;

            assignmentRawData = archive.add(assignmentRawData, false, AssignmentRawData.class);
            assignmentRawData__is_initialized = true;

            // init runs only after both fields have been read because it needs both values.
            // Without it, an object made by the no-argument constructor would have no native
            // object after reading.
            nativeObject = init(task,assignmentRawData);
        } else {
            archive.add(getTask(), false, Task.class);
            archive.add(getAssignmentRawData(), false, AssignmentRawData.class);
        }
    }

    public static String getNativeName() {
        return "yandex::maps::mrc::ugc::AssignmentData";
    }

    public AssignmentData() {}

    public AssignmentData(
        @androidx.annotation.NonNull
        Task _task,
        @androidx.annotation.NonNull
        AssignmentRawData _assignment_raw_data)
    {
        if (_task == null) {
            throw new IllegalArgumentException("Required field \"task\" cannot be null");
        }
        if (_assignment_raw_data == null) {
            throw new IllegalArgumentException("Required field \"assignmentRawData\" cannot be null");
        }

        // Both null checks come before init, so a bad argument throws IllegalArgumentException
        // before any native object is created.
        this.nativeObject = init(
            _task,
            _assignment_raw_data);
        this.task = _task;
        this.task__is_initialized = true;
        this.assignmentRawData = _assignment_raw_data;
        this.assignmentRawData__is_initialized = true;
    }

    private native NativeObject init(
        @androidx.annotation.NonNull
        Task _task,
        @androidx.annotation.NonNull
        AssignmentRawData _assignment_raw_data);


    /**
     * Wraps an existing native object. Both fields start unloaded and are fetched on the first
     * call to their getter.
     */
    private AssignmentData(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private NativeObject nativeObject;

    private native Task getTask__Native();
    private native AssignmentRawData getAssignmentRawData__Native();
}
