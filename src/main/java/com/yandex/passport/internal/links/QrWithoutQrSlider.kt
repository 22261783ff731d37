/*
 * The same QR-less authorization link as QrWithoutQr, with the same chooser lambda, plus a
 * LoginSource telling how the account was chosen.
 */
package com.yandex.passport.internal.links

import android.net.Uri
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.report.reporters.LoginSource

internal data class QrWithoutQrSlider(
    val uri: Uri,
    val account: PassportAccount?,
    val browserName: String?,
    val from: LoginSource
) : Link(uri, account, ChooserRenderLambda.AUTH_QR_WITHOUT_QR, browserName)
