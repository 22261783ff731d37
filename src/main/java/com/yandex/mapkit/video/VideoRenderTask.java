/*
 * Carries a VideoController or a Cleaner, along with a Kind, through the render scheduler so that
 * the work runs on the render thread.
 */
package com.yandex.mapkit.video;

import androidx.annotation.NonNull;

public final class VideoRenderTask implements RenderScheduler.RenderTask {

    enum Kind {
        CLEANUP,
        RENDER
    }

    @Override
    public void onTask() {
        // The target is cast according to kind, so a mismatched kind and target throws
        // ClassCastException.
        switch (kind) {
            case RENDER:
                VideoController.renderFrame((VideoController) target);
                break;
            case CLEANUP:
                VideoController.Cleaner.cleanup((VideoController.Cleaner) target);
                break;
        }
    }

    public VideoRenderTask(
            @NonNull final Kind kind,
            @NonNull final Object target
    ) {
        this.kind = kind;
        this.target = target;
    }

    @NonNull public final Kind kind;
    @NonNull public final Object target;
}
