package com.yandex.passport.sloth.ui

import com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer

/**
 * The Compose screen's wishes to its host (`SlothRoute`), each handed to the host's [consumer]:
 * the screen closed ([close], a cancel), its web view closed from the zero page ([closeWebView],
 * back) and the sign-in finished ([finishLogin]).
 */
class SlothWishSender(private val consumer: SlothWishConsumer, private val reporter: SlothUiMarker) {
    fun close() = consumer.consume(SlothCancelEvent.CANCEL)

    fun closeWebView() = consumer.consume(SlothCancelEvent.BACK)

    fun finishLogin() = consumer.consume(SlothCancelEvent.FINISH_LOGIN)
}
