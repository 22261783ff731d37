package app.tasks

/**
 * State updates that depend on a [captured] value; [kind] selects the one that runs: 0, the promo
 * details' copied mark cleared; 2, the captured value in place of the state. The other kinds
 * (made nowhere) stand in PromoStateUpdaterUncreated.kt.
 * States of another type are returned unchanged.
 */
class PromoStateUpdater(val kind: Int, val captured: Any?) : (Any?) -> Any? {

    /**
     * result starts as the input, so every branch returns the state unchanged when its type does
     * not match.
     */
    override fun invoke(o: Any?): Any? {
        var result = o
        return when (kind) {
            0 -> {
                if (o is ChooserMarker) {
                    result = o.copy(isCodeCopied = false)
                }
                result
            }
            // The input is ignored and replaced by captured, whatever its type.
            2 -> captured
            else -> throw IllegalArgumentException("PromoStateUpdater kind $kind")
        }
    }
}
