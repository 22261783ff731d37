package com.yandex.passport.internal.ui.challenge.webview

/**
 * What the challenge page's web view tells its screen (the challenge web view's callback,
 * `requester/MagicLinkLambda` kind 2, names them).
 */
sealed interface WebViewEvent

/** The page asks to open [message], an address outside the challenge, elsewhere. */
class WebViewMessageEvent(val message: String) : WebViewEvent

/** The page went to [url], the challenge's return address: the challenge is over. */
class WebViewRedirectEvent(val url: String) : WebViewEvent

/** The page failed to load; [title] is the error the retry screen shows. */
class WebViewTitleEvent(val title: String) : WebViewEvent

/** The page asks to be closed, for [reason]. */
class WebViewCloseEvent(val reason: String) : WebViewEvent

/** The page has loaded: the progress gives way to it. */
object WebViewLoadedEvent : WebViewEvent
