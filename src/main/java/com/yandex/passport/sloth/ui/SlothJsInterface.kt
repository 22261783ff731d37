package com.yandex.passport.sloth.ui

import android.webkit.JavascriptInterface

/** A message of the sign-in web page to the library: its JSON, as the page sent it. */
class Request(val json: String)

/**
 * The Compose screen's JS bridge (`SlothWebContent`), reached by the page as [SlothJsApi.NAME]: the
 * page's `request(json)` goes to [processJsRequest].
 */
class SlothJsInterface(private val processJsRequest: (Request) -> Unit) {
    @JavascriptInterface
    fun request(json: String) = processJsRequest(Request(json))
}
