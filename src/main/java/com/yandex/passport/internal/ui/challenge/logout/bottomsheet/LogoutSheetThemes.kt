package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.compose.runtime.Composer
import com.yandex.passport.common.ui.UiStyle
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.ui.common.component.composeContent
import com.yandex.passport.internal.ui.sloth.ebs.EbsViewModel
import com.yandex.passport.internal.ui.sloth.plusdevices.ManagingPlusDevicesViewModel
import com.yandex.passport.internal.ui.sloth.webauthn.WebAuthnComponent

/**
 * Whether a screen of [style] draws dark, asked from [LogoutSheetLambda]'s themed kinds (2-4 and the
 * last), which run outside a composable: the theme's own `isDarkTheme` in [composer].
 */
internal fun isDarkTheme(style: UiStyle, composer: Composer): Boolean {
    var dark = false
    composeContent(composer) { dark = com.yandex.passport.common.ui.compose.theme.isDarkTheme(style) }
    return dark
}

/** Whether the library's screens draw white-label: the host's start properties say (none here). */
private fun hostWhiteLabel(): Boolean = PassportDi.getPassportProcessGlobalComponent().properties.themeMode

/** The biometric check's white-label mode ([LogoutSheetLambda] 3): the host's. */
internal fun EbsViewModel.isWhiteLabel(): Boolean = hostWhiteLabel()

/** The plus devices' white-label mode ([LogoutSheetLambda] 4): the host's. */
internal fun ManagingPlusDevicesViewModel.isWhiteLabel(): Boolean = hostWhiteLabel()

/** The WebAuthn screen's white-label mode ([LogoutSheetLambda]'s last kind): the host's. */
internal fun WebAuthnComponent.isWhiteLabel(): Boolean = hostWhiteLabel()
