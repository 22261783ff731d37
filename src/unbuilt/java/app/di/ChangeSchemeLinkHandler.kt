package app.di

import android.net.Uri
import app.ad.screen.DispatchTask
import app.di.factory.SchemeFlow
import app.links.UriHandler
import Na.t_2
import app.rx.d_2

class ChangeSchemeLinkHandler(
    val changeSchemeUseCase: SchemeFlow,
) : UriHandler {
    /**
     * Selector 1 picks this handler's branch in DispatchTask; the URI goes in unparsed.
     */
    override fun handle(uri: Uri): t_2 =
        d_2(DispatchTask(uri, 1, this), 0)
}
