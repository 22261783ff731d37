package util

import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.Modifier

/** The sign-in web view keeps clear of the system bars and the keyboard (`SlothWebContent`). */
fun Modifier.slothWebViewPadding(): Modifier = safeDrawingPadding()

/**
 * [value] as a token of a user agent (`name/version`, `SlothWebContent`): a character that a header
 * can't carry, or a space, which would split the token, becomes `_`.
 */
fun toUserAgentToken(value: String): String = value.map { if (it in '!'..'~') it else '_' }.joinToString("")
