package app.routing.overlay

/**
 * Groups the two proxies so that they are passed together.
 */
class OverlayProxies(
    val emergencyAlertProxy: EmergencyAlertProxy,
    val updateBarProxy: UpdateBarProxy
)
