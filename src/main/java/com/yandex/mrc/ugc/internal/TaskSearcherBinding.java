/*
 * Exposes a native task search. searchTasks starts a search with the given options, and getTasks
 * reads the current task list from native code. Subscribers are bridged to native listeners
 * through a Subscription built on a static native factory.
 */
package com.yandex.mrc.ugc.internal;

import com.yandex.mrc.ugc.SearchTasksOptions;
import com.yandex.mrc.ugc.Task;
import com.yandex.mrc.ugc.TaskSearcher;
import com.yandex.mrc.ugc.TaskSearcherListener;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

import java.util.List;

public class TaskSearcherBinding implements TaskSearcher {
    private final NativeObject nativeObject;

    public TaskSearcherBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * Reads the list from native code on every call; nothing is cached in Java.
     */
    @Override
    public native List<Task> getTasks();

    @Override
    public native void searchTasks(SearchTasksOptions options);

    @Override
    public native void subscribe(TaskSearcherListener listener);

    @Override
    public native void unsubscribe(TaskSearcherListener listener);

    private static native NativeObject createTaskSearcherListener(TaskSearcherListener listener);

    /**
     * Creates the native side of each TaskSearcherListener subscription through
     * createTaskSearcherListener.
     */
    private Subscription<TaskSearcherListener> taskSearcherListenerSubscription =
        new Subscription<TaskSearcherListener>() {
            @Override
            public NativeObject createNativeListener(TaskSearcherListener listener) {
                return createTaskSearcherListener(listener);
            }
        };

}
