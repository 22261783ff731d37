package effects

import app.intents.SchemePresenter
import app.map.PanelAction
import io.reactivex.Completable
import java.util.concurrent.Callable

/**
 * R8's merged deferred effect (`EffectAction(kind, presenter)`), made anew at each subscription.
 * Kind 2: the start card's settings button opens the settings panel (`FeedActionFunction` 8).
 */
internal class EffectAction(private val kind: Int, private val presenter: SchemePresenter) : Callable<Completable> {
    override fun call(): Completable = when (kind) {
        2 -> Completable.fromAction { presenter.navigator.post(PanelAction(20)) }
        else -> throw IllegalArgumentException("No effect of kind $kind")
    }
}
