package app.external

/**
 * Why a route is opened in an outside maps app: ALTERNATIVE from the scheme overlay's route (an
 * alternative to the metro route between the picked ends), CLOSED from the start card for a place
 * the metro does not serve now (DeferredAction 1 and 4).
 */
enum class ExternalLinkType {
    ALTERNATIVE,
    CLOSED,
}
