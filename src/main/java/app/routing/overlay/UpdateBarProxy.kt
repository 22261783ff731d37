package app.routing.overlay

import com.jakewharton.rxrelay2.BehaviorRelay

/** Carries the update bar's state from the bar to the overlay above the scheme; no bar until it says otherwise. */
class UpdateBarProxy {
    val relay: BehaviorRelay<UpdateBarState> = BehaviorRelay.createDefault(UpdateBarState.NOT_ACTIVE)
}
