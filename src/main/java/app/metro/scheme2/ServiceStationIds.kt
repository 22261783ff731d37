package app.metro.scheme2

/** The ids of scheme stations. */
object ServiceStationIds {
    /** A station's id on the line it is shown on. */
    @JvmStatic
    fun getId(station: ServiceStationInfo): ServiceStationId =
        ServiceStationId(StationId(station.serviceStation.station.id), ServiceId(station.serviceStation.displayService.id))
}
