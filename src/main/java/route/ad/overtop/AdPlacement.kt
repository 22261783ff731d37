package route.ad.overtop

/**
 * Where an ad is placed: the screen whose ads SDK block it is ([MAIN], [ROUTE]), where the banner
 * stands over a route ([TOP], [INSIDE]), and the map ad pages ([Startup] to [Refuel]). Saved
 * preference keys embed the constant's name.
 */
enum class AdPlacement {
    MAIN,
    ROUTE,
    TOP,
    INSIDE,
    Startup,
    AlternativeTransport,
    Navigator,
    Taxi,
    Refuel,
}
