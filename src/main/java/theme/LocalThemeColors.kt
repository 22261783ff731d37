package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The theme's colours as a composition local, with only the background that is read (the master
 * chooser screen, `app.util3.BouncerMasterChooserScreen`, reads `LocalThemeColors.current.background` for its
 * screen's background). Nothing provides it here, so the default (white, a guess) is what is drawn.
 */
class ThemeColors(val background: Color)

val LocalThemeColors = staticCompositionLocalOf { ThemeColors(Color.White) }
