package observers

import com.yandex.passport.sloth.ShowPhoneNumberState
import com.yandex.passport.sloth.ui.OnPhoneNumber
import com.yandex.passport.sloth.ui.UiEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * The page's UI events to the user menu's phone request [controller]: a phone number answers it
 * through its callback; other events are not its (R8's merged observers, only kind 21 made, by
 * `performConfigSuspend`).
 */
internal class UiEventObserver(private val kind: Int, private val controller: ShowPhoneNumberState) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        val event: Any = value
        when (kind) {
            21 -> if (event is OnPhoneNumber) controller.callback(event.phoneNumber)
        }
    }
}
