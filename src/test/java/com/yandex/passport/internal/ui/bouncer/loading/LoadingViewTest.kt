/*
 * Builds a LoadingView's layout with empty progress and passport properties, sets it as a bare
 * activity's content, and checks it is GONE at first and VISIBLE after the main looper's clock
 * moves 1000 ms.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import android.app.Activity
import android.view.View
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.properties.ProgressProperties
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

// The bouncer's loading screen starts hidden and shows once it has been on screen for a second.
@RunWith(RobolectricTestRunner::class)
class LoadingViewTest {

    @Test
    fun theLoadingScreenShowsAfterASecondOnScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = LoadingView(activity, ProgressProperties(null, null, null, false), PassportProperties2(emptyMap(), null)).H()
        activity.setContentView(layout)
        assertEquals(View.GONE, layout.visibility)

        // Moves the looper's clock by exactly 1000 ms and runs whatever came due, so a delayed
        // show of up to a second fires here.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(View.VISIBLE, layout.visibility)
    }
}
