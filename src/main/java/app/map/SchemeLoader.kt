package app.map

import app.metro.scheme.SchemeManagerHolder
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.jakewharton.rxrelay2.BehaviorRelay
import downloadstate.SchemeDownload
import network.NetworkMonitor

/**
 * Loads schemes through the scheme manager while the network is up ([connectivity]); [downloads]
 * holds the last scheme download's end (none at first). Used by
 * `advert.SchemeStepFunction` 5.
 */
class SchemeLoader(val schemeManager: SchemeManagerHolder, val connectivity: NetworkMonitor) {
    val downloads: BehaviorRelay<Optional<SchemeDownload>> = BehaviorRelay.createDefault(None)
}
