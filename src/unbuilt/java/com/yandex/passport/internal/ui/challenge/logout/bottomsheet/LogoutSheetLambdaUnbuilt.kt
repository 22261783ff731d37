// The kinds of LogoutSheetLambda that nothing built makes (README, "Files out of the build"):
// kinds 2-4 and the last are the router's, the biometric check's,
// the plus devices' and the WebAuthn screens' themes, which no file makes. They come back into
// LogoutSheetLambda.invoke when their makers are built.
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.compose.runtime.Composer
import com.yandex.passport.common.ui.UiStyle
import com.yandex.passport.common.ui.compose.theme.PassportTheme
import com.yandex.passport.common.ui.compose.theme.ThemedContentLambda
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.AnalyticsTrackerEvent
import com.yandex.passport.internal.analytics.DomikSuccessEvent
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.DomikTrack
import com.yandex.passport.internal.ui.domik.sms.SmsViewModel
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.internal.ui.sloth.ebs.BiometricVerificationActivity
import com.yandex.passport.internal.ui.sloth.ebs.BiometricVerificationViewModel
import com.yandex.passport.internal.ui.sloth.plusdevices.ManagingPlusDevicesActivity
import com.yandex.passport.internal.ui.sloth.plusdevices.ManagingPlusDevicesViewModel
import com.yandex.passport.internal.ui.sloth.webauthn.RegisterWebAuthNActivity
import com.yandex.passport.internal.ui.sloth.webauthn.WebAuthnComponent
import content.RouterContentLambda
import uikit.isDarkTheme

@Suppress("UNCHECKED_CAST")
internal fun LogoutSheetLambda.unbuiltKinds(first: Any, second: Any): Any {
        when (__branch) {
            2 -> {
                val composer = first as Composer
                val changed = second as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The dark theme follows UiStyle and the white-label flag comes from process
                    // properties. The rest of the screen is rendered inside this theme.
                    PassportTheme.Theme(
                        isDarkTheme(__capture1 as UiStyle, composer),
                        (__capture2 as PassportProcessGlobalComponent).getProperties().whiteLabel,
                        W.f_2.b(68152242, RouterContentLambda(9, __capture3 as GlobalRouterActivity), composer),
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
                    val darkTheme = isDarkTheme(__capture1 as UiStyle, composer)
                    val viewModel = __capture2 as BiometricVerificationViewModel
                    PassportTheme.Theme(
                        darkTheme,
                        viewModel.isWhiteLabel(),
                        W.f_2.b(
                            -1997001185,
                            ThemedContentLambda(viewModel, 7, __capture3 as BiometricVerificationActivity),
                            composer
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
                // The operands are in the reverse order, but this is the same no-change test as in
                // the other branches.
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val darkTheme = isDarkTheme(__capture1 as UiStyle, composer)
                    val viewModel = __capture2 as ManagingPlusDevicesViewModel
                    PassportTheme.Theme(
                        darkTheme,
                        viewModel.isWhiteLabel(),
                        W.f_2.b(
                            -1024388948,
                            ThemedContentLambda(viewModel, 8, __capture3 as ManagingPlusDevicesActivity),
                            composer
                        ),
                        composer,
                        384,
                        0
                    )
                }
            }
            else -> {
                val composer = first as Composer
                val changed = second as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val darkTheme = isDarkTheme(__capture1 as UiStyle, composer)
                    val component = __capture2 as WebAuthnComponent
                    PassportTheme.Theme(
                        darkTheme,
                        component.isWhiteLabel(),
                        W.f_2.b(
                            -1107412191,
                            ThemedContentLambda(component, 9, __capture3 as RegisterWebAuthNActivity),
                            composer
                        ),
                        composer,
                        384,
                        0
                    )
                }
            }
        }
        return Unit
}
