/*
 * Implements one two-argument function whose behaviour is selected by __branch. The three untyped
 * captures are cast differently in each branch. Branch 0 and branches 2 onward are Compose
 * content: they take a Composer and a changed-flags Int, skip when Compose allows it, and
 * otherwise emit their UI. Branch 1 instead takes a DomikTrack and a DomikResult. It reports an
 * auth success, posts the result, and wraps that work in start and end diagnostic events. Every
 * branch returns Unit. A capture of the wrong type throws ClassCastException only when its branch
 * runs.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.constraints.NetworkCallbackAction
import app.lambdas.SwitchLambda
import androidx.compose.runtime.internal.composableLambda
import com.yandex.passport.common.ui.UiStyle
import com.yandex.passport.common.ui.compose.theme.PassportTheme
import com.yandex.passport.common.ui.compose.theme.ActivityEvent as ThemedContentLambda
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.internal.ui.sloth.ebs.BiometricVerificationActivity
import com.yandex.passport.internal.ui.sloth.ebs.EbsViewModel as BiometricVerificationViewModel
import com.yandex.passport.internal.ui.sloth.plusdevices.ManagingPlusDevicesActivity
import com.yandex.passport.internal.ui.sloth.plusdevices.ManagingPlusDevicesViewModel
import com.yandex.passport.internal.ui.sloth.webauthn.RegisterWebAuthNActivity
import com.yandex.passport.internal.ui.sloth.webauthn.WebAuthnComponent
import content.RouterContentLambda
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.AnalyticsEvent as AnalyticsTrackerEvent
import com.yandex.passport.internal.analytics.DomikSuccessEvent
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.ui.bouncer.challenge.ChallengeFactoryLambda
import com.yandex.passport.internal.ui.bouncer.roundabout.Binder2
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.DomikTrack
import com.yandex.passport.internal.ui.domik.sms.SmsViewModel
import screens.LogoutBottomSheetContent

/**
 * Screen content and callbacks, selected by [__branch].
 */
class LogoutSheetLambda(
    val __capture1: Any,
    val __capture2: Any,
    val __capture3: Any,
    val __branch: Int,
) : Function2<Any, Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any, second: Any): Any {
        when (__branch) {
            // The Compose logout host's content: its sheet with the host's callbacks (close, logout,
            // delete, cancel), each remembered while its captured values stay the same.
            0 -> {
                val composer = first as Composer
                // When the low two bits of the flags equal 2, no input is known to have changed. A
                // skipping composer then jumps to the group end and keeps what it emitted last
                // time.
                if (((second as Int) and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val activity = __capture1 as LogoutBottomSheetComposeActivity
                // startExpanded is read on every run and passed straight into the content; it is
                // not remembered.
                val startExpanded = activity.startExpanded
                val activityChanged = composer.changed(activity)
                // The four remembered values fill consecutive slots, read in call order. The
                // composer matches slots by position, so these blocks must keep their order and
                // run unconditionally.
                var binderAction = composer.rememberedValue()
                // Composer.Empty marks the first composition. On that run, and whenever the
                // activity changes, a new Binder2 is built and stored.
                if (activityChanged || binderAction === Composer.Empty) {
                    binderAction = Binder2(3, activity)
                    composer.updateRememberedValue(binderAction)
                }
                val dependencies = __capture2 as LogoutBottomSheetDependencies
                val properties = __capture3 as PassportProperties
                // `or` is used rather than `||`, so every changed() call runs even once one is
                // true. Each call also records its value in the composer's slots.
                val optionChanged = composer.changed(dependencies) or composer.changed(activity) or
                        composer.changed(properties)
                var optionCallback = composer.rememberedValue()
                if (optionChanged || optionCallback === Composer.Empty) {
                    optionCallback = SwitchLambda(dependencies, activity, properties, 6)
                    composer.updateRememberedValue(optionCallback)
                }
                val networkChanged = composer.changed(dependencies) or composer.changed(activity) or
                        composer.changed(properties)
                var networkAction = composer.rememberedValue()
                if (networkChanged || networkAction === Composer.Empty) {
                    networkAction = NetworkCallbackAction(dependencies, activity, properties, 3)
                    composer.updateRememberedValue(networkAction)
                }
                // The challenge action depends only on the activity, unlike the two actions above,
                // which also track the dependencies and properties.
                val challengeChanged = composer.changed(activity)
                var challengeAction = composer.rememberedValue()
                if (challengeChanged || challengeAction === Composer.Empty) {
                    challengeAction = ChallengeFactoryLambda<Any?>(8, activity)
                    composer.updateRememberedValue(challengeAction)
                }
                // The content receives the four remembered actions cast to plain function types.
                // It is invoked right away as a Function2 of Composer and Int, with 0 as the flags
                // argument.
                val content: @Composable () -> Unit = {
                    LogoutBottomSheetContent(
                        dependencies,
                        startExpanded,
                        binderAction as Function1<Any?, Any?>,
                        optionCallback as Function1<Any?, Any?>,
                        networkAction as Function0<Any?>,
                        challengeAction as Function0<Any?>,
                    )
                }
                (content as Any as Function2<Composer, Int, Unit>)(composer, 0)
            }
            1 -> {
                // This branch is not Compose content. The casts assume the caller passes the track
                // first and the result second.
                val regTrack = first as DomikTrack
                val domikResult = second as DomikResult
                val reporter = __capture1 as EventReporter
                // The start and end diagnostics use the same tracker and event kind, so the two
                // messages bracket the reporting done between them.
                val startParams = androidx.collection.ArrayMap<String, String>(0)
                startParams.put("message", "onSuccessPhonishAuth:start")
                val event = AnalyticsTrackerEvent.DIAGNOSTIC
                val tracker = reporter.tracker
                tracker.trackEvent(event, startParams)
                (__capture2 as SmsViewModel).reporter.reportSuccess(DomikSuccessEvent.successPhonishAuth)
                val router = __capture3 as DomikRouter
                val domikReporter = router.domikReporter
                val unsubscribeMailingStatus = regTrack.unsubscribeMailingStatus
                // AUTH_SUCCESS is reported for the router's current screen, with the track's
                // unsubscribe status sent under "unsubscribe_from_maillists".
                domikReporter.report(
                    domikReporter.currentScreen,
                    AnalyticsEvent.AUTH_SUCCESS,
                    mapOf("unsubscribe_from_maillists" to unsubscribeMailingStatus.value)
                )
                // The result is posted to the common view model's success event before the end
                // diagnostic is tracked.
                router.commonViewModel.successEvent.postValue(domikResult)
                val endParams = androidx.collection.ArrayMap<String, String>(0)
                endParams.put("message", "onSuccessPhonishAuth:end")
                tracker.trackEvent(event, endParams)
            }
            // Kinds 2-4 and the last: the router's, biometric, plus devices' and WebAuthn screens'
            // themes around their content (the WebAuthn screen's, the last, is RegisterWebAuthNScreen;
            // nothing in the program makes the others).
            2 -> {
                val composer = first as Composer
                val changed = second as Int
                // The same skip rule applies here: flags equal to 2 in their low two bits on a
                // skipping composer leave the previous output in place.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This theme's second argument comes from the process component's properties
                    // (themeMode). The next three branches pass a white-label flag there instead.
                    PassportTheme.Theme(
                        isDarkTheme(__capture1 as UiStyle, composer),
                        (__capture2 as PassportProcessGlobalComponent).getProperties().themeMode,
                        composableLambda(composer, 68152242, true, RouterContentLambda(9, __capture3 as GlobalRouterActivity)),
                        composer,
                        384,
                        0
                    )
                }
            }
            3 -> {
                val composer = first as Composer
                val changed = second as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The dark flag is computed from the captured UiStyle through the composer
                    // before Theme is called.
                    val darkTheme = isDarkTheme(__capture1 as UiStyle, composer)
                    val viewModel = __capture2 as BiometricVerificationViewModel
                    // The biometric view model supplies the white-label flag and is also handed to
                    // the content lambda together with the activity.
                    PassportTheme.Theme(
                        darkTheme,
                        viewModel.isWhiteLabel(),
                        composableLambda(
                            composer,
                            -1997001185,
                            true,
                            ThemedContentLambda(viewModel, 7, __capture3 as BiometricVerificationActivity)
                        ),
                        composer,
                        384,
                        0
                    )
                }
            }
            4 -> {
                val composer = first as Composer
                val changed = second as Int
                // The operands are swapped here, but the test is the same as in the other
                // branches, because `and` is symmetric.
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val darkTheme = isDarkTheme(__capture1 as UiStyle, composer)
                    val viewModel = __capture2 as ManagingPlusDevicesViewModel
                    // The plus-devices view model supplies the white-label flag and goes into the
                    // content lambda along with its activity.
                    PassportTheme.Theme(
                        darkTheme,
                        viewModel.isWhiteLabel(),
                        composableLambda(
                            composer,
                            -1024388948,
                            true,
                            ThemedContentLambda(viewModel, 8, __capture3 as ManagingPlusDevicesActivity)
                        ),
                        composer,
                        384,
                        0
                    )
                }
            }
            else -> {
                // Every __branch value other than 0 to 4, negatives included, lands here and
                // expects a WebAuthnComponent as the second capture.
                val composer = first as Composer
                val changed = second as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val darkTheme = isDarkTheme(__capture1 as UiStyle, composer)
                    val component = __capture2 as WebAuthnComponent
                    // Here the WebAuthn component, not a view model, supplies the white-label
                    // flag, and it is passed with the activity into the content lambda.
                    PassportTheme.Theme(
                        darkTheme,
                        component.isWhiteLabel(),
                        composableLambda(
                            composer,
                            -1107412191,
                            true,
                            ThemedContentLambda(component, 9, __capture3 as RegisterWebAuthNActivity)
                        ),
                        composer,
                        384,
                        0
                    )
                }
            }
        }
        // The branches have no other result; callers get Unit whichever path ran, including a
        // skipped composition.
        return Unit
    }
}
