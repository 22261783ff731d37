/*
 * Wraps each style id in a StyleHolder for the presenter's combined stream.
 */
package app.bindings

import app.metro.scheme2.StyleId
import providers.StyleHolder

object StyleFactory : (StyleId) -> StyleHolder {
    override fun invoke(p1: StyleId): StyleHolder {
        return StyleHolder(p1)
    }
}
