/*
 * Each call creates a fresh ScrollState whose initial value is h.
 */
package y

import kotlin.jvm.internal.Lambda

class Z_2(val h: Int) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any = androidx.compose.foundation.ScrollState(h)
}
