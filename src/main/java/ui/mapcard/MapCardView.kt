package ui.mapcard

import app.dispatch4.Binder2
import ru.yandex.metro.common.domain.model.GeoRect

/**
 * The station entrances card; its presenter reaches the card's events through its holder. It
 * shows each state that the presenter renders, and the map region it is given.
 */
interface MapCardView : Binder2<MapCardState> {
    fun bind(state: Any)

    fun showMapRegion(region: GeoRect)

    override fun render(state: MapCardState) = bind(state)
}
