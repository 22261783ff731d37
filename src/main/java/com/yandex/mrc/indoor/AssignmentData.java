/*
 * Holds a Task and an AssignmentRawData next to a native counterpart stored in nativeObject. Each
 * field has an __is_initialized flag. A getter returns the cached value once its flag is set;
 * otherwise it asks its native accessor and caches the answer. The public constructor and the
 * reader side of serialize fill both fields, set both flags and build the native object through
 * init. The private NativeObject constructor leaves the flags false, so values are pulled on first
 * use.
 */
package com.yandex.mrc.indoor;

import com.yandex.mrc.AssignmentRawData;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class AssignmentData implements Serializable {
    private boolean task__is_initialized = false;
    private Task task;
    private boolean assignmentRawData__is_initialized = false;
    private AssignmentRawData assignmentRawData;

    public AssignmentData() {}

    /**
     * The method holds the object's lock, so two threads racing on the first call fetch and store
     * once. The flag is set whatever the native accessor returns, so a null result is cached too
     * and never fetched again.
     */
    public synchronized AssignmentRawData getAssignmentRawData() {
        if (!assignmentRawData__is_initialized) {
            assignmentRawData = getAssignmentRawData__Native();
            assignmentRawData__is_initialized = true;
        }

        return assignmentRawData;
    }
    private native AssignmentRawData getAssignmentRawData__Native();

    public synchronized Task getTask() {
        if (!task__is_initialized) {
            task = getTask__Native();
            task__is_initialized = true;
        }

        return task;
    }
    private native Task getTask__Native();

    public static String getNativeName() {
        return "yandex::maps::mrc::indoor::AssignmentData";
    }

    @Override
    public void serialize(Archive archive) {
        // Both branches handle task first and then assignmentRawData, so data written here reads
        // back into the same fields.
        if (archive.isReader()) {
            task = archive.add(task, false, Task.class);
            task__is_initialized = true;
            assignmentRawData = archive.add(assignmentRawData, false, AssignmentRawData.class);
            assignmentRawData__is_initialized = true;

            nativeObject = init(task, assignmentRawData);
        } else {
            archive.add(getTask(), false, Task.class);
            archive.add(getAssignmentRawData(), false, AssignmentRawData.class);
        }
    }

    /**
     * Both arguments are checked before init runs, so a null throws IllegalArgumentException and
     * no native object is created.
     */
    public AssignmentData(Task task, AssignmentRawData assignmentRawData) {
        super();
        if (task == null) {
            throw new IllegalArgumentException("Required field \"task\" cannot be null");
        }
        if (assignmentRawData == null) {
            throw new IllegalArgumentException("Required field \"assignmentRawData\" cannot be null");
        }

        nativeObject = init(task, assignmentRawData);

        this.task = task;
        task__is_initialized = true;
        this.assignmentRawData = assignmentRawData;
        assignmentRawData__is_initialized = true;
    }

    private native NativeObject init(Task task, AssignmentRawData assignmentRawData);

    private NativeObject nativeObject;
    private AssignmentData(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
}
