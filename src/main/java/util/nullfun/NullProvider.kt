/*
 * A no-argument function that always returns null, with one shared instance in NULL.
 */
package util.nullfun

internal class NullProvider : () -> Any? {

    override fun invoke(): Any? {
        return null
    }

    companion object {
        @JvmField
        val NULL = NullProvider()
    }
}
