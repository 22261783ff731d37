/*
 * Plays a video through MediaPlayer, looped and muted, into a SurfaceTexture, and draws each frame
 * with a corner radius and outline through GLResources on a render thread supplied by a
 * RenderScheduler. The public control methods must run on the main thread, and they mostly set
 * flags. The player starts once it is prepared, started and not paused, whichever of these happens
 * last. Each new frame pushes a RENDER task to the scheduler, which calls back renderFrame, and
 * the GL resources are built lazily on the first frame. Settings are kept in atomic or volatile
 * fields so the render thread sees the latest values, and finalization hands GL cleanup to the
 * scheduler as a CLEANUP task.
 */
package com.yandex.mapkit.video;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mapkit.Size2u;
import com.yandex.mapkit.video.VideoRenderTask.Kind;
import com.yandex.runtime.logging.Logger;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class VideoController implements PlatformVideoController {

    // Releases the GL resources on the render thread.
    public class Cleaner implements Runnable {

        /**
         * Either resource may be null, and releaseResources skips whichever one is missing.
         */
        public Cleaner(
                @NonNull final RenderScheduler renderScheduler,
                @Nullable final GLResources glResources,
                @Nullable final SurfaceTexture surfaceTexture
        ) {
            this.renderScheduler = renderScheduler;
            this.glResources = glResources;
            this.surfaceTexture = surfaceTexture;
        }

        /**
         * Entry point for CLEANUP tasks, so the release runs on the render thread where the GL
         * context is current.
         */
        public static void cleanup(@NonNull final Cleaner cleaner) {
            cleaner.releaseResources();
        }

        private void releaseResources() {
            if (surfaceTexture != null) {
                // Detaching deletes the texture object in the current GL context before the
                // SurfaceTexture itself is released.
                surfaceTexture.detachFromGLContext();
                surfaceTexture.release();
            }
            if (glResources != null) {
                glResources.release();
            }
        }

        @Override
        public void run() {
            // When the scheduler is no longer valid, nothing is queued here, and runtime
            // exceptions from the scheduler are swallowed so the posted main-thread callback never
            // throws.
            try {
                if (!renderScheduler.isValid()) {
                    return;
                }

                renderScheduler.pushRenderTask(new VideoRenderTask(Kind.CLEANUP, this));
            } catch (final RuntimeException ignored) {
            }
        }

        @Nullable RenderScheduler renderScheduler;
        @Nullable GLResources glResources;
        @Nullable SurfaceTexture surfaceTexture;
    }

    /**
     * Null until the first render builds it and again after a context loss; isInitialised checks
     * exactly this.
     */
    private volatile GLResources glResources;
    private MediaPlayer mediaPlayer;
    private final AtomicBoolean isPrepared = new AtomicBoolean(false);
    private final AtomicBoolean isStarted = new AtomicBoolean(false);
    private final AtomicBoolean isPaused = new AtomicBoolean(false);
    /**
     * Set by the player's size-changed listener; it stays 0x0 until the player reports a size, and
     * the first render sizes the GL resources with whatever value is current then.
     */
    private volatile Size2u resolution = new Size2u(0, 0);
    private final AtomicInteger cornerRadius = new AtomicInteger(0);
    private final AtomicInteger outlineWidth = new AtomicInteger(0);
    /**
     * Always stored in sRGB, because setOutlineColor converts before storing.
     */
    private volatile Color outlineColor = Color.valueOf(Color.WHITE);

    @Nullable private volatile RenderScheduler renderScheduler;
    private Surface surface;
    @Nullable private volatile SurfaceTexture surfaceTexture;

    /**
     * Try-with-resources closes the raw resource descriptor once it has been handed to
     * setDataSource; calling off the main thread throws IllegalStateException.
     */
    public static VideoController fromResource(@NonNull final Context context, int resourceId) throws IOException {
        assertUI();

        final MediaPlayer mediaPlayer = new MediaPlayer();

        try (final AssetFileDescriptor resourceDescriptor = context.getResources().openRawResourceFd(resourceId)) {
            mediaPlayer.setDataSource(resourceDescriptor);
        }

        return new VideoController(mediaPlayer);
    }

    /**
     * Preparation is asynchronous, so isPrepared turns true later, in the prepared listener.
     */
    private VideoController(@NonNull final MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        this.mediaPlayer.setLooping(true);
        this.mediaPlayer.setVolume(0, 0);
        this.mediaPlayer.setOnVideoSizeChangedListener((player, width, height) -> resolution = new Size2u(width, height));
        preparePlayer();
        createSurface();
    }

    /**
     * Same setup as fromResource, but from a descriptor that is already open.
     */
    public static VideoController fromFileDescriptor(@NonNull final FileDescriptor fileDescriptor) throws IOException {
        assertUI();

        final MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(fileDescriptor);

        return new VideoController(mediaPlayer);
    }

    /**
     * The pause is recorded even before preparation, so startIfReady will not start the player
     * when preparation finishes; MediaPlayer.pause is only called on a prepared player.
     */
    public void pause() {
        assertUI();

        if (isPaused.get()) {
            return;
        }
        isPaused.set(true);

        if (!isPrepared.get()) {
            return;
        }
        mediaPlayer.pause();
    }

    /**
     * Clearing the flag resumes playback only if the player is also prepared and started.
     */
    public void resume() {
        assertUI();

        if (!isPaused.get()) {
            return;
        }
        isPaused.set(false);
        startIfReady();
    }

    /**
     * A repeated call seeks to 0 instead of starting again and leaves the pause flag alone. For
     * example, start, pause, start rewinds the video but keeps it paused.
     */
    public void start() {
        assertUI();

        if (isStarted.get()) {
            if (isPrepared.get()) {
                mediaPlayer.seekTo(0);
            }
            return;
        }
        isStarted.set(true);
        startIfReady();
    }

    public void setCornerRadius(final int radius) {
        assertUI();
        // Negative values are clamped, so a radius of -5 is stored as 0.
        cornerRadius.set(Math.max(0, radius));
    }

    public void setOutlineWidth(final int width) {
        assertUI();
        outlineWidth.set(Math.max(0, width));
    }

    public void setOutlineColor(@NonNull final Color color) {
        assertUI();
        outlineColor = color.convert(ColorSpace.get(ColorSpace.Named.SRGB));
    }

    /**
     * A thread with no looper gets null from myLooper, which never equals the main looper, so that
     * thread throws too.
     */
    private static void assertUI() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method should be called from UI thread");
        }
    }

    private boolean isInitialised() {
        return glResources != null;
    }

    private void createSurface() {
        // The SurfaceTexture is created detached from any GL context and only gets a texture once
        // it is attached in the render thread's context.
        surfaceTexture = new SurfaceTexture(false);
        surfaceTexture.setOnFrameAvailableListener((texture) -> onFrameAvailable());

        surface = new Surface(surfaceTexture);
        mediaPlayer.setSurface(surface);
    }

    /**
     * Runs on the render thread. The first frame builds the GL resources at the current
     * resolution, and updateTexImage latches the newest video frame before drawing. On a
     * ShaderException the frame listener is removed, so no further render tasks are queued and the
     * video stays hidden.
     */
    private void render() {
        try {
            if (!isInitialised()) {
                glResources = new GLResources(surfaceTexture, resolution.getWidth(), resolution.getHeight());
            }
            surfaceTexture.updateTexImage();
            glResources.render(cornerRadius.get(), outlineWidth.get(), outlineColor);
        } catch (GLResources.ShaderException e) {
            Logger.error("Video is hidden due to OpenGL errors: " + e.getMessage());
            surfaceTexture.setOnFrameAvailableListener(null);
        }
    }

    /**
     * This is the only place that starts the player; it is called from start, resume and the
     * prepared listener.
     */
    private void startIfReady() {
        if (isPrepared.get() && isStarted.get() && !isPaused.get()) {
            mediaPlayer.start();
        }
    }

    public static void renderFrame(@NonNull final VideoController controller) {
        controller.render();
    }

    private void onFrameAvailable() {
        // The volatile scheduler is read once into a local, so the null check and the push act on
        // the same object; frames arriving without a valid scheduler are dropped.
        final RenderScheduler renderScheduler = this.renderScheduler;
        if (renderScheduler == null || !renderScheduler.isValid()) {
            return;
        }

        renderScheduler.pushRenderTask(new VideoRenderTask(Kind.RENDER, this));
    }

    private void preparePlayer() {
        // The listener is set before prepareAsync so the prepared callback cannot be missed.
        mediaPlayer.setOnPreparedListener(mediaPlayer -> {
            isPrepared.set(true);
            startIfReady();
        });
        mediaPlayer.prepareAsync();
    }

    @Override
    public Size2u mapkitGetResolution() {
        return resolution;
    }

    @Override
    public int mapkitGetTexture() {
        // 0 means no GL texture exists yet.
        return glResources != null ? glResources.getTexture() : 0;
    }

    @Override
    public void mapkitOnContextLost() {
        // There is nothing to rebuild before the first render has created the GL resources.
        if (!isInitialised()) {
            return;
        }
        // The old GL objects belonged to the lost context, so they are dropped without release; the
        // old SurfaceTexture and Surface are released once replaced. A new
        // SurfaceTexture is set up, and the next frame rebuilds the GL resources.
        glResources = null;
        final SurfaceTexture oldSurfaceTexture = surfaceTexture;
        final Surface oldSurface = surface;
        createSurface();
        oldSurface.release();
        oldSurfaceTexture.release();
    }

    @Override
    public void mapkitSetRenderScheduler(@Nullable RenderScheduler renderScheduler) {
        this.renderScheduler = renderScheduler;
    }

    @Override
    public void finalize() {
        // The player and its surface are released on the main thread, where the player is driven.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(mediaPlayer::release);
        mainHandler.post(surface::release);

        // GL cleanup is skipped when no scheduler was ever set or when there is nothing to
        // release.
        if (renderScheduler == null || (glResources == null && surfaceTexture == null)) {
            return;
        }

        // Posted to the main thread; when run, it queues a CLEANUP task on the render thread.
        mainHandler.post(new Cleaner(renderScheduler, glResources, surfaceTexture));
    }
}
