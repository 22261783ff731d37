/*
 * Sends register, emit and clear events to ListenerRegistry through a reflective function
 * reference to its handle method. Every callback appends to one shared log, so the test checks
 * both what happened and the order it happened in.
 */
package registry

import app.dispatch.FunctionReferenceAdapter
import org.junit.Assert.assertEquals
import org.junit.Test

// FunctionReferenceAdapter 2: a registry's events; after a clear, a registration is released at once.
class ListenerRegistryTest {
    /**
     * Entries are added in call order, which lets the final assertion check the order as well.
     */
    private val seen = ArrayList<String>()

    private fun listener(name: String) = object : ListenerRegistry.Listener {
        override fun onValue(value: Any?) { seen += "$name:$value" }
        override fun release() { seen += "$name:released" }
    }

    @Test
    fun aRegistrationAfterAClearIsReleasedAtOnce() {
        val registry = ListenerRegistry()
        val handle = FunctionReferenceAdapter(1, registry, ListenerRegistry::class.java, "handle", "handle(Ljava/lang/Object;)V", 0, 2)
        handle(RegisterEvent(listener("a"), ListenerRegistry.Subscription { seen += "a:onRelease" }))
        handle(EmitEvent(1))
        handle(ClearEvent)
        handle(RegisterEvent(listener("b"), ListenerRegistry.Subscription { seen += "b:onRelease" }))
        handle(EmitEvent(2))
        // The clear releases a, and then a's subscription's onRelease runs. b is released as soon
        // as it registers, and it never sees the value 2.
        assertEquals(listOf("a:1", "a:released", "a:onRelease", "b:released", "b:onRelease"), seen)
    }
}
