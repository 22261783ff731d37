package app.di

import android.net.Uri
import app.ad.screen.DispatchTask
import app.di.factory.SchemeFlow
import app.links.UriHandler
import io.reactivex.Single

class ChangeSchemeLinkHandler(
    val changeSchemeUseCase: SchemeFlow,
) : UriHandler {
    /**
     * Selector 1 picks this handler's branch in DispatchTask; the URI goes in unparsed.
     */
    override fun handle(uri: Uri): Single<Any?> =
        Single.fromCallable<Any?>(DispatchTask(uri, 1, this))
}
