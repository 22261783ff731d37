/*
 * Pairs a TaskData with an AssignmentRawData as a BaseMetadata value that is backed by a native
 * object in nativeObject. Every field is cached behind its own __is_initialized flag. A getter
 * calls its native accessor only while that flag is false, and the constructors and the reader
 * branch of serialize set the flags up front. Whichever path builds the object, init receives both
 * values, and the result becomes nativeObject.
 */
package com.yandex.mrc.indoor;

import com.yandex.mapkit.BaseMetadata;
import com.yandex.mrc.AssignmentRawData;
import com.yandex.mrc.TaskData;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class AssignmentMetadata implements BaseMetadata, Serializable {
    private boolean task__is_initialized = false;
    private TaskData task;
    private boolean assignment__is_initialized = false;
    private AssignmentRawData assignment;

    public AssignmentMetadata() {}

    /**
     * Holds the object's lock. The first call fills assignment from the native side, and later
     * calls return that same reference, even if it was null.
     */
    public synchronized AssignmentRawData getAssignment() {
        if (!assignment__is_initialized) {
            assignment = getAssignment__Native();
            assignment__is_initialized = true;
        }

        return assignment;
    }
    private native AssignmentRawData getAssignment__Native();

    public synchronized TaskData getTask() {
        if (!task__is_initialized) {
            task = getTask__Native();
            task__is_initialized = true;
        }

        return task;
    }
    private native TaskData getTask__Native();

    public static String getNativeName() {
        return "yandex::maps::mrc::indoor::AssignmentMetadata";
    }

    @Override
    public void serialize(Archive archive) {
        // Fields are read in the order task, then assignment, which must match the writer branch
        // below. Both flags are then set, so the getters will not overwrite the values just read.
        if (archive.isReader()) {
            task = archive.add(task, false, TaskData.class);
            task__is_initialized = true;
            assignment = archive.add(assignment, false, AssignmentRawData.class);
            assignment__is_initialized = true;

            nativeObject = init(task, assignment);
        } else {
            // The writer goes through the getters, so a field not yet fetched is pulled from the
            // native side before it is written.
            archive.add(getTask(), false, TaskData.class);
            archive.add(getAssignment(), false, AssignmentRawData.class);
        }
    }

    /**
     * Arguments are checked in declaration order, so if both are null, the message names task.
     */
    public AssignmentMetadata(TaskData task, AssignmentRawData assignment) {
        super();
        if (task == null) {
            throw new IllegalArgumentException("Required field \"task\" cannot be null");
        }
        if (assignment == null) {
            throw new IllegalArgumentException("Required field \"assignment\" cannot be null");
        }

        nativeObject = init(task, assignment);

        this.task = task;
        task__is_initialized = true;
        this.assignment = assignment;
        assignment__is_initialized = true;
    }

    private native NativeObject init(TaskData task, AssignmentRawData assignment);


    private NativeObject nativeObject;
    /**
     * Only nativeObject is set, and both flags stay false, so each getter's first call reads
     * through its native accessor.
     */
    private AssignmentMetadata(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
}
