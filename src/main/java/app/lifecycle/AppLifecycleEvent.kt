package app.lifecycle

/**
 * The application's lifecycle as [AppLifecycleObserver] reports it. The start-up time step reads
 * the ordinals (1 an activity created, 4 the app in front, 5 the app in the background): keep
 * the order.
 */
enum class AppLifecycleEvent {
    ON_INIT,
    ON_ACTIVITY_CREATE,
    ON_ACTIVITY_DESTROY,
    ON_TERMINATE,
    ON_FOREGROUND,
    ON_BACKGROUND,
}
