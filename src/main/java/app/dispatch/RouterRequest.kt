package app.dispatch

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.BouncerEffect
import kotlinx.coroutines.flow.FlowCollector

/**
 * Written (no file holds it): R8's merged flow collector of the sign-in screens
 * (`RouterRequest(kind, target)`); [kind] selects what each value is handed to. Kind 8 (the
 * loading screen's wishes, `WishSourceCollector`): each value is a wish for the bouncer's
 * [BouncerWishSource].
 */
internal class RouterRequest(private val kind: Int, private val target: Any) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            8 -> (target as BouncerWishSource).accept(value as BouncerEffect)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
