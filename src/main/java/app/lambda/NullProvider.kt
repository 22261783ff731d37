/*
 * Singleton function object whose every invocation simply returns null.
 */
package app.lambda

object NullProvider : () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}
