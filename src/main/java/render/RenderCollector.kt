package render

import android.view.View
import com.yandex.passport.internal.ui.bouncer.loading.LoadingViewBinder
import com.yandex.passport.internal.ui.bouncer.model.WaitConnectionState
import kotlinx.coroutines.flow.FlowCollector

/**
 * R8's merged flow collector of the sign-in views (`RenderCollector(target, kind, state)`); [kind]
 * selects what each value does. Kind 14 (the connection-lost screen's `LoadingViewBinder`): each
 * value of the [WaitConnectionState]'s interactor says whether the back button may show; it shows
 * unless the state hides it, as in the Compose screen (`ConnectionLostScreen`).
 */
internal class RenderCollector(private val target: Any, private val kind: Int, private val state: Any) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            14 -> {
                val button = ((target as LoadingViewBinder).n() as com.yandex.passport.internal.ui.bouncer.loading.LoadingLayout).backButton
                val shown = value == true && !(state as WaitConnectionState).hideCloseButton
                button.visibility = if (shown) View.VISIBLE else View.GONE
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
