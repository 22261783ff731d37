package text.compat

import android.text.StaticLayout

/** Builds a StaticLayout from its parameters (StaticLayoutFactory is the one maker). */
interface StaticLayoutCreator {
    fun create(params: StaticLayoutParams): StaticLayout
}
