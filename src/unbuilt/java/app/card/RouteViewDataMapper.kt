package app.card

import collectionutils.CollectionUtils
import app.scheme.ResourcesHolder
import app.core3.TypedHolder
import app.intents.StationViewModel
import org.joda.time.Duration
import org.joda.time.Instant
import app.route.duration.RouteWithAlternatives
import routing.ViaPointsRepository
import scheme.ServiceInfo2
import app.metro.scheme2.StationInfo
import app.advert.MetroKitSettings
import app.core.MultiAdapter
import app.dispatch6.TaggedHolder
import viewmodels.ServiceViewModel

class RouteViewDataMapper(
    val cardPosition: CardPosition,
    val updatedAt: Instant,
    val isSelected: Boolean?,
    val timeFormatter: TaggedHolder,
    val pointMapper: MultiAdapter,
    val commandSource: com.yandex.passport.sloth.command.o_2,
    val itemsProvider: TypedHolder,
    val configurationManager: ResourcesHolder,
    val debugPreferences: MetroKitSettings,
    val viaPointsRepository: ViaPointsRepository
) {

    fun mapRouteItem(service: ServiceInfo2) = ServiceViewModel(
        timeFormatter.localize(service.name),
        service.shortName?.let { timeFormatter.localize(it) },
        pointMapper.resolveServiceStyle(service.styles)
    )

    fun mapHeader(stationInfo: StationInfo) = StationViewModel(
        stationInfo.station.stationId,
        timeFormatter.localize(stationInfo.station.name),
        stationInfo.displayService?.styles?.let { pointMapper.resolveServiceStyle(it)?.icon }
    )

    companion object {

        @JvmStatic
        fun sumDurations(list: List<RouteWithAlternatives>): Duration? {
            // Each route's duration is collected in list order and handed to
            // CollectionUtils.selectElement. Its result is cast to a nullable Duration.
            return CollectionUtils.selectElement(list.map { it.route.duration }) as Duration?
        }
    }
}
