/*
 * Native-backed task searcher. searchTasks starts a search with SearchTasksOptions, getTasks reads
 * the current result list, and subscribers learn of changes through a TaskSearcherListener. The
 * Subscription field converts each such listener into a native one via createTaskSearcherListener.
 * Because searchTasks returns nothing, results are read with getTasks or received by a subscribed
 * listener.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.SearchTasksOptions;
import com.yandex.mrc.Task;
import com.yandex.mrc.TaskSearcher;
import com.yandex.mrc.TaskSearcherListener;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

import java.util.List;

public class TaskSearcherBinding implements TaskSearcher {
    private final NativeObject nativeObject;

    public TaskSearcherBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void searchTasks(SearchTasksOptions options);

    @Override
    public native void subscribe(TaskSearcherListener listener);

    @Override
    public native void unsubscribe(TaskSearcherListener listener);

    @Override
    public native List<Task> getTasks();

    private static native NativeObject createTaskSearcherListener(TaskSearcherListener listener);

    private Subscription<TaskSearcherListener> taskSearcherListenerSubscription = new Subscription<TaskSearcherListener>() {
        @Override
        public NativeObject createNativeListener(TaskSearcherListener listener) {
            return createTaskSearcherListener(listener);
        }
    };

}
