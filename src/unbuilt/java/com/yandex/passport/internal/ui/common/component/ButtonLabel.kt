package com.yandex.passport.internal.ui.common.component

import B.Q_2
import H0.C_2
import L.A0_2
import L.k
import L.m_2
import L.y0_2
import L.z0_2
import O.p_2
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
                if ((flags and 0x11) == 16 && composer.x()) {
                    composer.K()
                } else {
                    val style: C_2 = (composer.k(A0_2.a) as z0_2).o
                    y0_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 0, 65534)
                }
            }
            1 -> {
                if ((flags and 0x11) == 16 && composer.x()) {
                    composer.K()
                } else {
                    val style: C_2 = (composer.k(A0_2.a) as z0_2).o
                    y0_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 0, 65534)
                }
            }
            else -> {
                if ((flags and 0x11) == 16 && composer.x()) {
                    composer.K()
                } else {
                    val style: C_2 = (composer.k(A0_2.a) as z0_2).k_2
                    val color = (composer.k(m_2.a) as k).f
                    // The mask drops from 65534 to 65530 by clearing bit 2, the bit for the third
                    // argument, which now carries the tint instead of 0L.
                    y0_2.b(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 0, 65530)
                }
            }
        }
        return Unit
    }
}
