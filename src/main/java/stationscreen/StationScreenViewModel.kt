package stationscreen

import app.holder.TaggedHolder
import stationevents.StationEvent

/**
 * A station screen's view model as routing.overlay's DeferredAction 3 reads it (nothing in the
 * program makes one): its events, the last one held, from [initial].
 */
class StationScreenViewModel(initial: StationEvent) {
    val events = TaggedHolder(initial)
}
