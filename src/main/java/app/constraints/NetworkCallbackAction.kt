package app.constraints

import android.net.ConnectivityManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState as CompositionBackHandler
import kotlinx.coroutines.CoroutineScope as CoroutineScopeHolder
import kotlinx.coroutines.flow.MutableSharedFlow as RouterFlow
import androidx.work.Logger
import com.yandex.passport.internal.report.DeleteAccountClick
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.reporters.LogoutBottomsheetReporter
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.BottomSheetAction
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetParameters
import com.yandex.passport.sloth.ui.error.SendUiEvent
import com.yandex.passport.sloth.ui.error.ZeroPageState
import state.ItemSelection

// Each kind is a separate action that reads the three captured values in its own way.
internal class NetworkCallbackAction(
    private val subject: Any?,
    private val owner: Any?,
    private val extra: Any?,
    private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Unregisters only if registration succeeded; Android throws
                // IllegalArgumentException for a callback that was never registered.
                val isRegistered = subject as Ref.BooleanRef
                if (isRegistered.element) {
                    Logger.get()
                    (owner as ConnectivityManager).unregisterNetworkCallback(extra as ConnectivityCallback)
                }
                return Unit
            }
            2 -> {
                val selection = extra as ItemSelection
                // -1 means nothing is selected; otherwise the index must lie within the owner
                // list.
                if (selection.selectedIndex() != -1) {
                    val index = selection.selectedIndex()
                    val item = (owner as List<*>)[index]
                    (subject as Function1<Any?, Any?>).invoke(item)
                }
                return Unit
            }
            3 -> {
                // The flag picks which of the two launchers receives the rebuilt properties.
                val flagEnabled = (subject as com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetDependencies).flagRepository[com.yandex.passport.internal.flags.Flags.NEW_DELETE_ACCOUNT_LAUNCHER]
                val activity = owner as com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetComposeActivity
                val launcher = if (flagEnabled) activity.sheetLauncherNew else activity.sheetLauncherOld
                val properties = extra as com.yandex.passport.internal.properties.PassportProperties
                launcher.launch(com.yandex.passport.internal.properties.SlothProperties(properties.uid, properties.progressProperties, properties.theme, properties.params))
                return Unit
            }
            4 -> {
                // The action goes to subject first, then the event is reported with the uid.
                val action = BottomSheetAction.DELETE_ACCOUNT
                (subject as Function1<Any?, Any?>).invoke(action)
                val uid = (extra as LogoutBottomSheetParameters).uid
                val reporter = owner as LogoutBottomsheetReporter
                reporter.reportVarargEvent(DeleteAccountClick, PushExtraParam(uid))
                return Unit
            }
            5 -> {
                // The back handler is cleared before the router coroutine starts.
                val backHandler = owner as CompositionBackHandler<Any?>
                backHandler.value = null
                val router = extra as RouterFlow<Any?>
                val block = com.yandex.passport.internal.ui.challenge.webview.b_2(router, null)
                (subject as CoroutineScopeHolder).launch(block = block as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            6 -> {
                val buttonAction = (subject as ZeroPageState).buttonAction
                // One action type runs owner with no argument, another passes its payload to
                // extra, null does nothing, and any other type throws.
                when (buttonAction) {
                    is com.yandex.passport.sloth.ui.error.a_2 -> (owner as Function0<Any?>).invoke()
                    is SendUiEvent -> (extra as Function1<Any?, Any?>).invoke(buttonAction.event)
                    else -> if (buttonAction != null) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            7 -> {
                // The webview event is handled asynchronously in subject's scope; this returns
                // before it runs.
                val interactor = owner as com.yandex.passport.sloth.ui.SlothUiInteractor
                val webViewEvent = extra as com.yandex.passport.sloth.ui.webview.WebViewError
                val block = com.yandex.passport.sloth.ui.webview.WebViewParamsEventCoroutine(interactor, webViewEvent)
                (subject as CoroutineScope).launch(block = block as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            // Kind 4: the logout sheet's delete-account button (the same work as the sheet activity's
            // reportAppsStoreDelete); 6: the web sign-in's zero-page button (the built screen's onClick
            // is its written form, which closes on no action); 7: a sign-in web view's error handed to the
            // interactor in the scope (R8's sloth.ui.m0_2 read as SlothUiInteractor, webview.f_2 as
            // WebViewError, the block n_2 as the built WebViewParamsEventCoroutine: guesses); 5: the
            // challenge web view's retry (the compiled twin of ViewHelpers.renderChallengeWebView's
            // retry lambda: its reset key, its MutableSharedFlow `processEffects` and its scope; the
            // block b_2 is written: a guess); 2: a list picker's pick handed on (the item at the
            // selection's index; state.ItemSelection is written: a guess); nothing makes any of them.
            // Kind 1 and the rest (WorkManager's progress updater, the scheme view's surface set-up):
            // NetworkCallbackActionMerged.kt.
            else -> throw IllegalArgumentException("No action of kind $kind")
        }
    }
}
