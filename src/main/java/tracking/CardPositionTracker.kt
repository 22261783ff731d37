package tracking

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observer

/**
 * The screens' event relay (card positions, clicks, loaded states): each value accepted is handed
 * to the observers subscribed at that moment.
 */
open class CardPositionTracker : Relay<Any>() {

    private val relay = PublishRelay.create<Any>().toSerialized()

    override fun accept(value: Any) = relay.accept(value)

    fun onNext(value: Any) = accept(value)

    fun emit(value: Any) = accept(value)

    fun update(value: Any) = accept(value)

    override fun hasObservers(): Boolean = relay.hasObservers()

    override fun subscribeActual(observer: Observer<in Any>) = relay.subscribe(observer)
}
