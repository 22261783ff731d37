package app.naming

import kotlin.reflect.KClass

/** Class names as the back stack keys its entries by them. */
object ClassNames {
    @JvmStatic
    fun nameOf(kClass: KClass<*>): String = kClass.java.name
}
