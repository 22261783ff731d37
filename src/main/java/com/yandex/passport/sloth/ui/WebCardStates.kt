package com.yandex.passport.sloth.ui

import com.yandex.passport.internal.sloth.performers.webcard.WebCardItem
import com.yandex.passport.sloth.SlothEvent

/** Written (in no file; [WebCardUrlCoroutine] emits it): the url the card's page loads, an item for the card's screen. */
internal data class WebCardUrlState(val url: String) : WebCardItem

/** Written (in no file; [WebCardSubmitCoroutine] emits it): one of the session's events, an item for the card's screen. */
internal data class WebCardEventState(val event: SlothEvent) : WebCardItem
