package com.yandex.passport.internal.ui.common.component

import androidx.compose.foundation.layout.RowScope as Q_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer as p_2
import androidx.compose.ui.text.TextStyle as C_2

/**
 * Text content of a button; [variant] selects the text style (2 also tints it with the theme color).
 */
class ButtonLabel(
    val text: String?,
    val variant: Int,
) : (Q_2, p_2, Int) -> Unit {

    /**
     * Variants 0 and 1 use style o. Every other value, not only 2, takes the style k_2 and the
     * tint f.
     */
    override fun invoke(receiver: Q_2, composer: p_2, flags: Int): Unit {
        when (variant) {
            0 -> {
                // Nothing changed and the composer may skip this group
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composeContent(composer) {
                        val style: C_2 = MaterialTheme.typography.labelSmall
                        Text(text.orEmpty(), style = style)
                    }
                }
            }
            1 -> {
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composeContent(composer) {
                        val style: C_2 = MaterialTheme.typography.labelSmall
                        Text(text.orEmpty(), style = style)
                    }
                }
            }
            else -> {
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composeContent(composer) {
                        val style: C_2 = MaterialTheme.typography.bodyMedium
                        val color = MaterialTheme.colorScheme.secondary
                        Text(text.orEmpty(), color = color, style = style)
                    }
                }
            }
        }
        return Unit
    }
}

/**
 * Runs [content] in [composer] from a compiled body that holds its composer explicitly (R8's
 * material calls, `y0_2.b` Text, `w_2.a` Icon, are the served material3's, written inside it; the
 * typography's and colour scheme's R8 fields `o`/`l`/`k_2` and `a`/`f`/`n`/`A`/`I` are read as
 * labelSmall/bodySmall/bodyMedium and primary/secondary/background/outline/surfaceContainerLowest,
 * by their order in material3's classes: a guess).
 */
@Suppress("UNCHECKED_CAST")
internal fun composeContent(composer: p_2, content: @Composable () -> Unit) {
    (content as Any as (p_2, Int) -> Unit)(composer, 0)
}
