package registry

/**
 * The listeners subscribed to a value source (FunctionReferenceAdapter 2 handles its events one at
 * a time). [listeners] is null once the registry is cleared; [attach] starts a new listener on the
 * last value delivered, [deliver] keeps each value for those to come.
 */
class ListenerRegistry {
    var listeners: MutableMap<Subscription, Listener>? = LinkedHashMap()
    private var last: Any? = NONE

    fun attach(listener: Listener) {
        val value = last
        if (value !== NONE) listener.onValue(value)
    }

    fun deliver(value: Any?) {
        last = value
    }

    /** A subscriber to the registry's values; [release] ends it. */
    interface Listener {
        fun onValue(value: Any?)
        fun release()
    }

    /** The handle of one registration; [onRelease] runs when its listener is released by the registry. */
    class Subscription(@JvmField val onRelease: (Subscription) -> Unit)

    private companion object {
        val NONE = Any()
    }
}

/** An event handed to a [ListenerRegistry]. */
sealed class RegistryEvent

class RegisterEvent(@JvmField val listener: ListenerRegistry.Listener, @JvmField val subscription: ListenerRegistry.Subscription) : RegistryEvent()

class EmitEvent(@JvmField val value: Any?) : RegistryEvent()

object ClearEvent : RegistryEvent()

class UnregisterEvent(@JvmField val subscription: ListenerRegistry.Subscription) : RegistryEvent()
