/*
 * Maps a Theme to a name or to a style resource for each screen. MATCH_SYSTEM reads the night bits
 * of the configuration and resolves again with the result. That recursion ends after one step,
 * because resolveThemeMode returns only DARK or LIGHT. MATCH_APP falls back to the light value,
 * except in the immersive and transparent styles, which use a Custom style.
 */
package com.yandex.passport.internal.ui.util

import com.yandex.passport.common.logger.Logger2
import android.content.Context
import com.yandex.passport.R
import com.yandex.passport.api.Theme
import android.app.Activity as BaseAuthActivity
import com.yandex.passport.internal.ui.authsdk.AuthSdkActivity
import com.yandex.passport.internal.ui.AutoLoginActivity as BaseViewModel
import android.app.Activity as AccountsUpdater

fun resolveThemeMode(context: Context): Theme {
    // 48 is the UI_MODE_NIGHT_MASK bits, and 32 and 16 are night yes and no. For uiMode 0x21, 0x21
    // and 48 gives 32, which is DARK. An undefined mode, 0, gives LIGHT.
    return when (context.getResources().getConfiguration().uiMode and 48) {
        32 -> Theme.DARK
        16 -> Theme.LIGHT
        else -> Theme.LIGHT
    }
}

fun Theme.getThemeName(): String {
    return when (this) {
        Theme.LIGHT -> "light"
        Theme.DARK -> "dark"
        // Unlike the style mappers, this one reads the system mode from Logger2.getContext()
        // rather than from a parameter.
        Theme.MATCH_SYSTEM -> resolveThemeMode(Logger2.getContext()).getThemeName()
        // Gives the same name as LIGHT.
        Theme.MATCH_APP -> "light"
    }
}

/**
 * BaseViewModel is an import alias for AutoLoginActivity. It serves as the Context for reading the
 * night mode.
 */
fun Theme.getAutoLoginDialogTheme(baseViewModel: BaseViewModel): Int {
    return when (this) {
        Theme.LIGHT -> R.style.Passport_Theme_AutoLoginDialog_Light
        Theme.DARK -> R.style.Passport_Theme_AutoLoginDialog_Dark
        Theme.MATCH_SYSTEM -> resolveThemeMode(baseViewModel).getAutoLoginDialogTheme(baseViewModel)
        Theme.MATCH_APP -> R.style.Passport_Theme_AutoLoginDialog_Light
    }
}

/**
 * BaseAuthActivity here and AccountsUpdater below are both aliases of android.app.Activity.
 */
fun Theme.getImmersiveTheme(baseAuthActivity: BaseAuthActivity): Int {
    var result: Int
    when (this) {
        Theme.LIGHT -> result = R.style.PassportNext_Theme_Light_Immersive
        Theme.DARK -> result = R.style.PassportNext_Theme_Dark_Immersive
        Theme.MATCH_SYSTEM -> result = resolveThemeMode(baseAuthActivity).getImmersiveTheme(baseAuthActivity)
        Theme.MATCH_APP -> result = R.style.PassportNext_Theme_Custom_Immersive
    }
    return result
}

fun Theme.getAuthSdkTheme(authSdkActivity: AuthSdkActivity): Int {
    var passport: Int
    when (this) {
        Theme.LIGHT -> passport = R.style.Passport_Theme_Light
        Theme.DARK -> passport = R.style.Passport_Theme_Dark
        Theme.MATCH_SYSTEM -> passport = resolveThemeMode(authSdkActivity).getAuthSdkTheme(authSdkActivity)
        Theme.MATCH_APP -> passport = R.style.Passport_Theme_Light
    }
    return passport
}

fun Theme.getTransparentParanjaTheme(accountsUpdater: AccountsUpdater): Int {
    val result: Int
    when (this) {
        Theme.LIGHT -> result = R.style.PassportNext_Theme_Light_Transparent_Paranja
        Theme.DARK -> result = R.style.PassportNext_Theme_Dark_Transparent_Paranja
        Theme.MATCH_SYSTEM -> result = resolveThemeMode(accountsUpdater).getTransparentParanjaTheme(accountsUpdater)
        Theme.MATCH_APP -> result = R.style.PassportNext_Theme_Custom_Transparent_Paranja
    }
    return result
}
