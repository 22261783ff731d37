/*
 * Searches indoor tasks natively. searchTasks takes options and returns nothing, getTasks returns
 * a task list from the native side, and TaskSearcherListener subscriptions carry notifications.
 * The subscription hook converts each listener into a native object through the private static
 * factory.
 */
package com.yandex.mrc.indoor.internal;

import com.yandex.mrc.indoor.SearchTasksOptions;
import com.yandex.mrc.indoor.Task;
import com.yandex.mrc.indoor.TaskSearcher;
import com.yandex.mrc.indoor.TaskSearcherListener;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

import java.util.List;

public class TaskSearcherBinding implements TaskSearcher
{
    private final NativeObject nativeObject;

    private native static NativeObject createTaskSearcherListener(TaskSearcherListener listener);
    public TaskSearcherBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void searchTasks(SearchTasksOptions options);

    @Override
    public native List<Task> getTasks();

    /**
     * Bridges Java TaskSearcherListener objects to native listener objects via
     * createTaskSearcherListener.
     */
    private Subscription<TaskSearcherListener> taskSearcherListenerSubscription =
        new Subscription<TaskSearcherListener>() {
            @Override
            public NativeObject createNativeListener(final TaskSearcherListener listener) {
                return createTaskSearcherListener(listener);
            }
        };

    @Override
    public native void subscribe(TaskSearcherListener listener);

    @Override
    public native void unsubscribe(TaskSearcherListener listener);
}
