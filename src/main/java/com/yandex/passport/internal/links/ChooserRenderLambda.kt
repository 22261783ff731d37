package com.yandex.passport.internal.links

/** How a link that the library opens is shown: a payment page, or a sign-in without a QR code. */
enum class ChooserRenderLambda {
    PAY_URL,
    AUTH_QR_WITHOUT_QR,
}
