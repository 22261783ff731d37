/*
 * Binds a station card shown in a bottom sheet. The init block builds the sheet's CardBehavior
 * from bottomSheet and installs its callback and the content view's layout and click listeners,
 * each built around this holder. render then casts the incoming state and fills the header's
 * station name and a row for each service. It sets the title and description and moves the sheet
 * to the state's position. Close clicks come from content, and position changes are read from
 * stateHolder.
 */
package app.norvibex

import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import android.widget.TextView
import app.backservice.BackService
import card.sheet.SheetStateCallback
import promo.feed.LayoutChangeListener
import ru.yandex.metro.scheme.presentation.common.widget.ServiceShortNameTextView
import ru.yandex.metro.utils.android.behavior.CardBehavior
import scheme.picker.ClickDispatcher
import tracking.CardPositionTracker
import ru.yandex.metro.special.ui.station.CardPosition

class NorviBexCardHolder(view: View, private val backService: BackService) : CardViewBinder {

    private val bottomSheet: ViewGroup by a_2.F(view, R.id.bottomSheet)
    /**
     * If the view has no R.id.content child, the !! makes construction throw.
     */
    private val content = StationCardViews(view.findViewById<View>(R.id.content)!!)
    private val title: TextView by a_2.F(view, R.id.title)
    private val descriptionView: TextView by a_2.F(view, R.id.description)
    val stateHolder = CardPositionTracker()
    val cardBehavior: CardBehavior

    init {
        val cardBehavior = CardBehavior.from<ViewGroup>(bottomSheet)
        cardBehavior.callback = SheetStateCallback(3, this)
        this.cardBehavior = cardBehavior
        content.view.addOnLayoutChangeListener(LayoutChangeListener(2, this))
        content.view.setOnClickListener(ClickDispatcher(2, this))
    }

    override fun render(state: Any) {
        // Any state other than NorviBexCardViewState throws ClassCastException here.
        state as NorviBexCardViewState
        val header = state.headerItem
        // With a null header, the name and service rows from the previous render stay on screen.
        if (header != null) {
            with(content) {
                stationName.text = header.stationName
                // Clearing first keeps rows from piling up: rendering the same three-service
                // header twice still shows three rows.
                servicesView.removeAllViews()
                val layoutInflater = LayoutInflater.from(view.context)
                header.services.forEach { list ->
                    val inflate = layoutInflater.inflate(2131624248, servicesView, false)
                    val shortNameView: ServiceShortNameTextView = inflate.findViewById<ServiceShortNameTextView>(2131428244)!!
                    shortNameView.text = list.shortName
                    // color is nullable, and a missing color passes null to setBackgroundTint.
                    shortNameView.setBackgroundTint(list.color?.argb)
                    val nameView: TextView = inflate.findViewById<TextView>(2131428243)!!
                    nameView.text = list.name
                    servicesView.addView(inflate)
                }
            }
        }
        val station = state.stationItem
        // A null stationItem likewise leaves the previous title and description unchanged.
        if (station != null) {
            title.text = station.title
            descriptionView.text = station.descriptionView
        }
        // Maps the card position to the behavior's state value.
        val cardState = when (state.cardPosition) {
            CardPosition.COLLAPSED -> 4
            CardPosition.OPENED -> 6
            CardPosition.EXPANDED -> 3
        }

        // The sheet state is set on every render, even when the position has not changed.
        cardBehavior.setState(cardState)
    }

    /**
     * Emits one Unit for each click on the close view inside content.
     */
    override fun closeIntents(): Observable<Unit> = content.close.clicks()

    /** The card's positions, as the sheet's callback reports them. */
    override fun cardPositionChanges(): Observable<CardPosition> = stateHolder.cast(CardPosition::class.java)

}
