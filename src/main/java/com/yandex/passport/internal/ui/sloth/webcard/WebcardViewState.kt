/*
 * Mutable snapshot of the web card's corner radius, margins, height and vertical bias that the
 * animator blends between.
 */
package com.yandex.passport.internal.ui.sloth.webcard

data class WebcardViewState(
    var cornerRadius: Float,
    var hMargins: Int,
    var vMargins: Int,
    var height: Int,
    var vBias: VerticalBias,
) {
    override fun toString(): String =
        "ViewState(cornerRadius=$cornerRadius, hMargins=$hMargins, vMargins=$vMargins, height=$height, vBias=$vBias)"
}
