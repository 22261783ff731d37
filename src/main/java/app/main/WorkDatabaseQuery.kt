package app.main

import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.fragment.backstack.StackEntry
import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.ui.challenge.vpn.H_2
import com.yandex.passport.internal.ui.challenge.vpn.J_2
import com.yandex.passport.internal.ui.challenge.vpn.v_2
import text.CollectionHasher

// One function class serving several call sites; caseIndex selects the behaviour.
class WorkDatabaseQuery(
    val query: String,
    val caseIndex: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        // Nothing in the program makes this class: the adapters that call it (MultiFunctionAdapter
        // 26, CompletableMapper 15, FunctionWrapper 23) are handed none; kind 23 is the VPN
        // challenge screen's view model initializer. Its other kinds stand in
        // WorkDatabaseQueryMerged.kt, out of the build (served libraries' copies and older twins).
        when(caseIndex) {
            0 -> {
                // A missing key, a null value or text that is not a whole number all yield 0L,
                // while a non-String value throws.
                val cursor = (o as Map<*, *>)[query] as String?
                return cursor?.toLongOrNull() ?: 0L
            }
            22 -> {
                // The semantics lambda of a screen's pane title (the bouncer chooser's
                // `semantics { paneTitle = title }`): R8's F0.r_2.d is SemanticsProperties.PaneTitle.
                (o as SemanticsPropertyReceiver).set(SemanticsProperties.PaneTitle, query)
                return Unit
            }
            23 -> {
                val viewModelComponent = PassportDi.getPassportProcessGlobalComponent()
                val autoComponent_VpnChallengeViewModel_Factory = viewModelComponent.vpnChallengeViewModelFactory
                val dependency = (autoComponent_VpnChallengeViewModel_Factory as J_2).a.a.get() as v_2
                val viewModel = H_2(dependency, query)
                return viewModel
            }
            24 -> {
                // The sign-in library's web view command: the script runs in the given web view
                // (nothing makes this kind either).
                o as WebView
                // The log text is built only when the logger is enabled.
                if (Logger2.isEnabled()) {
                    Logger2.log(LogLevel2.DEBUG, null, CollectionHasher.concat(
                        "execJsAsync(",
                        query,
                        ")"
                    ))
                }
                // With a null callback, the script's result is discarded.
                o.evaluateJavascript(query, null)
                return Unit
            }
            25 -> {
                o as StackEntry
                // This is an exact, case-sensitive comparison.
                return o.entryName == query
            }
            else -> throw AssertionError(caseIndex)
        }
    }
}
