package search

import providers.StyleHolder
import scheme.model.Style

/**
 * Wraps the given style in a StyleHolder.
 */
internal object StyleModelFactory : (Style) -> StyleHolder {
    override fun invoke(style: Style): StyleHolder {
        return StyleHolder(style)
    }
}
