package selectors

import java.lang.ref.Reference

/** ComponentFactory 11's property reference: the object a reference still holds (null once cleared). */
class RefSelector private constructor() {
    fun get(receiver: Any?): Any? = (receiver as Reference<*>).get()

    companion object {
        @JvmField val INSTANCE = RefSelector()
    }
}
