package card.di

import app.advert.MetroKitSettings
import app.card.CardPosition
import app.card.RouteViewDataMapper
import app.core.MultiAdapter
import app.di3.ActivityComponent
import app.di3.AppComponent
import app.dispatch6.TaggedHolder
import app.route.RouteAlertFormatter
import app.route.RouteDetailsMapper
import app.routing.ViaPointsRepository
import app.scheme.ResourcesHolder
import org.joda.time.Instant

/**
 * The routes card's graph: the app's and the activity's graphs and what the card restores from its
 * saved state (its position, the routes' start time, the layout it was saved in; each null on a
 * fresh start). It makes the card's route mapper for a language and a line style.
 */
class CardComponentBuilder {
    var self: CardComponentBuilder? = null
    lateinit var appComponent: AppComponent
    lateinit var screenComponent: ActivityComponent
    var cardPosition: CardPosition? = null
    var startTime: Instant? = null
    var twoPanesMode: Boolean? = null

    /** The mapper of the card's routes with texts in [localizer]'s language and lines in [styles]' style. */
    fun routeViewDataMapper(localizer: TaggedHolder, styles: MultiAdapter): RouteViewDataMapper {
        val alertFormatter = RouteAlertFormatter(localizer)
        return RouteViewDataMapper(
            cardPosition ?: CardPosition.INITIAL,
            startTime,
            twoPanesMode,
            localizer,
            styles,
            alertFormatter,
            RouteDetailsMapper(localizer, styles, alertFormatter),
            screenComponent.cacheProvider.get() as ResourcesHolder,
            appComponent.sdkBlockProvider.get() as MetroKitSettings,
            appComponent.routeItemProvider.get() as ViaPointsRepository,
        )
    }
}
