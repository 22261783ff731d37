package com.yandex.passport.sloth.ui.webview

import com.yandex.passport.sloth.ui.SlothCancelEvent

/**
 * The web view's navigation (the web card's supplier, kind 9, reads it): its
 * [resultListener] hears what the user asks of the screen (cancel when the web view can't go back).
 */
class WebViewNavigation(val resultListener: ResultListener) {

    fun interface ResultListener {
        fun onResult(action: SlothCancelEvent)
    }
}
