/*
 * Checks the functions that move a SchemeUpdateSession between states. ProgressUpdater and
 * ErrorUpdater map an optional session to one holding a progress or error state and leave None as
 * None. The functions i_2 gives for 19, 20 and 21 set UsageState, dispose the session's
 * subscription, and return None.
 */
package app.scheme3

import app.metro.scheme.GradientEvaluator
import app.metro.scheme2.SchemeId
import app.serialization.i_2
import com.gojuno.koptional.None
import com.gojuno.koptional.Some
import com.yandex.metrokit.Progress
import io.reactivex.disposables.Disposables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** An update session's state follows its progress and error, and is marked completed and ended by the manager's functions. */
class UpdateSessionStatesTest {
    /**
     * An empty disposable whose isDisposed flag the test reads after i_2(20).
     */
    private val subscription = Disposables.empty()
    private val session = SchemeUpdateSession(SchemeId("1"), ChooserDependencies, subscription, GradientEvaluator(2, 0))

    @Test
    fun stateFollowsProgressErrorAndCompletion() {
        val loading = ProgressUpdater(Progress(0.25f)).invoke(Some(session))
        assertEquals(SchemeUpdateResult(0.25f), (loading as Some<SchemeUpdateSession>).value.state)
        val failure = IllegalStateException("offline")
        // The error is applied to the progress result, so it replaces the 0.25 progress state.
        val failed = ErrorUpdater(failure).invoke(loading)
        assertEquals(ErrorState(failure), (failed as Some<SchemeUpdateSession>).value.state)
        // No session: nothing to update.
        assertSame(None, ProgressUpdater(Progress(0.5f)).invoke(None))

        assertSame(UsageState, (i_2(19).invoke(session) as SchemeUpdateSession).state)
        i_2(20).invoke(session)
        // The session built above holds this disposable, so the function for 20 disposes it.
        assertTrue(subscription.isDisposed)
        assertSame(None, i_2(21).invoke(session))
    }
}
