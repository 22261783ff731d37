package schemeinfo

import org.joda.time.Duration

/** A route's duration as the scheme screen's state holds it (app.tasks.PromoStateUpdater 4). */
data class DurationInfo(val duration: Duration)

/** A switch's value as the scheme screen's state holds it (app.tasks.PromoStateUpdater 5). */
data class ToggleInfo(val enabled: Boolean)
