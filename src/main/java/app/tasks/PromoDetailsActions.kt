/*
 * Binds the promo details card's views once from the given root and redraws them from each
 * ChooserMarker handed to render. Render sets every text and visibility anew, so no row keeps a
 * value from an earlier state. The card's behaviour is read from the card view when the object is
 * built. cardStates forwards that behaviour's state changes to its subscriber, and detach feeds
 * detachEvents through a relay that replays nothing to later subscribers.
 */
package app.tasks

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.yandex.metro.R
import ru.yandex.metro.utils.android.behavior.CardBehavior
import ui.view.bindView

/** One row of the promo details card: its [root], and the [textView] that names it. */
class PromoRow(val root: View, val textView: TextView)

/** The promo details card's views: the promo's texts, its code and the rows of what it offers. */
class PromoDetailsActions(view: View) : PromoDetailsView {
    val cardView by view.bindView<ViewGroup>(R.id.promo_details_card)
    val closeButton by view.bindView<View>(R.id.promo_details_close)
    val showPromoCodeButton by view.bindView<TextView>(R.id.promo_details_show_code)
    private val title by view.bindView<TextView>(R.id.promo_details_title)
    private val description by view.bindView<TextView>(R.id.promo_details_description)
    private val code by view.bindView<TextView>(R.id.promo_details_code)
    private val terms by view.bindView<TextView>(R.id.promo_details_terms)

    /**
     * Rows are looked up eagerly at construction, so a missing id fails with a
     * NullPointerException here rather than at the first render.
     */
    val copyCodeItem = row(view, R.id.promo_details_copy_code, R.id.promo_details_copy_code_text)
    val callRow = row(view, R.id.promo_details_call, R.id.promo_details_call_text)
    val websiteRow = row(view, R.id.promo_details_website, R.id.promo_details_website_text)
    val feedbackItem = row(view, R.id.promo_details_feedback, R.id.promo_details_feedback_text)
    val shareItem = row(view, R.id.promo_details_share, R.id.promo_details_share_text)

    private val behavior: CardBehavior = CardBehavior.from(cardView)
    private val detaches = PublishRelay.create<Unit>()

    /** The card's states (BottomSheetBehavior's) while it is bound. */
    val cardStates: Observable<Int> = Observable.create { emitter ->
        behavior.callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) = emitter.onNext(newState)

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
        // Each subscription assigns the behaviour's callback, so a later subscriber replaces an
        // earlier one's; disposing clears it.
        emitter.setCancellable { behavior.callback = null }
    }

    /** One event when the view leaves its presenter. */
    val detachEvents: Observable<Unit> = detaches

    /** The card's place on the screen: what it takes from the scheme's focus area. */
    fun focusRects(): List<Rect> = listOf(Rect().also { cardView.getGlobalVisibleRect(it) })

    override fun detach() = detaches.accept(Unit)

    override fun render(state: Any) {
        // A state of any other type throws ClassCastException.
        state as ChooserMarker
        val promo = state.promo
        title.text = promo.title
        description.text = promo.shortDescription
        val codeValue = promo.codeValue
        // The code shows once revealed; until then its button (with the promo's own words, if any).
        code.visibility = if (codeValue != null && state.isPromoCodeRevealed) View.VISIBLE else View.GONE
        code.text = codeValue?.value
        showPromoCodeButton.visibility = if (codeValue != null && !state.isPromoCodeRevealed) View.VISIBLE else View.GONE
        showPromoCodeButton.text = codeValue?.action ?: code.resources.getString(R.string.promo_details_show_code)
        // The copy row follows the code: with a code revealed it shows the copied label once
        // isCodeCopied is true and the copy label before; without a code, or before it is
        // revealed, the row hides.
        show(copyCodeItem, codeValue != null && state.isPromoCodeRevealed,
            code.resources.getString(if (state.isCodeCopied) R.string.promo_details_code_copied else R.string.promo_details_copy_code))
        // A phone's title wins over its number; the row hides whenever canCall is false, whatever
        // the promo's phone.
        show(callRow, state.canCall, promo.phone?.title ?: promo.phone?.value)
        show(websiteRow, promo.link != null, promo.link?.title)
        show(feedbackItem, promo.feedback != null, promo.feedback?.text)
        show(shareItem, promo.sharing != null, promo.sharing?.title)
        terms.visibility = if (promo.terms != null) View.VISIBLE else View.GONE
        // Null parts drop out: a title "Terms" with text "Valid today" gives two lines, and a
        // title alone gives just the title.
        terms.text = promo.terms?.let { listOfNotNull(it.title, it.text).joinToString("\n") }
    }

    /**
     * The text is set even when the row hides, so a null clears what an earlier state left.
     */
    private fun show(row: PromoRow, visible: Boolean, text: CharSequence?) {
        row.root.visibility = if (visible) View.VISIBLE else View.GONE
        row.textView.text = text
    }

    private companion object {
        fun row(view: View, rootId: Int, textId: Int) = PromoRow(view.findViewById<View>(rootId)!!, view.findViewById<TextView>(textId)!!)
    }
}
