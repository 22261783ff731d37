package scheduling

import context.ContextKey

/**
 * A data class, so two keys wrapping the same ThreadLocal compare equal.
 */
internal data class ThreadLocalKey(val threadLocal: ThreadLocal<*>) : ContextKey
