package com.yandex.passport.common.ui.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Compose's colour schemes and shapes take inline-class values (Color, Dp) that Java cannot pass:
 * PassportTheme's Java body builds them through these, from its packed colour longs.
 */
object PassportColorSchemes {
    private fun colors(packed: LongArray) = packed.map { Color(it.toULong()) }

    /** The light scheme: 35 colours in lightColorScheme's order, the surface tint left to its default. */
    @JvmStatic
    fun light(vararg packed: Long): ColorScheme = colors(packed).let { c ->
        lightColorScheme(
            c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], c[12], c[13], c[14],
            c[15], c[16], c[17], c[18], inverseSurface = c[19], inverseOnSurface = c[20], error = c[21],
            onError = c[22], errorContainer = c[23], onErrorContainer = c[24], outline = c[25],
            outlineVariant = c[26], scrim = c[27], surfaceBright = c[28], surfaceContainer = c[29],
            surfaceContainerHigh = c[30], surfaceContainerHighest = c[31], surfaceContainerLow = c[32],
            surfaceContainerLowest = c[33], surfaceDim = c[34],
        )
    }

    /** The dark scheme: all 36 colours in ColorScheme's constructor order. */
    @JvmStatic
    fun dark(vararg packed: Long): ColorScheme = colors(packed).let { c ->
        ColorScheme(
            c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], c[12], c[13], c[14],
            c[15], c[16], c[17], c[18], c[19], c[20], c[21], c[22], c[23], c[24], c[25], c[26], c[27], c[28],
            c[29], c[30], c[31], c[32], c[33], c[34], c[35],
        )
    }

    /** Material's five shapes (extra small to extra large) with these corner radii in dp. */
    @JvmStatic
    fun shapes(vararg radii: Int): Shapes = radii.map { RoundedCornerShape(it.dp) }.let { s ->
        Shapes(s[0], s[1], s[2], s[3], s[4])
    }

    /** The themed content ([ActivityEvent] kind 0): Material's theme over the chosen palette, PassportTheme's shapes and [Typography]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun content(colors: ColorScheme, content: @Composable () -> Unit): @Composable () -> Unit =
        ActivityEvent(colors, 0, content) as Any as @Composable () -> Unit
}
