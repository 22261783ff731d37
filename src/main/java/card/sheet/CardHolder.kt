/*
 * Wraps the card view under rootView with its CardBehavior and publishes card events through three
 * relays. Construction adds a behavior callback and a one-shot layout listener that, after the
 * first layout, sends the behavior state to positionRelay, hands getItemAt's item to onItemUpdated
 * and slideRelay, reports a slide from the card's top, then removes itself.
 */
package card.sheet

import android.view.View
import android.view.ViewGroup
import app.ad.screen.LambdaDispatcher
import combiners.CardStateCombiner
import tracking.CardPositionTracker
import ru.yandex.metro.R
import ru.yandex.metro.utils.android.behavior.CardBehavior
import ui.darkmode.chooser.LambdaAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import io.reactivex.Observable

abstract class CardHolder(rootView: View) : CardStateProvider {

    val cardView: ViewGroup by android.support.v4.media.session.a_2.F(rootView, R.id.sheet_card)

    val cardBehavior: CardBehavior = CardBehavior.from(cardView)
    val positionRelay = CardPositionTracker()
    val slideRelay = CardPositionTracker()
    val hiddenRelay = CardPositionTracker()

    abstract fun getItemAt(position: Int): Any?

    override fun getState(): Observable<*> {
        // Keeps only the last value in each 16 ms window on the main thread, so five values
        // arriving within one window yield just the fifth.
        val throttled = hiddenRelay.throttleLast(16L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        return Observable.combineLatest(
            hiddenRelay,
            throttled.map(LambdaAdapter(4, LambdaDispatcher(14, this))),
            CardStateCombiner(12)
        )
    }

    open fun onItemUpdated(item: Any) {}

    init {
        cardBehavior.callback = SheetStateCallback(0, this)
        cardView.viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutDispatcher(KEEP_POSITION, this)
        )
    }

    companion object {
        private const val KEEP_POSITION = 0
    }

}
