/*
 * Implements a one-argument callback that picks its behaviour from the stored kind and reuses the
 * same five untyped fields for different roles in each branch. For kind 0 it configures a
 * RequestBuilder for the magic link commit call. For kind 1 it runs the stored function that
 * matches a bottom sheet action and then sets a Compose state to false. For any other kind it
 * sends each web view event to a stored callback or state holder. Fields are cast only when
 * invoked, so the constructor arguments must suit the branch the kind selects.
 */
package com.yandex.passport.internal.network.requester

import androidx.compose.runtime.MutableState as X_2
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.common.url.UrlHolder
import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.BottomSheetAction
import com.yandex.passport.internal.ui.challenge.webview.WebViewCloseEvent
import com.yandex.passport.internal.ui.challenge.webview.WebViewEvent
import com.yandex.passport.internal.ui.challenge.webview.WebViewLoadedEvent
import com.yandex.passport.internal.ui.challenge.webview.WebViewMessageEvent
import com.yandex.passport.internal.ui.challenge.webview.WebViewRedirectEvent
import com.yandex.passport.internal.ui.challenge.webview.WebViewTitleEvent

/**
 * Shared lambda body selected by [kind]: 0 fills the magic link commit request,
 * 1 handles a logout bottom sheet action, any other value dispatches a challenge web view event.
 */
class MagicLinkLambda : (Any?) -> Unit {

    /**
     * Always 0 when the typed constructor is used; the general constructor takes it from the
     * caller.
     */
    @JvmField val kind: Int
    /**
     * Holds the token string for kind 0, a BottomSheetAction for kind 1, and the message callback
     * for web view events.
     */
    @JvmField val token: Any?
    @JvmField val trackId: Any?
    @JvmField val language: Any?
    @JvmField val secret: Any?
    @JvmField val state: Any?

    constructor(
        token: Any?,
        trackId: Function<*>,
        language: (Any?) -> Any?,
        secret: Any?,
        state: X_2<*>,
        kind: Int
    ) {
        // Stores every value untyped; no check ties the arguments to kind, so a mismatch surfaces
        // as a ClassCastException in invoke.
        this.kind = kind
        this.token = token
        this.trackId = trackId
        this.language = language
        this.secret = secret
        this.state = state
    }

    constructor(
        token: String,
        state: Map<String, String>,
        trackId: String,
        language: String,
        secret: String
    ) {
        // Always selects the request-building branch, and state carries the map of extra request
        // params.
        this.kind = 0
        this.token = token
        this.state = state
        this.trackId = trackId
        this.language = language
        this.secret = secret
    }

    @Suppress("UNCHECKED_CAST")
    @Override override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                // The param must be a RequestBuilder here, otherwise the cast throws.
                val requestBuilder = param as RequestBuilder
                requestBuilder.setPath("/1/bundle/auth/password/multi_step/magic_link/commit/")
                // The header value is the token prefixed with "OAuth ", so a token "abc" gives
                // "OAuth abc".
                requestBuilder.addHeader("Ya-Consumer-Authorization", "OAuth " + (token as String))
                requestBuilder.addParams(state as Map<String, String>)
                requestBuilder.addFormParam("track_id", trackId as String)
                requestBuilder.addFormParam("language", language as String)
                requestBuilder.addFormParam("secret", secret as String)
            }
            1 -> {
                // Dispatches on the ordinal, so reordering BottomSheetAction constants changes
                // behaviour: positions 0 and 1 call trackId, 2 and 3 pass different
                // LogoutBehaviour values to language, 4 calls secret, and after any of these the
                // state is set to false.
                when ((token as BottomSheetAction).ordinal) {
                    0, 1 -> (trackId as () -> Any?).invoke()
                    2 -> (language as (Any?) -> Any?).invoke(LogoutBehaviour.DROP_CLIENT_TOKEN)
                    3 -> (language as (Any?) -> Any?).invoke(LogoutBehaviour.DROP_X_TOKEN)
                    4 -> (secret as () -> Any?).invoke()
                    else -> throw NoWhenBranchMatchedException()
                }
                (state as X_2<Any?>).value = false
            }
            else -> {
                // Redirect URLs are wrapped in UrlHolder before forwarding, a title is written
                // into state, and a loaded event sets the state held in secret to true.
                when (val event = param as WebViewEvent) {
                    is WebViewMessageEvent -> (token as (Any?) -> Any?).invoke(event.message)
                    is WebViewRedirectEvent -> (trackId as (Any?) -> Any?).invoke(UrlHolder(event.url))
                    is WebViewTitleEvent -> (state as X_2<Any?>).value = event.title
                    is WebViewCloseEvent -> (language as (Any?) -> Any?).invoke(event.reason)
                    is WebViewLoadedEvent -> (secret as X_2<Any?>).value = true
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
