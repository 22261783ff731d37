package com.yandex.passport.internal.ui.util

import android.app.Activity
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.provider.InternalProvider
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication

// The library's start in its process registers its activity tracker: an activity that resumes is
// the one in front, and once it pauses, its entry is dropped.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class ActivityTrackerStartTest {

    @Test
    fun theTrackerFollowsTheActivityInFront() {
        val app = RuntimeEnvironment.getApplication()
        InternalProvider.e = true
        try {
            app.onCreate()
            val tracker = PassportDi.getPassportProcessGlobalComponent().activityTracker
            val activity = Robolectric.buildActivity(Activity::class.java).setup()

            assertSame(activity.get(), tracker.getTopActivity())
            activity.pause()
            assertNull(tracker.getTopActivity())
        } finally {
            InternalProvider.e = false
        }
    }
}
