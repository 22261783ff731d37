/*
 * Binds the card layout's views and exposes click sources and a position tracker to the intent
 * references. It renders state onto a bottom-sheet CardBehavior. Construction wires the sheet
 * callback and the header's layout and click listeners to this holder. render sets the
 * description, shows the sheet, shows or hides the search view and maps the position to a sheet
 * state number.
 */
package app.specialinfo

import android.support.v4.media.session.a_2
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import card.sheet.SheetStateCallback
import promo.feed.LayoutChangeListener
import tracking.CardPositionTracker
import scheme.picker.ClickDispatcher
import ru.yandex.metro.R
import ru.yandex.metro.utils.android.behavior.CardBehavior
import ru.yandex.metro.special.ui.info.CardPosition

internal class SpecialInfoCardViewHolder(
    view: View
) : SpecialInfoCardView {

    /**
     * CardPositionChangeIntentReference reads this tracker and casts its emissions to
     * CardPosition.
     */
    val cardPositionChanges = CardPositionTracker()

    private val headerView: View by a_2.F(view, R.id.header)
    private val bottomSheet: ViewGroup by a_2.F(view, R.id.bottom_sheet)
    val shareView: View by a_2.F(view, R.id.share)
    private val titleView: TextView by a_2.F(view, R.id.title)
    private val descriptionView: TextView by a_2.F(view, R.id.description)
    val searchView: View by a_2.F(view, R.id.search_in_yandex_maps)
    val linkView: View by a_2.F(view, R.id.link)

    /**
     * Declared after bottomSheet and before init, because initializers run top to bottom and init
     * uses cardBehavior.
     */
    val cardBehavior = CardBehavior.from(bottomSheet)

    init {
        cardBehavior.callback = SheetStateCallback(1, this)

        headerView.addOnLayoutChangeListener(LayoutChangeListener(1, this))
        headerView.setOnClickListener(ClickDispatcher(1, this))
    }

    override fun render(state: SpecialInfoCardViewState) {
        descriptionView.setText(state.textDescription)
        // This runs on every render, so the sheet is visible from the first state that is pushed.
        bottomSheet.visibility = View.VISIBLE
        // The search view is shown only when touch exploration was on as the state was built.
        searchView.visibility = if (state.isTalkBackEnabled) View.VISIBLE else View.GONE
        cardBehavior.setState(when (state.cardPosition) {
            CardPosition.OPENED -> 6
            CardPosition.EXPANDED -> 3
            CardPosition.COLLAPSED -> 4
        })
    }
}
