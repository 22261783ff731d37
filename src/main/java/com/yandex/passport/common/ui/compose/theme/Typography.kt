package com.yandex.passport.common.ui.compose.theme

import androidx.compose.ui.text.TextStyle as C_2

import androidx.compose.material3.Typography as z0_2

import androidx.compose.ui.text.font.FontWeight as A_2
import androidx.compose.ui.text.font.Font as H_2
import androidx.compose.ui.text.font.FontFamily as s_2
import androidx.compose.ui.text.font.FontStyle

import androidx.compose.ui.unit.sp

/**
 * Built once on class load and shared by every theme pass.
 */
object Typography {
    @JvmField val typography: z0_2

    init {
        // All ten styles share these four font entries. The second entry differs from the others
        // in its last two arguments, 1 and 8.
        val fontEntries = arrayOfNulls<H_2>(4)
        val regular = A_2.Normal
        fontEntries[0] = H_2(2131296274, regular)
        fontEntries[1] = H_2(2131296275, regular, FontStyle.Italic)
        val medium = A_2.Medium
        fontEntries[2] = H_2(2131296273, medium)
        fontEntries[3] = H_2(2131296272, A_2.Bold)
        val fontEntryList = s_2(fontEntries.requireNoNulls().asList())
        val fontSize1 = 52.sp
        val lineHeight1 = 56.sp
        // Each line height is the font size plus 4, for example 52 and 56, then 40 and 44. All
        // styles pass the same final argument.
        val style1 = C_2(fontSize = fontSize1, fontWeight = regular, fontFamily = fontEntryList, lineHeight = lineHeight1)
        val fontSize2 = 40.sp
        val lineHeight2 = 44.sp
        val style2 = C_2(fontSize = fontSize2, fontWeight = regular, fontFamily = fontEntryList, lineHeight = lineHeight2)
        val fontSize3 = 32.sp
        val lineHeight3 = 36.sp
        val style3 = C_2(fontSize = fontSize3, fontWeight = regular, fontFamily = fontEntryList, lineHeight = lineHeight3)
        val fontSize4 = 24.sp
        val lineHeight4 = 28.sp
        val style4 = C_2(fontSize = fontSize4, fontWeight = medium, fontFamily = fontEntryList, lineHeight = lineHeight4)
        val fontSize5 = 20.sp
        val lineHeight5 = 24.sp
        val style5 = C_2(fontSize = fontSize5, fontWeight = medium, fontFamily = fontEntryList, lineHeight = lineHeight5)
        val fontSize6 = 18.sp
        val lineHeight6 = 22.sp
        val style6 = C_2(fontSize = fontSize6, fontWeight = medium, fontFamily = fontEntryList, lineHeight = lineHeight6)
        val fontSize7 = 18.sp
        val lineHeight7 = 22.sp
        // Same 18/22 metrics as style6, differing only in weight.
        val style7 = C_2(fontSize = fontSize7, fontWeight = regular, fontFamily = fontEntryList, lineHeight = lineHeight7)
        val fontSize8 = 16.sp
        val lineHeight8 = 20.sp
        val style8 = C_2(fontSize = fontSize8, fontWeight = regular, fontFamily = fontEntryList, lineHeight = lineHeight8)
        val fontSize9 = 14.sp
        val lineHeight9 = 18.sp
        val style9 = C_2(fontSize = fontSize9, fontWeight = regular, fontFamily = fontEntryList, lineHeight = lineHeight9)
        val fontSize10 = 16.sp
        val lineHeight10 = 20.sp
        // Same 16/20 metrics as style8, but with the medium weight.
        val style10 = C_2(fontSize = fontSize10, fontWeight = medium, fontFamily = fontEntryList, lineHeight = lineHeight10)
        // z0_2 takes the ten styles by position, so reordering them reassigns roles.
        typography = z0_2(style1, style2, style3, style4, style5, style6, bodyLarge = style7, bodyMedium = style8, bodySmall = style9, labelSmall = style10)
    }
}
