package events

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observer

/** A stream of screen events: each value accepted goes to the observers subscribed at that moment. */
class EventStream : Relay<Any>() {
    private val relay = PublishRelay.create<Any>().toSerialized()

    override fun accept(value: Any) = relay.accept(value)

    override fun hasObservers(): Boolean = relay.hasObservers()

    override fun subscribeActual(observer: Observer<in Any>) = relay.subscribe(observer)
}
