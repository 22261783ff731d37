package refresh

import org.joda.time.Duration
import org.joda.time.Instant

/** When data was last updated and how often it is refreshed (`ValueMapper` 27 times the next refresh from it). */
data class RefreshState(val lastUpdate: Instant, val updatePeriod: Duration)
