/*
 * Wraps a style id in a new StyleHolder on each call.
 */
package search

import providers.StyleHolder
import app.metro.scheme2.StyleId as Style

internal object StyleModelFactory : (Style) -> StyleHolder {
    override fun invoke(style: Style): StyleHolder {
        return StyleHolder(style)
    }
}
