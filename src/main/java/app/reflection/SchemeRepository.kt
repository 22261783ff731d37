package app.reflection

import kotlin.reflect.KClass

/** Names of classes as the back stack keys them. */
object SchemeRepository {
    /** The class's Java name (the key that the history's entries use). */
    @JvmStatic
    fun nameOf(type: KClass<*>): String = type.java.name
}
