@file:JvmName("ListWrap")

package util

import java.util.Collections

/** The list as a read-only view (R8's helper that the use cases' results go through). */
fun <T> List<T>.wrap(): List<T> = Collections.unmodifiableList(this)
