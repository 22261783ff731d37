/*
 * Link for a payment URL that also carries the pay session id and uses the PAY_URL chooser lambda.
 */
package com.yandex.passport.internal.links

import android.net.Uri
import com.yandex.passport.internal.PassportAccount

internal data class PayUrl(
    val uri: Uri,
    val account: PassportAccount?,
    val paySessionId: String,
    val browserName: String?,
) : Link(uri, account, ChooserRenderLambda.PAY_URL, browserName)
