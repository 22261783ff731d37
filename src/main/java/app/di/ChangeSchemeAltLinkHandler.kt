package app.di

import android.net.Uri
import app.ad.screen.DispatchTask
import app.di.factory.SchemeFlow
import app.links.UriHandler
import io.reactivex.Single

class ChangeSchemeAltLinkHandler(
    val changeSchemeUseCase: SchemeFlow,
) : UriHandler {
    /**
     * Same as ChangeSchemeLinkHandler except for DispatchTask selector 2.
     */
    override fun handle(uri: Uri): Single<Any?> =
        Single.fromCallable<Any?>(DispatchTask(uri, 2, this))
}
