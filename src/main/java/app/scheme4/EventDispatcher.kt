package app.scheme4

import app.gesture.SurfaceEvent
import com.jakewharton.rxrelay2.PublishRelay

/** Written (FunctionRefDispatcher 16 posts to it): hands the scheme's surface events (camera changes) on through [dispatcher]. */
internal class EventDispatcher {
    val dispatcher = SurfaceEventChannel()

    class SurfaceEventChannel {
        val events: PublishRelay<SurfaceEvent> = PublishRelay.create()

        fun post(event: SurfaceEvent) = events.accept(event)
    }
}
