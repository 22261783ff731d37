package app.intents

import app.fragment.backstack.BackStackState
import app.fragment.backstack.push
import app.external.EntryAnimations
import app.external.SpecialInfoHistoryEntry
import app.factory.SpecialSchemeInfo
import app.scheme.special.SpecialSchemeScreen
import app.specialinfo.SpecialInfoCardAdapterDelegate
import search.model.SearchOptions

/** Where the scheme screen (`SchemePresenter`) leads; the launcher's navigator (`ExternalLinks`) is one. */
interface Navigator {
    fun post(action: (BackStackState) -> Any?)

    /** A route from [from] to [to] in an outside maps app, asked for as [type] (DeferredAction 4). */
    fun showRoute(from: app.parcel.GeoObject2?, to: app.parcel.GeoObject2?, type: app.external.ExternalLinkType)

    /** The station search that fills the end [options] names (SchemeStepFunction 27 pushes it). */
    fun postAction(options: SearchOptions) = post(app.scheme2.SchemeStepFunction(27, options))

    /** The special scheme [info] names, full screen, with its info card over it. */
    fun promoBannerSchemeClick(info: SpecialSchemeInfo) = post {
        it.push(SpecialInfoHistoryEntry(EntryAnimations.newDefault(), SpecialSchemeScreen::class.java.name, info))
            .push(SpecialInfoHistoryEntry(SpecialInfoCardAdapterDelegate::class.java.name, info))
    }
}
