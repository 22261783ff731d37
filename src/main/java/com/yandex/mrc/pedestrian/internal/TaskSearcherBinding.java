/*
 * Binds a native task searcher. findTasks starts a search and returns a SearchSession, and
 * skipTask returns a nullable SkipTaskSession; both are native calls on the stored handle. The
 * nested SearchSessionBinding wraps the handle of a search that has started and offers retry with
 * a fresh listener, as well as cancel.
 */
package com.yandex.mrc.pedestrian.internal;

import com.yandex.mrc.pedestrian.SearchOptions;
import com.yandex.mrc.pedestrian.SkipTaskSession;
import com.yandex.mrc.pedestrian.TaskSearcher;
import com.yandex.runtime.NativeObject;

public class TaskSearcherBinding implements TaskSearcher {
    public static class SearchSessionBinding implements SearchSession {
        public SearchSessionBinding(NativeObject nativeObject) {
            this.nativeObject = nativeObject;
        }

        /**
         * Retry takes a listener again, so results can go to a different listener than the one
         * given to findTasks.
         */
        @Override
        public native void retry(@androidx.annotation.NonNull final SearchListener listener);

        @Override
        public native void cancel();

        private final NativeObject nativeObject;
    }

    public TaskSearcherBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * Annotated non-null, unlike skipTask, so the returned session can be used without a null
     * check.
     */
    @androidx.annotation.NonNull
    @Override
    public native SearchSession findTasks(@androidx.annotation.NonNull final SearchOptions options, @androidx.annotation.NonNull final SearchListener listener);

    @androidx.annotation.Nullable
    @Override
    public native SkipTaskSession skipTask(@androidx.annotation.NonNull final String task_id, @androidx.annotation.NonNull final SkipTaskSession.TaskListener listener);

    private final NativeObject nativeObject;
}
