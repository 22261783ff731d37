/*
 * Represents a task that an assignment can be created from: a required id, an optional status and
 * optional pedestrian data, held by a native object. Getters fetch a value from native on first
 * use and cache it behind a per-field flag. The constructor and the archive reader set all three
 * fields at once and create the native object from them.
 */
package com.yandex.mrc.pedestrian;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

/**
 * Task data, that is used to create an assignment.
 */
public class Task implements Serializable {
    /**
     * May return null, since both the constructor and the archive treat this field as optional.
     */
    public synchronized PedestrianTaskData getPedestrianTaskData() {
        if (!pedestrianTaskData__is_initialized) {
            pedestrianTaskData = getPedestrianTaskData__Native();
            pedestrianTaskData__is_initialized = true;
        }
        return pedestrianTaskData;
    }

    private native PedestrianTaskData getPedestrianTaskData__Native();

    private boolean pedestrianTaskData__is_initialized = false;

    private PedestrianTaskData pedestrianTaskData;

    public synchronized TaskStatus getStatus() {
        if (!status__is_initialized) {
            status = getStatus__Native();
            status__is_initialized = true;
        }
        return status;
    }

    private native TaskStatus getStatus__Native();

    private boolean status__is_initialized = false;

    private TaskStatus status;

    public synchronized String getTaskId() {
        if (!taskId__is_initialized) {
            taskId = getTaskId__Native();
            taskId__is_initialized = true;
        }
        return taskId;
    }

    private native String getTaskId__Native();

    private boolean taskId__is_initialized = false;

    private String taskId;

    /**
     * Order in both directions is id, status, pedestrian data, which differs from the getter
     * order. Only the id is marked required, matching the constructor's single null check. The
     * nested data serializes through its own class.
     */
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            taskId = archive.add((String)taskId, false);
            taskId__is_initialized = true;
            status = archive.add((TaskStatus)status, true, TaskStatus.class);
            status__is_initialized = true;
            pedestrianTaskData = archive.add((PedestrianTaskData)pedestrianTaskData, true, PedestrianTaskData.class);
            pedestrianTaskData__is_initialized = true;
            // The native object is rebuilt from the read values, so a task restored from an
            // archive gets its own handle.
            nativeObject = init(
                taskId,
                status,
                pedestrianTaskData);
        }
        else {
            archive.add((String)getTaskId(), false);
            archive.add((TaskStatus)getStatus(), true, TaskStatus.class);
            archive.add((PedestrianTaskData)getPedestrianTaskData(), true, PedestrianTaskData.class);
        }
    }

    public Task (
        String taskId,
        TaskStatus status,
        PedestrianTaskData pedestrianTaskData)
    {
        if (taskId == null) {
            throw new IllegalArgumentException("Required field \"taskId\" cannot be null");
        }
        // init runs only after the id check passes.
        nativeObject = init(
            taskId,
            status,
            pedestrianTaskData);
        this.taskId = taskId;
        this.taskId__is_initialized = true;
        this.status = status;
        this.status__is_initialized = true;
        this.pedestrianTaskData = pedestrianTaskData;
        this.pedestrianTaskData__is_initialized = true;
    }

    private native NativeObject init(
        String taskId,
        TaskStatus status,
        PedestrianTaskData pedestrianTaskData);

    public Task () {}

    private NativeObject nativeObject;

    /**
     * Wraps an existing handle with no fields loaded, so each getter goes to native once.
     */
    private Task(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    public static String getNativeName() {
        return "yandex::maps::mrc::pedestrian::Task";
    }
}
