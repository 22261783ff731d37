package app.settings

import app.about.AboutPresenter
import app.about.AboutViewState
import alerts.EmergencyAlert
import ui.darkmode.chooser.DarkMode
import app.debug.DebugMenuComponent
import app.debug.DebugPanelViewState
import app.debug.SchemeInfo
import emergency.alert.ui.AbsentState
import emergency.alert.ui.ContentVisibility
import emergency.alert.ui.EmergencyAlertPresenter
import emergency.alert.ui.EmergencyAlertState
import emergency.alert.ui.EmergencyAlertViewContent
import emergency.alert.ui.VisibleState
import app.parcel.LocalizedTextHolder
import app.di3.SchemeHolder
import localization.LocalizationResolver
import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat as AccessibilityNodeWrapper
import app.card.RouteCardView
import androidx.compose.runtime.Composer as GroupComposer
import app.bindings.ReceiverDispatcher
import com.yandex.passport.internal.social.esia.EsiaBindActivity
import com.yandex.passport.internal.social.esia.EsiaBindActivityLambda
import com.yandex.passport.internal.social.esia.EsiaBindPage as N_2
import com.yandex.passport.internal.social.esia.EsiaBindScreen as EsiaBindContent
import com.yandex.passport.internal.social.esia.EsiaBindStoreProvider
import android.content.Intent
import com.yandex.passport.internal.ui.challenge.delete.DeleteAccountActivity
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverEffect
import com.yandex.passport.internal.ui.challenge.delete.DeleteScreen
import com.yandex.passport.internal.ui.common.component.composeContent
import com.yandex.passport.internal.ui.sloth.StandaloneSlothComposeActivity
import com.yandex.passport.internal.ui.sloth.ebs.BiometricVerificationActivity
import com.yandex.passport.internal.ui.sloth.webauthn.RegisterWebAuthNActivity
import com.yandex.passport.sloth.ui.SlothRoute
/**
 * Picks one of the program's reducers by kind. Each branch casts a, b and payload to fixed types,
 * so a kind paired with the wrong arguments throws ClassCastException. Any kind from 14 up runs the
 * last branch. Kind 5 is the ESIA binding screen, kind 8 the sign-in relogin's sms sent, 6, 10, 11 and 12 the
 * delete-account and standalone web sign-in screens' contents and the biometric and passkey screens' results;
 * kinds 3, 7 and 9 (library and sign-in code) stand in SwitchFunction2Merged.kt,
 * kind 1 (an older card's reducer, made nowhere) in SwitchFunction2Uncreated.kt.
 */
class SwitchFunction2(val kind: Int, val payload: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?): Any? {
        when (kind) {
            0 -> {
                val oldState = a as PreferencesRootViewState
                val darkMode = b as DarkMode
                // The payload is the auto flag captured when this reducer was built, so only
                // darkMode comes from the stream.
                return oldState.copy(darkModeStrategy = darkMode, isAutoDarkModeAvailable = payload as Boolean)
            }
            2 -> {
                val state = a as DebugPanelViewState
                // The scheme component's summary: its id, name and version.
                val schemeInfo = (b as SchemeHolder).scheme.scheme.summary
                val menu = payload as DebugMenuComponent
                val name = schemeInfo.schemeId.value
                val region = menu.localizationResolver.format(LocalizedTextHolder(schemeInfo.name))
                val version = schemeInfo.version
                val debugSchemeInfo = SchemeInfo(name, region, version)
                // Only the scheme changes; every other field is carried over from the old state.
                return state.copy(schemeInfo = debugSchemeInfo)
            }
            4 -> {
                a as View
                val info = b as AccessibilityNodeWrapper
                val routeList = (payload as RouteCardView).list
                info.unwrap().setTraversalBefore(routeList)
                return Unit
            }
            // The ESIA binding screen's content (`ActivityEvent` 1 themes it).
            5 -> {
                val composer = a as GroupComposer
                val empty = GroupComposer.Empty
                val changed = b as Int
                // The body runs unless the low two bits of changed equal 2 and the composer is
                // skipping. In that case skipToEnd keeps the previous output.
                if ((changed and 3) != 2 || !composer.skipping) {
                    val activity = payload as EsiaBindActivity
                    val viewModel = activity.viewModel.value as N_2
                    // Each callback is remembered and recreated only when the activity instance changes
                    val eventHandlerChanged = composer.changedInstance(activity)
                    // The five stored values are read in a fixed sequence, so each read returns
                    // the slot written by the same step last time. Reordering these blocks would
                    // hand a callback the wrong slot.
                    var eventHandlerValue = composer.rememberedValue()
                    // The empty sentinel marks a slot never written, so the first composition
                    // always builds the callback.
                    if (eventHandlerChanged || eventHandlerValue === empty) {
                        eventHandlerValue = EsiaBindActivityLambda(activity, 1)
                        composer.updateRememberedValue(eventHandlerValue)
                    }
                    val eventHandler = eventHandlerValue as (Any?) -> Any?
                    val resultHandlerChanged = composer.changedInstance(activity)
                    var resultHandlerValue = composer.rememberedValue()
                    if (resultHandlerChanged || resultHandlerValue === empty) {
                        // Binds finishActivityWithResult on this activity as a one-argument
                        // function.
                        resultHandlerValue = ReceiverDispatcher(
                            1,
                            activity,
                            EsiaBindActivity::class.java,
                            "finishActivityWithResult",
                            "finishActivityWithResult(Lcom/yandex/passport/internal/social/esia/EsiaBindViewModel\$Result;)V",
                            0,
                            27
                        )
                        composer.updateRememberedValue(resultHandlerValue)
                    }
                    val resultHandler = resultHandlerValue as (Any?) -> Any?
                    val errorHandlerChanged = composer.changedInstance(activity)
                    var errorHandlerValue = composer.rememberedValue()
                    if (errorHandlerChanged || errorHandlerValue === empty) {
                        errorHandlerValue = ReceiverDispatcher(
                            1,
                            activity,
                            EsiaBindActivity::class.java,
                            "finishActivityWithError",
                            "finishActivityWithError(Ljava/lang/Throwable;)V",
                            0,
                            28
                        )
                        composer.updateRememberedValue(errorHandlerValue)
                    }
                    val errorHandler = errorHandlerValue as (Any?) -> Any?
                    val primaryActionChanged = composer.changedInstance(activity)
                    var primaryActionValue = composer.rememberedValue()
                    if (primaryActionChanged || primaryActionValue === empty) {
                        primaryActionValue = EsiaBindStoreProvider(activity, 3)
                        composer.updateRememberedValue(primaryActionValue)
                    }
                    val primaryAction = primaryActionValue as () -> Any?
                    val secondaryActionChanged = composer.changedInstance(activity)
                    var secondaryActionValue = composer.rememberedValue()
                    if (secondaryActionChanged || secondaryActionValue === empty) {
                        secondaryActionValue = EsiaBindStoreProvider(activity, 4)
                        composer.updateRememberedValue(secondaryActionValue)
                    }
                    // The last secondary value is cast here rather than beforehand; the final
                    // argument passes no changed bits.
                    EsiaBindContent.render(
                        viewModel,
                        eventHandler,
                        resultHandler,
                        errorHandler,
                        primaryAction,
                        secondaryActionValue as () -> Any?,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                // The relogin step's sms sent (`ReloginCallback`'s request, its onSmsRequested): reported,
                // then the sms sign-in step shown for the track with the code's status (`DispatchTask` 15).
                val authTrack = a as com.yandex.passport.internal.ui.domik.AuthTrack
                val result = b as com.yandex.passport.data.network.CodeStatusResult
                val viewModel = payload as com.yandex.passport.internal.ui.domik.relogin.ReloginViewModel
                viewModel.statefulReporter.report(com.yandex.passport.internal.analytics.AnalyticsEvent.smsSendingSuccess)
                viewModel.authRouter.commonViewModel.showFragmentEvent.postValue(
                    com.yandex.passport.internal.ui.base.DomikResult(
                        java.util.concurrent.Callable { app.ad.screen.DispatchTask(authTrack, 15, result).call() as androidx.fragment.app.Fragment },
                        com.yandex.passport.internal.ui.domik.smsauth.AuthBySmsFragment.TAG,
                        false,
                        2
                    )
                )
                return Unit
            }
            // The delete-account screen's content (`ActivityEvent` 3 themes it): its result ends the activity
            // (R8's roundabout `l_2` 2 is the activity's onResult).
            6 -> {
                val composer = a as GroupComposer
                val changed = b as Int
                // Same skip rule as the other composable branches: low bits equal to 2 while
                // skipping means nothing is recomposed.
                if ((changed and 3) != 2 || !composer.skipping) {
                    val activity = payload as DeleteAccountActivity
                    // Rendering before the component is assigned throws rather than passing null
                    // on.
                    val component = activity.component
                    val handlerChanged = composer.changedInstance(activity)
                    var handlerValue = composer.rememberedValue()
                    if (handlerChanged || handlerValue === GroupComposer.Empty) {
                        handlerValue = { effect: DeleteForeverEffect -> activity.onResult(effect) }
                        composer.updateRememberedValue(handlerValue)
                    }
                    composeContent(composer) { DeleteScreen(
                        component,
                        handlerValue as (DeleteForeverEffect) -> Unit,
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // The standalone web sign-in's content (`ActivityEvent` 6 themes it): the Compose screen
            // (R8's `o0_2.b` is `SlothRoute`) on the activity's component.
            10 -> {
                val composer = a as GroupComposer
                val changed = b as Int
                // Same skip rule. A missing component throws instead of rendering.
                if ((changed and 3) != 2 || !composer.skipping) {
                    composeContent(composer) { SlothRoute(
                        (payload as StandaloneSlothComposeActivity).component
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // The biometric check's result with its track id (`ActivityEvent` 7 makes it).
            11 -> {
                val resultCode = a as Int
                val trackId = b as String?
                // The track id goes back to the caller as the "track_id" extra with the given
                // result code.
                val data = Intent().apply {
                    putExtra("track_id", trackId)
                }
                val activity = payload as BiometricVerificationActivity
                activity.setResult(resultCode, data)
                activity.finish()
                return Unit
            }
            // The passkey screen's result (`ActivityEvent` 9 makes it).
            12 -> {
                val resultCode = a as Int
                val data = b as Intent?
                val activity = payload as RegisterWebAuthNActivity
                activity.setResult(resultCode, data)
                activity.finish()
                return Unit
            }
            13 -> {
                val currentState = a as EmergencyAlertState
                val alerts = b as List<*>
                // An empty alert list yields AbsentState; only the first alert is ever shown. The
                // scheme's alerts come wrapped (AlertWrapper, AlertsFactory 1).
                val alert = (alerts.firstOrNull() as app.alerts.AlertWrapper?)?.alert?.let(::EmergencyAlert) ?: return AbsentState
                val presenter = payload as EmergencyAlertPresenter
                val formatter = presenter.stateSource.b as LocalizationResolver
                val localizedText = formatter.format(alert.title())
                val contentText = (alert.details.value as LocalizedTextHolder?)?.let { formatter.format(it) }
                val fullText = formatter.format(alert.title()).let { base ->
                    (alert.details.value as LocalizedTextHolder?)?.let { desc ->
                        formatter.format(desc)?.let { descText ->
                            base + " ・ " + descText
                        }
                    } ?: base
                }
                val viewContent = EmergencyAlertViewContent(localizedText, contentText, fullText)
                // Keeps the previous expansion while the same alert is shown
                val expandState = if (currentState is VisibleState && currentState.content == viewContent) {
                    currentState.visibility
                } else {
                    // A new alert, or one whose content differs by equality, starts expanded.
                    ContentVisibility.EXPANDED
                }
                return VisibleState(viewContent, expandState)
            }
            else -> {
                val viewState = a as AboutViewState
                val text = b as String
                val presenter = payload as AboutPresenter
                // The text goes to the clipboard labelled "info" before the state shows that it did.
                return presenter.copyToClipboard(viewState, text)
            }
        }
    }
}
