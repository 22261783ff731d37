/*
 * Checks that finalizing a VideoController built from a file descriptor ends its MediaPlayer,
 * using Robolectric's shadow player to capture the instance the controller creates and read its
 * state.
 */
package com.yandex.mapkit.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileDescriptor;
import java.util.concurrent.atomic.AtomicReference;

// The video controller: a finalized controller releases its media player.
@RunWith(RobolectricTestRunner.class)
public class VideoControllerTest {
    @Test
    public void finalizeReleasesThePlayer() throws Exception {
        FileDescriptor video = new FileDescriptor();
        // The shadow player only accepts sources it has media info for; this one lasts 1000 ms and
        // prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(1000, 0));
        AtomicReference<MediaPlayer> player = new AtomicReference<>();
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player.set(created));

        VideoController controller = VideoController.fromFileDescriptor(video);
        controller.finalize();
        // Runs whatever was posted to the main looper before the player's state is read.
        shadowOf(Looper.getMainLooper()).idle();

        // END is the state a MediaPlayer reaches after release.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player.get()).getState());
    }
}
