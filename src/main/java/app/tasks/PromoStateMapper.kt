package app.tasks

/**
 * Transformations merged into one class; [kind] selects the one that runs: 0 and 1, the promo
 * details' state. Kinds 2 to 4 (made nowhere) stand in PromoStateMapperUncreated.kt.
 */
class PromoStateMapper(val kind: Int) : (Any?) -> Any? {

    /**
     * kind 0 and 1 set one flag on a ChooserMarker and pass any other value through.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> if (o is ChooserMarker) o.copy(isCodeCopied = true) else o
            1 -> if (o is ChooserMarker) o.copy(isPromoCodeRevealed = true) else o
            else -> throw IllegalArgumentException("PromoStateMapper kind $kind")
        }
    }
}
