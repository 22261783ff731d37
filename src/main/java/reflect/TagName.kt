package reflect

import kotlin.reflect.KClass

/** The tag that a screen class's back-stack entries carry: its class name (HistoryEntry's screen). */
fun KClass<*>.tagName(): String = java.name
