/*
 * Link for authorization without a QR code, handing the uri, optional account and browser name to
 * Link.
 */
package com.yandex.passport.internal.links

import android.net.Uri
import com.yandex.passport.internal.PassportAccount

internal data class QrWithoutQr(
    val uri: Uri,
    val account: PassportAccount?,
    val browserName: String?,
) : Link(uri, account, ChooserRenderLambda.AUTH_QR_WITHOUT_QR, browserName)
