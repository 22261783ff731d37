package com.yandex.mapkit.video;

/** Stand-in for the maker's map SDK interface (not in the tree): the renderer's task queue that the video controller posts to. */
public interface RenderScheduler {
    interface RenderTask {
        void onTask();
    }

    boolean isValid();
    void pushRenderTask(RenderTask task);
}
