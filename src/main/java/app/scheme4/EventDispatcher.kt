package app.scheme4

import app.gesture.SurfaceEvent
import com.jakewharton.rxrelay2.PublishRelay

/** Hands the scheme's surface events (camera changes) on through [dispatcher] (FunctionRefDispatcher 16 posts to it). */
internal class EventDispatcher {
    val dispatcher = SurfaceEventChannel()

    class SurfaceEventChannel {
        val events: PublishRelay<SurfaceEvent> = PublishRelay.create()

        fun post(event: SurfaceEvent) = events.accept(event)
    }
}
