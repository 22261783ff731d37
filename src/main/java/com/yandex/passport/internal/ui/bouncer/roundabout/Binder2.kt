package com.yandex.passport.internal.ui.bouncer.roundabout

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import com.yandex.passport.internal.ui.challenge.vpn.VpnChallengeActivity
import com.yandex.passport.internal.ui.challenge.vpn.VpnChallengeChromeClient
import com.yandex.passport.internal.ui.challenge.vpn.VpnChallengeWebViewClient
import com.yandex.passport.internal.ui.sloth.StandaloneSlothActivity
import com.yandex.passport.internal.ui.sloth.plusdevices.ManagingPlusDevicesActivity
import com.yandex.passport.sloth.data.SlothParams
import java.lang.ref.WeakReference

/**
 * R8's merged one-argument lambda of the sign-in screens (`Binder2(kind, captured)`); [kind]
 * selects what [invoke] does with its argument. Kind 5: the VPN challenge's
 * web view, set up for its screen ([VpnChallengeActivity], captured): scripts and new windows
 * allowed, the screen's chrome and page clients, which hand the page's actions to its store.
 * Kind 4: the logout sheet's button row params (argument): full width, then the sheet's side
 * margins (the captured listener). Kind 3: the Compose logout sheet's close: its activity
 * (captured) finishes (a guess from the caller: what the sheet hands it is not read). Kind 11:
 * `ui/util/ActivityTracker`'s pause: whether the entry (a weak reference) holds the paused activity.
 * Kind 10: the plus devices' page (argument) opens in the standalone web sign-in, as the view-based
 * host's `showSloth` opens it (`ActivityEvent` 8). Kind 24 (R8's `roundabout.l_2` 24 in
 * `app/scheme2/DarkModeUseCase.observeStyle`): the dark mode
 * (argument)'s style on the use case's (captured) preferred scheme, the scheme's dark style for
 * DARK and its default one for LIGHT, again each time the preferred scheme's component changes.
 */
class Binder2(private val kind: Int, private val captured: Any?) : (Any?) -> Any? {

    @SuppressLint("SetJavaScriptEnabled")
    override fun invoke(argument: Any?): Any? = when (kind) {
        3 -> (captured as Activity).finish()
        4 -> {
            val params = argument as LinearLayout.LayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            (captured as (Any?) -> Any?).invoke(params)
        }
        5 -> {
            val activity = captured as VpnChallengeActivity
            val webView = argument as WebView
            webView.settings.javaScriptEnabled = true
            webView.settings.setSupportMultipleWindows(true)
            webView.webChromeClient = VpnChallengeChromeClient(activity, activity.store, activity)
            webView.webViewClient = VpnChallengeWebViewClient(activity.store, activity)
            Unit
        }
        10 -> {
            val activity = captured as ManagingPlusDevicesActivity
            activity.startActivity(Intent(activity, StandaloneSlothActivity::class.java).putExtra("SlothParams", argument as SlothParams))
        }
        11 -> (argument as WeakReference<*>).get() === captured
        24 -> {
            val useCase = captured as app.scheme2.DarkModeUseCase
            useCase.preferredSchemeComponentProvider.schemeState.map { component ->
                val scheme = (component as app.di3.SchemeHolder).scheme.scheme
                app.metro.scheme2.StyleId(if (argument == app.scheme2.DarkMode.DARK) scheme.darkStyle else scheme.defaultStyle)
            }
        }
        28 -> {
            // The scheme state (argument) takes the shown scheme's (captured) language and style
            // (`app.di.MultiTaskCallable` 6: the same scheme and version; R8 merged it here as `roundabout.l_2`).
            val state = argument as app.scheme2.AppState
            val shown = captured as app.metro.scheme2.AttributedScheme
            state.copy(scheme = state.scheme.copy(language = shown.language, style = shown.style))
        }
        else -> throw IllegalArgumentException("Binder2 kind $kind")
    }
}
