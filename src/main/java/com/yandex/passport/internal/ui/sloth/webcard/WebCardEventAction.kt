package com.yandex.passport.internal.ui.sloth.webcard

import com.yandex.passport.internal.sloth.performers.webcard.WebCardItem

/** Written (in no file; [WebCardPerformerLambda] makes it): one of the card's items, handed to its screen. */
internal data class WebCardEventAction(val item: WebCardItem)
