package readers

import java.util.concurrent.atomic.AtomicReference

/** ComponentFactory 18's property reference: the value an atomic reference holds now. */
class RefReader private constructor() {
    fun get(receiver: Any?): Any? = (receiver as AtomicReference<*>).get()

    companion object {
        @JvmField val INSTANCE = RefReader()
    }
}
