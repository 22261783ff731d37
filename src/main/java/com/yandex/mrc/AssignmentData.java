/*
 * Pairs a task with its raw assignment data, backed by a native object that holds both values.
 * Each getter is synchronized, fetches its field from native code on the first call, then caches
 * it behind a flag. The full constructor fills both caches up front, so its getters never call
 * native code. Instances made by the no-argument or wrapping constructor, or restored through
 * serialize, read lazily instead. serialize either rebuilds the native object from an archive
 * buffer or writes the buffer that the native side saves.
 */
package com.yandex.mrc;

public class AssignmentData implements com.yandex.runtime.bindings.Serializable {

    private native com.yandex.mrc.AssignmentRawData getAssignmentRawData__Native();

    private boolean assignmentRawData__is_initialized;
    private com.yandex.mrc.AssignmentRawData assignmentRawData;


    /**
     * The flag, not a null test, marks the cache, so a null returned by the native call is also
     * cached and never fetched again.
     */
    public synchronized com.yandex.mrc.AssignmentRawData getAssignmentRawData() {
        if (!assignmentRawData__is_initialized) {
            {
                assignmentRawData = getAssignmentRawData__Native();
                assignmentRawData__is_initialized = true;
            }
        }
        return assignmentRawData;
    }

    private native com.yandex.mrc.Task getTask__Native();

    private boolean task__is_initialized;
    private com.yandex.mrc.Task task;


    public synchronized com.yandex.mrc.Task getTask() {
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
        // On read, the buffer that archive.add(null) returns is handed to loadNative to rebuild
        // the native object; on write, saveNative's buffer is added to the archive.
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


    public AssignmentData(
        com.yandex.mrc.Task task,
        com.yandex.mrc.AssignmentRawData assignmentRawData) {
        if (task == null) {
            throw new IllegalArgumentException("Required field \"task\" cannot be null");
        }
        if (assignmentRawData == null) {
            throw new IllegalArgumentException("Required field \"assignmentRawData\" cannot be null");
        }
        // init runs only after both null checks pass, so native code never receives a null field.
        nativeObject = init(
            task,
            assignmentRawData
        );
        // Filling the caches and setting the flags here makes the getters return these same
        // objects without a native call.
        this.task = task;
        task__is_initialized = true;
        this.assignmentRawData = assignmentRawData;
        assignmentRawData__is_initialized = true;
    }


    /**
     * Both flags start false, so each getter goes to native code on its first call.
     */
    public AssignmentData() {
        assignmentRawData__is_initialized = false;
        task__is_initialized = false;
    }


    private native com.yandex.runtime.NativeObject init(
        com.yandex.mrc.Task task,
        com.yandex.mrc.AssignmentRawData assignmentRawData
    );

    public static String getNativeName() {
        return "yandex::maps::mrc::AssignmentData";
    }

    /**
     * Wraps an existing native object; the flags keep their default false, so both getters read
     * from it lazily.
     */
    private AssignmentData(com.yandex.runtime.NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    /**
     * Native handle holding the field values, set by init, by loadNative during a read, or by the
     * wrapping constructor.
     */
    private com.yandex.runtime.NativeObject nativeObject;
}
