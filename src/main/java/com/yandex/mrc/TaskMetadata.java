/*
 * Wraps a single task data value in a native-backed object. Its synchronized getter reads the
 * value from native code once and then serves the cached copy. The checked constructor seeds that
 * cache, and serialize moves the native object through an archive buffer.
 */
package com.yandex.mrc;

public class TaskMetadata implements com.yandex.runtime.bindings.Serializable {

    private native com.yandex.mrc.TaskData getTask__Native();

    private boolean task__is_initialized;
    private com.yandex.mrc.TaskData task;


    /**
     * The flag, not a null check, guards the cache, so even a null native result is fetched only
     * once.
     */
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
        // When reading, the buffer returned by archive.add(null) becomes the native object through
        // loadNative; when writing, the saveNative buffer is added.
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


    public TaskMetadata(
        com.yandex.mrc.TaskData task) {
        if (task == null) {
            throw new IllegalArgumentException("Required field \"task\" cannot be null");
        }
        // init runs only after the null check, with a non-null task.
        nativeObject = init(
            task
        );
        this.task = task;
        task__is_initialized = true;
    }


    /**
     * The flag starts false, so the first getTask goes to native code.
     */
    public TaskMetadata() {
        task__is_initialized = false;
    }


    private native com.yandex.runtime.NativeObject init(
        com.yandex.mrc.TaskData task
    );

    public static String getNativeName() {
        return "yandex::maps::mrc::TaskMetadata";
    }

    /**
     * Wraps a given native object, with the task read lazily on first request.
     */
    private TaskMetadata(com.yandex.runtime.NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    private com.yandex.runtime.NativeObject nativeObject;
}
