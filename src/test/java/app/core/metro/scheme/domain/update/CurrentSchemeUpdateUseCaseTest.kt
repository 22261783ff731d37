/*
 * Checks CurrentSchemeUpdateUseCase with a scheme manager from the scheme library's factory:
 * updating scheme 1 completes, while updating 42 fails with IllegalStateException. update wraps a
 * fixed scheme id, subscribes with a worker-origin request, then idles the main looper so
 * callbacks posted there run before the assertions.
 */
package app.core.metro.scheme.domain.update

import app.core.metro.feature.update.UpdateRequest
import app.core.metro.origin.UpdateOrigin
import com.yandex.metrokit.CountryCode
import com.yandex.metrokit.Language
import com.yandex.metrokit.metrokit.MetroKitFactory
import io.reactivex.Maybe
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.yandex.metro.scheme.domain.model.SchemeId

/** The periodic update updates the chosen scheme through the scheme library, and fails with its error. */
@RunWith(RobolectricTestRunner::class)
class CurrentSchemeUpdateUseCaseTest {
    private val schemeManager = MetroKitFactory.builder().build(Language("en"), CountryCode("RU")).createSchemeManager()

    private fun update(id: String) = CurrentSchemeUpdateUseCase(schemeManager, Maybe.just(SchemeId(id)))
        .update(UpdateRequest(UpdateOrigin.WORKER)).test().also { ShadowLooper.idleMainLooper() }

    @Test
    fun updatesTheChosenScheme() {
        update("1").assertComplete()
        update("42").assertError(IllegalStateException::class.java)
    }
}
