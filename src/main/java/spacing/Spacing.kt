package spacing

/** A design spacing in density-independent pixels (design.tokens.PaddingTokens' values). */
data class Spacing(val dp: Float)

/** Makes the design tokens' spacings. */
object Spacings {
    @JvmStatic
    fun of(dp: Float): Spacing = Spacing(dp)
}
