package com.yandex.passport.internal.ui.sloth.webcard

/**
 * How the web card's popup is laid out, as the page's setPopupSize asks (its mode, corner radius,
 * margins and height); the default spec is the card's own layout.
 */
data class WebCardLayoutSpec(
    val mode: String? = null,
    val cornerRadius: Float? = null,
    val horizontalMargins: Float? = null,
    val verticalMargins: Float? = null,
    val height: Float? = null,
)
