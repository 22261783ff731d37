package com.yandex.passport.internal.links

import android.net.Uri
import com.yandex.passport.internal.PassportAccount

/** A link that the library resolved: the page, the account it is for, how it shows and in which browser. */
internal abstract class Link(
    val linkUri: Uri,
    val linkAccount: PassportAccount?,
    val mode: ChooserRenderLambda,
    val linkBrowserName: String?,
)
