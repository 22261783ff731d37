package com.yandex.passport.common.ui.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.yandex.passport.common.ui.UiStyle

/**
 * Whether a screen of [style] draws dark: a fixed light style never does, a fixed dark one always,
 * the system's style follows the system's setting (R8's `app.util3.AppUtilsKt.isDarkTheme`).
 */
@Composable
fun isDarkTheme(style: UiStyle): Boolean = when (style) {
    UiStyle.LIGHT -> false
    UiStyle.DARK -> true
    UiStyle.FOLLOW_SYSTEM -> isSystemInDarkTheme()
}
