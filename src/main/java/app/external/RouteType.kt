package app.external

/** How a route built in a maps app goes: by public transport, on foot or by car. */
enum class RouteType {
    PUBLIC,
    PEDESTRIAN,
    CAR,
}
