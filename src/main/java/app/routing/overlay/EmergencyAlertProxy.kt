package app.routing.overlay

import com.jakewharton.rxrelay2.BehaviorRelay

/** Carries the emergency alert bar's state from the bar to the overlay above the scheme. */
class EmergencyAlertProxy {
    val relay: BehaviorRelay<EmergencyState> = BehaviorRelay.create()
}
