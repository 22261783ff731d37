package A0

import android.os.Bundle
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * R8's merged flow collector of the sign-in screens (its own name lost): [kind] says what each
 * value is for. Kind 11: the router's routes, each a request's extras, started as the bouncer
 * ([GlobalRouterActivity.startBouncer]).
 */
internal class v1_2(private val kind: Int, private val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            11 -> (target as GlobalRouterActivity).startBouncer(value as Bundle)
            else -> throw IllegalArgumentException("No collector of kind $kind")
        }
    }
}
