/*
 * Changes the scheme from a link by deferring DispatchTask variant 2, so the task is built and run
 * anew for each subscription.
 */
package app.di

import android.net.Uri
import app.ad.screen.DispatchTask
import app.di.factory.SchemeFlow
import app.links.UriHandler
import io.reactivex.Single
import io.reactivex.SingleSource

class ChangeSchemeAltLinkHandler(
    val changeSchemeUseCase: SchemeFlow,
) : UriHandler {
    override fun handle(uri: Uri): Single<Any?> =
        Single.defer { DispatchTask(uri, 2, this).call() as SingleSource<Any?> }
}
