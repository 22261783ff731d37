/*
 * Pairs task data with raw assignment data, backed by a native object. The two synchronized
 * getters each load their field from native code once and then return the cached value. The
 * checked constructor creates the native object and seeds both caches, so getters on such an
 * instance skip native code. serialize restores the native object from an archive buffer when
 * reading, or stores the natively saved buffer when writing.
 */
package com.yandex.mrc;

public class AssignmentMetadata implements com.yandex.runtime.bindings.Serializable {

    private native com.yandex.mrc.AssignmentRawData getAssignment__Native();

    private boolean assignment__is_initialized;
    private com.yandex.mrc.AssignmentRawData assignment;


    /**
     * Because a boolean flag guards the cache, a null from the native side is cached as well and
     * not requested again.
     */
    public synchronized com.yandex.mrc.AssignmentRawData getAssignment() {
        if (!assignment__is_initialized) {
            {
                assignment = getAssignment__Native();
                assignment__is_initialized = true;
            }
        }
        return assignment;
    }

    private native com.yandex.mrc.TaskData getTask__Native();

    private boolean task__is_initialized;
    private com.yandex.mrc.TaskData task;


    public synchronized com.yandex.mrc.TaskData getTask() {
        if (!task__is_initialized) {
            {
                task = getTask__Native();
                task__is_initialized = true;
            }
        }
        return task;
    }

    @Override
    public void serialize(com.yandex.runtime.bindings.Archive archive) {
        // Reading takes the buffer returned by archive.add(null) and rebuilds the native object
        // from it; writing adds the buffer produced by saveNative.
        if (archive.isReader()) {
            nativeObject = loadNative(archive.add(null));
        }
        else {
            java.nio.ByteBuffer.allocateDirect(10);
            archive.add(saveNative());
        }
    }

    private static native com.yandex.runtime.NativeObject loadNative(java.nio.ByteBuffer buffer);

    private native java.nio.ByteBuffer saveNative();


    public AssignmentMetadata(
        com.yandex.mrc.TaskData task,
        com.yandex.mrc.AssignmentRawData assignment) {
        // task is checked before assignment, so if both are null the message names task.
        if (task == null) {
            throw new IllegalArgumentException("Required field \"task\" cannot be null");
        }
        if (assignment == null) {
            throw new IllegalArgumentException("Required field \"assignment\" cannot be null");
        }
        // Native init is reached only with two non-null values.
        nativeObject = init(
            task,
            assignment
        );
        this.task = task;
        task__is_initialized = true;
        this.assignment = assignment;
        assignment__is_initialized = true;
    }


    /**
     * Leaves both flags false so each getter asks native code on first use.
     */
    public AssignmentMetadata() {
        assignment__is_initialized = false;
        task__is_initialized = false;
    }


    private native com.yandex.runtime.NativeObject init(
        com.yandex.mrc.TaskData task,
        com.yandex.mrc.AssignmentRawData assignment
    );

    public static String getNativeName() {
        return "yandex::maps::mrc::AssignmentMetadata";
    }

    /**
     * Wraps a given native object, with both caches empty until the getters are called.
     */
    private AssignmentMetadata(com.yandex.runtime.NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    private com.yandex.runtime.NativeObject nativeObject;
}
