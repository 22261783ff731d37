package deeplink

import app.links.UriHandler

/**
 * The handlers of the deep links that the launcher gets (VIEW intents): a link to one of
 * DeepLinkHandler.HOSTS goes to [firstHandler], [secondHandler] and [thirdHandler] in turn until
 * one of them handles it, a link to
 * another host to that host's handler in [hostHandlers], a "scheme" link to [schemeHandler]. Before
 * a host's handlers run, the launcher runs the command that [commandDispatcher] gives it.
 */
class DeepLinkIntentHandler(
    val commandDispatcher: Any,
    val firstHandler: UriHandler,
    val secondHandler: UriHandler,
    val thirdHandler: UriHandler,
    val hostHandlers: Map<String, UriHandler?>,
    val schemeHandler: UriHandler,
)
