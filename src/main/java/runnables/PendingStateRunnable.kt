package runnables

import android.view.View
import ru.yandex.metro.utils.android.behavior.ThreePhasedCardBehavior

/** A state request that waited for the card's pending layout: settles [child] to [state] once laid out. */
class PendingStateRunnable(
    private val behavior: ThreePhasedCardBehavior<*>,
    private val child: View,
    private val state: Int,
) : Runnable {
    override fun run() = behavior.startSettlingAnimation(child, state)
}
