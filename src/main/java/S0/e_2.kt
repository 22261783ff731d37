package S0

/** Two dp values are equal, unspecified (NaN) ones too (R8's name of Compose's Dp, as app.ui.compose compares them). */
object e_2 {
    @JvmStatic
    fun a(first: Float, second: Float): Boolean = first.compareTo(second) == 0
}
