package com.yandex.passport.internal.ui.sloth.webcard

import com.yandex.passport.internal.sloth.performers.webcard.WebCardItem

/**
 * The card screen's listener of the card's items, registered with its view model's
 * [WebCardListeners] by [WebCardListenerLambda]; each action's item goes to [onItem]
 * ([WebCardPerformerLambda] emits to it).
 */
internal class WebCardEventCollector(private val onItem: (WebCardItem) -> Unit) : WebCardEventSink {
    fun emit(action: WebCardEventAction) = onItem(action.item)

    /** The view-based card's url and session events ([com.yandex.passport.sloth.ui.WebCardUrlCoroutine], [com.yandex.passport.sloth.ui.WebCardSubmitCoroutine]). */
    fun emit(item: WebCardItem) = onItem(item)
}
