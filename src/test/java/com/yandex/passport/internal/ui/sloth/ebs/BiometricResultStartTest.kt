/*
 * Checks that BiometricVerificationActivity finishes with RESULT_OK and a track_id extra once its
 * view model's store state holds a result code. The store is built directly with EbsReducer and a
 * plain CoroutineExecutor. It starts from a state that already holds RESULT_OK and "track-1". The
 * screen content comes from LogoutSheetLambda over that view model and the activity.
 */
package com.yandex.passport.internal.ui.sloth.ebs

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.yandex.passport.common.ebs.BiometricApi
import com.yandex.passport.common.ui.UiStyle
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutSheetLambda
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication

// The biometric check's host in its themed content (`LogoutSheetLambda` 3, `ActivityEvent` 7): once its state
// holds a result code, the activity ends with that code and the track id (`SwitchFunction2` 11).
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class BiometricResultStartTest {

    @Test
    fun aResultEndsTheCheckWithItsTrackId() {
        InternalProvider.e = true
        try {
            RuntimeEnvironment.getApplication().onCreate()
            // Because the initial state already carries the result, no event has to be dispatched
            // for the screen to react.
            val store = DefaultStoreFactory().create(
                initialState = EbsState(null, 0, Activity.RESULT_OK, "track-1", null, false),
                executorFactory = { CoroutineExecutor<EbsEvent, Nothing, EbsState, EbsAction, EbsEffect>() },
                reducer = EbsReducer,
            )
            // Robolectric's clock moves at each frame: the screen's endless spinner is stopped, as with animations off.
            Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
            val activity = Robolectric.buildActivity(BiometricVerificationActivity::class.java).setup().get()
            @Suppress("UNCHECKED_CAST")
            activity.setContent(content = LogoutSheetLambda(UiStyle.LIGHT, EbsViewModel(store, object : BiometricApi {}, null), activity, 3) as Any as @Composable () -> Unit)
            // Up to 50 rounds, each a 20 ms sleep plus 20 ms of virtual looper time, give the
            // composition about a second to finish the activity. Rounds after it finishes do
            // nothing.
            repeat(50) {
                if (!activity.isFinishing) {
                    Thread.sleep(20)
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
                }
            }
            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            // The extra must carry the state's track id unchanged.
            assertEquals("track-1", shadowOf(activity).resultIntent.getStringExtra("track_id"))
        } finally {
            // The flag is reset even when an assertion fails, so tests that follow start with it
            // cleared.
            InternalProvider.e = false
        }
    }
}
