package app.intents

import app.fragment.backstack.BackStackState
import app.fragment.backstack.push
import app.map.PanelAction
import search.SearchHistoryEntry
import search.model.SearchOptions

/** Where the scheme screen (`SchemePresenter`) leads; the launcher's navigator (`ExternalLinks`) is one. */
interface Navigator {
    fun post(action: (BackStackState) -> Any?)

    /** The station search that fills the end [options] names. */
    fun postAction(options: SearchOptions) = post { it.push(SearchHistoryEntry(options)) }

    /** The promo feed, over the start card (PanelAction 19). */
    fun openPromoFeed() = post(PanelAction(19))
}
