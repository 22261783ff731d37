package com.yandex.passport.sloth.ui

import com.yandex.passport.internal.sloth.performers.webcard.WebCardItem
import com.yandex.passport.sloth.SlothEvent

/** The url the card's page loads, an item for the card's screen ([WebCardUrlCoroutine] emits it). */
internal data class WebCardUrlState(val url: String) : WebCardItem

/** One of the session's events, an item for the card's screen ([WebCardSubmitCoroutine] emits it). */
internal data class WebCardEventState(val event: SlothEvent) : WebCardItem
