/*
 * An immutable snapshot that `render` draws: the card position, the alert rows and the TalkBack
 * flag.
 */
package alerts
import ru.yandex.metro.event.ui.alertlist.CardPosition

data class AlertListViewState(
    val cardPosition: CardPosition,
    val alerts: List<Any?>,
    val isTalkBackEnabled: Boolean
)
