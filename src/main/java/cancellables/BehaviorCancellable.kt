package cancellables

import io.reactivex.functions.Cancellable
import ru.yandex.metro.utils.android.behavior.CardBehavior

/** Takes a listener off a card behavior when its stream ends; kind 4 clears the behavior's callback. */
class BehaviorCancellable(private val kind: Int, private val behavior: CardBehavior) : Cancellable {
    override fun cancel() {
        if (kind == 4) behavior.callback = null
    }
}
