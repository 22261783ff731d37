package app.overlay.parcel

import app.map.PanelAction
import io.reactivex.Completable

/**
 * The overlay's actions on its presenter, chosen by [kind]: 0, the preferences button opens the
 * settings (PanelAction 20, as the start card's settings button does).
 */
internal class RemoteCommandService(private val presenter: OverlayPresenter, private val kind: Int) : (Any?) -> Completable {
    override fun invoke(p1: Any?): Completable = when (kind) {
        0 -> Completable.fromAction { presenter.navigator.post(PanelAction(20)) }
        else -> throw AssertionError(kind)
    }
}
