package com.yandex.passport.internal.ui.sloth.webcard

import com.yandex.passport.internal.sloth.performers.webcard.WebCardItem

/** One of the card's items, handed to its screen ([WebCardPerformerLambda] makes it). */
internal data class WebCardEventAction(val item: WebCardItem)
