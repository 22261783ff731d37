/*
 * Binds the card view, found by cardViewId under rootView, to the ThreePhasedCardBehavior set on
 * it in its CoordinatorLayout, and publishes card events through three relays. Construction sets a
 * behavior callback and a one-shot layout listener. After the first layout, that listener sends
 * the behavior state to positionRelay and getItemAt's item to slideRelay, reports a slide from the
 * card's top, then removes itself. sheetParams keeps the behavior so that restoreBehaviorState can
 * put it back into the layout params later.
 */
package card.sheet

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ad.screen.LambdaDispatcher
import app.intents.SheetCallbackAdapter
import tracking.CardPositionTracker
import ru.yandex.metro.utils.android.behavior.ThreePhasedCardBehavior
import sheets.SheetBehaviorHolder
import combiners.CardStateCombiner
import ui.darkmode.chooser.LambdaAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import io.reactivex.Observable

abstract class ThreePhasedCardHolder(rootView: View, cardViewId: Int) : CardStateProvider {

    val cardView: ViewGroup by android.support.v4.media.session.a_2.F(rootView, cardViewId)

    /**
     * Construction fails with IllegalArgumentException when the card is not a CoordinatorLayout
     * child or carries no ThreePhasedCardBehavior.
     */
    val cardBehavior: ThreePhasedCardBehavior<*> = run {
        val layoutParams = cardView.layoutParams as? CoordinatorLayout.LayoutParams
            ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
        layoutParams.behavior as? ThreePhasedCardBehavior<*>
            ?: throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")
    }
    @JvmField val positionRelay = CardPositionTracker()
    @JvmField val slideRelay = CardPositionTracker()
    @JvmField val hiddenRelay = CardPositionTracker()

    abstract fun getItemAt(position: Int): Any?

    override fun getState(): Observable<*> {
        val throttled = hiddenRelay.throttleLast(16L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        return Observable.combineLatest(
            hiddenRelay,
            throttled.map(LambdaAdapter(5, LambdaDispatcher(15, this))),
            CardStateCombiner(12)
        )
    }

    open fun onSlide(offset: Float) {}

    /**
     * Reads sheetParams, which is assigned only after the init block, so calling this during this
     * class's own initialization would meet a null sheetParams.
     */
    fun restoreBehaviorState() {
        val params = sheetParams
        params.activeBehavior = params.behavior as ThreePhasedCardBehavior<*>
        val layoutParams = (params.view as ViewGroup).layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.behavior = params.activeBehavior as ThreePhasedCardBehavior<*>
        layoutParams.gravity = 0
    }

    init {
        cardBehavior.callback = SheetCallbackAdapter(1, this)
        cardView.viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutDispatcher(KEEP_POSITION, this)
        )
    }

    /**
     * Declared after init, so it is still null while the init block runs. It repeats the same two
     * checks as cardBehavior.
     */
    val sheetParams = SheetBehaviorHolder().also { params ->
        val sheet = cardView
        params.view = sheet
        params.kind = 0
        val layoutParams = sheet.layoutParams as? CoordinatorLayout.LayoutParams
            ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
        params.behavior = layoutParams.behavior as? ThreePhasedCardBehavior<*>
            ?: throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")
    }

    companion object {
        private const val KEEP_POSITION = 1
    }
}
